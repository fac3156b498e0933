// Stand-in for ExoPlayer's SpliceInfoDecoder under the name AppHelpers uses; the real decoder does the work.
package scte35;

public final class SpliceInfoDecoder extends common.MetadataDecoder {
    public SpliceInfoDecoder() {
        super(new com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder());
    }
}
