/*
 * Routes player control-bar actions to one of two hosts, chosen by kind: 0 means target is a
 * VideoPlayerActivity and any other value means a LiveTvFragment. Each overridden PlayerController
 * callback casts target to the matching type and forwards the action. Some actions exist for only
 * one host and do nothing for the other. Live track and resolution actions go through the
 * fragment's livePlayerFragment and are skipped while it is null.
 */
package app.player;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialogs.ThemeListDialog;
import app.fragments.SearchFragment;
import app.live.LiveFragmentCallback;
import app.live.LivePlayerFragment;
import app.live.LiveTvFragment;
import app.smart.plus.R;

import app.controller.PlayerController;

import tv.vivo.player.activities.ContentsActivity;

import utils.AppUtils;

public final class PlayerControlListener extends PlayerController {
    /**
     * Must match target's runtime type. Actions supported only by the live host test for exactly
     * 1, while shared actions send every value other than 0 to the live host.
     */
    public final int kind;
    public final Object target;

    public PlayerControlListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSubtitlesClick() {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).showTrackDialog(3);
                return;

            default:
                LivePlayerFragment livePlayerFragment = ((LiveTvFragment) target).livePlayerFragment;
                if (livePlayerFragment != null) {
                    livePlayerFragment.showTrackDialog(3);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAudioClick() {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).showTrackDialog(1);
                return;

            default:
                LivePlayerFragment livePlayerFragment = ((LiveTvFragment) target).livePlayerFragment;
                if (livePlayerFragment != null) {
                    livePlayerFragment.showTrackDialog(1);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onBackClick() {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).stopPlayback();
                return;

            default:
                ((LiveTvFragment) target).setFullscreen(false);
                return;
        }
    }

    @Override
    public final void onCatchUpClick() {
        switch (kind) {
            // Catch-up is handled only when kind is exactly 1; kind 0 and any other value do
            // nothing.
            case 1:
                ((LiveTvFragment) target).openCatchUp();
                return;

            default:
                break;
        }
    }

    @Override
    public final void onTrackSelected(int index) {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).onTrackSelected(index);
                return;

            default:
                break;
        }
    }

    @Override
    public final void onFavoriteClick() {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).onFavoriteClick();
                return;

            default:
                LiveTvFragment liveTvFragment = (LiveTvFragment) target;
                // The live host toggles the favorite for its current channelIndex.
                liveTvFragment.toggleFavorite(liveTvFragment.channelIndex);
                return;
        }
    }

    @Override
    public final void onHide() {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).hideController();
                return;

            default:
                break;
        }
    }

    @Override
    public final void onMoviesClick() {
        switch (kind) {
            case 1:
                // The live fragment's activityHost.target is cast to ContentsActivity so the menu
                // can switch to movies; a host of any other type throws ClassCastException.
                ContentsActivity contentsActivity = (ContentsActivity) ((LiveTvFragment) target).activityHost.target;
                contentsActivity.selectMenu(R.id.menu_movie);
                return;

            default:
                break;
        }
    }

    @Override
    public final void onNextClick() {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).skipNext();
                return;

            default:
                ((LiveTvFragment) target).nextChannel();
                return;
        }
    }

    @Override
    public final void onPreviousClick() {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).skipPrevious();
                return;

            default:
                ((LiveTvFragment) target).previousChannel();
                return;
        }
    }

    @Override
    public final void onResolutionClick() {
        switch (kind) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                // The dialog is titled with the resolution label from getWordModels and preselects
                // the stored resolution_index, which defaults to 0. The choice goes to a
                // ChangeCallback of kind 1 here, and of kind 7 in the live branch.
                ThemeListDialog.create(videoPlayerActivity, videoPlayerActivity.preferences.getWordModels().getResolution(), videoPlayerActivity.preferences.sharedPreferences.getInt("resolution_index", 0), AppUtils.getResolutions(), new ChangeCallback(1, videoPlayerActivity)).show();
                return;

            default:
                LivePlayerFragment livePlayerFragment = ((LiveTvFragment) target).livePlayerFragment;
                if (livePlayerFragment != null) {
                    ThemeListDialog.create(livePlayerFragment.getContext(), livePlayerFragment.settings.getWordModels().getResolution(), livePlayerFragment.settings.sharedPreferences.getInt("resolution_index", 0), AppUtils.getResolutions(), new ChangeCallback(7, livePlayerFragment)).show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSearchClick() {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).onSearchClick();
                return;

            default:
                LiveTvFragment liveTvFragment = (LiveTvFragment) target;
                FragmentManager fragmentManager = liveTvFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Search works as a toggle: if a fragment tagged fragment_search already exists,
                // it is removed and no new one opens.
                Fragment existing = fragmentManager.findFragmentByTag("fragment_search");
                if (existing != null) {
                    transaction.remove(existing);
                    transaction.commit();
                    return;
                }
                SearchFragment searchFragment = new SearchFragment();
                // The new search fragment gets the live fragment's selected category and
                // categoryType 0, and reports picks to a LiveFragmentCallback that wraps the live
                // fragment.
                searchFragment.category = liveTvFragment.selectedCategory;
                searchFragment.categoryType = 0;
                searchFragment.itemSelectListener = new LiveFragmentCallback(liveTvFragment);
                searchFragment.show(fragmentManager, "fragment_search");
                return;
        }
    }

    @Override
    public final void onSeriesClick() {
        switch (kind) {
            case 1:
                ContentsActivity contentsActivity = (ContentsActivity) ((LiveTvFragment) target).activityHost.target;
                contentsActivity.selectMenu(R.id.menu_series);
                return;

            default:
                break;
        }
    }
}
