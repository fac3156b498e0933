/*
 * Routes a list item click to one of several dialogs or fragments, chosen by the kind given when
 * the listener is created. The stored target is cast to the class that kind expects, so pairing a
 * kind with another owner type throws ClassCastException. Single-choice dialogs store the clicked
 * position and then either confirm at once on TV devices or only move the check mark. Other kinds
 * toggle a multi-selection, flip a category's hidden flag in Realm, start an episode or hand a
 * search result to a callback.
 */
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
    /**
     * Typed as View.OnCreateContextMenuListener, which Android's Dialog and Fragment both
     * implement, so either kind of owner fits here.
     */
    public final View.OnCreateContextMenuListener target;

    public ItemClickDispatcher(View.OnCreateContextMenuListener owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
        // Kinds 0, 1 and 5 behave the same; OptionsDialog registers them for its automatic-update,
        // language and time-format modes.
        case 0: {
            OptionsDialog dialog = (OptionsDialog) target;
            dialog.selectedIndex = position;
            if (AppUtils.isTvDevice(dialog.getContext())) {
                dialog.onConfirm();
            } else {
                dialog.adapter.selectSingle(position);
            }
            return;
        }
        case 1: {
            OptionsDialog dialog = (OptionsDialog) target;
            dialog.selectedIndex = position;
            if (AppUtils.isTvDevice(dialog.getContext())) {
                dialog.onConfirm();
            } else {
                dialog.adapter.selectSingle(position);
            }
            return;
        }
        case 2: {
            SelectionDialogBase dialog = (SelectionDialogBase) target;
            // Toggles membership: a position already present is removed through its index in the
            // list, otherwise it is appended. Example: with [2, 5], clicking 5 gives [2], and
            // clicking 7 gives [2, 7].
            if (dialog.selectedPositions.indexOf(position) > -1) {
                dialog.selectedPositions.remove(dialog.selectedPositions.indexOf(position));
            } else {
                dialog.selectedPositions.add(position);
            }
            dialog.adapter.selectionData = dialog.selectedPositions;
            dialog.adapter.notifyDataSetChanged();
            return;
        }
        case 3: {
            HiddenCategoriesDialog dialog = (HiddenCategoriesDialog) target;
            CategoryModel category = (CategoryModel) dialog.visibleCategories.get(position);
            (ContentRepository.realm = ContentRepository.getRealm(dialog.getContext()))
                    .executeTransaction(new UpdateRequest(category.getId(), dialog.categoryType, !category.isHidden()));
            dialog.visibleCategories = ContentRepository.getCategories(dialog.context, dialog.categoryType);
            dialog.adapter.updateItems(dialog.visibleCategories);
            return;
        }
        case 4: {
            SortDialog dialog = (SortDialog) target;
            dialog.sortIndex = position;
            if (AppUtils.isTvDevice(dialog.getContext())) {
                dialog.onConfirm();
            } else {
                dialog.adapter.selectSingle(position);
            }
            return;
        }
        case 5: {
            OptionsDialog dialog = (OptionsDialog) target;
            dialog.selectedIndex = position;
            if (AppUtils.isTvDevice(dialog.getContext())) {
                dialog.onConfirm();
            } else {
                dialog.adapter.selectSingle(position);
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
            // The fragment's MultiTask carries the SeriesPlayActivity as target and an
            // EpisodeListFragment as arg. That fragment is closed before the chosen episode
            // starts.
            MultiTask seriesDetails = ((EpisodeListFragment) target).seriesDetails;
            SeriesPlayActivity activity = (SeriesPlayActivity) seriesDetails.target;
            EpisodeListFragment fragment = (EpisodeListFragment) seriesDetails.arg;
            fragment.dismiss();
            activity.episodeIndex = position;
            activity.playEpisode(position);
            return;
        }
        default: {
            // Closes the search first, then passes the clicked position and the current query to
            // the fragment's itemSelectListener.
            SearchFragment fragment = (SearchFragment) target;
            fragment.dismiss();
            fragment.itemSelectListener.onItemSelected(position, fragment.query);
        }
        }
    }
}
