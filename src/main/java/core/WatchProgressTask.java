package core;

import android.content.Context;

import io.realm.RealmQuery;
import io.realm.x_2;
import io.realm.y_2;

import tv.vivo.player.models.MovieModel;

/** Stores how far a movie was watched (percent and milliseconds) and puts it on the recent list. */
public final class WatchProgressTask implements x_2 {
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
    public final void g(y_2 realm) {
        RealmQuery query = realm.O(MovieModel.class);
        query.c("stream_id", streamId);
        for (Object row : query.d()) {
            MovieModel movie = (MovieModel) row;
            movie.setProgress(percent);
            movie.setTime(position);
            movie.setIs_recent(true);
        }
    }
}
