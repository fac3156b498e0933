/*
 * Holds where playback of one episode stopped and the episode's length, keyed by season and title.
 * Only SeriesPositionModel in this package creates and updates it.
 */
package tv.vivo.player.models;

import java.io.Serializable;

/** Where playback of one episode stopped. */
public class EpisodePositionModel implements Serializable {
    String season, title;
    long position, duration;

    EpisodePositionModel(String season, String title) {
        this.season = season;
        this.title = title;
    }

    /** Progress in percent, 0..100. */
    public int getPro() {
        // Position 1500 of duration 6000 gives 25. A position past the end is capped at 100, and a
        // duration of 0 gives 0 without dividing.
        return duration <= 0 ? 0 : (int) Math.min(100, position * 100 / duration);
    }
}
