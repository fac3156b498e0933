// Stands in for ExoPlayer's PlaybackParameters (x2.w1_2): only named by listener signatures, no member is used.
package x2;

public final class w1_2 {
}
