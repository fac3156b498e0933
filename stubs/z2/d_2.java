// Stands in for ExoPlayer's AudioAttributes (z2.d_2): only named by listener signatures.
package z2;

public final class d_2 {
}
