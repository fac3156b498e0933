/*
 * Handles remote-control keys for three kinds of control dialog, choosing the branch by the action
 * number fixed at construction. Action 0 casts the owner to PlayerFragment, 1 casts it to
 * LiveTvControlFragment, and any other value casts it to ListControlsFragment. In each branch, a
 * key-down first resets the owner's tick countdown to its total, then maps media keys to
 * play/pause, stop, rewind and fast forward. The live branch also moves focus between its button
 * rows with the D-pad and maps the four colored program keys to controller actions. Returning true
 * consumes the key, and false lets the dialog's default handling run.
 */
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

    /**
     * Must match the owner's type, or the cast in onKey throws ClassCastException on the first
     * key.
     */
    public final int action;

    public final DialogFragment owner;

    public PlayerKeyListener(DialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        switch (action) {
            case 0:
                // Key-up events are cast too but do nothing past the action check.
                PlayerFragment playerFragment = (PlayerFragment)owner;
                // Only ACTION_DOWN is handled, so a press acts once rather than on both down
                // and up.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.e("dispatchKeyEvent", "down:" + keyEvent.getKeyCode());
                    // Restores the countdown to its full count on every key-down, whatever the
                    // key.
                    playerFragment.callbacks.remainingTicks = playerFragment.callbacks.totalTicks;
                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            playerFragment.togglePlayback();
                            break;
                        // The dialog closes before the controller hears the back action, in the
                        // same order as the other two branches.
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            playerFragment.dismiss();
                            playerFragment.playerController.onBackClick();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_REWIND:
                            playerFragment.rewind();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                            playerFragment.fastForward();
                            break;
                    }
                }
                // Always false, so keys handled here still reach the dialog's default handling.
                return false;

            case 1:
                LiveTvControlFragment liveControls = (LiveTvControlFragment)owner;
                // Unlike the other branches, this logs key-up events too, because it runs before
                // the action check.
                Log.e("dispatchKeyEvent", "down:" + keyEvent.getKeyCode());
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Every key-down restores the countdown here as well, before the key is
                    // matched.
                    liveControls.subscriptions.remainingTicks = liveControls.subscriptions.totalTicks;
                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            // Toggles the player directly instead of through a fragment method,
                            // and changes no button state.
                            if (liveControls.player != null) {
                                boolean playing = liveControls.player.isPlaying();
                                liveControls.player.setPlayWhenReady(!playing);
                            }
                            return false;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            liveControls.dismiss();
                            liveControls.playerController.onBackClick();
                            return false;
                        case KeyEvent.KEYCODE_DPAD_UP:
                            // From any bottom-row button, UP shows the middle row, hides the
                            // bottom row, focuses the drop-down arrow and consumes the key.
                            if (liveControls.epgButton.hasFocus() || liveControls.moviesButton.hasFocus() || liveControls.seriesButton.hasFocus() || liveControls.searchButton.hasFocus() || liveControls.favoriteButton.hasFocus() || liveControls.resolutionButton.hasFocus() || liveControls.subtitleButton.hasFocus() || liveControls.audioButton.hasFocus()) {
                                liveControls.middleActionsLayout.setVisibility(View.VISIBLE);
                                liveControls.bottomActionsLayout.setVisibility(View.GONE);
                                liveControls.dropDownArrow.requestFocus();
                                return true;
                            }
                            // the arrow itself consumes the key
                            if (liveControls.dropDownArrow.hasFocus()) {
                                return true;
                            }
                            return false;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // DOWN from the arrow reverses that: the bottom row shows, the middle
                            // row is hidden, and focus goes to the favorite button.
                            if (liveControls.dropDownArrow.hasFocus()) {
                                liveControls.middleActionsLayout.setVisibility(View.GONE);
                                liveControls.bottomActionsLayout.setVisibility(View.VISIBLE);
                                liveControls.favoriteButton.requestFocus();
                                return true;
                            }
                            return false;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // Left and right on the arrow step to the previous or next item. They
                            // are consumed only when a controller exists, and otherwise default
                            // focus movement runs.
                            if (liveControls.dropDownArrow.hasFocus()) {
                                PlayerController controller = liveControls.playerController;
                                if (controller != null) {
                                    controller.onPreviousClick();
                                    return true;
                                }
                            }
                            return false;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (liveControls.dropDownArrow.hasFocus()) {
                                PlayerController controller = liveControls.playerController;
                                if (controller != null) {
                                    controller.onNextClick();
                                    return true;
                                }
                            }
                            return false;
                        // Red and green close the dialog before opening movies or series, and
                        // consume the key.
                        case KeyEvent.KEYCODE_PROG_RED:
                            liveControls.dismiss();
                            liveControls.playerController.onMoviesClick();
                            return true;
                        case KeyEvent.KEYCODE_PROG_GREEN:
                            liveControls.dismiss();
                            liveControls.playerController.onSeriesClick();
                            return true;
                        case KeyEvent.KEYCODE_PROG_YELLOW:
                            // Yellow tells the controller first, then flips the local flag to pick
                            // the icon, with the heart shown when the item becomes a favorite. The
                            // key is not consumed.
                            liveControls.playerController.onFavoriteClick();
                            liveControls.isFavorite = !liveControls.isFavorite;
                            if (liveControls.isFavorite) {
                                liveControls.favoriteButton.setImage(R.drawable.ic_heart);
                                return false;
                            } else {
                                liveControls.favoriteButton.setImage(R.drawable.ic_favorite);
                                return false;
                            }
                        case KeyEvent.KEYCODE_PROG_BLUE:
                            // Blue asks the controller for catch-up and leaves the key unconsumed.
                            liveControls.playerController.onCatchUpClick();
                            return false;
                    }
                }
                // Key-ups and unmapped keys end here.
                return false;

            default:
                // Any action other than 0 or 1 is treated as a list-controls owner.
                ListControlsFragment listControls = (ListControlsFragment)owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Key-downs reset the countdown before logging, the reverse order of the first
                    // branch.
                    listControls.callbacks.remainingTicks = listControls.callbacks.totalTicks;
                    Log.e("dispatchKeyEvent", "down:" + keyEvent.getKeyCode());
                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            // DPAD_UP from the episode row calls showEpisodeRow(false) and moves focus to
                            // the subtitle button.
                            if (listControls.episodeRow.hasFocus()) {
                                listControls.showEpisodeRow(false);
                                listControls.subtitleButton.requestFocus();
                                return true;
                            }
                            // Elsewhere, UP breaks out unconsumed so normal focus movement
                            // applies.
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            listControls.togglePlayback();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            listControls.dismiss();
                            listControls.playerController.onBackClick();
                            break;

                        case KeyEvent.KEYCODE_MEDIA_REWIND:
                            listControls.rewind();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                            listControls.fastForward();
                            break;
                    }
                }
                // In this branch only UP from the episode row returns true.
                return false;
        }
    }
}
