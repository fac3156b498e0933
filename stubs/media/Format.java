// Stand-in for ExoPlayer's Format as AppHelpers reads it: the sample MIME type.
package media;

public final class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
