/*
 * Every read of stored categories, channels, movies, series and episodes goes through here. Each
 * method opens the thread's default Realm through getRealm, builds a RealmQuery and returns the
 * found results. Category lists pass through inCategory, which turns the special ids into a
 * favourite filter or into no filter at all. Sorts arrive as a field-and-order pair. The results
 * are live Realm results bound to the calling thread's instance, so they are read on the thread
 * that asked for them. clearData empties the store before a playlist is loaded again, and
 * seasonEpisodes keeps episode lists between screens as shared static state.
 */
package data;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

import utils.AppUtils;

/**
 * The store the lists read: the shared Realm and the queries on it. Category id "2000" is the
 * custom "all" category and "3000" the favourites. A sort is a field with its order (1 ascending,
 * 2 descending), as AppUtils makes it from the user's sort option.
 */
public final class ContentRepository {

    public static final String ALL_CATEGORY = "2000";
    public static final String FAVORITES_CATEGORY = "3000";
    /**
     * Sorts by the stored "num" field ascending. countItems uses it only to get a list whose size
     * it reads, so the order never changes a count.
     */
    private static final Map.Entry<String, Integer> PORTAL_ORDER = new AbstractMap.SimpleImmutableEntry<>("num", 1);

    public static Realm realm;
    /** Stored episodes of the open series by season name (local playlists). */
    public static HashMap<String, List<EpisodeModel>> seasonEpisodes = new HashMap<>();

    private ContentRepository() {
    }

    /** The store of the calling thread, opened with the application's default configuration. */
    public static Realm getRealm(Context context) {
        // The context is not read. Each call returns Realm's default instance for the current
        // thread, so the default configuration must already be set before any query here runs.
        return Realm.getDefaultInstance();
    }

    /** Deletes all stored content before a playlist is loaded again. */
    public static void clearData(Context context) {
        // deleteAll inside one transaction removes every object of every model class at once, and
        // a failure rolls the whole delete back, so the store is never left half cleared.
        getRealm(context).executeTransaction(store -> store.deleteAll());
    }

    /** Every category of a type, hidden ones included. */
    public static RealmResults<CategoryModel> getCategories(Context context, String type) {
        return getRealm(context).where(CategoryModel.class).equalTo("type", type).findAll();
    }

    /** The visible categories of a type whose name contains the filter. */
    public static RealmResults<CategoryModel> getCategories(Context context, String type, String filter) {
        return getRealm(context).where(CategoryModel.class).equalTo("type", type).equalTo("isHidden", false).contains("name", filter).findAll();
    }

    public static CategoryModel getCategory(Context context, String type, String id) {
        return getRealm(context).where(CategoryModel.class).equalTo("type", type).equalTo("id", id).findFirst();
    }

    /** Number of channels, movies or series (by category type) in a category. */
    public static int countItems(Context context, String categoryId, String type) {
        // The category type picks the list: "live_category" counts channels, "vod_category" counts
        // movies, and any other type falls to series. Example: countItems(ctx, "3000",
        // "vod_category") counts favourite movies, because inCategory maps "3000" to is_favorite.
        switch (type) {
            case "live_category":
                return getChannels(context, categoryId, "", PORTAL_ORDER).size();
            case "vod_category":
                return getMovies(context, categoryId, "", PORTAL_ORDER).size();
            default:
                return getSeries(context, categoryId, "", PORTAL_ORDER).size();
        }
    }

    public static RealmResults<EPGChannel> getChannels(Context context, String categoryId, String query, Map.Entry<String, Integer> sort) {
        return inCategory(getRealm(context).where(EPGChannel.class), categoryId).contains("name", query).sort(sort.getKey(), sort.getValue()).findAll();
    }

    public static RealmResults<EPGChannel> getRecentChannels(Context context, String query, Map.Entry<String, Integer> sort) {
        // Recent lists ignore the category and filter only on is_recent and the name.
        return getRealm(context).where(EPGChannel.class).equalTo("is_recent", true).contains("name", query).sort(sort.getKey(), sort.getValue()).findAll();
    }

    public static RealmResults<EPGChannel> searchFavoriteChannels(Context context, String text, String field, int order) {
        return getRealm(context).where(EPGChannel.class).equalTo("is_favorite", true).contains("name", text).sort(field, order).findAll();
    }

    /** Visible live categories holding channels with an archive (their count is epg_channels). */
    public static RealmResults<CategoryModel> getCatchUpCategories(Context context, String query) {
        // The count is read from the stored epg_channels field rather than recomputed, so a
        // category appears here only while its stored count is above zero.
        return getRealm(context).where(CategoryModel.class).equalTo("type", "live_category").equalTo("isHidden", false)
                .greaterThan("epg_channels", 0).contains("name", query).findAll();
    }

