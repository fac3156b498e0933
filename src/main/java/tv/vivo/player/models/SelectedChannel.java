/*
 * Holds a fixed snapshot of a channel's ids and labels. All six fields are final and set by the
 * constructor, so a change means building a new object.
 */
package tv.vivo.player.models;

import java.io.Serializable;

/** The live channel last picked for catch-up, saved as JSON in the preferences. */
public class SelectedChannel implements Serializable {
    /**
     * channel_num is kept as text, so callers get back exactly the string they passed in, with no
     * number parsing.
     */
    private final String stream_id, logo, channel_name, channel_num, epg_channel_id, id;

    public SelectedChannel(String stream_id, String logo, String channel_name, String channel_num, String epg_channel_id, String id) {
        this.stream_id = stream_id;
        this.logo = logo;
        this.channel_name = channel_name;
        this.channel_num = channel_num;
        this.epg_channel_id = epg_channel_id;
        this.id = id;
    }

    public String getStream_id() { return stream_id; }
    public String getLogo() { return logo; }
    public String getChannel_name() { return channel_name; }
    public String getChannel_num() { return channel_num; }
}
