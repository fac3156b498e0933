// Stands in for ExoPlayer's AnalyticsListener, as called by the library code merged into MultiTask
// and DroppedEventWriter. The methods without arguments are callbacks whose arguments are not
// passed, so which they are is not told; they keep one-letter names.
package exoplayer;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.VideoSize;

public interface AnalyticsCallbacks {
    void onMetadata(EventTime eventTime, Metadata metadata);
    void y();
    void t0();
    void onTracksChanged(EventTime eventTime, Tracks tracks);
    void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes);
    void r();
    void c();
    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters);
    void w();
    void c0();
    void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize);
    void r0();
    void onEvents(Player player, Object events);
    void onRenderedFirstFrame(EventTime eventTime, Object output);
}
