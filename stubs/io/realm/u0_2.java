// Stands in for Realm's OrderedRealmCollectionImpl (obfuscated io.realm.u0_2, y size, q get):
// the rows a query found, each read as the proxy of its model.
package io.realm;

import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.List;

public abstract class u0_2<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<UncheckedRow> rows;
    private final Object[] objects;

    u0_2(Realm realm, Class<E> clazz, List<UncheckedRow> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
        this.objects = new Object[rows.size()];
    }

    @Override
    public E get(int index) {
        if (objects[index] == null) {
            objects[index] = realm.get(clazz, rows.get(index));
        }
        return (E) objects[index];
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** size */
    public int y() {
        return size();
    }

    /** get */
    public E q(int index) {
        return get(index);
    }
}
