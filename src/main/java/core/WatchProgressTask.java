/*
 * Runs as a Realm write transaction: execute finds every MovieModel whose stream_id equals
 * streamId and sets its progress percent, time position and recent flag. It has to be handed to a
 * transaction call such as executeTransaction, because setters on stored objects need an open
 * write.
 */
package core;

import android.content.Context;

import io.realm.RealmQuery;
import io.realm.Realm;

import tv.vivo.player.models.MovieModel;

/** Stores how far a movie was watched (percent and milliseconds) and puts it on the recent list. */
public final class WatchProgressTask implements Realm.Transaction {
    public final int percent;
    public final long position;
    public final Context context;
    public final String streamId;

    public WatchProgressTask(int percent, long position, Context context, String streamId) {
        this.percent = percent;
        this.position = position;
        this.context = context;
        this.streamId = streamId;
    }

    @Override
    public final void execute(Realm realm) {
        RealmQuery query = realm.where(MovieModel.class);
        query.equalTo("stream_id", streamId);
        // Every movie sharing the stream_id is updated; when none matches, nothing is written.
        for (Object row : query.findAll()) {
            MovieModel movie = (MovieModel) row;
            movie.setProgress(percent);
            movie.setTime(position);
            movie.setIs_recent(true);
        }
    }
}
