// Stands in for Realm's io.realm.internal.Table: the rows of one model class, kept in memory and
// reached through the handle s by the static native* setters the generated code calls.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class Table {

    private static final List<Table> tables = new ArrayList<>();

    /** Handle of this table (its native pointer in Realm). */
    public final long nativeTableRefPtr;
    private final OsSharedRealm sharedRealm;
    private final OsObjectSchemaInfo schemaInfo;
    private final ConcurrentSkipListMap<Long, Object[]> rows = new ConcurrentSkipListMap<>();
    private long nextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schemaInfo) {
        this.sharedRealm = sharedRealm;
        this.schemaInfo = schemaInfo;
        synchronized (tables) {
            nativeTableRefPtr = tables.size();
            tables.add(this);
        }
    }

    public String getClassName() {
        return schemaInfo.getClassName();
    }

    /** The column's key, or -1 when the class has no such column. */
    public long getColumnKey(String columnName) {
        return schemaInfo.getColumnKey(columnName);
    }

    /** The rows in the order they were created. */
    public List<UncheckedRow> getRows() {
        List<UncheckedRow> list = new ArrayList<>(rows.size());
        for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
            list.add(new UncheckedRow(this, entry.getKey(), entry.getValue()));
        }
        return list;
    }

    public UncheckedRow getUncheckedRow(long key) {
        Object[] values = rows.get(key);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return new UncheckedRow(this, key, values);
    }

    public void clear() {
        sharedRealm.checkWrite();
        TreeMap<Long, Object[]> removed = new TreeMap<>(rows);
        sharedRealm.record(() -> rows.putAll(removed));
        rows.clear();
    }

    long createRow() {
        sharedRealm.checkWrite();
        long key;
        synchronized (this) {
            key = nextKey++;
        }
        rows.put(key, schemaInfo.defaults());
        sharedRealm.record(() -> rows.remove(key));
        return key;
    }

    void write(Object[] values, long columnKey, Object value) {
        sharedRealm.checkWrite();
        int column = (int) columnKey;
        Object old = values[column];
        sharedRealm.record(() -> values[column] = old);
        values[column] = value;
    }

    private static void set(long tablePtr, long columnKey, long objectKey, Object value) {
        Table table;
        synchronized (tables) {
            table = tables.get((int) tablePtr);
        }
        Object[] values = table.rows.get(objectKey);
        if (values == null) {
            throw new IllegalArgumentException("No object with key " + objectKey + " in '" + table.getClassName() + "'");
        }
        table.write(values, columnKey, value);
    }

    /**
     * isDefault is ignored in all of these setters, while Realm uses it to mark the written value
     * as a default.
     */
    public static void nativeSetLong(long tablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        set(tablePtr, columnKey, objectKey, value);
    }

    public static void nativeSetString(long tablePtr, long columnKey, long objectKey, String value, boolean isDefault) {
        set(tablePtr, columnKey, objectKey, value);
    }

    public static void nativeSetFloat(long tablePtr, long columnKey, long objectKey, float value, boolean isDefault) {
        set(tablePtr, columnKey, objectKey, value);
    }

    public static void nativeSetBoolean(long tablePtr, long columnKey, long objectKey, boolean value, boolean isDefault) {
        set(tablePtr, columnKey, objectKey, value);
    }

    public static void nativeSetNull(long tablePtr, long columnKey, long objectKey, boolean isDefault) {
        set(tablePtr, columnKey, objectKey, null);
    }

    public static void nativeSetLink(long tablePtr, long columnKey, long objectKey, long targetKey, boolean isDefault) {
        set(tablePtr, columnKey, objectKey, targetKey);
    }

    public static void nativeNullifyLink(long tablePtr, long columnKey, long objectKey) {
        set(tablePtr, columnKey, objectKey, null);
    }
}
