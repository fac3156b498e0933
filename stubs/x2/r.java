// Stands in for ExoPlayer's PlaybackException (x2.r): field s is the error code.
package x2;

import com.google.android.exoplayer2.PlaybackException;

public class r extends PlaybackException {
    public final int s;

    public r(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
        s = errorCode;
    }
}
