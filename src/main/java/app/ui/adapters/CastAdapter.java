/*
 * Binds cast members into RecyclerView rows, each showing the member's name and, when a profile
 * path exists, a photo loaded with Glide. Rows come from the item_cast layout as CastHolder
 * instances. Each bind attaches a FocusChangeHandler and an ItemClickHandler built with kind 1,
 * the adapter, the model and the position, so focus and click events on a row reach the listener
 * given to the constructor.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.smart.plus.R;

import java.util.List;

import listeners.TripleArgFunction;
import helpers.StringFormat;
import app.player.ScreenResultHandler;
import tv.vivo.player.models.CastModel;
import utils.AppUtils;

/**
 * Adapter for cast members. Items stays null until it is assigned, and getItemCount() reports 0 until then.
 */
public final class CastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Declared as TripleArgFunction but filled from a ScreenResultHandler, so that handler type
     * must implement TripleArgFunction.
     */
    public final TripleArgFunction listener;
    public List items;

    public CastAdapter(Context context, ScreenResultHandler listener) {
        this.context = context;
        this.listener = listener;
        this.items = null;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringFormat.inflate(parent, R.layout.item_cast, parent, false);
        return new CastHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CastHolder castHolder = (CastHolder) holder;
        // The cast is unchecked, so every element of items must be a CastModel.
        final CastModel castModel = (CastModel) this.items.get(position);
        String name = castModel.getName();
        castHolder.nameText.setText(name);
        if (AppUtils.isMarqueeEnabled(this.context)) {
            castHolder.nameText.setSelected(true);
        }

        String posterPath = castModel.getProfile_path();
        // Only a non-null, non-empty path starts a load. The cast drawable is shown both while
        // loading and when the load fails, and any exception thrown while building the request is
        // swallowed so binding still reaches the listener setup below.
        if (posterPath != null && !posterPath.equals("")) {
            try {
                String imageUrl = ApiClient.resolve("https://image.tmdb.org/t/p/w300") + posterPath;
                Glide.with(this.context)
                        .load(imageUrl)
                        .placeholder(R.drawable.cast)
                        .error(R.drawable.cast)
                        .into(castHolder.castImage);
            } catch (Exception ignored) {
            }
        }
        castHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, castHolder, castModel, position, 1));
        castHolder.itemView.setOnClickListener(new ItemClickHandler(this, castModel, position, 1));
    }
}
