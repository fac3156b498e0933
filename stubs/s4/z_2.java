// Stands in for ExoPlayer's TrackSelectionParameters (s4.z_2): only named by listener signatures.
package s4;

public final class z_2 {
}
