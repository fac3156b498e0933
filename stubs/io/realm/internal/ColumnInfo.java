// Stands in for Realm's io.realm.internal.ColumnInfo: base of the generated column-key holders.
package io.realm.internal;

public abstract class ColumnInfo {

    /** The key of a column in its class's schema. */
    protected final long addColumnDetails(String fieldName, String columnName, OsObjectSchemaInfo schemaInfo) {
        long key = schemaInfo.getColumnKey(columnName);
        if (key < 0) {
            throw new IllegalStateException("Field '" + fieldName + "' not found in '" + schemaInfo.getClassName() + "'");
        }
        return key;
    }
}
