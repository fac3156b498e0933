/*
 * Routes taps on the live player's control overlay to the owner's playerController, using an
 * action code fixed when each button is wired. Back, close, next and previous also dismiss the
 * overlay. Play/pause and favorite update the overlay's own button state as well.
 */
package app.fragments;

import android.view.View;

import exoplayer.StandInExoPlayer;
import app.smart.plus.R;

public final class PlayerControlClickListener implements View.OnClickListener {
	public final int action;
	public final LivePhoneControlFragment owner;

	public PlayerControlClickListener(LivePhoneControlFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				// The overlay is dismissed before the back action runs, while next and previous
				// dismiss it after their controller call.
				this.owner.dismiss();
				this.owner.playerController.onBackClick();
				return;
			case 1:
				// Toggles play/pause on the player.
				StandInExoPlayer player = this.owner.player;
				// With no player, the tap changes nothing.
				if (player != null) {
					boolean playing = player.isPlaying();
					// The button state comes from the state before the toggle. Example: while
					// playing, the button becomes activated and playback is told to pause.
					this.owner.playButton.setActivated(playing);
					this.owner.player.setPlayWhenReady(!playing);
				}
				return;
			case 2:
				this.owner.dismiss();
				return;
			case 3:
				this.owner.playerController.onNextClick();
				this.owner.dismiss();
				return;
			case 4:
				this.owner.playerController.onPreviousClick();
				this.owner.dismiss();
				return;
			case 5:
				this.owner.playerController.onCatchUpClick();
				return;
			case 6:
				this.owner.playerController.onFavoriteClick();
				// isFavorite is flipped here on every tap, whatever onFavoriteClick does; a true
				// value shows the heart icon.
				boolean favorite = !this.owner.isFavorite;
				this.owner.isFavorite = favorite;
				int id = favorite ? R.drawable.ic_heart : R.drawable.ic_favorite;
				this.owner.favoriteButton.setImageResource(id);
				return;
			case 7:
				this.owner.playerController.onSearchClick();
				return;
			case 8:
				this.owner.playerController.onSubtitlesClick();
				return;
			case 9:
				this.owner.playerController.onAudioClick();
				return;
		}
		// Any action outside 0 to 9 falls through to the resolution choice.
		this.owner.playerController.onResolutionClick();
	}
}
