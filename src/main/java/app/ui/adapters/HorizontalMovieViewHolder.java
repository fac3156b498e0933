/*
 * Holds a movie row's name, rating, remote poster image and favourite icon, found once by id.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import tv.vivo.player.components.RemoteImageView;

public final class HorizontalMovieViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView ratingView;
    public final RemoteImageView imageView;
    public final ImageView favView;

    /**
     * MovieViewHolder looks up the same four ids, so either holder fits a layout defining
     * movie_name, txt_rating, movie_image and image_fav.
     */
    public HorizontalMovieViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.movie_name);
        ratingView = view.findViewById(R.id.txt_rating);
        imageView = view.findViewById(R.id.movie_image);
        favView = view.findViewById(R.id.image_fav);
    }
}
