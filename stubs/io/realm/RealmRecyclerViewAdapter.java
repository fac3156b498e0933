// Stands in for RealmRecyclerViewAdapter (realm-android-adapters):
// a RecyclerView adapter over a store result list.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OrderedRealmCollectionImpl adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollectionImpl data) {
        // No change listener is registered, so the adapter is never notified when the data
        // changes, unlike the library's adapter with auto-update.
        this.adapterData = data;
    }

    public OrderedRealmCollectionImpl getData() {
        return adapterData;
    }
}
