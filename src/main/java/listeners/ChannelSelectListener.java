/*
 * Callback for a channel row action, carrying the channel, its list index, and play and favorite
 * flags as boxed values.
 */
package listeners;

import tv.vivo.player.models.EPGChannel;

/** Told when a channel row is focused (play false) or picked (play true). */
public interface ChannelSelectListener {
    void onChannelAction(EPGChannel channel, Integer index, Boolean play, Boolean addToFavorites);
}
