/*
 * Gson wrapper; cast is null when the answer lacks that key.
 */
package tv.vivo.player.models;

import java.util.List;

/** The movie database's person movie credits. */
public class CastMoviesResponse {
    private List<CastMovieModel> cast;

    public List<CastMovieModel> getCast() { return cast; }
}
