package app.player.controls;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.smart.plus.R;

import app.fragments.ListControlsFragment;
import app.fragments.LiveTvControlFragment;

import app.controller.PlayerController;

public final class PlayerKeyListener implements DialogInterface.OnKeyListener {

    public final int action;

    public final DialogFragment owner;

    /**
     * The action decides which fragment type the owner is cast to: 0 PlayerFragment, 1
     * LiveTvControlFragment, anything else ListControlsFragment. A mismatched pair throws
     * ClassCastException on the first key.
     */
    public PlayerKeyListener(DialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        switch (action) {
            case 0:
                PlayerFragment owner1 = (PlayerFragment)owner;
                // Only ACTION_DOWN (0) is handled, so a press acts once rather than on both down
                // and up.
                if (keyEvent.getAction() == 0) {
                    Log.e("dispatchKeyEvent", "down:" + keyEvent.getKeyCode());
                    // Any key-down refills remainingTicks from totalTicks, restarting the
                    // countdown.
                    owner1.callbacks.remainingTicks = owner1.callbacks.totalTicks;
                    switch (keyEvent.getKeyCode()) {
                        // KEYCODE_MEDIA_PLAY_PAUSE, MEDIA_PLAY and MEDIA_PAUSE all toggle.
                        case 85:
                        case 126:
                        case 127:
                            owner1.togglePlayback();
                            break;
                        case 86:
                            owner1.Q(false, false);
                            owner1.playerController.onBackClick();
                            break;
                        case 89:
                            owner1.rewind();
                            break;
                        case 90:
                            owner1.fastForward();
                            break;
                    }
                }
                // Never consumes the key, so the dialog's default handling still runs.
                return false;

            case 1:
                LiveTvControlFragment owner2 = (LiveTvControlFragment)owner;
                // Logged before the action check, so key-up events are logged too.
                Log.e("dispatchKeyEvent", "down:" + keyEvent.getKeyCode());
                if (keyEvent.getAction() == 0) {
                    owner2.subscriptions.remainingTicks = owner2.subscriptions.totalTicks;
                    int i = keyEvent.getKeyCode();
                    switch (i) {
                        case 85:
                        case 126:
                        case 127:
                            if (owner2.player != null) {
                                boolean b = owner2.player.isPlaying();
                                owner2.player.setPlayWhenReady(!b);
                            }
                            return false;
                        case 86:
                            owner2.Q(false, false);
                            owner2.playerController.onBackClick();
                            return false;
                        // DPAD_UP from any bottom-row button swaps in the middle row and moves
                        // focus to the arrow.
                        case 19:
                            if (owner2.epgButton.hasFocus() || owner2.moviesButton.hasFocus() || owner2.seriesButton.hasFocus() || owner2.searchButton.hasFocus() || owner2.favoriteButton.hasFocus() || owner2.resolutionButton.hasFocus() || owner2.subtitleButton.hasFocus() || owner2.audioButton.hasFocus()) {
                                owner2.middleActionsLayout.setVisibility(View.VISIBLE);
                                owner2.bottomActionsLayout.setVisibility(View.GONE);
                                owner2.dropDownArrow.requestFocus();
                                return true;
                            }
                            // the arrow itself consumes the key
                            if (owner2.dropDownArrow.hasFocus()) {
                                return true;
                            }
                            return false;
                        // DPAD_DOWN from the arrow reverses that swap and lands on the favourite
                        // button.
                        case 20:
                            if (owner2.dropDownArrow.hasFocus()) {
                                owner2.middleActionsLayout.setVisibility(View.GONE);
                                owner2.bottomActionsLayout.setVisibility(View.VISIBLE);
                                owner2.favoriteButton.requestFocus();
                                return true;
                            }
                            return false;
                        // DPAD_LEFT and DPAD_RIGHT on the arrow step channels; with no controller
                        // the key is passed on unconsumed.
                        case 21:
                            if (owner2.dropDownArrow.hasFocus()) {
                                PlayerController controller = owner2.playerController;
                                if (controller != null) {
                                    controller.onPreviousClick();
                                    return true;
                                }
                            }
                            return false;
                        case 22:
                            if (owner2.dropDownArrow.hasFocus()) {
                                PlayerController controller = owner2.playerController;
                                if (controller != null) {
                                    controller.onNextClick();
                                    return true;
                                }
                            }
                            return false;
                        // The red and green programme keys are consumed; yellow and blue are not.
                        case 183:
                            owner2.Q(false, false);
                            owner2.playerController.onMoviesClick();
                            return true;
                        case 184:
                            owner2.Q(false, false);
                            owner2.playerController.onSeriesClick();
                            return true;
                        // The local flag is flipped alongside the controller call, and the icon
                        // follows the new flag.
                        case 185:
                            owner2.playerController.onFavoriteClick();
                            owner2.isFavorite = !owner2.isFavorite;
                            if (owner2.isFavorite) {
                                owner2.favoriteButton.setImage(R.drawable.ic_heart);
                                return false;
                            } else {
                                owner2.favoriteButton.setImage(R.drawable.ic_favorite);
                                return false;
                            }
                        case 186:
                            owner2.playerController.onCatchUpClick();
                            return false;
                    }
                }
                return false;

            default:
                ListControlsFragment owner3 = (ListControlsFragment)owner;
                if (keyEvent.getAction() == 0) {
                    owner3.callbacks.remainingTicks = owner3.callbacks.totalTicks;
                    Log.e("dispatchKeyEvent", "down:" + keyEvent.getKeyCode());
                    switch (keyEvent.getKeyCode()) {
                        case 19:
                            // DPAD_UP from the episode row calls showEpisodeRow(false) and moves focus to
                            // the subtitle button.
                            if (owner3.episodeRow.hasFocus()) {
                                owner3.showEpisodeRow(false);
                                owner3.subtitleButton.requestFocus();
                                return true;
                            }
                            break;
                        case 85:
                        case 126:
                        case 127:
                            owner3.togglePlayback();
                            break;
                        case 86:
                            owner3.Q(false, false);
                            owner3.playerController.onBackClick();
                            break;

                        case 89:
                            owner3.rewind();
                            break;
                        case 90:
                            owner3.fastForward();
                            break;
                    }
                }
                // Every path except the consumed DPAD_UP returns false.
                return false;
        }
    }
}
