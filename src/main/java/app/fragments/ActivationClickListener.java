/*
 * Handles the three buttons of ActivationFragment, chosen by the action code the fragment passes
 * in. Code 0 opens the activation page, code 1 starts in-app purchase or a portal reload, and any
 * other code reports the exit choice and closes the dialog. It reads appInfo, billingClient and
 * billingCallback straight from the owner, so the fragment must have built its view before a click
 * arrives.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.ActivityHost;
import app.smart.plus.R;
import utils.AppUtils;

public final class ActivationClickListener implements View.OnClickListener {
	public final int action;
	public final ActivationFragment owner;

	public ActivationClickListener(ActivationFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				// The activation URL is built from the owner's context and handed to any app that
				// can view it.
				this.owner.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.getActivationUrl(this.owner.getContext()))));
				return;
			case 1:
				// With Google Pay the billing client is connected first, otherwise the portal is reloaded.
				if (this.owner.appInfo.getIs_google_pay()) {
					this.owner.billingClient.e(new ActivityHost(25, this.owner));
					return;
				}

				if (this.owner.billingCallback != null)
					this.owner.billingCallback.onChange(R.id.btn_reload);

				this.owner.dismiss();
				return;

			default:
				// Example: once the trial has ended the callback gets R.id.btn_exit, and before
				// that it gets 1. The dialog is dismissed either way, even with no callback set.
				if (this.owner.billingCallback != null) {
					int result;
					if (this.owner.appInfo.getIs_trialEnded()) {
						result = R.id.btn_exit;
					} else {
						result = 1;
					}

					this.owner.billingCallback.onChange(result);
				}

				this.owner.dismiss();
		}
	}
}
