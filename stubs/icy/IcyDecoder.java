// Stand-in for ExoPlayer's IcyDecoder under the name AppHelpers uses; the real decoder does the work.
package icy;

public final class IcyDecoder extends common.MetadataDecoder {
    public IcyDecoder() {
        super(new com.google.android.exoplayer2.metadata.icy.IcyDecoder());
    }
}
