/*
 * Drives the start flow against StandInServer. SplashActivity shows cached device info and checks
 * in, and the activation dialog handles the website, reload, exit and purchase buttons. The
 * playlist loader classifies URLs, decides whether a reload is due, and then either fills the
 * store and opens HomeActivity or opens PlayListActivity with the exit dialog. The boot receiver,
 * the back key and the saved time format cover the remaining start jobs. The helpers at the end
 * wait for the activation fragment or the next started activity, or read a TextView.
 */
package tv.vivo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.google.gson.Gson;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.dialogs.MessageDialog;
import app.fragments.ActivationFragment;
import app.smart.plus.R;
import data.ContentRepository;
import io.realm.Realm;
import prefs.AppPreferences;
import support.AppEnv;
import tv.vivo.player.activities.HomeActivity;
import tv.vivo.player.activities.PlayListActivity;
import tv.vivo.player.apps.XtreamPlayerAPP;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;
import tv.vivo.player.models.WordModels;
import utils.AppUtils;

/** Start: splash, check-in, activation dialog, the playlist loader. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Only create() runs here. The first splash has no cached answer, so device info stays
     * INVISIBLE. Once its check-in sets appInfo, the answer is cached, and a second splash shows
     * the same MAC and device key straight away.
     */
    @Test
    public void splashShowsCachedDeviceInfoAndChecksIn() {
        AppEnv.startServers();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(View.INVISIBLE, first.deviceInfoLayout.getVisibility());
        assertTrue(AppEnv.await(() -> first.appInfo != null));
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(View.VISIBLE, second.deviceInfoLayout.getVisibility());
        assertEquals(first.appInfo.getMacAddress(), second.macAddressText.getText().toString());
        assertEquals(first.appInfo.getDevice_key(), second.deviceKeyText.getText().toString());
    }

    /**
     * After check-in, the answer is saved in AppPreferences, is_in_review is written as false (the
     * default of true would reveal a missing write), and the MAC becomes the Crashlytics user id.
     * The unpaid device gets the activation fragment instead of a new screen.
     */
    @Test // crash-report user id
    public void checkInAnswerIsSavedAndTheUnpaidDeviceGetsTheActivationDialog() {
        SplashActivity splash = AppEnv.splash();
        String mac = splash.appInfo.getMacAddress();
        assertEquals(mac, new AppPreferences(splash).getAppInfo().getMacAddress());
        assertEquals(mac, splash.macAddressText.getText().toString());
        assertFalse(splash.preferences.sharedPreferences.getBoolean("is_in_review", true));
        // The user id is read from Crashlytics' internal metadata, where it is held in an
        // AtomicMarkableReference.
        Object userId = ((AtomicMarkableReference) com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.crashlytics.FirebaseCrashlytics.class).core.controller.userMetadata.userId).getReference();
        assertEquals(mac, userId);
        assertNotNull(activation(splash));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void checkInFailureOffersRetryAndExit() throws Exception {
        AppEnv.startServers();
        // A ServerSocket bound to port 0 and closed at once leaves a local port with nothing
        // listening, so the check-in fails with a connection error.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(AppEnv.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
            MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
            assertEquals(splash.getString(R.string.network_error_title), dialog.titleText.getText().toString());
            // ApiClient is pointed back at the server before retry is pressed, so the second
            // attempt succeeds.
            AppEnv.startServers();
            dialog.yesButton.performClick();
            assertTrue(AppEnv.await(() -> splash.appInfo != null));
            // In the exit dialog, the no button finishes the splash.
            SplashActivity.showExitDialog(splash);
            ((MessageDialog) ShadowDialog.getLatestDialog()).noButton.performClick();
            assertTrue(splash.isFinishing());
        } finally {
            // Restores the server property even when an assert fails, so later tests are not left
            // on the closed port.
            AppEnv.startServers();
        }
    }

    /**
     * The dialog shows the trial_ended word, the MAC and the device key. The website button opens
     * the activation URL, reload checks in again and puts up a new fragment, and exit carries the
     * word list's label and finishes the splash.
     */
    @Test
    public void activationDialogShowsTrialEndedDeviceAndItsButtonsWork() {
        SplashActivity splash = AppEnv.splash();
        ActivationFragment dialog = activation(splash);
        WordModels words = splash.preferences.getWordModels();
        assertEquals(words.getTrial_ended(), text(dialog.getView(), R.id.txt_trial));
        assertEquals(splash.appInfo.getMacAddress(), text(dialog.getView(), R.id.txt_mac));
        assertEquals(splash.appInfo.getDevice_key(), text(dialog.getView(), R.id.txt_device));
        dialog.openWebsiteButton.performClick();
        Intent site = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppUtils.getActivationUrl(splash), site.getDataString());
        AppInfoModel before = splash.appInfo;
        dialog.reloadButton.performClick();
        // Comparing references is enough here: the wait ends as soon as appInfo is replaced by the
        // new check-in answer.
        assertTrue(AppEnv.await(() -> splash.appInfo != before));
        ActivationFragment again = activation(splash);
        assertNotSame(dialog, again);
        assertEquals(words.getExit(), again.exitButton.getText().toString());
        again.exitButton.performClick();
        assertTrue(splash.isFinishing());
    }

    /**
     * With is_google_pay set, reload goes through billing. Without a purchase, a toast says
     * billing is unavailable and the dialog stays. With a test purchase, the reload brings a new
     * check-in, removes this dialog and adds a fresh one.
     */
    @Test // purchase path
    public void purchaseIsAcknowledgedReportedAndAsksForAReload() throws Exception {
        SplashActivity splash = AppEnv.splash();
        ActivationFragment dialog = activation(splash);
        dialog.appInfo = new Gson().fromJson("{\"is_google_pay\":true}", AppInfoModel.class);
        AppInfoModel before = splash.appInfo;
        dialog.reloadButton.performClick();
        AppEnv.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Billing is unavailable", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        c_2.setTestPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\"}"));
        try {
            dialog.reloadButton.performClick();
            assertTrue(AppEnv.await(() -> splash.appInfo != before));
            assertFalse(dialog.isAdded());
            assertNotNull(activation(splash));
            // One toast in total: the billing message from the first click. The purchase path adds
            // none.
            assertEquals(1, ShadowToast.shownToastCount());
        } finally {
            // Cleared in finally so the purchase cannot reach other tests.
            c_2.setTestPurchase(null);
        }
    }

    @Test
    public void playlistUrlsAreReadAsPortalOrM3uAndReusedWhenNotDue() {
        SplashActivity splash = AppEnv.splash();
        String s = AppEnv.server.url;
        // The saved sever_time_offset of 1234 is expected to reach XtreamPlayerAPP.lastSyncTime
        // when the loader reuses stored content.
        splash.preferences.sharedPreferences.edit().putLong("sever_time_offset", 1234L).commit();
        // The get.php form with query credentials, /playlist/user/pass/m3u and /user/pass are all
        // read as a portal with the user and password taken from the URL. /list.m3u is read as M3U
        // with neither.
        reuse(splash, s + "/get.php?username=a&password=b&type=m3u", false, "a", "b");
        reuse(splash, s + "/playlist/c/d/m3u", false, "c", "d");
        reuse(splash, s + "/e/f", false, "e", "f");
        assertEquals(1234L, XtreamPlayerAPP.lastSyncTime);
        // The saved server URL is the server's base address, without the path of the last portal
        // URL.
        assertEquals(s, splash.preferences.getServerUrl());
        reuse(splash, s + "/list.m3u", true, null, null);
    }

    /**
     * A reload is due for a URL never stored, for a stored one with no last_loaded_time, and for a
     * different URL. A load half a day old is not due and one two days old is, so the interval
     * lies between the two. With automatic_pos set to 3, the same two-day-old load is no longer
     * due.
     */
    @Test // reload-due rule
    public void reloadIsDueForANewUrlANeverLoadedOneOrAfterTheInterval() {
        Context c = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(c);
        String url = "http://127.0.0.1/list.m3u";
        assertTrue(AppUtils.shouldReloadPlaylist(c, url));
        prefs.setPlaylistUrl(url);
        assertTrue(AppUtils.shouldReloadPlaylist(c, url));
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        prefs.sharedPreferences.edit().putLong("last_loaded_time", now - day / 2).commit();
        assertFalse(AppUtils.shouldReloadPlaylist(c, url));
        assertTrue(AppUtils.shouldReloadPlaylist(c, url + "?other"));
        prefs.sharedPreferences.edit().putLong("last_loaded_time", now - 2 * day).commit();
        assertTrue(AppUtils.shouldReloadPlaylist(c, url));
        prefs.putInt(3, "automatic_pos");
        assertFalse(AppUtils.shouldReloadPlaylist(c, url));
    }

    /**
     * A portal with password "wrong" and an M3U path the server does not serve both end on
     * PlayListActivity with show_exit_dlg true.
     */
    @Test // loader failure
    public void failedLoadsOpenThePlaylistScreenWithTheExitDialog() {
        SplashActivity splash = AppEnv.splash();
        for (String url : new String[]{AppEnv.server.url + "/get.php?username=demo&password=wrong", AppEnv.server.url + "/missing.m3u"}) {
            splash.loadPlaylist(appInfo(url));
            Intent next = nextScreen();
            assertEquals(url, PlayListActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("show_exit_dlg", false));
        }
    }

    /**
     * The portal load fills the live, movie and series tables. Each category type's 2000 row
     * counts more than one item, and the username and an expiry time for the stored playlist URL
     * are saved.
     */
    @Test
    public void portalPlaylistLoadsIntoTheStoreAndOpensHome() {
        Intent next = AppEnv.loadPlaylist(0);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Realm realm = ContentRepository.getRealm(null);
        for (Class<?> model : new Class[]{EPGChannel.class, MovieModel.class, SeriesModel.class}) {
            assertTrue(model.getSimpleName(), realm.where(model).findAll().size() > 0);
        }
        for (String type : new String[]{"live_category", "vod_category", "series_category"}) {
            CategoryModel all = (CategoryModel) realm.where(CategoryModel.class).equalTo("type", type).equalTo("id", "2000").findFirst();
            assertTrue(type, all.getItems_size() > 1);
        }
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("demo", prefs.getUsername());
        assertFalse(prefs.getExpiredTime(prefs.sharedPreferences.getString("playlist_url", "")).isEmpty());
    }

    /**
     * The M3U load also fills EpisodeModel and marks the playlist as M3U in the preferences.
     */
    @Test
    public void m3uPlaylistLoadsIntoTheStoreAndOpensHome() {
        Intent next = AppEnv.loadPlaylist(1);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Realm realm = ContentRepository.getRealm(null);
        for (Class<?> model : new Class[]{EPGChannel.class, MovieModel.class, SeriesModel.class, EpisodeModel.class}) {
            assertTrue(model.getSimpleName(), realm.where(model).findAll().size() > 0);
        }
        assertTrue(new AppPreferences(RuntimeEnvironment.getApplication()).isM3u());
    }

    /**
     * The back key on the splash opens a MessageDialog in mode 2. Its yes button finishes the
     * activity.
     */
    @Test
    public void backOnSplashAsksToExit() {
        SplashActivity splash = AppEnv.splash();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.mode);
        dialog.yesButton.performClick();
        assertTrue(splash.isFinishing());
    }

    /**
     * With current_time_format 0, onCreate sets "hh:mm a". With 1, it sets "HH:mm". Nothing saved
     * leaves "HH:mm".
     */
    @Test
    public void savedTimeFormatIsAppliedAtStart() {
        XtreamPlayerAPP app = (XtreamPlayerAPP) RuntimeEnvironment.getApplication();
        assertEquals("HH:mm", XtreamPlayerAPP.timeFormat); // nothing chosen: 24-hour, as OptionsDialog ticks
        new AppPreferences(app).putInt(0, "current_time_format");
        app.onCreate();
        assertEquals("hh:mm a", XtreamPlayerAPP.timeFormat);
        new AppPreferences(app).putInt(1, "current_time_format");
        XtreamPlayerAPP.timeFormat = "hh:mm a"; // a new process starts from the field's value
        app.onCreate();
        assertEquals("HH:mm", XtreamPlayerAPP.timeFormat);
    }

    /**
     * Boot starts SplashActivity only once auto_start is true. The intent carries
     * FLAG_ACTIVITY_NEW_TASK because an activity started from a receiver's context has no task to
     * join.
     */
    @Test
    public void bootStartsTheSplashOnlyWhenAutoStartIsOn() {
        Context c = RuntimeEnvironment.getApplication();
        c.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        new AppPreferences(c).prefs.edit().putBoolean("auto_start", true).apply();
        c.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * May return null if no activation fragment arrives within 10 s. Callers assert on the result
     * or use it directly.
     */
    static ActivationFragment activation(SplashActivity splash) {
        AppEnv.await(() -> splash.getSupportFragmentManager().findFragmentByTag("fragment_activation") != null);
        return (ActivationFragment) splash.getSupportFragmentManager().findFragmentByTag("fragment_activation");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * An AppInfoModel whose urlList holds only url, so the loader has exactly one playlist to
     * pick.
     */
    static AppInfoModel appInfo(String url) {
        return new Gson().fromJson("{\"urlList\":[{\"url\":\"" + url + "\"}]}", AppInfoModel.class);
    }

    /**
     * Fails the test if no activity starts within 10 s. The returned intent is removed from the
     * application's queue.
     */
    static Intent nextScreen() {
        Intent[] next = new Intent[1];
        assertTrue(AppEnv.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Loads url when it is not due: classified, saved index past the end reset, stored content reused. */
    static void reuse(SplashActivity splash, String url, boolean m3u, String user, String password) {
        splash.preferences.setPlaylistUrl(url);
        // last_loaded_time set to now keeps the load from being due. Position 3 lies past the
        // one-entry urlList, and the loader is expected to reset it to 0.
        splash.preferences.sharedPreferences.edit().putLong("last_loaded_time", System.currentTimeMillis()).putInt("last_playlist_position", 3).commit();
        // Both fields are cleared first, so the asserts below see only what this load sets.
        splash.username = splash.password = null;
        splash.loadPlaylist(appInfo(url));
        assertEquals(url, m3u, splash.preferences.isM3u());
        assertEquals(user, splash.username);
        assertEquals(password, splash.password);
        assertEquals(0, splash.preferences.sharedPreferences.getInt("last_playlist_position", -1));
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
