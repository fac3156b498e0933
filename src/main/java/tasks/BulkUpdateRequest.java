/*
 * A Realm transaction that, for each given id, finds the stored items of one model class and
 * clears their is_recent flag. The mode picks both the class and the matched field: stream_id for
 * channels and movies, series_id for series. It is meant for Realm.executeTransaction, which
 * supplies the realm and commits the changes.
 */
package tasks;

import android.content.Context;

import io.realm.RealmQuery;
import io.realm.Realm;

import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

/** Realm transaction clearing the history mark of the given live channels (mode 0), movies (1) or series (2). */
public final class BulkUpdateRequest implements Realm.Transaction {
    public final String[] ids;
    public final Context context;
    public final int mode;

    public BulkUpdateRequest(String[] ids, Context context, int mode) {
        this.ids = ids;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void execute(Realm realm) {
        // Any mode other than 0 or 1 selects series.
        Class type = mode == 0 ? EPGChannel.class : mode == 1 ? MovieModel.class : SeriesModel.class;
        for (String id : ids) {
            RealmQuery query = realm.where(type);
            // An id with no match changes nothing; a repeated id clears the same rows again.
            query.equalTo(mode == 2 ? "series_id" : "stream_id", id);
            for (Object item : query.findAll()) {
                if (item instanceof EPGChannel) ((EPGChannel) item).realmSet$is_recent(false);
                else if (item instanceof MovieModel) ((MovieModel) item).realmSet$is_recent(false);
                else ((SeriesModel) item).realmSet$is_recent(false);
            }
        }
    }
}
