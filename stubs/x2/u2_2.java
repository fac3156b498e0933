// Stands in for ExoPlayer's Tracks (x2.u2_2): only named by listener signatures, no member is used.
package x2;

public final class u2_2 {
}
