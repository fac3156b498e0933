// Stands in for ExoPlayer's DeviceInfo (x2.q_2): only named by listener signatures, no member is used.
package x2;

public final class q_2 {
}
