// Stands in for Realm's io.realm.internal.UncheckedRow: a row of an in-memory table.
package io.realm.internal;

public final class UncheckedRow implements Row {

    private final Table table;
    private final long key;
    /**
     * Column keys index this array directly, so every read and write casts the key to int; Realm's
     * own column keys encode more than a position.
     */
    private final Object[] values;

    UncheckedRow(Table table, long key, Object[] values) {
        this.table = table;
        this.key = key;
        this.values = values;
    }

    @Override
    public long getObjectKey() {
        return key;
    }

    @Override
    public Table getTable() {
        return table;
    }

    public Object getValue(long columnKey) {
        return values[(int) columnKey];
    }

    @Override
    public long getLong(long columnKey) {
        Object value = values[(int) columnKey];
        return value == null ? 0L : ((Number) value).longValue();
    }

    @Override
    public float getFloat(long columnKey) {
        Object value = values[(int) columnKey];
        return value == null ? 0f : ((Number) value).floatValue();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        return Boolean.TRUE.equals(values[(int) columnKey]);
    }

    @Override
    public String getString(long columnKey) {
        return (String) values[(int) columnKey];
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return values[(int) columnKey] == null;
    }

    @Override
    public long getLink(long columnKey) {
        return isNullLink(columnKey) ? -1L : (Long) values[(int) columnKey];
    }

    @Override
    public void setLong(long columnKey, long value) {
        table.write(values, columnKey, value);
    }

    @Override
    public void setFloat(long columnKey, float value) {
        table.write(values, columnKey, value);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        table.write(values, columnKey, value);
    }

    @Override
    public void setString(long columnKey, String value) {
        table.write(values, columnKey, value);
    }

    @Override
    public void setLink(long columnKey, long value) {
        table.write(values, columnKey, value);
    }

    @Override
    public void nullifyLink(long columnKey) {
        table.write(values, columnKey, null);
    }
}
