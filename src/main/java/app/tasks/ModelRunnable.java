/*
 * Loads a series backdrop with Glide into the season screen's background view.
 */
package app.tasks;

import com.bumptech.glide.Glide;

import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.models.SeriesInfoModel;

/** Kind 22 (on the UI thread): the season screen shows the series backdrop as its background. */
public final class ModelRunnable implements Runnable {
    public final int kind;
    public final SeasonActivity activity;
    public final SeriesInfoModel info;

    public ModelRunnable(int kind, SeasonActivity activity, SeriesInfoModel info) {
        this.kind = kind;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        // Glide refuses to start a load for a destroyed activity, so a task that runs after the
        // screen closed does nothing.
        if (!activity.isDestroyed()) Glide.with(activity).load(info.getBackDropPath()).into(activity.backgroundImage);
    }
}
