package core;

import io.realm.RealmQuery;
import io.realm.x_2;
import io.realm.y_2;

import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

/** Keeps the backdrop image found in the portal's info: kind 0 on the movie, 1 on the series. */
public final class SaveBackdropTask implements x_2 {
    public final int kind;
    public final String id;
    public final String backdrop;

    public SaveBackdropTask(int kind, String id, String backdrop) {
        this.kind = kind;
        this.id = id;
        this.backdrop = backdrop;
    }

    @Override
    public final void g(y_2 realm) {
        Class type = kind == 0 ? MovieModel.class : SeriesModel.class;
        RealmQuery query = realm.O(type);
        query.c(kind == 0 ? "stream_id" : "series_id", id);
        for (Object row : query.d()) {
            if (kind == 0) ((MovieModel) row).setBackDropUrl(backdrop);
            else ((SeriesModel) row).setBackDropUrl(backdrop);
        }
    }
}
