/*
 * Carries a target, an argument and a long value, and reuses them in four unrelated callbacks,
 * each of which casts the fields to its own types. As a Task continuation it asks the target fetch
 * handler for a fetch with the stored delay and map. As a database function it adds the long to a
 * drop counter kept per log source and reason. As a critical section it records a next call time
 * offset by the long, and as a listener event it reports a rendered first frame. Which callback
 * runs fixes what the fields must hold.
 */
package app.tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public final class DroppedEventWriter implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function, com.google.android.exoplayer2.util.ListenerSet.Event<Object>,
        com.google.android.gms.tasks.Continuation {
    public final Object target;
    public final Object arg;
    public final long delay;

    /**
     * The long comes first here, while the other constructor takes the fetch handler first and a
     * HashMap last.
     */
    public DroppedEventWriter(long delay, Object target, Object arg) {
        this.target = target;
        this.arg = arg;
        this.delay = delay;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        return ((com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.target).fetchIfCacheExpiredAndNotThrottled(this.delay, task, (Map) this.arg);
    }

    @Override
    public Object apply(Object db) {
        String key = (String) this.target;

        com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason dropReason = (com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason) this.arg;

        // The existence check decides between creating the counter row and incrementing it, so a
        // log source and reason pair seen before is updated rather than inserted again.
        boolean eventsDroppedCounterExist = (Boolean) com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.tryWithCursor(((SQLiteDatabase) db).rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{key, Integer.toString(dropReason.number)}), new com.google.android.datatransport.runtime.scheduling.persistence.CursorHasRows(7));
        long j = this.delay;
        int dropReasonCode = dropReason.number;
        SQLiteDatabase database = (SQLiteDatabase) db;
        if (!eventsDroppedCounterExist) {
            ContentValues cv = new ContentValues();
            cv.put("log_source", key);
            cv.put("reason", Integer.valueOf(dropReasonCode));
            // A new row starts at the full count passed in, not at one: a first report of 3 drops
            // stores 3.
            cv.put("events_dropped_count", Long.valueOf(j));
            database.insert("log_event_dropped", null, cv);
            return null;
        }

        // The count is concatenated into the SQL as a number, while the key and reason stay bound
        // parameters; a stored 5 with a count of 3 becomes 8.
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + j + " WHERE log_source = ? AND reason = ?", new String[]{key, Integer.toString(dropReasonCode)});
        return null;
    }

    @Override
    public Object execute() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader transportContext = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) this.target;
        com.google.android.datatransport.runtime.TransportContext eventBatch = (com.google.android.datatransport.runtime.TransportContext) this.arg;
        // Clock time plus the stored offset: a clock reading of 1000 with an offset of 500 gives
        // 1500, written inside one store transaction below.
        long now = ((com.google.android.datatransport.runtime.time.Clock) transportContext.clock).getTime() + delay;
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) transportContext.eventStore;

        eventStore.inTransaction(new com.google.android.datatransport.runtime.scheduling.persistence.NextCallTimeRecorder(now, eventBatch));
        return null;
    }

    @Override
    public void invoke(Object subscriberView) {
        ((exoplayer.AnalyticsCallbacks) subscriberView).onRenderedFirstFrame((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target, this.arg);
    }

    public DroppedEventWriter(com.google.firebase.remoteconfig.internal.ConfigFetchHandler target, long delay, HashMap arg) {
        this.target = target;
        this.delay = delay;
        this.arg = arg;
    }
}
