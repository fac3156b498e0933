// Stands in for Realm's io.realm.internal.OsObject: creates rows.
package io.realm.internal;

public final class OsObject {

    private OsObject() {
    }

    /** A new row with default values; returns its key. */
    public static long createRow(Table table) {
        return table.createRow();
    }
}
