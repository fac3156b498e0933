/*
 * Gson maps the answer's info object here, and it stays null when the key is absent.
 */
package tv.vivo.player.models;

/** The portal's get_vod_info answer. */
public class MovieInfoResponse {
    private MovieInfo info;

    public MovieInfo getInfo() { return info; }
}
