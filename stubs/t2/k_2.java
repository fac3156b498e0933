// Stand-in for datatransport's SQLiteEventStore (obfuscated t2.k_2) on a real SQLite database.
package t2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

public final class k_2 {
    private final SQLiteDatabase db;

    public k_2(Context context) {
        db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("com.google.android.datatransport.events"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, UNIQUE (backend_name, priority))");
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    /** getDb. */
    public SQLiteDatabase a() {
        return db;
    }

    /** toIdList: "(1,2,3)". */
    public static String G(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            sb.append(Long.parseLong(String.valueOf(it.next())));
            if (it.hasNext()) sb.append(',');
        }
        return sb.append(')').toString();
    }

    /** recordLogEventDropped. */
    public void v(long eventsDropped, q2.c_2 reason, String logSource) {
        r(new app.tasks.DroppedEventWriter(eventsDropped, logSource, reason));
    }

    /** inTransaction. */
    public Object r(i_2 function) {
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** tryWithCursor. */
    public static Object H(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
