/*
 * Reuses CategoryAdapter's binding and selection logic for catch-up categories, changing only the
 * row layout and the source of the count shown.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import helpers.StringFormat;
import io.realm.OrderedRealmCollectionImpl;
import app.player.ScreenResultHandler;

public final class CatchUpCategoryAdapter extends CategoryAdapter {

    /**
     * The Realm ordered collection fills the parent's List-typed items field, and the handler must
     * implement TripleArgFunction to satisfy the parent constructor.
     */
    public CatchUpCategoryAdapter(Context context, OrderedRealmCollectionImpl items, ScreenResultHandler listener) {
        super(context, items, listener);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Catch-up categories show their EPG channel count
        this.useEpgCount = true;
        View view = StringFormat.inflate(parent, R.layout.item_catch_up_category, parent, false);
        return new CategoryViewHolder(view);
    }
}
