/*
 * Routes clicks from PhoneControlFragment's controls by action id. Depending on the id it calls
 * the fragment's PlayerController, dismisses the fragment or flips its favourite state. It uses
 * the inherited handler, hideControlsTask and callbacks fields.
 */
package app.fragments;

import android.view.View;

import app.smart.plus.R;

public final class PhoneControlClickListener implements View.OnClickListener {
    public final int actionId;
    public final PhoneControlFragment fragment;

    public PhoneControlClickListener(PhoneControlFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // The pending hide task is removed and callbacks is cancelled before onBackClick,
                // so neither fires after the back action.
                fragment.handler.removeCallbacks(fragment.hideControlsTask);
                fragment.callbacks.cancel();
                fragment.playerController.onBackClick();
                break;
            case 1:
                // Id 1 belongs to the background, so tapping it only dismisses the overlay.
                fragment.dismiss();
                break;
            case 2:
                fragment.playerController.onFavoriteClick();
                // restart the countdown before the controls hide
                fragment.callbacks.remainingTicks = fragment.callbacks.totalTicks;
                // Flipped locally after the controller call; true selects ic_heart and false
                // selects ic_favorite.
                fragment.isFavorite = !fragment.isFavorite;
                int favDrawable = fragment.isFavorite ? R.drawable.ic_heart : R.drawable.ic_favorite;
                fragment.favoriteButton.setImageResource(favDrawable);
                break;
            // Covers id 3, the search button, and any other id; the overlay stays open.
            default:
                fragment.playerController.onSearchClick();
        }

    }
}
