// Stands in for DefaultTrackSelector's TrackInfo.Factory: the track infos of one group.
package exoplayer;

import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackInfoFactory {
    TrackInfoList e(int rendererIndex, TrackGroup group, int[] formatSupport);
}
