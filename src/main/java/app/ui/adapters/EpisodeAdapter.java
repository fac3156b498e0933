package app.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1;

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

/**
 * Episode list for one series. It shows saved watch progress per episode and marks the episode at
 * selectedIndex.
 */
public final class EpisodeAdapter extends androidx.recyclerview.widget.f0_2 {
    public final List<EpisodeModel> episodes;
    public final TripleArgFunction listener;
    public final AppPreferences positionRepository;
    public final String seriesId;
    public final String seriesName;
    public int selectedIndex = 0;

    public EpisodeAdapter(Context context, List<EpisodeModel> items, String seriesId, String seriesName, EpisodeSelectHandler listener) {
        List<EpisodeModel> list;
        this.seriesName = seriesName;
        this.seriesId = seriesId;
        this.listener = listener;
        this.positionRepository = new AppPreferences(context);
        // With the local cache on, the items passed in are ignored. Episodes are loaded by series
        // id and name instead.
        if (this.positionRepository.isM3u()) {
            list = ContentRepository.getEpisodes(context, seriesId, seriesName);
        } else {
            list = items;
        }
        this.episodes = list;
    }

    @Override
    public d1 g(RecyclerView parent) {
        return new EpisodeViewHolder(StringFormat.inflate(parent, R.layout.item_episode, parent, false));
    }

    @Override
    public void f(d1 holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        EpisodeModel item = this.episodes.get(position);
        String name = item.getTitle();
        viewHolder.titleView.setText(name);
        viewHolder.a.setOnFocusChangeListener(new FocusChangeListener(position, 2, this, item));
        String movie_image = null;
        if (item.getEpisodeInfoModel() != null) {
            movie_image = item.getEpisodeInfoModel().getMovie_image();
        }
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        viewHolder.imageView.remoteImageView.setScaleType(scaleType);
        viewHolder.imageView.setAttributes(movie_image);
        // The saved series position is looked up again on every bind.
        SeriesPositionModel seriesModal = this.positionRepository.getSeriesPosition(this.seriesId);
        // The bar is hidden first because the holder may be reused. It is shown only when a saved
        // progress value is above zero.
        viewHolder.progressBar.setVisibility(8);
        if (seriesModal != null) {
            // Progress is matched by series name and episode title. Episodes with the same title
            // share one entry.
            EpisodePositionModel currentModal = seriesModal.getCurrentPositionModal(this.seriesName, item.getTitle());
            if (currentModal != null) {
                viewHolder.progressBar.setProgress(currentModal.getPro());
                if (currentModal.getPro() > 0) {
                    viewHolder.progressBar.setVisibility(0);
                }
            }
        }
        if (item.getEpisodeInfoModel() != null) {
            String duration = item.getEpisodeInfoModel().getDuration();
            viewHolder.durationView.setText(duration);
            String description = item.getEpisodeInfoModel().getPlot();
            viewHolder.plotView.setText(description);
            float ratingBarValue = item.getEpisodeInfoModel().getRating_5based();
            viewHolder.ratingBar.setRating(ratingBarValue);
        } else {
            // A recycled holder must not keep the previous episode's details.
            viewHolder.durationView.setText("");
            viewHolder.plotView.setText("");
            viewHolder.ratingBar.setRating(0);
        }
        viewHolder.a.setOnClickListener(new ItemClickHandler(this, item, position, 5));
        // Only the row equal to selectedIndex is marked. Changing selectedIndex needs a rebind to
        // show.
        boolean selected = position == this.selectedIndex;
        viewHolder.a.setSelected(selected);
    }

    @Override
    public int a() {
        List<EpisodeModel> list = this.episodes;
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
