/*
 * Handles the add-playlist dialog's buttons by action code: close, the two mode switches, and
 * save. Save reads the form, builds the playlist URL and validates it. When the owner has a
 * callback, it then sends an add or update request through ApiClient, with a PlaylistCallback
 * bound to the PlayListActivity. The dialog is dismissed right after the request is queued,
 * without waiting for the reply.
 */
package app.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import api.ApiClient;
import app.player.PlaylistCallback;

import org.json.JSONObject;

import tv.vivo.player.activities.PlayListActivity;

public final class PlaylistClickListener implements View.OnClickListener {
	public final AddPlaylistFragment owner;
	public final int action;

	public PlaylistClickListener(AddPlaylistFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {

		switch (this.action) {
			case 0:
				this.owner.dismiss();
				return;
			case 2:
				this.owner.updateModeSelection(true);
				return;

			case 3:
				this.owner.updateModeSelection(false);
				return;

			case 1:
				String name = this.owner.nameInput.getText().toString();
				String urlM3U = this.owner.urlInput.getText().toString();
				String username = this.owner.usernameInput.getText().toString();
				String password = this.owner.passwordInput.getText().toString();
				String url;

				// Xtream logins are turned into an m3u playlist URL on the given server.
				if (!this.owner.isM3u) {
					// Example: server s, user a, password b gives
					// s/get.php?username=a&password=b&type=m3u_plus&output=ts. Both are URL-encoded.
					url = urlM3U + "/get.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&type=m3u_plus&output=ts";
				} else
					url = urlM3U;

				boolean validUrl = false;
				// The pattern accepts an optional http or https scheme and a dotted host name
				// ending in two or more letters or a four-part numeric address. An optional port,
				// path, query and fragment may follow, and case is ignored. In credential mode it
				// tests the server field, not the built URL. The name must also be non-empty, so
				// an empty name counts as invalid here.
				if (!urlM3U.isEmpty() && Pattern.compile("^(https?://)?((([a-z\\d]([a-z\\d-]*[a-z\\d])?)\\.)+[a-z]{2,}|((\\d{1,3}\\.){3}\\d{1,3}))(\\:\\d+)?(\\/[-a-z\\d%_.~+]*)*(\\?[;&a-z\\d%_.~+=-]*)?(\\#[-a-z\\d_]*)?$",
						Pattern.CASE_INSENSITIVE).matcher(urlM3U).matches() && !name.isEmpty())
					validUrl = true;

				boolean validXTream = !username.isEmpty() && !password.isEmpty();

				// Equals validUrl and (m3u mode or both credentials given): credentials are
				// ignored in m3u mode and required otherwise. Example: credential mode with an
				// empty password shows the toast below.
				if ((this.owner.isM3u) && (validUrl) || (validUrl && validXTream)) {
					if (this.owner.callback != null) {
						// A playlist with a list id means edit mode, so the update request is sent
						// instead of the add.
						String id = this.owner.playlist != null ? this.owner.playlist.getListId() : null;
						// The callback's target must be a PlayListActivity, which supplies the MAC
						// address and the progress bar.
						PlayListActivity activity = (PlayListActivity) this.owner.callback.target;

						if (id == null) {
							JSONObject requestData = new JSONObject();
							try {
								requestData.put("mac_address", activity.appInfo.getMacAddress());
								requestData.put("playlist_name", name);
								requestData.put("url", url);
							} catch (Exception e) {
							}
							activity.progressBar.setVisibility(View.VISIBLE);
							MediaType mediaType = null;
							try {
								mediaType = MediaType.get("application/json");
							} catch (IllegalArgumentException e) {
							}
							RequestBody request = RequestBody.create(requestData.toString(), mediaType);
							// Add requests get PlaylistCallback code 0, and updates get code 1.
							ApiClient.create("https://api.media-portal.example/").addPlaylist(request)
									.enqueue(new PlaylistCallback(activity, 0));
						} else {
							JSONObject requestData = new JSONObject();
							try {
								requestData.put("mac_address", activity.appInfo.getMacAddress());
								// The update body is the add body plus playlist_id.
								requestData.put("playlist_id", id);
								requestData.put("playlist_name", name);
								requestData.put("url", url);
							} catch (Exception e1) {

							}
							activity.progressBar.setVisibility(View.VISIBLE);
							MediaType mediaType = null;
							try {
								mediaType = MediaType.get("application/json");
							} catch (IllegalArgumentException e) {
							}
							RequestBody body = RequestBody.create(requestData.toString(), mediaType);
							ApiClient.create("https://api.media-portal.example/").updatePlaylist(body)
									.enqueue(new PlaylistCallback(activity, 1));
						}

					}

					// Also reached when callback is null, so the dialog then closes without
					// sending anything.
					this.owner.dismiss();

				} else {
					Toast.makeText(this.owner.getContext(), "Incorrect values", Toast.LENGTH_SHORT).show();
				}
		}
	}
}
