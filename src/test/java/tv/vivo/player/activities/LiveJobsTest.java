/*
 * Drives the Live TV screen of ContentsActivity under Robolectric against the portal playlist that
 * AppEnv loads. The tests cover category and channel lists, PIN gating, the programme guide,
 * preview and fullscreen playback, favourites, key navigation, and the TV and phone control
 * overlays. Each test first calls open, which loads the playlist, can edit the Realm store, can
 * mark the device as a TV, and builds the activity on the live menu; the fields activity and live
 * then serve every helper. The helpers idle the main looper after each action, because clicks,
 * focus and keys post work that only takes effect once the looper runs.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.PinDialog;
import app.dialogs.ThemeListDialog;
import app.fragments.LivePhoneControlFragment;
import app.fragments.LiveTvControlFragment;
import app.fragments.SearchFragment;
import app.live.LivePlayerFragment;
import app.live.LiveTvFragment;
import app.smart.plus.R;
import data.ContentRepository;
import support.AppEnv;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;

/**
 * JUnit makes a new instance for every test method, so activity and live hold only what that
 * test's open call set.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * Set by open; key and findViewById calls go through it.
     */
    ContentsActivity activity;
    /**
     * Read from activity.liveFragment right after setup, so the fragment must already be attached
     * once setup returns.
     */
    LiveTvFragment live;

    /** Loads the portal playlist; edit (may be null) changes the store before the Live screen opens. */
    void open(io.realm.Realm.Transaction edit, boolean tv) {
        // Index 0 is the portal playlist; it must be in the store before the activity is built,
        // because the screen reads its lists when it is created.
        AppEnv.loadPlaylist(0);
        // The edit runs inside a Realm transaction, which Realm needs for any write, and before
        // the build so the screen sees the changed rows from the start.
        if (edit != null) ContentRepository.getRealm(null).executeTransaction(edit);
        // The leanback feature has to be set before the build; the TV overlay test relies on it to
        // get LiveTvControlFragment rather than the phone overlay.
        if (tv) shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        // The selected_menu extra opens ContentsActivity straight on the Live page, so no menu
        // click is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsActivity.class).putExtra("selected_menu", R.id.menu_live);
        // setup runs the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(ContentsActivity.class, intent).setup().get();
        live = activity.liveFragment;
        // Idling here lets the posted list binding finish before a test reads rows or the category
        // and channel lists.
        idle();
    }

    /**
     * Runs every task already due on the paused main looper; work posted while it runs is also
     * drained.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so the RecyclerView has laid out; if the position is not bound, the holder is
     * null and the call fails with a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Maps each item to its name so lists can be compared with Arrays.asList; any item that is
     * neither EPGChannel nor CategoryModel throws ClassCastException.
     */
    static List<String> names(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) out.add(o instanceof EPGChannel ? ((EPGChannel) o).getName() : ((CategoryModel) o).getName());
        return out;
    }

    /**
     * Reads the channel straight from the store by stream_id, so asserts see saved flags rather
     * than the screen's copies; it returns null when there is no match.
     */
    static EPGChannel channel(String streamId) {
        return (EPGChannel) ContentRepository.getRealm(null).where(EPGChannel.class).equalTo("stream_id", streamId).findFirst();
    }

    /** Clicks a channel row and waits until its stream is ready in the preview player. */
    LivePlayerFragment play(int position) {
        // The click starts playback; the idle lets the preview fragment attach before it is read.
        row(live.channelList, position).performClick();
        idle();
        // Captured once so the lambda checks that same fragment even if live later swaps in
        // another.
        LivePlayerFragment preview = live.livePlayerFragment;
        // In Media3, playback state 3 is the ready state; AppEnv.await returns false on timeout,
        // and assertTrue turns that into a failure.
        assertTrue(AppEnv.await(() -> preview.player != null && preview.player.getPlaybackState() == 3));
        return preview;
    }

    /**
     * Only ACTION_DOWN is sent, with no ACTION_UP, so the screen must act on key down; idle then
     * applies what the key posted.
     */
    void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle();
    }

    // Categories (hidden ones left out), channels of the picked category in the chosen sort, search text.
    @Test
    public void liveListsVisibleCategoriesAndSortedFilteredChannels() {
        // The sort is written to the PREF preferences before open, because the screen reads it
        // when it builds the list; under it the channels come in the order asserted below.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF", 0).edit().putInt("live_channel_sort", 2).commit();
        // Category 3 is hidden in the store, so the list has All, Favorites, News and Sports but
        // not that category.
        open(r -> ((CategoryModel) r.where(CategoryModel.class).equalTo("id", "3").findFirst()).setHidden(true), false);
        assertEquals(Arrays.asList("All", "Favorites", "News", "Sports"), names(live.categories));
        assertEquals(Arrays.asList("World News", "Sport One", "Kids Club", "City News"), names(live.channels));
        ((EditText) activity.findViewById(R.id.search_input)).setText("News");
        // Asserted right after setText with no idle, so the filter has to be applied at once by
        // the text change.
        assertEquals(Arrays.asList("World News", "City News"), names(live.channels));
        // After the hide, row 3 is Sports; its list holds only Sport One even though the search
        // box still says News.
        row(live.categoryList, 3).performClick();
        assertEquals(Arrays.asList("Sport One"), names(live.channels));
        // The idle lets the rebound row draw, so AppEnv.texts finds Sport One among the texts on
        // screen.
        idle();
        assertTrue(AppEnv.texts(activity).contains("Sport One"));
    }

    // PIN rule: an adult channel in a mixed category and an adult category ask for the PIN first.
    @Test
    public void adultChannelsAndCategoriesNeedThePin() {
        // Renaming category 3 to a name starting with Adult makes its channels PIN-protected, so
        // row 3 of All, stream 104, asks for the PIN.
        open(r -> ((CategoryModel) r.where(CategoryModel.class).equalTo("id", "3").findFirst()).realmSet$name("Adult Zone"), false);
        row(live.channelList, 3).performClick();
        PinDialog pin = (PinDialog) ShadowDialog.getLatestDialog();
        // Until a PIN is accepted no preview player fragment exists.
        assertEquals(null, live.livePlayerFragment);
        // The wrong PIN is rejected and the dialog is not replaced; 0000 is then accepted below.
        pin.pinInput.setText("1234");
        pin.findViewById(R.id.btn_yes).performClick();
        assertEquals(null, live.livePlayerFragment);
        pin.pinInput.setText("0000");
        pin.findViewById(R.id.btn_yes).performClick();
        // Once the PIN is accepted stream 104 plays, yet the store does not mark it recent, so a
        // PIN-protected channel never reaches the recent list here.
        assertEquals("104", live.streamId);
        assertFalse(channel("104").realmGet$is_recent());
        // Clicking category row 4 opens a new PinDialog; selectedCategory already reports id 2000
        // before the PIN is entered.
        row(live.categoryList, 4).performClick();
        assertNotSame(pin, ShadowDialog.getLatestDialog());
        assertEquals("2000", live.selectedCategory.getId());
        ((PinDialog) ShadowDialog.getLatestDialog()).pinInput.setText("0000");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Only after the PIN is accepted does the channel list change, to the single channel Kids
        // Club.
        assertEquals(Arrays.asList("Kids Club"), names(live.channels));
    }

    // Focus shows number, name and the portal's guide; click plays in the preview; again goes fullscreen.
    @Test
    public void focusShowsGuideClickPlaysAgainGoesFullscreen() {
        // open(null, ...) leaves the store unchanged, so the default channel order applies.
        open(null, false);
        // Focus alone, with no click, fills the header with the channel number, a dot, two spaces
        // and the name.
        row(live.channelList, 1).requestFocus();
        assertEquals("2.  City News", live.currentChannelText.getText().toString());
        // The guide comes from the portal asynchronously, so the test waits until the adapter has
        // rows.
        assertTrue(AppEnv.await(() -> live.epgAdapter.getCount() > 0));
        String title = ((CatchUpEpg) live.epgAdapter.getItem(0)).getProgramTitle();
        // Any of the three titles passes, and the assert message shows the one that came back.
        assertTrue(title, Arrays.asList("Headlines", "Traffic", "Local Stories").contains(title));
        // the programme now on is yellow; a row recycled from it for a later programme is not
        View first = live.epgAdapter.getView(0, null, live.epgList);
        TextView time = first.findViewById(R.id.txt_time);
        int yellow = activity.getColor(R.color.yellow);
        assertEquals(yellow, time.getCurrentTextColor());
        // Passing that row back as convertView returns the same view, so binding item 1 must reset
        // the colour; otherwise the yellow of the current programme would stay.
        assertSame(first, live.epgAdapter.getView(1, first, live.epgList));
        assertNotEquals(yellow, time.getCurrentTextColor());
        // Row 1 is stream 102, so the player's media URI ends with /102.ts.
        LivePlayerFragment preview = play(1);
        assertTrue(preview.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/102.ts"));
        assertFalse(live.fullscreen);
        // A second click on the row that is already playing goes fullscreen instead of restarting
        // the channel.
        row(live.channelList, 1).performClick();
        assertTrue(live.fullscreen);
        assertEquals(View.GONE, activity.header.getVisibility());
        // The same preview fragment is kept, so going fullscreen does not rebuild the player.
        assertSame(preview, live.livePlayerFragment);
    }

    // Favourite and recent kept in the store; catch-up opens from the playing channel.
    @Test
    public void favouriteRecentAndCatchUpFromAChannel() {
        open(null, false);
        // Playing a channel from the list saves it as recent in the store.
        LivePlayerFragment preview = play(0);
        assertTrue(channel("101").realmGet$is_recent());
        // The favourite button acts on the channel now playing, 101.
        activity.findViewById(R.id.btn_favorite).performClick();
        assertTrue(channel("101").is_favorite());
        // The repository query for category 3000 with an empty search now returns only World News,
        // using the sort order saved for Live.
        assertEquals(Arrays.asList("World News"), names(ContentRepository.getChannels(activity, "3000", "", utils.AppUtils.getLiveSortOrder(activity))));
        // Catch-up starts CatchUpEpgActivity for the playing channel.
        activity.findViewById(R.id.btn_catch_up).performClick();
        assertEquals(CatchUpEpgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The selected channel is kept in appPreferences, and the preview is paused, playWhenReady
        // false, while the catch-up screen is in front.
        assertEquals("101", live.appPreferences.getSelectedChannel().getStream_id());
        assertFalse(preview.player.getPlayWhenReady());
    }

    // Un-favouriting a channel inside Favorites takes it off the list the screen holds.
    @Test
    public void unfavouritingInsideFavoritesRemovesTheChannel() {
        // Channel 101 is made a favourite before the screen opens, so Favorites, category row 1,
        // holds exactly World News.
        open(r -> ((EPGChannel) r.where(EPGChannel.class).equalTo("stream_id", "101").findFirst()).setIs_favorite(true), false);
        row(live.categoryList, 1).performClick();
        // The list object is kept so the test can show that the screen's own list shrinks in
        // place, not only a new list.
        List<?> held = live.channels;
        assertEquals(Arrays.asList("World News"), names(held));
        // The red key removes the channel from favourites both in the store and in the list shown.
        key(KeyEvent.KEYCODE_PROG_RED);
        assertFalse(channel("101").is_favorite());
        assertEquals(0, held.size());
        // The adapter reads the same list, so it reports zero rows too.
        assertEquals(0, live.channelAdapter.getItemCount());
    }

    // Fullscreen keys, then the Contents key walk between channels, categories, preview, header and menu.
    @Test
    public void fullscreenKeysAndContentsKeyWalk() {
        open(null, false);
        LivePlayerFragment preview = play(1);
        // A tap on the video surface while a channel plays goes fullscreen.
        activity.findViewById(R.id.ly_surface).performClick();
        assertTrue(live.fullscreen);
        // In fullscreen, Up moves to the next row, from 102 at index 1 to 103, and Down goes back
        // to 102.
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("103", live.streamId);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("102", live.streamId);
        // A channel change makes a new player asynchronously, so the test waits for it and reads
        // it from live again.
        assertTrue(AppEnv.await(() -> live.livePlayerFragment.player != null));
        assertTrue(live.livePlayerFragment.player.getPlayWhenReady());
        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(live.livePlayerFragment.player.getPlayWhenReady());
        // Centre opens the overlay; on a non-TV device that is the phone overlay, which is
        // dismissed so the next Back reaches the activity.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(live.mobileControlFragment.isAdded());
        live.mobileControlFragment.dismiss();
        // Back leaves fullscreen and shows the header again.
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(live.fullscreen);
        assertEquals(View.VISIBLE, activity.header.getVisibility());
        // Outside fullscreen, Left and Right move focus along categories, channels and the preview
        // surface.
        row(live.channelList, 1).requestFocus();
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(live.categoryList.hasFocus());
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(live.channelList.hasFocus());
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(live.surfaceLayout.hasFocus());
        // Up from the preview surface moves focus to the header.
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(activity.header.hasFocus());
        // Left from the first category leaves the Live page for the side menu list of the
        // activity's controller.
        row(live.categoryList, 0).requestFocus();
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(activity.controller.menuList.hasFocus());
    }

    // Up leaves the channel list for the header only from its focused first row, whichever channel plays.
    @Test
    public void upLeavesTheChannelListOnlyFromItsFirstRow() {
        open(null, false);
        // Up on row 3 moves within the list, so focus stays in the channel list.
        row(live.channelList, 3).requestFocus();
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(live.channelList.hasFocus());
        // Channel 1 plays, yet Up from row 0 still goes to the header, so the rule depends on the
        // focused row, not on the playing one.
        play(1);
        row(live.channelList, 0).requestFocus();
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(activity.header.hasFocus());
    }

    // Next/previous stop at the ends of the list and keep the player of the channel already playing.
    @Test
    public void nextAndPreviousStopAtTheEndsOfTheList() {
        open(null, false);
        // Row 3 is the last of the four channels, so nextChannel keeps index 3 and the same player
        // fragment.
        LivePlayerFragment last = play(3);
        live.nextChannel();
        assertEquals(3, live.channelIndex);
        assertSame(last, live.livePlayerFragment);
        // Row 0 is the first, so previousChannel keeps index 0 and the same player.
        LivePlayerFragment first = play(0);
        live.previousChannel();
        assertEquals(0, live.channelIndex);
        assertSame(first, live.livePlayerFragment);
    }

    // TV: overlay with channel, logo, current/next programme; its keys and favourite, EPG, Movies buttons.
    @Test
    public void tvOverlayShowsChannelAndProgrammesAndItsButtonsAct() {
        // The TV feature is set, so the overlay is LiveTvControlFragment.
        open(null, true);
        play(0);
        // The overlay's programme lines come from live.epgPrograms, so the test waits for them to
        // load first.
        assertTrue(AppEnv.await(() -> live.epgPrograms != null));
        // The first tap goes fullscreen, as the earlier tests show; the second opens the overlay.
        activity.findViewById(R.id.ly_surface).performClick();
        activity.findViewById(R.id.ly_surface).performClick();
        idle();
        LiveTvControlFragment overlay = live.tvControlFragment;
        assertEquals("1.  World News", overlay.channelNameView.getText().toString());
        // The current and next lines show entries 0 and 1 of the loaded programmes.
        assertEquals(((CatchUpEpg) live.epgPrograms.get(0)).getProgramStartInfo(), overlay.currentProgramView.getText().toString());
        assertEquals(((CatchUpEpg) live.epgPrograms.get(1)).getProgramStartInfo(), overlay.nextProgramView.getText().toString());
        assertTrue(overlay.channelLogo.getDrawable() != null);
        // Keys go to the overlay's own dialog, which has focus while it is shown; Right moves to
        // the next channel, City News.
        overlay.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle();
        assertEquals("2.  City News", overlay.channelNameView.getText().toString());
        // Down shows the bottom row of action buttons.
        overlay.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(View.VISIBLE, overlay.bottomActionsLayout.getVisibility());
        // The favourite button acts on the channel the overlay now shows, 102.
        overlay.favoriteButton.performClick();
        assertTrue(channel("102").is_favorite());
        overlay.epgButton.performClick();
        assertEquals(CatchUpEpgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The Movies button switches the activity to the movie menu and dismisses the overlay.
        overlay.moviesButton.performClick();
        idle();
        assertEquals(R.id.menu_movie, activity.selectedMenu);
        assertFalse(overlay.isAdded());
    }

    // Phone: overlay with channel and buttons: next channel, play/pause, resolution, audio, brightness.
    @Test
    public void phoneOverlayShowsChannelAndItsButtonsAct() {
        open(null, false);
        play(0);
        // Two taps, fullscreen then overlay; with no TV feature the overlay is
        // LivePhoneControlFragment.
        activity.findViewById(R.id.ly_surface).performClick();
        activity.findViewById(R.id.ly_surface).performClick();
        idle();
        LivePhoneControlFragment overlay = live.mobileControlFragment;
        assertEquals("1.  World News", overlay.channelNameView.getText().toString());
        // The play button toggles the overlay's player, so after one click it is paused.
        overlay.rootView.findViewById(R.id.btn_play).performClick();
        assertFalse(overlay.player.getPlayWhenReady());
        overlay.rootView.findViewById(R.id.btn_resolution).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ThemeListDialog);
        overlay.rootView.findViewById(R.id.btn_audio).performClick();
        // The audio track list ends with a None entry.
        List<?> tracks = ((ThemeListDialog) ShadowDialog.getLatestDialog()).items;
        assertEquals("None", tracks.get(tracks.size() - 1));
        overlay.rootView.findViewById(R.id.btn_subtitle).performClick();
        // The subtitle button opens a dialog with its own item list, not the audio list.
        assertNotSame(tracks, ((ThemeListDialog) ShadowDialog.getLatestDialog()).items);
        tv.vivo.player.components.BrightnessSeekBar bar = overlay.rootView.findViewById(R.id.brightnessBar);
        // The seek bar listener is called directly with fromUser true; progress 51 must set the
        // window brightness to 0.2, within 0.001.
        shadowOf(bar.seekBar).getOnSeekBarChangeListener().onProgressChanged(bar.seekBar, 51, true);
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // Next plays 102 and closes the overlay.
        overlay.rootView.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals("102", live.streamId);
        assertFalse(overlay.isAdded());
        // Still fullscreen, so one tap reopens the overlay.
        activity.findViewById(R.id.ly_surface).performClick();
        idle();
        live.mobileControlFragment.rootView.findViewById(R.id.btn_search).performClick();
        idle();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_search");
        search.searchInput.setText("sport");
        // The overlay's player before the search pick is kept, so the test can show that the pick
        // replaces it.
        Object replaced = live.mobileControlFragment.player;
        assertTrue(replaced != null);
        // The first result for sport is Sport One, stream 103, which plays in place of the current
        // channel.
        search.resultList.performItemClick(null, 0, 0);
        assertEquals("103", live.streamId);
        // the overlay still open shows the new channel
        assertEquals(channel("103").getNum() + ".  Sport One", live.mobileControlFragment.channelNameView.getText().toString());
        assertNotSame(replaced, live.mobileControlFragment.player);
    }
}
