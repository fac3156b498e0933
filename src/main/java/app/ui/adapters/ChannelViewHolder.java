/*
 * Caches the five views of a channel row. ChannelAdapter creates it from
 * item_live_channel_horizontal and casts its holders back to it when binding.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final ImageView catchUpView;
    public final ImageView favView;
    public final ImageView logoView;
    public final TextView nameView;
    public final TextView numView;

    /**
     * The layout must contain all five ids. findViewById returns null for a missing one, and the
     * first bind that touches it throws.
     */
    public ChannelViewHolder(View itemView) {
        super(itemView);
        this.numView = itemView.findViewById(R.id.txt_num);
        this.nameView = itemView.findViewById(R.id.txt_name);
        this.logoView = itemView.findViewById(R.id.image_logo);
        this.favView = itemView.findViewById(R.id.image_fav);
        this.catchUpView = itemView.findViewById(R.id.image_catch_up);
    }
}
