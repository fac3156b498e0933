// Stands in for DefaultTrackSelector.TextTrackInfo (s4.m_2): one text track of a group.
package s4;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class m_2 {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final i_2 parameters;
    public final int support;
    public final String selectedAudioLanguage;

    public m_2(int rendererIndex, TrackGroup group, int trackIndex, i_2 parameters, int support, String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        this.parameters = parameters;
        this.support = support;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
