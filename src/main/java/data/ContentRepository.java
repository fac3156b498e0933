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
    private static final Map.Entry<String, Integer> PORTAL_ORDER = new AbstractMap.SimpleImmutableEntry<>("num", 1);

    public static Realm realm;
    /** Stored episodes of the open series by season name (local playlists). */
    public static HashMap<String, List<EpisodeModel>> seasonEpisodes = new HashMap<>();

    private ContentRepository() {
    }

    /** The store of the calling thread, opened with the application's default configuration. */
    public static Realm getRealm(Context context) {
        return Realm.getDefaultInstance();
    }

    /** Deletes all stored content before a playlist is loaded again. */
    public static void clearData(Context context) {
        getRealm(context).I(store -> store.deleteAll());
    }

    /** Every category of a type, hidden ones included. */
    public static RealmResults<CategoryModel> getCategories(Context context, String type) {
        return getRealm(context).O(CategoryModel.class).c("type", type).d();
    }

    /** The visible categories of a type whose name contains the filter. */
    public static RealmResults<CategoryModel> getCategories(Context context, String type, String filter) {
        return getRealm(context).O(CategoryModel.class).c("type", type).c("isHidden", false).contains("name", filter).d();
    }

    public static CategoryModel getCategory(Context context, String type, String id) {
        return getRealm(context).O(CategoryModel.class).c("type", type).c("id", id).e();
    }

    /** Number of channels, movies or series (by category type) in a category. */
    public static int countItems(Context context, String categoryId, String type) {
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
        return inCategory(getRealm(context).O(EPGChannel.class), categoryId).contains("name", query).i(sort.getKey(), sort.getValue()).d();
    }

    public static RealmResults<EPGChannel> getRecentChannels(Context context, String query, Map.Entry<String, Integer> sort) {
        return getRealm(context).O(EPGChannel.class).c("is_recent", true).contains("name", query).i(sort.getKey(), sort.getValue()).d();
    }

    public static RealmResults<EPGChannel> searchFavoriteChannels(Context context, String text, String field, int order) {
        return getRealm(context).O(EPGChannel.class).c("is_favorite", true).contains("name", text).i(field, order).d();
    }

    /** Visible live categories holding channels with an archive (their count is epg_channels). */
    public static RealmResults<CategoryModel> getCatchUpCategories(Context context, String query) {
        return getRealm(context).O(CategoryModel.class).c("type", "live_category").c("isHidden", false)
                .greaterThan("epg_channels", 0).contains("name", query).d();
    }

    /** The channels of a category that have an archive (tv_archive "1"). */
    public static RealmResults<EPGChannel> getCatchUpChannels(Context context, String query, String categoryId, Map.Entry<String, Integer> sort) {
        return inCategory(getRealm(context).O(EPGChannel.class), categoryId).c("tv_archive", "1").contains("name", query).i(sort.getKey(), sort.getValue()).d();
    }

    public static RealmResults<MovieModel> getMovies(Context context, String categoryId, String query, Map.Entry<String, Integer> sort) {
        return inCategory(getRealm(context).O(MovieModel.class), categoryId).contains("name", query).i(sort.getKey(), sort.getValue()).d();
    }

    /** Index of the movie in getMovies(categoryId, query, the movie sort): the list the movie screens pick a position from. */
    public static int moviePosition(Context context, String categoryId, String query, MovieModel movie) {
        RealmResults<MovieModel> movies = getMovies(context, categoryId, query, AppUtils.getMovieSortOrder(context));
        for (int i = 0; i < movies.size(); i++) if (movies.get(i).getStream_id().equals(movie.getStream_id())) return i;
        return -1;
    }

    public static RealmResults<MovieModel> getRecentMovies(Context context, String query, Map.Entry<String, Integer> sort) {
        return getRealm(context).O(MovieModel.class).c("is_recent", true).contains("name", query).i(sort.getKey(), sort.getValue()).d();
    }

    /** Movies of every category whose name contains the text, newest first by the field. */
    public static RealmResults<MovieModel> searchMovies(Context context, String text, String field) {
        return getRealm(context).O(MovieModel.class).contains("name", text).i(field, 2).d();
    }

    public static RealmResults<MovieModel> searchFavoriteMovies(Context context, String text, String field) {
        return getRealm(context).O(MovieModel.class).c("is_favorite", true).contains("name", text).i(field, 2).d();
    }

    public static RealmResults<SeriesModel> getSeries(Context context, String categoryId, String query, Map.Entry<String, Integer> sort) {
        return inCategory(getRealm(context).O(SeriesModel.class), categoryId).contains("name", query).i(sort.getKey(), sort.getValue()).d();
    }

    public static RealmResults<SeriesModel> getRecentSeries(Context context, Map.Entry<String, Integer> sort) {
        return getRealm(context).O(SeriesModel.class).c("is_recent", true).i(sort.getKey(), sort.getValue()).d();
    }

    public static RealmResults<SeriesModel> searchFavoriteSeries(Context context, String text, String field, int order) {
        return getRealm(context).O(SeriesModel.class).c("is_favorite", true).contains("name", text).i(field, order).d();
    }

    /** The stored episodes of one season of a series, in stored order. */
    public static RealmResults<EpisodeModel> getEpisodes(Context context, String seriesName, String seasonName) {
        return getRealm(context).O(EpisodeModel.class).c("series_name", seriesName).c("season_name", seasonName).d();
    }

    private static <E> RealmQuery<E> inCategory(RealmQuery<E> query, String categoryId) {
        if (FAVORITES_CATEGORY.equals(categoryId)) {
            return query.c("is_favorite", true);
        }
        return ALL_CATEGORY.equals(categoryId) ? query : query.c("category_id", categoryId);
    }
}
