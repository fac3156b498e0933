/*
 * Shows one of two error toasts on the activation dialog: code 0 asks the user to contact support,
 * and any other code shows the short message. The owner's target must be an ActivationFragment,
 * whose context the toast uses.
 */
package app.fragments;

import android.widget.Toast;

import app.player.ApiResponseHandler;

public final class ErrorToastRunnable implements Runnable {
	public final int action;
	public final ApiResponseHandler owner;

	public ErrorToastRunnable(ApiResponseHandler owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0:
				Toast.makeText(((ActivationFragment) this.owner.target).context, "Something went wrong. please contact with the support", Toast.LENGTH_SHORT).show();
				return;
			default:
				Toast.makeText(((ActivationFragment) this.owner.target).context, "Something went wrong.", Toast.LENGTH_SHORT).show();
		}
	}
}
