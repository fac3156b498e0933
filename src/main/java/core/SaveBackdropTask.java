/*
 * A Realm transaction that writes one backdrop URL onto every stored movie or series with the
 * given id. Kind 0 selects movies, and any other kind selects series.
 */
package core;

import io.realm.RealmQuery;
import io.realm.Realm;

import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

/** Keeps the backdrop image found in the portal's info: kind 0 on the movie, 1 on the series. */
public final class SaveBackdropTask implements Realm.Transaction {
    public final int kind;
    public final String id;
    public final String backdrop;

    public SaveBackdropTask(int kind, String id, String backdrop) {
        this.kind = kind;
        this.id = id;
        this.backdrop = backdrop;
    }

    @Override
    public final void execute(Realm realm) {
        Class type = kind == 0 ? MovieModel.class : SeriesModel.class;
        RealmQuery query = realm.where(type);
        // Movies match on stream_id, series on series_id.
        query.equalTo(kind == 0 ? "stream_id" : "series_id", id);
        // With no match nothing changes; duplicate rows all get the same URL.
        for (Object row : query.findAll()) {
            if (kind == 0) ((MovieModel) row).setBackDropUrl(backdrop);
            else ((SeriesModel) row).setBackDropUrl(backdrop);
        }
    }
}
