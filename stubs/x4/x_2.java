// Stands in for ExoPlayer's VideoSize (x4.x_2): s is the width, t the height in pixels.
package x4;

import com.google.android.exoplayer2.video.VideoSize;

public final class x_2 {
    public final int s;
    public final int t;

    public x_2(VideoSize size) {
        s = size.width;
        t = size.height;
    }
}
