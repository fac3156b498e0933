// Stands in for Realm's RealmCollection iterator (obfuscated io.realm.s_2) over a result list.
package io.realm;

public class s_2<E> extends io.realm.internal.s_2<E> {

    public s_2(OrderedRealmCollectionImpl<E> results) {
        super(results);
    }
}
