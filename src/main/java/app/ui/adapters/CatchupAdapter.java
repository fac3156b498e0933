/*
 * Backs one list in two shapes picked by the final mode field: date rows from CatchupModel items,
 * or movie tiles from MovieModel items. Creation, binding, counting and ids each switch on mode.
 * Focus runs through two shared fields: a caller sets selectedPosition and focusPending, then
 * rebinds, and the bind of the selected row uses up the flag and requests focus. Focus and click
 * events go to helper listener objects built on each bind from the adapter, position and model.
 * Movie tiles also scale through applyFocusScale, which reports focus gains to the listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import listeners.TripleArgFunction;
import helpers.StringFormat;
import utils.AppUtils;

import java.util.AbstractList;
import java.util.List;

import tv.vivo.player.models.CatchupModel;
import tv.vivo.player.models.MovieModel;

/* Mode 0 lists catch-up dates, any other mode lists movies. */
public final class CatchupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the highlighted row. A date row at this index is marked selected on every bind,
     * while a movie tile at this index only takes focus.
     */
    public int selectedPosition = 0;
    /**
     * One-shot request: the next bind of the row at selectedPosition clears it and requests focus,
     * so only one row takes focus per request.
     */
    public boolean focusPending = false;
    public final Context context;
    public final TripleArgFunction listener;
    /**
     * Typed List<?> because its element type depends on mode.
     */
    public List<?> items;
    public final int mode;

    /**
     * In mode 0, items must hold CatchupModel objects and must not be null. In any other mode they
     * must hold MovieModel objects. The casts in onBindViewHolder fail otherwise.
     */
    public CatchupAdapter(Context context, AbstractList<?> items, TripleArgFunction listener, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onCreateViewHolder and onBindViewHolder must agree on the mode, because onBindViewHolder
        // casts the holder to the type created here.
        switch (this.mode) {
            case 0:
                return new DateViewHolder(StringFormat.inflate(parent, R.layout.item_date, parent, false));
            default:
                return new MovieProgressHolder(StringFormat.inflate(parent, R.layout.item_movie_child, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                DateViewHolder dateHolder = (DateViewHolder) holder;
                boolean selected = this.selectedPosition == position;
                CatchupModel model = (CatchupModel) this.items.get(position);
                dateHolder.weekText.setText(model.getDayofweek());
                dateHolder.dateText.setText(model.getName());
                // New listeners are attached on every bind, so a recycled view always reports its
                // current position and model.
                dateHolder.itemView.setOnFocusChangeListener(new FocusChangeListener(position, 1, this, model));
                dateHolder.itemView.setOnClickListener(new ItemClickHandler(position, 3, this, model));
                dateHolder.itemView.setSelected(selected);
                // The flag is cleared before requestFocus, so a later rebind of the same row does
                // not take focus again.
                if (selected && this.focusPending) {
                    this.focusPending = false;
                    dateHolder.itemView.requestFocus();
                    return;
                }
                return;
            default:
                MovieProgressHolder movieHolder = (MovieProgressHolder) holder;
                MovieModel item = (MovieModel) this.items.get(position);
                movieHolder.nameText.setText(item.getName());
                if (AppUtils.isMarqueeEnabled(this.context)) {
                    movieHolder.nameText.setSelected(true);
                }
                movieHolder.ratingText.setText(AppUtils.formatRating(String.valueOf(item.getRating_5based())));
                movieHolder.posterImage.setAttributes(item.getStream_icon());
                movieHolder.favIcon.setVisibility(item.isIs_favorite() ? View.VISIBLE : View.GONE);
                movieHolder.progressBar.setProgress(item.getProgress());
                // The bar shows only for a positive time. A time of zero or less hides it even
                // though its progress was just set.
                movieHolder.progressBar.setVisibility(item.getTime() <= 0 ? View.GONE : View.VISIBLE);
                View view = movieHolder.itemView;
                view.setOnFocusChangeListener(new FocusChangeHandler(this, movieHolder, position, item, 8));
                view.setOnClickListener(new ItemClickHandler(this, item, position, 8));
                if (this.selectedPosition == position && this.focusPending) {
                    this.focusPending = false;
                    view.requestFocus();
                    // A tile that takes focus from a pending request is scaled up and reported to
                    // the listener here, the same as on any focus gain.
                    applyFocusScale(movieHolder, position, item, true);
                    return;
                }
                return;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                // Mode 0 reads items without a null check, as the constructor requires. Other
                // modes count a null list as 0.
                return this.items.size();
            default:
                return this.items == null ? 0 : this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                // -1 equals RecyclerView.NO_ID, so movie tiles have no stable id.
                return -1L;
        }
    }

    /**
     * Grows a focused tile to 106% and returns it to 100% on blur, and copies focus into the
     * name's selected state. Only a focus gain calls the listener, with the movie, its boxed
     * position and false. A loss calls nothing.
     */
    public void applyFocusScale(MovieProgressHolder holder, int position, MovieModel item, boolean hasFocus) {
        holder.nameText.setSelected(hasFocus);
        float scale = hasFocus ? 1.06f : 1.0f;
        if (hasFocus) {
            this.listener.invoke(item, Integer.valueOf(position), false);
        }
        holder.itemView.setScaleX(scale);
        holder.itemView.setScaleY(scale);
    }
}
