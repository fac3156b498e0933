// Stands in for Realm's io.realm.BaseRealm: one open instance of an in-memory store.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    static Context applicationContext;

    /** What the next proxy built on this thread reads: set by the mediator around each construction. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    /** Id of the thread that opened this instance. */
    public final long threadId;
    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;

    BaseRealm(RealmConfiguration configuration) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = OsSharedRealm.getInstance(configuration.canonicalPath);
    }

    /** An instance of the in-memory store is never closed, so it stays valid. */
    public void checkIfValid() {
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        // Nothing happens in checkIfValid here, while Realm throws IllegalStateException when the
        // instance is closed or is used from a thread other than the one that opened it.
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    /** Undoes every change made since beginTransaction. */
    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;

        /**
         * This stub ignores acceptDefaultValue and excludeFields, which Realm's object context
         * keeps and returns from its own getters.
         */
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }
    }
}
