/*
 * Wraps the list of VideoModel entries that a videos response carries under results.
 */
package tv.vivo.player.models;

import java.util.List;

/** The movie database's movie videos. */
public class VideosResponse {
    private List<VideoModel> results;

    public List<VideoModel> getResults() { return results; }
}
