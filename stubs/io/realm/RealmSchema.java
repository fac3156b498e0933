// Stands in for Realm's io.realm.RealmSchema: the column keys of each model class.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.util.HashMap;
import java.util.Map;

public final class RealmSchema {

    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(RealmProxyMediator mediator) {
        this.mediator = mediator;
        this.schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
    }

    public synchronized ColumnInfo getColumnInfo(Class clazz) {
        return columnInfos.computeIfAbsent(clazz, c -> mediator.createColumnInfo(c, schemaInfo));
    }
}
