// Stands in for ExoPlayer's Player.Listener: the callbacks under ExoPlayer's names are declared
// again for the implementations; the one-letter methods are callbacks whose parameters do not tell
// which they are, and nothing calls them.
package exoplayer;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Declared without bodies, these callbacks are abstract again, so an implementation must define
 * every one, unlike Player.Listener, whose callbacks all have empty default bodies.
 */
public interface PlayerListener extends Player.Listener {
    void onPlaybackStateChanged(int state);
    void onPlaybackParametersChanged(PlaybackParameters value);
    void onVideoSizeChanged(VideoSize value);
    void onPositionDiscontinuity(Player.PositionInfo oldValue, Player.PositionInfo newValue, int reason);
    void onCues(CueGroup value);
    void H(boolean flag);
    void onSurfaceSizeChanged(int width, int height);
    void onAvailableCommandsChanged(Player.Commands value);
    void onTrackSelectionParametersChanged(TrackSelectionParameters value);
    void onMetadata(Metadata value);
    void onMediaItemTransition(MediaItem value, int reason);
    void onDeviceVolumeChanged(int volume, boolean muted);
    void S(boolean flag);
    void a();
    void b();
    void c(boolean flag);
    void d();
    void f(int value);
    void onDeviceInfoChanged(DeviceInfo value);
    void h(int value);
    void j(int value);
    void onAudioAttributesChanged(AudioAttributes value);
    void m(boolean flag);
    void n();
    void onTracksChanged(Tracks value);
    void p(PlayerListenerValue value);
    void onPlayerError(PlaybackException error);
    void onCues(List list);
    void u(int value, boolean flag);
    void v(int value, boolean flag);
    void onPlayerErrorChanged(PlaybackException error);
    void z(MediaMetadata value);
}
