// Stands in for Realm's OrderedRealmCollectionImpl:
// the rows a query finds, each read as the proxy of its model; live as Realm's results are, it
// runs its query again when a transaction has been committed since it last ran.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Supplier;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<UncheckedRow>> query;
    private long version = -1;
    private List<UncheckedRow> rows;
    private Object[] objects;

    OrderedRealmCollectionImpl(Realm realm, Class<E> clazz, Supplier<List<UncheckedRow>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        refresh();
    }

    private void refresh() {
        // Any commit on the shared store, from any thread, makes the next read run the query
        // again; Realm moves a result list forward only when its own instance advances to a newer
        // version.
        if (version != realm.sharedRealm.getVersion()) {
            version = realm.sharedRealm.getVersion();
            rows = query.get();
            objects = new Object[rows.size()];
        }
    }

    @Override
    public E get(int index) {
        refresh();
        if (objects[index] == null) {
            objects[index] = realm.get(clazz, rows.get(index));
        }
        return (E) objects[index];
    }

    @Override
    public int size() {
        refresh();
        return rows.size();
    }

    /** Walks the results as they were when it was made. */
    public static class RealmCollectionIterator<E> extends OsResults.Iterator<E> {

        public RealmCollectionIterator(OrderedRealmCollectionImpl<E> results) {
            super(results);
        }
    }
}
