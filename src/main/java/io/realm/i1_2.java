package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import tv.vivo.player.models.SeriesModel;

/** Generated proxy of SeriesModel: a stored object whose fields are read from and written to its row. */
public class i1_2 extends SeriesModel implements RealmObjectProxy {

    public static final OsObjectSchemaInfo u = new OsObjectSchemaInfo("SeriesModel")
            .add("num", 'I')
            .add("name", 'S')
            .add("stream_type", 'S')
            .add("series_id", 'S')
            .add("stream_icon", 'S')
            .add("youtube", 'S')
            .add("plot", 'S')
            .add("cast", 'S')
            .add("director", 'S')
            .add("genre", 'S')
            .add("releaseDate", 'S')
            .add("rating", 'S')
            .add("rating_5based", 'F')
            .add("category_id", 'S')
            .add("backdrop_url", 'S')
            .add("last_modified", 'S')
            .add("is_watched", 'B')
            .add("is_favorite", 'B')
            .add("is_recent", 'B')
            .add("category_name", 'S')
            .add("url", 'S');

    private transient ProxyState proxyState;
    private transient h1_2 columnInfo;

    public i1_2() {
        realmGet$proxyState();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (h1_2) proxyState.columnInfo;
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
    @Override public String realmGet$series_id() { return row().getString(columnInfo.h); }
    @Override public void realmSet$series_id(String value) { row().setString(columnInfo.h, value); }
    @Override public String realmGet$stream_icon() { return row().getString(columnInfo.i); }
    @Override public void realmSet$stream_icon(String value) { row().setString(columnInfo.i, value); }
    @Override public String realmGet$youtube() { return row().getString(columnInfo.j); }
    @Override public void realmSet$youtube(String value) { row().setString(columnInfo.j, value); }
    @Override public String realmGet$plot() { return row().getString(columnInfo.k); }
    @Override public void realmSet$plot(String value) { row().setString(columnInfo.k, value); }
    @Override public String realmGet$cast() { return row().getString(columnInfo.l); }
    @Override public void realmSet$cast(String value) { row().setString(columnInfo.l, value); }
    @Override public String realmGet$director() { return row().getString(columnInfo.m); }
    @Override public void realmSet$director(String value) { row().setString(columnInfo.m, value); }
    @Override public String realmGet$genre() { return row().getString(columnInfo.n); }
    @Override public void realmSet$genre(String value) { row().setString(columnInfo.n, value); }
    @Override public String realmGet$releaseDate() { return row().getString(columnInfo.o); }
    @Override public void realmSet$releaseDate(String value) { row().setString(columnInfo.o, value); }
    @Override public String realmGet$rating() { return row().getString(columnInfo.p); }
    @Override public void realmSet$rating(String value) { row().setString(columnInfo.p, value); }
    @Override public float realmGet$rating_5based() { return row().getFloat(columnInfo.q); }
    @Override public void realmSet$rating_5based(float value) { row().setFloat(columnInfo.q, value); }
    @Override public String realmGet$category_id() { return row().getString(columnInfo.r); }
    @Override public void realmSet$category_id(String value) { row().setString(columnInfo.r, value); }
    @Override public String realmGet$backdrop_url() { return row().getString(columnInfo.s); }
    @Override public void realmSet$backdrop_url(String value) { row().setString(columnInfo.s, value); }
    @Override public String realmGet$last_modified() { return row().getString(columnInfo.t); }
    @Override public void realmSet$last_modified(String value) { row().setString(columnInfo.t, value); }
    @Override public boolean realmGet$is_watched() { return row().getBoolean(columnInfo.u); }
    @Override public void realmSet$is_watched(boolean value) { row().setBoolean(columnInfo.u, value); }
    @Override public boolean realmGet$is_favorite() { return row().getBoolean(columnInfo.v); }
    @Override public void realmSet$is_favorite(boolean value) { row().setBoolean(columnInfo.v, value); }
    @Override public boolean realmGet$is_recent() { return row().getBoolean(columnInfo.w); }
    @Override public void realmSet$is_recent(boolean value) { row().setBoolean(columnInfo.w, value); }
    @Override public String realmGet$category_name() { return row().getString(columnInfo.x); }
    @Override public void realmSet$category_name(String value) { row().setString(columnInfo.x, value); }
    @Override public String realmGet$url() { return row().getString(columnInfo.y); }
    @Override public void realmSet$url(String value) { row().setString(columnInfo.y, value); }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmObjectProxy && realmGet$proxyState().equals(((RealmObjectProxy) o).realmGet$proxyState());
    }

    @Override
    public int hashCode() {
        return realmGet$proxyState().hashCode();
    }
}
