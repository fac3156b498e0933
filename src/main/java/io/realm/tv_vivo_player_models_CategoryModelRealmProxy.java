/*
 * Stands in for a CategoryModel that lives in the store: every getter and setter goes to the
 * object's row through the column keys in CategoryModelColumnInfo rather than to Java fields. The
 * proxy state, with its row and column info, is built lazily from BaseRealm.objectContext, and the
 * constructor forces that at creation. The static write path copies a plain object into a new row.
 * insert walks a list, skips objects already in the cache and calls write, which fills in each
 * column and records the new row key. The cache is shared across the batch, so each object is
 * written at most once.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Iterator;

import tv.vivo.player.models.CategoryModel;

/** Generated proxy of CategoryModel: a stored object whose fields are read from and written to its row. */
public class tv_vivo_player_models_CategoryModelRealmProxy extends CategoryModel implements RealmObjectProxy {

    /**
     * This is the layout the stored table must have. Its seven columns have types that line up
     * with how write stores them: setString for id, name and type, a boolean setter for the two
     * flags, and a long setter for the two counts.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("CategoryModel")
            .add("id", 'S')
            .add("name", 'S')
            .add("isHidden", 'B')
            .add("isCustomCategory", 'B')
            .add("items_size", 'I')
            .add("epg_channels", 'I')
            .add("type", 'S');

    private transient ProxyState proxyState;
    private transient CategoryModelColumnInfo columnInfo;

    public tv_vivo_player_models_CategoryModelRealmProxy() {
        // Forcing the state here reads BaseRealm.objectContext while the object is being created
        // and sets columnInfo, which every accessor needs.
        realmGet$proxyState();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // proxyState and columnInfo are set together, so once row() has returned, columnInfo is
        // ready for the accessors.
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (CategoryModelColumnInfo) proxyState.columnInfo;
        }
        return proxyState;
    }

    private Row row() {
        return realmGet$proxyState().row;
    }

    @Override public String realmGet$id() { return row().getString(columnInfo.idColKey); }
    @Override public void realmSet$id(String value) { row().setString(columnInfo.idColKey, value); }
    @Override public String realmGet$name() { return row().getString(columnInfo.nameColKey); }
    @Override public void realmSet$name(String value) { row().setString(columnInfo.nameColKey, value); }
    @Override public boolean realmGet$isHidden() { return row().getBoolean(columnInfo.isHiddenColKey); }
    @Override public void realmSet$isHidden(boolean value) { row().setBoolean(columnInfo.isHiddenColKey, value); }
    @Override public boolean realmGet$isCustomCategory() { return row().getBoolean(columnInfo.isCustomCategoryColKey); }
    @Override public void realmSet$isCustomCategory(boolean value) { row().setBoolean(columnInfo.isCustomCategoryColKey, value); }
    /**
     * Ints are stored as longs: the setter widens, for example 42 to 42L, and the getter casts the
     * value back to int.
     */
    @Override public int realmGet$items_size() { return (int) row().getLong(columnInfo.items_sizeColKey); }
    @Override public void realmSet$items_size(int value) { row().setLong(columnInfo.items_sizeColKey, value); }
    @Override public int realmGet$epg_channels() { return (int) row().getLong(columnInfo.epg_channelsColKey); }
    @Override public void realmSet$epg_channels(int value) { row().setLong(columnInfo.epg_channelsColKey, value); }
    @Override public String realmGet$type() { return row().getString(columnInfo.typeColKey); }
    @Override public void realmSet$type(String value) { row().setString(columnInfo.typeColKey, value); }

    @Override
    public boolean equals(Object o) {
        // Equality follows the proxy state, not the field values, and a plain CategoryModel that
        // is not a proxy is never equal to one.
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
    private static long write(Realm realm, CategoryModel object, HashMap cache, boolean nulls) {
        // A live proxy from a store with the same canonical path already has a row, so its key is
        // cached and returned without writing. Frozen proxies and proxies of other stores are
        // copied as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (state.realm != null && state.realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                cache.put(object, state.row.getObjectKey());
                return state.row.getObjectKey();
            }
        }
        Table table = realm.getTable(CategoryModel.class);
        long ptr = table.nativeTableRefPtr;
        CategoryModelColumnInfo ci = (CategoryModelColumnInfo) realm.schema.getColumnInfo(CategoryModel.class);
        long key = OsObject.createRow(table);
        // The key is cached before any field is written, so the object maps to its row from the
        // moment that row exists.
        cache.put(object, key);
        // id, name and type go through setString, which skips a null unless nulls is true, while
        // the booleans and counts are always written.
        setString(ptr, ci.idColKey, key, object.realmGet$id(), nulls);
        setString(ptr, ci.nameColKey, key, object.realmGet$name(), nulls);
        Table.nativeSetBoolean(ptr, ci.isHiddenColKey, key, object.realmGet$isHidden(), false);
        Table.nativeSetBoolean(ptr, ci.isCustomCategoryColKey, key, object.realmGet$isCustomCategory(), false);
        Table.nativeSetLong(ptr, ci.items_sizeColKey, key, object.realmGet$items_size(), false);
        Table.nativeSetLong(ptr, ci.epg_channelsColKey, key, object.realmGet$epg_channels(), false);
        setString(ptr, ci.typeColKey, key, object.realmGet$type(), nulls);
        return key;
    }

    private static void setString(long ptr, long column, long key, String value, boolean nulls) {
        if (value != null) {
            Table.nativeSetString(ptr, column, key, value, false);
        } else if (nulls) {
            Table.nativeSetNull(ptr, column, key, false);
        }
    }

    /** Writes the rest of a list, nulls left out; objects already in the cache are skipped. */
    public static void insert(Realm realm, Iterator objects, HashMap cache) {
        while (objects.hasNext()) {
            Object object = objects.next();
            // The check uses the object's equals and hashCode, so an object already written in
            // this batch is skipped. For example, the second a in [a, b, a] is skipped and only
            // two rows are made.
            if (!cache.containsKey(object)) {
                write(realm, (CategoryModel) object, cache, false);
            }
        }
    }
}
