// Stands in for ExoPlayer's MediaMetadata.Builder (x2.h1_2): a is the title.
package x2;

public final class h1_2 {
    public CharSequence a;
}
