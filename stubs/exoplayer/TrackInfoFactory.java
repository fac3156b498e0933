// Stands in for DefaultTrackSelector's TrackInfo.Factory: the track infos of one group.
package exoplayer;

import com.google.android.exoplayer2.source.TrackGroup;

import m6.y0_2;

public interface TrackInfoFactory {
    y0_2 e(int rendererIndex, TrackGroup group, int[] formatSupport);
}
