// Stands in for ExoPlayer's MediaMetadata (x2.i1_2), built from an x2.h1_2.
package x2;

import com.google.android.exoplayer2.MediaMetadata;

public final class i1_2 {
    public final MediaMetadata metadata;

    public i1_2(h1_2 builder) {
        metadata = new MediaMetadata.Builder().setTitle(builder.a).build();
    }
}
