// Stands in for Realm's io.realm.RealmConfiguration: the store's path and its schema mediator.
package io.realm;

import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {

    /** Canonical path; instances with equal paths share one store. */
    public final String c;
    /** The schema mediator. */
    public final RealmProxyMediator i;

    RealmConfiguration(String path, RealmProxyMediator mediator) {
        this.c = path;
        this.i = mediator;
    }
}
