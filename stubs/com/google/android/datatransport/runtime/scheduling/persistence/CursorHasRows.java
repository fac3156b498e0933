// Stand-in for SQLiteEventStore's cursor lambda; kind 7: the cursor has rows.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

public final class CursorHasRows implements SQLiteEventStore.Function {
    private final int kind;

    public CursorHasRows(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object cursor) {
        if (kind != 7) throw new IllegalArgumentException("kind " + kind);
        return ((Cursor) cursor).getCount() > 0;
    }
}
