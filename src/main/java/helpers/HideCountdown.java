/*
 * Keeps a one-second tick chain on the main looper's Handler, so the action always runs on the
 * main thread. start replaces any earlier chain, and cancel stops it.
 */
package helpers;

import android.os.Handler;
import android.os.Looper;

/**
 * Auto-hide countdown of the player overlays: once started it ticks every second and runs the
 * action each time remainingTicks reaches 0. Setting remainingTicks back to totalTicks (on any
 * key or touch) restarts the count; cancel ends it.
 */
public final class HideCountdown implements Runnable {
    public final int totalTicks;
    public int remainingTicks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable action;

    public HideCountdown(int totalTicks) {
        this.totalTicks = totalTicks;
        this.remainingTicks = totalTicks;
    }

    public void start(Runnable action) {
        // Cancelling first keeps a single chain running; two posted chains would count down twice
        // as fast.
        cancel();
        this.action = action;
        remainingTicks = totalTicks;
        handler.postDelayed(this, 1000L);
    }

    public void cancel() {
        handler.removeCallbacks(this);
        action = null;
    }

    @Override
    public void run() {
        if (action == null) return;
        // With 5 ticks, the ticks at 1s through 5s take the count to 0 and run the action once.
        // Later ticks leave the count at 0 until something resets it.
        if (remainingTicks > 0 && --remainingTicks == 0) action.run();
        // If the action called cancel, action is now null and the chain ends here.
        if (action != null) handler.postDelayed(this, 1000L);
    }
}
