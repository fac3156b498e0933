/*
 * Builds a full-screen translucent dialog of live-TV controls with translated button labels.
 * onCreateView loads the labels from AppPreferences, inflates the layout, and names and wires
 * eight ControlButtons to LiveTvControlClickListener ids 0 to 7. onViewCreated installs a
 * PlayerKeyListener on the dialog, slides the bottom panel in with the middle actions shown,
 * focuses the drop-down arrow, binds the channel and starts subscriptions. onDestroyView cancels
 * subscriptions. bindChannel and showEpgPrograms are public and reread channel and epgPrograms on
 * each call.
 */
package app.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.smart.plus.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.controller.PlayerController;

import java.util.List;

import app.player.controls.PlayerKeyListener;

import tv.vivo.player.components.ControlButton;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.WordModels;

import exoplayer.StandInExoPlayer;

import helpers.HideCountdown;

import app.tasks.ActionWrapper;

import prefs.AppPreferences;

/**
 * TV overlay for live playback with labelled control buttons. player, channel and epgPrograms
 * are read while the view is set up or shown, so they must be assigned first.
 */
public class LiveTvControlFragment extends DialogFragment {
    public StandInExoPlayer player;
    public PlayerController playerController;
    /**
     * Built with a count of 3. It is started with ActionWrapper id 15 at the end of onViewCreated
     * and cancelled in onDestroyView.
     */
    public final HideCountdown subscriptions = new HideCountdown(3);

    /**
     * Set to GONE in onViewCreated, while middleActionsLayout is set to VISIBLE.
     */
    public LinearLayout bottomActionsLayout;

    public ConstraintLayout bottomLayout;
    public ConstraintLayout middleActionsLayout;
    public View rootView;
    public ControlButton epgButton;
    public ControlButton moviesButton;
    public ControlButton seriesButton;
    public ControlButton favoriteButton;
    public ControlButton searchButton;
    public ControlButton subtitleButton;
    public ControlButton audioButton;
    public ControlButton resolutionButton;
    public TextView currentProgramView;
    public TextView nextProgramView;
    public ImageView dropDownArrow;
    public EPGChannel channel;
    public TextView channelNameView;
    public TextView resolutionView;
    public ImageView channelLogo;
    /**
     * Replaced by the channel's flag in bindChannel and flipped by listener id 3.
     */
    public boolean isFavorite = false;
    /**
     * Items must be CatchUpEpg, because showEpgPrograms casts entries 0 and 1 to that type.
     */
    public List epgPrograms;
    /**
     * Created anew from the context on each onCreateView; it supplies the WordModels used for the
     * button labels.
     */
    public AppPreferences wordModelsProvider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.wordModelsProvider = new AppPreferences(getContext());
        // Seven buttons take their names from these translations. resolutionButton gets none and
        // keeps whatever its layout gives it.
        final WordModels translates = this.wordModelsProvider.getWordModels();
        // attachToRoot is false because the fragment attaches the returned view itself.
        this.rootView = inflater.inflate(R.layout.fragment_live_player_tv_control, container, false);
        channelLogo = rootView.findViewById(R.id.channel_logo);

        channelNameView = rootView.findViewById(R.id.channel_name);
        channelNameView.setSelected(true);

        currentProgramView = rootView.findViewById(R.id.txt_current_pro);
        currentProgramView.setSelected(true);

        nextProgramView = rootView.findViewById(R.id.txt_next_pro);
        nextProgramView.setSelected(true);

        bottomLayout = rootView.findViewById(R.id.bottom_lay);

        resolutionView = rootView.findViewById(R.id.media_resolution);
        // Shown only when player is set and its video width is non-zero. For example, 1280 and
        // 720 give "1280x720".
        if (null != player && player.getVideoSize().width != 0) {
            resolutionView.setText(player.getVideoSize().width + "x" + player.getVideoSize().height);
        }

        bottomActionsLayout = rootView.findViewById(R.id.bottom_actions_layout);
        middleActionsLayout = rootView.findViewById(R.id.middle_actions_layout);

        dropDownArrow = rootView.findViewById(R.id.image_drop_down);

        epgButton = rootView.findViewById(R.id.btn_epg);
        epgButton.setName(translates.getEpg());
        // Ids follow LiveTvControlClickListener: 0 catch-up, 1 movies, 2 series, 3 favourite, 4
        // search, 5 subtitles, 6 audio, 7 resolution.
        epgButton.setOnClickListener(new LiveTvControlClickListener(this,0));

