/*
 * Base of the list dialog that clears recent channels, movies or series. initViews casts the
 * dialog to StreamSelectDialog, reads its mode, loads the matching recent items into its items
 * list, and builds a parallel list of names for a checkable list. onSelectAll fills
 * selectedPositions with every index, which StreamSelectDialog turns into ids on confirm.
 */
package app.dialogs;

import java.util.ArrayList;
import java.util.stream.Collectors;

import app.ui.adapters.CheckableListAdapter;
import base.BaseListDialog;
import data.ContentRepository;
import java.util.stream.IntStream;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;
import utils.AppUtils;

public abstract class SelectionDialogBase extends BaseListDialog {

    /**
     * Positions into items, in the order they were chosen; after onSelectAll this list is shared
     * with the adapter.
     */
    public ArrayList selectedPositions;
    public CheckableListAdapter adapter;
    public ArrayList names;
    public int itemCount;

    public SelectionDialogBase(SettingsSecondaryActivity activity) {
        super(activity);
        selectedPositions = new ArrayList();
        itemCount = 0;
        initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        names = new ArrayList();
        ArrayList dataList = null;
        // Every subclass must be a StreamSelectDialog, or this cast fails.
        switch (((StreamSelectDialog) this).mode) {
            case 0:
                titleText.setText(words.getClear_channel_header());
                // Mode 0 loads channels, 1 loads movies and any other value loads series; each
                // result is copied into a new ArrayList and its size is kept in itemCount.
                dataList  = ((StreamSelectDialog) this).items = new ArrayList(ContentRepository.getRecentChannels(hostContext, "", AppUtils.getLiveSortOrder(hostContext)));
                itemCount = ((StreamSelectDialog) this).items.size();
                // names is filled in the same order as items, so list position n names
                // items.get(n).
                for (EPGChannel item : ((ArrayList<EPGChannel>) dataList)) {
                    names.add(item.getName());
                }
                break;
            case 1:
                titleText.setText(words.getClear_movie_header());
                dataList = ((StreamSelectDialog) this).items = new ArrayList(ContentRepository.getRecentMovies(hostContext, "", AppUtils.getMovieSortOrder(hostContext)));
                itemCount = ((StreamSelectDialog) this).items.size();
                for (MovieModel item : ((ArrayList<MovieModel>) dataList)) {
                    names.add(item.getName());
                }
                break;
            default:
                titleText.setText(words.getClear_series_header());
                dataList = ((StreamSelectDialog) this).items = new ArrayList(ContentRepository.getRecentSeries(hostContext, AppUtils.getSeriesSortOrder(hostContext)));
                itemCount = ((StreamSelectDialog) this).items.size();
                for (SeriesModel item : ((ArrayList<SeriesModel>) dataList)) {
                    names.add(item.getName());
                }
                break;
        }
        // -1 is passed as the starting position instead of any list index.
        adapter = new CheckableListAdapter(getContext(), names, -1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 2));
    }

    @Override
    public final void onSelectAll() {
        // With itemCount 3 this builds [0, 1, 2]; the same list object is handed to the adapter,
        // so the checks and the saved selection agree.
        selectedPositions = new ArrayList(IntStream.range(0, itemCount).boxed().collect(Collectors.toList()));
        adapter.selectionData = selectedPositions;
        adapter.notifyDataSetChanged();
    }
}
