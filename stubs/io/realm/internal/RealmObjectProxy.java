// Stands in for Realm's io.realm.internal.RealmObjectProxy: a model object backed by a stored row.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {

    ProxyState realmGet$proxyState();
}
