// Stands in for DefaultTrackSelector's TrackInfo.Factory (s4.n_2): the track infos of one group.
package s4;

import b4.k1_2;

import m6.y0_2;

public interface n_2 {
    y0_2 e(int rendererIndex, k1_2 group, int[] formatSupport);
}
