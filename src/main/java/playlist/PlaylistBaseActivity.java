/*
 * Loads a playlist into the local Realm store and hands the outcome to openNextScreen. loadM3uData
 * and reloadPlaylist first clear the store through startLoad. A portal playlist then goes to
 * loadXtreamData, which queues a login answered by HomeDetailCallback. An M3U playlist goes to
 * fetchM3u, whose callback parses the text in storeM3u and ends in loadFinished. The reloading
 * flag is the only state shared across these steps: it lets a successful reload rebuild the open
 * screen once.
 */
package playlist;

import android.content.SharedPreferences;

import api.ApiClient;

import app.player.ChangeCallback;
import app.player.HomeDetailCallback;
import app.tasks.MultiTask;

import base.BaseActivity;

import data.ContentRepository;

import io.realm.Realm;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

import utils.AppUtils;

/**
 * Screens that load the current playlist (splash, home, playlist screen). A portal playlist logs in
 * (HomeDetailCallback) and then fetches categories and streams (base.AccountCallback); an M3U
 * playlist is fetched and parsed here. Either way the content is stored, the category flags and
 * counts are restored and openNextScreen gets the outcome.
 */
public class PlaylistBaseActivity extends BaseActivity {
    /**
     * Category type per kind index (0 live, 1 movies, 2 series); storeM3u uses the same index for
     * its category maps and item lists.
     */
    public static final String[] TYPES = {"live_category", "vod_category", "series_category"};
    /** Set while the open screen reloads its playlist; it is rebuilt on the new content. */
    boolean reloading;
    /**
     * Captures key="value" pairs of an #EXTINF line: group-title="News" gives key group-title and
     * value News; a value cannot contain a double quote.
     */
    static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    /**
     * With matches(), "Show Name S01 E02 HD" gives group 1 "Show Name", group 2 "01" and group 3
     * "02"; spaces, dots, underscores or dashes before the S fall outside group 1.
     */
    static final Pattern EPISODE = Pattern.compile("(.*?)[\\s._-]*S(\\d+)\\s*E(\\d+).*", Pattern.CASE_INSENSITIVE);

    /** Portal playlist; username, password and server_url are set. */
    public void loadXtreamData(String url) {
        try {
            // The call is asynchronous, so this method returns before anything is stored;
            // HomeDetailCallback handles the answer.
            ApiClient.create(preferences.getServerUrl()).getAccount(username, password).enqueue(new HomeDetailCallback(this, url, 1));
        } catch (Exception e) {
            // Any exception while building or queuing the request ends the load as failed, and the
            // restore transactions of loadFinished do not run.
            openNextScreen(false);
        }
    }

    /** M3U playlist: fetched again when due, else the stored content is used. */
    public void loadM3uData(String url) {
        // When no reload is due, only the URL is recorded, which also switches the per-playlist
        // key suffix, and the content already stored is used.
        if (!AppUtils.shouldReloadPlaylist(this, url)) {
            preferences.setPlaylistUrl(url);
            openNextScreen(true);
            return;
        }
        // The store is cleared before the download starts, so a failed download leaves it empty.
        startLoad(url);
        fetchM3u(url);
    }

    /** Loads the current playlist again now (the menu's reload). */
    public void reloadPlaylist() {
        try {
            AppInfoModel appInfo = preferences.getAppInfo();
            // The playlist comes from the check-in answer's list at the saved position (0 when
            // none is saved); a null answer or a position past the end throws into the catch
            // below.
            String url = appInfo.getUrlList().get(preferences.sharedPreferences.getInt("last_playlist_position", 0)).getUrl();
            // Set before loading so that loadFinished recreates this screen once the new content
            // is stored.
            reloading = true;
            startLoad(url);
            if (preferences.isM3u()) {
                fetchM3u(url);
            } else {
                // Read back from preferences because loadXtreamData sends the username and
                // password fields.
                username = preferences.getUsername();
                password = preferences.getPassword();
                loadXtreamData(url);
            }
        } catch (Exception e) {
            openNextScreen(false);
        }
    }

    /** Stored content cleared, playlist URL and load time kept. */
    void startLoad(String url) {
        // Order matters: the old content goes first, then setPlaylistUrl changes keySuffix, so
        // per-playlist settings read afterwards belong to the new playlist.
        ContentRepository.clearData(this);
        preferences.setPlaylistUrl(url);
        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
        editor.putLong("last_loaded_time", System.currentTimeMillis());
        // commit writes synchronously, unlike apply, so the load time is on disk before the
        // request is queued.
        editor.commit();
    }

