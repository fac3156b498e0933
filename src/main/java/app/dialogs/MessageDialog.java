/*
 * A confirmation dialog whose title, description and sometimes button labels depend on mode, which
 * is fixed in the constructor and read when setupViews runs. Mode 0 is clear cache, 1 delete
 * playlist, 2 exit, 3 network error, 4 reload portal and 5 resume playback; any other value gets
 * the stop-playback texts. Each branch calls super.setupViews() before filling in the texts.
 */
package app.dialogs;

import android.content.Context;

import app.smart.plus.R;

public final class MessageDialog
extends ConfirmationDialog {
    public final int mode;

    public MessageDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final void setupViews() {
        switch (this.mode) {
            // Listed first, but it only handles modes outside 0–5.
            default: {
                super.setupViews();
                this.titleText.setText(this.words.getStop_playback());
                this.descriptionText.setText(this.words.getPlayback_description());
                return;
            }
            case 5: {
                super.setupViews();
                // The resume prompt and the network-error prompt can't be dismissed by touching
                // outside, so the user must press a button.
                this.setCanceledOnTouchOutside(false);
                this.titleText.setText(this.words.getResume());
                this.descriptionText.setText(this.words.getResume_playback_from_at_position());
                this.yesButton.setText(this.words.getResume());
                this.noButton.setText(this.words.getStart_over());
                return;
            }
            case 4: {
                super.setupViews();
                this.titleText.setText(this.words.getReload_portal());
                this.descriptionText.setText(this.words.getWould_you_like_to_reload_portal());
                return;
            }
            case 3: {
                super.setupViews();
                this.setCanceledOnTouchOutside(false);
                // The network-error texts come from string resources, and the button labels fall
                // back to fixed English when words is null.
                this.titleText.setText(this.getContext().getString(R.string.network_error_title));
                this.descriptionText.setText(this.getContext().getString(R.string.network_error_description));
                this.yesButton.setText(this.words != null ? this.words.getRetry() : "Retry");
                this.noButton.setText(this.words != null ? this.words.getExit() : "Exit");
                return;
            }
            case 2: {
                super.setupViews();
                // With no word models, the exit dialog keeps the texts from its layout.
                if (this.words != null) {
                    this.titleText.setText(this.words.getExit());
                    this.descriptionText.setText(this.words.getExit_app());
                }
                return;
            }
            case 1: {
                super.setupViews();
                this.titleText.setText(this.words.getStr_delete());
                this.descriptionText.setText(this.words.getWant_delete_playlist());
                return;
            }
            // Mode 0 leaves the switch and runs the clear-cache code below.
            case 0: 
        }
        super.setupViews();
        this.titleText.setText(this.words.getClear_cache());
        this.descriptionText.setText(this.words.getClear_cache_desc());
    }
}
