/*
 * Resolves, once per schema, the column key of each CategoryModel field from the "CategoryModel"
 * object schema, and the proxy reads and writes rows only through these keys. The Java name and
 * the stored name are the same for every column. The repository's queries filter on type,
 * isHidden, epg_channels, id and name through these columns.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of CategoryModel, one per column. */
final class CategoryModelColumnInfo extends ColumnInfo {

    long idColKey, nameColKey, isHiddenColKey, isCustomCategoryColKey, items_sizeColKey,
            epg_channelsColKey, typeColKey;

    CategoryModelColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("CategoryModel");
        idColKey = addColumnDetails("id", "id", info);
        nameColKey = addColumnDetails("name", "name", info);
        isHiddenColKey = addColumnDetails("isHidden", "isHidden", info);
        isCustomCategoryColKey = addColumnDetails("isCustomCategory", "isCustomCategory", info);
        items_sizeColKey = addColumnDetails("items_size", "items_size", info);
        epg_channelsColKey = addColumnDetails("epg_channels", "epg_channels", info);
        typeColKey = addColumnDetails("type", "type", info);
    }
}
