// Stands in for Realm's io.realm.ProxyState: the store, row and column keys behind one proxy.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.Objects;

public final class ProxyState {

    public final BaseRealm realm;
    public final Row row;
    public final ColumnInfo columnInfo;

    /** Takes what the mediator put in the thread's object context just before the proxy was built. */
    public ProxyState(BaseRealm.RealmObjectContext context) {
        this.realm = context.getRealm();
        this.row = context.getRow();
        this.columnInfo = context.getColumnInfo();
    }

    /** Two proxies are equal when they read the same row of the same store. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProxyState) || realm == null || row == null) {
            return this == o;
        }
        ProxyState other = (ProxyState) o;
        return other.realm != null && other.row != null && realm.configuration.canonicalPath.equals(other.realm.configuration.canonicalPath)
                && row.getTable() == other.row.getTable() && row.getObjectKey() == other.row.getObjectKey();
    }

    @Override
    public int hashCode() {
        return realm == null || row == null ? System.identityHashCode(this) : Objects.hash(realm.configuration.canonicalPath, row.getTable().nativeTableRefPtr, row.getObjectKey());
    }
}
