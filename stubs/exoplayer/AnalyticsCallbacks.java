// Stands in for ExoPlayer's AnalyticsListener under one-letter method names, as called by the
// library code merged into MultiTask and DroppedEventWriter.
package exoplayer;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.VideoSize;

public interface AnalyticsCallbacks {
    void A(EventTime eventTime, Metadata metadata);
    void y();
    void t0();
    void m0(EventTime eventTime, Tracks tracks);
    void g(EventTime eventTime, AudioAttributes audioAttributes);
    void r();
    void c();
    void L(EventTime eventTime, PlaybackParameters playbackParameters);
    void w();
    void c0();
    void f0(EventTime eventTime, VideoSize videoSize);
    void r0();
    void k0(Player player, Object events);
    void x(EventTime eventTime, Object value);
}
