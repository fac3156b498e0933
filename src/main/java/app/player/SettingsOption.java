/*
 * Enumerates the settings options as plain constants with no fields or behaviour.
 */
package app.player;

public enum SettingsOption {
    PARENT_CONTROL,
    LIVE_SETTINGS,
    GENERAL_SETTINGS,
    CHANGE_LANGUAGE,
    CHANGE_THEME,
    SUBTITLE_SETTINGS,
    TIME_FORMAT,
    AUTOMATIC,
    CONTACT_US,
    HIDE_LIVE,
    HIDE_VOD,
    HIDE_SERIES,
    CLEAR_CHANNELS,
    CLEAR_MOVIES,
    CLEAR_SERIES,
    BUILT_IN_PLAYER_SETTINGS,
    USER_ACCOUNT,
    UPDATE_NOW,
    CLEAR_CACHE;
}
