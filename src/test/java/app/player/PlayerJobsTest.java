package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.dialogs.MessageDialog;
import app.dialogs.MovieInfoDialog;
import app.dialogs.ThemeListDialog;
import app.fragments.PhoneControlFragment;
import app.fragments.SearchFragment;
import app.fragments.TvControlFragment;
import app.smart.plus.R;
import data.ContentRepository;
import prefs.AppPreferences;
import support.AppEnv;
import tv.vivo.player.activities.CatchUpEpgActivity;
import tv.vivo.player.activities.CatchUpPlayActivity;
import tv.vivo.player.activities.MovieInfoActivity;
import tv.vivo.player.activities.MoviePlayerActivity;
import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.activities.SeriesPlayActivity;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SelectedChannel;
import tv.vivo.player.models.SeriesModel;
import exoplayer.StandInExoPlayer;

/** Movie, series and catch-up players on the stand-in player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    /** Plays on: runs the main looper for that long on Robolectric's clock, which the player follows. */
    private static void play(int seconds) {
        // Scheduled work such as the overlay hide timer and the 10-second retry fires during this
        // idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static <T extends VideoPlayerActivity> T ready(T p) {
        // The condition reads p.player afresh each time, because skips and restarts swap in a new
        // instance; p is returned so calls can chain.
        assertTrue(AppEnv.await(() -> p.player != null && p.player.getPlaybackState() == Player.STATE_READY));
        return p;
    }

    /** The movie at position of category 10 (The Last Signal, Iron Coast), opened by its info screen's watch button. */
    private static ActivityController<MoviePlayerActivity> movie(int position) {
        // The playlist must be in the repository before the info screen reads category 10.
        AppEnv.loadPlaylist(0);
        MovieInfoActivity info = Robolectric.buildActivity(MovieInfoActivity.class,
                new Intent().putExtra("key", "").putExtra("position", position).putExtra("category_id", "10")).setup().get();
        // The click only records the started intent; it is replayed into a real player activity,
        // which setup takes through create, start and resume.
        info.watchButton.performClick();
        return Robolectric.buildActivity(MoviePlayerActivity.class, shadowOf(info).getNextStartedActivity()).setup();
    }

    private static String url(VideoPlayerActivity p) {
        // localConfiguration holds the URI the item was built from, the stream address the screen
        // requested.
        return p.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static ThemeListDialog pick(View button, int index) {
        button.performClick();
        ThemeListDialog dialog = (ThemeListDialog) ShadowDialog.getLatestDialog();
        // Selects the row, then the ok button applies it; the dialog is returned so callers can
        // check the listed items.
        dialog.listView.performItemClick(null, index, index);
        dialog.okButton.performClick();
        return dialog;
    }

    private static String selected(Player player, int type) {
        // Returns the language of the first format in the selected group of that type, or null
        // when none is selected, as after choosing None.
        for (Tracks.Group g : player.getCurrentTracks().getGroups()) if (g.getType() == type && g.isSelected()) return g.getTrackFormat(0).language;
        return null;
    }

    private static void key(Window.Callback target, int code) {
        // Only a key-down event is dispatched; no key-up follows.
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void standInPlaysAPortalMovieInTheStyledViewEndsIntoTheNextAndFailsOnAMissingItem() {
        MoviePlayerActivity p = ready(movie(0).get());
        // The screen attaches its player to the styled view.
        assertSame(p.player, p.playerView.getPlayer());
        assertTrue(url(p).endsWith("/movie/demo/demo1234/201.mp4"));
        // 6420000 ms is the first movie's length, 1:47:00.
        assertEquals(6420000, p.player.getDuration());
        assertEquals(720, p.player.getVideoSize().height);
        assertEquals(View.GONE, p.progressBar.getVisibility());
        play(30);
        // Thirty idle seconds give 30000 ms, with 100 ms slack.
        assertEquals(30000, p.player.getCurrentPosition(), 100);
        assertTrue(p.player.isPlaying());

        // ENDED moves to the next movie
        p.player.seekTo(6419000);
        // Seeking to 1 s before the end and idling 2 s reaches ENDED, which opens position 1, a
        // .mkv item.
        play(2);
        assertEquals(1, p.moviePosition);
        assertEquals("Iron Coast", ready(p).movieModel.getName());
        assertTrue(url(p).endsWith("/202.mkv"));
        // the last movie ended plays again
        p.player.seekTo(p.player.getDuration());
        // Position 1 is the last movie of the category, and its end keeps it at 1 rather than
        // moving on.
        play(1);
        assertEquals(1, ready(p).moviePosition);

        ContentRepository.getRealm(null).executeTransaction(r -> ((MovieModel) p.movies.get(0)).realmSet$stream_id("299"));
        p.skipNext();
        // The progress bar shows while loading; then the bad HTTP status leaves the player idle,
        // holding its error.
        assertEquals(View.VISIBLE, p.progressBar.getVisibility());
        assertTrue(AppEnv.await(() -> p.player.getPlayerError() != null));
        assertEquals(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, p.player.getPlayerError().errorCode);
        assertEquals(Player.STATE_IDLE, p.player.getPlaybackState());
    }

    @Test
    public void playerRequestsCarryTheSavedUserAgent() {
        new AppPreferences(RuntimeEnvironment.getApplication()).putString("user_agent", "Agent/24");
        MoviePlayerActivity p = ready(movie(0).get());
        assertEquals("Agent/24", AppEnv.server.agents.get(Uri.parse(url(p)).getPath()));
    }

    @Test
    public void movieWrapsBothWaysSavesProgressOnLeavingOffersResumeAndSearches() {
        MoviePlayerActivity p = ready(movie(0).get());
        // From position 0, skipPrevious wraps to the last movie, and skipNext from there wraps
        // back to 0.
        p.skipPrevious();
        assertEquals("Iron Coast", ready(p).movieModel.getName());
        p.skipNext();
        assertEquals("The Last Signal", ready(p).movieModel.getName());
        play(642);
        // 642 s of 6420000 ms is 10%, so leaving by skipNext stores time 642000 and progress 10 on
        // the first movie; the unplayed second keeps 0.
        p.skipNext();
        MovieModel first = (MovieModel) p.movies.get(0);
        assertEquals(642000, first.getTime(), 100);
        assertEquals(10, first.getProgress());
        assertEquals(0, ((MovieModel) p.movies.get(1)).getTime());

        p.skipPrevious();
        // Returning to a movie with a stored time asks first, with Start over as the no button,
        // and holds the player idle until answered.
        MessageDialog resume = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Start over", resume.noButton.getText().toString());
        assertEquals(Player.STATE_IDLE, p.player.getPlaybackState());
        resume.yesButton.performClick();
        // Yes resumes at the stored 642000 ms.
        assertEquals(642000, ready(p).player.getCurrentPosition(), 100);

        p.playerController.onSearchClick();
        // The fragment lookup below relies on queued main-thread work having run after this call.
        AppEnv.await(() -> true);
        SearchFragment search = (SearchFragment) p.getSupportFragmentManager().findFragmentByTag("fragment_search");
        search.searchInput.setText("iron");
        // Typing iron narrows the search to one result.
        assertEquals(1, search.resultList.getCount());
        search.resultList.performItemClick(null, 0, 0);
        // The chosen result opens the info screen with the typed key and the movie's category, and
        // the player finishes.
        Intent info = shadowOf(p).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("iron", info.getStringExtra("key"));
        assertEquals("10", info.getStringExtra("category_id"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void seriesEpisodePlaysStepsKeepsItsResumeRecordAndTogglesFavourite() {
        AppEnv.loadPlaylist(0);
        // The season screen loads its seasons asynchronously, so the watch button is pressed only
        // after selectedSeason is set.
        SeasonActivity season = Robolectric.buildActivity(SeasonActivity.class, new Intent().putExtra("series_id", "301")).setup().get();
        assertTrue(AppEnv.await(() -> season.selectedSeason != null));
        season.watchButton.performClick();
        SeriesPlayActivity p = ready(Robolectric.buildActivity(SeriesPlayActivity.class, shadowOf(season).getNextStartedActivity()).setup().get());
        assertTrue(url(p).endsWith("/series/demo/demo1234/3011.mkv"));
        // Episodes here last 2700000 ms, 45 minutes.
        assertEquals(2700000, p.player.getDuration());
        play(60);
        // skipNext after 60 s stores the left episode's position under series name, season and
        // episode name, then plays 3012.
        p.skipNext();
        assertTrue(url(ready(p)).endsWith("/3012.mkv"));
        AppPreferences stored = new AppPreferences(p);
        assertEquals("Arrival", stored.getSeriesPosition("Harbour Files").getRecentEpisodeName());
        assertEquals(60000, stored.getSeriesPosition("Harbour Files").getCurrentPosition("Season 1", "Arrival"), 100);

        // From the second and last episode, skipNext wraps to index 0; its saved 60 s raises the
        // resume question, and No starts it at 0.
        p.skipNext();
        assertEquals(0, p.episodeIndex);
        ((MessageDialog) ShadowDialog.getLatestDialog()).noButton.performClick();
        assertEquals(0, ready(p).player.getCurrentPosition(), 100);
        // skipPrevious from index 0 wraps to the last episode.
        p.skipPrevious();
        assertEquals(1, p.episodeIndex);

        p.showController();
        AppEnv.await(() -> true);
        PhoneControlFragment overlay = p.phoneControlFragment;
        // The favourite button sets the series' flag in Realm and confirms with a toast.
        overlay.favoriteButton.performClick();
        assertEquals("This series added to favorite", ShadowToast.getTextOfLatestToast());
        assertTrue(((SeriesModel) ContentRepository.getRealm(null).where(SeriesModel.class).equalTo("series_id", "301").findFirst()).isIs_favorite());
        // the overlay hides itself after three idle seconds
        play(4);
        assertNull(p.getSupportFragmentManager().findFragmentByTag("fragment_series_video_player_phone_control"));
        // on TV the overlay lists the season's episodes to pick from
        shadowOf(p.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        p.showController();
        AppEnv.await(() -> true);
        // On TV the overlay's title shows the current episode, the one at index 1.
        assertEquals("Manifest", p.tvControlFragment.titleText.getText().toString());
        // Clicking row 0 plays episode 3011 and sets index 0.
        row(p.tvControlFragment.episodeRow, 0).performClick();
        assertTrue(url(ready(p)).endsWith("/3011.mkv"));
        assertEquals(0, p.episodeIndex);
        // the season's last episode ends and stays ended
        p.skipNext();
        StandInExoPlayer last = ready(p).player;
        last.seekTo(last.getDuration());
        play(1);
        // Unlike the movie screen, no new player is built: the same instance stays ENDED at the
        // season's end.
        assertSame(last, p.player);
        assertEquals(Player.STATE_ENDED, p.player.getPlaybackState());
    }

    @Test
    public void catchUpPlaysTheChosenArchiveAndStepsWithWrap() {
        AppEnv.loadPlaylist(0);
        // The guide reads the selected channel, stream 101, from preferences.
        new AppPreferences(RuntimeEnvironment.getApplication()).setSelectedChannel(new SelectedChannel("101", "", "World News", "1", "", "101"));
        CatchUpEpgActivity guide = Robolectric.buildActivity(CatchUpEpgActivity.class).setup().get();
        assertTrue(AppEnv.await(() -> guide.dateItems != null));
        // Picks the date row just before the focused one, then the second programme of that day.
        row(guide.dateList, guide.dateFocusIndex - 1).performClick();
        row(guide.epgList, 1).performClick();
        CatchUpPlayActivity p = ready(Robolectric.buildActivity(CatchUpPlayActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get());
        AppPreferences prefs = new AppPreferences(p);
        // The chosen day's programmes are stored in preferences, and the player steps through that
        // list.
        List<CatchUpEpg> day = prefs.getCatchUpEpgs();
        String archive = day.get(1).getUrl(prefs.getServerUrl(), "demo", "demo1234", "101");
        // The archive URL goes through the timeshift path with the account in it, and the item
        // lasts 3600000 ms.
        assertTrue(archive.contains("/timeshift/demo/demo1234/60/"));
        assertEquals(archive, url(p));
        assertEquals(3600000, p.player.getDuration());
        // the end of an archive only stops playing
        p.player.seekTo(3599000);
        play(2);
        // ENDED releases the player, leaving it null, and keeps currentIndex at 1 instead of
        // stepping.
        assertNull(p.player);
        assertEquals(1, p.currentIndex);

        p.skipPrevious();
        p.skipPrevious();
        // Two steps back from 1 wrap past 0 to the last programme; one step forward wraps to 0 and
        // plays its URL.
        assertEquals(day.size() - 1, p.currentIndex);
        p.skipNext();
        assertEquals(0, p.currentIndex);
        assertEquals(day.get(0).getUrl(prefs.getServerUrl(), "demo", "demo1234", "101"), url(ready(p)));
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates no rows until it is measured and laid out. A fixed 1200 by 2000 box
        // makes the wanted rows exist, and findViewByPosition returns null for any position not
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void phoneOverlayAndKeysSeekToggleStopAndOpenInfoTracksAndResolution() {
        MoviePlayerActivity p = ready(movie(0).get());
        play(30);
        // Media keys act on the activity directly: pause clears playWhenReady, and fast-forward
        // and rewind move by exactly 10000 ms.
        key(p, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(p.player.getPlayWhenReady());
        long at = p.player.getCurrentPosition();
        key(p, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        assertEquals(at + 10000, p.player.getCurrentPosition());
        key(p, KeyEvent.KEYCODE_MEDIA_REWIND);
        assertEquals(at, p.player.getCurrentPosition());

        // A tap on the video area opens the phone overlay.
        p.aspectRatioLayout.performClick();
        AppEnv.await(() -> true);
        PhoneControlFragment overlay = (PhoneControlFragment) p.getSupportFragmentManager().findFragmentByTag("fragment_movies_video_player_phone_control");
        View root = overlay.rootView;
        assertEquals("The Last Signal", overlay.titleText.getText().toString());
        // The overlay's end time shows the 6420000 ms length as 1:47:00.
        assertEquals("1:47:00", overlay.endTimeText.getText().toString());
        root.findViewById(R.id.btn_forward).performClick();
        assertEquals(at + 10000, p.player.getCurrentPosition());
        root.findViewById(R.id.btn_rewind).performClick();
        root.findViewById(R.id.btn_rewind).performClick();
        // One forward and two rewinds net -10000 ms from the saved position.
        assertEquals(at - 10000, p.player.getCurrentPosition());
        // A user change to 50 on the bar seeks to 50% of 6420000, which is 3210000 ms.
        overlay.onProgressChanged(overlay.seekBar, 50, true);
        assertEquals(3210000, p.player.getCurrentPosition());
        // Stop returns to 0 without ending the screen; play then toggles between playing and
        // paused.
        root.findViewById(R.id.btn_stop).performClick();
        assertEquals(0, p.player.getCurrentPosition());
        root.findViewById(R.id.btn_play).performClick();
        assertTrue(p.player.isPlaying());
        root.findViewById(R.id.btn_play).performClick();
        assertFalse(p.player.getPlayWhenReady());

        // The audio list names the tracks and then None; row 1 selects the de track.
        assertEquals(List.of("English", "Deutsch", "None"), pick(root.findViewById(R.id.btn_audio), 1).items);
        assertEquals("de", selected(p.player, C.TRACK_TYPE_AUDIO));
        assertEquals(List.of("English", "français", "None"), pick(root.findViewById(R.id.btn_subtitle), 1).items);
        assertEquals("fr", selected(p.player, C.TRACK_TYPE_TEXT));
        // Row 2, None, leaves no text group selected.
        pick(root.findViewById(R.id.btn_subtitle), 2);
        assertNull(selected(p.player, C.TRACK_TYPE_TEXT));
        // an audio track without a language tag is listed, not a crash
        p.trackSelector.mappedTrackInfo.rendererTrackGroups[C.TRACK_TYPE_AUDIO] = new TrackGroupArray(new TrackGroup(new Format.Builder().build()));
        root.findViewById(R.id.btn_audio).performClick();
        assertEquals(List.of("Unknown language", "None"), ((ThemeListDialog) ShadowDialog.getLatestDialog()).items);
        // Row 2 of the aspect list is stored as resolution_index 2 and shown with a fixed-height
        // resize mode.
        pick(root.findViewById(R.id.btn_resolution), 2);
        assertEquals(2, new AppPreferences(p).sharedPreferences.getInt("resolution_index", 0));
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, p.playerView.getResizeMode());

        // Info opens the movie info dialog and removes the overlay.
        root.findViewById(R.id.btn_info).performClick();
        AppEnv.await(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MovieInfoDialog);
        assertNull(p.getSupportFragmentManager().findFragmentByTag("fragment_movies_video_player_phone_control"));
        // the chosen resolution is applied by the next player screen
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, Robolectric.buildActivity(MoviePlayerActivity.class,
                p.getIntent()).setup().get().playerView.getResizeMode());
    }

    @Test
    public void tvOverlayTakesRemoteKeysBackAsksAndSubtitleStyleComesFromSettings() {
        AppEnv.loadPlaylist(0);
        // With leanback on, the screen behaves as on TV from the moment it is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the player built next reads these subtitle settings.
        prefs.sharedPreferences.edit().putBoolean("enable_subtitle", true).putString("subtitle_color", "#FFFF00")
                .putString("subtitle_background", "#0000FF").putInt("subtitle_background_opacity", 128).putInt("subtitle_size", 8).commit();
        // Built straight from an intent carrying movie_pos, rather than through the info screen.
        MoviePlayerActivity p = ready(Robolectric.buildActivity(MoviePlayerActivity.class,
                new Intent().putExtra("key", "").putExtra("movie_pos", 0).putExtra("category_id", "10")).setup().get());
        play(20);
        CaptionStyleCompat style = ReflectionHelpers.getField(p.playerView.getSubtitleView(), "style");
        // #FFFF00 becomes opaque 0xFFFFFF00; the blue background takes opacity 128 as alpha 0x80,
        // giving 0x800000FF.
        assertEquals(0xFFFFFF00, style.foregroundColor);
        assertEquals(0x800000FF, style.backgroundColor);
        // A stored subtitle_size of 8 yields a 20 pt default text size; the subtitle view's
        // private fields are read by reflection.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 20, p.getResources().getDisplayMetrics()),
                (float) ReflectionHelpers.getField(p.playerView.getSubtitleView(), "defaultTextSize"), 0.01f);

        // Back does not leave at once; it asks with a MessageDialog, which is dismissed here.
        key(p, KeyEvent.KEYCODE_BACK);
        assertEquals("MessageDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        ShadowDialog.getLatestDialog().dismiss();
        // DPAD_CENTER opens the TV overlay as a dialog fragment, and later keys go to that dialog.
        key(p, KeyEvent.KEYCODE_DPAD_CENTER);
        AppEnv.await(() -> true);
        TvControlFragment overlay = p.tvControlFragment;
        assertNotNull(p.getSupportFragmentManager().findFragmentByTag("fragment_movies_video_player_tv_control"));
        long at = p.player.getCurrentPosition();
        key(overlay.requireDialog(), KeyEvent.KEYCODE_MEDIA_REWIND);
        assertEquals(at - 10000, p.player.getCurrentPosition());
        key(overlay.requireDialog(), KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(p.player.getPlayWhenReady());
        // Stop from the overlay finishes the screen.
        key(overlay.requireDialog(), KeyEvent.KEYCODE_MEDIA_STOP);
        assertTrue(p.isFinishing());
    }

    @Test
    public void seekClampsAtTheStartAndOnItemsShorterThanTheStep() {
        MoviePlayerActivity p = ready(movie(0).get());
        play(7);
        // Rewinding 10 s from 7 s clamps to 1 ms rather than going negative.
        key(p, KeyEvent.KEYCODE_MEDIA_REWIND);
        assertEquals(1, p.player.getCurrentPosition());
        // An eight-second HLS playlist in a data URI gives an item shorter than the 10 s step.
        String eightSeconds = "#EXTM3U\n#EXT-X-TARGETDURATION:8\n#EXTINF:8.0,\ns.ts\n#EXT-X-ENDLIST\n";
        p.playMedia(List.of(MediaItem.fromUri("data:application/vnd.apple.mpegurl;base64,"
                + Base64.encodeToString(eightSeconds.getBytes(), Base64.NO_WRAP))));
        // Paused so the position stays put while the key is handled.
        ready(p).player.setPlayWhenReady(false);
        key(p, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        // Fast-forward from near the start clamps to 7995, just under the 8000 ms length, instead
        // of passing the end.
        assertEquals(7995, p.player.getCurrentPosition());
    }

    @Test
    public void archiveTheServerNoLongerKeepsShowsThePlaceholderAndIsRetriedAfterTenSeconds() {
        AppEnv.loadPlaylist(0);
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setSelectedChannel(new SelectedChannel("101", "", "World News", "1", "", "101"));
        prefs.sharedPreferences.edit().putString("catch_up_models", "[{\"title\":\"VGl0bGU=\",\"start\":\"2023-11-14 22:00:00\",\"end\":\"2023-11-14 22:30:00\","
                + "\"start_timestamp\":\"1700000000\",\"stop_timestamp\":\"1700001800\",\"has_archive\":1}]").commit();
        CatchUpPlayActivity p = Robolectric.buildActivity(CatchUpPlayActivity.class, new Intent().putExtra("item_pos", 0)).setup().get();
        // The failed load shows the placeholder image and hides the progress bar.
        assertTrue(AppEnv.await(() -> p.defaultImage.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, p.progressBar.getVisibility());
        StandInExoPlayer first = p.player;
        assertEquals(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, first.getPlayerError().errorCode);
        // After 10 idle seconds a new player instance retries the same item and fails the same
        // way.
        play(10);
        assertTrue(p.player != first);
        assertTrue(AppEnv.await(() -> p.player.getPlayerError() != null && p.defaultImage.getVisibility() == View.VISIBLE));
    }

    @Test
    public void errorsRestartOnceReadyUpToFiveTimesAndBehindTheLiveWindowAlways() {
        MoviePlayerActivity p = ready(movie(0).get());
        // The listener is built around the screen and fed errors by hand.
        PlayerEventListener events = new PlayerEventListener(p);
        play(60);
        // A network error after READY restarts the item from 0 with no placeholder and clears
        // playbackReady.
        events.onPlayerError(new PlaybackException("network", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        assertEquals(0, p.player.getCurrentPosition(), 100);
        assertEquals(View.GONE, p.defaultImage.getVisibility());
        assertFalse(p.playbackReady);
        // behind the live window restarts even before READY came back
        play(60);
        events.onPlayerError(new PlaybackException("behind", null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW));
        assertEquals(0, p.player.getCurrentPosition(), 100);
        assertEquals(View.GONE, p.defaultImage.getVisibility());
        p.player.setPlayWhenReady(false);
        // another error before READY: placeholder, then the item again after 10 s
        events.onPlayerError(new PlaybackException("network", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        assertEquals(View.VISIBLE, p.defaultImage.getVisibility());
        StandInExoPlayer first = p.player;
        play(10);
        // The retry after 10 s builds a new player; reaching READY hides the placeholder and
        // resets errorCount to 0.
        assertTrue(ready(p).player != first);
        assertEquals(View.GONE, p.defaultImage.getVisibility());
        assertEquals(0, p.errorCount);
        // the sixth error in a row goes to the placeholder even when ready
        p.errorCount = 5;
        events.onPlayerError(new PlaybackException("network", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        assertEquals(View.VISIBLE, p.defaultImage.getVisibility());
    }

    @Test
    public void playerIsReleasedOnPauseStopAndLeaveAndRebuiltOnResume() {
        ActivityController<MoviePlayerActivity> c = movie(0);
        MoviePlayerActivity p = ready(c.get());
        play(30);
        StandInExoPlayer first = p.player;
        // Pause alone releases the player, leaving the old instance idle.
        c.pause();
        assertNull(p.player);
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        c.resume();
        // Resume builds a new instance and asks whether to resume from 30 s.
        assertTrue(p.player != first);
        ((MessageDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        assertEquals(30000, ready(p).player.getCurrentPosition(), 100);
        c.pause().stop();
        assertNull(p.player);
        // After stop and restart the question comes again; No starts from 0.
        c.restart().resume();
        ((MessageDialog) ShadowDialog.getLatestDialog()).noButton.performClick();
        assertEquals(0, ready(p).player.getCurrentPosition(), 100);
        // userLeaving releases the player too, the next pause and resume rebuild it, and destroy
        // leaves it null.
        c.userLeaving();
        assertNull(p.player);
        c.pause().resume();
        assertNotNull(p.player);
        c.pause().stop().destroy();
        assertNull(p.player);
    }
}
