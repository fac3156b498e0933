/*
 * Maps a channel record onto one row of its table: each field's getter and setter goes straight to
 * the row through a column key, and only the row binding is held in the object. The constructor
 * binds the proxy at once to whatever object context the calling thread has set, and that binding
 * also fixes the column keys every accessor uses. The static write path goes the other way. It
 * copies a plain or foreign channel into a fresh row and records it in a shared cache, so the list
 * insert can skip repeats.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Iterator;

import tv.vivo.player.models.EPGChannel;

/** Generated proxy of EPGChannel: a stored object whose fields are read from and written to its row. */
public class tv_vivo_player_models_EPGChannelRealmProxy extends EPGChannel implements RealmObjectProxy {

    /**
     * Declares the columns this class expects, in order. The one-letter code after each name
     * matches how its accessors read it: num is read with getLong, name with getString and
     * is_locked with getBoolean.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("EPGChannel")
            .add("num", 'I')
            .add("name", 'S')
            .add("stream_type", 'S')
            .add("stream_id", 'S')
            .add("stream_icon", 'S')
            .add("Id", 'S')
            .add("added", 'S')
            .add("category_id", 'S')
            .add("custom_sid", 'S')
            .add("tv_archive", 'S')
            .add("direct_source", 'S')
            .add("tv_archive_duration", 'S')
            .add("url", 'S')
            .add("category_name", 'S')
            .add("is_locked", 'B')
            .add("is_favorite", 'B')
            .add("is_recent", 'B')
            .add("recent_pos", 'I')
            .add("cell", 'I')
            .add("channelID", 'I')
            .add("selected", 'B');

    /**
     * Binding to the row and its store, created once on first need and kept for the proxy's life;
     * transient, so Java serialization skips it.
     */
    private transient ProxyState proxyState;
    /**
     * Column keys for this table, taken from the same context as proxyState and set together with
     * it, so every accessor depends on proxyState having been built first.
     */
    private transient EPGChannelColumnInfo columnInfo;

    /**
     * Construction reads the current thread's object context, so a caller must set that context
     * before calling new and clear it only afterwards.
     */
    public tv_vivo_player_models_EPGChannelRealmProxy() {
        realmGet$proxyState();
    }

    /**
     * Creates the binding only while the field is still null and caches the column keys alongside
     * it; later calls return the same state, so the context is read once per proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (EPGChannelColumnInfo) proxyState.columnInfo;
        }
        return proxyState;
    }

    /**
     * Every accessor goes through here; calling realmGet$proxyState rather than reading the field
     * keeps the lazy binding in force.
     */
    private Row row() {
        return realmGet$proxyState().row;
    }

