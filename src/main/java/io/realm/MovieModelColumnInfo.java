/*
 * Builds the set of MovieModel column keys at construction, looking each field up by name in the
 * "MovieModel" object schema so that rows can be read and written by key. The Java and stored
 * names are the same for all nineteen columns.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of MovieModel, one per column. */
final class MovieModelColumnInfo extends ColumnInfo {

    long numColKey, nameColKey, stream_typeColKey, stream_idColKey, stream_iconColKey,
            extensionColKey, typeColKey, ratingColKey, category_idColKey, custom_sidColKey,
            addedColKey, backdrop_urlColKey, progressColKey, timeColKey, is_lockedColKey,
            is_favoriteColKey, is_recentColKey, category_nameColKey, urlColKey;

    MovieModelColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("MovieModel");
        numColKey = addColumnDetails("num", "num", info);
        nameColKey = addColumnDetails("name", "name", info);
        stream_typeColKey = addColumnDetails("stream_type", "stream_type", info);
        stream_idColKey = addColumnDetails("stream_id", "stream_id", info);
        stream_iconColKey = addColumnDetails("stream_icon", "stream_icon", info);
        extensionColKey = addColumnDetails("extension", "extension", info);
        typeColKey = addColumnDetails("type", "type", info);
        ratingColKey = addColumnDetails("rating", "rating", info);
        // category_id, name and num back the repository's movie filters and its default order.
        // stream_id is the column that progress updates and moviePosition match on.
        category_idColKey = addColumnDetails("category_id", "category_id", info);
        custom_sidColKey = addColumnDetails("custom_sid", "custom_sid", info);
        addedColKey = addColumnDetails("added", "added", info);
        backdrop_urlColKey = addColumnDetails("backdrop_url", "backdrop_url", info);
        // progress and time are the columns WatchProgressTask writes, holding a percent and a
        // position, together with is_recent.
        progressColKey = addColumnDetails("progress", "progress", info);
        timeColKey = addColumnDetails("time", "time", info);
        is_lockedColKey = addColumnDetails("is_locked", "is_locked", info);
        is_favoriteColKey = addColumnDetails("is_favorite", "is_favorite", info);
        is_recentColKey = addColumnDetails("is_recent", "is_recent", info);
        category_nameColKey = addColumnDetails("category_name", "category_name", info);
        urlColKey = addColumnDetails("url", "url", info);
    }
}
