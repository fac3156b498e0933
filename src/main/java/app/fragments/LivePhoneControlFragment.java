/*
 * Builds a full-screen translucent dialog of live-playback controls for phones. onCreateView
 * inflates the layout, gives each control a PlayerControlClickListener with its own action id, and
 * reads player for the resolution label and play-button state. onViewCreated then animates the
 * three hidden panels in, binds name, logo and favourite icon from epgChannel, fills the program
 * lines from epgList and starts subscriptions, which onDestroyView cancels. Listeners reach this
 * state through the public fields.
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

import helpers.HideCountdown;

import app.tasks.ActionWrapper;

import tv.vivo.player.components.BrightnessSeekBar;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.EPGChannel;

import exoplayer.StandInExoPlayer;

/**
 * Phone overlay for live playback. player, epgChannel and epgList are read while the view is
 * set up and shown, so they must be assigned before the view is created.
 */
public class LivePhoneControlFragment extends DialogFragment {
    /**
     * Read only inside onCreateView, so assigning it after the view exists changes neither the
     * resolution label nor the play button.
     */
    public StandInExoPlayer player;
    public PlayerController playerController;
    /**
     * Built with a count of 3. It is started with ActionWrapper id 14 at the end of onViewCreated
     * and cancelled in onDestroyView, so its run matches the lifetime of the views.
     */
    public final HideCountdown subscriptions = new HideCountdown(3);

    public LinearLayout bottomLayout;
    public LinearLayout topLayout;

