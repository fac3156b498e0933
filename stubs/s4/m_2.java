// Stands in for DefaultTrackSelector.TextTrackInfo (s4.m_2): one text track of a group.
package s4;

import b4.k1_2;

import x2.r0_2;

public final class m_2 {
    public final int rendererIndex;
    public final k1_2 group;
    public final int trackIndex;
    public final r0_2 format;
    public final i_2 parameters;
    public final int support;
    public final String selectedAudioLanguage;

    public m_2(int rendererIndex, k1_2 group, int trackIndex, i_2 parameters, int support, String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.v[trackIndex];
        this.parameters = parameters;
        this.support = support;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
