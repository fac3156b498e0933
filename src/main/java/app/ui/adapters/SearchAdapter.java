/*
 * Lists the names of one category's channels, movies or series for a search screen. The type given
 * to the constructor picks which collection ContentRepository loads, once, with that category id
 * and the sort order for that kind: 0 channels, 1 movies, 2 series. getCount, getItem and getView
 * all branch on the same type, so only the loaded collection is ever read.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.smart.plus.R;

import io.realm.OrderedRealmCollectionImpl;
import data.ContentRepository;

import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;
import utils.AppUtils;

public final class SearchAdapter extends BaseAdapter {
    /**
     * A value other than 0, 1 or 2 loads nothing: getCount returns 0 and getItem returns null, so
     * no rows are drawn.
     */
    public final int type;
    public final LayoutInflater inflater;
    public final CategoryModel category;
    public final Context context;
    /**
     * Reassigned on each getView, so it points at the text view of the row bound last.
     */
    public TextView nameView;
    public OrderedRealmCollectionImpl epgList;
    public OrderedRealmCollectionImpl movieList;
    public OrderedRealmCollectionImpl seriesList;

    public SearchAdapter(Context context, CategoryModel category, int type) {
        this.context = context;
        this.category = category;
        this.type = type;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each branch passes its own sort-order getter from AppUtils, so the order for one kind
        // does not affect the others.
        if (type == 0) {
            this.epgList = ContentRepository.getChannels(context, category.getId(), "", AppUtils.getLiveSortOrder(context));
        } else if (type == 1) {
            this.movieList = ContentRepository.getMovies(context, category.getId(), "", AppUtils.getMovieSortOrder(context));
        } else if (type == 2) {
            this.seriesList = ContentRepository.getSeries(context, category.getId(), "", AppUtils.getSeriesSortOrder(context));
        }
    }

    @Override
    public int getCount() {
        switch (type) {
            case 0:
                return epgList.size();
            case 1:
                return movieList.size();
            case 2:
                return seriesList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        switch (type) {
            case 0:
                return epgList.get(position);
            case 1:
                return movieList.get(position);
            case 2:
                return seriesList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.item_search, viewGroup, false);
        }

        nameView = view.findViewById(R.id.txt_name);
        // Selected on every bind, without the isMarqueeEnabled check the RecyclerView adapters
        // make.
        nameView.setSelected(true);
        switch (type) {
            case 0:
                // The casts assume each collection holds its own model type: EPGChannel,
                // MovieModel or SeriesModel.
                EPGChannel epgChannel = (EPGChannel) epgList.get(position);
                nameView.setText(epgChannel.getName());
                break;
            case 1:
                MovieModel movieModel = (MovieModel) movieList.get(position);
                nameView.setText(movieModel.getName());
                break;
            case 2:
                SeriesModel seriesModel = (SeriesModel) seriesList.get(position);
                nameView.setText(seriesModel.getName());
                break;
        }

        return view;
    }
}
