/*
 * Confirm builds a JSON body of the device MAC and the chosen playlist's id, shows the progress
 * bar and enqueues the delete call, whose reply goes to PlaylistCallback kind 2. Cancel does
 * nothing.
 */
package listeners;

import android.view.View;

import api.ApiClient;

import app.dialogs.ConfirmationListener;
import app.dialogs.MessageDialog;
import app.player.PlaylistCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import tv.vivo.player.activities.PlayListActivity;

/** Delete confirmation of a playlist: yes asks the backend to delete it, then the screen restarts. */
public final class PlaylistDeleteListener implements ConfirmationListener {
    public final PlayListActivity activity;
    public final int index;
    public final MessageDialog dialog;

    public PlaylistDeleteListener(PlayListActivity activity, int index, MessageDialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        JSONObject data = new JSONObject();
        // If a lookup throws, the fields put so far are sent as they are; e.g. an index past the
        // list leaves only mac_address in the body.
        try {
            data.put("mac_address", activity.appInfo.getMacAddress());
            data.put("playlist_id", activity.appInfo.getUrlList().get(index).getListId());
        } catch (Exception ignored) {
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data.toString());
        // enqueue returns at once; the answer arrives later on PlaylistCallback.
        ApiClient.create("https://api.media-portal.example/").deletePlaylist(body).enqueue(new PlaylistCallback(activity, 2));
    }

    @Override
    public final void onCancel() {
    }
}
