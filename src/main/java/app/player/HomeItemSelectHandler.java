/*
 * Handles focus and presses on the home screen's movie and series rows, chosen by kind: 0 movies,
 * anything else series. Each row stores its focused index; the first event for a new index selects
 * that item, clears the other row's selection and shows a preview, while a press on the item
 * already focused opens it. On non-TV devices a press on a new index opens the item at once.
 */
package app.player;

import android.content.Intent;

import com.bumptech.glide.Glide;

import app.smart.plus.R;

import tv.vivo.player.activities.HomeActivity;
import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

import utils.AppUtils;

import listeners.TripleArgFunction;

// Movie and series row callbacks of the home screen; kind selects the row.
public final class HomeItemSelectHandler implements TripleArgFunction {
    public final int kind;
    public final HomeActivity target;

    public HomeItemSelectHandler(HomeActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                MovieModel movie = (MovieModel) a;
                int index = (Integer) b;
                boolean pressed = (Boolean) c;
                // A new index counts as a focus change even when pressed; on a TV device such a
                // press only previews, and a second press on the same index opens the movie info.
                if (target.movieFocusIndex != index) {
                    target.movieFocusIndex = index;
                    target.selectedMovie = movie;
                    target.selectedSeries = null;
                    // Pressed and not a TV device: open at once, with the new selection already
                    // stored.
                    if (pressed && !AppUtils.isTvDevice(target)) {
                        target.openMovieInfo(index);
                        return null;
                    }
                    target.showMovie(movie);
                    return null;
                }
                // Same index without a press does nothing.
                if (pressed) {
                    target.openMovieInfo(index);
                    return null;
                }
                return null;
            }
            default: {
                SeriesModel series = (SeriesModel) a;
                int index = (Integer) b;
                boolean pressed = (Boolean) c;
                if (target.seriesFocusIndex != index) {
                    target.selectedSeries = series;
                    target.selectedMovie = null;
                    target.seriesFocusIndex = index;
                    // Same rule as movies: on non-TV devices a press on a new series opens its
                    // seasons straight away.
                    if (pressed && !AppUtils.isTvDevice(target)) {
                        Intent intent = new Intent(target, SeasonActivity.class);
                        intent.putExtra("series_id", series.getSeries_id());
                        target.startActivity(intent);
                        return null;
                    }
                    // The backdrop is preferred; the stream icon fallback shows the default
                    // background while loading and on error.
                    if (series.getBackDropUrl() != null) {
                        Glide.with(target)
                                .load(series.getBackDropUrl()).into(target.movieImage);
                    } else {
                        Glide.with(target)
                                .load(series.getStream_icon()).placeholder(R.drawable.default_vod_bg)
                                .error(R.drawable.default_vod_bg)
                                .into(target.movieImage);
                    }
                    target.titleText.setText(series.getName());
                    target.descriptionText.setText(series.getPlot());
                    return null;
                }
                // A press on the series already focused opens its seasons by series id.
                if (pressed) {
                    Intent intent = new Intent(target, SeasonActivity.class);
                    intent.putExtra("series_id", series.getSeries_id());
                    target.startActivity(intent);
                    return null;
                }
                return null;
            }
        }
    }
}
