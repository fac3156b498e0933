// Stands in for the value suppliers of ExoPlayer.Builder: kind 0 track selector, 1 media
// source factory, 2 bandwidth meter; get() returns the value.
package exoplayer;

import com.google.common.base.Supplier;

public final class ValueSupplier implements Supplier<Object> {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
