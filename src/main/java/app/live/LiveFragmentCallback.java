/*
 * Sends PIN confirmation and item selection back to the owning LiveTvFragment, which either plays
 * its selected channel or applies the search query and plays the chosen index.
 */
package app.live;

import app.dialogs.PinConfirmListener;

import app.fragments.ItemSelectListener;

public final class LiveFragmentCallback implements PinConfirmListener, ItemSelectListener {
    public final LiveTvFragment host;

    public LiveFragmentCallback(LiveTvFragment live) {
        host = live;
    }

    @Override
    public final void onConfirm() {
        host.playSelectedChannel();
    }

    @Override
    public final void onItemSelected(int index, String query) {
        host.query = query;
        host.searchInput.setText(query);
        host.reloadChannels();
        host.playChannel(index);
    }
}
