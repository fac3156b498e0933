// Stands in for ExoPlayer's DefaultTrackSelector: the real selector holding the parameters
// (setParameters(..) sets them); mappedTrackInfo is the track info the stand-in player publishes once an item is loaded.
package exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class StandInTrackSelector extends DefaultTrackSelector {
    public StandInMappedTrackInfo mappedTrackInfo;

    public StandInTrackSelector(Context context) {
        super(context);
    }

    public void setParameters(TrackSelectorParameters parameters) {
        setParameters(parameters.parameters);
    }
}
