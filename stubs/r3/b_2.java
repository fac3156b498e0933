// Stands in for ExoPlayer's Metadata (r3.b_2): only named by listener signatures.
package r3;

public final class b_2 {
}
