// Stands in for RealmRecyclerViewAdapter (realm-android-adapters, obfuscated io.realm.t0_2):
// a RecyclerView adapter over a store result list.
package io.realm;

import androidx.recyclerview.widget.f0_2;

public abstract class t0_2 extends f0_2 {

    private final u0_2 adapterData;

    public t0_2(u0_2 data) {
        this.adapterData = data;
    }

    public u0_2 getData() {
        return adapterData;
    }
}
