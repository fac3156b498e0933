package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of SeriesModel, columns e to y. */
final class h1_2 extends ColumnInfo {

    long e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y;

    h1_2(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("SeriesModel");
        e = addColumnDetails("num", "num", info);
        f = addColumnDetails("name", "name", info);
        g = addColumnDetails("stream_type", "stream_type", info);
        h = addColumnDetails("series_id", "series_id", info);
        i = addColumnDetails("stream_icon", "stream_icon", info);
        j = addColumnDetails("youtube", "youtube", info);
        k = addColumnDetails("plot", "plot", info);
        l = addColumnDetails("cast", "cast", info);
        m = addColumnDetails("director", "director", info);
        n = addColumnDetails("genre", "genre", info);
        o = addColumnDetails("releaseDate", "releaseDate", info);
        p = addColumnDetails("rating", "rating", info);
        q = addColumnDetails("rating_5based", "rating_5based", info);
        r = addColumnDetails("category_id", "category_id", info);
        s = addColumnDetails("backdrop_url", "backdrop_url", info);
        t = addColumnDetails("last_modified", "last_modified", info);
        u = addColumnDetails("is_watched", "is_watched", info);
        v = addColumnDetails("is_favorite", "is_favorite", info);
        w = addColumnDetails("is_recent", "is_recent", info);
        x = addColumnDetails("category_name", "category_name", info);
        y = addColumnDetails("url", "url", info);
    }
}
