// Stands in for ExoPlayer's BasePlayer (x2.f_2) as the base of the stand-in player x2.j2_2.
package x2;

import android.os.Looper;

import com.google.android.exoplayer2.SimpleBasePlayer;

public abstract class f_2 extends SimpleBasePlayer {

    protected f_2(Looper looper) {
        super(looper);
    }

    /** isPlaying(). */
    public final boolean R() {
        return isPlaying();
    }
}
