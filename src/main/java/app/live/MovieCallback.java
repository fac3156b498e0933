/*
 * Routes item callbacks from MovieFragment's two adapters, chosen by kind: 0 handles the category
 * list, and any other value handles the movie grid. Each call passes the item, its position and a
 * flag for whether the item was opened or only focused. An opened category is handed to
 * chooseCategory. An opened movie goes through a PIN dialog when the selected category is special
 * and the movie's name is protected, and to openMovie otherwise. A focus-only movie event just
 * records moviePosition.
 */
package app.live;

import app.dialogs.PinDialog;

import utils.AppUtils;

import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.MovieModel;

import listeners.TripleArgFunction;
import listeners.MoviePinListener;

public final class MovieCallback implements TripleArgFunction {
    public final int kind;
    public final MovieFragment owner;

    public MovieCallback(MovieFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p, Object p1, Object p2) {
        if (kind == 0) {
            int i = ((Integer) p1).intValue();
            boolean shouldOpen = ((Boolean) p2).booleanValue();
            if (shouldOpen) {
                owner.categoryPosition = i;
                owner.chooseCategory();
            }
        } else {
            MovieModel movie = (MovieModel) p;
            int i = ((Integer) p1).intValue();
            boolean shouldOpen = ((Boolean) p2).booleanValue();
            if (shouldOpen) {
                CategoryModel sel = owner.selectedCategory;
                // selectedCategory is set by chooseCategory even when its own PIN is still
                // pending, so it can differ from currentCategory.
                if (sel != null && AppUtils.isSpecialCategory(sel.getId()) && AppUtils.isProtected(movie.getName())) {
                    PinDialog pin = new PinDialog(owner.context, new MoviePinListener(owner, movie, i, 7));
                    pin.show();
                } else {
                    owner.openMovie(movie, i);
                }
            } else {
                owner.moviePosition = i;
            }
        }
        return null;
    }
}
