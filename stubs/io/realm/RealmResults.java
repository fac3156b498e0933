// Stands in for Realm's io.realm.RealmResults: the result list of a query.
package io.realm;

import io.realm.internal.UncheckedRow;

import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<UncheckedRow>> query) {
        super(realm, clazz, query);
    }
}
