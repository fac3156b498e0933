/*
 * Holds a playlist screen, a list index and the URL entry at that index as a PlaylistItemListener,
 * declaring only these three fields.
 */
package app.player;

import app.fragments.PlaylistItemListener;

import tv.vivo.player.activities.PlayListActivity;
import tv.vivo.player.models.AppInfoModel;

public final class PlaylistUrlHolder implements PlaylistItemListener {
    public final PlayListActivity activity;
    public final int index;
    public final AppInfoModel.UrlModel model;

    public PlaylistUrlHolder(PlayListActivity activity, int index, AppInfoModel.UrlModel model) {
        this.activity = activity;
        this.index = index;
        this.model = model;
    }
}
