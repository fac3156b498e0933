/*
 * Helpers shared by the Robolectric tests. startServers starts one StandInServer per JVM and
 * points ApiClient at it through a system property. await runs the main looper while replies
 * arrive from network threads. splash and loadPlaylist drive the start screen to known points, and
 * texts collects the visible text of a view tree. loadPlaylist calls splash itself, so the server
 * is always started and the check-in answered before the playlist is loaded.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import api.ApiClient;
import server.StandInServer;
import tv.vivo.player.SplashActivity;

/** Test helpers: the stand-in servers on a free port, waiting for network replies, what a screen shows. */
public final class AppEnv {
    /**
     * Kept across tests so the server starts only once and later calls reuse it.
     */
    public static StandInServer server;

    /**
     * synchronized so two callers cannot both find server null and start two servers. Port 0 lets
     * the system pick a free port. The property is set on every call, so a test that pointed
     * ApiClient elsewhere can restore it by calling this again.
     */
    public static synchronized String startServers() {
        try {
            if (server == null) server = StandInServer.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url);
        return server.url;
    }

    /** Runs the main looper until cond holds (replies come from OkHttp's threads), at most 10 s. */
    public static boolean await(BooleanSupplier cond) {
        // Each round idles the main looper so that posted callbacks run before cond is checked.
        // With 20 ms sleeps, about 500 rounds fit in the 10 s budget. false means time ran out or
        // the thread was interrupted.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Starts the splash screen on the stand-in backend and waits for the check-in answer. */
    public static SplashActivity splash() {
        startServers();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // appInfo starts from the cached answer; the activation dialog shows once this check-in is answered.
        if (!await(() -> splash.getSupportFragmentManager().findFragmentByTag("fragment_activation") != null)) throw new AssertionError("no check-in answer");
        return splash;
    }

    /**
     * Loads the device's playlist at index (0: the portal, 1: the M3U file) through the splash
     * screen's loader, behind the activation dialog, and returns the screen that opened next.
     */
    public static Intent loadPlaylist(int index) {
        SplashActivity splash = splash();
        // The shared preference decides which of the device's playlists the loader picks, so it
        // must be written before loadPlaylist runs.
        splash.preferences.sharedPreferences.edit().putInt("last_playlist_position", index).apply();
        splash.loadPlaylist(splash.appInfo);
        Intent[] next = new Intent[1];
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes the intent it returns, so it is kept in the array as soon
        // as it appears.
        if (!await(() -> (next[0] = app.getNextStartedActivity()) != null)) throw new AssertionError("loader did not finish");
        return next[0];
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Collects the texts in depth-first view order, so the list matches the on-screen
     * top-to-bottom nesting of the layout.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children, and an empty
        // TextView adds nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
