// Stand-in for ExoPlayer's HttpDataSource.InvalidResponseCodeException: an HTTP status outside 2xx.
package upstream;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.DataSourceException;

public final class InvalidResponseCodeException extends DataSourceException {
    public final int responseCode;

    /**
     * Keeps only the code; ExoPlayer's also holds message, headers, body and DataSpec.
     */
    public InvalidResponseCodeException(int responseCode) {
        super("Response code: " + responseCode, null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS);
        this.responseCode = responseCode;
    }
}
