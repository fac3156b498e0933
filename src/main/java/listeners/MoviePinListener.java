/*
 * Runs MovieFragment's openMovie once the PIN dialog confirms, with the movie and position
 * captured at construction; any kind other than 7 throws instead.
 */
package listeners;

import app.dialogs.PinConfirmListener;
import app.live.MovieFragment;

import tv.vivo.player.models.MovieModel;

/** Kind 7: after the PIN, open the movie at its position. */
public final class MoviePinListener implements PinConfirmListener {
    private final MovieFragment owner;
    private final MovieModel movie;
    private final int position;
    private final int kind;

    public MoviePinListener(MovieFragment owner, MovieModel movie, int position, int kind) {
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
