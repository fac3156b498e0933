/*
 * Caches a movie row's title, rating, poster, favourite icon and progress bar. FocusChangeHandler
 * kind 8 casts catchup rows to this type, marks the title selected and activated, and passes the
 * holder on to CatchupAdapter.applyFocusScale.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import tv.vivo.player.components.RemoteImageView;

public final class MovieProgressHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView ratingText;
    public final RemoteImageView posterImage;
    public final ImageView favIcon;
    public final ProgressBar progressBar;

    public MovieProgressHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.movie_name);
        ratingText = itemView.findViewById(R.id.txt_rating);
        posterImage = itemView.findViewById(R.id.movie_image);
        favIcon = itemView.findViewById(R.id.image_fav);
        progressBar = itemView.findViewById(R.id.progress_bar);
    }
}
