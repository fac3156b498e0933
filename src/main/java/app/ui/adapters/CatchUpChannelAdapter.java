/*
 * Shows catch-up channels with ChannelListAdapter's behaviour, overriding only the row layout,
 * which ChannelLogoViewHolder then reads its views from.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import helpers.StringFormat;

public final class CatchUpChannelAdapter extends ChannelListAdapter {

    @Override
    public ChannelLogoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringFormat.inflate(parent, R.layout.item_catch_up_channel, parent, false);
        return new ChannelLogoViewHolder(view);
    }

    /**
     * All arguments are forwarded unchanged to ChannelListAdapter.
     */
    public CatchUpChannelAdapter(android.content.Context context, java.util.List channels, listeners.ChannelSelectListener listener) {
        super(context, channels, listener);
    }
}
