/*
 * Tests the Movies tab of ContentsActivity, MovieInfoActivity and CastMoviesActivity against
 * playlists loaded by AppEnv: category grids, sorting, search, PIN gating, the choice between the
 * info screen and resuming, portal details, cast and trailers. moviesTab builds the activity on
 * the movie menu and waits for the fragment's adapter; click lays a RecyclerView out at a fixed
 * size first, because this file never idles the looper, so the lists would otherwise have no view
 * holders. Store edits run in Realm transactions; edits made before moviesTab shape the first
 * lists, and later ones show once a category is picked again.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.PinDialog;
import app.dialogs.SortDialog;
import app.live.MovieFragment;
import app.smart.plus.R;
import data.ContentRepository;
import support.AppEnv;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.MovieModel;

@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {
    static void click(RecyclerView list, int position) {
        // Exact 1000 by 2000 measure and layout make the list create holders for its visible rows;
        // without it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The condition is always true and the result is ignored, so this call can never fail a
        // test.
        AppEnv.await(() -> true);
    }

    static MovieFragment moviesTab() {
        // The intent has no component, and buildActivity fills in ContentsActivity; selected_menu
        // opens it on the movie page.
        ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class,
                new Intent().putExtra("selected_menu", R.id.menu_movie)).setup().get();
        // The fragment and its adapter are created after setup, so the test waits until both exist
        // before returning the fragment.
        AppEnv.await(() -> contents.movieFragment != null && contents.movieFragment.movieAdapter != null);
        return contents.movieFragment;
    }

    static List<String> names(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) out.add(((MovieModel) o).getName());
        return out;
    }

    /**
     * Looks a category up by name, not by position; a missing name throws AssertionError with that
     * name, so a hidden or renamed category fails clearly.
     */
    static int categoryIndex(MovieFragment tab, String name) {
        for (int i = 0; i < tab.categories.size(); i++) if (((CategoryModel) tab.categories.get(i)).getName().equals(name)) return i;
        throw new AssertionError(name);
    }

    @Test
    public void moviesTabShowsCategoriesGridTitleSortAndSearch() {
        AppEnv.loadPlaylist(0);
        MovieFragment tab = moviesTab();
        // The title shows the category name and its movie count in brackets.
        click(tab.categoryList, categoryIndex(tab, "Action"));
        assertEquals("Action (2)", tab.categoryTitle.getText().toString());
        assertEquals(List.of("The Last Signal", "Iron Coast"), names(tab.movieAdapter.items));

        tab.orderButton.performClick();
        SortDialog sort = (SortDialog) ShadowDialog.getLatestDialog();
        // Entry 1 of the sort dialog is applied only when OK is pressed, and the order button then
        // shows A-Z.
        sort.listView.performItemClick(null, 1, 1);
        sort.okButton.performClick();
        assertEquals("A-Z", tab.orderButton.getText().toString());
        assertEquals(List.of("Iron Coast", "The Last Signal"), names(tab.movieAdapter.items));
        // The sort button flips A-Z to Z-A and reverses the grid.
        tab.sortButton.performClick();
        assertEquals("Z-A", tab.orderButton.getText().toString());
        assertEquals(List.of("The Last Signal", "Iron Coast"), names(tab.movieAdapter.items));

        ((EditText) tab.rootView.findViewById(R.id.search_input)).setText("iron");
        assertEquals(List.of("Iron Coast"), names(tab.movieAdapter.items));
    }

    @Test
    public void protectedCategoryAndProtectedMovieAskThePin() {
        AppEnv.loadPlaylist(0);
        // Category 11 is renamed before the tab is built, so the Adult prefix makes it ask for the
        // PIN.
        ContentRepository.getRealm(null).executeTransaction(r -> ((CategoryModel) r.where(CategoryModel.class).equalTo("id", "11").findFirst()).realmSet$name("Adult Drama"));
        MovieFragment tab = moviesTab();
        click(tab.categoryList, categoryIndex(tab, "Adult Drama"));
        PinDialog pin = (PinDialog) ShadowDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        // A wrong PIN leaves the dialog open; 0000 then opens the category, and its title counts
        // one movie.
        pin.pinInput.setText("1234");
        pin.findViewById(R.id.btn_yes).performClick();
        assertTrue(pin.isShowing());
        pin.pinInput.setText("0000");
        pin.findViewById(R.id.btn_yes).performClick();
        assertEquals("Adult Drama (1)", tab.categoryTitle.getText().toString());

        // The movie is renamed after the tab was built, so All is clicked again to reload it; an
        // XXX name makes that single movie ask for the PIN.
        ContentRepository.getRealm(null).executeTransaction(r -> ((MovieModel) r.where(MovieModel.class).equalTo("name", "Iron Coast").findFirst()).realmSet$name("XXX Coast"));
        click(tab.categoryList, categoryIndex(tab, "All"));
        int movie = names(tab.movieAdapter.items).indexOf("XXX Coast");
        click(tab.movieGrid, movie);
        // No activity starts before the PIN; after it, the started intent carries the movie's grid
        // position.
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
        pin = (PinDialog) ShadowDialog.getLatestDialog();
        pin.pinInput.setText("0000");
        pin.findViewById(R.id.btn_yes).performClick();
        assertEquals(movie, shadowOf(tab.getActivity()).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void pickedMovieOpensInfoOrResumesInThePlayer() {
        AppEnv.loadPlaylist(0);
        MovieFragment tab = moviesTab();
        click(tab.categoryList, categoryIndex(tab, "Action"));
        // Row 1 of Action, with no saved progress, opens MovieInfoActivity; the intent passes
        // position 1 and the category id 10.
        click(tab.movieGrid, 1);
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("10", next.getStringExtra("category_id"));
        // Building the info screen from that same intent shows the movie at that position, Iron
        // Coast.
        MovieInfoActivity info = Robolectric.buildActivity(MovieInfoActivity.class, next).setup().get();
        assertEquals("Iron Coast", info.nameText.getText().toString());

        // The write has to be in a transaction; with progress 40, a click on that movie opens
        // MoviePlayerActivity at its position instead of the info screen.
        ContentRepository.getRealm(null).executeTransaction(r -> ((MovieModel) tab.movieAdapter.items.get(0)).realmSet$progress(40));
        click(tab.movieGrid, 0);
        next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("movie_pos", -1));
    }

    @Test
    public void onTvTheRedKeyOpensTheSortWhichAppliesOnPick() {
        // The TV feature must be set before the activity is built for the red key to open the
        // sort.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        AppEnv.loadPlaylist(0);
        MovieFragment tab = moviesTab();
        click(tab.categoryList, categoryIndex(tab, "All"));
        tab.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_RED));
        SortDialog sort = (SortDialog) ShadowDialog.getLatestDialog();
        // On TV, picking entry 4 applies it at once without OK, closes the dialog, and sorts All
        // with the newest first.
        sort.listView.performItemClick(null, 4, 4);
        assertFalse(sort.isShowing());
        assertEquals("Newest first", tab.orderButton.getText().toString());
        assertEquals(List.of("Iron Coast", "The Last Signal", "Quiet Rooms"), names(tab.movieAdapter.items));
    }

    static MovieInfoActivity info(int position) {
        // Builds the info screen for category 10 at the given position and waits until the cast
        // list is filled from the portal.
        Intent intent = new Intent().putExtra("key", "").putExtra("position", position).putExtra("category_id", "10");
        MovieInfoActivity info = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
        AppEnv.await(() -> info.castAdapter.items != null && info.castAdapter.getItemCount() > 0);
        return info;
    }

    @Test
    public void movieInfoOfM3uAsksNoPortalAndAnUnknownPositionShowsNothing() {
        // Playlist 1 is the M3U one; its movie info shows the name but hides the cast label and
        // trailer button.
        AppEnv.loadPlaylist(1);
        MovieInfoActivity info = Robolectric.buildActivity(MovieInfoActivity.class,
                new Intent().putExtra("key", "").putExtra("position", 0).putExtra("category_id", "2000")).setup().get();
        assertEquals(((MovieModel) info.movies.get(0)).getName(), info.nameText.getText().toString());
        assertEquals(View.GONE, info.castLabel.getVisibility());
        assertEquals(View.GONE, info.trailerButton.getVisibility());

        // Position 99 is past the list: the name stays empty and the favourite click changes
        // nothing.
        MovieInfoActivity none = Robolectric.buildActivity(MovieInfoActivity.class,
                new Intent().putExtra("key", "").putExtra("position", 99).putExtra("category_id", "2000")).setup().get();
        none.favoriteButton.performClick();
        assertEquals("", none.nameText.getText().toString());
        assertFalse(none.favoriteButton.isSelected());
    }

    @Test
    public void movieInfoShowsPortalDetailsCastAndActs() {
        AppEnv.loadPlaylist(0);
        MovieInfoActivity info = info(0);
        assertEquals("The Last Signal", info.nameText.getText().toString());
        assertEquals("A radio operator picks up a signal nobody else can hear.", info.descriptionText.getText().toString());
        // The info line starts with the release date and then the genres, separated by commas.
        assertTrue(info.infoText.getText().toString().startsWith("2019-05-17 Action, Thriller"));
        assertEquals(2, info.castAdapter.getItemCount());
        assertEquals(View.VISIBLE, info.trailerButton.getVisibility());
        assertTrue(info.movieModel.getBackDropUrl().startsWith("http"));
        // The backdrop loads asynchronously, so the test waits for the drawable.
        assertTrue(AppEnv.await(() -> info.backgroundImage.getDrawable() != null));

        // The trailer opens a view intent whose data ends with the video key.
        info.trailerButton.performClick();
        assertTrue(shadowOf(info).getNextStartedActivity().getDataString().endsWith("v=aBcDeFgHiJk"));
        // Favourite marks the model and selects the button.
        info.favoriteButton.performClick();
        assertTrue(info.movieModel.isIs_favorite());
        assertTrue(info.favoriteButton.isSelected());
        // Watch starts MoviePlayerActivity and passes on the category id.
        info.watchButton.performClick();
        Intent watch = shadowOf(info).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("10", watch.getStringExtra("category_id"));

        // Cast row 1 opens the cast screen with that person's id, 502.
        click(info.castList, 1);
        assertEquals("502", shadowOf(info).getNextStartedActivity().getStringExtra("cast_id"));
    }

    @Test
    public void castFilmographyFillsDetailPanelTrailerAndSearch() {
        AppEnv.loadPlaylist(0);
        // Person 501's filmography loads asynchronously; video is set once the first movie's
        // trailer is known.
        CastMoviesActivity cast = Robolectric.buildActivity(CastMoviesActivity.class, new Intent().putExtra("cast_id", "501")).setup().get();
        assertTrue(AppEnv.await(() -> cast.video != null));
        assertEquals(2, cast.moviesAdapter.getItemCount());
        assertEquals(View.VISIBLE, cast.contentLayout.getVisibility());
        assertEquals("The Last Signal", cast.nameText.getText().toString());
        cast.watchTrailerButton.performClick();
        assertTrue(shadowOf(cast).getNextStartedActivity().getDataString().endsWith("v=aBcDeFgHiJk"));

        // Picking row 1 refills the detail panel and loads that movie's trailer, which comes from
        // another video site, so the trailer button opens that site's link.
        click(cast.moviesList, 1);
        assertEquals("Iron Coast", cast.nameText.getText().toString());
        assertTrue(AppEnv.await(() -> "Vimeo".equals(cast.video.getSite())));
        cast.watchTrailerButton.performClick();
        assertEquals("https://vimeo.com/123456789", shadowOf(cast).getNextStartedActivity().getDataString());
        // Find Movie opens SearchActivity with a search key that is not the displayed name Iron
        // Coast.
        cast.findMovieButton.performClick();
        Intent search = shadowOf(cast).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Kyst av jern", search.getStringExtra("key"));
        // a person the movie database does not know: its error status closes the screen as a failure does
        CastMoviesActivity unknown = Robolectric.buildActivity(CastMoviesActivity.class, new Intent().putExtra("cast_id", "999")).setup().get();
        assertTrue(AppEnv.await(unknown::isFinishing));
    }
}
