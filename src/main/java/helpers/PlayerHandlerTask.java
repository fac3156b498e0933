/*
 * Runs one of three player actions chosen by kind, casting target to the player type that kind
 * belongs to. Any kind other than 24 or 25 takes the live restart path.
 */
package helpers;

import app.live.LivePlayerFragment;
import app.player.VideoPlayerActivity;
import app.player.controls.PlayerFragment;

/**
 * A task posted on the players' handlers. Kind 24: retry the movie/series player's playlist after
 * an error; 26: restart the live player after an error or a long stall; 25: refresh the control
 * overlay's progress every second.
 */
public final class PlayerHandlerTask implements Runnable {

    public final int kind;
    public final Object target;

    public PlayerHandlerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                // Hands the activity's own playlist back to playMedia, so the same items are tried
                // again.
                activity.playMedia(activity.playlist);
                return;
            }
            case 25: {
                PlayerFragment fragment = (PlayerFragment) target;
                fragment.updateProgress();
                // Reposting itself on the fragment's handler keeps a once-a-second loop going
                // until this task is removed from that handler.
                fragment.handler.postDelayed(this, 1000L);
                return;
            }
            default: {
                // Reinitialises the live player with the media items it already holds.
                LivePlayerFragment fragment = (LivePlayerFragment) target;
                fragment.initializePlayer(fragment.mediaItems);
            }
        }
    }
}
