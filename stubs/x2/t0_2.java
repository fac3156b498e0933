// Stands in for ExoPlayer's MediaItem.Builder (x2.t0_2): b uri, c MIME type, j metadata, a() build.
package x2;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

public final class t0_2 {
    public Uri b;
    public String c;
    public i1_2 j;

    public MediaItem a() {
        return new MediaItem.Builder().setUri(b).setMimeType(c)
                .setMediaMetadata(j == null ? MediaMetadata.EMPTY : j.metadata).build();
    }
}
