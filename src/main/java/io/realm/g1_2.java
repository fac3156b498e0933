package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import tv.vivo.player.models.MovieModel;

/** Generated proxy of MovieModel: a stored object whose fields are read from and written to its row. */
public class g1_2 extends MovieModel implements RealmObjectProxy {

    public static final OsObjectSchemaInfo u = new OsObjectSchemaInfo("MovieModel")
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

    private transient ProxyState proxyState;
    private transient f1_2 columnInfo;

    public g1_2() {
        realmGet$proxyState();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (f1_2) proxyState.columnInfo;
        }
        return proxyState;
    }

    private Row row() {
        return realmGet$proxyState().row;
    }

    @Override public int realmGet$num() { return (int) row().getLong(columnInfo.e); }
    @Override public void realmSet$num(int value) { row().setLong(columnInfo.e, value); }
    @Override public String realmGet$name() { return row().getString(columnInfo.f); }
    @Override public void realmSet$name(String value) { row().setString(columnInfo.f, value); }
    @Override public String realmGet$stream_type() { return row().getString(columnInfo.g); }
    @Override public void realmSet$stream_type(String value) { row().setString(columnInfo.g, value); }
    @Override public String realmGet$stream_id() { return row().getString(columnInfo.h); }
    @Override public void realmSet$stream_id(String value) { row().setString(columnInfo.h, value); }
    @Override public String realmGet$stream_icon() { return row().getString(columnInfo.i); }
    @Override public void realmSet$stream_icon(String value) { row().setString(columnInfo.i, value); }
    @Override public String realmGet$extension() { return row().getString(columnInfo.j); }
    @Override public void realmSet$extension(String value) { row().setString(columnInfo.j, value); }
    @Override public String realmGet$type() { return row().getString(columnInfo.k); }
    @Override public void realmSet$type(String value) { row().setString(columnInfo.k, value); }
    @Override public String realmGet$rating() { return row().getString(columnInfo.l); }
    @Override public void realmSet$rating(String value) { row().setString(columnInfo.l, value); }
    @Override public String realmGet$category_id() { return row().getString(columnInfo.m); }
    @Override public void realmSet$category_id(String value) { row().setString(columnInfo.m, value); }
    @Override public String realmGet$custom_sid() { return row().getString(columnInfo.n); }
    @Override public void realmSet$custom_sid(String value) { row().setString(columnInfo.n, value); }
    @Override public String realmGet$added() { return row().getString(columnInfo.o); }
    @Override public void realmSet$added(String value) { row().setString(columnInfo.o, value); }
    @Override public String realmGet$backdrop_url() { return row().getString(columnInfo.p); }
    @Override public void realmSet$backdrop_url(String value) { row().setString(columnInfo.p, value); }
    @Override public int realmGet$progress() { return (int) row().getLong(columnInfo.q); }
    @Override public void realmSet$progress(int value) { row().setLong(columnInfo.q, value); }
    @Override public long realmGet$time() { return row().getLong(columnInfo.r); }
    @Override public void realmSet$time(long value) { row().setLong(columnInfo.r, value); }
    @Override public boolean realmGet$is_locked() { return row().getBoolean(columnInfo.s); }
    @Override public void realmSet$is_locked(boolean value) { row().setBoolean(columnInfo.s, value); }
    @Override public boolean realmGet$is_favorite() { return row().getBoolean(columnInfo.t); }
    @Override public void realmSet$is_favorite(boolean value) { row().setBoolean(columnInfo.t, value); }
    @Override public boolean realmGet$is_recent() { return row().getBoolean(columnInfo.u); }
    @Override public void realmSet$is_recent(boolean value) { row().setBoolean(columnInfo.u, value); }
    @Override public String realmGet$category_name() { return row().getString(columnInfo.v); }
    @Override public void realmSet$category_name(String value) { row().setString(columnInfo.v, value); }
    @Override public String realmGet$url() { return row().getString(columnInfo.w); }
    @Override public void realmSet$url(String value) { row().setString(columnInfo.w, value); }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmObjectProxy && realmGet$proxyState().equals(((RealmObjectProxy) o).realmGet$proxyState());
    }

    @Override
    public int hashCode() {
        return realmGet$proxyState().hashCode();
    }
}
