/*
 * Looks up the row's title and image views once, when the holder is made, so a bind can set them
 * without searching the view tree again.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import tv.vivo.player.components.RemoteImageView;

/**
 * Title and RemoteImageView thumbnail of an item_picker_episode row, used by CastEpisodeAdapter
 * mode 1. No listeners are set here.
 */
public final class EpisodePickerViewHolder extends RecyclerView.ViewHolder {
    public final RemoteImageView imageView;
    public final TextView titleView;

    public EpisodePickerViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.movie_name);
        this.imageView = itemView.findViewById(R.id.movie_image);
    }
}
