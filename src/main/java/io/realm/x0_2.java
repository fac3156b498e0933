package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of CategoryModel, columns e to k. */
final class x0_2 extends ColumnInfo {

    long e, f, g, h, i, j, k;

    x0_2(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("CategoryModel");
        e = addColumnDetails("id", "id", info);
        f = addColumnDetails("name", "name", info);
        g = addColumnDetails("isHidden", "isHidden", info);
        h = addColumnDetails("isCustomCategory", "isCustomCategory", info);
        i = addColumnDetails("items_size", "items_size", info);
        j = addColumnDetails("epg_channels", "epg_channels", info);
        k = addColumnDetails("type", "type", info);
    }
}
