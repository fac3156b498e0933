// Stands in for Realm's io.realm.RealmResults: the result list of a query.
package io.realm;

import io.realm.internal.UncheckedRow;

import java.util.List;

public class RealmResults<E> extends u0_2<E> {

    RealmResults(Realm realm, Class<E> clazz, List<UncheckedRow> rows) {
        super(realm, clazz, rows);
    }
}
