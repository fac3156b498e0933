/*
 * Runs as a Realm transaction that writes one hidden flag onto stored categories, matching rows on
 * both id and type so that a category with the same id under another type keeps its own flag.
 */
package app.requests;

import io.realm.RealmQuery;
import io.realm.Realm;

import tv.vivo.player.models.CategoryModel;

/** Realm transaction: shows or hides one category of a type. */
public final class UpdateRequest implements Realm.Transaction {
    public final String categoryId, categoryType;
    public final boolean hidden;

    public UpdateRequest(String categoryId, String categoryType, boolean hidden) {
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.hidden = hidden;
    }

    @Override
    public final void execute(Realm realm) {
        RealmQuery query = realm.where(CategoryModel.class);
        query.equalTo("id", categoryId);
        query.equalTo("type", categoryType);
        // Every match gets the same value, so duplicate rows stay in step; with no match the loop
        // changes nothing.
        for (Object category : query.findAll()) {
            ((CategoryModel) category).setHidden(hidden);
        }
    }
}
