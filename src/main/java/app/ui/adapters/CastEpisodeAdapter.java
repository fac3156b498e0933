/*
 * Fills a RecyclerView with one of two row kinds, fixed for the adapter's life: a cast member's
 * movies (mode 0, from the three-argument constructor) or an episode picker (mode 1, from the
 * five-argument one). Binding fills each row and attaches a FocusChangeHandler and an
 * ItemClickHandler. Their kind numbers pick the matching branch in those classes, and both report
 * back through listener, passing false on focus and true on click.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ScreenResultHandler;
import app.smart.plus.R;

import java.util.ArrayList;
import java.util.List;

import listeners.TripleArgFunction;
import tv.vivo.player.models.CastMovieModel;
import tv.vivo.player.models.EpisodeModel;
import utils.AppUtils;
import helpers.StringFormat;

public final class CastEpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 means cast movies and 1 means episodes. Every switch below treats any value other than 0
     * like 1, and only the constructors set it.
     */
    public final int mode;
    public final Context context;
    public final TripleArgFunction listener;
    /**
     * Row index shared by binding and the handlers. In mode 0 it names the row that takes focus
     * once while pendingFocus is TRUE, and ItemClickHandler kind 0 sets it to the clicked row. In
     * mode 1 it marks the row drawn as selected.
     */
    public int selectedPosition;
    /**
     * Mode 0 starts it at Boolean.FALSE, and only the mode 0 branch of onBindViewHolder reads it,
     * as a Boolean. Mode 1 keeps the String it was given.
     */
    public Object pendingFocus;
    public List items;

    public CastEpisodeAdapter(FragmentActivity context, String pendingFocus, int selectedPosition, List items, ScreenResultHandler listener) {
        this.mode = 1;
        this.context = context;
        this.pendingFocus = pendingFocus;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
        this.items = items;
    }

    public CastEpisodeAdapter(Context context, ArrayList items, ScreenResultHandler listener) {
        this.mode = 0;
        this.selectedPosition = 0;
        this.pendingFocus = Boolean.FALSE;
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default: {
                return this.items != null ? this.items.size() : 0;
            }
            case 0: {
                return this.items != null ? this.items.size() : 0;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row of one adapter uses the same holder and layout.
        switch (this.mode) {
            case 0:
                return new CastMovieHolder(StringFormat.inflate(parent, R.layout.item_cast_movie_horizontal_child, parent, false));
            default:
                return new EpisodePickerViewHolder(StringFormat.inflate(parent, R.layout.item_picker_episode, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                CastMovieHolder movieHolder = (CastMovieHolder) holder;
                CastMovieModel model = (CastMovieModel) this.items.get(position);
                movieHolder.nameText.setText(model.get_Title());
                if (AppUtils.isMarqueeEnabled(this.context)) {
                    movieHolder.nameText.setSelected(true);
                }
                movieHolder.ratingText.setText(AppUtils.formatRating(String.valueOf(model.getRating_5based())));
                String posterUrl = model.getPoster_path();
                movieHolder.posterImage.remoteImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                movieHolder.posterImage.setAttributes(posterUrl);
                // Kind 0 in FocusChangeHandler scales this row and reports the movie to listener
                // only when the row gains focus.
                movieHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, movieHolder, model, position, 0));
                // One-shot focus: the flag is cleared before requestFocus, so later rebinds of the
                // same row don't pull focus back. Example: with pendingFocus TRUE and
                // selectedPosition 3, binding row 3 focuses it, and every later bind skips this
                // step.
                if ((Boolean) this.pendingFocus && position == this.selectedPosition) {
                    this.pendingFocus = Boolean.FALSE;
                    movieHolder.itemView.requestFocus();
                }
                movieHolder.itemView.setOnClickListener(new ItemClickHandler(position, 0, this, model));
                break;
            }
            default: {
                EpisodePickerViewHolder episodeHolder = (EpisodePickerViewHolder) holder;
                EpisodeModel episodeModel = (EpisodeModel) this.items.get(position);
                episodeHolder.titleView.setText(episodeModel.getShortTitle());
                if (AppUtils.isMarqueeEnabled(this.context)) {
                    episodeHolder.titleView.setSelected(true);
                }
                // An episode with no info model passes null as the thumbnail URL.
                String thumb = episodeModel.getEpisodeInfoModel() != null ? episodeModel.getEpisodeInfoModel().getMovie_image() : null;
                episodeHolder.imageView.remoteImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                episodeHolder.imageView.setAttributes(thumb);
                episodeHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, episodeHolder, episodeModel, position, 3));
                // This is set on every bind, so a recycled holder drops the highlight left from
                // its earlier row. Clicks (ItemClickHandler kind 4) leave selectedPosition
                // unchanged.
                episodeHolder.itemView.setSelected(this.selectedPosition == position);
                episodeHolder.itemView.setOnClickListener(new ItemClickHandler(this, episodeModel, position, 4));
                break;
            }
        }
    }
}
