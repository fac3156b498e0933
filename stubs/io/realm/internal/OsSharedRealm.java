// Stands in for Realm's io.realm.internal.OsSharedRealm: the in-memory store of one path, shared
// by every instance opened on it, with its write lock and the undo log of the open transaction.
package io.realm.internal;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class OsSharedRealm {

    private static final Map<String, OsSharedRealm> stores = new HashMap<>();

    private final Map<String, Table> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final ArrayDeque<Runnable> undo = new ArrayDeque<>();
    /** Counts committed transactions: result lists read their query again when it moves on. */
    private volatile long version;

    public static synchronized OsSharedRealm getInstance(String path) {
        return stores.computeIfAbsent(path, p -> new OsSharedRealm());
    }

    public synchronized void createTable(OsObjectSchemaInfo schemaInfo) {
        tables.computeIfAbsent(schemaInfo.getClassName(), name -> new Table(this, schemaInfo));
    }

    public synchronized Table getTable(String className) {
        Table table = tables.get(className);
        if (table == null) {
            throw new IllegalArgumentException("The class '" + className + "' doesn't exist in this Realm.");
        }
        return table;
    }

    /** True while the calling thread holds this store's write transaction. */
    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /** Waits for another thread's transaction to end, as Realm's write lock does. */
    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write-transaction in this thread.");
        }
        writeLock.lock();
    }

    public void commitTransaction() {
        checkWrite();
        undo.clear();
        version++;
        writeLock.unlock();
    }

    public void cancelTransaction() {
        checkWrite();
        while (!undo.isEmpty()) {
            undo.pop().run();
        }
        writeLock.unlock();
    }

    public long getVersion() {
        return version;
    }

    void checkWrite() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void record(Runnable undoStep) {
        undo.push(undoStep);
    }
}
