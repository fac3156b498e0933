// Stand-in for a Crashlytics UserMetadata job (obfuscated b7.o_2); kind 0 persists a changed user id.
package b7;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.concurrent.Callable;

public final class o_2 implements Callable<Object> {
    private final int kind;
    private final UserMetadata metadata;

    public o_2(int kind, UserMetadata metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public Object call() {
        if (kind != 0) throw new IllegalArgumentException("kind " + kind);
        synchronized (metadata.userId) {
            // The id stays in the reference; clearing the mark records that it was persisted.
            if (metadata.userId.isMarked()) metadata.userId.set(metadata.userId.getReference(), false);
            return metadata.userId.getReference();
        }
    }
}
