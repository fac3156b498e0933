/*
 * Holds one series' watch history as a list of episode positions, ordered by when each was last
 * updated, newest at the end. setRecentEpisodeData keeps this order and also stores the series
 * name, the last episode's title and its index. getPro and getRecentSeasonName read the last list
 * entry, and the lookup methods find an entry by season and title.
 */
package tv.vivo.player.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The watch state of one series: the episode watched last and each episode's position. */
public class SeriesPositionModel implements Serializable {
    private String seriesName, recentEpisodeName;
    private int episodePosition;
    /**
     * Each season and title pair appears at most once, because setRecentEpisodeData removes the
     * old entry before adding the new one.
     */
    private List<EpisodePositionModel> episodes = new ArrayList<>();

    public String getSeriesName() { return seriesName; }
    public String getRecentEpisodeName() { return recentEpisodeName; }
    public int getEpisodePosition() { return episodePosition; }

    /** Progress of the episode watched last. */
    public int getPro() {
        // With no episodes recorded, the progress is 0.
        EpisodePositionModel last = episodes.isEmpty() ? null : episodes.get(episodes.size() - 1);
        return last == null ? 0 : last.getPro();
    }

    /** Season of the episode watched last. */
    public String getRecentSeasonName() {
        return episodes.isEmpty() ? null : episodes.get(episodes.size() - 1).season;
    }

    public EpisodePositionModel getCurrentPositionModal(String season, String title) {
        for (EpisodePositionModel model : episodes) {
            // Matching is exact and case-sensitive on both season and title.
            if (model.season.equals(season) && model.title.equals(title)) return model;
        }
        return null;
    }

    public long getCurrentPosition(String season, String title) {
        EpisodePositionModel model = getCurrentPositionModal(season, title);
        // An episode with no record starts from position 0.
        return model == null ? 0L : model.position;
    }

    /** Records the position of an episode and makes it the one watched last. */
    public void setRecentEpisodeData(String series, String season, String title, int index, long position, long duration) {
        seriesName = series;
        recentEpisodeName = title;
        episodePosition = index;
        EpisodePositionModel model = getCurrentPositionModal(season, title);
        // Removing and then appending moves the entry to the end: updating A in [A, B] gives [B,
        // A], so A counts as watched last.
        if (model != null) episodes.remove(model);
        else model = new EpisodePositionModel(season, title);
        model.position = position;
        model.duration = duration;
        episodes.add(model);
    }
}
