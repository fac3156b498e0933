/*
 * Handles clicks on category and channel rows, choosing the behaviour by kind: 0 for
 * CategoryAdapter, 1 for ChannelAdapter, anything else for ChannelListAdapter. Each case marks the
 * clicked row selected at once, tells the adapter's listener with TRUE as the click flag, then
 * moves the adapter's selection without requesting focus, so the old and new rows are rebound.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ChannelClickHandler;

import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Its meaning depends on the constructor: the holder for categories but the channel for
     * channel kinds, with data holding the other one.
     */
    public final Object item;
    public final Object data;
    public final int position;

    /**
     * Always kind 0.
     */
    public ItemClickListener(CategoryAdapter adapter, CategoryViewHolder holder, CategoryModel data, int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.item = holder;
        this.data = data;
        this.position = position;
    }

    /**
     * The kind argument must be 1 with a ChannelAdapter and ChannelViewHolder, and otherwise go
     * with a ChannelListAdapter and ChannelLogoViewHolder, because onClick casts without checks.
     */
    public ItemClickListener(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, EPGChannel item, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.data = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.item;
                CategoryModel categoryModel = (CategoryModel) this.data;
                // Setting the state directly gives immediate feedback; selectPosition then rebinds
                // this row and the one previously at selectedPosition.
                categoryViewHolder.itemView.setSelected(true);
                categoryViewHolder.nameView.setActivated(true);
                categoryAdapter.listener.invoke(categoryModel, position, Boolean.TRUE);
                categoryAdapter.selectPosition(this.position, false);
                return;
            case 1:
                ChannelAdapter channelAdapter = (ChannelAdapter) this.adapter;
                EPGChannel epgChannel = (EPGChannel) this.item;
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) this.data;
                ((ChannelClickHandler) channelAdapter.listener).onChannelAction(epgChannel, this.position, Boolean.TRUE, Boolean.FALSE);
                channelViewHolder.itemView.setSelected(true);
                // Mirrors CategoryAdapter.selectPosition inline: clicking row 5 after row 2 stores
                // 5, clears focusPending and rebinds rows 2 and 5.
                int lastSelected = channelAdapter.selectedIndex;
                channelAdapter.selectedIndex = position;
                channelAdapter.focusPending = Boolean.FALSE;
                // A previous index of -1 means nothing was selected, so only the new index is
                // passed to notifyItemChanged.
                if (lastSelected != -1) {
                    channelAdapter.notifyItemChanged(lastSelected);
                }
                channelAdapter.notifyItemChanged(channelAdapter.selectedIndex);
                return;
            default:
                ChannelListAdapter channelListAdapter = (ChannelListAdapter) this.adapter;
                EPGChannel channel = (EPGChannel) this.item;
                ChannelLogoViewHolder channelLogoViewHolder = (ChannelLogoViewHolder) this.data;
                ((ChannelClickHandler) channelListAdapter.listener).onChannelAction(channel, this.position, Boolean.TRUE, Boolean.FALSE);
                channelLogoViewHolder.itemView.setSelected(true);
                channelLogoViewHolder.nameView.setActivated(true);
                channelListAdapter.selectPosition(this.position, Boolean.FALSE);
        }
    }
}
