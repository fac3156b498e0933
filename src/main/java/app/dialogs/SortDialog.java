/*
 * Single-choice dialog for picking a sort order for live channels (mode 0), movies (mode 1) or
 * series (any other mode). initViews loads the option list and the stored position for that mode,
 * then shows that option checked and scrolled into view. onConfirm hands sortIndex to the
 * OnSortSelectedListener and closes.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.ui.adapters.CheckableListAdapter;
import base.BaseListDialog;
import utils.AppUtils;

public final class SortDialog extends BaseListDialog {

    public ArrayList sortOptions;
    public CheckableListAdapter adapter;
    public int sortIndex;
    public OnSortSelectedListener listener;
    public final int mode;

    public SortDialog(Context activity, int mode) {
        super(activity);
        sortOptions = new ArrayList();
        sortIndex = 0;
        this.mode = mode;
        initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        int index = 0;
        // Movies and series share the VOD option list but keep separate keys, movie_sort and
        // series_sort.
        if (mode == 0) {
            sortOptions = AppUtils.getLiveSortOptions(getContext());
            try {
                index = prefs.prefs.getInt("live_channel_sort", 0);
            } catch (Exception ignored) { }
        }
        else {
            sortOptions = AppUtils.getVodSortOptions(getContext());
            if (mode == 1) {
                try {
                    index = prefs.prefs.getInt("movie_sort", 0);
                } catch (Exception ignored) { }
            }
            else {
                try {
                    index = prefs.prefs.getInt("series_sort", 0);
                } catch (Exception ignored) { }
            }
        }
        sortIndex = index;
        prepareLayout();
        titleText.setText("Order By");
        adapter = new CheckableListAdapter(getContext(), sortOptions, sortIndex);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(this,4));
        // Both calls bring the stored option into view, so the list opens on it.
        listView.smoothScrollToPosition(sortIndex);
        listView.setSelection(sortIndex);
        // The first button is always hidden, and the second is hidden too on TV devices.
        selectAllButton.setVisibility(View.GONE);
        if (AppUtils.isTvDevice(getContext())) {
            okButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onConfirm() {
        // Without a listener, the dialog stays open and nothing is reported.
        if (this.listener != null) {
            this.listener.onSortSelected(this.sortIndex);
            dismiss();
        }
    }
}
