/*
 * Handles clicks on the two decoder check boxes: mode 0 stores hardware decoding, and any other
 * mode stores software decoding. Both cases then call refreshDecoderChecks so the boxes match the
 * stored value, which means clicking an already checked box leaves it checked.
 */
package app.dialogs;

import android.view.View;

public final class DecoderToggleListener implements View.OnClickListener {
    public final BuiltInPlayerSettingsDialog dialog;
    public final int mode;

    public DecoderToggleListener(BuiltInPlayerSettingsDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.dialog.settings.putBoolean("is_hardware_decoder", true);
                this.dialog.refreshDecoderChecks();
                return;
            }
            default: {
                this.dialog.settings.putBoolean("is_hardware_decoder", false);
                this.dialog.refreshDecoderChecks();
                return;
            }
        }
    }
}
