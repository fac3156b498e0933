package app.player;

import android.content.DialogInterface;

import app.dialogs.SubtitleSettingsDialog;

import base.BaseActivity;

import tv.vivo.player.activities.SettingsSecondaryActivity;

/**
 * Kinds 0 and 1 expect a SettingsSecondaryActivity as target, any other kind a
 * SubtitleSettingsDialog; a mismatch throws ClassCastException.
 */
public final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public SettingsDismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                final SettingsSecondaryActivity activity = (SettingsSecondaryActivity) obj;
                // Reloading first makes populateSettings use the stored values, not the copy held
                // before the dialog opened.
                activity.labels = activity.preferenceStore.getWordModels();
                activity.populateSettings(false);
                return;
            case 1:
                final BaseActivity activity2 = (SettingsSecondaryActivity) obj;
                activity2.initScreen();
                return;
            default:
                final SubtitleSettingsDialog subtitleSettingsDialog = (SubtitleSettingsDialog) obj;
                subtitleSettingsDialog.refreshSettings();
                return;
        }
    }
}
