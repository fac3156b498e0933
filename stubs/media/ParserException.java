// Stand-in for ExoPlayer's ParserException: media data could not be parsed.
package media;

import java.io.IOException;

public final class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
