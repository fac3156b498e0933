// Stand-in for datatransport's recordNextCallTime lambda (obfuscated t2.e_2): upsert of a context's next request time.
package t2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class e_2 implements i_2 {
    private final long nextRequestMs;
    private final n2.j_2 context;

    public e_2(long nextRequestMs, n2.j_2 context) {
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
