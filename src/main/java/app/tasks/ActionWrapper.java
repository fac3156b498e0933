/*
 * Runs one of two deferred actions chosen by kind, and target is cast to match. Any kind but 16
 * treats target as an overlay dialog to close. Kind 16 treats it as the live screen whose
 * programme guide is refreshed, either empty at once or from an asynchronous portal request.
 */
package app.tasks;

import androidx.fragment.app.DialogFragment;

import api.ApiClient;

import app.live.LiveTvFragment;
import app.player.ApiResponseHandler;

import prefs.AppPreferences;

/**
 * Kinds 13-15: the player/live overlay's countdown ran out, so the overlay closes. Kind 16: loads
 * the programme guide of the channel LiveTvFragment shows (none for M3U playlists).
 */
public final class ActionWrapper implements Runnable {
    public final int kind;
    public final Object target;

    public ActionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind != 16) {
            DialogFragment overlay = (DialogFragment) target;
            // The isAdded check skips an overlay that is already gone, and the state-loss variant
            // lets the close happen even after the host has saved its state.
            if (overlay.isAdded()) overlay.dismissAllowingStateLoss();
            return;
        }
        LiveTvFragment fragment = (LiveTvFragment) target;
        // The flag clears before either branch, so both the empty-guide path and the network path
        // leave it false.
        fragment.epgRequested = false;
        AppPreferences preferences = new AppPreferences(fragment.context);
        // With an M3U playlist or no shown channel there is no short guide to ask for, so the list
        // is set to empty straight away.
        if (preferences.isM3u() || fragment.displayedChannel == null) {
            fragment.updateProgramList(null);
            return;
        }
        // The short guide for the channel's stream id is fetched asynchronously and handed to
        // ApiResponseHandler kind 4 together with the fragment.
        ApiClient.create(preferences.getServerUrl())
                .getShortEpg(preferences.getUsername(), preferences.getPassword(), fragment.displayedChannel.getStream_id())
                .enqueue(new ApiResponseHandler(fragment, 4));
    }
}
