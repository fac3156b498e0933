// Stands in for ExoPlayer's MappedTrackInfo: rendererTrackGroups holds the track groups of each
// renderer. The stand-in player has one renderer per track type, so it is indexed by C.TRACK_TYPE_* (1 audio, 2
// video, 3 text).
package exoplayer;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class StandInMappedTrackInfo {
    public final TrackGroupArray[] rendererTrackGroups;

    public StandInMappedTrackInfo(TrackGroupArray[] rendererTrackGroups) {
        this.rendererTrackGroups = rendererTrackGroups;
    }
}
