/*
 * One video entry: its key and the site that hosts it, read through two getters.
 */
package tv.vivo.player.models;

import java.io.Serializable;

/** A video (trailer) of a movie: the site and its key there. */
public class VideoModel implements Serializable {
    private String key, site;

    public String getKey() { return key; }
    public String getSite() { return site; }
}
