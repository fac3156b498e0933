package app.tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * delay is a count of dropped events in apply(), a time offset in execute() and a fetch delay in
 * A().
 */
public final class DroppedEventWriter implements u2.b_2, t2.i_2, w4.k_2,
        q5.a_2 {
    public final Object target;
    public final Object arg;
    public final long delay;

    public DroppedEventWriter(long delay, Object target, Object arg) {
        this.target = target;
        this.arg = arg;
        this.delay = delay;
    }

    @Override
    public Object A(q5.i_2 task) {
        return ((m8.j_2) this.target).b(this.delay, task, (Map) this.arg);
    }

    @Override
    public Object apply(Object db) {
        String key = (String) this.target;

        q2.c_2 dropReason = (q2.c_2) this.arg;

        // Each log source and reason pair has one counter row: the first drop inserts it with
        // count delay, and later drops add to it.
        boolean eventsDroppedCounterExist = (Boolean) t2.k_2.H(((SQLiteDatabase) db).rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{key, Integer.toString(dropReason.s)}), new l2.b_2(7));
        long j = this.delay;
        int dropReasonCode = dropReason.s;
        SQLiteDatabase database = (SQLiteDatabase) db;
        if (!eventsDroppedCounterExist) {
            ContentValues cv = new ContentValues();
            cv.put("log_source", key);
            cv.put("reason", Integer.valueOf(dropReasonCode));
            cv.put("events_dropped_count", Long.valueOf(j));
            database.insert("log_event_dropped", null, cv);
            return null;
        }

        // The increment is written into the SQL text, while the source and reason are bound as
        // parameters.
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + j + " WHERE log_source = ? AND reason = ?", new String[]{key, Integer.toString(dropReasonCode)});
        return null;
    }

    @Override
    public Object execute() {
        m_2 transportContext = (m_2) this.target;
        n2.j_2 eventBatch = (n2.j_2) this.arg;
        // The batch is stored with a timestamp equal to the current clock reading plus delay.
        long now = ((v2.b_2) transportContext.g).a() + delay;
        t2.k_2 eventStore = (t2.k_2) transportContext.c;

        eventStore.r(new t2.e_2(now, eventBatch));
        return null;
    }

    @Override
    public void invoke(Object subscriberView) {
        ((y2.c_2) subscriberView).x((y2.b_2) this.target, this.arg);
    }

    public DroppedEventWriter(m8.j_2 target, long delay, HashMap arg) {
        this.target = target;
        this.delay = delay;
        this.arg = arg;
    }
}
