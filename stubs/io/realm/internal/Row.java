// Stands in for Realm's io.realm.internal.Row: typed access to one stored object's columns.
package io.realm.internal;

public interface Row {

    long getObjectKey();

    Table getTable();

    long getLong(long columnKey);

    float getFloat(long columnKey);

    boolean getBoolean(long columnKey);

    String getString(long columnKey);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    void setLong(long columnKey, long value);

    void setFloat(long columnKey, float value);

    void setBoolean(long columnKey, boolean value);

    void setString(long columnKey, String value);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);
}
