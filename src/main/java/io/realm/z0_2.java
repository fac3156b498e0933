package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of EPGChannel, columns e to y. */
final class z0_2 extends ColumnInfo {

    long e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y;

    z0_2(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("EPGChannel");
        e = addColumnDetails("num", "num", info);
        f = addColumnDetails("name", "name", info);
        g = addColumnDetails("stream_type", "stream_type", info);
        h = addColumnDetails("stream_id", "stream_id", info);
        i = addColumnDetails("stream_icon", "stream_icon", info);
        j = addColumnDetails("Id", "Id", info);
        k = addColumnDetails("added", "added", info);
        l = addColumnDetails("category_id", "category_id", info);
        m = addColumnDetails("custom_sid", "custom_sid", info);
        n = addColumnDetails("tv_archive", "tv_archive", info);
        o = addColumnDetails("direct_source", "direct_source", info);
        p = addColumnDetails("tv_archive_duration", "tv_archive_duration", info);
        q = addColumnDetails("url", "url", info);
        r = addColumnDetails("category_name", "category_name", info);
        s = addColumnDetails("is_locked", "is_locked", info);
        t = addColumnDetails("is_favorite", "is_favorite", info);
        u = addColumnDetails("is_recent", "is_recent", info);
        v = addColumnDetails("recent_pos", "recent_pos", info);
        w = addColumnDetails("cell", "cell", info);
        x = addColumnDetails("channelID", "channelID", info);
        y = addColumnDetails("selected", "selected", info);
    }
}
