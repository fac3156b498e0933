// Stand-in for ExoPlayer's Id3Decoder under the name AppHelpers uses; the real decoder does the work.
package id3;

public final class Id3Decoder extends common.MetadataDecoder {
    public Id3Decoder(com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate framePredicate) {
        super(new com.google.android.exoplayer2.metadata.id3.Id3Decoder(framePredicate));
    }
}