    /**
     * Integer columns are read as long and narrowed to int, so a stored value outside int range
     * keeps only its low 32 bits: 4294967297 reads back as 1. Setters widen the int to long, so
     * anything written here fits the column.
     */
    @Override public int realmGet$num() { return (int) row().getLong(columnInfo.numColKey); }
    @Override public void realmSet$num(int value) { row().setLong(columnInfo.numColKey, value); }
    /**
     * String and boolean accessors touch only the column named by their key; each call reads or
     * writes the row directly, with no copy held in the object.
     */
    @Override public String realmGet$name() { return row().getString(columnInfo.nameColKey); }
    @Override public void realmSet$name(String value) { row().setString(columnInfo.nameColKey, value); }
    @Override public String realmGet$stream_type() { return row().getString(columnInfo.stream_typeColKey); }
    @Override public void realmSet$stream_type(String value) { row().setString(columnInfo.stream_typeColKey, value); }
    @Override public String realmGet$stream_id() { return row().getString(columnInfo.stream_idColKey); }
    @Override public void realmSet$stream_id(String value) { row().setString(columnInfo.stream_idColKey, value); }
    @Override public String realmGet$stream_icon() { return row().getString(columnInfo.stream_iconColKey); }
    @Override public void realmSet$stream_icon(String value) { row().setString(columnInfo.stream_iconColKey, value); }
    @Override public String realmGet$Id() { return row().getString(columnInfo.IdColKey); }
    @Override public void realmSet$Id(String value) { row().setString(columnInfo.IdColKey, value); }
    @Override public String realmGet$added() { return row().getString(columnInfo.addedColKey); }
    @Override public void realmSet$added(String value) { row().setString(columnInfo.addedColKey, value); }
    @Override public String realmGet$category_id() { return row().getString(columnInfo.category_idColKey); }
    @Override public void realmSet$category_id(String value) { row().setString(columnInfo.category_idColKey, value); }
    @Override public String realmGet$custom_sid() { return row().getString(columnInfo.custom_sidColKey); }
    @Override public void realmSet$custom_sid(String value) { row().setString(columnInfo.custom_sidColKey, value); }
    @Override public String realmGet$tv_archive() { return row().getString(columnInfo.tv_archiveColKey); }
    @Override public void realmSet$tv_archive(String value) { row().setString(columnInfo.tv_archiveColKey, value); }
    @Override public String realmGet$direct_source() { return row().getString(columnInfo.direct_sourceColKey); }
    @Override public void realmSet$direct_source(String value) { row().setString(columnInfo.direct_sourceColKey, value); }
    @Override public String realmGet$tv_archive_duration() { return row().getString(columnInfo.tv_archive_durationColKey); }
    @Override public void realmSet$tv_archive_duration(String value) { row().setString(columnInfo.tv_archive_durationColKey, value); }
    @Override public String realmGet$url() { return row().getString(columnInfo.urlColKey); }
    @Override public void realmSet$url(String value) { row().setString(columnInfo.urlColKey, value); }
    @Override public String realmGet$category_name() { return row().getString(columnInfo.category_nameColKey); }
    @Override public void realmSet$category_name(String value) { row().setString(columnInfo.category_nameColKey, value); }
    @Override public boolean realmGet$is_locked() { return row().getBoolean(columnInfo.is_lockedColKey); }
    @Override public void realmSet$is_locked(boolean value) { row().setBoolean(columnInfo.is_lockedColKey, value); }
    @Override public boolean realmGet$is_favorite() { return row().getBoolean(columnInfo.is_favoriteColKey); }
    @Override public void realmSet$is_favorite(boolean value) { row().setBoolean(columnInfo.is_favoriteColKey, value); }
    @Override public boolean realmGet$is_recent() { return row().getBoolean(columnInfo.is_recentColKey); }
    @Override public void realmSet$is_recent(boolean value) { row().setBoolean(columnInfo.is_recentColKey, value); }
    @Override public int realmGet$recent_pos() { return (int) row().getLong(columnInfo.recent_posColKey); }
    @Override public void realmSet$recent_pos(int value) { row().setLong(columnInfo.recent_posColKey, value); }
    @Override public int realmGet$cell() { return (int) row().getLong(columnInfo.cellColKey); }
    @Override public void realmSet$cell(int value) { row().setLong(columnInfo.cellColKey, value); }
    @Override public int realmGet$channelID() { return (int) row().getLong(columnInfo.channelIDColKey); }
    @Override public void realmSet$channelID(int value) { row().setLong(columnInfo.channelIDColKey, value); }
    @Override public boolean realmGet$selected() { return row().getBoolean(columnInfo.selectedColKey); }
    @Override public void realmSet$selected(boolean value) { row().setBoolean(columnInfo.selectedColKey, value); }

