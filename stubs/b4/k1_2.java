// Stands in for ExoPlayer's TrackGroup (b4.k1_2): s is the length, v the formats.
package b4;

import com.google.android.exoplayer2.source.TrackGroup;

import x2.r0_2;

public final class k1_2 {
    public final TrackGroup group;
    public final int s;
    public final r0_2[] v;

    public k1_2(TrackGroup group) {
        this.group = group;
        s = group.length;
        v = new r0_2[s];
        for (int i = 0; i < s; i++) {
            v[i] = new r0_2(group.getFormat(i));
        }
    }
}
