/*
 * Turns clicks on LiveTvControlFragment's buttons into PlayerController calls chosen by action id.
 * Some actions dismiss the overlay first. The favourite action also flips the fragment's flag and
 * icon.
 */
package app.fragments;

import android.view.View;

import app.smart.plus.R;

public final class LiveTvControlClickListener implements View.OnClickListener {
    public final int actionId;
    public final LiveTvControlFragment fragment;

    public LiveTvControlClickListener(LiveTvControlFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 1, 2 and 4 dismiss before calling the controller. Ids 0, 3, 5, 6 and the default
        // keep the overlay open.
        switch (this.actionId) {
            case 0:
                fragment.playerController.onCatchUpClick();
                break;
            case 1:
                fragment.dismiss();
                fragment.playerController.onMoviesClick();
                break;
            case 2:
                fragment.dismiss();
                fragment.playerController.onSeriesClick();
                break;
            case 3:
                fragment.playerController.onFavoriteClick();
                // Flipped locally after the controller call, without rereading the channel. For
                // example, false becomes true and the icon becomes ic_heart.
                fragment.isFavorite = !fragment.isFavorite;
                int favDrawable = fragment.isFavorite ? R.drawable.ic_heart : R.drawable.ic_favorite;
                fragment.favoriteButton.setImage(favDrawable);
                break;
            case 4:
                fragment.dismiss();
                fragment.playerController.onSearchClick();
                break;
            case 5:
                fragment.playerController.onSubtitlesClick();
                break;
            case 6:
                fragment.playerController.onAudioClick();
                break;
            // Covers id 7, the resolution button, and any id not listed above.
            default:
                fragment.playerController.onResolutionClick();
        }
    }
}
