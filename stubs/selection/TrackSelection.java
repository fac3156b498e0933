// Stand-in for ExoPlayer's ExoTrackSelection as AppHelpers names it (type only).
package selection;

public interface TrackSelection {
}
