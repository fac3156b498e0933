/*
 * Adds a row of episodes below the buttons of the shared player control fragment. onCreateView
 * builds that row from episodes, seasonName and episodeIndex, so those fields must be set before
 * the view is created. The panel is shown once the view exists, PlayerKeyListener kind 2 handles
 * the keys, and showControls and showEpisodeRow let callers switch the panel and the row
 * separately.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.leanback.widget.VerticalGridView;

import app.player.ScreenResultHandler;
import app.player.controls.PlayerFragment;
import app.player.controls.PlayerKeyListener;
import app.smart.plus.R;
import app.ui.adapters.CastEpisodeAdapter;

import java.util.List;

import tv.vivo.player.models.EpisodeModel;

/**
 * TV overlay of the series player: the player controls and, under the buttons, the season's
 * episodes with the playing one selected. Picking an episode plays it (ScreenResultHandler kind 6).
 * UP from the episode row (episodeRow) hides the row and returns to the buttons.
 */
public class ListControlsFragment extends PlayerFragment {
    public int episodeIndex;
    public List<EpisodeModel> episodes;
    public String seasonName;
    public View controlLayout;
    public View subtitleButton;
    public VerticalGridView episodeRow;
    public CastEpisodeAdapter episodeAdapter;
    public boolean controlsVisible = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When container is non-null, this form of inflate attaches the layout and returns
        // container itself as rootView.
        rootView = inflater.inflate(R.layout.fragment_player_tv_control, container);
        bindViews();
        controlLayout = rootView.findViewById(R.id.control_lay);
        subtitleButton = rootView.findViewById(R.id.btn_subtitle);
        // The episode row goes right under the row of buttons.
        View buttons = (View) subtitleButton.getParent();
        // The row is inserted into the parent of the button row, so the layout must keep
        // btn_subtitle inside a row that itself sits in a ViewGroup.
        ViewGroup panel = (ViewGroup) buttons.getParent();
        episodeRow = new VerticalGridView(getContext());
        // The index places the row just after the buttons. The height is 160dp in pixels, e.g. 320
        // px at density 2.0.
        panel.addView(episodeRow, panel.indexOfChild(buttons) + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (160 * getContext().getResources().getDisplayMetrics().density)));
        // Episode picks go to ScreenResultHandler kind 6; episodeIndex marks the playing episode
        // in the adapter.
        episodeAdapter = new CastEpisodeAdapter(getActivity(), seasonName, episodeIndex, episodes, new ScreenResultHandler(this, 6));
        episodeRow.setAdapter(episodeAdapter);
        // Selects the playing episode so the row starts on it.
        episodeRow.setSelectedPosition(episodeIndex);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controlLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_start));
        // Showing the panel here also restarts the auto-hide count.
        showControls(Boolean.TRUE);
    }

    @Override
    public final void bindKeyListener() {
        getDialog().setOnKeyListener(new PlayerKeyListener(this, 2));
    }

    /** Shows or hides the panel; showing it restarts the auto-hide countdown. */
    public final void showControls(Boolean show) {
        controlsVisible = show;
        controlLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Only showing resets remainingTicks to totalTicks; hiding leaves the countdown as it is.
        if (show) callbacks.remainingTicks = callbacks.totalTicks;
    }

    /** Shows or hides the episode row. */
    public final void showEpisodeRow(boolean showEpisodes) {
        // Independent of controlsVisible: showing or hiding the row leaves the panel as it is.
        episodeRow.setVisibility(showEpisodes ? View.VISIBLE : View.GONE);
    }
}
