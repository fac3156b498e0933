// Stands in for ExoPlayer's Player interface (x2.c2_2): only named in casts, no member is used.
package x2;

public interface c2_2 {
}
