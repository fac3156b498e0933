/*
 * Refreshes whatever a dialog changed once it is dismissed, with kind choosing the target. Kind 0
 * reloads a settings screen's labels from the preference store and repopulates it, and kind 1
 * reinitialises that screen. Any other value refreshes a subtitle settings dialog.
 */
package app.player;

import android.content.DialogInterface;

import app.dialogs.SubtitleSettingsDialog;

import tv.vivo.player.activities.SettingsSecondaryActivity;

public final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public SettingsDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                final SettingsSecondaryActivity activity = (SettingsSecondaryActivity) target;
                // The labels are reloaded first so that populateSettings(false) builds with the
                // current word models.
                activity.labels = activity.preferenceStore.getWordModels();
                activity.populateSettings(false);
                return;
            case 1:
                ((SettingsSecondaryActivity) target).initScreen();
                return;
            default:
                ((SubtitleSettingsDialog) target).refreshSettings();
                return;
        }
    }
}
