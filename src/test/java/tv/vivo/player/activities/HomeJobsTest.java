/*
 * Robolectric tests cover the home screen, its side menu, and whether the main screens fit a TV
 * and two landscape phone sizes. home() builds HomeActivity with the Intent that
 * AppEnv.loadPlaylist returns. image() reads what Glide was asked to load, and pick() clicks
 * side-menu entries by MenuSection. device() sets screen qualifiers, touch mode and the leanback
 * feature, and press() sends keys through the window so focus moves as it would on a device.
 * whole() and cardFits() check that views are not clipped. Tests often call AppEnv.await with a
 * condition that is already true, as a settle step after an action.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.vivo.player.activities.SearchJobsTest.item;
import static tv.vivo.player.activities.SearchJobsTest.names;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.request.SingleRequest;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.MessageDialog;
import app.smart.plus.R;
import data.ContentRepository;
import menu.MainMenuController;
import menu.MenuSection;
import support.AppEnv;
import tv.vivo.player.models.MenuItemModel;
import tv.vivo.player.models.MovieModel;
import utils.AppUtils;

/**
 * Every test runs on a 1280x1400dp screen unless device() sets other qualifiers during the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1400dp")
public class HomeJobsTest {

    static HomeActivity home(int playlist) {
        return Robolectric.buildActivity(HomeActivity.class, AppEnv.loadPlaylist(playlist)).setup().get();
    }

    /** What Glide was last asked to load into the detail image. */
    static Object image(HomeActivity home) throws Exception {
        // Glide keeps its request as a tag on the target view; the private model field of
        // SingleRequest holds the loaded source, which is either a URL string or a drawable id, as
        // the tests compare both.
        Object request = home.movieImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    static void pick(MainMenuController menu, MenuSection section) {
        // Every entry whose id matches is clicked, so a section that appears twice would be picked
        // twice.
        for (int i = 0; i < menu.adapter.items.size(); i++) {
            if (((MenuItemModel) menu.adapter.items.get(i)).getId() == section) item(menu.menuList, i).performClick();
        }
        AppEnv.await(() -> true);
    }

    // Movie row newest added, series row newest released, the first movie shown with the portal's VOD info.
    @Test
    public void homeShowsNewestMoviesAndSeriesAndTheFirstMovie() {
        HomeActivity home = home(0);
        // Movies come newest-added first and series newest-released first, per the test's comment.
        assertEquals(List.of("Iron Coast", "The Last Signal", "Quiet Rooms"), names(home.movieResults));
        assertEquals(List.of("Flat Share", "Harbour Files"), names(home.seriesResults));
        assertEquals(2, home.seriesGrid.getAdapter().getItemCount());
        assertEquals("Iron Coast", home.titleText.getText().toString());
        // The description comes from the portal's VOD info reply, so it is waited for.
        assertTrue(AppEnv.await(() -> home.descriptionText.getText().toString().equals("Smugglers and a coast guard crew in one long night.")));
    }

    // Focus shows the movie's VOD info and backdrop or the series' icon, name and plot; select / watch open them.
    @Test
    public void focusShowsDetailsAndSelectOpensMovieInfoOrSeasons() throws Exception {
        HomeActivity home = home(0);
        View movie = item(home.moviesGrid, 1);
        // The first movie's reply lands first, or it would overwrite the focused movie's description.
        assertTrue(AppEnv.await(() -> home.descriptionText.length() > 0));
        movie.requestFocus();
        assertEquals("The Last Signal", home.titleText.getText().toString());
        assertTrue(AppEnv.await(() -> home.descriptionText.getText().toString().startsWith("A radio operator")));
        assertEquals(AppEnv.server.url + "/images/201_bg.png", image(home));
        movie.performClick();
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        // The movie opens with an empty key and the category it belongs to.
        assertEquals("", info.getStringExtra("key"));
        assertEquals("2000", info.getStringExtra("category_id"));
        // Building MovieInfoActivity from that Intent proves the extras are enough to find the
        // movie.
        assertEquals("The Last Signal", Robolectric.buildActivity(MovieInfoActivity.class, info).setup().get().movieModel.getName());

        item(home.seriesGrid, 0).requestFocus();
        assertEquals("Flat Share", home.titleText.getText().toString());
        assertEquals("Four strangers, one flat.", home.descriptionText.getText().toString());
        assertEquals(AppEnv.server.url + "/images/302.png", image(home));
        home.watchButton.performClick();
        // The watch button opens whichever series holds focus, here 302.
        assertEquals("302", shadowOf(home).getNextStartedActivity().getStringExtra("series_id"));
        // On a touch screen the first tap on another item opens it at once.
        item(home.seriesGrid, 1).performClick();
        Intent season = shadowOf(home).getNextStartedActivity();
        assertEquals(SeasonActivity.class.getName(), season.getComponent().getClassName());
        assertEquals("301", season.getStringExtra("series_id"));
    }

    // An M3U playlist shows the default background and asks the portal nothing.
    @Test
    public void m3uHomeShowsTheDefaultBackgroundWithoutRequest() throws Exception {
        HomeActivity home = home(1);
        AppEnv.await(() -> true);
        // For the M3U playlist the image stays the bundled default drawable and the description
        // stays empty.
        assertEquals(R.drawable.default_vod_bg, image(home));
        assertEquals("", home.descriptionText.getText().toString());
    }

    @Test
    public void backOpensExitDialogAndLeftOnAFirstItemOpensTheMenu() {
        HomeActivity home = home(0);
        // Back is consumed: an exit dialog shows and the activity keeps running.
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        item(home.seriesGrid, 0).requestFocus();
        // LEFT on the first card of a row opens the side menu and moves focus into it.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(home.controller.menuOpen);
        assertTrue(home.controller.menuList.hasFocus());
    }

    /** A 960x540dp TV and the landscape phones the screens are drawn for. */
    static final String TV = "w960dp-h540dp-land-television", PHONE = "w740dp-h360dp-land", PHONE_TALL = "w731dp-h411dp-land";

    /** Sets the screen; keys drive it (NATIVE graphics starts windows in touch mode, where cards take no focus). */
    static boolean device(String size) {
        // Only the TV qualifier string counts as a TV; both phone sizes return false.
        boolean tv = size.equals(TV);
        RuntimeEnvironment.setQualifiers(size);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, tv);
        return tv;
    }

    /** The view shows on screen whole (a focused card is scaled up, so it may show larger). */
    static boolean whole(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when nothing shows, and any clipping makes the
        // visible rect smaller than the view, so both sizes must reach the view's own width and
        // height.
        return view.getGlobalVisibleRect(shown) && shown.width() >= view.getWidth() && shown.height() >= view.getHeight();
    }

    /** Focuses a row's or grid's first card, which then shows its poster, name and rating whole. */
    static void cardFits(RecyclerView row) {
        View card = item(row, 0);
        // requestFocus fails in touch mode, so this also checks that device() turned touch mode
        // off.
        assertTrue(card.requestFocus());
        AppEnv.await(() -> true);
        for (int id : new int[]{R.id.movie_image, R.id.movie_name, R.id.txt_rating}) {
            // The resource entry name and the row in the message tell which view was clipped.
            assertTrue(row.getContext().getResources().getResourceEntryName(id) + " of " + row, whole(card.findViewById(id)));
        }
    }

    /** Presses a key as the device does: down and up through the window. */
    static void press(Activity screen, int key) {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Sending input through the view root, unlike calling dispatchKeyEvent directly, lets
            // the window's own focus search handle arrows that no view consumes.
            screen.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(action, key));
        }
        AppEnv.await(() -> true);
    }

    // On a 960x540dp TV and 740x360dp and 731x411dp landscape phones: both rows on screen with their items, the
    // first cards' names and ratings whole inside their rows; DOWN from the movie row focuses the series row.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bothRowsShowOnATvAndAPhoneAndDownGoesFromMoviesToSeries() {
        // One playlist Intent is reused across the three screen sizes.
        Intent intent = AppEnv.loadPlaylist(0);
        for (String size : new String[]{TV, PHONE, PHONE_TALL}) {
            boolean tv = device(size);
            // windowFocusChanged(true) gives the window focus so key presses reach it.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
            assertEquals(tv, AppUtils.isTvDevice(home));
            Rect shown = new Rect();
            for (View card : new View[]{item(home.moviesGrid, 0), item(home.seriesGrid, 0), item(home.seriesGrid, 1)}) {
                // A visible height over 100 px shows each card is really on screen, not a sliver
                // at an edge.
                assertTrue(card.getGlobalVisibleRect(shown) && shown.height() > 100);
            }
            for (View card : new View[]{item(home.moviesGrid, 0), item(home.seriesGrid, 0)}) {
                for (TextView text : new TextView[]{card.findViewById(R.id.movie_name), card.findViewById(R.id.txt_rating)}) {
                    // Name and rating must have text and must not be cut off vertically.
                    assertTrue(text.getText().length() > 0 && text.getGlobalVisibleRect(shown) && shown.height() >= text.getHeight());
                }
            }
            item(home.moviesGrid, 0).requestFocus();
            press(home, KeyEvent.KEYCODE_DPAD_DOWN);
            // The size string in the message tells which device failed.
            assertTrue(size, AppEnv.await(() -> home.seriesGrid.hasFocus()));
        }
    }

    // Home, Contents, Settings and Playlists on a TV and a phone: no control of the screen lies under the closed menu; LEFT
    // from the screen's first list opens it, RIGHT and BACK close it with focus back on the screen.
    @Test
    public void sideMenuLeavesEachScreenClearAndRightOrBackGiveFocusBack() {
        Intent intent = AppEnv.loadPlaylist(0);
        for (String size : new String[]{TV, PHONE}) {
            boolean tv = device(size);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
            ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class, new Intent().putExtra("selected_menu", R.id.menu_live)).setup().windowFocusChanged(true).get();
            SettingsSecondaryActivity settings = Robolectric.buildActivity(SettingsSecondaryActivity.class).setup().windowFocusChanged(true).get();
            PlayListActivity playlists = Robolectric.buildActivity(PlayListActivity.class).setup().windowFocusChanged(true).get();
            AppEnv.await(() -> true);
            // On a phone, DOWN from the watch button must first reach the movie row, which is the
            // list LEFT starts from below.
            if (!tv) {
                home.watchButton.requestFocus();
                press(home, KeyEvent.KEYCODE_DPAD_DOWN);
                assertTrue(home.moviesGrid.hasFocus());
            }
            Activity[] screens = {home, contents, settings, playlists};
            MainMenuController[] menus = {home.controller, contents.controller, settings.controller, playlists.controller};
            View[] lists = {home.moviesGrid, contents.liveFragment.categoryList, settings.gridList, playlists.playListGrid};
            for (int i = 0; i < screens.length; i++) {
                MainMenuController menu = menus[i];
                View decor = screens[i].getWindow().getDecorView();
                // CLOSED_WIDTH is in dp; multiplying by density gives the closed menu's right edge
                // in pixels, so at density 2 each dp is 2 px.
                int edge = (int) (MainMenuController.CLOSED_WIDTH * decor.getResources().getDisplayMetrics().density);
                Rect shown = new Rect();
                // The screen's own layout is the content's first child; the menu is added after it.
                for (View view : ((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0).getFocusables(View.FOCUS_FORWARD)) {
                    // Hidden focusables pass; visible ones must start at or right of the closed
                    // menu's edge.
                    assertTrue(view.toString(), !view.getGlobalVisibleRect(shown) || shown.left >= edge);
                }
                for (int key : new int[]{KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_BACK}) {
                    (i % 2 == 0 ? item((RecyclerView) lists[i], 0) : lists[i]).requestFocus();
                    press(screens[i], KeyEvent.KEYCODE_DPAD_LEFT);
                    assertTrue(menu.menuOpen && menu.menuList.hasFocus());
                    press(screens[i], key);
                    assertFalse(menu.menuOpen || menu.menuList.hasFocus());
                    // For Contents, any focused view in the window passes; the other screens must
                    // hand focus back to their list.
                    assertTrue(i == 1 ? decor.findFocus() != null : lists[i].hasFocus());
                }
            }
        }
    }

    // On a 960x540dp TV and 740x360dp and 731x411dp landscape phones: the Search rows, the Movies
    // and Series grids and the Cast films row show their focused first card whole; each playlist's name and URL and the
    // playlist info column show; the open side menu shows its 8 entries.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screensFitTheTvAndLandscapePhones() {
        AppEnv.loadPlaylist(0);
        for (String size : new String[]{TV, PHONE, PHONE_TALL}) {
            device(size);
            // An empty key makes Search show both its rows.
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("key", "")).setup().windowFocusChanged(true).get();
            cardFits(search.moviesList);
            cardFits(search.seriesList);
            for (int tab : new int[]{R.id.menu_movie, R.id.menu_series}) {
                ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class, new Intent().putExtra("selected_menu", tab)).setup().windowFocusChanged(true).get();
                AppEnv.await(() -> true);
                cardFits(tab == R.id.menu_movie ? contents.movieFragment.movieGrid : contents.seriesFragment.itemGrid);
            }
            CastMoviesActivity cast = Robolectric.buildActivity(CastMoviesActivity.class, new Intent().putExtra("cast_id", "501")).setup().windowFocusChanged(true).get();
            // The cast's films load asynchronously; cast.video is set once they arrive.
            assertTrue(AppEnv.await(() -> cast.video != null));
            cardFits(cast.moviesList);

            PlayListActivity playlists = Robolectric.buildActivity(PlayListActivity.class).setup().windowFocusChanged(true).get();
            AppEnv.await(() -> true);
            // Both playlists must be laid out as the grid's two children.
            assertEquals(2, playlists.playListGrid.getChildCount());
            for (int i = 0; i < 2; i++) {
                for (int id : new int[]{R.id.txt_name, R.id.txt_url}) assertTrue(size, whole(playlists.playListGrid.getChildAt(i).findViewById(id)));
            }
            for (int id : new int[]{R.id.txt_qr_description, R.id.str_mac_address, R.id.txt_mac_address, R.id.str_device_key, R.id.txt_device_key, R.id.txt_expire}) {
                assertTrue(size, whole(playlists.findViewById(id)));
            }
            // Focusing the menu opens it, so all 8 entries must be laid out and unclipped.
            playlists.controller.setMenuFocused(true);
            AppEnv.await(() -> true);
            assertEquals(8, playlists.controller.menuList.getChildCount());
            for (int i = 0; i < 8; i++) assertTrue(size, whole(playlists.controller.menuList.getChildAt(i)));
        }
    }

    // From Home each entry opens its screen; in Contents the tabs switch in place and Home leaves.
    @Test
    public void sideMenuOpensEachScreenOrSwitchesTheContentsTab() {
        HomeActivity home = home(0);
        Object[][] picks = {{MenuSection.LIVE, R.id.menu_live}, {MenuSection.MOVIES, R.id.menu_movie}, {MenuSection.SERIES, R.id.menu_series},
                {MenuSection.SEARCH, SearchActivity.class}, {MenuSection.PLAYLIST, PlayListActivity.class}, {MenuSection.SETTINGS, SettingsSecondaryActivity.class}};
        for (Object[] p : picks) {
            pick(home.controller, (MenuSection) p[0]);
            Intent next = shadowOf(home).getNextStartedActivity();
            // An Integer target means a Contents tab id passed as selected_menu; a Class means
            // that screen opens directly.
            if (p[1] instanceof Integer) {
                assertEquals(ContentsActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(p[1], next.getIntExtra("selected_menu", 0));
            } else {
                assertEquals(((Class<?>) p[1]).getName(), next.getComponent().getClassName());
            }
        }
        pick(home.controller, MenuSection.HOME);
        // HOME from Home starts nothing and does not close the screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class, new Intent().putExtra("selected_menu", R.id.menu_live)).setup().get();
        AppEnv.await(() -> true);
        pick(contents.controller, MenuSection.SERIES);
        // Inside Contents, picking Series switches the tab in place without starting a new
        // activity.
        assertEquals(R.id.menu_series, contents.selectedMenu);
        assertNull(shadowOf(contents).getNextStartedActivity());
        pick(contents.controller, MenuSection.HOME);
        assertTrue(contents.isFinishing());
    }

    // Confirm, reload (failing login: "please check your URL"; then success), toast.
    @Test
    public void reloadFromTheMenuAsksReloadsAndTellsTheOutcome() {
        HomeActivity home = home(0);
        String user = home.preferences.getUsername();
        // commit() writes synchronously, so the reload below reads the bad username.
        home.preferences.sharedPreferences.edit().putString("username", "nobody").commit();
        pick(home.controller, MenuSection.RELOAD);
        ((MessageDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        assertTrue(AppEnv.await(() -> "Please check your URL".equals(ShadowToast.getTextOfLatestToast())));

        // Restoring the real username makes the second reload log in.
        home.preferences.sharedPreferences.edit().putString("username", user).commit();
        pick(home.controller, MenuSection.RELOAD);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.labels.getReload_portal(), dialog.titleText.getText().toString());
        dialog.yesButton.performClick();
        assertTrue(AppEnv.await(() -> "Success".equals(ShadowToast.getTextOfLatestToast())));
        // After the reload, Realm holds the three movies that the home row lists.
        assertEquals(3, ContentRepository.getRealm(home).where(MovieModel.class).findAll().size());
    }
}
