// Stands in for the value suppliers of ExoPlayer.Builder (x2.s_2): kind 0 track selector, 1 media
// source factory, 2 bandwidth meter; get() returns the value.
package x2;

import com.google.common.base.Supplier;

public final class s_2 implements Supplier<Object> {
    public final int kind;
    public final Object value;

    public s_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
