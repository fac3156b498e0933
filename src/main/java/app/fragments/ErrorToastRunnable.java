package app.fragments;

import android.widget.Toast;

import app.player.ApiResponseHandler;

public final class ErrorToastRunnable implements Runnable {
	public final int action;
	public final ApiResponseHandler owner;

	public ErrorToastRunnable(ApiResponseHandler paramApiResponseHandler, int paramInt) {
		this.action = paramInt;
		this.owner = paramApiResponseHandler;
	}

	@Override
	public final void run() {
		// Action 0 asks the user to contact support; any other value shows the generic message.
		switch (this.action) {
			case 0:
				// owner.target must be an ActivationFragment, or the cast throws
				// ClassCastException.
				Toast.makeText(((ActivationFragment) this.owner.target).context, "Something went wrong. please contact with the support", 0).show();
				return;
			default:
				Toast.makeText(((ActivationFragment) this.owner.target).context, "Something went wrong.", 0).show();
		}
	}
}
