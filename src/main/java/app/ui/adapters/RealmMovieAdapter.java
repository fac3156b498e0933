/*
 * Shows movies from a Realm result collection as cards. Each row shows title, rating, poster and a
 * favourite icon, and gets a FocusChangeHandler and an ItemClickHandler of kind 7. Through those
 * handlers, focus reaches listener with false and clicks with true. Counts and binding read the
 * movies field, not the collection held by the superclass.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollectionImpl;

import listeners.TripleArgFunction;
import tv.vivo.player.models.MovieModel;
import utils.AppUtils;
import helpers.StringFormat;

public final class RealmMovieAdapter extends RealmRecyclerViewAdapter {
    public final Context context;
    public final TripleArgFunction listener;
    /**
     * Assigning a new collection here does not update the superclass copy, which was fixed at
     * construction.
     */
    public OrderedRealmCollectionImpl movies;

    public RealmMovieAdapter(Context context, OrderedRealmCollectionImpl results, TripleArgFunction listener) {
        super(results);
        this.context = context;
        this.listener = listener;
        // The results go to the superclass and are also kept in movies, which getItemCount() and onBindViewHolder() read.
        this.movies = results;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieCardHolder(StringFormat.inflate(parent, R.layout.item_movie_horizontal_child, parent, false));
    }

    @Override
    public final int getItemCount() {
        // A null collection shows an empty list rather than throwing.
        return this.movies == null ? 0 : this.movies.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieCardHolder cardHolder = (MovieCardHolder) holder;
        MovieModel movie = (MovieModel) this.movies.get(position);
        cardHolder.nameText.setText(movie.getName());
        if (AppUtils.isMarqueeEnabled(this.context)) {
            cardHolder.nameText.setSelected(true);
        }
        cardHolder.ratingText.setText(AppUtils.formatRating(String.valueOf(movie.getRating_5based())));
        cardHolder.posterImage.setAttributes(movie.getStream_icon());
        // GONE, rather than INVISIBLE, frees the icon's space on non-favourites. The value is
        // reset on every bind, so recycled cards never keep a stale icon.
        cardHolder.favIcon.setVisibility(movie.isIs_favorite() ? View.VISIBLE : View.GONE);
        // Handlers are rebuilt on each bind so that they capture the current position and movie.
        cardHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, cardHolder, movie, position, 7));
        cardHolder.itemView.setOnClickListener(new ItemClickHandler(this, movie, position, 7));
    }
}
