/*
 * Player event listener shared by the movie player (kind 0) and the live player fragment (kind 1);
 * the constructor used decides which. Movie state changes are forwarded to the activity. Live
 * states toggle the progress bar and placeholder and reschedule hideControlsTask on the fragment's
 * handler. Errors increment a failure count on the host and restart the current item by seeking to
 * its default position and preparing again.
 */
package app.player;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import android.view.View;

import app.live.LivePlayerFragment;

import java.util.List;


import exoplayer.PlayerListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import exoplayer.PlayerListenerValue;
import exoplayer.StandInExoPlayer;


public final class PlayerEventListener implements PlayerListener {
    /**
     * Only the constructors shown set it. Any value other than 0 takes the live-fragment path and
     * casts target to LivePlayerFragment.
     */
    public int kind;
    public final Object target;

    public PlayerEventListener(VideoPlayerActivity videoPlayerActivity) {
        this(0, videoPlayerActivity);
    }

    public PlayerEventListener(LivePlayerFragment livePlayerFragment) {
        this(1, livePlayerFragment);
    }

    /**
     * kind and target must agree: 0 with a VideoPlayerActivity, anything else with a
     * LivePlayerFragment.
     */
    public PlayerEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).onPlaybackStateChanged(state);
                return;

            default:
                LivePlayerFragment livePlayerFragment = (LivePlayerFragment) target;
                // READY resets the live error count to 0 and cancels any pending
                // hideControlsTask.
                if (state == Player.STATE_READY) {
                    livePlayerFragment.errorCount = 0;
                    // started is set only on READY and cleared on ENDED and on an error restart;
                    // onPlayerError reads it to choose between restarting and showing the
                    // placeholder.
                    livePlayerFragment.started = true;
                    livePlayerFragment.progressBar.setVisibility(View.GONE);
                    livePlayerFragment.placeholderImage.setVisibility(View.GONE);
                    livePlayerFragment.handler.removeCallbacks(livePlayerFragment.hideControlsTask);
                    return;
                } else if (state == Player.STATE_BUFFERING) {
                    // Buffering always shows the progress bar. Only after a start does it re-post
                    // hideControlsTask 5000 ms ahead, removing pending copies first so that only
                    // one stays queued.
                    livePlayerFragment.progressBar.setVisibility(View.VISIBLE);
                    if (livePlayerFragment.started) {
                        livePlayerFragment.handler.removeCallbacks(livePlayerFragment.hideControlsTask);
                        livePlayerFragment.handler.postDelayed(livePlayerFragment.hideControlsTask, 5000L);
                        return;
                    }
                    return;
                } else if (state == Player.STATE_ENDED) {
                    // ENDED clears started and repeats the player calls used by the error
                    // restart in onPlayerError.
                    livePlayerFragment.started = false;
                    StandInExoPlayer player = livePlayerFragment.player;
                    if (player != null) {
                        // C.TIME_UNSET seeks to the item's default position, and prepare then
                        // reloads it.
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
     * Apart from onPlaybackStateChanged and onPlayerError, the callbacks from here on do nothing for
     * either kind.
     */
    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldValue, Player.PositionInfo newValue, int i) {
    }

    @Override
    public final void onCues(CueGroup value) {
    }

    @Override
    public final void H(boolean flag) {
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int j) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters value) {
    }

    @Override
    public final void onMetadata(Metadata value) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem value, int i) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean flag) {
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
    public final void onDeviceInfoChanged(DeviceInfo value) {
    }

    @Override
    public final void h(int i) {
    }

    @Override
    public final void j(int i) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes value) {
    }

    @Override
    public final void m(boolean flag) {
    }

    @Override
    public final void n() {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void p(PlayerListenerValue value) {
    }

    // Restarts the stream while it is ready and has failed at most five times, else shows the placeholder
    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (kind) {
            case 0: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                // Falling behind the live window skips the counter and always takes the restart
                // path.
                if (error.errorCode != PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                    // Example: if playbackReady is true before each error, errors 1 to 5 restart
                    // and the sixth (count 6 > 5) shows defaultImage. This listener never resets
                    // the movie errorCount.
                    int count = ++videoPlayerActivity.errorCount;
                    if (!videoPlayerActivity.playbackReady || count > 5) {
                        videoPlayerActivity.progressBar.setVisibility(View.GONE);
                        videoPlayerActivity.defaultImage.setVisibility(View.VISIBLE);
                        videoPlayerActivity.hideHandler.removeCallbacks(videoPlayerActivity.hideRunnable);
                        // Pending hideRunnable callbacks are removed before one is posted for
                        // 10000 ms, so repeated errors leave a single delayed run.
                        videoPlayerActivity.hideHandler.postDelayed(videoPlayerActivity.hideRunnable, 10000L);
                        return;
                    }
                }
                // Clearing playbackReady sends the next error, unless it is falling behind the live
                // window, to the placeholder until it is set again.
                videoPlayerActivity.playbackReady = false;
                StandInExoPlayer player = videoPlayerActivity.player;
                if (player != null) {
                    // When the player is null, the seek and prepare are skipped, but playbackReady
                    // has already been cleared.
                    player.seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET);
                    videoPlayerActivity.player.prepare();
                }
                return;
            }

            default: {
                LivePlayerFragment livePlayerFragment = (LivePlayerFragment) target;
                // Falling behind the live window leaves errorCount unchanged and restarts even
                // when started is false.
                if (error.errorCode != PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                    // READY in onPlaybackStateChanged resets errorCount to 0.
                    int count = ++livePlayerFragment.errorCount;
                    // Example: READY sets errorCount to 0 and started to true. The next error
                    // makes the count 1 and restarts with started cleared, and a second error
                    // before READY makes the count 2 and shows placeholderImage.
                    if (!livePlayerFragment.started || count > 5) {
                        livePlayerFragment.progressBar.setVisibility(View.GONE);
                        livePlayerFragment.placeholderImage.setVisibility(View.VISIBLE);
                        livePlayerFragment.handler.removeCallbacks(livePlayerFragment.hideControlsTask);
                        livePlayerFragment.handler.postDelayed(livePlayerFragment.hideControlsTask, 10000L);
                        return;
                    }
                }
                // Clearing started sends a further error, other than falling behind the live
                // window, before READY to the placeholder branch.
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
    public final void onCues(List list) {
    }

    @Override
    public final void u(int i, boolean flag) {
    }

    @Override
    public final void v(int i, boolean flag) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void z(MediaMetadata value) {
    }
}
