/*
 * Adapts a Runnable to a ContentObserver: every change notification, self changes included, runs
 * the callback, dispatched through the given handler.
 */
package listeners;

import android.database.ContentObserver;
import android.os.Handler;

/** Runs a callback whenever the observed system settings change. */
public final class SettingsObserver extends ContentObserver {
    public final Runnable callback;

    public SettingsObserver(Handler handler, Runnable callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange) {
        callback.run();
    }
}