    public LinearLayout middleLayout;
    public View rootView;
    public ImageView favoriteButton;
    public TextView currentProgramView;
    public TextView nextProgramView;
    public ImageView playButton;
    public EPGChannel epgChannel;
    public TextView channelNameView;
    public TextView resolutionView;
    public ImageView channelLogo;
    /**
     * Replaced by the channel's stored flag in onViewCreated when epgChannel is set; it picks
     * ic_heart when true and ic_favorite when false.
     */
    public boolean isFavorite = false;
    /**
     * Raw list whose items must be CatchUpEpg, because showEpgPrograms casts the first two entries
     * to that type.
     */
    public List epgList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_live_player_phone_control, container, false);
        ((BrightnessSeekBar) rootView.findViewById(R.id.brightnessBar)).setWindow(getActivity().getWindow());
        ImageView btn_close = rootView.findViewById(R.id.btn_close);
        // Action ids per control: 0 close, 1 play, 2 background, 3 next, 4 previous, 5 EPG, 6
        // favourite, 7 search, 8 subtitle, 9 audio, 10 resolution.
        btn_close.setOnClickListener(new PlayerControlClickListener(this, 0));

        ConstraintLayout player_background = rootView.findViewById(R.id.player_background);
        player_background.setOnClickListener(new PlayerControlClickListener(this, 2));

        ImageView btn_next = rootView.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new PlayerControlClickListener(this, 3));

        ImageView btn_previous = rootView.findViewById(R.id.btn_previous);
        btn_previous.setOnClickListener(new PlayerControlClickListener(this, 4));

        channelLogo = rootView.findViewById(R.id.channel_logo);
        channelNameView = rootView.findViewById(R.id.channel_name);
        // Selecting the TextView is what lets a marquee-ellipsized line scroll. The same is done
        // for both program lines.
        channelNameView.setSelected(true);

        currentProgramView = rootView.findViewById(R.id.txt_current_pro);
        currentProgramView.setSelected(true);
        nextProgramView = rootView.findViewById(R.id.txt_next_pro);
        nextProgramView.setSelected(true);
        resolutionView = rootView.findViewById(R.id.media_resolution);
        // Resolution is shown only when player is set and its video width is non-zero. For example,
        // 1920 and 1080 give "1920x1080"; otherwise the layout's default text stays.
        if (null != player && player.getVideoSize().width != 0) {
            resolutionView.setText(player.getVideoSize().width + "x" + player.getVideoSize().height);
        }

        topLayout = rootView.findViewById(R.id.top_lay);
        // The three panels start GONE so that the animations started in onViewCreated are what
        // first shows them.
        topLayout.setVisibility(View.GONE);

        middleLayout = rootView.findViewById(R.id.middle_actions_layout);
        middleLayout.setVisibility(View.GONE);

        bottomLayout = rootView.findViewById(R.id.bottom_lay);
        bottomLayout.setVisibility(View.GONE);

        ImageView btn_epg = rootView.findViewById(R.id.btn_epg);
        btn_epg.setOnClickListener(new PlayerControlClickListener(this, 5));

        favoriteButton = rootView.findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(new PlayerControlClickListener(this, 6));

        ImageView btn_search = rootView.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new PlayerControlClickListener(this, 7));

        ImageView btn_subtitle = rootView.findViewById(R.id.btn_subtitle);
        btn_subtitle.setOnClickListener(new PlayerControlClickListener(this, 8));

        ImageView btn_audio = rootView.findViewById(R.id.btn_audio);
        btn_audio.setOnClickListener(new PlayerControlClickListener(this, 9));

        ImageView btn_resolution = rootView.findViewById(R.id.btn_resolution);
        btn_resolution.setOnClickListener(new PlayerControlClickListener(this, 10));

        playButton = rootView.findViewById(R.id.btn_play);
        playButton.setOnClickListener(new PlayerControlClickListener(this, 1));
        // Play is activated when getPlayWhenReady() is false. Without a player the button keeps its layout
        // state.
        if (null != player) {
            playButton.setActivated(!player.getPlayWhenReady());
        }

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the translucent no-title fullscreen theme makes the dialog cover the
        // whole screen while the video stays visible behind it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public final void onDestroyView() {
        // Cancelled before super.onDestroyView, so the countdown's work stops before the views are
        // released.
        subscriptions.cancel();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_start);
        // Each animation starts before its panel turns VISIBLE. Both steps happen in the same
        // pass, so the panel first appears at the animation's start state.
        topLayout.startAnimation(animation);
        topLayout.setVisibility(View.VISIBLE);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_start);
        middleLayout.startAnimation(animation);
        middleLayout.setVisibility(View.VISIBLE);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_start);
        bottomLayout.startAnimation(animation);
        bottomLayout.setVisibility(View.VISIBLE);

        // Without a channel, name and logo are left as they were, and the favourite icon uses the
        // current isFavorite value.
        if (null != epgChannel) {
            // Taken fresh on every view creation, so an earlier local toggle is replaced by the
            // channel's flag.
            isFavorite = epgChannel.is_favorite();
            // Two spaces follow the dot; for example, number 12 and name "News" give "12.  News".
            String chlDetails = epgChannel.getNum() + ".  " + epgChannel.getName();
            channelNameView.setText(chlDetails);
            RequestBuilder<Drawable> builder;
            // A non-empty icon URL is loaded with the launcher icon as the error fallback. A null
            // or empty URL loads the launcher icon directly.
            if (null != epgChannel.getStream_icon() && !epgChannel.getStream_icon().isEmpty()) {
                builder = Glide.with(this)
                        .load(epgChannel.getStream_icon())
                        .error(R.mipmap.ic_launcher);
            } else {
                builder = Glide
                        .with(this)
                        .load(R.mipmap.ic_launcher);
            }
            // Glide.with(this) ties the load to this fragment's lifecycle, so it is dropped when
            // the fragment goes away.
            builder.into(channelLogo);
        }
        int favDrawable = isFavorite ? R.drawable.ic_heart : R.drawable.ic_favorite;
        favoriteButton.setImageResource(favDrawable);

        showEpgPrograms(epgList);
        // Started last, after every view has been bound.
        subscriptions.start(new ActionWrapper(14, this));
    }

    /**
     * Uses the text views without null checks, so it must run after onCreateView. Entry 0 goes to
     * the current line and entry 1 to the next line. A one-item list sets only the current line
     * and leaves the next line's old text. A null or empty list clears both lines.
     */
    public final void showEpgPrograms(List epgList) {
        if (null != epgList && epgList.size()>0) {
            CatchUpEpg epg = (CatchUpEpg) epgList.get(0);
            currentProgramView.setText(epg.getProgramStartInfo());
            if(epgList.size() > 1) {
              epg = (CatchUpEpg) epgList.get(1);
              nextProgramView.setText(epg.getProgramStartInfo());
            }
        } else {
            currentProgramView.setText("");
            nextProgramView.setText("");
        }
    }
}
