// The app's R8-merged lambda class r2.b_2; kind 7: after the PIN, open the movie at its position.
package r2;

import app.dialogs.PinConfirmListener;
import app.live.MovieFragment;

import tv.vivo.player.models.MovieModel;

public final class b_2 implements PinConfirmListener {
    private final MovieFragment owner;
    private final MovieModel movie;
    private final int position;
    private final int kind;

    public b_2(MovieFragment owner, MovieModel movie, int position, int kind) {
        this.owner = owner;
        this.movie = movie;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        if (kind != 7) throw new IllegalStateException("kind " + kind);
        owner.openMovie(movie, position);
    }
}
