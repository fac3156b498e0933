// Stands in for RealmRecyclerViewAdapter (realm-android-adapters):
// a RecyclerView adapter over a store result list.
package io.realm;

import androidx.recyclerview.widget.f0_2;

public abstract class RealmRecyclerViewAdapter extends f0_2 {

    private final OrderedRealmCollectionImpl adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollectionImpl data) {
        this.adapterData = data;
    }

    public OrderedRealmCollectionImpl getData() {
        return adapterData;
    }
}
