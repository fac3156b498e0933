// Stands in for ExoPlayer's AnalyticsListener (y2.c_2) under its obfuscated method names, as called
// by the merged library code in MultiTask and DroppedEventWriter.
package y2;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.VideoSize;
import x2.c2_2;

public interface c_2 {
    void A(b_2 eventTime, Metadata metadata);
    void y();
    void t0();
    void m0(b_2 eventTime, Tracks tracks);
    void g(b_2 eventTime, AudioAttributes audioAttributes);
    void r();
    void c();
    void L(b_2 eventTime, PlaybackParameters playbackParameters);
    void w();
    void c0();
    void f0(b_2 eventTime, VideoSize videoSize);
    void r0();
    void k0(c2_2 player, Object events);
    void x(b_2 eventTime, Object value);
}
