/*
 * A Realm model that Gson can also fill from portal JSON; the SerializedName alternates accept
 * both category_id/category_name and id/name keys. isHidden, isCustomCategory, items_size and
 * epg_channels have no SerializedName. They start as false or 0 unless the JSON holds keys with
 * those exact names.
 */
package tv.vivo.player.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A live, VOD or series category (portal get_*_categories or M3U group), as stored; type is
 * "new" until the insert retypes it to live_category, vod_category or series_category.
 * Field names follow the portal's JSON; the store's proxy overrides each realmGet$/realmSet$ pair.
 */
public class CategoryModel extends RealmObject implements Serializable {

    /**
     * Gson accepts either key; when both are present, the one that comes later in the JSON wins.
     */
    @SerializedName(value = "category_id", alternate = "id")
    private String id;
    @SerializedName(value = "category_name", alternate = "name")
    private String name;
    private boolean isHidden;
    private boolean isCustomCategory;
    private int items_size;
    private int epg_channels;
    /**
     * The "new" default applies to objects built by Gson or by new; store also sets it explicitly.
     */
    private String type = "new";

    public String realmGet$id() { return id; }
    public void realmSet$id(String value) { id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { name = value; }
    public boolean realmGet$isHidden() { return isHidden; }
    public void realmSet$isHidden(boolean value) { isHidden = value; }
    public boolean realmGet$isCustomCategory() { return isCustomCategory; }
    public void realmSet$isCustomCategory(boolean value) { isCustomCategory = value; }
    public int realmGet$items_size() { return items_size; }
    public void realmSet$items_size(int value) { items_size = value; }
    public int realmGet$epg_channels() { return epg_channels; }
    public void realmSet$epg_channels(int value) { epg_channels = value; }
    public String realmGet$type() { return type; }
    public void realmSet$type(String value) { type = value; }

    /**
     * Public accessors go through realmGet$/realmSet$ rather than the fields, so on a managed
     * object they reach the stored values.
     */
    public String getId() { return realmGet$id(); }
    public void setId(String value) { realmSet$id(value); }
    public String getName() { return realmGet$name(); }
    public void setName(String value) { realmSet$name(value); }
    public boolean isHidden() { return realmGet$isHidden(); }
    public void setHidden(boolean value) { realmSet$isHidden(value); }
    /**
     * No public setter; the flag changes only through realmSet$isCustomCategory.
     */
    public boolean getIsCustomCategory() { return realmGet$isCustomCategory(); }
    public int getItems_size() { return realmGet$items_size(); }
    public void setItems_size(int value) { realmSet$items_size(value); }
    public int getEpg_channels() { return realmGet$epg_channels(); }
    public void setEpg_channels(int value) { realmSet$epg_channels(value); }
    public String getType() { return realmGet$type(); }
    public void setType(String value) { realmSet$type(value); }
}
