/*
 * Handles the OK and Cancel buttons of GeneralSettingsDialog. Index 0 (OK) stores the auto start
 * switch state and the trimmed user agent text, then closes; any other index closes without
 * saving.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;

public final class GeneralSettingsClickListener implements View.OnClickListener {

    public final int index;

    public GeneralSettingsClickListener(GeneralSettingsDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    public final GeneralSettingsDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                boolean checked = dialog.autoStartSwitch.isChecked();
                // auto_start is written directly through the preferences editor, while the user
                // agent goes through the settings helper.
                SharedPreferences.Editor editor = dialog.settings.prefs.edit();
                editor.putBoolean("auto_start", checked);
                editor.apply();
                // Surrounding whitespace is trimmed, so "  agent  " is stored as "agent".
                dialog.settings.putString("user_agent",
                        dialog.userAgentInput.getText().toString().trim());
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
