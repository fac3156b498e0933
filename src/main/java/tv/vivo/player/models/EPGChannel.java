/*
 * Holds one live channel as Realm stores it and as Gson fills it from JSON. User state such as the
 * lock, favorite, recent and selection flags is kept beside the portal's own fields. Gson writes
 * the private fields directly by name. The app reads and writes through the public getters and
 * setters, which send every access through that field's realmGet$/realmSet$ pair. Only some fields
 * have public accessors; the rest can be reached only through their pair.
 */
package tv.vivo.player.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A live channel of the portal's get_live_streams list (or of an M3U playlist), as stored; Id is
 * its EPG channel id.
 * Field names follow the portal's JSON; the store's proxy overrides each realmGet$/realmSet$ pair.
 */
public class EPGChannel extends RealmObject implements Serializable {

    /**
     * Number fields whose key is missing from the JSON stay 0, and boolean fields stay false,
     * because Gson leaves primitives it does not find at their Java defaults.
     */
    private int num;
    private String name;
    private String stream_type;
    private String stream_id;
    private String stream_icon;
    /**
     * Gson reads this value from either an "epg_channel_id" or an "Id" key, and always writes it
     * back as "epg_channel_id".
     */
    @SerializedName(value = "epg_channel_id", alternate = "Id")
    private String Id;
    private String added;
    private String category_id;
    private String custom_sid;
    private String tv_archive;
    private String direct_source;
    private String tv_archive_duration;
    private String url;
    private String category_name;
    /**
     * A parsed channel has these flags set only if the JSON carries keys with these exact names;
     * otherwise it starts unlocked, not a favorite, not recent and with recent_pos 0.
     */
    private boolean is_locked;
    private boolean is_favorite;
    private boolean is_recent;
    private int recent_pos;
    private int cell;
    private int channelID;
    private boolean selected;

    /**
     * Each pair here is a bare read or write of the field with no checks, so null strings pass
     * through unchanged.
     */
    public int realmGet$num() { return num; }
    public void realmSet$num(int value) { num = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { name = value; }
    public String realmGet$stream_type() { return stream_type; }
    public void realmSet$stream_type(String value) { stream_type = value; }
    public String realmGet$stream_id() { return stream_id; }
    public void realmSet$stream_id(String value) { stream_id = value; }
    public String realmGet$stream_icon() { return stream_icon; }
    public void realmSet$stream_icon(String value) { stream_icon = value; }
    public String realmGet$Id() { return Id; }
    public void realmSet$Id(String value) { Id = value; }
    public String realmGet$added() { return added; }
    public void realmSet$added(String value) { added = value; }
    public String realmGet$category_id() { return category_id; }
    public void realmSet$category_id(String value) { category_id = value; }
    public String realmGet$custom_sid() { return custom_sid; }
    public void realmSet$custom_sid(String value) { custom_sid = value; }
    public String realmGet$tv_archive() { return tv_archive; }
    public void realmSet$tv_archive(String value) { tv_archive = value; }
    public String realmGet$direct_source() { return direct_source; }
    public void realmSet$direct_source(String value) { direct_source = value; }
    public String realmGet$tv_archive_duration() { return tv_archive_duration; }
    public void realmSet$tv_archive_duration(String value) { tv_archive_duration = value; }
    public String realmGet$url() { return url; }
    public void realmSet$url(String value) { url = value; }
    public String realmGet$category_name() { return category_name; }
    public void realmSet$category_name(String value) { category_name = value; }
    public boolean realmGet$is_locked() { return is_locked; }
    public void realmSet$is_locked(boolean value) { is_locked = value; }
    public boolean realmGet$is_favorite() { return is_favorite; }
    public void realmSet$is_favorite(boolean value) { is_favorite = value; }
    public boolean realmGet$is_recent() { return is_recent; }
    public void realmSet$is_recent(boolean value) { is_recent = value; }
    public int realmGet$recent_pos() { return recent_pos; }
    public void realmSet$recent_pos(int value) { recent_pos = value; }
    public int realmGet$cell() { return cell; }
    public void realmSet$cell(int value) { cell = value; }
    public int realmGet$channelID() { return channelID; }
    public void realmSet$channelID(int value) { channelID = value; }
    public boolean realmGet$selected() { return selected; }
    public void realmSet$selected(boolean value) { selected = value; }

    /**
     * These accessors call the realmGet$/realmSet$ pair instead of the field. A stored instance
     * then answers from its overriding pair, and a plain instance from its own field; reading the
     * field directly would bypass the store.
     */
    public int getNum() { return realmGet$num(); }
    public String getName() { return realmGet$name(); }
    /**
     * On an instance held by Realm, this setter and the others work only inside a write
     * transaction; a plain instance accepts them at any time.
     */
    public void setName(String value) { realmSet$name(value); }
    public String getStream_id() { return realmGet$stream_id(); }
    public String getStream_icon() { return realmGet$stream_icon(); }
    public String getId() { return realmGet$Id(); }
    public void setId(String value) { realmSet$Id(value); }
    public String getAdded() { return realmGet$added(); }
    public String getCategory_id() { return realmGet$category_id(); }
    public String getTv_archive() { return realmGet$tv_archive(); }
    public String getUrl() { return realmGet$url(); }
    public String getCategory_name() { return realmGet$category_name(); }
    public void setCategory_name(String value) { realmSet$category_name(value); }
    /**
     * Named after the field, unlike isIs_favorite in the other models, so callers of this class
     * must use is_favorite().
     */
    public boolean is_favorite() { return realmGet$is_favorite(); }
    public void setIs_favorite(boolean value) { realmSet$is_favorite(value); }
    public void setIs_recent(boolean value) { realmSet$is_recent(value); }
    public boolean isSelected() { return realmGet$selected(); }
    /**
     * Selection is stored with the channel, so on a stored instance it persists like any other
     * field.
     */
    public void setSelected(boolean value) { realmSet$selected(value); }
}
