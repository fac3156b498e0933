/*
 * Shows one of two billing error toasts on the activation dialog: code 0 gives the service message
 * and any other code gives the billing one. It reaches the dialog's context through the owner's
 * target, which must be an ActivityHost whose own target is an ActivationFragment, or the casts
 * throw.
 */
package app.fragments;

import android.widget.Toast;

import helpers.DelayedAction;
import app.common.ActivityHost;

public final class BillingToastRunnable implements Runnable {
	public final int action;
	public final DelayedAction owner;

	public BillingToastRunnable(DelayedAction owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0:
				Toast.makeText(((ActivationFragment) ((ActivityHost) this.owner.target).target).context, "Service is unavailable", Toast.LENGTH_SHORT).show();
				return;
			default:
				Toast.makeText(((ActivationFragment) ((ActivityHost) this.owner.target).target).context, "Billing is unavailable", Toast.LENGTH_SHORT).show();
		}
	}
}
