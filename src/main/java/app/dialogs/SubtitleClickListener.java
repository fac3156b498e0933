/*
 * Handles clicks in the subtitle settings. Mode 0 flips the stored "enable_subtitle" flag; modes 1
 * and 2 (the colour button and its row) open the colour picker with 0; mode 3, 4 or any other
 * value (the background button and its row) opens it with 1.
 */
package app.dialogs;

import android.view.View;

import prefs.AppPreferences;

public final class SubtitleClickListener implements View.OnClickListener {
    public final SubtitleSettingsDialog dialog;
    public final int mode;

    public SubtitleClickListener(SubtitleSettingsDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AppPreferences settings = this.dialog.settings;
                // Toggles from the stored value, not from the switch's own checked state; the
                // default is false, so the first click enables subtitles.
                settings.putBoolean("enable_subtitle", !settings.preferences.getBoolean("enable_subtitle", false));
                return;
            }
            case 1: {
                this.dialog.showColorPicker(0);
                return;
            }
            case 2: {
                this.dialog.showColorPicker(0);
                return;
            }
            case 3: {
                this.dialog.showColorPicker(1);
                return;
            }
            default: {
                this.dialog.showColorPicker(1);
                return;
            }
        }
    }
}
