/*
 * Registers a column key for each SeriesModel field from the "SeriesModel" object schema, so the
 * series proxy can address every cell of a row by key. Each call passes the same string as the
 * Java name and the stored name, and the returned key goes into the field of that name.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of SeriesModel, one per column. */
final class SeriesModelColumnInfo extends ColumnInfo {

    /**
     * There are twenty-one keys, one per stored field, so a new field in SeriesModel needs a key
     * here and a lookup below. rating and rating_5based are separate columns.
     */
    long numColKey, nameColKey, stream_typeColKey, series_idColKey, stream_iconColKey,
            youtubeColKey, plotColKey, castColKey, directorColKey, genreColKey, releaseDateColKey,
            ratingColKey, rating_5basedColKey, category_idColKey, backdrop_urlColKey,
            last_modifiedColKey, is_watchedColKey, is_favoriteColKey, is_recentColKey,
            category_nameColKey, urlColKey;

    SeriesModelColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("SeriesModel");
        numColKey = addColumnDetails("num", "num", info);
        nameColKey = addColumnDetails("name", "name", info);
        stream_typeColKey = addColumnDetails("stream_type", "stream_type", info);
        series_idColKey = addColumnDetails("series_id", "series_id", info);
        stream_iconColKey = addColumnDetails("stream_icon", "stream_icon", info);
        youtubeColKey = addColumnDetails("youtube", "youtube", info);
        plotColKey = addColumnDetails("plot", "plot", info);
        castColKey = addColumnDetails("cast", "cast", info);
        directorColKey = addColumnDetails("director", "director", info);
        genreColKey = addColumnDetails("genre", "genre", info);
        releaseDateColKey = addColumnDetails("releaseDate", "releaseDate", info);
        ratingColKey = addColumnDetails("rating", "rating", info);
        rating_5basedColKey = addColumnDetails("rating_5based", "rating_5based", info);
        // category_id, name and num feed the repository's series listing and its default order,
        // while is_recent and is_favorite feed the recent and favourite lists.
        category_idColKey = addColumnDetails("category_id", "category_id", info);
        backdrop_urlColKey = addColumnDetails("backdrop_url", "backdrop_url", info);
        last_modifiedColKey = addColumnDetails("last_modified", "last_modified", info);
        is_watchedColKey = addColumnDetails("is_watched", "is_watched", info);
        is_favoriteColKey = addColumnDetails("is_favorite", "is_favorite", info);
        is_recentColKey = addColumnDetails("is_recent", "is_recent", info);
        category_nameColKey = addColumnDetails("category_name", "category_name", info);
        urlColKey = addColumnDetails("url", "url", info);
    }
}
