// Stands in for ExoPlayer's DefaultAnalyticsCollector: listens to the player and hands its playback
// state, play/pause, video size and error changes on to the AnalyticsListeners added to listeners
// (listeners.add(listener)), such as EventLogger; eventTimes keeps the latest event time of each event.
package exoplayer;

import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AnalyticsCollector implements Player.Listener {
    public final Listeners listeners = new Listeners();
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
    private final Player player;

    public AnalyticsCollector(Player player) {
        this.player = player;
    }

    /** The analytics listeners; add(listener) adds one. */
    public static final class Listeners {
        final CopyOnWriteArraySet<AnalyticsListener> set = new CopyOnWriteArraySet<>();

        public void add(AnalyticsListener listener) {
            set.add(listener);
        }
    }

    private EventTime time(int event) {
        Timeline timeline = player.getCurrentTimeline();
        int index = player.getCurrentMediaItemIndex();
        long position = player.getCurrentPosition();
        // Both media period ids are null here, and one timeline, index and position fill both
        // halves; DefaultAnalyticsCollector resolves the media period from its queue.
        EventTime time = new EventTime(SystemClock.elapsedRealtime(), timeline, index, null, position,
                timeline, index, null, position, player.getTotalBufferedDuration());
        eventTimes.put(event, time);
        return time;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        EventTime time = time(AnalyticsListener.EVENT_PLAYBACK_STATE_CHANGED);
        // Listeners are called directly here; DefaultAnalyticsCollector queues events in a
        // ListenerSet and then calls onEvents, which this stub never does.
        for (AnalyticsListener listener : listeners.set) listener.onPlaybackStateChanged(time, state);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        EventTime time = time(AnalyticsListener.EVENT_IS_PLAYING_CHANGED);
        for (AnalyticsListener listener : listeners.set) listener.onIsPlayingChanged(time, isPlaying);
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        EventTime time = time(AnalyticsListener.EVENT_VIDEO_SIZE_CHANGED);
        for (AnalyticsListener listener : listeners.set) listener.onVideoSizeChanged(time, size);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        EventTime time = time(AnalyticsListener.EVENT_PLAYER_ERROR);
        for (AnalyticsListener listener : listeners.set) listener.onPlayerError(time, error);
    }
}
