// Stand-in for ExoPlayer's ExoTrackSelection.Definition: a track group, the tracks chosen from it, and the selection type.
package selection;

import com.google.android.exoplayer2.source.TrackGroup;

public final class TrackSelectionDefinition {
    public final TrackGroup group;
    public final int[] tracks;
    public final int type;

    public TrackSelectionDefinition(TrackGroup group, int[] tracks, int type) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
    }
}
