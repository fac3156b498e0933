// Stand-in for ExoPlayer's DataSourceException: an I/O failure with a reason code (e.g. 2008 position out of range).
package upstream;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
