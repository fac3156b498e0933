/*
 * Caches the title, duration, plot, image, rating bar and progress bar views of an item_episode
 * card, so EpisodeAdapter can fill them on each bind. The image view is a RemoteImageView, and the
 * adapter sets its inner remoteImageView to centre crop.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import tv.vivo.player.components.RemoteImageView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView durationView;
    public final RemoteImageView imageView;
    public final ProgressBar progressBar;
    public TextView titleView;
    public final TextView plotView;
    public final RatingBar ratingBar;

    public EpisodeViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.movie_name);
        this.durationView = itemView.findViewById(R.id.movie_duration);
        this.plotView = itemView.findViewById(R.id.movie_description);
        this.imageView = itemView.findViewById(R.id.movie_image);
        this.ratingBar = itemView.findViewById(R.id.rating_bar);
        this.progressBar = itemView.findViewById(R.id.progress_bar);
    }
}
