// Stands in for ExoPlayer's CueGroup (i4.c_2); t is the empty group.
package i4;

import com.google.android.exoplayer2.text.CueGroup;

public final class c_2 {
    public static final c_2 t = new c_2(CueGroup.EMPTY_TIME_ZERO);

    public final CueGroup cues;

    public c_2(CueGroup cues) {
        this.cues = cues;
    }
}