    /** The channels of a category that have an archive (tv_archive "1"). */
    public static RealmResults<EPGChannel> getCatchUpChannels(Context context, String query, String categoryId, Map.Entry<String, Integer> sort) {
        // Unlike getCatchUpCategories, this filters the channels themselves: tv_archive is stored
        // as text and matched against "1".
        return inCategory(getRealm(context).where(EPGChannel.class), categoryId).equalTo("tv_archive", "1").contains("name", query).sort(sort.getKey(), sort.getValue()).findAll();
    }

    public static RealmResults<MovieModel> getMovies(Context context, String categoryId, String query, Map.Entry<String, Integer> sort) {
        return inCategory(getRealm(context).where(MovieModel.class), categoryId).contains("name", query).sort(sort.getKey(), sort.getValue()).findAll();
    }

    /** Index of the movie in getMovies(categoryId, query, the movie sort): the list the movie screens pick a position from. */
    public static int moviePosition(Context context, String categoryId, String query, MovieModel movie) {
        // The sort comes from the user's movie sort option, so the index matches only a list built
        // with that same option, category and query.
        RealmResults<MovieModel> movies = getMovies(context, categoryId, query, AppUtils.getMovieSortOrder(context));
        // The scan compares stream_id rather than object identity, so a copy of the movie read
        // from another query still matches. The first match wins, and -1 means the movie is not in
        // this list. Example: with movies A, B, C in that order, asking for C returns 2.
        for (int i = 0; i < movies.size(); i++) if (movies.get(i).getStream_id().equals(movie.getStream_id())) return i;
        return -1;
    }

    public static RealmResults<MovieModel> getRecentMovies(Context context, String query, Map.Entry<String, Integer> sort) {
        return getRealm(context).where(MovieModel.class).equalTo("is_recent", true).contains("name", query).sort(sort.getKey(), sort.getValue()).findAll();
    }

    /** Movies of every category whose name contains the text, newest first by the field. */
    public static RealmResults<MovieModel> searchMovies(Context context, String text, String field) {
        // The order is fixed at 2 (descending) on whichever field is passed, and no category
        // filter is applied.
        return getRealm(context).where(MovieModel.class).contains("name", text).sort(field, 2).findAll();
    }

    public static RealmResults<MovieModel> searchFavoriteMovies(Context context, String text, String field) {
        return getRealm(context).where(MovieModel.class).equalTo("is_favorite", true).contains("name", text).sort(field, 2).findAll();
    }

    public static RealmResults<SeriesModel> getSeries(Context context, String categoryId, String query, Map.Entry<String, Integer> sort) {
        return inCategory(getRealm(context).where(SeriesModel.class), categoryId).contains("name", query).sort(sort.getKey(), sort.getValue()).findAll();
    }

    public static RealmResults<SeriesModel> getRecentSeries(Context context, Map.Entry<String, Integer> sort) {
        // Unlike the other recent lists, there is no name filter here.
        return getRealm(context).where(SeriesModel.class).equalTo("is_recent", true).sort(sort.getKey(), sort.getValue()).findAll();
    }

    public static RealmResults<SeriesModel> searchFavoriteSeries(Context context, String text, String field, int order) {
        return getRealm(context).where(SeriesModel.class).equalTo("is_favorite", true).contains("name", text).sort(field, order).findAll();
    }

    /** The stored episodes of one season of a series, in stored order. */
    public static RealmResults<EpisodeModel> getEpisodes(Context context, String seriesName, String seasonName) {
        // Both the stored series_name and season_name strings must be equal to the arguments for
        // an episode to be included.
        return getRealm(context).where(EpisodeModel.class).equalTo("series_name", seriesName).equalTo("season_name", seasonName).findAll();
    }

    private static <E> RealmQuery<E> inCategory(RealmQuery<E> query, String categoryId) {
        // The favourites id is checked first and replaces the category filter, so "3000" returns
        // favourites from every category.
        if (FAVORITES_CATEGORY.equals(categoryId)) {
            return query.equalTo("is_favorite", true);
        }
        // The all id leaves the query unfiltered. Any other id, unknown ones included, is compared
        // to category_id; for example "12" keeps only rows whose category_id is "12".
        return ALL_CATEGORY.equals(categoryId) ? query : query.equalTo("category_id", categoryId);
    }
}
