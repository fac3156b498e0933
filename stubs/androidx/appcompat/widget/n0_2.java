// Stands in for ExoPlayer's AnalyticsListener.Events (flags, event times), filed under
// androidx.appcompat.widget.n0_2 by R8. Nothing reads it; it keeps what it is given.
package androidx.appcompat.widget;

import android.util.SparseArray;

public final class n0_2 {

    public final Object flags;
    public final SparseArray eventTimes;

    public n0_2(Object flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
