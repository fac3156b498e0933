package app.player;

import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.models.EpisodeModel;

public final class EpisodeSelectHandler implements listeners.TripleArgFunction {
    public final SeasonActivity activity;

    public EpisodeSelectHandler(SeasonActivity seasonActivity) {
        this.activity = seasonActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EpisodeModel episodeModel = (EpisodeModel) obj;
        Integer position = (Integer) obj2;
        boolean booleanValue = (Boolean) obj3;
        SeasonActivity seasonActivity = this.activity;
        if (booleanValue) {
            int intValue = position;
            seasonActivity.playEpisode(intValue);
        }
        return null;
    }
}
