// Stand-in for datatransport's SQLiteEventStore on a real SQLite database.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

public final class SQLiteEventStore {
    private final SQLiteDatabase db;

    public SQLiteEventStore(Context context) {
        db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("com.google.android.datatransport.events"), null);
        // Only the columns this program uses are created, here in the constructor; datatransport's
        // SchemaManager, a SQLiteOpenHelper, builds a versioned schema with more tables and
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, UNIQUE (backend_name, priority))");
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /** The ids as "(1,2,3)". */
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            sb.append(Long.parseLong(String.valueOf(it.next())));
            if (it.hasNext()) sb.append(',');
        }
        return sb.append(')').toString();
    }

    public void recordLogEventDropped(long eventsDropped, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        inTransaction(new app.tasks.DroppedEventWriter(eventsDropped, logSource, reason));
    }

    public Object inTransaction(Function function) {
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Work done with the database or a cursor. */
    public interface Function {
        Object apply(Object input);
    }
}
