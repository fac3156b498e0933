/*
 * Maps an episode-details record onto one row of its table, with each getter and setter going
 * directly to a column key taken from the object context bound at construction. Two static paths
 * copy an object into the store. copyOrUpdate builds the row through an object builder and hands
 * back a new proxy, while insert and insertOrUpdate write raw columns and return only the row key.
 * Both paths share the caller's cache, which keeps one source object from producing two rows
 * within a single operation.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import tv.vivo.player.models.EpisodeInfoModel;

/** Generated proxy of EpisodeInfoModel: a stored object whose fields are read from and written to its row. */
public class tv_vivo_player_models_EpisodeInfoModelRealmProxy extends EpisodeInfoModel implements RealmObjectProxy {

    /**
     * Expected columns in order; the one-letter codes line up with the accessors, so bitrate and
     * duration_secs are read as integers and the rest as strings.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("EpisodeInfoModel")
            .add("bitrate", 'I')
            .add("duration", 'S')
            .add("duration_secs", 'I')
            .add("name", 'S')
            .add("rating", 'S')
            .add("releasedate", 'S')
            .add("plot", 'S')
            .add("movie_image", 'S');

    private transient ProxyState proxyState;
    private transient EpisodeInfoModelColumnInfo columnInfo;

    /**
     * Construction binds the proxy to the current object context. copyOrUpdate relies on this by
     * setting the context just before new and clearing it right after.
     */
    public tv_vivo_player_models_EpisodeInfoModelRealmProxy() {
        realmGet$proxyState();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (EpisodeInfoModelColumnInfo) proxyState.columnInfo;
        }
        return proxyState;
    }

    private Row row() {
        return realmGet$proxyState().row;
    }

    /**
     * Integer columns narrow from long to int, so a stored 4294967297 in bitrate or duration_secs
     * reads back as 1.
     */
    @Override public int realmGet$bitrate() { return (int) row().getLong(columnInfo.bitrateColKey); }
    @Override public void realmSet$bitrate(int value) { row().setLong(columnInfo.bitrateColKey, value); }
    @Override public String realmGet$duration() { return row().getString(columnInfo.durationColKey); }
    @Override public void realmSet$duration(String value) { row().setString(columnInfo.durationColKey, value); }
    @Override public int realmGet$duration_secs() { return (int) row().getLong(columnInfo.duration_secsColKey); }
    @Override public void realmSet$duration_secs(int value) { row().setLong(columnInfo.duration_secsColKey, value); }
    @Override public String realmGet$name() { return row().getString(columnInfo.nameColKey); }
    @Override public void realmSet$name(String value) { row().setString(columnInfo.nameColKey, value); }
    @Override public String realmGet$rating() { return row().getString(columnInfo.ratingColKey); }
    @Override public void realmSet$rating(String value) { row().setString(columnInfo.ratingColKey, value); }
    @Override public String realmGet$releasedate() { return row().getString(columnInfo.releasedateColKey); }
    @Override public void realmSet$releasedate(String value) { row().setString(columnInfo.releasedateColKey, value); }
    @Override public String realmGet$plot() { return row().getString(columnInfo.plotColKey); }
    @Override public void realmSet$plot(String value) { row().setString(columnInfo.plotColKey, value); }
    @Override public String realmGet$movie_image() { return row().getString(columnInfo.movie_imageColKey); }
    @Override public void realmSet$movie_image(String value) { row().setString(columnInfo.movie_imageColKey, value); }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmObjectProxy && realmGet$proxyState().equals(((RealmObjectProxy) o).realmGet$proxyState());
    }

    @Override
    public int hashCode() {
        return realmGet$proxyState().hashCode();
    }

    /**
     * Writes a new row for the object (nulls too when asked) and returns its key; an object of
     * this store already is not written again.
     */
    private static long write(Realm realm, EpisodeInfoModel object, HashMap cache, boolean nulls) {
        // Returns the existing row key for an unfrozen proxy stored under the same canonical path,
        // instead of writing a duplicate row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (state.realm != null && state.realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                cache.put(object, state.row.getObjectKey());
                return state.row.getObjectKey();
            }
        }
        Table table = realm.getTable(EpisodeInfoModel.class);
        long ptr = table.nativeTableRefPtr;
        EpisodeInfoModelColumnInfo ci = (EpisodeInfoModelColumnInfo) realm.schema.getColumnInfo(EpisodeInfoModel.class);
        long key = OsObject.createRow(table);
        // Caching the key before the field writes marks the object as handled for the iterator
        // form of insertOrUpdate.
        cache.put(object, key);
        Table.nativeSetLong(ptr, ci.bitrateColKey, key, object.realmGet$bitrate(), false);
        setString(ptr, ci.durationColKey, key, object.realmGet$duration(), nulls);
        Table.nativeSetLong(ptr, ci.duration_secsColKey, key, object.realmGet$duration_secs(), false);
        setString(ptr, ci.nameColKey, key, object.realmGet$name(), nulls);
        setString(ptr, ci.ratingColKey, key, object.realmGet$rating(), nulls);
        setString(ptr, ci.releasedateColKey, key, object.realmGet$releasedate(), nulls);
        setString(ptr, ci.plotColKey, key, object.realmGet$plot(), nulls);
        setString(ptr, ci.movie_imageColKey, key, object.realmGet$movie_image(), nulls);
        return key;
    }

    /**
     * With nulls false, a null string is skipped and the fresh row keeps its initial column value;
     * with nulls true, the column is set to null explicitly.
     */
    private static void setString(long ptr, long column, long key, String value, boolean nulls) {
        if (value != null) {
            Table.nativeSetString(ptr, column, key, value, false);
        } else if (nulls) {
            Table.nativeSetNull(ptr, column, key, false);
        }
    }

    /**
     * An object of this store is returned as it is, one copied before through the same cache
     * gives that copy, any other gets a new row and a proxy over it.
     */
    public static EpisodeInfoModel copyOrUpdate(Realm realm, EpisodeInfoModelColumnInfo columnInfo, EpisodeInfoModel object, HashMap cache, Set flags) {
        // Only a managed, unfrozen object is checked against this store. One owned by another
        // thread is rejected outright, and one on the same canonical path needs no copy. A managed
        // object from another path on the same thread goes on to be copied like a plain one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        // A hit returns the proxy made earlier in the same operation, so an object reached twice
        // yields one row.
        Object cached = cache.get(object);
        if (cached != null) {
            return (EpisodeInfoModel) cached;
        }
        // The caller's flags are passed to the builder unchanged and govern how it creates the
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(EpisodeInfoModel.class), flags);
        builder.addInteger(columnInfo.bitrateColKey, object.realmGet$bitrate());
        builder.addString(columnInfo.durationColKey, object.realmGet$duration());
        builder.addInteger(columnInfo.duration_secsColKey, object.realmGet$duration_secs());
        builder.addString(columnInfo.nameColKey, object.realmGet$name());
        builder.addString(columnInfo.ratingColKey, object.realmGet$rating());
        builder.addString(columnInfo.releasedateColKey, object.realmGet$releasedate());
        builder.addString(columnInfo.plotColKey, object.realmGet$plot());
        builder.addString(columnInfo.movie_imageColKey, object.realmGet$movie_image());
        UncheckedRow row = builder.createNewObject();
        // The context must be set before the proxy is constructed, because the constructor reads
        // it to bind the new row and its column keys. It is cleared afterwards so a later
        // constructor on this thread does not pick up this row.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, columnInfo, false, Collections.emptyList());
        tv_vivo_player_models_EpisodeInfoModelRealmProxy proxy = new tv_vivo_player_models_EpisodeInfoModelRealmProxy();
        context.clear();
        // The cache maps the source object to the new proxy, which is what the lookup above
        // returns on a repeat.
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes with nulls false, so null strings in the source are skipped rather than stored as
     * null.
     */
    public static long insert(Realm realm, EpisodeInfoModel object, HashMap cache) {
        return write(realm, object, cache, false);
    }

    /**
     * Writes with nulls true, so every null string becomes an explicit null in the new row.
     */
    public static long insertOrUpdate(Realm realm, EpisodeInfoModel object, HashMap cache) {
        return write(realm, object, cache, true);
    }

    /** Writes the rest of a list, nulls too; objects already in the cache are skipped. */
    public static void insertOrUpdate(Realm realm, Iterator objects, HashMap cache) {
        // Each element must be an EpisodeInfoModel or the cast fails; an empty iterator writes
        // nothing.
        while (objects.hasNext()) {
            Object object = objects.next();
            if (!cache.containsKey(object)) {
                write(realm, (EpisodeInfoModel) object, cache, true);
            }
        }
    }
}
