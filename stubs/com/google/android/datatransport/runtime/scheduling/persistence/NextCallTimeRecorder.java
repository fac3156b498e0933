// Stand-in for SQLiteEventStore's recordNextCallTime lambda: upsert of a context's next request time.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class NextCallTimeRecorder implements SQLiteEventStore.Function {
    private final long nextRequestMs;
    private final com.google.android.datatransport.runtime.TransportContext context;

    public NextCallTimeRecorder(long nextRequestMs, com.google.android.datatransport.runtime.TransportContext context) {
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    @Override
    public Object apply(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextRequestMs);
        String[] key = {context.backendName, Integer.toString(context.priority)};
        if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", key) < 1) {
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority);
            database.insert("transport_contexts", null, values);
        }
        return null;
    }
}
