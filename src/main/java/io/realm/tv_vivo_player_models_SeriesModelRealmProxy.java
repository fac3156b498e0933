/*
 * Backs a stored SeriesModel with a database row: each realmGet$/realmSet$ override reads or
 * writes one column of that row instead of a Java field. expectedObjectSchemaInfo lists the
 * twenty-one columns with their type codes, and columnInfo holds the column key each accessor
 * passes to the row. The proxy state is built lazily from the realm's current object context, and
 * the constructor forces that build so columnInfo is set before any accessor runs. Equality and
 * hash code are both delegated to the proxy state.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import tv.vivo.player.models.SeriesModel;

/** Generated proxy of SeriesModel: a stored object whose fields are read from and written to its row. */
public class tv_vivo_player_models_SeriesModelRealmProxy extends SeriesModel implements RealmObjectProxy {

    /**
     * The type codes follow the accessors below: 'I' for the int column num, 'S' for the strings,
     * 'F' for the float rating_5based and 'B' for the three flags. A column added here also needs
     * a key in SeriesModelColumnInfo and a getter and setter pair that pass that key to the row.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("SeriesModel")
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

    /**
     * Excluded from Java serialization; set once by realmGet$proxyState and read by every accessor
     * through row().
     */
    private transient ProxyState proxyState;
    /**
     * Null until realmGet$proxyState has run. Each accessor calls row() before reading its key
     * here, and Java evaluates the receiver before the argument, so the key is always read after
     * the lazy setup.
     */
    private transient SeriesModelColumnInfo columnInfo;

    public tv_vivo_player_models_SeriesModelRealmProxy() {
        // Runs the lazy setup now, so the proxy takes the object context that is current when it
        // is built.
        realmGet$proxyState();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Only the first call builds the state; later calls return the same instance, so
        // columnInfo is cast once.
        if (proxyState == null) {
            proxyState = new ProxyState(BaseRealm.objectContext.get());
            columnInfo = (SeriesModelColumnInfo) proxyState.columnInfo;
        }
        return proxyState;
    }

    /**
     * Shared entry of every accessor: it goes through realmGet$proxyState, so a proxy whose state
     * was not yet built gets it before the row is used.
     */
    private Row row() {
        return realmGet$proxyState().row;
    }

    /**
     * num is stored in a long column and narrowed back to int; a value written by realmSet$num
     * always fits, since it only widens from int, e.g. 7 is stored as 7L and read back as 7.
     */
    @Override public int realmGet$num() { return (int) row().getLong(columnInfo.numColKey); }
    @Override public void realmSet$num(int value) { row().setLong(columnInfo.numColKey, value); }
    @Override public String realmGet$name() { return row().getString(columnInfo.nameColKey); }
    @Override public void realmSet$name(String value) { row().setString(columnInfo.nameColKey, value); }
    @Override public String realmGet$stream_type() { return row().getString(columnInfo.stream_typeColKey); }
    @Override public void realmSet$stream_type(String value) { row().setString(columnInfo.stream_typeColKey, value); }
    @Override public String realmGet$series_id() { return row().getString(columnInfo.series_idColKey); }
    @Override public void realmSet$series_id(String value) { row().setString(columnInfo.series_idColKey, value); }
    @Override public String realmGet$stream_icon() { return row().getString(columnInfo.stream_iconColKey); }
    @Override public void realmSet$stream_icon(String value) { row().setString(columnInfo.stream_iconColKey, value); }
    @Override public String realmGet$youtube() { return row().getString(columnInfo.youtubeColKey); }
    @Override public void realmSet$youtube(String value) { row().setString(columnInfo.youtubeColKey, value); }
    @Override public String realmGet$plot() { return row().getString(columnInfo.plotColKey); }
    @Override public void realmSet$plot(String value) { row().setString(columnInfo.plotColKey, value); }
    @Override public String realmGet$cast() { return row().getString(columnInfo.castColKey); }
    @Override public void realmSet$cast(String value) { row().setString(columnInfo.castColKey, value); }
    @Override public String realmGet$director() { return row().getString(columnInfo.directorColKey); }
    @Override public void realmSet$director(String value) { row().setString(columnInfo.directorColKey, value); }
    @Override public String realmGet$genre() { return row().getString(columnInfo.genreColKey); }
    @Override public void realmSet$genre(String value) { row().setString(columnInfo.genreColKey, value); }
    @Override public String realmGet$releaseDate() { return row().getString(columnInfo.releaseDateColKey); }
    @Override public void realmSet$releaseDate(String value) { row().setString(columnInfo.releaseDateColKey, value); }
    @Override public String realmGet$rating() { return row().getString(columnInfo.ratingColKey); }
    @Override public void realmSet$rating(String value) { row().setString(columnInfo.ratingColKey, value); }
    /**
     * rating_5based is a float column kept apart from the string column rating; nothing here keeps
     * the two in step.
     */
    @Override public float realmGet$rating_5based() { return row().getFloat(columnInfo.rating_5basedColKey); }
    @Override public void realmSet$rating_5based(float value) { row().setFloat(columnInfo.rating_5basedColKey, value); }
    @Override public String realmGet$category_id() { return row().getString(columnInfo.category_idColKey); }
    @Override public void realmSet$category_id(String value) { row().setString(columnInfo.category_idColKey, value); }
    @Override public String realmGet$backdrop_url() { return row().getString(columnInfo.backdrop_urlColKey); }
    @Override public void realmSet$backdrop_url(String value) { row().setString(columnInfo.backdrop_urlColKey, value); }
    @Override public String realmGet$last_modified() { return row().getString(columnInfo.last_modifiedColKey); }
    @Override public void realmSet$last_modified(String value) { row().setString(columnInfo.last_modifiedColKey, value); }
    @Override public boolean realmGet$is_watched() { return row().getBoolean(columnInfo.is_watchedColKey); }
    @Override public void realmSet$is_watched(boolean value) { row().setBoolean(columnInfo.is_watchedColKey, value); }
    @Override public boolean realmGet$is_favorite() { return row().getBoolean(columnInfo.is_favoriteColKey); }
    @Override public void realmSet$is_favorite(boolean value) { row().setBoolean(columnInfo.is_favoriteColKey, value); }
    @Override public boolean realmGet$is_recent() { return row().getBoolean(columnInfo.is_recentColKey); }
    @Override public void realmSet$is_recent(boolean value) { row().setBoolean(columnInfo.is_recentColKey, value); }
    @Override public String realmGet$category_name() { return row().getString(columnInfo.category_nameColKey); }
    @Override public void realmSet$category_name(String value) { row().setString(columnInfo.category_nameColKey, value); }
    @Override public String realmGet$url() { return row().getString(columnInfo.urlColKey); }
    @Override public void realmSet$url(String value) { row().setString(columnInfo.urlColKey, value); }

    /**
     * A plain non-proxy SeriesModel is never equal, since the instanceof test fails first; any
     * RealmObjectProxy is compared by proxy state alone.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RealmObjectProxy && realmGet$proxyState().equals(((RealmObjectProxy) o).realmGet$proxyState());
    }

    @Override
    public int hashCode() {
        // Uses the same proxy state as equals, so the two stay consistent as long as ProxyState's
        // own equals and hashCode agree.
        return realmGet$proxyState().hashCode();
    }
}
