/*
 * Routes item callbacks from SeriesFragment's adapters, chosen by kind: 0 handles the category
 * list, and any other value handles the series grid. The arguments are the item, its position and
 * a flag for open versus focus. An opened series in a special category with a protected name goes
 * through a PIN dialog. Any other opened series starts SeasonActivity with its series id. A
 * focus-only event only records selectedPosition.
 */
package app.live;

import android.content.Intent;

import app.dialogs.PinDialog;

import utils.AppUtils;

import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.SeriesModel;

import listeners.TripleArgFunction;
import listeners.SeriesPinListener;

public final class SeriesCallback implements TripleArgFunction {
    public final int kind;
    public final SeriesFragment owner;

    public SeriesCallback(SeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p, Object p1, Object p2) {
        if (kind == 0) {
            int i = ((Integer) p1).intValue();
            boolean shouldOpen = ((Boolean) p2).booleanValue();
            if (shouldOpen) {
                owner.categoryPosition = i;
                owner.chooseCategory();
            }
        } else {
            SeriesModel series = (SeriesModel) p;
            int i = ((Integer) p1).intValue();
            boolean shouldOpen = ((Boolean) p2).booleanValue();
            if (shouldOpen) {
                CategoryModel sel = owner.selectedCategory;
                if (sel != null && AppUtils.isSpecialCategory(sel.getId()) && AppUtils.isProtected(series.getName())) {
                    PinDialog pin = new PinDialog(owner.context, new SeriesPinListener(26, owner, series));
                    pin.show();
                } else {
                    // The season screen gets only the series id, with no category or position.
                    Intent intent = new Intent(owner.context, SeasonActivity.class);
                    intent.putExtra("series_id", series.getSeries_id());
                    owner.startActivity(intent);
                }
            } else {
                owner.selectedPosition = i;
            }
        }
        return null;
    }
}
