/*
 * Holds one language's interface words as Gson fills them, so that screens can take their labels
 * from one object. With Gson's default naming, each JSON key lands in the private String field of
 * the same name. Every word is read back through its getter. A word missing from the response
 * stays null and its getter returns null, so callers need their own fallback; getCategoryName
 * shows the pattern by keeping the caller's name when a word is missing. Being Serializable, a
 * filled instance can pass through Java serialization whole.
 */
package tv.vivo.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The words of one language, as the backend sends them (Gson); one getter per word. */
public class WordModels implements Serializable {
    /**
     * Every word is a plain String with no default. Under Gson's default naming a key fills a
     * field only when it equals the field name exactly, so a key spelled differently in the
     * response leaves its field null. _12_hour_format and _24_hour_format carry a leading
     * underscore because a Java identifier cannot start with a digit.
     */
    private String _12_hour_format, _24_hour_format, add_playlist, all, app_is_up_to_date,
            audio_track, auto_update_2day, auto_update_everyday, auto_update_everytime, automatic,
            autostart_bootup, buffer_size_limit, built_in_player_settings, cancel, cast, catch_up,
            change_language, change_playlist, change_theme, clear_cache, clear_cache_desc,
            clear_channel_header, clear_history_channels, clear_history_movies,
            clear_history_series, clear_movie_header, clear_series_header, confirm_password,
            connect, contact_us, date_added, days, device_key, director, edit, epg, exit, exit_app,
            expire_date, favorite, favorites, find_movie, general_settings, genre,
            hardware_decoder, hide_live_category, hide_series_category, hide_vod_category,
            live_setting, live_sort, live_stream_format, mac_address, movies, net_pass,
            new_software_update_available, no, no_recently_channels, no_recently_movies,
            no_recently_series, ok, open_website, parent_control, password, play,
            playback_description, playlist_expire_date, release_date, reload_portal, resume,
            resume_playback_from_at_position, resolution, retry, save, scan_code, search, series,
            settings, software_decoder, start_over, stop_playback, str_delete, str_edit_playlist,
            string_default, sub_remaining, subtitle, subtitle_background, subtitle_color,
            subtitle_settings, time_format, to_add_manage, trailer, trial_ended, update_now,
            user_account, user_agent, visible_archive_icon, want_delete_playlist, watch_trailer,
            would_you_like_to_reload_portal, yes;
    /**
     * continue is a reserved Java word, so the field is named continue_ and the annotation maps
     * the JSON key continue onto it.
     */
    @SerializedName("continue")
    private String continue_;

    /** The name shown for a category: the app's own "2000" (all) and "3000" (favourites) get words. */
    public String getCategoryName(String id, String name) {
        // The all word has no getter of its own and is read only here; a null word keeps the
        // caller's name, so id 2000 with all missing returns name unchanged.
        if ("2000".equals(id) && all != null) return all;
        // Same rule for 3000 and favorites: given 3000 and "My list" while favorites is still
        // null, the result is "My list".
        if ("3000".equals(id) && favorites != null) return favorites;
        // Every other id, and a null id (equals is called on the literal, so null is fine),
        // returns name as given, which may itself be null.
        return name;
    }

