/*
 * Exercises AppUtils, AppPreferences, ControlButton and the settings screen's contact dialog under
 * Robolectric. Most tests write raw keys into the "PREF" preferences file and then read results
 * through the app's helpers. The store field and those helpers share that one file, so each test
 * sets the keys it needs right before the call it checks. The dialog test drives real UI: it
 * builds the activity, lays out its grid, clicks an item and polls with AppEnv.await for results
 * that arrive later.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragments.ContactUsFragment;
import app.smart.plus.R;
import prefs.AppPreferences;
import support.AppEnv;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.components.ControlButton;
import tv.vivo.player.models.SelectedChannel;

/** Rules of the shared classes the jobs rest on, and the library bridges under app code. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Key names written here, such as playlist_url, last_loaded_time and server_url, must match
     * those the helpers read, or the setup has no effect.
     */
    final SharedPreferences store = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);

    @Test
    public void playlistReloadIsDueOnNewUrlNeverLoadedOrIntervalPassed() {
        long hour = 3600_000L, now = System.currentTimeMillis();
        // Nothing is stored yet, so any URL counts as new and a reload is due.
        assertTrue(AppUtils.shouldReloadPlaylist(context, "http://a"));
        store.edit().putString("playlist_url", "http://a").putLong("last_loaded_time", now - 2 * hour).commit();
        // The same URL loaded two hours ago is not yet due.
        assertFalse(AppUtils.shouldReloadPlaylist(context, "http://a"));
        // A URL that differs from the stored one is due whatever the load time.
        assertTrue(AppUtils.shouldReloadPlaylist(context, "http://b"));
        store.edit().putLong("last_loaded_time", now - 25 * hour).commit();
        // A load 25 hours old is due, so the default interval lies between 2 and 25 hours.
        assertTrue(AppUtils.shouldReloadPlaylist(context, "http://a"));
        store.edit().putInt("automatic_pos", 2).commit();
        // With automatic_pos 2 the same 25-hour-old load is no longer due, so that setting changes
        // the timed rule.
        assertFalse(AppUtils.shouldReloadPlaylist(context, "http://a"));
        store.edit().putInt("automatic_pos", 0).putLong("last_loaded_time", now).commit();
        // With automatic_pos 0 a reload is due even for a load stamped now.
        assertTrue(AppUtils.shouldReloadPlaylist(context, "http://a"));
    }

    @Test
    public void streamUrlsNameServerAccountAndFormat() {
        new AppPreferences(context).setPlaylistUrl("http://p");
        store.edit().putString("server_url", "http://h:8080").putString("username", "u").putString("password", "p").commit();
        // URLs follow server/type/username/password/id.extension.
        assertEquals("http://h:8080/movie/u/p/201.mkv", AppUtils.buildStreamUrl(context, "movie", "201", "mkv"));
        assertEquals("http://h:8080/live/u/p/101.ts", AppUtils.buildStreamUrl(context, "live", "101", "ts"));
        // The value comes first and the key second, and the key carries AppPreferences.keySuffix,
        // so the bare name would not be read. The value 2 switches live streams from ts to m3u8
        // even though the caller still passes ts.
        new AppPreferences(context).putInt(2, "live_stream_format" + AppPreferences.keySuffix);
        assertEquals("http://h:8080/live/u/p/101.m3u8", AppUtils.buildStreamUrl(context, "live", "101", "ts"));
        // An empty extension drops the dot as well.
        assertEquals("http://h:8080/series/u/p/7", AppUtils.buildStreamUrl(context, "series", "7", ""));
    }

    @Test
    public void preferencesRoundTripWithDefaults() {
        // Every read comes from an empty store, so these values are the getters' defaults.
        AppPreferences prefs = new AppPreferences(context);
        assertNull(prefs.getSelectedChannel());
        assertTrue(prefs.getCatchUpEpgs().isEmpty());
        assertNull(prefs.getWordModels());
        assertEquals("", prefs.getServerUrl());
        assertEquals(8, prefs.getSubtitleSize());
        assertEquals(0, prefs.getSubtitleBackgroundAlpha());
        assertFalse(prefs.isM3u());
        prefs.setSelectedChannel(new SelectedChannel("101", "logo", "World News", "1", "", "101"));
        prefs.setIsM3u(true);
        // A new instance reads back what the first one wrote, so the setters persist to the store
        // and do not only change the object.
        AppPreferences again = new AppPreferences(context);
        assertEquals("World News", again.getSelectedChannel().getChannel_name());
        assertEquals("1", again.getSelectedChannel().getChannel_num());
        assertTrue(again.isM3u());
    }

    @Test
    public void adultNamesAreLockedAndAllAndFavouritesAreSpecial() {
        // Matching is on the name text, and a null name is reported as not protected instead of
        // throwing.
        assertTrue(AppUtils.isProtected("XXX Movies"));
        assertTrue(AppUtils.isProtected("Adult 18+"));
        assertFalse(AppUtils.isProtected("News"));
        assertFalse(AppUtils.isProtected(null));
        // The category ids 2000 and 3000 are special, while an ordinary id such as 1 is not.
        assertTrue(AppUtils.isSpecialCategory("2000"));
        assertTrue(AppUtils.isSpecialCategory("3000"));
        assertFalse(AppUtils.isSpecialCategory("1"));
    }

    @Test
    public void componentReadsItsAttributesByIndex() {
        ControlButton button = new ControlButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.vp_name, "Movies").addAttribute(R.attr.vp_icon, "@drawable/default_bg").build());
        assertEquals("Movies", button.nameView.getText().toString());
        assertNotNull(button.iconView.getDrawable());
        assertTrue(button.isFocusable());
    }

    @Test
    public void dialogFragmentShowsLoadsImagesAndDismisses() {
        AppEnv.splash();
        SettingsSecondaryActivity settings = Robolectric.buildActivity(SettingsSecondaryActivity.class).setup().get();
        RecyclerView grid = settings.gridList;
        // Scrolling to item 8 and then measuring and laying out the grid at 1200 by 2000 makes
        // that item's view exist, because without layout findViewByPosition returns null.
        grid.scrollToPosition(8);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1200, 2000);
        // Clicking item 8 opens the contact dialog tagged fragment_contact_us.
        grid.getLayoutManager().findViewByPosition(8).performClick();
        // The dialog does not appear at once, so the test polls until the fragment manager finds
        // it.
        assertTrue(AppEnv.await(() -> settings.getSupportFragmentManager().findFragmentByTag("fragment_contact_us") != null));
        ContactUsFragment dialog = (ContactUsFragment) settings.getSupportFragmentManager().findFragmentByTag("fragment_contact_us");
        // The QR image arrives later, so the test waits for its drawable as well.
        assertTrue(AppEnv.await(() -> dialog.qrWhatsapp.getDrawable() != null));
        dialog.getDialog().findViewById(R.id.btn_close).performClick();
        // The condition is already true, so the call is made only for the wait it gives before the
        // removal check.
        AppEnv.await(() -> true);
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("fragment_contact_us"));
    }
}
