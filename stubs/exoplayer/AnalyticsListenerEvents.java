// Stand-in for ExoPlayer's AnalyticsListener.Events (flags, event times), beside the AnalyticsCollector
// stand-in. Nothing reads it; it keeps what it is given.
package exoplayer;

import android.util.SparseArray;

public final class AnalyticsListenerEvents {

    public final Object flags;
    public final SparseArray eventTimes;

    public AnalyticsListenerEvents(Object flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
