/*
 * Turns a three-argument selection callback into episode playback: when the picked flag is true,
 * the season screen plays the episode at the given position, and null is returned either way.
 */
package app.player;

import tv.vivo.player.activities.SeasonActivity;

public final class EpisodeSelectHandler implements listeners.TripleArgFunction {
    public final SeasonActivity activity;

    public EpisodeSelectHandler(SeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item, Object position, Object picked) {
        if ((Boolean) picked) {
            activity.playEpisode((Integer) position);
        }
        return null;
    }
}
