// Stand-in for Crashlytics UserMetadata: user id and its worker.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserMetadata {
    /** The mark means "changed, not yet persisted". */
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker backgroundWorker;

    public UserMetadata(com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker worker) {
        this.backgroundWorker = worker;
    }
}
