package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.EpisodeInfoModel;

/** Generated proxy of EpisodeModel: a stored object whose fields are read from and written to its row. */
public class e1_2 extends EpisodeModel implements RealmObjectProxy {

    public static final OsObjectSchemaInfo u = new OsObjectSchemaInfo("EpisodeModel")
            .add("stream_id", 'S')
            .add("title", 'S')
            .add("container_extension", 'S')
            .add("episodeInfoModel", 'L')
            .add("seasonId", 'S')
            .add("season_name", 'S')
            .add("series_name", 'S')
            .add("is_watched", 'B')
            .add("category_name", 'S')
            .add("url", 'S')
            .add("stream_icon", 'S')
            .add("pro", 'I');

    private transient ProxyState proxyState;
    private transient d1 columnInfo;

    public e1_2() {
        realmGet$proxyState();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (d1) proxyState.columnInfo;
        }
        return proxyState;
    }

    private Row row() {
        return realmGet$proxyState().row;
    }

    @Override public String realmGet$stream_id() { return row().getString(columnInfo.e); }
    @Override public void realmSet$stream_id(String value) { row().setString(columnInfo.e, value); }
    @Override public String realmGet$title() { return row().getString(columnInfo.f); }
    @Override public void realmSet$title(String value) { row().setString(columnInfo.f, value); }
    @Override public String realmGet$container_extension() { return row().getString(columnInfo.g); }
    @Override public void realmSet$container_extension(String value) { row().setString(columnInfo.g, value); }

    @Override
    public EpisodeInfoModel realmGet$episodeInfoModel() {
        Realm realm = (Realm) realmGet$proxyState().realm;
        return row().isNullLink(columnInfo.h) ? null
                : realm.get(EpisodeInfoModel.class, realm.getTable(EpisodeInfoModel.class).getUncheckedRow(row().getLink(columnInfo.h)));
    }

    /** Links to a managed object of the same store; null clears the link. */
    @Override
    public void realmSet$episodeInfoModel(EpisodeInfoModel value) {
        if (value == null) {
            row().nullifyLink(columnInfo.h);
            return;
        }
        if (!(value instanceof RealmObjectProxy) || !realmGet$proxyState().realm.configuration.canonicalPath.equals(((RealmObjectProxy) value).realmGet$proxyState().realm.configuration.canonicalPath)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        row().setLink(columnInfo.h, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    @Override public String realmGet$seasonId() { return row().getString(columnInfo.i); }
    @Override public void realmSet$seasonId(String value) { row().setString(columnInfo.i, value); }
    @Override public String realmGet$season_name() { return row().getString(columnInfo.j); }
    @Override public void realmSet$season_name(String value) { row().setString(columnInfo.j, value); }
    @Override public String realmGet$series_name() { return row().getString(columnInfo.k); }
    @Override public void realmSet$series_name(String value) { row().setString(columnInfo.k, value); }
    @Override public boolean realmGet$is_watched() { return row().getBoolean(columnInfo.l); }
    @Override public void realmSet$is_watched(boolean value) { row().setBoolean(columnInfo.l, value); }
    @Override public String realmGet$category_name() { return row().getString(columnInfo.m); }
    @Override public void realmSet$category_name(String value) { row().setString(columnInfo.m, value); }
    @Override public String realmGet$url() { return row().getString(columnInfo.n); }
    @Override public void realmSet$url(String value) { row().setString(columnInfo.n, value); }
    @Override public String realmGet$stream_icon() { return row().getString(columnInfo.o); }
    @Override public void realmSet$stream_icon(String value) { row().setString(columnInfo.o, value); }
    @Override public int realmGet$pro() { return (int) row().getLong(columnInfo.p); }
    @Override public void realmSet$pro(int value) { row().setLong(columnInfo.p, value); }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmObjectProxy && realmGet$proxyState().equals(((RealmObjectProxy) o).realmGet$proxyState());
    }

    @Override
    public int hashCode() {
        return realmGet$proxyState().hashCode();
    }
}
