// Stands in for Realm's io.realm.internal.OsObjectSchemaInfo: a class name and its ordered
// columns, each typed I integer, F float, B boolean, S string or L link.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public final class OsObjectSchemaInfo {

    private final String className;
    private final List<String> names = new ArrayList<>();
    private final StringBuilder types = new StringBuilder();

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public OsObjectSchemaInfo add(String name, char type) {
        names.add(name);
        types.append(type);
        return this;
    }

    public String getClassName() {
        return className;
    }

    /** The column's key, or -1 when the class has no such column. */
    public long getColumnKey(String name) {
        return names.indexOf(name);
    }

    /** A new row's values: 0, 0f and false for numbers and flags, null for strings and links. */
    Object[] defaults() {
        Object[] values = new Object[names.size()];
        for (int i = 0; i < values.length; i++) {
            char type = types.charAt(i);
            values[i] = type == 'I' ? (Object) 0L : type == 'F' ? (Object) 0f : type == 'B' ? (Object) false : null;
        }
        return values;
    }
}
