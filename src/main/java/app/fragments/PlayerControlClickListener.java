package app.fragments;

import android.view.View;

import app.playback.Player;
import app.smart.plus.R;

public final class PlayerControlClickListener implements View.OnClickListener {
	public final int action;
	public final LivePhoneControlFragment owner;

	public PlayerControlClickListener(LivePhoneControlFragment paramLivePhoneControlFragment, int paramInt) {
		this.action = paramInt;
		this.owner = paramLivePhoneControlFragment;
	}

	@Override
	public final void onClick(View paramView) {
		switch (this.action) {
			case 0:
				this.owner.Q(false, false);
				this.owner.playerController.onClose();
				return;
			case 1:
				// Toggles play/pause on the player.
				Player player = this.owner.playerModel;
				if (player != null) {
					// The button is set from the state before the toggle, then the player is
					// switched to the opposite.
					boolean bool = player.isPlaying();
					this.owner.playButton.setActivated(bool);
					this.owner.playerModel.setPlaying(bool ^ true);
				}
				return;
			case 2:
				this.owner.Q(false, false);
				return;
			case 3:
				this.owner.playerController.showTrackOptions();
				this.owner.Q(false, false);
				return;
			case 4:
				this.owner.playerController.showSettings();
				this.owner.Q(false, false);
				return;
			case 5:
				this.owner.playerController.playPrevious();
				return;
			case 6:
				this.owner.playerController.toggleFavorite();
				// The local flag flips after the controller call; the heart icon marks a
				// favourite.
				boolean favorite = this.owner.isFavorite ^ true;
				this.owner.isFavorite = favorite;
				int id = Boolean.valueOf(favorite) ? R.drawable.ic_heart : R.drawable.ic_favorite;
				this.owner.favoriteButton.setImageResource(id);
				return;
			case 7:
				this.owner.playerController.seekBack();
				return;
			case 8:
				this.owner.playerController.seekForward();
				return;
			case 9:
				this.owner.playerController.playNext();
				return;
		}
		// Any action outside 0 to 9 falls through to showInfo.
		this.owner.playerController.showInfo();
	}
}
