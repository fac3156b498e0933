// Stands in for DefaultTrackSelector.SelectionOverride (s4.j_2): (group index, type, track indices).
package s4;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class j_2 {
    public final DefaultTrackSelector.SelectionOverride override;

    public j_2(int groupIndex, int type, int[] tracks) {
        override = new DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type);
    }
}
