// Stands in for ExoPlayer's Player.Listener (x2.a2_2) under its obfuscated method names. It is a real
// Player.Listener: the playback state (B) and errors (r) are handed on; the other callbacks are
// declared for the implementations only.
package x2;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.List;

public interface a2_2 extends Player.Listener {
    void B(int state);
    void C(w1_2 value);
    void E(x4.x_2 value);
    void F(int reason, b2_2 oldValue, b2_2 newValue);
    void G(i4.c_2 value);
    void H(boolean flag);
    void I(int width, int height);
    void J(z1_2 value);
    void N(s4.z_2 value);
    void O(r3.b_2 value);
    void P(MediaItem value, int reason);
    void Q(int volume, boolean muted);
    void S(boolean flag);
    void a();
    void b();
    void c(boolean flag);
    void d();
    void f(int value);
    void g(q_2 value);
    void h(int value);
    void j(int value);
    void l(z2.d_2 value);
    void m(boolean flag);
    void n();
    void o(u2_2 value);
    void p(y1_2 value);
    void r(r error);
    void s(List list);
    void u(int value, boolean flag);
    void v(int value, boolean flag);
    void w(r error);
    void z(i1_2 value);

    @Override
    default void onPlaybackStateChanged(int state) {
        B(state);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        r(error instanceof r ? (r) error : new r(error.getMessage(), error.getCause(), error.errorCode));
    }
}
