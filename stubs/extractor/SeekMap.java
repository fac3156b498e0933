// Stand-in for ExoPlayer's SeekMap as AppHelpers names it (type only).
package extractor;

public interface SeekMap {
}
