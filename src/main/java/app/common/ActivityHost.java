/*
 * Adapts one screen to several callback interfaces, with kind choosing how a confirmation is
 * handled and target holding the screen it acts on. Each callback casts target to the screen type
 * its kind expects, so kind and target are built as a matching pair.
 */
package app.common;

import android.app.Activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.i_2;

import app.dialogs.ConfirmationListener;
import app.fragments.ActivationFragment;
import app.fragments.BillingToastRunnable;
import app.player.VideoPlayerActivity;

import helpers.DelayedAction;

import tv.vivo.player.activities.ContentsActivity;

/**
 * Holds a screen for a callback. Kind 23: the side menu of ContentsActivity switches its section;
 * 24: the player's stop dialog stops and leaves; 25: billing connection of ActivationFragment;
 * 26: the exit dialog of any screen closes the app.
 */
public final class ActivityHost implements ConfirmationListener, BillingClientStateListener {
    public final int kind;
    public final Object target;

    public ActivityHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called whatever the kind; it always treats target as a ContentsActivity.
     */
    public final void onMenuSelected(int menuId) {
        ((ContentsActivity) target).selectMenu(menuId);
    }

    @Override
    public final void onConfirm() {
        // Kind 24 stops playback before finishing the activity, and kind 26 closes every activity
        // of the task. A confirm with any other kind does nothing.
        if (kind == 24) {
            ((VideoPlayerActivity) target).stopPlayback();
            ((Activity) target).finish();
        } else if (kind == 26) {
            ((Activity) target).finishAffinity();
        }
    }

    @Override
    public final void onCancel() {
    }

    /** Connected: the purchase flow starts on the UI thread; otherwise billing is reported unavailable. */
    @Override
    public final void onBillingSetupFinished(i_2 billingResult) {
        // Both billing outcomes use the same DelayedAction kind 17. A result code of 0 runs it
        // directly, any other code wraps it in BillingToastRunnable mode 1, and a disconnect wraps
        // it in mode 0.
        DelayedAction action = new DelayedAction(17, this);
        ((ActivationFragment) target).fragmentManager.runOnUiThread(billingResult.a == 0 ? action : new BillingToastRunnable(action, 1));
    }

    @Override
    public final void onBillingServiceDisconnected() {
        ((ActivationFragment) target).fragmentManager.runOnUiThread(new BillingToastRunnable(new DelayedAction(17, this), 0));
    }
}
