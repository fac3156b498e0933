// Stand-in for a Crashlytics UserMetadata job (obfuscated b7.o_2); kind 0 persists a changed user id.
package b7;

import androidx.appcompat.widget.e3_2;

import java.util.concurrent.Callable;

public final class o_2 implements Callable<Object> {
    private final int kind;
    private final e3_2 metadata;

    public o_2(int kind, e3_2 metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public Object call() {
        if (kind != 0) throw new IllegalArgumentException("kind " + kind);
        synchronized (metadata.y) {
            // The id stays in the reference; clearing the mark records that it was persisted.
            if (metadata.y.isMarked()) metadata.y.set(metadata.y.getReference(), false);
            return metadata.y.getReference();
        }
    }
}
