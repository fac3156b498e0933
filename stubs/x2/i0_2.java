// Stands in for ExoPlayer's ExoPlayerImpl (x2.i0_2), the part of the player reached by the inlined
// stop() in LivePlayerFragment: t0() thread check, k() play-when-ready, A audio focus, o0(..) stop,
// c0 current cues, r the analytics collector.
package x2;

import com.google.android.exoplayer2.PlaybackException;

public final class i0_2 {
    public final y2.u_2 r;
    public final AudioFocus A = new AudioFocus();
    public i4.c_2 c0 = i4.c_2.t;
    private final j2_2 player;

    i0_2(j2_2 player) {
        this.player = player;
        r = new y2.u_2(player);
    }

    public void t0() {
        player.X();
    }

    public boolean k() {
        return player.getPlayWhenReady();
    }

    /** Stops the player; the error (null when stopping on request) is not kept. */
    public void o0(PlaybackException error) {
        player.stop();
    }

    /** Audio focus: the stand-in plays no sound, so there is no focus to request or give up. */
    public static final class AudioFocus {
        public void e(int playbackState, boolean playWhenReady) {
        }
    }
}
