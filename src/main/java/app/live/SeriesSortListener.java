/*
 * Serves SeriesFragment both as the sort dialog's listener and as a PIN confirm listener. A chosen
 * sort is stored, its direction is saved and shown on the sort button, the label is refreshed and
 * the series are reloaded. A confirmed PIN calls selectCategory.
 */
package app.live;

import android.content.SharedPreferences;

import app.dialogs.OnSortSelectedListener;
import app.dialogs.PinConfirmListener;

import utils.AppUtils;

public final class SeriesSortListener implements OnSortSelectedListener, PinConfirmListener {
    public final SeriesFragment owner;

    public SeriesSortListener(SeriesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSortSelected(int sortType) {
        SharedPreferences.Editor editor = owner.settings.preferences.edit();
        editor.putInt("series_sort", sortType);
        editor.apply();
        // Odd sort numbers count as ascending: 3 gives (3 + 1) % 2 == 0, true, and 2 gives false.
        boolean ascending = (sortType + 1) % 2 == 0;
        SharedPreferences.Editor editor2 = owner.settings.preferences.edit();
        editor2.putBoolean("series_sort_direction\"", ascending);
        editor2.apply();
        owner.sortButton.setSelected(ascending);
        owner.orderButton.setText(AppUtils.getSortLabel(owner.context, 2));
        owner.loadSeries();
    }

    @Override
    public final void onConfirm() {
        owner.selectCategory();
    }
}
