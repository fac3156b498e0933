/*
 * Handles the theme dialog's buttons. Mode 0 (Yes) saves the selected theme URL and the modal
 * colour when a URL is selected, then closes the dialog; any other mode (No) only closes it.
 */
package app.dialogs;

import android.view.View;

public final class ThemeDialogClickListener implements View.OnClickListener {
    public final ChangeThemeDialog dialog;
    public final int mode;

    public ThemeDialogClickListener(ChangeThemeDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                String selectedThemeUrl = this.dialog.selectedThemeUrl;
                // With no selected theme, neither preference is written, and that includes the
                // modal colour.
                if (selectedThemeUrl != null) {
                    this.dialog.settings.putString("current_theme_bg_url", selectedThemeUrl);
                    this.dialog.settings.putString("current_theme_modal_color", this.dialog.modalColor);
                }
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
