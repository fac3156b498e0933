// Stand-in for ExoPlayer's BaseTrackSelection as AppHelpers names it: holds the real selection.
package selection;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public abstract class BaseTrackSelection implements TrackSelection {
    public final ExoTrackSelection selection;

    protected BaseTrackSelection(ExoTrackSelection selection) {
        this.selection = selection;
    }
}
