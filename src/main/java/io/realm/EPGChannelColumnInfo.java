/*
 * Looks up the column key of every EPGChannel field in the "EPGChannel" object schema when it is
 * built, so the channel proxy can reach each cell of a row by key instead of by name. Each
 * addColumnDetails call takes the Java field name and the stored column name, identical here, and
 * returns the key kept in the matching field.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/** Generated column keys of EPGChannel, one per column. */
final class EPGChannelColumnInfo extends ColumnInfo {

    /**
     * There is one key per stored field, so a field added to EPGChannel needs both a key here and
     * a lookup below before its cell can be reached. "Id" and "stream_id" are separate columns
     * with separate keys.
     */
    long numColKey, nameColKey, stream_typeColKey, stream_idColKey, stream_iconColKey, IdColKey,
            addedColKey, category_idColKey, custom_sidColKey, tv_archiveColKey,
            direct_sourceColKey, tv_archive_durationColKey, urlColKey, category_nameColKey,
            is_lockedColKey, is_favoriteColKey, is_recentColKey, recent_posColKey, cellColKey,
            channelIDColKey, selectedColKey;

    EPGChannelColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("EPGChannel");
        // The repository's channel queries filter on category_id, name, is_recent, is_favorite and
        // tv_archive, and sort on num by default, all through columns registered here.
        numColKey = addColumnDetails("num", "num", info);
        nameColKey = addColumnDetails("name", "name", info);
        stream_typeColKey = addColumnDetails("stream_type", "stream_type", info);
        stream_idColKey = addColumnDetails("stream_id", "stream_id", info);
        stream_iconColKey = addColumnDetails("stream_icon", "stream_icon", info);
        IdColKey = addColumnDetails("Id", "Id", info);
        addedColKey = addColumnDetails("added", "added", info);
        category_idColKey = addColumnDetails("category_id", "category_id", info);
        custom_sidColKey = addColumnDetails("custom_sid", "custom_sid", info);
        tv_archiveColKey = addColumnDetails("tv_archive", "tv_archive", info);
        direct_sourceColKey = addColumnDetails("direct_source", "direct_source", info);
        tv_archive_durationColKey = addColumnDetails("tv_archive_duration", "tv_archive_duration", info);
        urlColKey = addColumnDetails("url", "url", info);
        category_nameColKey = addColumnDetails("category_name", "category_name", info);
        is_lockedColKey = addColumnDetails("is_locked", "is_locked", info);
        is_favoriteColKey = addColumnDetails("is_favorite", "is_favorite", info);
        is_recentColKey = addColumnDetails("is_recent", "is_recent", info);
        recent_posColKey = addColumnDetails("recent_pos", "recent_pos", info);
        cellColKey = addColumnDetails("cell", "cell", info);
        channelIDColKey = addColumnDetails("channelID", "channelID", info);
        selectedColKey = addColumnDetails("selected", "selected", info);
    }
}
