// Stand-in for ExoPlayer's ExtractorInput as AppHelpers names it (type only).
package extractor;

public interface ExtractorInput {
}
