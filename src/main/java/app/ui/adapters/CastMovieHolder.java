/*
 * Caches the title, rating and remote poster views of a movie row. CastEpisodeAdapter mode 0 fills
 * them, and FocusChangeHandler kind 0 reads nameText.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import tv.vivo.player.components.RemoteImageView;

public final class CastMovieHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView ratingText;
    public final RemoteImageView posterImage;

    public CastMovieHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.movie_name);
        ratingText = itemView.findViewById(R.id.txt_rating);
        posterImage = itemView.findViewById(R.id.movie_image);
    }
}
