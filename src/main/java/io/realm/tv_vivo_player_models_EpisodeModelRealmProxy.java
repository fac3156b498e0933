/*
 * Maps an episode record onto one row of its table, reading and writing each field directly
 * through column keys bound at construction from the thread's object context. One field is a link
 * to an episode-details row rather than a value. Its getter resolves the stored key back into a
 * managed object, and its setter accepts only objects already stored under the same path. Equality
 * and hashing both follow the proxy's binding.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.EpisodeInfoModel;

/** Generated proxy of EpisodeModel: a stored object whose fields are read from and written to its row. */
public class tv_vivo_player_models_EpisodeModelRealmProxy extends EpisodeModel implements RealmObjectProxy {

    /**
     * Expected columns. episodeInfoModel is the one link column and is read with getLink; pro is
     * an integer column, is_watched a boolean column, and the rest are strings.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("EpisodeModel")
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
    private transient EpisodeModelColumnInfo columnInfo;

    /**
     * Binds to the object context current at construction, so that context must be set before this
     * proxy is created.
     */
    public tv_vivo_player_models_EpisodeModelRealmProxy() {
        realmGet$proxyState();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (EpisodeModelColumnInfo) proxyState.columnInfo;
        }
        return proxyState;
    }

    private Row row() {
        return realmGet$proxyState().row;
    }

    @Override public String realmGet$stream_id() { return row().getString(columnInfo.stream_idColKey); }
    @Override public void realmSet$stream_id(String value) { row().setString(columnInfo.stream_idColKey, value); }
    @Override public String realmGet$title() { return row().getString(columnInfo.titleColKey); }
    @Override public void realmSet$title(String value) { row().setString(columnInfo.titleColKey, value); }
    @Override public String realmGet$container_extension() { return row().getString(columnInfo.container_extensionColKey); }
    @Override public void realmSet$container_extension(String value) { row().setString(columnInfo.container_extensionColKey, value); }

    /**
     * Returns null when no link is stored. Otherwise it looks up the target row by its key in the
     * details table and asks the store for a managed object over that row. The cast means this
     * proxy's store must be a Realm, or the call fails with ClassCastException.
     */
    @Override
    public EpisodeInfoModel realmGet$episodeInfoModel() {
        Realm realm = (Realm) realmGet$proxyState().realm;
        return row().isNullLink(columnInfo.episodeInfoModelColKey) ? null
                : realm.get(EpisodeInfoModel.class, realm.getTable(EpisodeInfoModel.class).getUncheckedRow(row().getLink(columnInfo.episodeInfoModelColKey)));
    }

    /** Links to a managed object of the same store; null clears the link. */
    @Override
    public void realmSet$episodeInfoModel(EpisodeInfoModel value) {
        // Clearing happens before any check, so null is accepted even though it is not a managed
        // object.
        if (value == null) {
            row().nullifyLink(columnInfo.episodeInfoModelColKey);
            return;
        }
        // A plain unmanaged object, or one stored under a different canonical path, is refused,
        // because only a row key from the same store can be linked.
        if (!(value instanceof RealmObjectProxy) || !realmGet$proxyState().realm.configuration.canonicalPath.equals(((RealmObjectProxy) value).realmGet$proxyState().realm.configuration.canonicalPath)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        row().setLink(columnInfo.episodeInfoModelColKey, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    @Override public String realmGet$seasonId() { return row().getString(columnInfo.seasonIdColKey); }
    @Override public void realmSet$seasonId(String value) { row().setString(columnInfo.seasonIdColKey, value); }
    @Override public String realmGet$season_name() { return row().getString(columnInfo.season_nameColKey); }
    @Override public void realmSet$season_name(String value) { row().setString(columnInfo.season_nameColKey, value); }
    @Override public String realmGet$series_name() { return row().getString(columnInfo.series_nameColKey); }
    @Override public void realmSet$series_name(String value) { row().setString(columnInfo.series_nameColKey, value); }
    @Override public boolean realmGet$is_watched() { return row().getBoolean(columnInfo.is_watchedColKey); }
    @Override public void realmSet$is_watched(boolean value) { row().setBoolean(columnInfo.is_watchedColKey, value); }
    @Override public String realmGet$category_name() { return row().getString(columnInfo.category_nameColKey); }
    @Override public void realmSet$category_name(String value) { row().setString(columnInfo.category_nameColKey, value); }
    @Override public String realmGet$url() { return row().getString(columnInfo.urlColKey); }
    @Override public void realmSet$url(String value) { row().setString(columnInfo.urlColKey, value); }
    @Override public String realmGet$stream_icon() { return row().getString(columnInfo.stream_iconColKey); }
    @Override public void realmSet$stream_icon(String value) { row().setString(columnInfo.stream_iconColKey, value); }
    /**
     * pro is stored as a long and narrowed to int on read, so an out-of-range value such as
     * 4294967297 comes back as 1.
     */
    @Override public int realmGet$pro() { return (int) row().getLong(columnInfo.proColKey); }
    @Override public void realmSet$pro(int value) { row().setLong(columnInfo.proColKey, value); }

    /**
     * Equal only to another proxy whose binding is equal; hashCode uses the same binding, so the
     * two agree.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RealmObjectProxy && realmGet$proxyState().equals(((RealmObjectProxy) o).realmGet$proxyState());
    }

    @Override
    public int hashCode() {
        return realmGet$proxyState().hashCode();
    }
}
