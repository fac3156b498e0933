/*
 * Retrofit callback for the cast movies screen whose key selects the response it parses: 0 for the
 * actor's movie list, and any other value for a movie's video list. Any failure, including a
 * response without a body, closes the activity. A movie list fills the adapter and hands the first
 * movie to the adapter's listener. A video list stores its first entry in activity.video, which
 * ActionClickListener plays.
 */
package app.player;

import android.view.View;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.adapters.CastEpisodeAdapter;

import tv.vivo.player.activities.CastMoviesActivity;
import tv.vivo.player.models.CastMovieModel;
import tv.vivo.player.models.CastMoviesResponse;
import tv.vivo.player.models.VideoModel;
import tv.vivo.player.models.VideosResponse;

public final class MoviesResponseCallback implements Callback {

    /**
     * 0 expects a CastMoviesResponse body and any other value expects a VideosResponse; a mismatch
     * throws ClassCastException in onResponse.
     */
    public final int key;

    public final CastMoviesActivity activity;

    public MoviesResponseCallback(CastMoviesActivity activity, int key) {
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Both branches finish the activity, so a failed video lookup also closes the screen.
        switch (key) {
            case 0: {
                activity.finish();
                break;
            }

            default: {
                activity.finish();
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // An unsuccessful HTTP status gives a null body, which is handled as a failure.
        if (response.body() == null) {
            // onFailure gets a null throwable, which it never reads.
            onFailure(call, null);
            return;
        }
        switch (key) {
            case 0: {
                activity.progressBar.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                CastEpisodeAdapter moviesAdapter = activity.moviesAdapter;
                List<CastMovieModel> cast = ((CastMoviesResponse) response.body()).getCast();
                moviesAdapter.items = cast;
                moviesAdapter.pendingFocus = Boolean.TRUE;
                moviesAdapter.notifyDataSetChanged();
                // Select the first movie right away
                if (!cast.isEmpty()) {
                    // The listener gets the first movie, position 0 and TRUE, so that movie is
                    // selected without user input. An empty list skips this step, where get(0)
                    // would otherwise throw.
                    moviesAdapter.listener.invoke(cast.get(0), 0, Boolean.TRUE);
                }

                break;
            }

            default: {
                List<VideoModel> videos = ((VideosResponse) response.body()).getResults();
                // With an empty list, activity.video keeps whatever an earlier response stored, or
                // stays null.
                if (!videos.isEmpty()) {
                    activity.video = videos.get(0);
                }
                break;
            }
        }
    }
}
