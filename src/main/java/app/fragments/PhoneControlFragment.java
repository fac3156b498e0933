/*
 * Builds the phone control overlay on top of PlayerFragment, using its inherited rootView and
 * binding. onCreateView inflates the layout, hands the brightness bar the activity window and
 * calls bindViews. bindViews extends the base binding: it hides the three panels and wires close,
 * background, favourite and search to PhoneControlClickListener ids 0 to 3. onViewCreated runs the
 * base first, animates the panels in and sets the favourite icon from isFavorite.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.smart.plus.R;

import tv.vivo.player.components.BrightnessSeekBar;

import app.player.controls.PlayerFragment;

public class PhoneControlFragment extends PlayerFragment {

    public LinearLayout bottomLayout;
    public LinearLayout topLayout;

    public LinearLayout middleLayout;
    public ImageView favoriteButton;
    /**
     * Nothing here loads it from a channel, so its value comes from outside before the view is
     * shown, and listener id 2 flips it.
     */
    public boolean isFavorite = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_phone_control, container, false);
        ((BrightnessSeekBar) rootView.findViewById(R.id.brightnessBar)).setWindow(getActivity().getWindow());
        bindViews();
        return rootView;
    }

    @Override
    public final void bindViews() {
        // The base binding runs first. rootView must already be inflated, since every lookup below
        // reads from it.
        super.bindViews();
        topLayout = rootView.findViewById(R.id.top_lay);
        // Panels start GONE so that the entry animations in onViewCreated are what first shows them.
        topLayout.setVisibility(View.GONE);

        middleLayout = rootView.findViewById(R.id.middle_actions_layout);
        middleLayout.setVisibility(View.GONE);

        bottomLayout = rootView.findViewById(R.id.bottom_lay);
        bottomLayout.setVisibility(View.GONE);

        ImageView btn_close = rootView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new PhoneControlClickListener(this, 0));

        LinearLayout player_background = rootView.findViewById(R.id.player_background);
        // Id 1 dismisses the overlay, so a tap anywhere on the background closes it.
        player_background.setOnClickListener(new PhoneControlClickListener(this, 1));

        favoriteButton = rootView.findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(new PhoneControlClickListener(this, 2));

        ImageView btn_search = rootView.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new PhoneControlClickListener(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen translucent theme without a title, so playback shows behind the controls.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The base onViewCreated runs before the panels animate in.
        super.onViewCreated(view, savedInstanceState);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_start);
        topLayout.startAnimation(animation);
        topLayout.setVisibility(View.VISIBLE);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_start);
        middleLayout.startAnimation(animation);
        middleLayout.setVisibility(View.VISIBLE);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_start);
        bottomLayout.startAnimation(animation);
        bottomLayout.setVisibility(View.VISIBLE);

        // Set after the animations start; true selects ic_heart and false selects ic_favorite.
        int favDrawable = isFavorite ? R.drawable.ic_heart : R.drawable.ic_favorite;
        favoriteButton.setImageResource(favDrawable);
    }

}
