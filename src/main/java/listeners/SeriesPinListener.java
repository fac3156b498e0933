/*
 * Starts SeasonActivity for the captured series once the PIN dialog confirms, passing its
 * series_id extra from the SeriesFragment's context; any kind other than 26 throws instead of
 * opening.
 */
package listeners;

import android.content.Intent;

import app.dialogs.PinConfirmListener;
import app.live.SeriesFragment;

import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.models.SeriesModel;

/** Kind 26: after the PIN, open the series' seasons. */
public final class SeriesPinListener implements PinConfirmListener {
    private final int kind;
    private final SeriesFragment owner;
    private final SeriesModel series;

    public SeriesPinListener(int kind, SeriesFragment owner, SeriesModel series) {
        this.kind = kind;
        this.owner = owner;
        this.series = series;
    }

    @Override
    public void onConfirm() {
        if (kind != 26) throw new IllegalStateException("kind " + kind);
        Intent intent = new Intent(owner.context, SeasonActivity.class);
        intent.putExtra("series_id", series.getSeries_id());
        owner.startActivity(intent);
    }
}
