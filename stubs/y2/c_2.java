// Stands in for ExoPlayer's AnalyticsListener (y2.c_2) under its obfuscated method names, as called
// by the merged library code in MultiTask and DroppedEventWriter.
package y2;

import x2.c2_2;
import x2.u2_2;
import x2.w1_2;

public interface c_2 {
    void A(b_2 eventTime, r3.b_2 metadata);
    void y();
    void t0();
    void m0(b_2 eventTime, u2_2 tracks);
    void g(b_2 eventTime, z2.d_2 audioAttributes);
    void r();
    void c();
    void L(b_2 eventTime, w1_2 playbackParameters);
    void w();
    void c0();
    void f0(b_2 eventTime, x4.x_2 videoSize);
    void r0();
    void k0(c2_2 player, Object events);
    void x(b_2 eventTime, Object value);
}
