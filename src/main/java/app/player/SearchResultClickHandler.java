/*
 * Handles picks in search results. Kind 0 treats items as movies and opens the movie info screen;
 * any other kind treats them as series and opens the season screen. Events whose picked flag is
 * false are ignored, and null is returned either way.
 */
package app.player;

import android.content.Intent;

import data.ContentRepository;

import tv.vivo.player.activities.MovieInfoActivity;
import tv.vivo.player.activities.SearchActivity;
import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

public final class SearchResultClickHandler implements listeners.TripleArgFunction {
    public final int kind;
    public final SearchActivity activity;

    public SearchResultClickHandler(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item, Object position, Object picked) {
        SearchActivity searchActivity = this.activity;
        switch (kind) {
            case 0: {
                MovieModel movieModel = (MovieModel) item;
                if ((Boolean) picked) {
                    Intent intent = new Intent(searchActivity, MovieInfoActivity.class);
                    intent.putExtra("key", searchActivity.searchText);
                    // The movie is passed by its position, which ContentRepository.moviePosition
                    // computes from the current search mode and text; the search text goes under
                    // key and the mode under category_id.
                    intent.putExtra("position", ContentRepository.moviePosition(searchActivity, searchActivity.searchMode, searchActivity.searchText, movieModel));
                    intent.putExtra("category_id", searchActivity.searchMode);
                    searchActivity.startActivity(intent);
                }
                return null;
            }
            default: {
                SeriesModel seriesModel = (SeriesModel) item;
                if ((Boolean) picked) {
                    Intent intent = new Intent(searchActivity, SeasonActivity.class);
                    // For a series, only its series_id is passed to the season screen.
                    intent.putExtra("series_id", seriesModel.getSeries_id());
                    searchActivity.startActivity(intent);
                }
                return null;
            }
        }
    }
}
