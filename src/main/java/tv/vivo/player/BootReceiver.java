/*
 * Answers the boot-completed broadcast by reading auto_start from the PREF file and, when it is
 * set, launching the splash screen.
 */
package tv.vivo.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import prefs.AppPreferences;

/** Starts the app once the device has booted when "Start on boot" (auto_start, GeneralSettingsDialog) is on. */
public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && new AppPreferences(context).prefs.getBoolean("auto_start", false)) {
            // A receiver's context has no task, so FLAG_ACTIVITY_NEW_TASK is required to start an
            // activity from it.
            context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
