// Stands in for ExoPlayer's Player.Listener under one-letter method names. It is a real
// Player.Listener: the playback state (B) and errors (r) are handed on; the other callbacks are
// declared for the implementations only.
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

public interface PlayerListener extends Player.Listener {
    void B(int state);
    void C(PlaybackParameters value);
    void E(VideoSize value);
    void F(int reason, Player.PositionInfo oldValue, Player.PositionInfo newValue);
    void G(CueGroup value);
    void H(boolean flag);
    void I(int width, int height);
    void J(Player.Commands value);
    void N(TrackSelectionParameters value);
    void O(Metadata value);
    void P(MediaItem value, int reason);
    void Q(int volume, boolean muted);
    void S(boolean flag);
    void a();
    void b();
    void c(boolean flag);
    void d();
    void f(int value);
    void g(DeviceInfo value);
    void h(int value);
    void j(int value);
    void l(AudioAttributes value);
    void m(boolean flag);
    void n();
    void o(Tracks value);
    void p(x2.y1_2 value);
    void r(PlaybackException error);
    void s(List list);
    void u(int value, boolean flag);
    void v(int value, boolean flag);
    void w(PlaybackException error);
    void z(MediaMetadata value);

    @Override
    default void onPlaybackStateChanged(int state) {
        B(state);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        r(error);
    }
}
