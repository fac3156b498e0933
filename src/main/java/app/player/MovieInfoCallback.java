/*
 * Retrofit callback for a movie info screen that serves two requests, chosen by kind: 0 delivers
 * the movie details and any other value delivers the cast list. Details are stored on the activity
 * and then rendered by populateInfo. Cast results replace the CastAdapter's items and refresh the
 * adapter. Failures hide the progress bar, and a failed cast request shows an empty list.
 */
package app.player;

import android.util.Log;
import android.view.View;

import app.ui.adapters.CastAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.vivo.player.activities.MovieInfoActivity;
import tv.vivo.player.models.CastModel;
import tv.vivo.player.models.CastResponse;
import tv.vivo.player.models.MovieInfoResponse;

public final class MovieInfoCallback implements Callback {
    public final int kind;
    public final MovieInfoActivity activity;

    public MovieInfoCallback(MovieInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        MovieInfoActivity movieInfoActivity = this.activity;
        switch (kind) {
            case 0:
                Log.e("getMovieInfo:failure", th.getMessage());
                movieInfoActivity.progressBar.setVisibility(View.GONE);
                return;
            default:
                movieInfoActivity.progressBar.setVisibility(View.GONE);
                CastAdapter castAdapter = movieInfoActivity.castAdapter;
                // A new empty list replaces the adapter's items, so no cast from an earlier load
                // stays on screen.
                castAdapter.items = new ArrayList<>();
                castAdapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        MovieInfoActivity movieInfoActivity = this.activity;
        switch (kind) {
            case 0:
                // The body is stored before rendering; if populateInfo throws, the response stays
                // stored and only the progress bar is hidden.
                movieInfoActivity.movieInfoResponse = (MovieInfoResponse) response.body();
                try {
                    MovieInfoActivity.populateInfo(movieInfoActivity);
                    return;
                } catch (Exception e) {
                    Log.e("getMovieInfo:e", e.getMessage());
                    movieInfoActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
            default:
                List<CastModel> cast;
                CastAdapter castAdapter = movieInfoActivity.castAdapter;
                // An unsuccessful or empty response shows an empty cast. On success this branch
                // leaves the progress bar as it is.
                if (response.body() == null || !response.isSuccessful()) {
                    movieInfoActivity.progressBar.setVisibility(View.GONE);
                    cast = new ArrayList<>();
                } else {
                    cast = ((CastResponse) response.body()).getCast();
                }
                castAdapter.items = cast;
                castAdapter.notifyDataSetChanged();
                return;
        }
    }
}
