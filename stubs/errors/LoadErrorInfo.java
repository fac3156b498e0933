// Stand-in for ExoPlayer's LoadErrorHandlingPolicy.LoadErrorInfo: the load failure and how many times it happened.
package errors;

import java.io.IOException;

public final class LoadErrorInfo {
    public final IOException exception;
    public final int errorCount;

    public LoadErrorInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
