// Stands in for DefaultTrackSelector.VideoTrackInfo: one video track of a group.
package exoplayer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class VideoTrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final TrackSelectorParameters parameters;
    public final int support;
    public final int mixedMimeTypeSupport;
    public final boolean isWithinMaxConstraints;

    /**
     * Takes isWithinMaxConstraints as given; ExoPlayer's VideoTrackInfo derives it from the format
     * and parameter limits.
     */
    public VideoTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, TrackSelectorParameters parameters, int support, int mixedMimeTypeSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        this.parameters = parameters;
        this.support = support;
        this.mixedMimeTypeSupport = mixedMimeTypeSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
