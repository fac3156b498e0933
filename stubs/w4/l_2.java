// Stands in for ExoPlayer's ListenerSet.IterationFinishedEvent (w4.l_2).
package w4;

public interface l_2 {
    void h(Object listener, i_2 flags);
}
