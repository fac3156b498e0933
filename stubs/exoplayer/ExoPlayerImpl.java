// Stands in for ExoPlayer's ExoPlayerImpl, the part of the player reached by the inlined stop() in
// LivePlayerFragment.
package exoplayer;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.text.CueGroup;

public final class ExoPlayerImpl {
    public final AnalyticsCollector analyticsCollector;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public CueGroup currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
    private final StandInExoPlayer player;

    ExoPlayerImpl(StandInExoPlayer player) {
        this.player = player;
        analyticsCollector = new AnalyticsCollector(player);
    }

    public void verifyApplicationThread() {
        player.verifyApplicationThread();
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    /** Stops the player; the error (null when stopping on request) is not kept. */
    public void stop(PlaybackException error) {
        player.stop();
    }

    /** Audio focus: the stand-in plays no sound, so there is no focus to request or give up. */
    public static final class AudioFocusManager {
        public void updateAudioFocus(int playbackState, boolean playWhenReady) {
        }
    }
}
