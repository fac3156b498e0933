/*
 * Gson fills the backdrop list; getBackDropPath returns its first entry, or null when the list is
 * absent or empty.
 */
package tv.vivo.player.models;

import java.util.List;

/** The "info" part of the portal's series info. */
public class SeriesInfoModel {
    private List<String> backdrop_path;

    public String getBackDropPath() {
        return backdrop_path == null || backdrop_path.isEmpty() ? null : backdrop_path.get(0);
    }
}
