// Stands in for DefaultTrackSelector.TextTrackInfo: one text track of a group.
package exoplayer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class TextTrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final TrackSelectorParameters parameters;
    public final int support;
    public final String selectedAudioLanguage;

    /**
     * Only keeps its arguments, where the library's TextTrackInfo also derives eligibility and
     * language scores from them.
     */
    public TextTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, TrackSelectorParameters parameters, int support, String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        this.parameters = parameters;
        this.support = support;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
