// androidx.activity.b_2: the app's R8-merged lambda group (not an AndroidX API): one
// Runnable per kind, posted on the players' handlers.
// 24: retry the movie/series player's playlist after an error; 26: restart the live player
// after an error or a long stall; 25: refresh the control overlay's progress every second.
package androidx.activity;

import app.live.LivePlayerFragment;
import app.player.VideoPlayerActivity;
import app.player.controls.PlayerFragment;

public final class b_2 implements Runnable {

    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                activity.playMedia(activity.playlist);
                return;
            }
            case 25: {
                PlayerFragment fragment = (PlayerFragment) target;
                fragment.updateProgress();
                fragment.handler.postDelayed(this, 1000L);
                return;
            }
            default: {
                LivePlayerFragment fragment = (LivePlayerFragment) target;
                fragment.initializePlayer(fragment.mediaItems);
            }
        }
    }
}
