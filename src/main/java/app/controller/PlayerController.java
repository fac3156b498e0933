/*
 * Abstract callbacks for the player's on-screen buttons and remote keys; each method names one
 * user action, and the hosting screen's subclass decides what it does. onTrackSelected receives
 * the chosen list index, and the other methods take no arguments.
 */
package app.controller;

/**
 * What the player overlays and keys ask of the screen that hosts them (implemented by
 * PlayerControlListener for the VOD players and the live TV screen).
 */
public abstract class PlayerController {

    public abstract void onSubtitlesClick();

    public abstract void onAudioClick();

    public abstract void onBackClick();

    public abstract void onCatchUpClick();

    public abstract void onTrackSelected(int index);

    public abstract void onFavoriteClick();

    public abstract void onHide();

    public abstract void onMoviesClick();

    public abstract void onNextClick();

    public abstract void onPreviousClick();

    public abstract void onResolutionClick();

    public abstract void onSearchClick();

    public abstract void onSeriesClick();
}
