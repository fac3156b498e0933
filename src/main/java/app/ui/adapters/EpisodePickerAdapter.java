/*
 * Fills a picker list of episodes, each row showing a title and an image, and marks the row at
 * selectedIndex through its playing icon. Rows are plain views whose parts getView looks up again
 * each time, with no holder.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.smart.plus.R;

import java.util.List;

import tv.vivo.player.components.RemoteImageView;
import tv.vivo.player.models.EpisodeModel;

public final class EpisodePickerAdapter extends BaseAdapter {
    /**
     * Must not be null, since getCount reads its size directly.
     */
    public final List<EpisodeModel> episodes;
    public RemoteImageView imageView;
    public final LayoutInflater inflater;
    /**
     * With imageView, holds only the views of the row bound last.
     */
    public TextView nameView;
    public int selectedIndex = 0;

    public EpisodePickerAdapter(Context context, List<EpisodeModel> episodes, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        return this.episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return this.episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_picker_episode, parent, false);
        }
        EpisodeModel item = this.episodes.get(position);
        this.nameView = view.findViewById(R.id.movie_name);
        // Selected so the title can scroll if its layout uses marquee ellipsizing.
        this.nameView.setSelected(true);
        this.imageView = view.findViewById(R.id.movie_image);
        this.nameView.setText(item.getTitle());
        String movieImage = null;
        if (item.getEpisodeInfoModel() != null) {
            movieImage = item.getEpisodeInfoModel().getMovie_image();
        }
        this.imageView.remoteImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageView.setAttributes(movieImage);
        ImageView iconView = view.findViewById(R.id.playing_icon);
        // Every row sets the icon's selected state, so a recycled row drops a mark left from an
        // earlier position.
        iconView.setSelected(position == this.selectedIndex);
        return view;
    }
}