    /**
     * Getter names keep the field's underscores, so each getter can be matched to the JSON key it
     * reads.
     */
    public String get_12_hour_format() { return _12_hour_format; }
    public String get_24_hour_format() { return _24_hour_format; }
    public String getAdd_playlist() { return add_playlist; }
    public String getApp_is_up_to_date() { return app_is_up_to_date; }
    public String getAudio_track() { return audio_track; }
    public String getAuto_update_2day() { return auto_update_2day; }
    public String getAuto_update_everyday() { return auto_update_everyday; }
    public String getAuto_update_everytime() { return auto_update_everytime; }
    public String getAutomatic() { return automatic; }
    public String getAutostart_bootup() { return autostart_bootup; }
    public String getBuffer_size_limit() { return buffer_size_limit; }
    public String getBuilt_in_player_settings() { return built_in_player_settings; }
    public String getCancel() { return cancel; }
    public String getCast() { return cast; }
    public String getCatch_up() { return catch_up; }
    public String getChange_language() { return change_language; }
    public String getChange_playlist() { return change_playlist; }
    public String getChange_theme() { return change_theme; }
    public String getClear_cache() { return clear_cache; }
    public String getClear_cache_desc() { return clear_cache_desc; }
    public String getClear_channel_header() { return clear_channel_header; }
    public String getClear_history_channels() { return clear_history_channels; }
    public String getClear_history_movies() { return clear_history_movies; }
    public String getClear_history_series() { return clear_history_series; }
    public String getClear_movie_header() { return clear_movie_header; }
    public String getClear_series_header() { return clear_series_header; }
    public String getConfirm_password() { return confirm_password; }
    public String getConnect() { return connect; }
    public String getContact_us() { return contact_us; }
    /**
     * Reads continue_, the field that holds the JSON key continue.
     */
    public String getContinue() { return continue_; }
    public String getDate_added() { return date_added; }
    public String getDays() { return days; }
    public String getDevice_key() { return device_key; }
    public String getDirector() { return director; }
    public String getEdit() { return edit; }
    public String getEpg() { return epg; }
    public String getExit() { return exit; }
    public String getExit_app() { return exit_app; }
    public String getExpire_date() { return expire_date; }
    /**
     * favorite and favorites are separate keys; favorites is also the word getCategoryName puts in
     * place of category 3000.
     */
    public String getFavorite() { return favorite; }
    public String getFavorites() { return favorites; }
    public String getFind_movie() { return find_movie; }
    public String getGeneral_settings() { return general_settings; }
    public String getGenre() { return genre; }
    public String getHardware_decoder() { return hardware_decoder; }
    public String getHide_live_category() { return hide_live_category; }
    public String getHide_series_category() { return hide_series_category; }
    public String getHide_vod_category() { return hide_vod_category; }
    public String getLive_setting() { return live_setting; }
    public String getLive_sort() { return live_sort; }
    public String getLive_stream_format() { return live_stream_format; }
    public String getMac_address() { return mac_address; }
    public String getMovies() { return movies; }
    public String getNet_pass() { return net_pass; }
    public String getNew_software_update_available() { return new_software_update_available; }
    public String getNo() { return no; }
    public String getNo_recently_channels() { return no_recently_channels; }
    public String getNo_recently_movies() { return no_recently_movies; }
    public String getNo_recently_series() { return no_recently_series; }
    public String getOk() { return ok; }
    public String getOpen_website() { return open_website; }
    public String getParent_control() { return parent_control; }
    public String getPassword() { return password; }
    public String getPlay() { return play; }
    public String getPlayback_description() { return playback_description; }
    public String getPlaylist_expire_date() { return playlist_expire_date; }
    public String getRelease_date() { return release_date; }
    public String getReload_portal() { return reload_portal; }
    public String getResume() { return resume; }
    public String getResume_playback_from_at_position() { return resume_playback_from_at_position; }
    public String getResolution() { return resolution; }
    public String getRetry() { return retry; }
    public String getSave() { return save; }
    public String getScan_code() { return scan_code; }
    public String getSearch() { return search; }
    public String getSeries() { return series; }
    public String getSettings() { return settings; }
    public String getSoftware_decoder() { return software_decoder; }
    public String getStart_over() { return start_over; }
    public String getStop_playback() { return stop_playback; }
    public String getStr_delete() { return str_delete; }
    public String getStr_edit_playlist() { return str_edit_playlist; }
    public String getString_default() { return string_default; }
    public String getSub_remaining() { return sub_remaining; }
    public String getSubtitle() { return subtitle; }
    public String getSubtitle_background() { return subtitle_background; }
    public String getSubtitle_color() { return subtitle_color; }
    public String getSubtitle_settings() { return subtitle_settings; }
    public String getTime_format() { return time_format; }
    public String getTo_add_manage() { return to_add_manage; }
    public String getTrailer() { return trailer; }
    public String getTrial_ended() { return trial_ended; }
    public String getUpdate_now() { return update_now; }
    public String getUser_account() { return user_account; }
    public String getUser_agent() { return user_agent; }
    public String getVisible_archive_icon() { return visible_archive_icon; }
    public String getWant_delete_playlist() { return want_delete_playlist; }
    public String getWatch_trailer() { return watch_trailer; }
    public String getWould_you_like_to_reload_portal() { return would_you_like_to_reload_portal; }
    /**
     * Like every getter here, returns null when the loaded language lacks the key.
     */
    public String getYes() { return yes; }
}
