/*
 * Binds SeriesModel tiles in a horizontal list from a Realm collection, filling in name, rating,
 * icon and favourite mark. Focus changes go to a FocusChangeHandler and clicks to an
 * ItemClickHandler of kind 10. Both handlers are built on every bind with the current series and
 * position. A caller sets selectedPosition and focusPending to move focus to a tile, and the move
 * happens on that tile's next bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import listeners.TripleArgFunction;
import helpers.StringFormat;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollectionImpl;


import tv.vivo.player.models.SeriesModel;
import utils.AppUtils;

/**
 * Horizontal row of series tiles. Items must hold SeriesModel, and getItemCount() reports 0 while
 * items is null.
 */
public final class HorizontalSeriesAdapter extends RealmRecyclerViewAdapter {

    public final Context context;
    public final TripleArgFunction listener;
    /**
     * Only picks which tile takes a pending focus; tiles are not drawn as selected here.
     */
    public int selectedPosition = 0;
    /**
     * Kept beside the collection given to the superclass; the item count and binding read only
     * this field.
     */
    public OrderedRealmCollectionImpl items;
    /**
     * Stays set until the row at selectedPosition is bound, however many other rows bind first.
     */
    public boolean focusPending = false;

    public HorizontalSeriesAdapter(Context context, OrderedRealmCollectionImpl items, TripleArgFunction listener) {
        super(items);
        this.context = context;
        this.listener = listener;
        this.items = items;
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringFormat.inflate(parent, R.layout.item_movie_horizontal_child, parent, false);
        return new HorizontalMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HorizontalMovieViewHolder movieViewHolder = (HorizontalMovieViewHolder) holder;
        // A row of any other type fails here with a ClassCastException.
        final SeriesModel seriesModel = (SeriesModel) this.items.get(position);
        String name = seriesModel.getName();
        movieViewHolder.nameView.setText(name);
        if (AppUtils.isMarqueeEnabled(this.context)) {
            movieViewHolder.nameView.setSelected(true);
        }

        // The 5-based rating is turned into a string before it is formatted.
        String rating = AppUtils.formatRating(String.valueOf(seriesModel.getRating_5based()));
        movieViewHolder.ratingView.setText(rating);
        movieViewHolder.imageView.setAttributes(seriesModel.getStream_icon());
        // Non-favourites use GONE, so the mark takes no space.
        int visibility = seriesModel.isIs_favorite() ? View.VISIBLE : View.GONE;
        movieViewHolder.favView.setVisibility(visibility);

        // A new handler on every bind keeps its position and series current after the holder is
        // recycled for another row.
        movieViewHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, position, movieViewHolder, seriesModel));

        // A pending focus is taken by the first bind of the row at selectedPosition. The flag then
        // clears, so later binds do not pull focus back.
        if (this.focusPending) {
            if (position == this.selectedPosition) {
                this.focusPending = false;
                movieViewHolder.itemView.requestFocus();
            }
        }

        // Built fresh on every bind, like the focus handler, with kind 10, the series and its
        // position.
        movieViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, seriesModel, position, 10));
    }

}
