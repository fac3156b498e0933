/*
 * Routes a MessageDialog answer by kind: kind 7 acts on the player, and every other kind, on
 * confirm, empties the cache directory and restarts from the splash screen.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import app.dialogs.ConfirmationListener;
import app.dialogs.MessageDialog;
import app.player.VideoPlayerActivity;

import prefs.AppPreferences;

import tv.vivo.player.SplashActivity;

/**
 * Answer of a MessageDialog. Kind 6: clear cache confirmed on the settings screen: cached files go,
 * and the playlist is loaded again through the splash screen. 7: the player's resume question:
 * resume seeks to the saved position, start over plays from the start.
 */
public final class DialogListener implements ConfirmationListener {
    public final int kind;
    public final Activity activity;
    public final MessageDialog dialog;

    public DialogListener(int kind, Activity activity, MessageDialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if (kind == 7) {
            VideoPlayerActivity player = (VideoPlayerActivity) activity;
            // The seek comes before prepare so the player prepares at the saved position rather
            // than at the start.
            player.player.seekTo(player.getResumePosition());
            player.player.prepare();
            return;
        }
        delete(activity.getCacheDir());
        // Resets the stored load time to 0 before the restart; commit writes it synchronously, so
        // the splash screen reads the new value.
        new AppPreferences(activity).sharedPreferences.edit().putLong("last_loaded_time", 0).commit();
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back cannot return to
        // screens built on the old data.
        activity.startActivity(new Intent(activity, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onCancel() {
        // Start over: the player is prepared without a seek.
        if (kind == 7) ((VideoPlayerActivity) activity).player.prepare();
    }

    /**
     * Depth-first: each child directory is emptied before its own delete, since File.delete fails
     * on a non-empty directory. The given directory itself is kept, and a plain file returns null
     * from listFiles, which ends the recursion.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            delete(file);
            file.delete();
        }
    }
}
