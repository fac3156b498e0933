/*
 * Robolectric tests for the series tab and the season screen. The series tab lists series from
 * playlist 0, filters them by category and search text, sorts them, and opens SeasonActivity with
 * a "series_id". SeasonActivity loads that series' seasons, waiting until selectedSeason is set,
 * and its watch button starts SeriesPlayActivity with a season name and episode position. Several
 * tests move between the two screens through the activity lifecycle (pause/stop, then
 * restart/start/resume) so that what the player saved is read back when the season screen returns.
 * afterPlayingSeason2 builds that shared state, and two tests start from it.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.SortDialog;
import app.dialogs.ThemeListDialog;
import app.fragments.EpisodeListFragment;
import app.live.SeriesFragment;
import app.smart.plus.R;
import data.ContentRepository;
import support.AppEnv;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.SeasonModel;
import tv.vivo.player.models.SeriesModel;

@RunWith(RobolectricTestRunner.class)
public class SeriesJobsTest {
    /**
     * Every element is cast to SeriesModel, so this helper fits only series lists.
     */
    static List<String> names(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) out.add(((SeriesModel) o).getName());
        return out;
    }

    @Test
    public void seriesTabShowsCategoriesGridSortSearchAndOpensSeasons() {
        AppEnv.loadPlaylist(0);
        ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class,
                new Intent().putExtra("selected_menu", R.id.menu_series)).setup().get();
        // The tab and its adapter are created after setup returns, so the test waits for both
        // before reading them.
        AppEnv.await(() -> contents.seriesFragment != null && contents.seriesFragment.itemAdapter != null);
        SeriesFragment tab = contents.seriesFragment;
        assertEquals(List.of("Harbour Files", "Flat Share"), names(tab.itemAdapter.items));
        // Linear search for the "Crime" category's index. If no category has that name, get() runs
        // past the end and throws.
        int crime = 0;
        while (!((CategoryModel) tab.categories.get(crime)).getName().equals("Crime")) crime++;
        MovieJobsTest.click(tab.categoryList, crime);
        // The title shows the category name with its item count in brackets.
        assertEquals("Crime (1)", tab.categoryTitle.getText().toString());
        assertEquals(List.of("Harbour Files"), names(tab.itemAdapter.items));
        // Row 0 is back to the unfiltered list: the sort below sees both series.
        MovieJobsTest.click(tab.categoryList, 0);

        // In the sort dialog, option 1 with OK puts Flat Share before Harbour Files. The sort
        // button then switches the order label to "Z-A" and reverses the list.
        tab.orderButton.performClick();
        SortDialog sort = (SortDialog) ShadowDialog.getLatestDialog();
        sort.listView.performItemClick(null, 1, 1);
        sort.okButton.performClick();
        assertEquals(List.of("Flat Share", "Harbour Files"), names(tab.itemAdapter.items));
        tab.sortButton.performClick();
        assertEquals("Z-A", tab.orderButton.getText().toString());
        assertEquals(List.of("Harbour Files", "Flat Share"), names(tab.itemAdapter.items));

        ((EditText) tab.rootView.findViewById(R.id.search_input)).setText("flat");
        // The search input on the tab's root view narrows the grid as the text changes.
        assertEquals(List.of("Flat Share"), names(tab.itemAdapter.items));
        MovieJobsTest.click(tab.itemGrid, 0);
        Intent next = shadowOf(contents).getNextStartedActivity();
        assertEquals(SeasonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("series_id"));
    }

    /**
     * Opens the season screen for one series. assertTrue on AppEnv.await's result makes the test
     * fail if selectedSeason never gets set.
     */
    static SeasonActivity season(String seriesId) {
        SeasonActivity season = Robolectric.buildActivity(SeasonActivity.class, new Intent().putExtra("series_id", seriesId)).setup().get();
        assertTrue(AppEnv.await(() -> season.selectedSeason != null));
        return season;
    }

    @Test
    public void seasonScreenShowsPortalSeasonsPickerFavouriteTrailerAndWatch() {
        AppEnv.loadPlaylist(0);
        SeasonActivity season = season("301");
        assertEquals("Harbour Files", season.nameView.getText().toString());
        assertEquals("Detectives of a port city.", season.plotView.getText().toString());
        assertEquals(View.GONE, season.progressBar.getVisibility());
        // Each picker label is the season name followed by its episode count in brackets: Season 1
        // has 2 episodes, Season 2 has 1.
        assertEquals(List.of("Season 1(2)", "Season 2(1)"), season.seasonLabels);
        assertEquals("Episodes(2)", season.episodesCountView.getText().toString());
        assertTrue(season.series.getBackDropUrl().startsWith("http"));
        // a row recycled for an episode without details drops the previous episode's plot
        AppEnv.await(() -> true);
        // Row 0 is laid out and shows episode 0's plot. The same holder is then bound to episode
        // 1.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = season.episodeList.findViewHolderForAdapterPosition(0);
        TextView plot = row.itemView.findViewById(R.id.movie_description);
        assertEquals("A body in container 7.", plot.getText().toString());
        // Clears episode 1's "episodeInfoModel" field through reflection, so the episode has no
        // details to bind.
        org.robolectric.util.ReflectionHelpers.setField(season.episodeAdapter.episodes.get(1), "episodeInfoModel", null);
        // Rebinding the recycled holder must blank the plot; otherwise it would keep "A body in
        // container 7." from episode 0.
        season.episodeAdapter.onBindViewHolder(row, 1);
        assertEquals("", plot.getText().toString());

        // Picking item 1 in the season picker and pressing OK switches to Season 2: one episode,
        // "Low Tide".
        season.seasonListButton.performClick();
        ThemeListDialog picker = (ThemeListDialog) ShadowDialog.getLatestDialog();
        picker.listView.performItemClick(null, 1, 1);
        picker.okButton.performClick();
        assertEquals("Episodes(1)", season.episodesCountView.getText().toString());
        assertEquals("Low Tide", season.selectedSeason.getEpisodeModels().get(0).getTitle());

        season.favoriteButton.performClick();
        assertTrue(season.series.isIs_favorite());
        season.findViewById(R.id.btn_trailer).performClick();
        assertTrue(shadowOf(season).getNextStartedActivity().getDataString().endsWith("v=zYxWvUtSrQp"));

        // Watch starts episode 0 of the season now selected, and stores the episode under
        // "current_movies" in the preferences.
        season.watchButton.performClick();
        Intent play = shadowOf(season).getNextStartedActivity();
        assertEquals(SeriesPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Season 2", play.getStringExtra("season_name"));
        assertEquals(0, play.getIntExtra("episode_pos", -1));
        assertTrue(season.preferences.sharedPreferences.getString("current_movies", "").contains("Low Tide"));
    }

    @Test
    public void seriesInfoFailureHidesTheProgressAndLeavesNothingToPlay() {
        AppEnv.loadPlaylist(0);
        // Changes series 302's stored id to "999" in Realm. The screen then opens a stored series
        // that the rest of the test expects to yield no seasons.
        ContentRepository.getRealm(null).executeTransaction(r -> ((SeriesModel) r.where(SeriesModel.class).equalTo("series_id", "302").findFirst()).realmSet$series_id("999"));
        SeasonActivity season = Robolectric.buildActivity(SeasonActivity.class, new Intent().putExtra("series_id", "999")).setup().get();
        assertTrue(AppEnv.await(() -> season.progressBar.getVisibility() == View.GONE));
        // The dialog reference is saved so the identity check below proves the season button
        // showed no new dialog.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        season.seasonListButton.performClick();
        season.watchButton.performClick();
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertNull(shadowOf(season).getNextStartedActivity());
        // An id with no stored series leaves the series field null.
        assertNull(Robolectric.buildActivity(SeasonActivity.class, new Intent().putExtra("series_id", "nope")).setup().get().series);
    }

    @Test
    public void m3uSeasonsAreGroupedFromStoredEpisodes() {
        // Playlist 1 has no per-series info to load: seasons come from stored episodes, grouped by
        // season, as the "name=count" strings show.
        AppEnv.loadPlaylist(1);
        SeriesModel series = (SeriesModel) ContentRepository.getRealm(null).where(SeriesModel.class).equalTo("name", "Harbour Files").findFirst();
        SeasonActivity season = season(series.getSeries_id());
        List<String> seasons = new ArrayList<>();
        for (SeasonModel s : season.seasons) seasons.add(s.getName() + "=" + s.getEpisodeModels().size());
        assertEquals(List.of("Season 1=2", "Season 2=1"), seasons);
        assertEquals("Episodes(2)", season.episodesCountView.getText().toString());
        season.watchButton.performClick();
        // With nothing watched yet, Watch starts from the first season.
        assertEquals("Season 1", shadowOf(season).getNextStartedActivity().getStringExtra("season_name"));
    }

    @Test
    public void phoneEpisodeListPlaysThePickedEpisodeAndWatchResumesIt() {
        AppEnv.loadPlaylist(0);
        ActivityController<SeasonActivity> screen = Robolectric.buildActivity(SeasonActivity.class, new Intent().putExtra("series_id", "301")).setup();
        SeasonActivity season = screen.get();
        assertTrue(AppEnv.await(() -> season.selectedSeason != null));
        season.watchButton.performClick();
        // Pauses and stops the season screen as if the player had been opened over it. The player
        // is built from the intent that Watch started.
        screen.pause().stop();
        ActivityController<SeriesPlayActivity> player = Robolectric.buildActivity(SeriesPlayActivity.class, shadowOf(season).getNextStartedActivity()).setup();
        SeriesPlayActivity play = player.get();
        // The episode list opens through the player controller's search action and reuses the
        // "fragment_search" tag.
        play.playerController.onSearchClick();
        AppEnv.await(() -> true);
        EpisodeListFragment list = (EpisodeListFragment) play.getSupportFragmentManager().findFragmentByTag("fragment_search");
        assertEquals("Season 1", ((android.widget.TextView) list.getView().findViewById(R.id.title)).getText().toString());
        assertEquals(2, list.episodeList.getCount());
        // Picking the second episode switches the player to index 1 and removes the list fragment.
        list.episodeList.performItemClick(null, 1, 1);
        AppEnv.await(() -> true);
        assertEquals(1, play.episodeIndex);
        assertNull(play.getSupportFragmentManager().findFragmentByTag("fragment_search"));

        // Destroys the player, then brings the season screen back through restart, start and
        // resume. The watch button's relabelled text and the episode position 1 it now sends show
        // that the screen reread what the player saved.
        player.pause().stop().destroy();
        screen.restart().start().resume();
        assertTrue(((android.widget.TextView) season.watchButton.findViewById(R.id.name)).getText().toString().endsWith("-Manifest"));
        season.watchButton.performClick();
        assertEquals(1, shadowOf(season).getNextStartedActivity().getIntExtra("episode_pos", -1));
    }

    /** Harbour Files' season screen with Season 2 picked, after its episode Low Tide played a minute in the series player. */
    static ActivityController<SeasonActivity> afterPlayingSeason2() {
        // Builds the shared state: Season 2 picked, its first episode played, and the season
        // screen resumed afterwards.
        AppEnv.loadPlaylist(0);
        ActivityController<SeasonActivity> screen = Robolectric.buildActivity(SeasonActivity.class, new Intent().putExtra("series_id", "301")).setup();
        SeasonActivity season = screen.get();
        assertTrue(AppEnv.await(() -> season.selectedSeason != null));
        // Opens the season picker, selects item 1 (Season 2) and confirms with OK. Each call
        // fetches the latest dialog because both steps act on the picker just shown.
        season.seasonListButton.performClick();
        ((ThemeListDialog) ShadowDialog.getLatestDialog()).listView.performItemClick(null, 1, 1);
        ((ThemeListDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        // Waits for the first episode row to be laid out before Watch is pressed.
        assertTrue(AppEnv.await(() -> season.episodeList.findViewHolderForAdapterPosition(0) != null));
        season.watchButton.performClick();
        screen.pause().stop();
        ActivityController<SeriesPlayActivity> player = Robolectric.buildActivity(SeriesPlayActivity.class, shadowOf(season).getNextStartedActivity()).setup();
        // Waits until the player exists and reports playback state 3, before time is advanced.
        assertTrue(AppEnv.await(() -> player.get().player != null && player.get().player.getPlaybackState() == 3));
        // Advances the main looper's clock by 60 seconds and runs the tasks due in that time. This
        // is the minute of play the player saves.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        player.pause().stop().destroy();
        // Returns the controller so callers can either read the resumed activity or ignore it.
        return screen.restart().start().resume();
    }

    // The episode rows show the progress the player saved when the screen comes back.
    @Test
    public void episodeRowsShowTheProgressSavedByThePlayer() {
        SeasonActivity season = afterPlayingSeason2().get();
        AppEnv.await(() -> true);
        // The first episode row, Low Tide, shows its progress bar because the player saved a
        // position for it.
        View bar = season.episodeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    // Watch on a reopened screen plays the saved episode in its own season, not the one shown first.
    @Test
    public void watchPlaysTheSavedEpisodeInItsOwnSeason() {
        // The state is set up on one screen, and then a fresh season screen is opened for the same
        // series.
        afterPlayingSeason2();
        SeasonActivity season = season("301");
        // A fresh screen shows Season 1 first, yet Watch sends Season 2 with episode 0, the season
        // of the saved episode.
        assertEquals("Season 1", season.selectedSeason.getName());
        season.watchButton.performClick();
        Intent play = shadowOf(season).getNextStartedActivity();
        assertEquals("Season 2", play.getStringExtra("season_name"));
        assertEquals(0, play.getIntExtra("episode_pos", -1));
    }

    // Focusing an episode row leaves the season picker on the season shown.
    @Test
    public void seasonPickerKeepsTheSeasonAfterAnEpisodeIsFocused() {
        AppEnv.loadPlaylist(0);
        SeasonActivity season = season("301");
        AppEnv.await(() -> true);
        // Focusing row 1 must not change the selection: confirming the picker without a new pick
        // leaves Season 1.
        season.episodeList.findViewHolderForAdapterPosition(1).itemView.requestFocus();
        season.seasonListButton.performClick();
        ((ThemeListDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        assertEquals("Season 1", season.selectedSeason.getName());
    }
}
