// Stand-in for ExoPlayer's MetadataDecoder as AppHelpers names it: hands decoding to the real decoder it wraps.
// checkOffsetAndCount is okio's range check, merged into this class.
package common;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

public abstract class MetadataDecoder implements com.google.android.exoplayer2.metadata.MetadataDecoder {
    private final com.google.android.exoplayer2.metadata.MetadataDecoder decoder;

    protected MetadataDecoder(com.google.android.exoplayer2.metadata.MetadataDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        return decoder.decode(inputBuffer);
    }

    public static void checkOffsetAndCount(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
