/*
 * Gson fills these strings from the info object, and any missing key leaves its field null.
 */
package tv.vivo.player.models;

import java.util.List;

/** The "info" part of the portal's VOD info. */
public class MovieInfo {
    private String tmdb_id, description, plot, releasedate, genre, duration, youtube_trailer;
    private List<String> backdrop_path;

    public String getTmdb_id() { return tmdb_id; }
    public String getDescription() { return description; }
    public String getPlot() { return plot; }
    public String getReleasedate() { return releasedate; }
    public String getGenre() { return genre; }
    public String getDuration() { return duration; }
    public String getYoutube_trailer() { return youtube_trailer; }

    public String getBackDropPath() {
        // Only the first backdrop is used. A missing or empty list gives null rather than throwing
        // an exception.
        return backdrop_path == null || backdrop_path.isEmpty() ? null : backdrop_path.get(0);
    }
}
