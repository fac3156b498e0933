// Stands in for a value type of the Player.Listener callbacks (x2.y1_2): only named by listener
// signatures, no member is used.
package x2;

public final class y1_2 {
}