    /**
     * Equality and hashing both delegate to the binding, so they stay consistent with each other.
     * An argument that is not a proxy, even a plain channel with identical fields, is never equal.
     */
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
    private static long write(Realm realm, EPGChannel object, HashMap cache, boolean nulls) {
        // An unfrozen proxy already stored under the same canonical path is reused: its existing
        // key is cached and returned, and no new row is made. Frozen objects and objects from
        // another path fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (state.realm != null && state.realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                cache.put(object, state.row.getObjectKey());
                return state.row.getObjectKey();
            }
        }
        // Column keys come from the target store's schema, not from the source object, because the
        // row being filled belongs to the target table.
        Table table = realm.getTable(EPGChannel.class);
        long ptr = table.nativeTableRefPtr;
        EPGChannelColumnInfo ci = (EPGChannelColumnInfo) realm.schema.getColumnInfo(EPGChannel.class);
        long key = OsObject.createRow(table);
        // The object is cached against the new key before its fields are written, so the list
        // insert treats it as done if it recurs later in the same iteration.
        cache.put(object, key);
        // Integer and boolean fields are written unconditionally, since primitives cannot be null;
        // only string fields go through setString and its null rule.
        Table.nativeSetLong(ptr, ci.numColKey, key, object.realmGet$num(), false);
        setString(ptr, ci.nameColKey, key, object.realmGet$name(), nulls);
        setString(ptr, ci.stream_typeColKey, key, object.realmGet$stream_type(), nulls);
        setString(ptr, ci.stream_idColKey, key, object.realmGet$stream_id(), nulls);
        setString(ptr, ci.stream_iconColKey, key, object.realmGet$stream_icon(), nulls);
        setString(ptr, ci.IdColKey, key, object.realmGet$Id(), nulls);
        setString(ptr, ci.addedColKey, key, object.realmGet$added(), nulls);
        setString(ptr, ci.category_idColKey, key, object.realmGet$category_id(), nulls);
        setString(ptr, ci.custom_sidColKey, key, object.realmGet$custom_sid(), nulls);
        setString(ptr, ci.tv_archiveColKey, key, object.realmGet$tv_archive(), nulls);
        setString(ptr, ci.direct_sourceColKey, key, object.realmGet$direct_source(), nulls);
        setString(ptr, ci.tv_archive_durationColKey, key, object.realmGet$tv_archive_duration(), nulls);
        setString(ptr, ci.urlColKey, key, object.realmGet$url(), nulls);
        setString(ptr, ci.category_nameColKey, key, object.realmGet$category_name(), nulls);
        Table.nativeSetBoolean(ptr, ci.is_lockedColKey, key, object.realmGet$is_locked(), false);
        Table.nativeSetBoolean(ptr, ci.is_favoriteColKey, key, object.realmGet$is_favorite(), false);
        Table.nativeSetBoolean(ptr, ci.is_recentColKey, key, object.realmGet$is_recent(), false);
        Table.nativeSetLong(ptr, ci.recent_posColKey, key, object.realmGet$recent_pos(), false);
        Table.nativeSetLong(ptr, ci.cellColKey, key, object.realmGet$cell(), false);
        Table.nativeSetLong(ptr, ci.channelIDColKey, key, object.realmGet$channelID(), false);
        Table.nativeSetBoolean(ptr, ci.selectedColKey, key, object.realmGet$selected(), false);
        return key;
    }

    /**
     * A non-null string is always written. A null string is written as null only when nulls is
     * true; otherwise the column is left as the new row has it.
     */
    private static void setString(long ptr, long column, long key, String value, boolean nulls) {
        if (value != null) {
            Table.nativeSetString(ptr, column, key, value, false);
        } else if (nulls) {
            Table.nativeSetNull(ptr, column, key, false);
        }
    }

    /** Writes the rest of a list, nulls too; objects already in the cache are skipped. */
    public static void insertOrUpdate(Realm realm, Iterator objects, HashMap cache) {
        // Each element is cast to EPGChannel, so an element of another type fails with
        // ClassCastException, and an empty iterator writes nothing. A channel listed twice gets
        // one row, because write has cached it by the time the second copy comes up.
        while (objects.hasNext()) {
            Object object = objects.next();
            if (!cache.containsKey(object)) {
                write(realm, (EPGChannel) object, cache, true);
            }
        }
    }
}
