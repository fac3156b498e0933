/*
 * Tests PlayListActivity with its action sheet and add/edit form, the loader on the splash screen,
 * and the settings dialogs for contact, account and update. open and settings first run
 * AppEnv.splash so app info and preferences are stored, then build the screen; sheet and form look
 * fragments up by tag after clicks; restartedAt checks that the splash was restarted with a
 * cleared task and reads the playlist position saved for it. The failure cases point
 * ApiClient.SERVER_PROPERTY at a port with nothing listening, click, and only then call
 * AppEnv.startServers, so the request fails while later steps reach the servers again.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.dialogs.AccountInfoDialog;
import app.dialogs.MessageDialog;
import app.dialogs.UpdateAppDialog;
import app.fragments.AddPlaylistFragment;
import app.fragments.ContactUsFragment;
import app.fragments.PlaylistActionFragment;
import app.smart.plus.R;
import data.ContentRepository;
import support.AppEnv;
import tv.vivo.player.SplashActivity;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.MovieModel;

/** Playlists: playlist screen, action sheet, add/edit form, contact us, account info, update. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistJobsTest {

    @Test
    public void playlistScreenListsPlaylistsDeviceInfoAndAsksToExitOnBack() {
        PlayListActivity screen = open(true);
        String url = screen.urlList.get(0).getUrl();
        // The expiry key is expire_date followed by the playlist URL; it is written before getView
        // so the row shows it in the expired text.
        screen.settings.sharedPreferences.edit().putLong("expire_date" + url, 1893456000L).commit();
        View row = screen.playListAdapter.getView(0, null, screen.playListGrid);
        assertEquals("Demo portal", text(row, R.id.txt_name));
        assertEquals("Expired: 2030-01-01", text(row, R.id.txt_expired_time));
        // Only row 0, the playlist in use, has its active marker enabled.
        assertTrue(row.findViewById(R.id.active_state).isEnabled());
        assertFalse(screen.playListAdapter.getView(1, null, screen.playListGrid).findViewById(R.id.active_state).isEnabled());
        List<String> texts = AppEnv.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of(screen.labels.getChange_playlist(), screen.appInfo.getMacAddress(), screen.appInfo.getDevice_key(), screen.appInfo.getExpiredDate())));
        // With show_exit_dlg true, Back shows MessageDialog in mode 2 rather than closing.
        back(screen);
        assertEquals(2, ((MessageDialog) ShadowDialog.getLatestDialog()).mode);
        // The extra is read when Back is pressed, so setting it false afterwards makes Back finish
        // the screen.
        screen.getIntent().putExtra("show_exit_dlg", false);
        back(screen);
        assertTrue(screen.isFinishing());
    }

    @Test // no request is under way when the screen opens, so the loading overlay is hidden
    public void playlistScreenOpensWithTheLoadingOverlayHidden() {
        assertEquals(View.GONE, open(false).progressBar.getVisibility());
    }

    @Test // edit
    public void actionSheetConnectsOrEditsThePickedPlaylist() {
        PlayListActivity screen = open(false);
        // The close button dismisses the sheet; removal is posted, so the test waits for it.
        PlaylistActionFragment closed = sheet(screen, 0);
        closed.getView().findViewById(R.id.btn_close).performClick();
        assertTrue(AppEnv.await(() -> !closed.isAdded()));
        PlaylistActionFragment sheet = sheet(screen, 1);
        // The sheet title is the playlist name followed by a separator and an empty part.
        assertEquals("Demo M3U | ", text(sheet.getView(), R.id.txt_title));
        sheet.editButton.performClick();
        AddPlaylistFragment form = form(screen);
        assertEquals("Demo M3U", form.nameInput.getText().toString());
        assertEquals(screen.urlList.get(1).getUrl(), form.urlInput.getText().toString());
        // Saving an unchanged edit restarts the splash at position 0; Connect on row 1 restarts at
        // 1 and resets last_loaded_time to 0.
        form.saveButton.performClick();
        assertEquals(0, restartedAt(screen));
        sheet(screen, 1).connectButton.performClick();
        assertEquals(1, restartedAt(screen));
        assertEquals(0L, screen.settings.sharedPreferences.getLong("last_loaded_time", -1));
    }

    @Test // add, delete
    public void addedPlaylistIsValidatedSentAndDeletedAfterConfirmation() throws Exception {
        PlayListActivity screen = open(false);
        screen.addPlaylistButton.performClick();
        AddPlaylistFragment form = form(screen);
        form.nameInput.setText("Mine");
        // A value that is not a URL is refused with the Incorrect values toast.
        form.urlInput.setText("not a url");
        form.saveButton.performClick();
        assertEquals("Incorrect values", ShadowToast.getTextOfLatestToast());
        // The Xtream switch shows the username and password fields.
        form.xtreamSwitch.performClick();
        assertEquals(View.VISIBLE, form.credentialsLayout.getVisibility());
        form.urlInput.setText(AppEnv.server.url);
        // A valid URL with empty credentials is refused too, and that is the second toast.
        form.saveButton.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        form.usernameInput.setText("demo");
        form.passwordInput.setText("demo1234");
        // ServerSocket(0) takes a free port; closing it at once leaves nothing listening, so the
        // request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        form.saveButton.performClick();
        // Servers start again only after the click, so the pending request fails with the generic
        // error toast.
        AppEnv.startServers();
        assertTrue(AppEnv.await(() -> "Something went wrong, please try again later".equals(ShadowToast.getTextOfLatestToast())));
        screen.addPlaylistButton.performClick();
        form = form(screen);
        form.nameInput.setText("Mine");
        // A plain M3U URL is saved without credentials, and the splash restarts at index 2, the
        // new playlist.
        form.urlInput.setText(AppEnv.server.url + "/mine.m3u");
        form.saveButton.performClick();
        assertEquals(2, restartedAt(screen));
        screen = open(false);
        assertEquals("Mine", screen.urlList.get(2).getName());
        // Delete asks first with MessageDialog in mode 1; confirming restarts at 0, and only the
        // two original playlists are left.
        sheet(screen, 2).deleteButton.performClick();
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, confirm.mode);
        confirm.yesButton.performClick();
        assertEquals(0, restartedAt(screen));
        assertEquals(2, open(false).urlList.size());
    }

    @Test // portal login and loader; edit of a playlist the backend no longer has
    public void portalLoginIsSentEncodedReadBackAndARefusedUpdateFails() {
        PlayListActivity screen = open(false);
        screen.addPlaylistButton.performClick();
        AddPlaylistFragment form = form(screen);
        form.xtreamSwitch.performClick();
        form.nameInput.setText("Mine");
        form.urlInput.setText(AppEnv.server.url);
        // The space and the characters & # % in the credentials are percent-encoded in the stored
        // URL.
        form.usernameInput.setText("de mo");
        form.passwordInput.setText("a&b#c%d");
        form.saveButton.performClick();
        assertEquals(2, restartedAt(screen));
        SplashActivity splash = AppEnv.splash();
        assertTrue(splash.appInfo.getUrlList().get(2).getUrl().endsWith("/get.php?username=de%20mo&password=a%26b%23c%25d&type=m3u_plus&output=ts"));
        // Pointing the splash at index 2 makes loadPlaylist read the username and password back
        // from the URL, decoded.
        splash.preferences.sharedPreferences.edit().putInt("last_playlist_position", 2).apply();
        splash.loadPlaylist(splash.appInfo);
        assertEquals("de mo", splash.username);
        assertEquals("a&b#c%d", splash.password);
        Intent[] next = new Intent[1];
        assertTrue(AppEnv.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(PlayListActivity.class.getName(), next[0].getComponent().getClassName());

        // This screen opens before the playlist is deleted, so its list still has index 2.
        PlayListActivity stale = open(false);
        screen = open(false);
        sheet(screen, 2).deleteButton.performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        assertEquals(0, restartedAt(screen));
        // Editing the deleted playlist from that screen fails with the error toast and starts no
        // activity.
        sheet(stale, 2).editButton.performClick();
        form(stale).saveButton.performClick();
        assertTrue(AppEnv.await(() -> "Something went wrong, please try again later".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test // the loader behind the screen's reload (side menu)
    public void reloadLoadsTheCurrentPlaylistAgainAndReports() {
        PlayListActivity screen = open(false);
        // Position 1 with is_m3u true makes the reload fetch the M3U playlist; on success it shows
        // a toast and movies are in the store.
        screen.settings.sharedPreferences.edit().putInt("last_playlist_position", 1).putBoolean("is_m3u", true).commit();
        screen.reloadPlaylist();
        assertTrue(AppEnv.await(() -> "Success".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ContentRepository.getRealm(null).where(MovieModel.class).findAll().size() > 0);
    }

    @Test
    public void contactUsShowsTheFourChannelsAndOpensTheirLinks() {
        SettingsSecondaryActivity settings = settings();
        AppInfoModel info = settings.preferenceStore.getAppInfo();
        ContactUsFragment contact = new ContactUsFragment();
        contact.show(settings.getSupportFragmentManager(), "fragment_contact_us");
        AppEnv.await(() -> contact.getView() != null);
        List<String> texts = texts(contact.getView());
        // The screen shows the contact id of each of the four contact types, plus the MAC address.
        for (AppInfoModel.ContactModel c : new AppInfoModel.ContactModel[]{info.getWhatsappInfo(), info.getViberInfo(), info.getTelegramInfo(), info.getEmailInfo()}) {
            assertTrue(texts.toString(), texts.contains(c.getContact_id()));
        }
        assertTrue(texts.contains(info.getMacAddress()));
        // The Telegram button opens a view intent for that contact's link.
        contact.telegramButton.performClick();
        assertEquals(info.getTelegramInfo().getContact_link(), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void accountInfoShowsDeviceAndExpiries() {
        SettingsSecondaryActivity settings = settings();
        AppInfoModel info = settings.preferenceStore.getAppInfo();
        // The expiry saved for the first playlist URL appears as a formatted date.
        settings.preferenceStore.sharedPreferences.edit().putLong("expire_date" + info.getUrlList().get(0).getUrl(), 1893456000L).commit();
        AccountInfoDialog dialog = new AccountInfoDialog(settings);
        dialog.show();
        List<String> texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of(info.getMacAddress(), info.getDevice_key(), info.getExpiredDate(), "2030-01-01")));
        // a device without playlists still gets its account dialog
        com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(settings.preferenceStore.sharedPreferences.getString("app_info", null)).getAsJsonObject();
        saved.add("urlList", new com.google.gson.JsonArray());
        settings.preferenceStore.putString("app_info", saved.toString());
        dialog = new AccountInfoDialog(settings);
        dialog.show();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(info.getMacAddress()));
    }

    @Test
    public void updateIsOfferedDownloadedAndInstalledOrFailsWithAToast() throws Exception {
        SettingsSecondaryActivity settings = settings();
        UpdateAppDialog dialog = new UpdateAppDialog(settings);
        dialog.show();
        // The dialog shows one version text, and the update's version and description joined by a
        // dash.
        assertEquals("1.0.1", dialog.versionText.getText().toString());
        assertEquals("1.0.2-Faster start and fixes", dialog.updateDescriptionText.getText().toString());
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        // With nothing listening, the download fails with the Update Failed toast; the second try
        // succeeds after startServers.
        dialog.yesButton.performClick();
        AppEnv.startServers();
        assertTrue(AppEnv.await(() -> "Update Failed".equals(ShadowToast.getTextOfLatestToast())));
        dialog.yesButton.performClick();
        Intent[] install = new Intent[1];
        assertTrue(AppEnv.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The install intent carries the APK MIME type and a content URI from the app's provider
        // authority, and the APK is written to external files.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("app.smart.plus.provider", install[0].getData().getAuthority());
        assertTrue(new File(settings.getExternalFilesDir(null), "app.smart.plus.apk").length() > 0);
    }

    /**
     * The splash has to run first so app info and playlists are in preferences before
     * PlayListActivity reads them.
     */
    static PlayListActivity open(boolean exitDialog) {
        AppEnv.splash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class).putExtra("show_exit_dlg", exitDialog);
        return Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
    }

    static SettingsSecondaryActivity settings() {
        AppEnv.splash();
        return Robolectric.buildActivity(SettingsSecondaryActivity.class).setup().get();
    }

    static void back(PlayListActivity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static PlaylistActionFragment sheet(PlayListActivity screen, int position) {
        // A grid click opens the action sheet; fragment transactions are posted, so the helper
        // waits until the tag is present.
        screen.playListGrid.performItemClick(null, position, position);
        AppEnv.await(() -> screen.getSupportFragmentManager().findFragmentByTag("fragment_action_playlist") != null);
        return (PlaylistActionFragment) screen.getSupportFragmentManager().findFragmentByTag("fragment_action_playlist");
    }

    static AddPlaylistFragment form(PlayListActivity screen) {
        AppEnv.await(() -> screen.getSupportFragmentManager().findFragmentByTag("fragment_add_playlist") != null);
        return (AddPlaylistFragment) screen.getSupportFragmentManager().findFragmentByTag("fragment_add_playlist");
    }

    /** The splash screen started again (new task) and the playlist index it will load. */
    static int restartedAt(PlayListActivity screen) {
        Intent[] next = new Intent[1];
        assertTrue(AppEnv.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The position is read from the screen's preferences, where the action saved it before
        // restarting.
        return screen.settings.sharedPreferences.getInt("last_playlist_position", -1);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Collects texts depth-first; a view that is not VISIBLE is skipped along with all its
     * children, so hidden labels never count.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
