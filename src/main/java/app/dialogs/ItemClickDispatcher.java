package app.dialogs;

import android.view.View;

import data.ContentRepository;
import app.fragments.EpisodeListFragment;
import app.fragments.SearchFragment;
import app.requests.UpdateRequest;
import app.tasks.MultiTask;
import utils.AppUtils;

import tv.vivo.player.activities.SeriesPlayActivity;
import tv.vivo.player.models.CategoryModel;

/**
 * Handles list item clicks for several dialogs and fragments; the kind
 * selects which owner the click is passed to.
 */
public final class ItemClickDispatcher
        implements android.widget.AdapterView.OnItemClickListener {

    public final int kind;
    public final View.OnCreateContextMenuListener target;

    /**
     * kind must match the owner's class, because each case casts target without checking. A
     * mismatch throws ClassCastException.
     */
    public ItemClickDispatcher(View.OnCreateContextMenuListener owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
        // Kinds 0, 1 and 5 behave alike. On TV devices a click applies the choice at once;
        // elsewhere it only moves the checked row.
        case 0: {
            OptionsDialog o = (OptionsDialog) target;
            o.selectedIndex = position;
            if (AppUtils.isTvDevice(o.getContext())) {
                o.onConfirm();
            } else {
                o.adapter.selectSingle(position);
            }
            return;
        }
        case 1: {
            OptionsDialog x = (OptionsDialog) target;
            x.selectedIndex = position;
            if (AppUtils.isTvDevice(x.getContext())) {
                x.onConfirm();
            } else {
                x.adapter.selectSingle(position);
            }
            return;
        }
        case 2: {
            SelectionDialogBase d = (SelectionDialogBase) target;
            if (d.selectedPositions.indexOf(position) > -1) {
                // Removes by the found index. remove(position) would pick the int overload and
                // drop whichever entry sits at that index.
                d.selectedPositions.remove(d.selectedPositions.indexOf(position));
            } else {
                d.selectedPositions.add(position);
            }
            // The adapter is given the same list object, so the two stay in step.
            d.adapter.selectionData = d.selectedPositions;
            d.adapter.notifyDataSetChanged();
            return;
        }
        case 3: {
            HiddenCategoriesDialog dlg = (HiddenCategoriesDialog) target;
            CategoryModel cat = (CategoryModel) dlg.visibleCategories.q(position);
            (ContentRepository.realm = ContentRepository.getRealm(dlg.getContext()))
                    .I(new UpdateRequest(cat.getId(), dlg.categoryType, !cat.isHidden()));
            dlg.visibleCategories = ContentRepository.getCategories(dlg.context, dlg.categoryType);
            dlg.adapter.updateItems(dlg.visibleCategories);
            return;
        }
        case 4: {
            SortDialog y = (SortDialog) target;
            y.sortIndex = position;
            if (AppUtils.isTvDevice(y.getContext())) {
                y.onConfirm();
            } else {
                y.adapter.selectSingle(position);
            }
            return;
        }
        case 5: {
            OptionsDialog q = (OptionsDialog) target;
            q.selectedIndex = position;
            if (AppUtils.isTvDevice(q.getContext())) {
                q.onConfirm();
            } else {
                q.adapter.selectSingle(position);
            }
            return;
        }
        case 6: {
            ThemeListDialog dialog = (ThemeListDialog) target;
            dialog.selectedIndex = position;
            if (AppUtils.isTvDevice(dialog.getContext())) {
                dialog.onConfirm();
            } else {
                dialog.adapter.selectSingle(position);
            }
            return;
        }
        case 7: {
            MultiTask t = ((EpisodeListFragment) target).seriesDetails;
            SeriesPlayActivity activity = (SeriesPlayActivity) t.target;
            EpisodeListFragment frag = (EpisodeListFragment) t.arg;
            frag.Q(false, false);
            // The episode index is stored before playback of that position starts.
            activity.episodeIndex = position;
            activity.playEpisode(position);
            return;
        }
        // Every kind above 7 is treated as a SearchFragment. The clicked position is passed on
        // together with the fragment's query.
        default: {
            SearchFragment f = (SearchFragment) target;
            f.Q(false, false);
            f.itemSelectListener.onItemSelected(position, f.query);
        }
        }
    }
}
