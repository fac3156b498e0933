package app.requests;

import io.realm.RealmQuery;
import io.realm.x_2;
import io.realm.y_2;

import tv.vivo.player.models.CategoryModel;

/** Realm transaction: shows or hides one category of a type. */
public final class UpdateRequest implements x_2 {
    public final String categoryId, categoryType;
    public final boolean hidden;

    public UpdateRequest(String categoryId, String categoryType, boolean hidden) {
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.hidden = hidden;
    }

    @Override
    public final void g(y_2 realm) {
        RealmQuery query = realm.O(CategoryModel.class);
        query.c("id", categoryId);
        query.c("type", categoryType);
        for (Object category : query.d()) {
            ((CategoryModel) category).setHidden(hidden);
        }
    }
}
