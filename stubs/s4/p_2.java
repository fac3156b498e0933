// Stands in for DefaultTrackSelector.VideoTrackInfo (s4.p_2): one video track of a group.
package s4;

import b4.k1_2;

import x2.r0_2;

public final class p_2 {
    public final int rendererIndex;
    public final k1_2 group;
    public final int trackIndex;
    public final r0_2 format;
    public final i_2 parameters;
    public final int support;
    public final int mixedMimeTypeSupport;
    public final boolean isWithinMaxConstraints;

    public p_2(int rendererIndex, k1_2 group, int trackIndex, i_2 parameters, int support, int mixedMimeTypeSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.v[trackIndex];
        this.parameters = parameters;
        this.support = support;
        this.mixedMimeTypeSupport = mixedMimeTypeSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
