/*
 * Thread pool with a bounded queue of 100 tasks whose workers pass through a shared lock before
 * each task. The static block sizes threadCount from the number of cpuN entries in the kernel's
 * CPU directory, falling back to the runtime's processor count.
 */
package app.executor;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public final class CoreThreadPool extends ThreadPoolExecutor {

    /**
     * One plus twice the core count, so 4 cores give 9; it is 1 when neither source reports a
     * core.
     */
    public static final int threadCount;
    public final ReentrantLock lock = new ReentrantLock();

    static {
        Pattern pattern = Pattern.compile("cpu[0-9]+");
        int coreCount;
        try {
            // Only names like cpu0 or cpu12 match, so other entries in that directory such as
            // cpufreq are not counted.
            File[] files = new File("/sys/devices/system/cpu/").listFiles(file -> pattern.matcher(file.getName()).matches());
            if (files != null) {
                coreCount = files.length;
            } else {
                coreCount = 0;
            }
        } catch (SecurityException e) {
            coreCount = 0;
        }
        // Fall back to the runtime's count when the cpu directory gives nothing
        if (coreCount <= 0) {
            coreCount = Runtime.getRuntime().availableProcessors();
        }
        threadCount = coreCount > 0 ? 1 + coreCount * 2 : 1;
    }

    public CoreThreadPool(int corePoolSize, int maximumPoolSize) {
        // Keep-alive is zero, so threads above the core size end as soon as they are idle. Once
        // 100 tasks are queued and maximumPoolSize threads are running, further submissions go to
        // the executor's rejection handler.
        super(
                corePoolSize,
                maximumPoolSize,
                0L,
                TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<>(100)
        );
        lock.newCondition();
    }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // Acquiring and releasing at once makes each task wait while other code holds the public
        // lock, so holding it delays task starts without stopping tasks already running.
        lock.lock();
        lock.unlock();
    }
}
