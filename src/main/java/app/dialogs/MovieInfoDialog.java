package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.VideoPlayerActivity;
import app.smart.plus.R;

import java.text.SimpleDateFormat;
import java.util.Objects;

import base.BaseDialog;
import tv.vivo.player.components.RemoteImageView;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.SelectedChannel;
import utils.AppUtils;

public final class MovieInfoDialog
extends BaseDialog {
    public final SelectedChannel channel;
    public final CatchUpEpg catchUpEpg;
    public TextView titleText;
    public TextView descriptionText;
    public RemoteImageView posterImage;
    public TextView programText;

    public MovieInfoDialog(VideoPlayerActivity videoPlayerActivity, SelectedChannel selectedChannel, CatchUpEpg catchUpEpg) {
        super(videoPlayerActivity);
        new com.google.gson.i_2();
        new SimpleDateFormat("yyyy-MM-dd");
        videoPlayerActivity.getSharedPreferences("PREF", 0);
        this.channel = selectedChannel;
        this.catchUpEpg = catchUpEpg;
        this.setContentView(R.layout.dlg_movie_info);
        Window window = this.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        this.initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.titleText = (TextView)this.findViewById(R.id.txt_title);
        this.programText = (TextView)this.findViewById(R.id.txt_program);
        this.descriptionText = (TextView)this.findViewById(R.id.txt_description);
        this.posterImage = (RemoteImageView)this.findViewById(R.id.image_movie);
        this.programText.setVisibility(0);
        if (this.catchUpEpg != null) {
            this.programText.setText(AppUtils.toDisplayText(this.catchUpEpg.getTitle()));
            this.descriptionText.setText(AppUtils.toDisplayText(this.catchUpEpg.getDescription()));
        }
        this.titleText.setText(this.channel.getChannel_name());
        String logo = this.channel.getLogo();
        this.posterImage.placeholderColor = R.color.transparent;
        this.posterImage.remoteImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.posterImage.setAttributes(logo);
    }
}
