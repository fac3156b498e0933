/*
 * Robolectric tests for the search screens, run on a 1280x1400dp screen with playlist 0 loaded
 * before each test. The first two tests open SearchActivity with either an empty "key" extra or
 * the "is_favorites" flag, type into its search input and check which names land in the channel,
 * movie and series result lists. They also check which of the four sections are visible, and which
 * intent a clicked row starts. The third drives the live tab's search overlay: it picks a
 * category, opens the overlay through the player control listener, filters it, and checks that the
 * pick comes back to the live fragment. Rows are reached through item(), which scrolls first and
 * waits until the row's view holder exists.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragments.SearchFragment;
import app.live.LiveTvFragment;
import app.smart.plus.R;
import data.ContentRepository;
import support.AppEnv;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

/**
 * Every test runs on a screen 1280dp wide and 1400dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1400dp")
public class SearchJobsTest {
    /**
     * Runs before each test, so every test starts from playlist 0.
     */
    @Before
    public void loadPortal() {
        AppEnv.loadPlaylist(0);
    }

    /**
     * Returns the row view at an adapter position. findViewHolderForAdapterPosition only finds
     * rows that have been laid out, so the list scrolls there first and AppEnv.await waits for the
     * holder before it is read.
     */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppEnv.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Maps each result to its name by type: anything that is neither an EPGChannel nor a
     * MovieModel is cast to SeriesModel, so a list holding any other type throws
     * ClassCastException.
     */
    static List<String> names(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            out.add(o instanceof EPGChannel ? ((EPGChannel) o).getName() : o instanceof MovieModel ? ((MovieModel) o).getName() : ((SeriesModel) o).getName());
        }
        return out;
    }

    /** Visibility of the channel, movie and series sections and of "no result". */
    static List<Integer> shown(SearchActivity s) {
        // The order is channels, movies, series, "no result", so List.of(V, V, V, G) means all
        // three sections are shown and the "no result" view is gone.
        return List.of(s.liveLayout.getVisibility(), s.moviesLayout.getVisibility(), s.seriesLayout.getVisibility(), s.noResultView.getVisibility());
    }

    static final int V = View.VISIBLE, G = View.GONE;

    // All content, rows rebuilt per keystroke (case-insensitive), "no result", picks open the content.
    @Test
    public void searchRowsFollowEachKeystrokeAndPicksOpenTheContent() {
        // An empty "key" extra lists every channel, movie and series.
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("key", "")).setup().get();
        assertEquals(List.of("Kids Club", "Sport One", "City News", "World News"), names(s.liveResults));
        assertEquals(List.of("Iron Coast", "The Last Signal", "Quiet Rooms"), names(s.movieResults));
        assertEquals(List.of("Flat Share", "Harbour Files"), names(s.seriesResults));
        assertEquals(List.of(V, V, V, G), shown(s));
        // Position 1 of the movie list is "The Last Signal". The started intent is fed to a real
        // MovieInfoActivity to check which movie it carries.
        item(s.moviesList, 1).performClick();
        Intent movie = shadowOf(s).getNextStartedActivity();
        assertEquals("The Last Signal", Robolectric.buildActivity(MovieInfoActivity.class, movie).setup().get().movieModel.getName());

        // The results are checked straight after setText, so filtering runs on each text change.
        // Upper-case "NEWS" still matches "City News" and "World News".
        s.searchInput.setText("NEWS");
        assertEquals(List.of("City News", "World News"), names(s.liveResults));
        assertEquals(List.of(V, G, G, G), shown(s));
        // Clicking World News, the second live row, hands the query, the row position and category
        // "2000" to ContentsActivity on the live menu, and that screen then lists World News
        // before City News.
        item(s.liveList, 1).performClick();
        Intent live = shadowOf(s).getNextStartedActivity();
        assertEquals(ContentsActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(R.id.menu_live, live.getIntExtra("selected_menu", 0));
        assertEquals("NEWS", live.getStringExtra("key"));
        assertEquals(1, live.getIntExtra("position", -1));
        assertEquals("2000", live.getStringExtra("category_id"));
        assertEquals(List.of("World News", "City News"), names(Robolectric.buildActivity(ContentsActivity.class, live).setup().get().liveFragment.channels));

        // "coast" matches only the movie Iron Coast, so only the movie section shows.
        s.searchInput.setText("coast");
        assertEquals(List.of(G, V, G, G), shown(s));
        s.searchInput.setText("flat");
        assertEquals(List.of(G, G, V, G), shown(s));
        item(s.seriesList, 0).performClick();
        // Flat Share carries series id "302".
        assertEquals("302", shadowOf(s).getNextStartedActivity().getStringExtra("series_id"));

        // With no match, every section hides and only "no result" shows.
        s.searchInput.setText("zzz");
        assertEquals(List.of(G, G, G, V), shown(s));
    }

    // The favourites search lists favourites only, still filtered by the text.
    @Test
    public void favouritesSearchListsOnlyFavouritesMatchingTheText() {
        // In one Realm transaction, marks channel 101, every movie except Quiet Rooms, and series
        // 301 as favourites.
        ContentRepository.getRealm(null).executeTransaction(r -> {
            ((EPGChannel) r.where(EPGChannel.class).equalTo("stream_id", "101").findFirst()).setIs_favorite(true);
            for (Object m : r.where(MovieModel.class).findAll()) ((MovieModel) m).setIs_favorite(!((MovieModel) m).getName().equals("Quiet Rooms"));
            ((SeriesModel) r.where(SeriesModel.class).equalTo("series_id", "301").findFirst()).setIs_favorite(true);
        });
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("is_favorites", true)).setup().get();
        assertEquals(s.labels.getFavorites(), s.titleView.getText().toString());
        // Only favourites appear: channel 101 shows as World News, and series 301 as Harbour
        // Files.
        assertEquals(List.of("World News"), names(s.liveResults));
        assertEquals(List.of("Iron Coast", "The Last Signal"), names(s.movieResults));
        assertEquals(List.of("Harbour Files"), names(s.seriesResults));

        s.searchInput.setText("signal");
        assertEquals(List.of(G, V, G, G), shown(s));
        item(s.moviesList, 0).performClick();
        // The favourite movie "The Last Signal" opens with category id "3000".
        assertEquals("3000", shadowOf(s).getNextStartedActivity().getStringExtra("category_id"));
        // Quiet Rooms matches "quiet" but is not a favourite, so the screen falls back to "no
        // result".
        s.searchInput.setText("quiet");
        assertEquals(List.of(G, G, G, V), shown(s));
    }

    // The live tab's search overlay lists the selected category's channels filtered by the text; a pick plays it.
    @Test
    public void searchOverlayFiltersTheCategoryAndPlaysThePick() {
        ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class, new Intent().putExtra("selected_menu", R.id.menu_live)).setup().get();
        LiveTvFragment live = contents.liveFragment;
        // The third category row is News, which holds two channels.
        item(live.categoryList, 2).performClick();
        assertEquals("News", live.selectedCategory.getName());
        // Calls the listener directly instead of pressing a button. The always-true await that
        // follows is only relied on for AppEnv.await's own processing before the overlay is looked
        // up by its "fragment_search" tag.
        live.playerControlListener.onSearchClick();
        AppEnv.await(() -> true);
        SearchFragment overlay = (SearchFragment) contents.getSupportFragmentManager().findFragmentByTag("fragment_search");
        assertEquals(2, overlay.adapter.getCount());
        overlay.searchInput.setText("CITY");
        assertEquals(1, overlay.adapter.getCount());
        assertEquals("City News", ((EPGChannel) overlay.adapter.getItem(0)).getName());
        // A null view with position 0 and id 0 is enough to fire the list's item click.
        overlay.resultList.performItemClick(null, 0, 0);
        AppEnv.await(() -> true);
        // The overlay's pick carries its query "CITY" back to the live fragment, which narrows its
        // channels to City News and sets stream 102.
        assertEquals("CITY", live.query);
        assertEquals(List.of("City News"), names(live.channels));
        assertEquals("102", live.streamId);
    }
}
