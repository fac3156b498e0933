// Stands in for ExoPlayer's Format (x2.r0_2): u language, I width, J height, c() pixel count.
package x2;

import com.google.android.exoplayer2.Format;

public final class r0_2 {
    public final Format format;
    public final String u;
    public final int I;
    public final int J;

    public r0_2(Format format) {
        this.format = format;
        u = format.language;
        I = format.width;
        J = format.height;
    }

    public int c() {
        return format.getPixelCount();
    }
}
