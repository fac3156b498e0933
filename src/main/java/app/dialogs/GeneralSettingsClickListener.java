package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Index 0 is OK, which saves. Any other index cancels without saving.
 */
public final class GeneralSettingsClickListener implements View.OnClickListener {

    public final int index;

    public GeneralSettingsClickListener(GeneralSettingsDialog dialog, int i) {
        index = i;
        this.dialog = dialog;
    }

    public final GeneralSettingsDialog dialog;

    @Override
    public final void onClick(View view) {
        GeneralSettingsDialog generalSettingsDialog;
        switch (index) {
            case 0:
                generalSettingsDialog = dialog;
                boolean checked = generalSettingsDialog.autoStartSwitch.isChecked();
                SharedPreferences.Editor editor = generalSettingsDialog.settings.prefs.edit();
                // Written straight to prefs under the bare key that GeneralSettingsDialog reads
                // back.
                editor.putBoolean("auto_start", checked);
                editor.apply();
                // Input is trimmed, so "  Agent " is stored as "Agent". A blank field stores "".
                generalSettingsDialog.settings.putString("user_agent",
                        generalSettingsDialog.userAgentInput.getText().toString().trim());
                generalSettingsDialog.dismiss();
                break;
            default:
                generalSettingsDialog = dialog;
                generalSettingsDialog.dismiss();
                break;
        }
    }
}
