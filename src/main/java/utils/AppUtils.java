/*
 * Groups stateless static helpers that every screen calls: device and screen checks, the playlist
 * reload rule, and the mapping of stored sort indices to a field and direction. It also builds
 * stream and site addresses, draws QR images, and formats text, numbers and times. Setting readers
 * go through prefs() to the private "PREF" file, so keys such as playlist_url, last_loaded_time,
 * automatic_pos and movie_sort must match the ones written elsewhere. Stream addresses come from
 * AppPreferences instead.
 */
package utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import prefs.AppPreferences;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.CategoryModel;

/** Static rules and helpers shared by the screens. */
public final class AppUtils {
    /** The site where users manage their playlists and activate the app. */
    public static final String SITE_URL = "https://streamplayer.example/";
    /**
     * Category kind keys in fixed order: live, then vod (movies), then series.
     */
    public static final String[] categoryTypes = {"live_category", "vod_category", "series_category"};
    /** Words in a channel, movie or category name that mark adult content. */
    public static final String[] adultKeywords = {"adult", "xxx", "18+", "porn", "sex"};
    public static final String[] languageCodes = {"en", "fr", "de", "es", "it", "pt", "nl", "tr", "ar", "ru"};
    /**
     * Display names matched by index to getColorList, so index 2 is Yellow and #FFFF00; both
     * arrays have nine entries and must change together.
     */
    public static final String[] COLOR_NAMES = {"White", "Black", "Yellow", "Red", "Green", "Blue", "Cyan", "Magenta", "Gray"};
    /**
     * One day in milliseconds (86,400,000). The 24L makes it a long, so automatic_pos * DAY is
     * computed in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private AppUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }

    /** Window setup every screen does after setContentView: full screen, screen kept on. */
    public static void setupActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** A stable id for this installation: ANDROID_ID, else a random id kept in the preferences. */
    public static String getDeviceId(Context context) {
        // ANDROID_ID comes first; a null, empty or blank value falls through to the stored
        // fallback.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!isNullOrEmpty(id)) return id;
        id = prefs(context).getString("device_id", null);
        // The random UUID is generated once and saved under device_id, so later calls on a device
        // without ANDROID_ID return the same value.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs(context).edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static boolean isTvDevice(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Either signal is enough: a television UI mode, or the leanback feature alone; the player
        // tests switch on leanback to get the TV overlay.
        return (uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** List names run as a marquee without focus on TV. */
    public static boolean isMarqueeEnabled(Context context) {
        return isTvDevice(context);
    }

    /** False when the system animator scale is 0 (animations off). */
    public static boolean isAnimationEnabled(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public static boolean isLargeScreen(Context context) {
        // The masked size is compared against LARGE, so large and xlarge layouts pass, while
        // small, normal or undefined ones fail.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Small screens show text-only buttons. */
    public static boolean hideButtonIcons(Context context) {
        return !isLargeScreen(context);
    }

    /** While the app is in store review, links to the website and contacts are not offered. */
    public static boolean shouldHideLinks(Context context) {
        return prefs(context).getBoolean("is_in_review", false);
    }

    /** This build is not the one shipped through the Downloader app. */
    public static boolean isDownloaderBuild() {
        return false;
    }

    /**
     * A playlist is loaded again when its URL is not the one stored, when nothing was loaded yet,
     * or when the automatic-update interval ("automatic_pos": 0 every time, 1 daily, 2 every two
     * days) has passed since "last_loaded_time".
     */
    public static boolean shouldReloadPlaylist(Context context, String url) {
        SharedPreferences prefs = prefs(context);
        // A null url, or one different from playlist_url, always reloads; with the same url, a
        // missing last_loaded_time (0) also reloads.
        if (url == null || !url.equals(prefs.getString("playlist_url", null))) return true;
        long lastLoaded = prefs.getLong("last_loaded_time", 0L);
        if (lastLoaded == 0L) return true;
        // Elapsed time is compared with automatic_pos days. With the default 1, a list loaded 30
        // hours ago reloads and one loaded 20 hours ago does not. With 0 the limit is 0 ms, so
        // every check reloads.
        return System.currentTimeMillis() - lastLoaded >= prefs.getInt("automatic_pos", 1) * DAY;
    }

    public static boolean isValidIndex(int size, int index) {
        return index >= 0 && index < size;
    }

    public static boolean isNullOrEmpty(String text) {
        // Whitespace-only text counts as empty, so a string of spaces returns true.
        return text == null || text.trim().isEmpty();
    }

    /** Adult names ask for the PIN. */
    public static boolean isProtected(String name) {
        if (name == null) return false;
        String lower = name.toLowerCase(Locale.ROOT);
        for (String keyword : adultKeywords) {
            // Plain, case-insensitive substring match anywhere in the name: "XXX Hits" lower-cases
            // to "xxx hits", contains xxx, and is protected.
            if (lower.contains(keyword)) return true;
        }
        return false;
    }

    /** The app's own categories, "All" (2000) and "Favorites" (3000), that mix every item. */
    public static boolean isSpecialCategory(String categoryId) {
        // These are the same ids that WordModels.getCategoryName replaces with the all and
        // favorites words; a null id returns false.
        return "2000".equals(categoryId) || "3000".equals(categoryId);
    }

    public static ArrayList<String> getLiveSortOptions(Context context) {
        return new ArrayList<>(Arrays.asList("Default", "A-Z", "Z-A"));
    }

    /** Odd indices sort ascending, even ones (but 0) descending. */
    public static ArrayList<String> getVodSortOptions(Context context) {
        // Index meaning as sortOrder reads it: 0 sorts by num, 1 and 2 by name, 3 and 4 by the
        // date field.
        return new ArrayList<>(Arrays.asList("Default", "A-Z", "Z-A", "Oldest first", "Newest first"));
    }

    /** The name of the stored movie (type 1) or series (other types) sort. */
    public static String getSortLabel(Context context, int type) {
        ArrayList<String> options = getVodSortOptions(context);
        // Type 1 reads movie_sort and any other type reads series_sort. An index outside 0 to 4
        // falls back to Default, so a stored 7 shows Default.
        int index = prefs(context).getInt(type == 1 ? "movie_sort" : "series_sort", 0);
        return options.get(isValidIndex(options.size(), index) ? index : 0);
    }

    /** Sort field and direction (1 ascending, 2 descending) for a stored sort index. */
    private static Map.Entry<String, Integer> sortOrder(int index, String dateField) {
        // Indices 1 and 2 sort by name, 3 and 4 by the caller's date field, and 0 or any other
        // value by num.
        String field = index == 1 || index == 2 ? "name" : index == 3 || index == 4 ? dateField : "num";
        // Indices 2 and 4 give direction 2 and everything else gives 1: index 4 for series yields
        // (last_modified, 2), and index 0 yields (num, 1).
        return new AbstractMap.SimpleImmutableEntry<>(field, index == 2 || index == 4 ? 2 : 1);
    }

    public static Map.Entry<String, Integer> getLiveSortOrder(Context context) {
        return sortOrder(prefs(context).getInt("live_channel_sort", 0), "added");
    }

    public static Map.Entry<String, Integer> getMovieSortOrder(Context context) {
        return sortOrder(prefs(context).getInt("movie_sort", 0), "added");
    }

    public static Map.Entry<String, Integer> getSeriesSortOrder(Context context) {
        return sortOrder(prefs(context).getInt("series_sort", 0), "last_modified");
    }

    /**
     * The portal's stream address: server/kind/username/password/id.ext. For live streams the
     * "live_stream_format" setting (1 MPEGTS, 2 HLS) overrides the extension given.
     */
    public static String buildStreamUrl(Context context, String kind, String streamId, String extension) {
        AppPreferences prefs = new AppPreferences(context);
        if ("live".equals(kind)) {
            // The live format key carries AppPreferences.keySuffix; the default 0, or any value
            // other than 1 or 2, keeps the extension passed in.
            int format = prefs.sharedPreferences.getInt("live_stream_format" + AppPreferences.keySuffix, 0);
            if (format == 1) extension = "ts";
            else if (format == 2) extension = "m3u8";
        }
        // The parts are joined with single slashes in fixed order, so a movie with id 201 and
        // extension mp4 ends in /movie/USER/PASS/201.mp4. A blank extension drops the dot
        // entirely.
        return prefs.getServerUrl() + "/" + kind + "/" + prefs.getUsername() + "/" + prefs.getPassword() + "/"
                + streamId + (isNullOrEmpty(extension) ? "" : "." + extension);
    }

    private static String macQuery(Context context) {
        AppInfoModel info = new AppPreferences(context).getAppInfo();
        // Returns an empty query when no app info or MAC is stored, so both site pages still
        // resolve; the MAC goes through Uri.encode first.
        return info == null || info.getMacAddress() == null ? "" : "?mac=" + Uri.encode(info.getMacAddress());
    }

    /** The device's playlist page on the site. */
    public static String getBaseUrl(Context context) {
        return SITE_URL + "playlist" + macQuery(context);
    }

    public static String getActivationUrl(Context context) {
        return SITE_URL + "activation" + macQuery(context);
    }

    /** The QR code of a text, drawn here. */
    public static Bitmap createQrCode(String text) throws Exception {
        // The writer is asked for 300 by 300, but the loop uses the matrix's own width and height
        // rather than assuming those numbers.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row at index y * width + x: black for set modules, white
            // otherwise.
            for (int x = 0; x < width; x++) pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The QR code of a text as a data: URL image loaders read without any request. */
    public static String buildQrUrl(String text) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        createQrCode(text).compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the base64 on one line, as a data URL needs. Encoding failures from
        // createQrCode propagate to the caller.
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /** The app language code, also used for the movie database. */
    public static String getLanguage(Context context) {
        return prefs(context).getString("current_language_code", "en");
    }

    public static String formatRating(String rating) {
        try {
            // Locale.US fixes the decimal point, and one decimal is kept, so "8" gives 8.0; null
            // or unparseable input throws a runtime exception and yields 0.0.
            return String.format(Locale.US, "%.1f", Float.parseFloat(rating));
        } catch (RuntimeException e) {
            return "0.0";
        }
    }

    /** Milliseconds as H:mm:ss, or mm:ss under an hour. */
    public static String formatTime(long millis) {
        // Negative input is clamped to zero and sub-second parts are dropped, so 999 ms shows
        // 00:00.
        long seconds = Math.max(0, millis / 1000);
        // Worked example: 6420000 ms is 6420 s, so h = 1, m = 107 % 60 = 47 and s = 0, giving
        // 1:47:00.
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Parses with the pattern, else as epoch seconds or a plain date; the epoch when nothing fits. */
    public static Date parseDate(String pattern, String value) {
        if (value == null) return new Date(0);
        // A value made only of digits is taken as epoch seconds times 1000. This check runs before
        // the pattern, even when the pattern has no separators.
        if (value.matches("\\d+")) return new Date(Long.parseLong(value) * 1000L);
        // The caller's pattern is tried first, then yyyy-MM-dd. A null pattern makes the
        // constructor throw, and the catch swallows it so the second format still runs.
        for (String format : new String[]{pattern, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(value);
            } catch (Exception ignored) {
            }
        }
        return new Date(0);
    }

    /** Portal EPG texts come base64-encoded; other texts are shown as they are. */
    public static String toDisplayText(String text) {
        if (text == null) return "";
        try {
            // Surrounding whitespace is trimmed, then the whole text must be valid base64; the
            // decoded bytes are read as UTF-8.
            return new String(java.util.Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Text with characters outside the base64 alphabet, such as the inner space of "World
            // News", makes the decoder throw and is returned untrimmed.
            return text;
        }
    }

    public static String getCategorySize(CategoryModel category) {
        return String.valueOf(category.getItems_size());
    }

    /** Aspect modes of the players, by index: fill, fit, 16:9, 16:10, 4:3, 3:2. */
    public static ArrayList<String> getResolutions() {
        // The stored resolution_index picks from this list; the player test picks index 2, 16:9,
        // and expects a fixed-height resize mode.
        return new ArrayList<>(Arrays.asList("Fill", "Fit", "16:9", "16:10", "4:3", "3:2"));
    }

    /** Subtitle colours, named by COLOR_NAMES; the first is the default. */
    public static List<String> getColorList() {
        return Arrays.asList("#FFFFFF", "#000000", "#FFFF00", "#FF0000", "#00FF00", "#0000FF", "#00FFFF", "#FF00FF", "#808080");
    }

    /** Opens a YouTube video by id, or tells that there is none. */
    public static void openTrailer(Context context, String youtubeId) {
        if (isNullOrEmpty(youtubeId)) {
            Toast.makeText(context, "This movie does not have trailer", Toast.LENGTH_LONG).show();
        } else {
            openUrl(context, "https://www.youtube.com/watch?v=" + youtubeId);
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can open " + url, Toast.LENGTH_LONG).show();
        }
    }
}
