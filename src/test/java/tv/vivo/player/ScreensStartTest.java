/*
 * Loads the portal playlist once and stores the data some screens read at start: a selected
 * channel and a catch-up list. It then reads every activity from the package manifest and starts
 * each one with a single intent that carries every extra any screen may read. Failures are
 * collected instead of thrown, so one run reports every screen that crashed.
 */
package tv.vivo.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;
import support.AppEnv;
import tv.vivo.player.models.SelectedChannel;

/** Every activity of the manifest runs in landscape and starts on the loaded portal content without a crash. */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {

    @Test
    public void everyManifestActivityStarts() throws Exception {
        AppEnv.loadPlaylist(0);
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // The selected channel and the catch_up_models JSON are written before any screen starts,
        // so screens that read them in onCreate find data.
        prefs.setSelectedChannel(new SelectedChannel("101", "", "World News", "1", "", "101"));
        prefs.sharedPreferences.edit().putString("catch_up_models", "[{\"title\":\"VGl0bGU=\",\"start\":\"2023-11-14 22:00:00\",\"end\":\"2023-11-14 22:30:00\","
                + "\"start_timestamp\":\"1700000000\",\"stop_timestamp\":\"1700001800\",\"has_archive\":1}]").commit();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Phones run every screen in landscape, as its layout is drawn.
            assertEquals(info.name, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, info.screenOrientation);
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            // All screens share one intent. Each screen reads only the extras it needs and ignores
            // the rest.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                    .putExtra("cast_id", "501").putExtra("title", "News").putExtra("category_id", "10")
                    .putExtra("key", "").putExtra("position", 0).putExtra("movie_pos", 0).putExtra("item_pos", 0)
                    .putExtra("series_id", "301").putExtra("season_name", "Season 1").putExtra("episode_pos", 0);
            try {
                Robolectric.buildActivity(cls, intent).setup();
                // Gives each screen about 700 ms of main-looper time. Delayed callbacks and
                // network replies then run inside the try, and their crashes are recorded for that
                // screen.
                long end = System.currentTimeMillis() + 700;
                AppEnv.await(() -> System.currentTimeMillis() > end);
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing with an empty list makes a failure print every collected crash. The count of
        // 15 makes an activity added to or removed from the manifest show up here.
        assertEquals(new ArrayList<>(), failed);
        assertEquals(15, activities.length);
    }
}
