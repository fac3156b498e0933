package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of MovieModel, columns e to w. */
final class f1_2 extends ColumnInfo {

    long e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w;

    f1_2(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("MovieModel");
        e = addColumnDetails("num", "num", info);
        f = addColumnDetails("name", "name", info);
        g = addColumnDetails("stream_type", "stream_type", info);
        h = addColumnDetails("stream_id", "stream_id", info);
        i = addColumnDetails("stream_icon", "stream_icon", info);
        j = addColumnDetails("extension", "extension", info);
        k = addColumnDetails("type", "type", info);
        l = addColumnDetails("rating", "rating", info);
        m = addColumnDetails("category_id", "category_id", info);
        n = addColumnDetails("custom_sid", "custom_sid", info);
        o = addColumnDetails("added", "added", info);
        p = addColumnDetails("backdrop_url", "backdrop_url", info);
        q = addColumnDetails("progress", "progress", info);
        r = addColumnDetails("time", "time", info);
        s = addColumnDetails("is_locked", "is_locked", info);
        t = addColumnDetails("is_favorite", "is_favorite", info);
        u = addColumnDetails("is_recent", "is_recent", info);
        v = addColumnDetails("category_name", "category_name", info);
        w = addColumnDetails("url", "url", info);
    }
}
