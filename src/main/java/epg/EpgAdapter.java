package epg;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1;
import androidx.recyclerview.widget.f0_2;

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
public final class EpgAdapter extends f0_2 {
    public final Context context;
    public final TripleArgFunction listener;
    public List items;

    public EpgAdapter(Context context, List items, TripleArgFunction listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final d1 g(RecyclerView parent) {
        return new EpgViewHolder(StringFormat.inflate(parent, R.layout.item_epg, parent, false));
    }

    @Override
    public final void f(d1 viewHolder, int position) {
        EpgViewHolder holder = (EpgViewHolder) viewHolder;
        CatchUpEpg epg = (CatchUpEpg) items.get(position);
        holder.timeView.setText(epg.getProgramPeriod());
        holder.programView.setText(epg.getProgramTitle());
        if (AppUtils.isMarqueeEnabled(context)) holder.programView.setSelected(true);
        holder.descriptionView.setText(AppUtils.toDisplayText(epg.getDescription()));
        holder.catchImageView.setVisibility(epg.getHas_archive() == 1 ? View.VISIBLE : View.GONE);
        holder.a.setOnFocusChangeListener(new FocusChangeListener(position, 3, this, epg));
        holder.a.setOnClickListener(new ItemClickHandler(position, 9, this, epg));
    }
}
