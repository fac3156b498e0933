/*
 * A Realm transaction that picks the model class from kind, finds every stored row with the given
 * id and applies one edit to each row. The favourite kinds toggle the flag, so running the same
 * task twice restores it.
 */
package core;

import android.content.Context;

import io.realm.RealmQuery;
import io.realm.Realm;

import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

/**
 * A write on the stored rows of one stream. Kind 0: the movie was played without a position worth
 * keeping, so its progress is cleared; 1 / 2 / 3: the channel / movie / series favourite flag
 * flips; 4 / 5: the series / channel joins the recent list. Movies join it when played (0).
 */
public final class ChannelStateTask implements Realm.Transaction {
    public final int kind;
    public final Context context;
    public final String id;

    public ChannelStateTask(int kind, Context context, String id) {
        this.kind = kind;
        this.context = context;
        this.id = id;
    }

    @Override
    public final void execute(Realm realm) {
        // Kinds 1 and 5 read channels, 0 and 2 read movies, and every other kind reads series.
        Class type = kind == 1 || kind == 5 ? EPGChannel.class : kind == 0 || kind == 2 ? MovieModel.class : SeriesModel.class;
        RealmQuery query = realm.where(type);
        // Series are keyed by series_id; channels and movies are keyed by stream_id.
        query.equalTo(type == SeriesModel.class ? "series_id" : "stream_id", id);
        // Each matching row is edited on its own, so duplicate rows with different flags each flip
        // their own value.
        for (Object row : query.findAll()) {
            switch (kind) {
                case 0: {
                    MovieModel movie = (MovieModel) row;
                    // Progress and time both go to 0, so no resume point remains.
                    movie.setProgress(0);
                    movie.setTime(0);
                    movie.setIs_recent(true);
                    break;
                }
                case 1:
                    ((EPGChannel) row).setIs_favorite(!((EPGChannel) row).is_favorite());
                    break;
                case 2:
                    ((MovieModel) row).setIs_favorite(!((MovieModel) row).isIs_favorite());
                    break;
                case 3:
                    ((SeriesModel) row).setIs_favorite(!((SeriesModel) row).isIs_favorite());
                    break;
                case 4:
                    ((SeriesModel) row).setIs_recent(true);
                    break;
                // Kind 5 is the channel case that reaches this branch.
                default:
                    ((EPGChannel) row).setIs_recent(true);
            }
        }
    }
}
