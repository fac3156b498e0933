// Stands in for Realm's io.realm.ProxyState: the store, row and column keys behind one proxy.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.Objects;

public final class ProxyState {

    public final BaseRealm e;
    public final Row c;
    public final ColumnInfo columnInfo;

    /** Takes what the mediator put in the thread's object context just before the proxy was built. */
    public ProxyState(BaseRealm.RealmObjectContext context) {
        this.e = context.getRealm();
        this.c = context.getRow();
        this.columnInfo = context.getColumnInfo();
    }

    /** Two proxies are equal when they read the same row of the same store. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProxyState) || e == null || c == null) {
            return this == o;
        }
        ProxyState other = (ProxyState) o;
        return other.e != null && other.c != null && e.u.c.equals(other.e.u.c)
                && c.getTable() == other.c.getTable() && c.I() == other.c.I();
    }

    @Override
    public int hashCode() {
        return e == null || c == null ? System.identityHashCode(this) : Objects.hash(e.u.c, c.getTable().s, c.I());
    }
}
