// Stand-in for ExoPlayer's ExoTrackSelection.Factory as AppHelpers names it (marker; AppHelpers defines the members).
package selection;

public interface TrackSelectionFactory {
}
