// Stand-in for a datatransport cursor lambda (obfuscated l2.b_2); kind 7: the cursor has rows.
package l2;

import android.database.Cursor;

public final class b_2 implements com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object cursor) {
        if (kind != 7) throw new IllegalArgumentException("kind " + kind);
        return ((Cursor) cursor).getCount() > 0;
    }
}
