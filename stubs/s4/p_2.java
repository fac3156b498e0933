// Stands in for DefaultTrackSelector.VideoTrackInfo (s4.p_2): one video track of a group.
package s4;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class p_2 {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final i_2 parameters;
    public final int support;
    public final int mixedMimeTypeSupport;
    public final boolean isWithinMaxConstraints;

    public p_2(int rendererIndex, TrackGroup group, int trackIndex, i_2 parameters, int support, int mixedMimeTypeSupport, boolean isWithinMaxConstraints) {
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
