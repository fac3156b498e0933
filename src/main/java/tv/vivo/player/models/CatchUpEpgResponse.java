/*
 * Gson wrapper; epg_listings is null when the answer lacks that key.
 */
package tv.vivo.player.models;

import java.util.List;

/** The portal's EPG answer (short EPG and full listing alike). */
public class CatchUpEpgResponse {
    private List<CatchUpEpg> epg_listings;

    public List<CatchUpEpg> getEpg_listings() { return epg_listings; }
}
