/*
 * A Gson data holder for a movie in a person's credits; its getters turn relative image paths into
 * full URLs and halve the rating.
 */
package tv.vivo.player.models;

import java.io.Serializable;

import api.ApiClient;

/** A movie of a person's filmography from the movie database; image paths are made full URLs. */
public class CastMovieModel implements Serializable {
    /**
     * Prefix for relative image paths; it goes through ApiClient.resolve before a path is
     * appended.
     */
    private static final String IMAGE_BASE = "https://image.tmdb.org/t/p/w500";
    private int id;
    private String title, original_title, overview, release_date, backdrop_path, poster_path;
    private float vote_average;

    public int getId() { return id; }
    public String get_Title() { return title; }
    public String get_Original_title() { return original_title; }
    public String get_Overview() { return overview; }
    public String get_Release_date() { return release_date; }
    public String get_Backdrop_path() { return image(backdrop_path); }
    public String getPoster_path() { return image(poster_path); }
    /** vote_average is out of 10. */
    public float getRating_5based() { return vote_average / 2f; }

    private static String image(String path) {
        // Only values starting with "/" are joined, e.g. "/abc.jpg"; null and other values come
        // back unchanged.
        return path == null || !path.startsWith("/") ? path : ApiClient.resolve(IMAGE_BASE) + path;
    }
}
