// Stands in for ExoPlayer's TrackGroupArray (b4.l1_2): s is the length, b(i) the group at i.
package b4;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class l1_2 {
    public final TrackGroupArray groups;
    public final int s;

    public l1_2(TrackGroupArray groups) {
        this.groups = groups;
        s = groups.length;
    }

    public k1_2 b(int index) {
        return new k1_2(groups.get(index));
    }
}
