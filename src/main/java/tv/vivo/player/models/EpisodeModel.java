/*
 * Holds one episode as Gson parses it and Realm stores it, with a linked EpisodeInfoModel and the
 * watch state, is_watched and pro. Public accessors go through each field's realmGet$/realmSet$
 * pair. getShortTitle derives a display title from title and series_name.
 */
package tv.vivo.player.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * An episode of a series (portal get_series_info or M3U), as stored; pro is the watched percentage.
 * Field names follow the portal's JSON; the store's proxy overrides each realmGet$/realmSet$ pair.
 */
public class EpisodeModel extends RealmObject implements Serializable {

    /**
     * Gson accepts the id from an "id" or a "stream_id" key, and always writes it as "id".
     */
    @SerializedName(value = "id", alternate = "stream_id")
    private String stream_id;
    private String title;
    private String container_extension;
    private EpisodeInfoModel episodeInfoModel;
    /**
     * Gson reads the season from "season" or "seasonId", and writes it as "season".
     */
    @SerializedName(value = "season", alternate = "seasonId")
    private String seasonId;
    private String season_name;
    private String series_name;
    private boolean is_watched;
    private String category_name;
    private String url;
    private String stream_icon;
    /**
     * pro is 0 until a caller sets it through realmSet$pro; there is no public setter.
     */
    private int pro;

    public String realmGet$stream_id() { return stream_id; }
    public void realmSet$stream_id(String value) { stream_id = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { title = value; }
    public String realmGet$container_extension() { return container_extension; }
    public void realmSet$container_extension(String value) { container_extension = value; }
    public EpisodeInfoModel realmGet$episodeInfoModel() { return episodeInfoModel; }
    public void realmSet$episodeInfoModel(EpisodeInfoModel value) { episodeInfoModel = value; }
    public String realmGet$seasonId() { return seasonId; }
    public void realmSet$seasonId(String value) { seasonId = value; }
    public String realmGet$season_name() { return season_name; }
    public void realmSet$season_name(String value) { season_name = value; }
    public String realmGet$series_name() { return series_name; }
    public void realmSet$series_name(String value) { series_name = value; }
    public boolean realmGet$is_watched() { return is_watched; }
    public void realmSet$is_watched(boolean value) { is_watched = value; }
    public String realmGet$category_name() { return category_name; }
    public void realmSet$category_name(String value) { category_name = value; }
    public String realmGet$url() { return url; }
    public void realmSet$url(String value) { url = value; }
    public String realmGet$stream_icon() { return stream_icon; }
    public void realmSet$stream_icon(String value) { stream_icon = value; }
    public int realmGet$pro() { return pro; }
    public void realmSet$pro(int value) { pro = value; }

    public String getStream_id() { return realmGet$stream_id(); }
    public String getTitle() { return realmGet$title(); }
    public void setTitle(String value) { realmSet$title(value); }
    public String getContainer_extension() { return realmGet$container_extension(); }
    public EpisodeInfoModel getEpisodeInfoModel() { return realmGet$episodeInfoModel(); }
    public void setEpisodeInfoModel(EpisodeInfoModel value) { realmSet$episodeInfoModel(value); }
    public String getSeason_name() { return realmGet$season_name(); }
    public boolean isIs_watched() { return realmGet$is_watched(); }
    public String getCategory_name() { return realmGet$category_name(); }
    public void setCategory_name(String value) { realmSet$category_name(value); }
    public String getUrl() { return realmGet$url(); }
    public String getStream_icon() { return realmGet$stream_icon(); }
    public int getPro() { return realmGet$pro(); }

    /** The title without the leading series name, as "S01E02 - Pilot" of "Show - S01E02 - Pilot". */
    public String getShortTitle() {
        String title = realmGet$title(), series = realmGet$series_name();
        // The title comes back unchanged when either value is null, when the series name is empty,
        // or when the title does not begin with the series name, case included.
        if (title == null || series == null || series.isEmpty() || !title.startsWith(series)) {
            return title;
        }
        // For "Show - S01E02 - Pilot" with series "Show", this cuts " - S01E02 - Pilot" and then
        // strips the leading spaces, hyphens, colons and pipes, giving "S01E02 - Pilot".
        String rest = title.substring(series.length()).replaceFirst("^[\\s\\-:|]+", "");
        // When the title is only the series name plus separators, such as "Show - ", nothing is
        // left, so the full title is kept.
        return rest.isEmpty() ? title : rest;
    }
}
