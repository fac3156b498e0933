/*
 * Looks up the five views of a channel row once, using the same ids as ChannelViewHolder, so
 * binding code can reach them without searching again. The one difference is that the logo is a
 * RemoteImageView rather than a plain ImageView.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import tv.vivo.player.components.RemoteImageView;

public final class ChannelLogoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView catchUpView;
    public final ImageView favView;
    public final RemoteImageView logoView;
    public final TextView nameView;
    public final TextView numView;

    public ChannelLogoViewHolder(View itemView) {
        super(itemView);
        this.numView = itemView.findViewById(R.id.txt_num);
        this.nameView = itemView.findViewById(R.id.txt_name);
        this.logoView = itemView.findViewById(R.id.image_logo);
        this.favView = itemView.findViewById(R.id.image_fav);
        this.catchUpView = itemView.findViewById(R.id.image_catch_up);
    }
}
