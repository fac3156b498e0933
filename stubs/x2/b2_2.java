// Stands in for ExoPlayer's Player.PositionInfo (x2.b2_2): only named by listener signatures, no member is used.
package x2;

public final class b2_2 {
}
