/*
 * Resolves the column key of every EpisodeModel field from the "EpisodeModel" schema when
 * constructed, using the same name for the Java field and the stored column. Rows are then read
 * and written by key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of EpisodeModel, one per column. */
final class EpisodeModelColumnInfo extends ColumnInfo {

    /**
     * The keys follow the declared fields, so adding a field to EpisodeModel means adding a key
     * here and a matching lookup in the constructor.
     */
    long stream_idColKey, titleColKey, container_extensionColKey, episodeInfoModelColKey,
            seasonIdColKey, season_nameColKey, series_nameColKey, is_watchedColKey,
            category_nameColKey, urlColKey, stream_iconColKey, proColKey;

    EpisodeModelColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("EpisodeModel");
        stream_idColKey = addColumnDetails("stream_id", "stream_id", info);
        titleColKey = addColumnDetails("title", "title", info);
        container_extensionColKey = addColumnDetails("container_extension", "container_extension", info);
        episodeInfoModelColKey = addColumnDetails("episodeInfoModel", "episodeInfoModel", info);
        seasonIdColKey = addColumnDetails("seasonId", "seasonId", info);
        // season_name and series_name are the two columns getEpisodes filters on to collect the
        // episodes of one season.
        season_nameColKey = addColumnDetails("season_name", "season_name", info);
        series_nameColKey = addColumnDetails("series_name", "series_name", info);
        is_watchedColKey = addColumnDetails("is_watched", "is_watched", info);
        category_nameColKey = addColumnDetails("category_name", "category_name", info);
        urlColKey = addColumnDetails("url", "url", info);
        stream_iconColKey = addColumnDetails("stream_icon", "stream_icon", info);
        proColKey = addColumnDetails("pro", "pro", info);
    }
}
