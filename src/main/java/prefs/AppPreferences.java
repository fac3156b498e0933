/*
 * Wraps one SharedPreferences file in typed getters and setters, with Gson turning stored JSON
 * back into model objects. read and readList are the shared path for objects: a missing or
 * unparsable value comes back as null or as an empty list. keySuffix is static and is loaded from
 * the saved playlist URL when the first instance is built. Per-playlist keys such as the series
 * positions therefore follow whichever playlist setPlaylistUrl last chose. Series positions are
 * cached per instance and reparsed only when their stored JSON text changes.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.LanguageModel;
import tv.vivo.player.models.SelectedChannel;
import tv.vivo.player.models.SeriesPositionModel;
import tv.vivo.player.models.WordModels;
import utils.AppUtils;

/**
 * The app's stored settings and state, in the SharedPreferences file "PREF"; objects are kept as
 * Gson JSON. Keys ending in keySuffix belong to the current playlist.
 */
public class AppPreferences {
    /** The current playlist URL, appended to per-playlist keys; set by setPlaylistUrl. */
    public static String keySuffix = "";

    public final Context context;
    /**
     * Three names for one SharedPreferences object; a write through any of them is seen by all.
     */
    public final SharedPreferences sharedPreferences, preferences, prefs;
    /**
     * gson and jsonConverter are the same instance.
     */
    public final Gson gson = new Gson(), jsonConverter = gson;
    /**
     * The parsed series positions and the raw JSON they came from; getSeriesPositions compares the
     * two to decide whether to reparse.
     */
    private List<SeriesPositionModel> seriesPositions;
    private String seriesPositionsSaved;

    public AppPreferences(Context context) {
        this.context = context;
        sharedPreferences = preferences = prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        // Only while keySuffix is still empty is it loaded from disk; later instances keep what
        // setPlaylistUrl set in this process.
        if (keySuffix.isEmpty()) keySuffix = sharedPreferences.getString("playlist_url", "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but reads through this SharedPreferences object
        // see the value at once.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Argument order is value then key, unlike putString and putBoolean.
     */
    public void putInt(int value, String key) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    private <T> T read(String key, Type type) {
        String json = sharedPreferences.getString(key, null);
        try {
            // Malformed JSON makes Gson throw a RuntimeException, which is caught below, so
            // callers get null.
            return json == null ? null : gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private <T> List<T> readList(String key, TypeToken<List<T>> token) {
        List<T> list = read(key, token.getType());
        // Callers always get a list, empty when nothing or bad JSON is stored.
        return list == null ? new ArrayList<>() : list;
    }

    /** The check-in answer saved by the splash screen, or null before the first one. */
    public AppInfoModel getAppInfo() {
        return read("app_info", AppInfoModel.class);
    }

    public List<LanguageModel> getLanguages() {
        AppInfoModel info = getAppInfo();
        return info == null || info.getLanguages() == null ? new ArrayList<>() : info.getLanguages();
    }

    public List<AppInfoModel.ThemeModel> getThemes() {
        AppInfoModel info = getAppInfo();
        return info == null || info.getThemes() == null ? new ArrayList<>() : info.getThemes();
    }

    /** Words of the chosen language ("en" by default), else of the first one; null before check-in. */
    public WordModels getWordModels() {
        String code = sharedPreferences.getString("current_language_code", "en");
        LanguageModel language = null;
        for (LanguageModel model : getLanguages()) {
            // The first language is kept as a fallback until a code match replaces it. With codes
            // fr, en and de: choosing "en" stops at en, and choosing "es" returns fr's words.
            if (language == null || code.equals(model.getCode())) language = model;
            if (code.equals(model.getCode())) break;
        }
        return language == null ? null : language.getWords();
    }

    public void setIsM3u(boolean m3u) {
        putBoolean("is_m3u", m3u);
    }

    /** True when the current playlist is an M3U file: items carry their own URLs, no portal calls. */
    public boolean isM3u() {
        return sharedPreferences.getBoolean("is_m3u", false);
    }

    public void setPlaylistUrl(String url) {
        putString("playlist_url", url);
        // The suffix is static, so per-playlist keys switch for every instance at once.
        keySuffix = url;
    }

    public String getServerUrl() {
        return sharedPreferences.getString("server_url", "");
    }

    public String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public String getPassword() {
        return sharedPreferences.getString("password", "");
    }

    public void setLoginFailed(boolean failed) {
        putBoolean("login_failed", failed);
    }

    /** Whether the last portal login was refused. */
    public boolean getLoginInfo() {
        return sharedPreferences.getBoolean("login_failed", false);
    }

    /** The portal account expiry saved for a playlist URL (seconds), as yyyy-MM-dd; "" when unknown. */
    public String getExpiredTime(String url) {
        long seconds = sharedPreferences.getLong("expire_date" + url, 0L);
        // Stored as seconds and multiplied by 1000 for Date; formatted in the device's time zone
        // with US digits.
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000L));
    }

    public SelectedChannel getSelectedChannel() {
        return read("selected_channel", SelectedChannel.class);
    }

    public void setSelectedChannel(SelectedChannel channel) {
        putString("selected_channel", gson.toJson(channel));
    }

    /** The day of programmes stored for the catch-up player. */
    public List<CatchUpEpg> getCatchUpEpgs() {
        return readList("catch_up_models", new TypeToken<List<CatchUpEpg>>() {});
    }

    /** The season's episodes stored before a portal series is played. */
    public List<EpisodeModel> getOfflineEpisodes() {
        return readList("current_movies", new TypeToken<List<EpisodeModel>>() {});
    }

    /** The watch records of the current playlist's series; the same list until new ones are saved. */
    public List<SeriesPositionModel> getSeriesPositions() {
        String saved = sharedPreferences.getString("series_position_model" + keySuffix, null);
        // Reparses when nothing is cached or the stored text differs, including after a playlist
        // switch changes the key. Otherwise every caller gets the same list object, and changes
        // made to it stay visible until the stored text changes.
        if (seriesPositions == null || !Objects.equals(saved, seriesPositionsSaved)) {
            seriesPositionsSaved = saved;
            seriesPositions = readList("series_position_model" + keySuffix, new TypeToken<List<SeriesPositionModel>>() {});
        }
        return seriesPositions;
    }

    public SeriesPositionModel getSeriesPosition(String seriesName) {
        for (SeriesPositionModel model : getSeriesPositions()) {
            // Entries without a name are skipped; the first match wins, and null means none
            // matched.
            if (model.getSeriesName() != null && model.getSeriesName().equals(seriesName)) return model;
        }
        return null;
    }

    /** Subtitle size in points before the players' 2.5 scale. */
    public int getSubtitleSize() {
        return sharedPreferences.getInt("subtitle_size", 8);
    }

    public String getSubtitleColor() {
        // Defaults to the first entry of AppUtils.getColorList(), like the background color below.
        return sharedPreferences.getString("subtitle_color", AppUtils.getColorList().get(0));
    }

    public String getSubtitleBackgroundColor() {
        return sharedPreferences.getString("subtitle_background", AppUtils.getColorList().get(0));
    }

    /** Opacity of the subtitle background, 0 (none, the default) to 255. */
    public int getSubtitleBackgroundAlpha() {
        return sharedPreferences.getInt("subtitle_background_opacity", 0);
    }
}
