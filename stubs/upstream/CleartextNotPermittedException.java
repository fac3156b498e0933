// Stand-in for ExoPlayer's HttpDataSource.CleartextNotPermittedException.
package upstream;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.DataSourceException;

public final class CleartextNotPermittedException extends DataSourceException {
    public CleartextNotPermittedException() {
        // Takes no cause or DataSpec and extends DataSourceException, unlike ExoPlayer's
        // HttpDataSourceException subclass.
        super("Cleartext HTTP traffic not permitted.", null, PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED);
    }
}
