/*
 * Checks the local Realm store through ContentRepository and the application class. emptyStore
 * gives every test an emptied store. Each test builds unmanaged rows from JSON with model, writes
 * them inside executeTransaction, and reads them back through Realm queries or repository methods.
 * The helpers by and names build the sort argument and the ordered name lists that the repository
 * results are compared with. The tests cover plain writes for the six models, commit and rollback,
 * filtered and sorted queries, results that follow a later commit, and the category upkeep run
 * through MultiTask.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tasks.MultiTask;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import prefs.AppPreferences;
import tv.vivo.player.apps.XtreamPlayerAPP;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.EpisodeInfoModel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

/** The store: the application opens it, the mediator writes and reads the six models, the repository's queries, category upkeep. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Reassigned before every test from ContentRepository.getRealm(null). Tests write through it
     * and compare it with what the repository queries return.
     */
    Realm realm;

    /**
     * Runs before each test, so counts such as the empty MovieModel table in s1 or the totals in
     * repositoryFiltersSortsAndCounts never include rows from an earlier test.
     */
    @Before
    public void emptyStore() {
        realm = ContentRepository.getRealm(null);
        ContentRepository.clearData(null);
    }

    /**
     * Returns an unmanaged instance. Gson fills fields by their JSON names, so keys like
     * is_favorite or category_id must match the model's field names, and fields left out keep
     * their defaults.
     */
    static <T> T model(Class<T> c, String json) {
        return new Gson().fromJson(json, c);
    }

    /**
     * The sort argument for the repository: a field name with an order code. The expected lists
     * show that 1 on num sorts Alpha News (num 2) before Gamma news (num 3), and 2 on name sorts
     * Gamma before Alpha, so 1 is ascending and 2 descending.
     */
    static Map.Entry<String, Integer> by(String field, int order) {
        return new AbstractMap.SimpleImmutableEntry<>(field, order);
    }

    /**
     * Calls getName reflectively, so one helper serves channels and movies alike. A row type
     * without getName throws NoSuchMethodException and fails the test.
     */
    static List<String> names(List<?> rows) throws Exception {
        List<String> out = new ArrayList<>();
        for (Object row : rows) out.add((String) row.getClass().getMethod("getName").invoke(row));
        return out;
    }

    /**
     * The runner creates the manifest's application, which opens the store at start. Its static
     * Realm is the same object as the default instance, so code using either handle sees the same
     * data.
     */
    @Test
    public void s1ApplicationStartsWithTheStoreOpen() {
        assertSame(RuntimeEnvironment.getApplication(), XtreamPlayerAPP.instance);
        assertNotNull(XtreamPlayerAPP.realm);
        assertSame(XtreamPlayerAPP.realm, Realm.getDefaultInstance());
        assertEquals(0, realm.where(MovieModel.class).findAll().size());
    }

    /**
     * For each model, two identical inserts must both remain, with a count of 2 for "a".
     * insertOrUpdate adds "b", and copyToRealm returns a managed proxy whose getter reads "c".
     */
    @Test
    public void d1EachModelInsertedUpdatedCopiedAndReadBack() throws Exception {
        for (Class<?> c : new Class<?>[] {SeriesModel.class, MovieModel.class, EPGChannel.class, CategoryModel.class, EpisodeInfoModel.class, EpisodeModel.class}) {
            // EpisodeModel has title where the other five have name, so both the query field and
            // the getter switch for it.
            String field = c == EpisodeModel.class ? "title" : "name";
            Method get = c.getMethod(c == EpisodeModel.class ? "getTitle" : "getName");
            // A one-slot array lets the lambda hand the managed copy out, since a lambda can only
            // capture effectively final locals.
            Object[] copy = new Object[1];
            realm.executeTransaction(r -> {
                r.insert(Arrays.asList(model(c, "{\"" + field + "\":\"a\"}"), model(c, "{\"" + field + "\":\"a\"}")));
                r.insertOrUpdate(Arrays.asList(model(c, "{\"" + field + "\":\"b\"}")));
                copy[0] = r.copyToRealm((RealmModel) model(c, "{\"" + field + "\":\"c\"}"));
            });
            // Two rows with the same value surviving shows that insert keeps duplicates instead of
            // merging them.
            assertEquals(c.getName(), 2, realm.where(c).equalTo(field, "a").findAll().size());
            assertEquals(c.getName(), "b", get.invoke(realm.where(c).equalTo(field, "b").findFirst()));
            assertTrue(copy[0] instanceof RealmObjectProxy);
            assertEquals(c.getName(), "c", get.invoke(copy[0]));
        }
        // The nested episodeInfoModel is written together with its parent episode. The read-back
        // checks the episode's own fields and the linked object's duration.
        realm.executeTransaction(r -> r.insert(Arrays.asList(model(EpisodeModel.class,
                "{\"title\":\"linked\",\"pro\":40,\"is_watched\":true,\"episodeInfoModel\":{\"name\":\"info\",\"duration_secs\":300}}"))));
        EpisodeModel episode = realm.where(EpisodeModel.class).equalTo("title", "linked").findFirst();
        assertEquals(40, episode.getPro());
        assertTrue(episode.isIs_watched());
        assertEquals(300, episode.getEpisodeInfoModel().getDuration_secs());
    }

    /**
     * A change to a managed row made inside executeTransaction is committed. Another query by
     * is_favorite finds the same row with progress 55 and its untouched num of 3. An exception
     * thrown inside the last transaction cancels that transaction, so the name stays "m".
     */
    @Test
    public void changesInsideATransactionPersistAndAFailedOneRollsBack() {
        realm.executeTransaction(r -> r.insert(Arrays.asList(model(MovieModel.class, "{\"name\":\"m\",\"num\":3}"))));
        MovieModel movie = realm.where(MovieModel.class).findFirst();
        // movie is the managed row returned by the query. Realm only allows its setters inside a
        // write transaction.
        realm.executeTransaction(r -> {
            movie.setIs_favorite(true);
            movie.setProgress(55);
        });
        MovieModel again = realm.where(MovieModel.class).equalTo("is_favorite", true).findFirst();
        assertEquals(55, again.getProgress());
        assertEquals(3, again.getNum());
        // executeTransaction rethrows the exception after cancelling the transaction. Catching it
        // here lets the test go on to check that nothing was written.
        try {
            realm.executeTransaction(r -> {
                movie.setName("changed");
                throw new IllegalStateException("abort");
            });
        } catch (IllegalStateException expected) {
        }
        assertEquals("m", realm.where(MovieModel.class).findFirst().getName());
    }

    /**
     * Stores three channels and two movies, then checks each repository query by the exact order
     * of the names it returns.
     */
    @Test
    public void repositoryFiltersSortsAndCounts() throws Exception {
        realm.executeTransaction(r -> {
            r.insert(Arrays.asList(model(EPGChannel.class, "{\"name\":\"Alpha News\",\"num\":2,\"category_id\":\"1\",\"tv_archive\":\"1\",\"is_favorite\":true}"),
                    model(EPGChannel.class, "{\"name\":\"beta sport\",\"num\":1,\"category_id\":\"2\",\"tv_archive\":\"0\",\"is_recent\":true}"),
                    model(EPGChannel.class, "{\"name\":\"Gamma news\",\"num\":3,\"category_id\":\"1\",\"tv_archive\":\"0\"}")));
            r.insert(Arrays.asList(model(MovieModel.class, "{\"name\":\"Old\",\"added\":\"100\",\"category_id\":\"10\"}"),
                    model(MovieModel.class, "{\"name\":\"New\",\"added\":\"200\",\"category_id\":\"10\",\"is_favorite\":true}")));
        });
        // Category "1" keeps Alpha News and Gamma news, drops beta sport from category "2", and
        // orders the two by num.
        assertEquals(Arrays.asList("Alpha News", "Gamma news"), names(ContentRepository.getChannels(null, "1", "", by("num", 1))));
        // Category "2000" spans every category here. The search "NEWS" matches "Alpha News" and
        // "Gamma news" regardless of case, and order 2 on name puts Gamma first.
        assertEquals(Arrays.asList("Gamma news", "Alpha News"), names(ContentRepository.getChannels(null, "2000", "NEWS", by("name", 2))));
        // Category "3000" returns only the row flagged is_favorite.
        assertEquals(Arrays.asList("Alpha News"), names(ContentRepository.getChannels(null, "3000", "", by("num", 1))));
        // Only beta sport has is_recent set, so it is the only recent channel.
        assertEquals(Arrays.asList("beta sport"), names(ContentRepository.getRecentChannels(null, "", by("num", 1))));
        // Only Alpha News, the one channel with tv_archive "1", comes back as a catch-up channel.
        assertEquals(Arrays.asList("Alpha News"), names(ContentRepository.getCatchUpChannels(null, "", "1", by("num", 1))));
        // Sorting by added puts New (added "200") before Old (added "100"), so this sort is newest
        // first.
        assertEquals(Arrays.asList("New", "Old"), names(ContentRepository.searchMovies(null, "", "added")));
        // "e" occurs only in New, which is also the only favorite movie.
        assertEquals(Arrays.asList("New"), names(ContentRepository.searchFavoriteMovies(null, "e", "added")));
        // Category "1" has Alpha News and Gamma news among the live channels. Category "10" has
        // both movies.
        assertEquals(2, ContentRepository.countItems(null, "1", "live_category"));
        assertEquals(2, ContentRepository.countItems(null, "10", "vod_category"));
    }

    // A held result reads its query again after a commit, as Realm's live results do.
    @Test
    public void heldResultsFollowLaterTransactions() throws Exception {
        // Two channels in category "1". The held list below is taken before one of them moves.
        realm.executeTransaction(r -> r.insert(Arrays.asList(model(EPGChannel.class, "{\"name\":\"A\",\"num\":1,\"category_id\":\"1\"}"),
                model(EPGChannel.class, "{\"name\":\"B\",\"num\":2,\"category_id\":\"1\"}"))));
        List<?> held = ContentRepository.getChannels(null, "1", "", by("num", 1));
        // Moving the first held row to category "2" after the query must drop it from the same
        // list object, so held follows the store and is not a snapshot.
        realm.executeTransaction(r -> ((EPGChannel) held.get(0)).realmSet$category_id("2"));
        assertEquals(Arrays.asList("B"), names(held));
    }

    /**
     * The first MultiTask stores three live categories given with type "new", and getCategories
     * for live_category then returns all three. The second MultiTask reads the hidden-category
     * preference and recounts the categories.
     */
    @Test
    public void categoryUpkeepRetypesNewAndRestoresFlagsAndCounts() {
        realm.executeTransaction(r -> r.insert(Arrays.asList(model(EPGChannel.class, "{\"name\":\"A\",\"category_id\":\"1\",\"tv_archive\":\"1\"}"),
                model(EPGChannel.class, "{\"name\":\"B\",\"category_id\":\"1\",\"tv_archive\":\"0\"}"))));
        List<CategoryModel> live = Arrays.asList(model(CategoryModel.class, "{\"category_id\":\"1\",\"category_name\":\"News\",\"type\":\"new\"}"),
                model(CategoryModel.class, "{\"category_id\":\"2\",\"category_name\":\"Kids\",\"type\":\"new\"}"),
                model(CategoryModel.class, "{\"category_id\":\"2000\",\"category_name\":\"All\",\"type\":\"new\"}"));
        realm.executeTransaction(new MultiTask(21, live, "live_category"));
        assertEquals(3, ContentRepository.getCategories(null, "live_category").size());

        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // The preference is a JSON map keyed by category id followed by its name ("2Kids" for id
        // 2, name Kids), stored under the key with AppPreferences.keySuffix appended.
        prefs.putString("invisible_live_categories" + AppPreferences.keySuffix, "{\"2Kids\":\"1\"}");
        realm.executeTransaction(new MultiTask(22, prefs, RuntimeEnvironment.getApplication()));
        CategoryModel news = ContentRepository.getCategory(null, "live_category", "1");
        // News counts both stored channels as items and reports 1 for epg_channels.
        assertEquals(2, news.getItems_size());
        assertEquals(1, news.getEpg_channels());
        assertFalse(news.isHidden());
        // Kids is hidden because of the preference, and the All category (2000) reports an item
        // count of 3.
        assertTrue(ContentRepository.getCategory(null, "live_category", "2").isHidden());
        assertEquals(3, ContentRepository.getCategory(null, "live_category", "2000").getItems_size());
        // The catch-up categories keep News and All in that order and leave out Kids.
        assertEquals(Arrays.asList("News", "All"), ContentRepository.getCatchUpCategories(null, "").stream().map(CategoryModel::getName).collect(java.util.stream.Collectors.toList()));
    }
}
