/*
 * Side menu entries; MainMenuController uses each ordinal as the entry's list position.
 */
package menu;

/** Entries of the side menu; ScreenResultHandler acts on them by this order. */
public enum MenuSection {
    HOME, LIVE, MOVIES, SERIES, SEARCH, PLAYLIST, RELOAD, SETTINGS
}
