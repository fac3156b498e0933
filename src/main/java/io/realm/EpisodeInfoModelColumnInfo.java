/*
 * Reads the column key of each EpisodeInfoModel field from the "EpisodeInfoModel" object schema at
 * construction, pairing every Java field name with the same stored name. duration and
 * duration_secs are kept as two separate columns, each with its own key, so both must stay
 * registered for either to be reachable by key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of EpisodeInfoModel, one per column. */
final class EpisodeInfoModelColumnInfo extends ColumnInfo {

    long bitrateColKey, durationColKey, duration_secsColKey, nameColKey, ratingColKey,
            releasedateColKey, plotColKey, movie_imageColKey;

    EpisodeInfoModelColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("EpisodeInfoModel");
        bitrateColKey = addColumnDetails("bitrate", "bitrate", info);
        durationColKey = addColumnDetails("duration", "duration", info);
        duration_secsColKey = addColumnDetails("duration_secs", "duration_secs", info);
        nameColKey = addColumnDetails("name", "name", info);
        ratingColKey = addColumnDetails("rating", "rating", info);
        releasedateColKey = addColumnDetails("releasedate", "releasedate", info);
        plotColKey = addColumnDetails("plot", "plot", info);
        movie_imageColKey = addColumnDetails("movie_image", "movie_image", info);
    }
}
