// Stands in for a value type of the Player.Listener callbacks: only PlayerListener.p's signature
// names it, which does not tell which type it is; no member is used.
package exoplayer;

public final class PlayerListenerValue {
}
