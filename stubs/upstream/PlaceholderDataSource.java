// Stand-in for ExoPlayer's PlaceholderDataSource: a source that is never opened.
package upstream;

public final class PlaceholderDataSource implements DataSource {
}
