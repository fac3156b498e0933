// Stands in for Realm's io.realm.internal.RealmProxyMediator (R8 member names): the per-class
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

    /** copyOrUpdate */
    public abstract RealmModel a(Realm realm, RealmModel object, HashMap cache, Set flags);

    /** createColumnInfo */
    public abstract ColumnInfo b(Class clazz, OsSchemaInfo schemaInfo);

    /** getClazzImpl */
    public abstract Class c(String className);

    /** getExpectedObjectSchemaInfoMap */
    public abstract Map d();

    /** getModelClasses */
    public abstract Set f();

    /** getSimpleClassNameImpl */
    public abstract String h(Class clazz);

    /** insert */
    public abstract void i(Realm realm, List objects);

    /** insertOrUpdate */
    public abstract void j(Realm realm, List objects);

    /** isEmbedded */
    public abstract boolean k(Class clazz);

    /** newInstance */
    public abstract RealmModel l(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields);

    /** transformerApplied */
    public abstract boolean m();

    protected static RealmException getMissingProxyClassException(Class clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }
}
