/*
 * Caches the title, rating, remote poster and favourite icon of a movie card. RealmMovieAdapter
 * binds them, and FocusChangeHandler kind 7 drives the title's focus styling.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import tv.vivo.player.components.RemoteImageView;

public final class MovieCardHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView ratingText;
    public final RemoteImageView posterImage;
    public final ImageView favIcon;

    public MovieCardHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.movie_name);
        ratingText = itemView.findViewById(R.id.txt_rating);
        posterImage = itemView.findViewById(R.id.movie_image);
        favIcon = itemView.findViewById(R.id.image_fav);
    }
}
