// Stands in for ExoPlayer's Player.Commands (x2.z1_2): only named by listener signatures, no member is used.
package x2;

public final class z1_2 {
}
