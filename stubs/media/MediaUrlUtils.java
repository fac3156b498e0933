// Stands in for ExoPlayer's Util (media.MediaUrlUtils): SDK level, content type of a URI and the
// adaptive MIME type of a content type.
package media;

import android.net.Uri;

import com.google.android.exoplayer2.util.Util;

public final class MediaUrlUtils {
    public static final int SDK_INT = Util.SDK_INT;

    public static int inferContentType(Uri uri) {
        return Util.inferContentType(uri);
    }

    public static String getMimeType(int contentType) {
        return Util.getAdaptiveMimeTypeForContentType(contentType);
    }
}