        moviesButton = rootView.findViewById(R.id.btn_movies);
        moviesButton.setName(translates.getMovies());
        moviesButton.setOnClickListener(new LiveTvControlClickListener(this,1));

        seriesButton = rootView.findViewById(R.id.btn_series);
        seriesButton.setName(translates.getSeries());
        seriesButton.setOnClickListener(new LiveTvControlClickListener(this,2));

        favoriteButton = rootView.findViewById(R.id.btn_favorite);
        favoriteButton.setName(translates.getFavorite());
        favoriteButton.setOnClickListener(new LiveTvControlClickListener(this,3));

        searchButton = rootView.findViewById(R.id.btn_search);
        searchButton.setName(translates.getSearch());
        searchButton.setOnClickListener(new LiveTvControlClickListener(this,4));

        subtitleButton = rootView.findViewById(R.id.btn_subtitle);
        subtitleButton.setName(translates.getSubtitle());
        subtitleButton.setOnClickListener(new LiveTvControlClickListener(this,5));

        audioButton = rootView.findViewById(R.id.btn_audio);
        audioButton.setName(translates.getAudio_track());
        audioButton.setOnClickListener(new LiveTvControlClickListener(this,6));

        resolutionButton = rootView.findViewById(R.id.btn_resolution);
        resolutionButton.setOnClickListener(new LiveTvControlClickListener(this,7));

        return this.rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen translucent theme without a title, so the video shows behind the controls.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public final void onDestroyView() {
        // Cancelled before the views are released.
        subscriptions.cancel();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is used directly, so this fragment must be shown as a dialog and not
        // embedded in a layout.
        getDialog().setOnKeyListener(new PlayerKeyListener(this, 1));
        // Only bottomLayout is animated; the two action rows change visibility at once.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_start);
        bottomLayout.startAnimation(animation);
        middleActionsLayout.setVisibility(View.VISIBLE);
        bottomActionsLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        // Initial focus goes to the drop-down arrow and not to any control button.
        dropDownArrow.requestFocus();
        // Runs after every view field is assigned, because it writes to the name, logo and
        // favourite views.
        bindChannel();

        subscriptions.start(new ActionWrapper(15, this));
    }

    /**
     * With no channel it returns at once and leaves name, logo, favourite icon and program lines
     * untouched; showEpgPrograms is skipped too. Otherwise, for example, number 7 and name
     * "Sports" give "7.  Sports".
     */
    public final void bindChannel() {
        if (null == channel) {
            return;
        }
        isFavorite = channel.is_favorite();
        String chlDetails = channel.getNum() + ".  " + channel.getName();
        channelNameView.setText(chlDetails);
        RequestBuilder<Drawable> builder;
        // A non-empty icon URL is loaded with the launcher icon as the error fallback. A null or
        // empty one loads the launcher icon directly.
        if (null != channel.getStream_icon() && !channel.getStream_icon().isEmpty()) {
            builder = Glide.with(this)
                    .load(channel.getStream_icon())
                    .error(R.mipmap.ic_launcher);
        } else {
            builder = Glide
                    .with(this)
                    .load(R.mipmap.ic_launcher);
        }
        builder.into(channelLogo);

        int favDrawable = isFavorite ? R.drawable.ic_heart : R.drawable.ic_favorite;
        // The favourite icon is set only here, so with no channel it keeps its layout image.
        favoriteButton.setImage(favDrawable);
        showEpgPrograms(epgPrograms);
    }

    /**
     * Null checks on the views make it do nothing before onCreateView. A one-item list sets only
     * the current line and leaves the next line as it was. A null or empty list clears both lines.
     */
    public final void showEpgPrograms(List epgList) {
        if (null != epgList && !epgList.isEmpty()) {
            CatchUpEpg epg = (CatchUpEpg) epgList.get(0);
            if (null != currentProgramView) {
                currentProgramView.setText(epg.getProgramStartInfo());
            }
            if (epgList.size() > 1) {
              epg = (CatchUpEpg) epgList.get(1);
              if (null != nextProgramView) {
                  nextProgramView.setText(epg.getProgramStartInfo());
              }
            }
        } else {
            if (null != currentProgramView) {
                currentProgramView.setText("");
            }
            if (null != nextProgramView) {
                nextProgramView.setText("");
            }
        }
    }
}
