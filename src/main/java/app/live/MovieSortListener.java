/*
 * Serves MovieFragment both as the sort dialog's listener and as a PIN confirm listener. A chosen
 * sort is stored, its direction is derived from the sort number, both buttons are refreshed and
 * the movies are reloaded. A confirmed PIN completes the pending category change through
 * selectCategory.
 */
package app.live;

import android.content.SharedPreferences;

import app.dialogs.OnSortSelectedListener;
import app.dialogs.PinConfirmListener;

import utils.AppUtils;

public final class MovieSortListener implements OnSortSelectedListener, PinConfirmListener {
    public final MovieFragment owner;

    public MovieSortListener(MovieFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSortSelected(int sortType) {
        SharedPreferences.Editor editor = owner.settings.preferences.edit();
        editor.putInt("movie_sort", sortType);
        editor.apply();
        // Direction comes from parity: sortType 1 gives (1 + 1) % 2 == 0, which is ascending, and
        // sortType 0 gives descending.
        boolean ascending = (sortType + 1) % 2 == 0;
        SharedPreferences.Editor editor2 = owner.settings.preferences.edit();
        editor2.putBoolean("movie_sort_direction", ascending);
        editor2.apply();
        owner.sortButton.setSelected(ascending);
        owner.orderButton.setText(AppUtils.getSortLabel(owner.context, 1));
        owner.loadMovies();
    }

    @Override
    public final void onConfirm() {
        owner.selectCategory();
    }
}
