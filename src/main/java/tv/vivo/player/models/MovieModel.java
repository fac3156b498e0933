/*
 * Holds one movie as Gson parses it and Realm stores it. The portal's fields sit beside app state:
 * lock, favorite and recent flags, watched progress and position. Public accessors go through each
 * field's realmGet$/realmSet$ pair, so a stored instance answers from the store. getRating_5based
 * derives a 5-point score from the text rating on each call instead of storing one.
 */
package tv.vivo.player.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A movie of the portal's get_vod_streams list (or of an M3U playlist), as stored; progress is the
 * watched percentage and time the position in ms.
 * Field names follow the portal's JSON; the store's proxy overrides each realmGet$/realmSet$ pair.
 */
public class MovieModel extends RealmObject implements Serializable {

    private int num;
    private String name;
    private String stream_type;
    private String stream_id;
    private String stream_icon;
    /**
     * Gson reads the file type from "container_extension" or "extension", and always writes it as
     * "container_extension".
     */
    @SerializedName(value = "container_extension", alternate = "extension")
    private String extension;
    private String type;
    private String rating;
    private String category_id;
    private String custom_sid;
    private String added;
    private String backdrop_url;
    /**
     * progress and time start at 0 after parsing, unless the JSON has keys with these names.
     * setProgress and setTime change each one on its own, so callers must keep the percentage and
     * the position consistent.
     */
    private int progress;
    private long time;
    private boolean is_locked;
    private boolean is_favorite;
    private boolean is_recent;
    private String category_name;
    private String url;

    /**
     * Each pair is a bare field read or write; null strings pass through unchanged.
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
    public String realmGet$extension() { return extension; }
    public void realmSet$extension(String value) { extension = value; }
    public String realmGet$type() { return type; }
    public void realmSet$type(String value) { type = value; }
    public String realmGet$rating() { return rating; }
    public void realmSet$rating(String value) { rating = value; }
    public String realmGet$category_id() { return category_id; }
    public void realmSet$category_id(String value) { category_id = value; }
    public String realmGet$custom_sid() { return custom_sid; }
    public void realmSet$custom_sid(String value) { custom_sid = value; }
    public String realmGet$added() { return added; }
    public void realmSet$added(String value) { added = value; }
    public String realmGet$backdrop_url() { return backdrop_url; }
    public void realmSet$backdrop_url(String value) { backdrop_url = value; }
    public int realmGet$progress() { return progress; }
    public void realmSet$progress(int value) { progress = value; }
    public long realmGet$time() { return time; }
    public void realmSet$time(long value) { time = value; }
    public boolean realmGet$is_locked() { return is_locked; }
    public void realmSet$is_locked(boolean value) { is_locked = value; }
    public boolean realmGet$is_favorite() { return is_favorite; }
    public void realmSet$is_favorite(boolean value) { is_favorite = value; }
    public boolean realmGet$is_recent() { return is_recent; }
    public void realmSet$is_recent(boolean value) { is_recent = value; }
    public String realmGet$category_name() { return category_name; }
    public void realmSet$category_name(String value) { category_name = value; }
    public String realmGet$url() { return url; }
    public void realmSet$url(String value) { url = value; }

    /**
     * Accessors call the realmGet$/realmSet$ pair instead of the field. Reading the field directly
     * would skip the stored value of an instance held by Realm.
     */
    public int getNum() { return realmGet$num(); }
    public String getName() { return realmGet$name(); }
    /**
     * On an instance held by Realm, this setter and the others work only inside a write
     * transaction.
     */
    public void setName(String value) { realmSet$name(value); }
    public String getStream_id() { return realmGet$stream_id(); }
    public String getStream_icon() { return realmGet$stream_icon(); }
    public String getExtension() { return realmGet$extension(); }
    public String getType() { return realmGet$type(); }
    public void setType(String value) { realmSet$type(value); }
    public void setRating(String value) { realmSet$rating(value); }
    public String getCategory_id() { return realmGet$category_id(); }
    public String getAdded() { return realmGet$added(); }
    /**
     * getBackDropUrl and setBackDropUrl map to the backdrop_url field, despite their camel-case
     * names.
     */
    public String getBackDropUrl() { return realmGet$backdrop_url(); }
    public void setBackDropUrl(String value) { realmSet$backdrop_url(value); }
    public int getProgress() { return realmGet$progress(); }
    public void setProgress(int value) { realmSet$progress(value); }
    public long getTime() { return realmGet$time(); }
    public void setTime(long value) { realmSet$time(value); }
    /**
     * The getter name follows the field, so callers use isIs_favorite(); the channel model names
     * its getter is_favorite().
     */
    public boolean isIs_favorite() { return realmGet$is_favorite(); }
    public void setIs_favorite(boolean value) { realmSet$is_favorite(value); }
    public void setIs_recent(boolean value) { realmSet$is_recent(value); }
    public String getCategory_name() { return realmGet$category_name(); }
    public void setCategory_name(String value) { realmSet$category_name(value); }
    public String getUrl() { return realmGet$url(); }

    /** The 10-point rating on a 5-point scale; 0 when there is none. */
    public float getRating_5based() {
        try {
            // Trims, parses and halves the stored rating, so "8" gives 4.0 and " 6.5" gives 3.25.
            return Float.parseFloat(realmGet$rating().trim()) / 2f;
        } catch (RuntimeException e) {
            // A null rating, which fails at trim, or unparsable text such as "" ends here and
            // gives 0.
            return 0f;
        }
    }
}
