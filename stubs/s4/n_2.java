// Stands in for DefaultTrackSelector's TrackInfo.Factory (s4.n_2): the track infos of one group.
package s4;

import com.google.android.exoplayer2.source.TrackGroup;

import m6.y0_2;

public interface n_2 {
    y0_2 e(int rendererIndex, TrackGroup group, int[] formatSupport);
}
