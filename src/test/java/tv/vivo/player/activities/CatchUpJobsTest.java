/*
 * Robolectric tests walk the catch-up flow from categories to a category's channels to one
 * channel's day-by-day guide, each against the data that AppEnv.loadPlaylist(0) sets up. Each
 * screen is filtered through its search box, a row laid out by row() is clicked, and the next
 * started Intent is checked for its target and extras. guide() stores the channel in
 * AppPreferences before building the guide, the same record the channel pick in c2 writes. The
 * last test skips the portal and feeds a hand-built reply straight to ApiResponseHandler to check
 * how programmes are grouped into days.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.player.ApiResponseHandler;
import prefs.AppPreferences;
import retrofit2.Response;
import support.AppEnv;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.CatchUpEpgResponse;
import tv.vivo.player.models.CatchupModel;
import tv.vivo.player.models.SelectedChannel;

/** Catch-up: categories, a category's channels, a channel's guide. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpJobsTest {

    /** Lays the list out around the position and returns that row. */
    private static View row(RecyclerView list, int position) {
        // Rows exist only after a measure and layout pass, so without the next two lines
        // findViewByPosition would find no view; the fixed 1200x2000 px bounds make that pass the
        // same in every test.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static CatchUpEpgActivity guide(String streamId) {
        // The stream id fills two of the SelectedChannel fields; c2 shows that picking a channel
        // stores such a record and then opens the guide.
        new AppPreferences(RuntimeEnvironment.getApplication()).setSelectedChannel(new SelectedChannel(streamId, "", "World News", "1", "", streamId));
        return Robolectric.buildActivity(CatchUpEpgActivity.class).setup().get();
    }

    @Test
    public void c1CategoriesWithArchiveChannelsSearchAndPick() {
        AppEnv.loadPlaylist(0);
        CatchUpActivity screen = Robolectric.buildActivity(CatchUpActivity.class).setup().get();
        assertEquals(3, screen.categoryAdapter.getItemCount());
        List<String> shown = AppEnv.texts(screen);
        assertTrue(shown.toString(), shown.contains("News") && shown.contains("Sports") && !shown.contains("Kids"));
        // Upper-case "SPO" still matches "Sports", so the filter ignores case and leaves one row.
        screen.searchInput.setText("SPO");
        assertEquals(1, screen.categoryAdapter.getItemCount());
        row(screen.categoryList, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatchUpChannelsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("category_id"));
    }

    @Test
    public void c2ChannelsOfACategorySearchAndPick() {
        AppEnv.loadPlaylist(0);
        // The title and category id extras select which channels the screen lists; category "2000"
        // yields two.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CatchUpChannelsActivity.class).putExtra("title", "All").putExtra("category_id", "2000");
        CatchUpChannelsActivity screen = Robolectric.buildActivity(CatchUpChannelsActivity.class, start).setup().get();
        assertEquals(2, screen.channelAdapter.getItemCount());
        assertTrue(AppEnv.texts(screen).contains("World News"));
        screen.searchInput.setText("sport");
        assertEquals(1, screen.channelAdapter.getItemCount());
        row(screen.channelList, 0).performClick();
        assertEquals(CatchUpEpgActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The picked channel reaches the guide only through preferences, not through the Intent.
        assertEquals("103", new AppPreferences(screen).getSelectedChannel().getStream_id());
    }

    @Test
    public void c3GuideByDayTodayChosenArchivedPlaysOthersRefused() {
        AppEnv.loadPlaylist(0);
        CatchUpEpgActivity screen = guide("101");
        // The guide fills dateItems only when its EPG reply arrives, so the checks wait for it
        // rather than reading it at once.
        assertTrue(AppEnv.await(() -> screen.dateItems != null));
        // the archive days before today, today, and tomorrow (the last day of the listing)
        List<CatchupModel> days = screen.dateItems;
        SimpleDateFormat monthDay = new SimpleDateFormat("MMM d", Locale.getDefault());
        assertTrue(days.size() >= 4);
        assertEquals(monthDay.format(new Date()), days.get(screen.dateFocusIndex).getName());
        // 86400000 ms is one day, so the last entry must be named for tomorrow.
        assertEquals(monthDay.format(new Date(System.currentTimeMillis() + 86400000L)), days.get(days.size() - 1).getName());
        // On open the programme list is the focused day's, which is today.
        assertEquals(days.get(screen.dateFocusIndex).getEpgEvents(), screen.epgAdapter.items);

        // Day 0 is the oldest archived day, whose first programme can be played.
        row(screen.dateList, 0).performClick();
        assertEquals(days.get(0).getEpgEvents(), screen.epgAdapter.items);
        row(screen.epgList, 0).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatchUpPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(0, player.getIntExtra("item_pos", -1));
        // The player gets the whole day's programme list through preferences, with item_pos
        // pointing into it.
        assertEquals(days.get(0).getEpgEvents().size(), new AppPreferences(screen).getCatchUpEpgs().size());

        // Tomorrow's programmes have no archive, so a click only toasts and starts nothing.
        row(screen.dateList, days.size() - 1).performClick();
        row(screen.epgList, 0).performClick();
        assertEquals("This program can not be play", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void noEpgWhenThePortalHasNone() {
        AppEnv.loadPlaylist(0);
        CatchUpEpgActivity screen = guide("999");
        // The portal has no guide for stream 999; once epgPrograms is set, the toast and the
        // hidden spinner show the empty case was handled.
        assertTrue(AppEnv.await(() -> screen.epgPrograms != null));
        assertEquals("No EPG", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void programmesGroupIntoDaysInOrderWithTheLastDayKept() {
        // Only the servers start here; the reply below is built by hand instead of being fetched.
        AppEnv.startServers();
        CatchUpEpgActivity screen = guide("999");
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        // Noon keeps one hour on either side within the same day: today - 86400 is yesterday 12:00
        // and today - 82800 is yesterday 13:00, so both fall on day 0, while today's archived
        // programme alone makes day 1.
        long today = noon.getTimeInMillis() / 1000;
        String json = "{\"epg_listings\":[{\"start_timestamp\":" + (today - 86400) + "},{\"start_timestamp\":" + (today - 82800)
                + "},{\"start_timestamp\":" + today + ",\"has_archive\":1}]}";
        new ApiResponseHandler(screen, 0).onResponse(null, Response.success(new Gson().fromJson(json, CatchUpEpgResponse.class)));
        // Two days prove the final day's group is kept rather than dropped when the listing ends.
        assertEquals(2, screen.dateItems.size());
        assertEquals(2, ((CatchupModel) screen.dateItems.get(0)).getEpgEvents().size());
        CatchupModel last = (CatchupModel) screen.dateItems.get(1);
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date()), last.getDayofweek());
        // Focus lands on index 1, today, not on the first day.
        assertEquals(1, screen.dateFocusIndex);
        assertEquals(last.getEpgEvents(), screen.epgAdapter.items);
        assertEquals(1, ((CatchUpEpg) screen.epgAdapter.items.get(0)).getHas_archive());
    }
}
