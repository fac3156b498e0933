/*
 * Maps a movie record onto one row of its table: every field has a getter and setter that go
 * straight to a column key, so values live only in the row. The proxy binds on construction to the
 * current object context, which also supplies the column keys, so that context must be in place
 * before the proxy is created. Equality and hashing defer to the binding rather than to field
 * values.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import tv.vivo.player.models.MovieModel;

/** Generated proxy of MovieModel: a stored object whose fields are read from and written to its row. */
public class tv_vivo_player_models_MovieModelRealmProxy extends MovieModel implements RealmObjectProxy {

    /**
     * Expected columns in order. The codes match the accessors: num, progress and time are read
     * with getLong, is_locked, is_favorite and is_recent with getBoolean, and the rest with
     * getString.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("MovieModel")
            .add("num", 'I')
            .add("name", 'S')
            .add("stream_type", 'S')
            .add("stream_id", 'S')
            .add("stream_icon", 'S')
            .add("extension", 'S')
            .add("type", 'S')
            .add("rating", 'S')
            .add("category_id", 'S')
            .add("custom_sid", 'S')
            .add("added", 'S')
            .add("backdrop_url", 'S')
            .add("progress", 'I')
            .add("time", 'I')
            .add("is_locked", 'B')
            .add("is_favorite", 'B')
            .add("is_recent", 'B')
            .add("category_name", 'S')
            .add("url", 'S');

    /**
     * Binding to the row and its store, built once from the object context; transient, so Java
     * serialization skips it.
     */
    private transient ProxyState proxyState;
    /**
     * Column keys read alongside proxyState. Accessors assume they are set, which the constructor
     * ensures by building proxyState at once.
     */
    private transient MovieModelColumnInfo columnInfo;

    public tv_vivo_player_models_MovieModelRealmProxy() {
        realmGet$proxyState();
    }

    /**
     * Creates the binding only while the field is still null, so the context is read once and
     * later calls return the same state.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (MovieModelColumnInfo) proxyState.columnInfo;
        }
        return proxyState;
    }

    private Row row() {
        return realmGet$proxyState().row;
    }

    /**
     * num and progress are narrowed from long to int on read, so a stored 4294967297 returns 1.
     */
    @Override public int realmGet$num() { return (int) row().getLong(columnInfo.numColKey); }
    @Override public void realmSet$num(int value) { row().setLong(columnInfo.numColKey, value); }
    @Override public String realmGet$name() { return row().getString(columnInfo.nameColKey); }
    @Override public void realmSet$name(String value) { row().setString(columnInfo.nameColKey, value); }
    @Override public String realmGet$stream_type() { return row().getString(columnInfo.stream_typeColKey); }
    @Override public void realmSet$stream_type(String value) { row().setString(columnInfo.stream_typeColKey, value); }
    @Override public String realmGet$stream_id() { return row().getString(columnInfo.stream_idColKey); }
    @Override public void realmSet$stream_id(String value) { row().setString(columnInfo.stream_idColKey, value); }
    @Override public String realmGet$stream_icon() { return row().getString(columnInfo.stream_iconColKey); }
    @Override public void realmSet$stream_icon(String value) { row().setString(columnInfo.stream_iconColKey, value); }
    @Override public String realmGet$extension() { return row().getString(columnInfo.extensionColKey); }
    @Override public void realmSet$extension(String value) { row().setString(columnInfo.extensionColKey, value); }
    @Override public String realmGet$type() { return row().getString(columnInfo.typeColKey); }
    @Override public void realmSet$type(String value) { row().setString(columnInfo.typeColKey, value); }
    @Override public String realmGet$rating() { return row().getString(columnInfo.ratingColKey); }
    @Override public void realmSet$rating(String value) { row().setString(columnInfo.ratingColKey, value); }
    @Override public String realmGet$category_id() { return row().getString(columnInfo.category_idColKey); }
    @Override public void realmSet$category_id(String value) { row().setString(columnInfo.category_idColKey, value); }
    @Override public String realmGet$custom_sid() { return row().getString(columnInfo.custom_sidColKey); }
    @Override public void realmSet$custom_sid(String value) { row().setString(columnInfo.custom_sidColKey, value); }
    @Override public String realmGet$added() { return row().getString(columnInfo.addedColKey); }
    @Override public void realmSet$added(String value) { row().setString(columnInfo.addedColKey, value); }
    @Override public String realmGet$backdrop_url() { return row().getString(columnInfo.backdrop_urlColKey); }
    @Override public void realmSet$backdrop_url(String value) { row().setString(columnInfo.backdrop_urlColKey, value); }
    @Override public int realmGet$progress() { return (int) row().getLong(columnInfo.progressColKey); }
    @Override public void realmSet$progress(int value) { row().setLong(columnInfo.progressColKey, value); }
    /**
     * time is the one long field: it is neither narrowed on read nor widened on write, so its full
     * 64-bit range round-trips.
     */
    @Override public long realmGet$time() { return row().getLong(columnInfo.timeColKey); }
    @Override public void realmSet$time(long value) { row().setLong(columnInfo.timeColKey, value); }
    @Override public boolean realmGet$is_locked() { return row().getBoolean(columnInfo.is_lockedColKey); }
    @Override public void realmSet$is_locked(boolean value) { row().setBoolean(columnInfo.is_lockedColKey, value); }
    @Override public boolean realmGet$is_favorite() { return row().getBoolean(columnInfo.is_favoriteColKey); }
    @Override public void realmSet$is_favorite(boolean value) { row().setBoolean(columnInfo.is_favoriteColKey, value); }
    @Override public boolean realmGet$is_recent() { return row().getBoolean(columnInfo.is_recentColKey); }
    @Override public void realmSet$is_recent(boolean value) { row().setBoolean(columnInfo.is_recentColKey, value); }
    @Override public String realmGet$category_name() { return row().getString(columnInfo.category_nameColKey); }
    @Override public void realmSet$category_name(String value) { row().setString(columnInfo.category_nameColKey, value); }
    @Override public String realmGet$url() { return row().getString(columnInfo.urlColKey); }
    @Override public void realmSet$url(String value) { row().setString(columnInfo.urlColKey, value); }

    /**
     * A non-proxy argument, even a plain movie with identical fields, is never equal; two proxies
     * compare by their bindings.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RealmObjectProxy && realmGet$proxyState().equals(((RealmObjectProxy) o).realmGet$proxyState());
    }

    /**
     * Consistent with equals, because both use only the binding.
     */
    @Override
    public int hashCode() {
        return realmGet$proxyState().hashCode();
    }
}
