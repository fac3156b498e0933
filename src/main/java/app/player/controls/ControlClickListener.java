/*
 * Routes a click on a player control button to its owning PlayerFragment, choosing the behavior by
 * the action number fixed at construction. PlayerFragment.bindViews assigns the numbers 0 to 9 to
 * its buttons. Next and previous go to the controller and then close the dialog. Rewind, forward,
 * stop and play act on the fragment. Subtitle, audio and resolution choices go to the controller
 * while the dialog stays open.
 */
package app.player.controls;

import android.view.View;

public final class ControlClickListener implements android.view.View.OnClickListener {

    public final int action;

    public final PlayerFragment owner;

    public ControlClickListener(PlayerFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                owner.playerController.onNextClick();
                owner.dismiss();
                break;
            case 1:
                owner.playerController.onPreviousClick();
                owner.dismiss();
                break;
            case 2:
                owner.rewind();
                break;
            case 3:
                owner.fastForward();
                break;
            case 4:
                owner.playerController.onSubtitlesClick();
                break;
            case 5:
                owner.playerController.onAudioClick();
                break;
            case 6:
                owner.playerController.onResolutionClick();
                break;
            case 7:
                // Unlike next and previous, dismiss runs before the info is shown.
                owner.dismiss();
                owner.playerController.onHide();
                break;
            case 8:
                // Stop seeks back to the start rather than halting playback, and does nothing
                // while no player is attached.
                if (owner.player != null) {
                    owner.player.seekTo(0);
                }
                break;
            // Action 9, the play button, lands here, as would any other unlisted number.
            default:
                owner.togglePlayback();
        }
    }
}
