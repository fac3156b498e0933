/*
 * Handles channel list actions for three screens, chosen by kind: 0 the catch-up channel list, 1
 * search results, anything else the live TV fragment. The target is held as Object and cast in
 * each branch, so it must match the kind. The catch-up screen saves the channel to preferences and
 * opens its EPG, search opens the contents screen at the hit, and live TV toggles favorites, plays
 * a channel, goes fullscreen or shows channel info.
 */
package app.player;

import android.content.Intent;

import app.smart.plus.R;

import app.live.LiveTvFragment;

import tv.vivo.player.activities.CatchUpChannelsActivity;
import tv.vivo.player.activities.CatchUpEpgActivity;
import tv.vivo.player.activities.ContentsActivity;
import tv.vivo.player.activities.SearchActivity;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.SelectedChannel;

import utils.AppUtils;

import listeners.ChannelSelectListener;

// Channel list callback shared by several screens; kind selects the screen.
public final class ChannelClickHandler implements ChannelSelectListener {
    public final int kind;
    public final Object target;

    public ChannelClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChannelAction(EPGChannel channel, Integer index, Boolean shouldPlay, Boolean addToFavorites) {
        switch (kind) {
            case 0: {
                CatchUpChannelsActivity activity = (CatchUpChannelsActivity) target;
                // The focused row is stored on every action, not just on play.
                activity.focusedRow = index;
                if (shouldPlay) {
                    // The channel is saved before the EPG screen starts, with its number as text
                    // and an empty string in the fifth field.
                    activity.preferences.setSelectedChannel(new SelectedChannel(channel.getStream_id(), channel.getStream_icon(),
                            channel.getName(), String.valueOf(channel.getNum()), "", channel.getId()));
                    activity.startActivity(new Intent(activity, CatchUpEpgActivity.class));
                }
                break;
            }
            case 1: {
                SearchActivity activity = (SearchActivity) target;
                if (shouldPlay) {
                    Intent intent = new Intent(activity, ContentsActivity.class);
                    intent.putExtra("selected_menu", R.id.menu_live);
                    intent.putExtra("key", activity.searchText);
                    intent.putExtra("position", index);
                    // The search mode travels under the category_id key.
                    intent.putExtra("category_id", activity.searchMode);
                    activity.startActivity(intent);
                }
                break;
            }
            default:
                LiveTvFragment fragment = (LiveTvFragment) target;
                // Toggling a favorite wins when both flags are true.
                if (addToFavorites) {
                    fragment.toggleFavorite(index);
                } else if (shouldPlay) {
                    if (fragment.fullscreen) {
                        // A play request while fullscreen is ignored.
                        return;
                    }
                    String streamId = fragment.streamId;
                    // Pressing the channel already playing, matched on stream id ignoring case,
                    // switches to fullscreen instead of starting it again.
                    if (streamId != null && streamId.equalsIgnoreCase(((EPGChannel) fragment.channels.get(index)).getStream_id())) {
                        fragment.setFullscreen(true);
                    } else {
                        if (!AppUtils.isTvDevice(fragment.context)) {
                            // On non-TV devices the pending EPG load task is removed from the
                            // handler before the new channel plays.
                            fragment.handler.removeCallbacks(fragment.epgLoadTask);
                        }
                        fragment.playChannel(index);
                    }
                } else {
                    if (!fragment.fullscreen) {
                        // Focus without a press shows channel info, but not in fullscreen.
                        fragment.showChannelInfo(index);
                    }
                }
                break;
        }
    }
}
