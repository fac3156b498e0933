// Stands in for Realm's io.realm.internal.RealmProxyMediator: the per-class
// dispatch the generated DefaultRealmModuleMediator implements.
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {

    public abstract RealmModel copyOrUpdate(Realm realm, RealmModel object, HashMap cache, Set flags);

    public abstract ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo);

    public abstract Class getClazzImpl(String className);

    public abstract Map getExpectedObjectSchemaInfoMap();

    public abstract Set getModelClasses();

    public abstract String getSimpleClassNameImpl(Class clazz);

    public abstract void insert(Realm realm, List objects);

    public abstract void insertOrUpdate(Realm realm, List objects);

    public abstract boolean isEmbedded(Class clazz);

    public abstract RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields);

    public abstract boolean transformerApplied();

    protected static RealmException getMissingProxyClassException(Class clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }
}
