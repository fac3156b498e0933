// Stand-in for CrashlyticsBackgroundWorker: runs submitted jobs one at a time.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CrashlyticsBackgroundWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Crashlytics Exception Handler");
        t.setDaemon(true);
        return t;
    });

    /**
     * A Future, unlike Crashlytics' worker, which returns a Task.
     */
    public <T> Future<T> submit(Callable<T> job) {
        return executor.submit(job);
    }
}
