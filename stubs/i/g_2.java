// Stand-in for CrashlyticsBackgroundWorker (obfuscated i.g_2): runs submitted jobs one at a time.
package i;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class g_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Crashlytics Exception Handler");
        t.setDaemon(true);
        return t;
    });

    /** submit(Callable). */
    public <T> Future<T> N(Callable<T> job) {
        return executor.submit(job);
    }
}
