/*
 * Binds CatchUpEpg programmes from items into item_epg rows. Each bind fills the time, title and
 * description views and shows the archive icon only for programmes with has_archive 1. It also
 * attaches fresh focus and click handlers that carry the row's position and programme. The list
 * can be swapped by assigning items, and a null list shows as empty.
 */
package epg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;
import app.ui.adapters.EpgViewHolder;
import app.ui.adapters.FocusChangeListener;
import app.ui.adapters.ItemClickHandler;

import helpers.StringFormat;

import java.util.List;

import listeners.TripleArgFunction;

import tv.vivo.player.models.CatchUpEpg;

import utils.AppUtils;

/**
 * Programmes of one catch-up day: time, title, description, and the archive mark on those that can
 * be played. Focus and picks go to listener as (CatchUpEpg, position, picked).
 */
public final class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final TripleArgFunction listener;
    public List items;

    public EpgAdapter(Context context, List items, TripleArgFunction listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false because RecyclerView adds the row view to the list itself.
        return new EpgViewHolder(StringFormat.inflate(parent, R.layout.item_epg, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpgViewHolder holder = (EpgViewHolder) viewHolder;
        // items is a raw list, so every entry must be a CatchUpEpg or this cast fails.
        CatchUpEpg epg = (CatchUpEpg) items.get(position);
        holder.timeView.setText(epg.getProgramPeriod());
        holder.programView.setText(epg.getProgramTitle());
        // A TextView marquee scrolls only while the view is selected, so selecting it here makes
        // long titles scroll when the setting is on.
        if (AppUtils.isMarqueeEnabled(context)) holder.programView.setSelected(true);
        holder.descriptionView.setText(AppUtils.toDisplayText(epg.getDescription()));
        holder.catchImageView.setVisibility(epg.getHas_archive() == 1 ? View.VISIBLE : View.GONE);
        // The handlers are rebuilt on every bind because holders are recycled; handlers kept from
        // an earlier bind would report a stale position and programme.
        holder.itemView.setOnFocusChangeListener(new FocusChangeListener(position, 3, this, epg));
        holder.itemView.setOnClickListener(new ItemClickHandler(position, 9, this, epg));
    }
}
