// Stands in for ExoPlayer's FlagSet (w4.i_2): only named by listener signatures.
package w4;

public final class i_2 {
}
