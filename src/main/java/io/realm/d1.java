package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of EpisodeModel, columns e to p. */
final class d1 extends ColumnInfo {

    long e, f, g, h, i, j, k, l, m, n, o, p;

    d1(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("EpisodeModel");
        e = addColumnDetails("stream_id", "stream_id", info);
        f = addColumnDetails("title", "title", info);
        g = addColumnDetails("container_extension", "container_extension", info);
        h = addColumnDetails("episodeInfoModel", "episodeInfoModel", info);
        i = addColumnDetails("seasonId", "seasonId", info);
        j = addColumnDetails("season_name", "season_name", info);
        k = addColumnDetails("series_name", "series_name", info);
        l = addColumnDetails("is_watched", "is_watched", info);
        m = addColumnDetails("category_name", "category_name", info);
        n = addColumnDetails("url", "url", info);
        o = addColumnDetails("stream_icon", "stream_icon", info);
        p = addColumnDetails("pro", "pro", info);
    }
}
