/*
 * Binds SeriesModel tiles in a grid, like the horizontal series row but with its own layout, focus
 * kind 10 and click kind 11. highlightItem is the one place here that marks a tile selected and
 * tells the listener. A pending focus calls it straight from the bind, so the listener is told as
 * soon as that tile is bound. Nothing in this class sets focusPending to true; it only clears it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import app.live.SeriesCallback;
import listeners.TripleArgFunction;
import helpers.StringFormat;
import io.realm.OrderedRealmCollectionImpl;

import java.util.List;

import tv.vivo.player.models.SeriesModel;
import utils.AppUtils;

/**
 * Grid of series tiles. Items must hold SeriesModel, and getItemCount() reports 0 while items is
 * null.
 */
public final class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final TripleArgFunction listener;
    /**
     * Held as a List, although the constructor takes a Realm collection; null counts as empty.
     */
    public List items;
    public int selectedPosition = 0;
    public boolean focusPending = false;

    /**
     * The SeriesCallback is stored as the TripleArgFunction that highlightItem invokes.
     */
    public SeriesAdapter(Context context, OrderedRealmCollectionImpl items, SeriesCallback listener) {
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
        View view = StringFormat.inflate(parent, R.layout.item_movie_child, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        final SeriesModel seriesModel = (SeriesModel) this.items.get(position);
        String name = seriesModel.getName();
        movieViewHolder.nameView.setText(name);
        if (AppUtils.isMarqueeEnabled(this.context)) {
            movieViewHolder.nameView.setSelected(true);
        }

        String rating = AppUtils.formatRating(String.valueOf(seriesModel.getRating_5based()));
        movieViewHolder.ratingView.setText(rating);

        movieViewHolder.imageView.setAttributes(seriesModel.getStream_icon());

        // Non-favourites use GONE, so the mark takes no space.
        int visibility = seriesModel.isIs_favorite() ? View.VISIBLE : View.GONE;
        movieViewHolder.favView.setVisibility(visibility);
        // Rebuilt on every bind, so the handler carries the current position and series after
        // recycling.
        movieViewHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, movieViewHolder, position, seriesModel, 10));
        // Only the row at selectedPosition takes the pending focus. It is also highlighted, which
        // calls the listener once; the flag then clears.
        if (this.focusPending) {
            if (position == this.selectedPosition) {
                this.focusPending = false;
                movieViewHolder.itemView.requestFocus();
                // This also selects the name again, which the marquee check above may already have
                // done.
                highlightItem(movieViewHolder, position, true, seriesModel);
            }
        }
        movieViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, seriesModel, position, 11));
    }

    /**
     * Selecting marks the name selected, notifies the listener with false as the third argument
     * and shows the name. Both branches leave the scale at 1.0.
     */
    public final void highlightItem(MovieViewHolder holder, int position, boolean selected, SeriesModel item) {
        // A TextView runs its marquee only while selected or focused, so passing false also stops
        // a scrolling name.
        holder.nameView.setSelected(selected);
        if (selected) {
            listener.invoke(item, position, false);
            holder.itemView.setScaleX(1.0f);
            holder.itemView.setScaleY(1.0f);
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setScaleX(1.0f);
            holder.itemView.setScaleY(1.0f);
        }
    }

}
