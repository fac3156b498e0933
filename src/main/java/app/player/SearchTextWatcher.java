/*
 * Reacts to edits in a search field by storing the new text on the screen that key selects and
 * refreshing that screen's results. Catch-up categories and channels are queried again here and
 * pushed into their adapters. The search fragment queries again by content type. The remaining
 * screens store the text and call their own reload method.
 */
package app.player;

import android.content.Context;
import android.text.Editable;

import helpers.TextWatcherAdapter;

import app.ui.adapters.CatchUpCategoryAdapter;
import app.ui.adapters.CatchUpChannelAdapter;
import app.ui.adapters.SearchAdapter;

import data.ContentRepository;

import io.realm.OrderedRealmCollectionImpl;

import app.fragments.SearchFragment;

import app.live.LiveTvFragment;
import app.live.MovieFragment;
import app.live.SeriesFragment;

import tv.vivo.player.activities.CatchUpActivity;
import tv.vivo.player.activities.CatchUpChannelsActivity;
import tv.vivo.player.activities.SearchActivity;
import tv.vivo.player.models.CategoryModel;

import utils.AppUtils;

public final class SearchTextWatcher extends TextWatcherAdapter {

    /** Selects the screen whose search this watcher updates */
    public final int key;
    /**
     * Cast by key to CatchUpActivity, CatchUpChannelsActivity, SearchActivity, SearchFragment,
     * LiveTvFragment or MovieFragment. Any key above 5 or below 0 is handled as SeriesFragment.
     */
    public final Object receiver;

    public SearchTextWatcher(int key, Object receiver) {
        super(1);
        this.key = key;
        this.receiver = receiver;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (key) {
            case 0: {
                CatchUpActivity catchUpActivity = (CatchUpActivity) receiver;
                // The query is saved on the activity first, and the lookup then reads it from
                // there.
                catchUpActivity.searchQuery = editable.toString();
                OrderedRealmCollectionImpl categories = ContentRepository.getCatchUpCategories(catchUpActivity, catchUpActivity.searchQuery);
                CatchUpCategoryAdapter adapter = catchUpActivity.categoryAdapter;
                // While the adapter does not exist yet, only the query is stored and the fetched
                // categories are discarded.
                if (adapter != null) {
                    adapter.items = categories;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                CatchUpChannelsActivity catchUpChannelsActivity = (CatchUpChannelsActivity) receiver;
                catchUpChannelsActivity.searchQuery = editable.toString();
                // Channels are filtered by the text, the activity's category id and the live sort
                // order. The same result object is stored on the activity and on the adapter.
                catchUpChannelsActivity.results = ContentRepository.getCatchUpChannels(
                        catchUpChannelsActivity,
                        catchUpChannelsActivity.searchQuery,
                        catchUpChannelsActivity.categoryId,
                        AppUtils.getLiveSortOrder(catchUpChannelsActivity));
                CatchUpChannelAdapter adapter = catchUpChannelsActivity.channelAdapter;
                adapter.channels = catchUpChannelsActivity.results;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                SearchActivity searchActivity = (SearchActivity) receiver;
                searchActivity.searchText = editable.toString();
                searchActivity.refreshResults();
                break;
            }
            case 3: {
                SearchFragment searchFragment = (SearchFragment) receiver;
                // The text is read from searchInput rather than from editable, and it is
                // lowercased before the lookup.
                searchFragment.query = searchFragment.searchInput.getText().toString();
                SearchAdapter adapter = searchFragment.adapter;
                String query = searchFragment.query.toLowerCase();
                CategoryModel category = adapter.category;
                Context context = adapter.context;
                int type = adapter.type;
                // adapter.type picks the list to reload: 0 loads channels into epgList, 1 movies
                // and 2 series. Any other type only redraws the current lists. Each lookup uses
                // the adapter's category id and the matching sort order.
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            adapter.seriesList = ContentRepository.getSeries(context, category.getId(), query, AppUtils.getSeriesSortOrder(context));
                        }
                    } else {
                        adapter.movieList = ContentRepository.getMovies(context, category.getId(), query, AppUtils.getMovieSortOrder(context));
                    }
                } else {
                    adapter.epgList = ContentRepository.getChannels(context, category.getId(), query, AppUtils.getLiveSortOrder(context));
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                LiveTvFragment liveTvFragment = (LiveTvFragment) receiver;
                liveTvFragment.query = editable.toString();
                // The text is stored before reloadChannels is called, so it is already in place
                // when the reload runs; the movie and series branches follow the same order.
                liveTvFragment.reloadChannels();
                break;
            }
            case 5: {
                MovieFragment movieFragment = (MovieFragment) receiver;
                movieFragment.searchKey = editable.toString();
                movieFragment.loadMovies();
                break;
            }
            default: {
                SeriesFragment seriesFragment = (SeriesFragment) receiver;
                seriesFragment.searchKey = editable.toString();
                seriesFragment.loadSeries();
                break;
            }
        }
    }
}
