// Stand-in for ExoPlayer's HttpDataSource.CleartextNotPermittedException.
package upstream;

public final class CleartextNotPermittedException extends DataSourceException {
    public CleartextNotPermittedException() {
        super("Cleartext HTTP traffic not permitted.", null, 2007);
    }
}
