// Stands in for Realm's io.realm.RealmQuery: filters and sorts the rows of one model class.
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Predicate<UncheckedRow>> filters = new ArrayList<>();
    private Comparator<UncheckedRow> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return where(field, v -> Objects.equals(v, value));
    }

    /** Case-insensitive; an empty text matches every row. */
    public RealmQuery<E> contains(String field, String text) {
        // Realm's two-argument contains matches case-sensitively, while this stub ignores case.
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        return where(field, v -> needle.isEmpty() || v != null && v.toString().toLowerCase(Locale.ROOT).contains(needle));
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        // A field that holds no number just matches no row here, while Realm rejects a query whose
        // value type doesn't match the field with IllegalArgumentException.
        return where(field, v -> v instanceof Number && ((Number) v).longValue() > value);
    }

    /** sortOrder: 1 ascending, 2 descending; nulls first when ascending. */
    public RealmQuery<E> sort(String field, int sortOrder) {
        long column = column(field);
        Comparator<Object> values = Comparator.nullsFirst(RealmQuery::compare);
        Comparator<UncheckedRow> rows = Comparator.comparing(row -> row.getValue(column), values);
        order = sortOrder == 2 ? rows.reversed() : rows;
        return this;
    }

    /** The no-argument call made between sort and findAll; it leaves the query as it is. */
    public RealmQuery<E> h() {
        return this;
    }

    /** A live result, read again after each committed transaction. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<Predicate<UncheckedRow>> given = new ArrayList<>(filters);
        Comparator<UncheckedRow> sort = order;
        return new RealmResults<>(realm, clazz, () -> find(given, sort));
    }

    private List<UncheckedRow> find(List<Predicate<UncheckedRow>> given, Comparator<UncheckedRow> sort) {
        List<UncheckedRow> rows = new ArrayList<>();
        for (UncheckedRow row : table.getRows()) {
            if (given.stream().allMatch(filter -> filter.test(row))) {
                rows.add(row);
            }
        }
        if (sort != null) {
            rows.sort(sort);
        }
        return rows;
    }

    /** The first row found, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /** Strings compare case-insensitively first (A, a, B, b), other values naturally. */
    private static int compare(Object a, Object b) {
        if (a instanceof String) {
            int ignoringCase = ((String) a).compareToIgnoreCase((String) b);
            return ignoringCase != 0 ? ignoringCase : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        long column = column(field);
        filters.add(row -> test.test(row.getValue(column)));
        return this;
    }

    private long column(String field) {
        long column = table.getColumnKey(field);
        if (column < 0) {
            throw new IllegalArgumentException("Illegal Argument: '" + table.getClassName() + "' has no property: '" + field + "'");
        }
        return column;
    }
}
