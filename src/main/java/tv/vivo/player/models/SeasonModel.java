/*
 * Holds one season, either parsed by Gson from the portal or built by callers from a season number
 * and its episodes. getTotal falls back to the episode count when no total was set.
 */
package tv.vivo.player.models;

import java.io.Serializable;
import java.util.List;

/** A season of a series: from the portal's "seasons" (Gson) or built from stored episodes. */
public class SeasonModel implements Serializable {
    private String name, cover, category_name;
    private int season_number, total;
    private List<EpisodeModel> episodeModels;

    public SeasonModel() {
    }

    /** A season known only by its number, as the episode lists name it. */
    public SeasonModel(String seasonNumber) {
        // The name is built from the raw argument, so " 02 " gives "Season  02 ", while
        // season_number gets the trimmed number.
        name = "Season " + seasonNumber;
        try {
            // "3" gives season_number 3. Text that is not a number, such as "Specials", leaves
            // season_number at 0 and keeps the name "Season Specials".
            season_number = Integer.parseInt(seasonNumber.trim());
        } catch (NumberFormatException ignored) {
        }
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return cover; }
    public int getSeason_number() { return season_number; }
    public void setCategory_name(String category_name) { this.category_name = category_name; }
    public List<EpisodeModel> getEpisodeModels() { return episodeModels; }
    public void setEpisodeModels(List<EpisodeModel> episodeModels) { this.episodeModels = episodeModels; }
    public void setTotal(int total) { this.total = total; }

    /** The set total, or the number of episodes when none was set. */
    public int getTotal() {
        // A total of 0 with 12 episodes gives 12, and a total of 10 gives 10 whatever the list
        // holds. With no list and no total, the result is 0.
        return total == 0 && episodeModels != null ? episodeModels.size() : total;
    }
}
