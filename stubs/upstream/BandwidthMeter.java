// Stand-in for ExoPlayer's BandwidthMeter under the name AppHelpers uses; it is the real interface.
package upstream;

public interface BandwidthMeter extends com.google.android.exoplayer2.upstream.BandwidthMeter {
}
