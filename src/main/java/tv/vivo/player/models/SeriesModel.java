/*
 * Holds one series as Gson parses it and Realm stores it, with favorite, recent and watched flags
 * kept beside the portal's data. Public accessors go through each field's realmGet$/realmSet$
 * pair, so a stored instance answers from the store. Unlike the movie and episode models, the
 * 5-point rating here is a stored field read as it is, not computed from the text rating.
 */
package tv.vivo.player.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A series of the portal's get_series list (or of an M3U playlist), as stored.
 * Field names follow the portal's JSON; the store's proxy overrides each realmGet$/realmSet$ pair.
 */
public class SeriesModel extends RealmObject implements Serializable {

    private int num;
    private String name;
    private String stream_type;
    private String series_id;
    /**
     * Gson reads the picture from "cover" or "stream_icon", and writes it as "cover".
     */
    @SerializedName(value = "cover", alternate = "stream_icon")
    private String stream_icon;
    /**
     * The trailer comes from "youtube_trailer" or "youtube", and is written as "youtube_trailer".
     */
    @SerializedName(value = "youtube_trailer", alternate = "youtube")
    private String youtube;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String releaseDate;
    private String rating;
    /**
     * rating_5based is filled only from JSON or through realmSet$rating_5based. setRating changes
     * only rating, so the two can disagree after a call to it.
     */
    private float rating_5based;
    private String category_id;
    private String backdrop_url;
    private String last_modified;
    private boolean is_watched;
    private boolean is_favorite;
    private boolean is_recent;
    private String category_name;
    private String url;

    /**
     * Each pair is a bare field read or write with no checks.
     */
    public int realmGet$num() { return num; }
    public void realmSet$num(int value) { num = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { name = value; }
    public String realmGet$stream_type() { return stream_type; }
    public void realmSet$stream_type(String value) { stream_type = value; }
    public String realmGet$series_id() { return series_id; }
    public void realmSet$series_id(String value) { series_id = value; }
    public String realmGet$stream_icon() { return stream_icon; }
    public void realmSet$stream_icon(String value) { stream_icon = value; }
    public String realmGet$youtube() { return youtube; }
    public void realmSet$youtube(String value) { youtube = value; }
    public String realmGet$plot() { return plot; }
    public void realmSet$plot(String value) { plot = value; }
    public String realmGet$cast() { return cast; }
    public void realmSet$cast(String value) { cast = value; }
    public String realmGet$director() { return director; }
    public void realmSet$director(String value) { director = value; }
    public String realmGet$genre() { return genre; }
    public void realmSet$genre(String value) { genre = value; }
    public String realmGet$releaseDate() { return releaseDate; }
    public void realmSet$releaseDate(String value) { releaseDate = value; }
    public String realmGet$rating() { return rating; }
    public void realmSet$rating(String value) { rating = value; }
    public float realmGet$rating_5based() { return rating_5based; }
    public void realmSet$rating_5based(float value) { rating_5based = value; }
    public String realmGet$category_id() { return category_id; }
    public void realmSet$category_id(String value) { category_id = value; }
    public String realmGet$backdrop_url() { return backdrop_url; }
    public void realmSet$backdrop_url(String value) { backdrop_url = value; }
    public String realmGet$last_modified() { return last_modified; }
    public void realmSet$last_modified(String value) { last_modified = value; }
    public boolean realmGet$is_watched() { return is_watched; }
    public void realmSet$is_watched(boolean value) { is_watched = value; }
    public boolean realmGet$is_favorite() { return is_favorite; }
    public void realmSet$is_favorite(boolean value) { is_favorite = value; }
    public boolean realmGet$is_recent() { return is_recent; }
    public void realmSet$is_recent(boolean value) { is_recent = value; }
    public String realmGet$category_name() { return category_name; }
    public void realmSet$category_name(String value) { category_name = value; }
    public String realmGet$url() { return url; }
    public void realmSet$url(String value) { url = value; }

    /**
     * Accessors call the realmGet$/realmSet$ pair instead of the field, so they return the stored
     * value when Realm holds the instance.
     */
    public int getNum() { return realmGet$num(); }
    public String getName() { return realmGet$name(); }
    /**
     * On an instance held by Realm, this setter and the others work only inside a write
     * transaction.
     */
    public void setName(String value) { realmSet$name(value); }
    public String getSeries_id() { return realmGet$series_id(); }
    public String getStream_icon() { return realmGet$stream_icon(); }
    public String getYoutube() { return realmGet$youtube(); }
    public String getPlot() { return realmGet$plot(); }
    public String getCast() { return realmGet$cast(); }
    public String getDirector() { return realmGet$director(); }
    public String getGenre() { return realmGet$genre(); }
    public String getReleaseDate() { return realmGet$releaseDate(); }
    public void setRating(String value) { realmSet$rating(value); }
    /**
     * Returns the stored number as it is, so a series without one gives 0.
     */
    public float getRating_5based() { return realmGet$rating_5based(); }
    public String getCategory_id() { return realmGet$category_id(); }
    /**
     * getBackDropUrl and setBackDropUrl map to the backdrop_url field.
     */
    public String getBackDropUrl() { return realmGet$backdrop_url(); }
    public void setBackDropUrl(String value) { realmSet$backdrop_url(value); }
    public boolean isIs_watched() { return realmGet$is_watched(); }
    public boolean isIs_favorite() { return realmGet$is_favorite(); }
    public void setIs_favorite(boolean value) { realmSet$is_favorite(value); }
    public void setIs_recent(boolean value) { realmSet$is_recent(value); }
    public String getCategory_name() { return realmGet$category_name(); }
    public void setCategory_name(String value) { realmSet$category_name(value); }
    public String getUrl() { return realmGet$url(); }
}
