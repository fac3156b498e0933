/*
 * Gson wrapper; the cast list is null when the key is absent.
 */
package tv.vivo.player.models;

import java.util.List;

/** The movie database's movie credits. */
public class CastResponse {
    private List<CastModel> cast;

    public List<CastModel> getCast() { return cast; }
}
