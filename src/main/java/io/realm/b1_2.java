package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of EpisodeInfoModel, columns e to l. */
final class b1_2 extends ColumnInfo {

    long e, f, g, h, i, j, k, l;

    b1_2(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("EpisodeInfoModel");
        e = addColumnDetails("bitrate", "bitrate", info);
        f = addColumnDetails("duration", "duration", info);
        g = addColumnDetails("duration_secs", "duration_secs", info);
        h = addColumnDetails("name", "name", info);
        i = addColumnDetails("rating", "rating", info);
        j = addColumnDetails("releasedate", "releasedate", info);
        k = addColumnDetails("plot", "plot", info);
        l = addColumnDetails("movie_image", "movie_image", info);
    }
}
