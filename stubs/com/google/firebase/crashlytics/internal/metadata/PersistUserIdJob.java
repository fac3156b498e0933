// Stand-in for Crashlytics UserMetadata's job that persists a changed user id (kind 0).
package com.google.firebase.crashlytics.internal.metadata;

import java.util.concurrent.Callable;

public final class PersistUserIdJob implements Callable<Object> {
    private final int kind;
    private final UserMetadata metadata;

    public PersistUserIdJob(int kind, UserMetadata metadata) {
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
