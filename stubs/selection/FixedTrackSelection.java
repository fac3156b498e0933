// Stand-in for ExoPlayer's FixedTrackSelection (arguments in AppHelpers' order); the real selection does the work.
package selection;

import com.google.android.exoplayer2.source.TrackGroup;

public final class FixedTrackSelection extends BaseTrackSelection {
    public FixedTrackSelection(int track, int type, TrackGroup group) {
        super(new com.google.android.exoplayer2.trackselection.FixedTrackSelection(group, track, type));
    }
}
