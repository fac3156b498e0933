// Stands in for ExoPlayer's ListenerSet.Event (w4.k_2): invoke(listener) delivers one event.
package w4;

public interface k_2 {
    void invoke(Object listener);
}
