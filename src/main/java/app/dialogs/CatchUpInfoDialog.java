/*
 * Builds an info popup over the player from the selected channel and one catch-up programme. The
 * constructor inflates the shared movie info layout, clears the window background and then fills
 * the views through initViews, so the views are bound and filled as soon as the dialog is
 * constructed.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.VideoPlayerActivity;
import app.smart.plus.R;

import java.util.Objects;

import base.BaseDialog;
import tv.vivo.player.components.RemoteImageView;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.SelectedChannel;
import utils.AppUtils;

/**
 * Shows a channel's name and logo with the title and description of its catch-up programme.
 */
public final class CatchUpInfoDialog
extends BaseDialog {
    public final SelectedChannel channel;
    public final CatchUpEpg catchUpEpg;
    public TextView titleText;
    public TextView descriptionText;
    public RemoteImageView logoImage;
    public TextView programText;

    public CatchUpInfoDialog(VideoPlayerActivity videoPlayerActivity, SelectedChannel selectedChannel, CatchUpEpg catchUpEpg) {
        super(videoPlayerActivity);
        videoPlayerActivity.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        this.channel = selectedChannel;
        this.catchUpEpg = catchUpEpg;
        this.setContentView(R.layout.dlg_movie_info);
        Window window = this.getWindow();
        // Throws NullPointerException at this point when the dialog has no window, before the
        // background is set.
        Objects.requireNonNull(window);
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Called from the constructor, so every view field is set before the dialog can be shown.
        this.initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.titleText = this.findViewById(R.id.txt_title);
        this.programText = this.findViewById(R.id.txt_program);
        this.descriptionText = this.findViewById(R.id.txt_description);
        this.logoImage = this.findViewById(R.id.image_movie);
        // The programme line is made visible even when there is no programme, in which case it
        // keeps the layout's text.
        this.programText.setVisibility(View.VISIBLE);
        // With no programme, the programme and description views keep what the layout holds, while
        // the channel name and logo are still filled.
        if (this.catchUpEpg != null) {
            this.programText.setText(AppUtils.toDisplayText(this.catchUpEpg.getTitle()));
            this.descriptionText.setText(AppUtils.toDisplayText(this.catchUpEpg.getDescription()));
        }
        this.titleText.setText(this.channel.getChannel_name());
        String logo = this.channel.getLogo();
        // The placeholder and the scale type are set before setAttributes is given the logo.
        this.logoImage.placeholderColor = R.color.transparent;
        this.logoImage.remoteImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.logoImage.setAttributes(logo);
    }
}
