package app.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1;

import app.smart.plus.R;

import listeners.TripleArgFunction;
import helpers.StringFormat;
import utils.AppUtils;

import java.util.AbstractList;
import java.util.List;

import tv.vivo.player.models.CatchupModel;
import tv.vivo.player.models.MovieModel;

/* Mode 0 lists catch-up dates, any other mode lists movies. */
public final class CatchupAdapter extends androidx.recyclerview.widget.f0_2 {
    /**
     * In both modes, the row at selectedPosition takes focus once when focusPending is set.
     */
    public int selectedPosition = 0;
    public boolean focusPending = false;
    public final Context context;
    public final TripleArgFunction listener;
    public List<?> items;
    public final int mode;

    /**
     * In mode 0, items must hold CatchupModel objects and must not be null. In any other mode they
     * must hold MovieModel objects. The casts in f fail otherwise.
     */
    public CatchupAdapter(Context context, AbstractList<?> items, TripleArgFunction listener, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public d1 g(RecyclerView parent) {
        // g and f must agree on the mode, because f casts the holder to the type created here.
        switch (this.mode) {
            case 0:
                return new DateViewHolder(StringFormat.inflate(parent, R.layout.item_date, parent, false));
            default:
                return new MovieProgressHolder(StringFormat.inflate(parent, R.layout.item_movie_child, parent, false));
        }
    }

    @Override
    public void f(d1 holder, int position) {
        switch (this.mode) {
            case 0:
                DateViewHolder catchupHolder = (DateViewHolder) holder;
                boolean selected = this.selectedPosition == position;
                CatchupModel model = (CatchupModel) this.items.get(position);
                String weekName = model.getDayofweek();
                catchupHolder.weekText.setText(weekName);
                catchupHolder.dateText.setText(model.getName());
                catchupHolder.a.setOnFocusChangeListener(new FocusChangeListener(position, 1, this, model));
                catchupHolder.a.setOnClickListener(new ItemClickHandler(position, 3, this, model));
                // Only the date at selectedPosition is drawn as selected. Moving the selection
                // needs a rebind of both the old and the new row.
                catchupHolder.a.setSelected(selected);
                if (selected && this.focusPending) {
                    this.focusPending = false;
                    catchupHolder.a.requestFocus();
                    return;
                }
                return;
            default:
                MovieProgressHolder movieHolder = (MovieProgressHolder) holder;
                MovieModel item = (MovieModel) this.items.get(position);
                String movieName = item.getName();
                movieHolder.nameText.setText(movieName);
                // Selecting the name lets it marquee when AppUtils allows it.
                if (AppUtils.isMarqueeEnabled(this.context)) {
                    movieHolder.nameText.setSelected(true);
                }
                String rateNum = String.valueOf(item.getRating_5based());
                String ratingText = AppUtils.formatRating(rateNum);
                movieHolder.ratingText.setText(ratingText);
                String movie_image = item.getStream_icon();
                movieHolder.posterImage.setAttributes(movie_image);
                int visible = item.isIs_favorite() ? 0 : 8;
                movieHolder.favIcon.setVisibility(visible);
                int progress = item.getProgress();
                movieHolder.progressBar.setProgress(progress);
                // The bar is hidden when time is zero or negative, even if progress holds a value.
                int visible2 = item.getTime() <= 0 ? 8 : 0;
                movieHolder.progressBar.setVisibility(visible2);
                View view = movieHolder.a;
                FocusChangeHandler focusChangeHandler = new FocusChangeHandler(this, movieHolder, position, item, 8);
                view.setOnFocusChangeListener(focusChangeHandler);
                view.setOnClickListener(new ItemClickHandler(this, item, position, 8));
                if (this.selectedPosition == position && this.focusPending) {
                    this.focusPending = false;
                    view.requestFocus();
                    // Besides taking focus, the row gets the focused scale right away, and the
                    // listener is told about the item.
                    applyFocusScale(movieHolder, position, item, true);
                    return;
                }
                return;
        }
    }

    @Override
    public int a() {
        switch (this.mode) {
            case 0:
                // No null check here, unlike the movie mode.
                return this.items.size();
            default:
                List<?> list = this.items;
                return list == null ? 0 : list.size();
        }
    }

    @Override
    public long b(int position) {
        switch (this.mode) {
            case 0:
                // Mode 0 reports the position as a stable id. Other modes return -1,
                // RecyclerView's NO_ID.
                return position;
            default:
                return -1L;
        }
    }

    /**
     * A focused movie grows to 1.06 times its size, 6 percent larger, and goes back to 1.0 when
     * focus leaves. The listener is called only on gaining focus, with the item, its position and
     * false.
     */
    public void applyFocusScale(MovieProgressHolder holder, int position, MovieModel item, boolean hasFocus) {
        holder.nameText.setSelected(hasFocus);
        float scale = hasFocus ? 1.06f : 1.0f;
        if (hasFocus) {
            this.listener.invoke(item, Integer.valueOf(position), false);
        }
        holder.a.setScaleX(scale);
        holder.a.setScaleY(scale);
    }
}
