package app.live;

import app.dialogs.PinConfirmListener;

import app.fragments.ItemSelectListener;

/**
 * Serves as both the PIN dialog listener and the item-selection listener; each callback acts on
 * the host fragment.
 */
public final class LiveFragmentCallback implements PinConfirmListener, ItemSelectListener {
    public final LiveTvFragment host;

    public LiveFragmentCallback(LiveTvFragment live) {
        host = live;
    }

    @Override
    public final void onConfirm() {
        LiveTvFragment f = host;
        int unused = LiveTvFragment.DEFAULT_INDEX;
        f.playSelectedChannel();
    }

    @Override
    public final void onItemSelected(int index, String str) {
        LiveTvFragment live = host;
        // The query is set before reloadChannels, so index refers to a position in the newly
        // filtered list.
        live.query = str;
        live.searchInput.setText(str);
        live.reloadChannels();
        live.playChannel(index);
    }
}
