// Stands in for Realm's RealmSchema (obfuscated io.realm.v0_2): the column keys of each model class.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.util.HashMap;
import java.util.Map;

public final class v0_2 {

    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class, ColumnInfo> columnInfos = new HashMap<>();

    v0_2(RealmProxyMediator mediator) {
        this.mediator = mediator;
        this.schemaInfo = new OsSchemaInfo(mediator.d().values());
    }

    /** getColumnInfo */
    public synchronized ColumnInfo a(Class clazz) {
        return columnInfos.computeIfAbsent(clazz, c -> mediator.b(c, schemaInfo));
    }
}
