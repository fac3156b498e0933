// Stand-in for ExoPlayer's SeekMap.Unseekable under the name AppHelpers uses; it is the real class.
package extractor;

public final class UnseekableSeekMap extends com.google.android.exoplayer2.extractor.SeekMap.Unseekable implements SeekMap {
    public UnseekableSeekMap(long durationUs) {
        super(durationUs);
    }
}