    /** Inserts models of one kind; categories are inserted with type "new" and tagged with type. */
    public void store(List models, String type) {
        for (Object model : models) {
            if (model instanceof CategoryModel) ((CategoryModel) model).setType("new");
        }
        // One transaction per call, so each list is inserted as a whole.
        ContentRepository.getRealm(this).executeTransaction(new MultiTask(21, models, type));
    }

    /** Load end: on success the custom categories, hidden flags and counts are restored first. */
    public void loadFinished(boolean success) {
        if (success) {
            Realm realm = ContentRepository.getRealm(this);
            // Both transactions run in order on the same Realm before openNextScreen, so the next
            // screen sees the restored flags and counts.
            realm.executeTransaction(new ChangeCallback(3, preferences));
            realm.executeTransaction(new MultiTask(22, preferences, this));
        }
        openNextScreen(success);
        // The flag is cleared afterwards in every case, so a later ordinary load does not recreate
        // the screen.
        if (reloading && success) recreate();
        reloading = false;
    }

    void fetchM3u(String url) {
        try {
            URL parsed = new URL(url);
            // The client's base is only the URL's protocol and authority (host and port); the full
            // URL goes to getPlaylistFile.
            ApiClient.create(parsed.getProtocol() + "://" + parsed.getAuthority()).getPlaylistFile(url).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    boolean stored;
                    // Parsing runs inside the callback; a runtime exception from a malformed file
                    // counts as a failed load.
                    try {
                        // An HTTP error, a null body and a file with no entries all come out as
                        // false.
                        stored = response.isSuccessful() && response.body() != null && storeM3u(response.body());
                    } catch (RuntimeException e) {
                        stored = false;
                    }
                    loadFinished(stored);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadFinished(false);
                }
            });
        } catch (Exception e) {
            // A malformed URL makes new URL throw; the screen gets the failure directly, with the
            // store left as startLoad cleared it.
            openNextScreen(false);
        }
    }

    /**
     * Parses #EXTINF entries (logo, group-title, name) and their URLs: "/movie/" or a video file
     * is a movie, "/series/" or a "Name S01 E02" title an episode of a series, the rest live.
     * Each group becomes a category of its kind. False when the file holds no entry.
     */
    public boolean storeM3u(String text) {
        // Runs in its own transaction before parsing, so it happens even when the file turns out
        // to hold no entries.
        ContentRepository.getRealm(this).executeTransaction(new ChangeCallback(3, preferences));
        // One map per kind, keyed by group title; LinkedHashMap keeps first-seen order, and
        // category ids follow that order.
        Map<String, CategoryModel>[] categories = new Map[]{new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>()};
        List channels = new ArrayList(), movies = new ArrayList(), episodes = new ArrayList();
        // Keyed by series name, so every episode with the same name joins the series created by
        // the first of them.
        Map<String, SeriesModel> series = new LinkedHashMap<>();
        // Holds the last #EXTINF line until its URL line arrives; null means no entry is pending.
        String info = null;
        // Entry counter that doubles as the stream id, so ids run 1, 2, 3 in file order across all
        // kinds.
        int count = 0;
        // Splits on LF or CRLF, so files with Windows line ends parse the same way.
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                // A second #EXTINF before any URL replaces the first, whose entry is dropped.
                info = line;
                continue;
            }
            // Blank lines, other directives such as #EXTM3U, and URLs without a preceding #EXTINF
            // are skipped.
            if (line.isEmpty() || line.startsWith("#") || info == null) continue;
            Map<String, String> attributes = new LinkedHashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(info);
            while (attribute.find()) attributes.put(attribute.group(1), attribute.group(2));
            // The name is what follows the first comma after the last double quote, so commas
            // inside attribute values are ignored: `#EXTINF:-1 group-title="A, B",News 24` gives
            // "News 24". With no quote the search starts at 0; with no comma indexOf gives -1 and
            // the whole line becomes the name.
            String name = info.substring(info.indexOf(',', Math.max(info.lastIndexOf('"'), 0)) + 1).trim();
            String group = attributes.getOrDefault("group-title", "");
            // Entries without a group share one "Uncategorized" category per kind.
            group = group.isEmpty() ? "Uncategorized" : group;
            String logo = attributes.get("tvg-logo");
            String id = String.valueOf(++count);
            // Cleared so that each URL line needs its own #EXTINF.
            info = null;
            Matcher episode = EPISODE.matcher(name);
            // The episode test wins: a "/movie/" URL whose title looks like "Name S01 E02" is
            // stored as an episode.
            boolean isEpisode = line.contains("/series/") || episode.matches();
            // The extension counts at the end of the URL or before a query string:
            // "…/film.MKV?token=1" is a movie, "…/live.ts" is live.
            boolean isMovie = !isEpisode && (line.contains("/movie/") || line.matches("(?i).*\\.(mp4|mkv|avi|mov|wmv|flv)(\\?.*)?$"));
            // 0 live, 1 movie, 2 episode; the value picks both the category map and the item list.
            int kind = isEpisode ? 2 : isMovie ? 1 : 0;
            CategoryModel category = categories[kind].get(group);
            if (category == null) {
                category = new CategoryModel();
                // Ids restart at 1 within each kind, so a live and a movie category can both have
                // id "1"; they are told apart by type.
                category.realmSet$id(String.valueOf(categories[kind].size() + 1));
                category.realmSet$name(group);
                categories[kind].put(group, category);
            }
            String categoryId = category.realmGet$id();
            if (kind == 0) {
                EPGChannel channel = new EPGChannel();
                // num follows the order of the live list, starting at 1.
                channel.realmSet$num(channels.size() + 1);
                channel.realmSet$name(name);
                channel.realmSet$stream_id(id);
                channel.realmSet$stream_type("live");
                channel.realmSet$stream_icon(logo);
                channel.realmSet$category_id(categoryId);
                channel.realmSet$category_name(group);
                channel.realmSet$url(line);
                channels.add(channel);
            } else if (kind == 1) {
                MovieModel movie = new MovieModel();
                movie.realmSet$name(name);
                movie.realmSet$stream_id(id);
                movie.realmSet$stream_type("movie");
                movie.realmSet$stream_icon(logo);
                // The extension is the text after the last dot once any query or fragment is cut
                // off: "a/b.mp4?x=1" gives "mp4". With no dot, the whole URL stays.
                movie.realmSet$extension(line.replaceAll("[?#].*", "").replaceAll(".*\\.", ""));
                // Parse time in seconds, so every movie of one file gets nearly the same value.
                movie.realmSet$added(String.valueOf(System.currentTimeMillis() / 1000));
                movie.realmSet$category_id(categoryId);
                movie.realmSet$category_name(group);
                movie.realmSet$url(line);
                movies.add(movie);
            } else {
                // Without a marker (a "/series/" URL with a plain title), the whole title names
                // the series, so such entries form one-episode series unless their titles repeat.
                String seriesName = episode.matches() ? episode.group(1).trim() : name;
                SeriesModel show = series.get(seriesName);
                if (show == null) {
                    show = new SeriesModel();
                    // The series id comes from its first episode's entry number (e.g. "m3u7"), and
                    // so do its icon, category and URL.
                    show.realmSet$series_id("m3u" + id);
                    show.realmSet$name(seriesName);
                    show.realmSet$stream_icon(logo);
                    show.realmSet$category_id(categoryId);
                    show.realmSet$category_name(group);
                    show.realmSet$url(line);
                    series.put(seriesName, show);
                }
                EpisodeModel item = new EpisodeModel();
                item.realmSet$stream_id(id);
                item.realmSet$title(name);
                item.realmSet$series_name(seriesName);
                // Parsing as an int drops leading zeros: "S01" gives "Season 1". Entries without a
                // marker go to "Season 1". A number too large for int throws
                // NumberFormatException, which fails the whole load.
                item.realmSet$season_name("Season " + (episode.matches() ? Integer.parseInt(episode.group(2)) : 1));
                item.realmSet$container_extension(line.replaceAll("[?#].*", "").replaceAll(".*\\.", ""));
                item.realmSet$stream_icon(logo);
                item.realmSet$category_name(group);
                item.realmSet$url(line);
                episodes.add(item);
            }
        }
        // No entries: nothing is stored and the result is false.
        if (count == 0) return false;
        // Categories are stored before their items, kind by kind, each list in its own
        // transaction.
        for (int kind = 0; kind < 3; kind++) store(new ArrayList(categories[kind].values()), TYPES[kind]);
        store(channels, TYPES[0]);
        store(movies, TYPES[1]);
        store(new ArrayList(series.values()), TYPES[2]);
        // Series and their episodes both go in under series_category.
        store(episodes, TYPES[2]);
        return true;
    }
}
