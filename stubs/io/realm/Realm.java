// Stands in for Realm's io.realm.Realm (native) with an in-memory store of the same behaviour:
// tables per model class, write transactions that commit or roll back, queries over the rows.
package io.realm;

import android.content.Context;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final ThreadLocal<Map<String, Realm>> instances = ThreadLocal.withInitial(HashMap::new);
    private static RealmConfiguration defaultConfiguration;

    /** Schema: column keys per model class. */
    public final RealmSchema schema;

    Realm(RealmConfiguration configuration) {
        super(configuration);
        for (Object info : configuration.schemaMediator.getExpectedObjectSchemaInfoMap().values()) {
            sharedRealm.createTable((OsObjectSchemaInfo) info);
        }
        schema = new RealmSchema(configuration.schemaMediator);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // Realm.init also creates the default configuration, but this stub leaves it unset, so
        // getDefaultInstance throws until setDefaultConfiguration has been called.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /** One instance per thread and path; every instance of a path shares the same store. */
    public static Realm getInstance(RealmConfiguration configuration) {
        return instances.get().computeIfAbsent(configuration.canonicalPath, path -> new Realm(configuration));
    }

    public Table getTable(Class clazz) {
        return sharedRealm.getTable(configuration.schemaMediator.getSimpleClassNameImpl(clazz));
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Runs the work inside a write transaction, rolled back when it throws. */
    public void executeTransaction(Realm.Transaction transaction) {
        // A null transaction fails only when execute is called on it, after the write lock is
        // taken; Realm rejects it first with IllegalArgumentException.
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void insert(List objects) {
        checkWrite(objects);
        configuration.schemaMediator.insert(this, objects);
    }

    public void insertOrUpdate(List objects) {
        checkWrite(objects);
        configuration.schemaMediator.insertOrUpdate(this, objects);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite(object);
        return (E) configuration.schemaMediator.copyOrUpdate(this, object, new HashMap(), Collections.emptySet());
    }

    /** Deletes every object of every model class. */
    public void deleteAll() {
        checkIfValid();
        for (Object clazz : configuration.schemaMediator.getModelClasses()) {
            getTable((Class) clazz).clear();
        }
    }

    /** The proxy that reads and writes the given row of a model class. */
    <E> E get(Class<E> clazz, Row row) {
        return clazz.cast(configuration.schemaMediator.newInstance(clazz, this, row, schema.getColumnInfo(clazz), false, Collections.emptyList()));
    }

    private void checkWrite(Object objects) {
        checkIfValid();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    /** The work of one write transaction. */
    public interface Transaction {

        void execute(Realm realm);
    }
}
