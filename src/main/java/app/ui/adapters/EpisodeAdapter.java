/*
 * Lists the episodes of one series as cards with image, title, duration, plot, rating and a
 * watched-progress bar. The episode list is fixed in the constructor, taken from the caller or,
 * for M3U playlists, from ContentRepository. On each bind the saved position for the series is
 * read from AppPreferences and matched by series name and episode title to fill the progress bar.
 * selectedIndex marks one card as selected, and focus and click events go to helper objects built
 * on each bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import listeners.TripleArgFunction;
import helpers.StringFormat;
import app.player.EpisodeSelectHandler;
import prefs.AppPreferences;
import data.ContentRepository;

import java.util.List;

import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.EpisodePositionModel;
import tv.vivo.player.models.SeriesPositionModel;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<EpisodeModel> episodes;
    public final TripleArgFunction listener;
    /**
     * Read on every bind for saved positions, so a card shows the progress stored at the time it
     * is bound.
     */
    public final AppPreferences prefs;
    public final String seriesId;
    public final String seriesName;
    /**
     * Only marks a card selected; it never requests focus here.
     */
    public int selectedIndex = 0;

    public EpisodeAdapter(Context context, List<EpisodeModel> items, String seriesId, String seriesName, EpisodeSelectHandler listener) {
        this.seriesName = seriesName;
        this.seriesId = seriesId;
        this.listener = listener;
        this.prefs = new AppPreferences(context);
        // For an M3U playlist the items passed in are ignored. Episodes are loaded by series id and
        // name instead.
        if (this.prefs.isM3u()) {
            this.episodes = ContentRepository.getEpisodes(context, seriesId, seriesName);
        } else {
            this.episodes = items;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(StringFormat.inflate(parent, R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        EpisodeModel item = this.episodes.get(position);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.itemView.setOnFocusChangeListener(new FocusChangeListener(position, 2, this, item));
        // Stays null when the episode has no info model.
        String movieImage = null;
        if (item.getEpisodeInfoModel() != null) {
            movieImage = item.getEpisodeInfoModel().getMovie_image();
        }
        viewHolder.imageView.remoteImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.imageView.setAttributes(movieImage);
        SeriesPositionModel seriesPosition = this.prefs.getSeriesPosition(this.seriesId);
        // Hidden first so a recycled card does not keep the previous episode's bar.
        viewHolder.progressBar.setVisibility(View.GONE);
        if (seriesPosition != null) {
            // Saved positions are keyed by series name and episode title, so two episodes with the
            // same title share one progress value.
            EpisodePositionModel episodePosition = seriesPosition.getCurrentPositionModal(this.seriesName, item.getTitle());
            if (episodePosition != null) {
                viewHolder.progressBar.setProgress(episodePosition.getPro());
                // A progress of 0 keeps the bar hidden. A saved value of 35 is set and shown.
                if (episodePosition.getPro() > 0) {
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
        if (item.getEpisodeInfoModel() != null) {
            viewHolder.durationView.setText(item.getEpisodeInfoModel().getDuration());
            viewHolder.plotView.setText(item.getEpisodeInfoModel().getPlot());
            viewHolder.ratingBar.setRating(item.getEpisodeInfoModel().getRating_5based());
        } else {
            // A recycled holder must not keep the previous episode's details.
            viewHolder.durationView.setText("");
            viewHolder.plotView.setText("");
            viewHolder.ratingBar.setRating(0);
        }
        viewHolder.itemView.setOnClickListener(new ItemClickHandler(this, item, position, 5));
        boolean selected = position == this.selectedIndex;
        viewHolder.itemView.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        return this.episodes == null ? 0 : this.episodes.size();
    }
}
