// Stands in for Realm's io.realm.internal.objectstore.OsObjectBuilder: collects a new object's
// column values and creates its row in one step.
package io.realm.internal.objectstore;

import io.realm.internal.OsObject;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class OsObjectBuilder {

    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * The flags set is ignored, while Realm's builder applies its import flags when creating the
     * object.
     */
    public OsObjectBuilder(Table table, Set flags) {
        this.table = table;
    }

    public void addInteger(long columnKey, Number value) {
        values.put(columnKey, value == null ? null : value.longValue());
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void addFloat(long columnKey, Float value) {
        values.put(columnKey, value);
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value);
    }

    public UncheckedRow createNewObject() {
        UncheckedRow row = table.getUncheckedRow(OsObject.createRow(table));
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Long) {
                row.setLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                row.setFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Boolean) {
                row.setBoolean(entry.getKey(), (Boolean) value);
            } else {
                row.setString(entry.getKey(), (String) value);
            }
        }
        return row;
    }
}
