/*
 * Builds and shows a long toast with the activity's pls_check_your_url text; the activity is both
 * the context and the source of the string.
 */
package playlist;

import android.widget.Toast;

import app.smart.plus.R;

import tv.vivo.player.SplashActivity;

/** Runs on the UI thread: kind 0 tells the user that the playlist could not be loaded. */
public final class UiShowRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public UiShowRunnable(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Toast.makeText needs a thread with a Looper, hence a Runnable for the UI thread.
        Toast.makeText(activity, activity.getString(R.string.pls_check_your_url), Toast.LENGTH_LONG).show();
    }
}
