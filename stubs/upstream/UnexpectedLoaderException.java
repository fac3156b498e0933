// Stand-in for ExoPlayer's Loader.UnexpectedLoaderException: a loader failed with an unexpected throwable.
package upstream;

import java.io.IOException;

public final class UnexpectedLoaderException extends IOException {
    public UnexpectedLoaderException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
