/*
 * Binds EPGChannel rows from a plain list and keeps one row drawn as both selected and activated.
 * selectPosition moves that row and redraws the old and new positions. When focus is asked for,
 * the next bind of the new row requests focus and clears the flag. Row listeners are rebuilt on
 * every bind with the current channel and position.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ChannelSelectListener listener;
    /**
     * Items must be EPGChannel; a null list counts as empty.
     */
    public List channels;
    /**
     * The position drawn as selected; selectPosition treats -1 as having no previous row to
     * redraw.
     */
    public int selectedPosition = 0;
    /**
     * Set by selectPosition and used up by the first bind of the selected row.
     */
    public boolean focusPending = false;

    public ChannelListAdapter(Context context, List channels, ChannelSelectListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelLogoViewHolder(StringFormat.inflate(parent, R.layout.item_catch_up_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelLogoViewHolder holder = (ChannelLogoViewHolder) viewHolder;
        EPGChannel channel = (EPGChannel) channels.get(position);
        holder.numView.setText(String.valueOf(channel.getNum()));
        holder.nameView.setText(channel.getName());
        if (AppUtils.isMarqueeEnabled(context)) holder.nameView.setSelected(true);
        holder.logoView.setAttributes(channel.getStream_icon());
        holder.favView.setVisibility(channel.is_favorite() ? View.VISIBLE : View.GONE);
        // The archive setting is read on every bind, so a change shows on the next redraw. The
        // mark also needs a tv_archive of exactly "1".
        boolean archive = context.getSharedPreferences("PREF", 0).getBoolean("visible_archive_icon", false);
        holder.catchUpView.setVisibility(archive && "1".equals(channel.getTv_archive()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, holder, channel, position, 5));
        holder.itemView.setOnClickListener(new ItemClickListener(this, channel, position, holder, 2));
        // Returning true consumes the long press, so the click listener does not also fire and
        // play the channel.
        holder.itemView.setOnLongClickListener(view -> {
            listener.onChannelAction(channel, position, false, true);
            return true;
        });
        holder.itemView.setSelected(selectedPosition == position);
        holder.nameView.setActivated(selectedPosition == position);
        if (selectedPosition == position && focusPending) {
            focusPending = false;
            holder.itemView.requestFocus();
        }
    }

    /** Moves the selection; with focus the row takes focus on its next bind. */
    public final void selectPosition(int position, boolean focus) {
        focusPending = focus;
        int last = selectedPosition;
        selectedPosition = position;
        // Example: moving from 3 to 7 redraws rows 3 and 7. focusPending is set first, so the
        // rebind of row 7 sees it.
        if (last != -1) notifyItemChanged(last);
        notifyItemChanged(position);
    }
}
