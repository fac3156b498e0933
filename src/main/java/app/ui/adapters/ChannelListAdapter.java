package app.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1;
import androidx.recyclerview.widget.f0_2;

import app.smart.plus.R;

import helpers.StringFormat;

import java.util.List;

import listeners.ChannelSelectListener;

import tv.vivo.player.models.EPGChannel;

import utils.AppUtils;

/**
 * Channel rows with number, logo, name, favourite and archive marks; one row is selected and can
 * take focus once. Focus, clicks (play) and long clicks (favourite) go to listener.
 */
public class ChannelListAdapter extends f0_2 {
    public final Context context;
    public final ChannelSelectListener listener;
    public List channels;
    public int selectedPosition = 0;
    public boolean focusPending = false;

    public ChannelListAdapter(Context context, List channels, ChannelSelectListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }

    @Override
    public int a() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public d1 g(RecyclerView parent) {
        return new ChannelLogoViewHolder(StringFormat.inflate(parent, R.layout.item_catch_up_channel, parent, false));
    }

    @Override
    public void f(d1 viewHolder, int position) {
        ChannelLogoViewHolder holder = (ChannelLogoViewHolder) viewHolder;
        EPGChannel channel = (EPGChannel) channels.get(position);
        holder.numView.setText(String.valueOf(channel.getNum()));
        holder.nameView.setText(channel.getName());
        if (AppUtils.isMarqueeEnabled(context)) holder.nameView.setSelected(true);
        holder.logoView.setAttributes(channel.getStream_icon());
        holder.favView.setVisibility(channel.is_favorite() ? View.VISIBLE : View.GONE);
        boolean archive = context.getSharedPreferences("PREF", 0).getBoolean("visible_archive_icon", false);
        holder.catchUpView.setVisibility(archive && "1".equals(channel.getTv_archive()) ? View.VISIBLE : View.GONE);
        holder.a.setOnFocusChangeListener(new FocusChangeHandler(this, holder, channel, position, 5));
        holder.a.setOnClickListener(new ItemClickListener(this, channel, position, holder, 2));
        holder.a.setOnLongClickListener(view -> {
            listener.onChannelAction(channel, position, false, true);
            return true;
        });
        holder.a.setSelected(selectedPosition == position);
        holder.nameView.setActivated(selectedPosition == position);
        if (selectedPosition == position && focusPending) {
            focusPending = false;
            holder.a.requestFocus();
        }
    }

    /** Moves the selection; with focus the row takes focus on its next bind. */
    public final void selectPosition(int position, boolean focus) {
        focusPending = focus;
        int last = selectedPosition;
        selectedPosition = position;
        if (last != -1) d(last);
        d(position);
    }
}
