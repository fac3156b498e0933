/*
 * A mutable holder for one guide day, with a setter for each field. It is Serializable, so its
 * programme list travels with it when it is serialized.
 */
package tv.vivo.player.models;

import java.io.Serializable;
import java.util.List;

/** One day of a channel's programme guide: "MMM d" name, weekday and the day's programmes. */
public class CatchupModel implements Serializable {
    private String name, dayofweek;
    private List<CatchUpEpg> epgEvents;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDayofweek() { return dayofweek; }
    public void setDayofweek(String dayofweek) { this.dayofweek = dayofweek; }
    public List<CatchUpEpg> getEpgEvents() { return epgEvents; }
    public void setEpgEvents(List<CatchUpEpg> epgEvents) { this.epgEvents = epgEvents; }
}
