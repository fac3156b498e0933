package app.player;

import android.os.Handler;

import app.live.LivePlayerFragment;

import java.util.List;

import s4.z_2;

import x2.a2_2;
import x2.b2_2;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import x2.i1_2;
import exoplayer.StandInExoPlayer;
import x2.u2_2;
import x2.w1_2;
import x2.y1_2;
import x2.z1_2;

import x4.x_2;
import helpers.PlayerHandlerTask;

/**
 * Kind 0 drives a VideoPlayerActivity, kind 1 a LivePlayerFragment; the typed constructors fix the
 * kind from the target.
 */
public final class PlayerEventListener implements a2_2 {
    public int kind;
    public final Object target;

    public PlayerEventListener(VideoPlayerActivity videoPlayerActivity) {
        this(0, videoPlayerActivity);
    }

    public PlayerEventListener(LivePlayerFragment livePlayerFragment) {
        this(1, livePlayerFragment);
    }

    public PlayerEventListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void B(int i) {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).onPlaybackStateChanged(i);
                return;

            default:
                LivePlayerFragment livePlayerFragment = (LivePlayerFragment) target;
                // State 3 resets the live retry counter selectedIndex to 0 and cancels any pending
                // hideControlsTask.
                if (i == 3) {
                    livePlayerFragment.selectedIndex = 0;
                    livePlayerFragment.started = true;
                    livePlayerFragment.progressBar.setVisibility(8);
                    livePlayerFragment.placeholderImage.setVisibility(8);
                    livePlayerFragment.handler.removeCallbacks(livePlayerFragment.hideControlsTask);
                    return;
                } else if (i == 2) {
                    livePlayerFragment.progressBar.setVisibility(0);
                    // The 5000 ms hide is only scheduled once playback has started; removing first
                    // keeps a single pending task.
                    if (livePlayerFragment.started) {
                        Handler handler = livePlayerFragment.handler;
                        PlayerHandlerTask task = livePlayerFragment.hideControlsTask;
                        handler.removeCallbacks(task);
                        handler.postDelayed(task, 5000L);
                        return;
                    }
                    return;
                } else if (i == 4) {
                    // State 4 clears started and repeats the player calls used by the error
                    // restart in r.
                    livePlayerFragment.started = false;
                    StandInExoPlayer player = livePlayerFragment.player;
                    if (player != null) {
                        player.seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET);
                        livePlayerFragment.player.prepare();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Apart from B and r, the callbacks from here on do nothing for either kind.
     */
    @Override
    public final void C(w1_2 value) {
    }

    @Override
    public final void E(x_2 value) {
    }

    @Override
    public final void F(int i, b2_2 oldValue, b2_2 newValue) {
    }

    @Override
    public final void G(i4.c_2 value) {
    }

    @Override
    public final void H(boolean flag) {
    }

    @Override
    public final void I(int i, int j) {
    }

    @Override
    public final void J(z1_2 value) {
    }

    @Override
    public final void N(z_2 value) {
    }

    @Override
    public final void O(r3.b_2 value) {
    }

    @Override
    public final void P(MediaItem value, int i) {
    }

    @Override
    public final void Q(int i, boolean flag) {
    }

    @Override
    public final void S(boolean flag) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(boolean flag) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void f(int i) {
    }

    @Override
    public final void g(x2.q_2 value) {
    }

    @Override
    public final void h(int i) {
    }

    @Override
    public final void j(int i) {
    }

    @Override
    public final void l(z2.d_2 value) {
    }

    @Override
    public final void m(boolean flag) {
    }

    @Override
    public final void n() {
    }

    @Override
    public final void o(u2_2 value) {
    }

    @Override
    public final void p(y1_2 value) {
    }

    // Restarts the stream while it is ready and has failed at most five times, else shows the placeholder
    @Override
    public final void r(x2.r error) {
        switch (kind) {
            case 0: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                // Error code 1002 skips the counter and always takes the restart path.
                if (error.s != 1002) {
                    // The counter rises before the check, so the sixth counted error is the first
                    // above 5 and shows the placeholder.
                    int i = ++videoPlayerActivity.bufferingCount;
                    if (!videoPlayerActivity.playbackReady || i > 5) {
                        videoPlayerActivity.progressBar.setVisibility(8);
                        videoPlayerActivity.defaultImage.setVisibility(0);
                        Handler handler = videoPlayerActivity.hideHandler;
                        PlayerHandlerTask task = videoPlayerActivity.hideRunnable;
                        handler.removeCallbacks(task);
                        // Removing before posting leaves one hide task, run 10000 ms after the
                        // latest failure.
                        handler.postDelayed(task, 10000L);
                        return;
                    }
                }
                // Clearing playbackReady sends another non-1002 error to the placeholder until it
                // is set again.
                videoPlayerActivity.playbackReady = false;
                StandInExoPlayer player = videoPlayerActivity.player;
                if (player != null) {
                    player.seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET);
                    videoPlayerActivity.player.prepare();
                }
                return;
            }

            default: {
                LivePlayerFragment livePlayerFragment = (LivePlayerFragment) target;
                if (error.s != 1002) {
                    // selectedIndex serves as the live retry counter; state 3 in B resets it to 0.
                    int i = ++livePlayerFragment.selectedIndex;
                    if (!livePlayerFragment.started || i > 5) {
                        livePlayerFragment.progressBar.setVisibility(8);
                        livePlayerFragment.placeholderImage.setVisibility(0);
                        Handler handler = livePlayerFragment.handler;
                        PlayerHandlerTask task = livePlayerFragment.hideControlsTask;
                        handler.removeCallbacks(task);
                        handler.postDelayed(task, 10000L);
                        return;
                    }
                }
                // Clearing started sends a further non-1002 error before state 3 to the
                // placeholder branch.
                livePlayerFragment.started = false;
                StandInExoPlayer player = livePlayerFragment.player;
                if (player != null) {
                    player.seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET);
                    livePlayerFragment.player.prepare();
                }
                return;
            }
        }
    }

    @Override
    public final void s(List list) {
    }

    @Override
    public final void u(int i, boolean flag) {
    }

    @Override
    public final void v(int i, boolean flag) {
    }

    @Override
    public final void w(x2.r error) {
    }

    @Override
    public final void z(i1_2 value) {
    }
}
