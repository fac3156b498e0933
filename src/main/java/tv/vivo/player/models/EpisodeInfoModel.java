/*
 * Holds one episode's details as Gson parses them and Realm stores them. Callers read them through
 * getters that go through each field's realmGet$ pair, and they can derive a 5-point rating from
 * the stored text rating.
 */
package tv.vivo.player.models;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * The "info" object of an episode in the portal's get_series_info answer, as stored.
 * Field names follow the portal's JSON; the store's proxy overrides each realmGet$/realmSet$ pair.
 */
public class EpisodeInfoModel extends RealmObject implements Serializable {

    private int bitrate;
    /**
     * duration is the portal's text form, and duration_secs is a separate number; nothing here
     * keeps the two in step.
     */
    private String duration;
    private int duration_secs;
    private String name;
    private String rating;
    private String releasedate;
    private String plot;
    private String movie_image;

    public int realmGet$bitrate() { return bitrate; }
    public void realmSet$bitrate(int value) { bitrate = value; }
    public String realmGet$duration() { return duration; }
    public void realmSet$duration(String value) { duration = value; }
    public int realmGet$duration_secs() { return duration_secs; }
    public void realmSet$duration_secs(int value) { duration_secs = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { name = value; }
    public String realmGet$rating() { return rating; }
    public void realmSet$rating(String value) { rating = value; }
    public String realmGet$releasedate() { return releasedate; }
    public void realmSet$releasedate(String value) { releasedate = value; }
    public String realmGet$plot() { return plot; }
    public void realmSet$plot(String value) { plot = value; }
    public String realmGet$movie_image() { return movie_image; }
    public void realmSet$movie_image(String value) { movie_image = value; }

    /**
     * Getters and setters go through the realmGet$/realmSet$ pair, so a stored instance answers
     * from the store rather than from the field.
     */
    public String getDuration() { return realmGet$duration(); }
    public int getDuration_secs() { return realmGet$duration_secs(); }
    public String getName() { return realmGet$name(); }
    public void setName(String value) { realmSet$name(value); }
    public void setRating(String value) { realmSet$rating(value); }
    public String getReleasedate() { return realmGet$releasedate(); }
    public String getPlot() { return realmGet$plot(); }
    public String getMovie_image() { return realmGet$movie_image(); }

    /** The 10-point rating on a 5-point scale; 0 when there is none. */
    public float getRating_5based() {
        try {
            // Trims the stored rating text, parses it and halves it, so " 7.4 " gives 3.7 and "10"
            // gives 5.0.
            return Float.parseFloat(realmGet$rating().trim()) / 2f;
        } catch (RuntimeException e) {
            // A null rating makes trim throw a NullPointerException, and text that is not a
            // number, such as "" or "N/A", throws a NumberFormatException; both end here and give
            // 0.
            return 0f;
        }
    }
}
