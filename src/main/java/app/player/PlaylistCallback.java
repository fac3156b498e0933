/*
 * Retrofit callback for playlist requests on the playlist screen; kind picks the index passed to
 * saveAndRestart after success. Kind 0 passes the current URL list size, kind 1 the saved
 * last_playlist_position, and any other value 0. Every failure, and every response that is not
 * successful, hides the progress bar and shows the same retry toast.
 */
package app.player;

import android.view.View;
import android.widget.Toast;

import prefs.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.vivo.player.activities.PlayListActivity;

public final class PlaylistCallback implements Callback {
    public final int kind;
    public final PlayListActivity activity;

    public PlaylistCallback(PlayListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // All kinds share the same failure handling and never read the Throwable, which is why
        // onResponse can pass null.
        switch (kind) {
            case 0:
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                return;
            default:
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // An HTTP error status is handled as a failure.
        if (!response.isSuccessful()) {
            onFailure(call, null);
            return;
        }
        int lastPlaylistIndex = 0;
        switch (kind) {
            case 0:
                // The index is the URL list's size at response time; with three URLs, for example,
                // 3 is passed.
                PlayListActivity.saveAndRestart(activity, activity.appInfo.getUrlList().size());
                Toast.makeText(activity, "Your playlist successfully added and refreshing now", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(activity, "Your playlist successfully updated and refreshing now", Toast.LENGTH_SHORT).show();
                AppPreferences preferences = activity.settings;
                try {
                    // Defaults to 0 when the key is absent. If getInt throws, for instance because
                    // the key holds a value that is not an int, the 0 set above is kept.
                    lastPlaylistIndex = preferences.sharedPreferences.getInt("last_playlist_position", 0);
                } catch (Exception e) {
                    // keeps the first playlist
                }
                PlayListActivity.saveAndRestart(activity, lastPlaylistIndex);
                return;
            default:
                PlayListActivity.saveAndRestart(activity, 0);
                return;
        }
    }
}
