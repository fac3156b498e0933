// Stand-in for ExoPlayer's MetadataDecoderFactory as AppHelpers names it (marker; AppHelpers defines the members).
package metadata;

public interface MetadataDecoderFactory {
}
