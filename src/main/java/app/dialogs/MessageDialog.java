package app.dialogs;

import android.content.Context;

import app.smart.plus.R;

import tv.vivo.player.models.WordModels;

public final class MessageDialog
extends ConfirmationDialog {
    public final int mode;

    public MessageDialog(Context context, int n) {
        super(context);
        this.mode = n;
    }

    @Override
    public final void setupViews() {
        switch (this.mode) {
            default: {
                super.setupViews();
                this.titleText.setText(this.words.getStop_playback());
                this.descriptionText.setText(this.words.getPlayback_description());
                return;
            }
            case 5: {
                super.setupViews();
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
                String string = "Retry";
                String string2 = "Exit";
                boolean bl = this.words != null;
                this.setCanceledOnTouchOutside(false);
                this.titleText.setText(this.getContext().getString(R.string.network_error_title));
                this.descriptionText.setText(this.getContext().getString(R.string.network_error_description));
                CharSequence charSequence = string;
                if (bl) {
                    charSequence = this.words.getRetry();
                }
                this.yesButton.setText(charSequence);
                charSequence = string2;
                if (bl) {
                    charSequence = this.words.getExit();
                }
                this.noButton.setText(charSequence);
                return;
            }
            case 2: {
                super.setupViews();
                WordModels wordModels = this.words;
                if (wordModels != null) {
                    this.titleText.setText(wordModels.getExit());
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
            case 0: 
        }
        super.setupViews();
        this.titleText.setText(this.words.getClear_cache());
        this.descriptionText.setText(this.words.getClear_cache_desc());
    }
}
