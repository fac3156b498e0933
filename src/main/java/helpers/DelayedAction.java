/*
 * Holds a kind and a target. When run directly, or when a confirmation dialog is confirmed, it
 * performs the action for that kind, casting target to the type that kind expects. Every kind
 * other than 16 and 17 takes the playlist reload path.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.billingclient.api.i_2;

import app.common.ActivityHost;
import app.dialogs.ConfirmationListener;
import app.fragments.ActivationFragment;
import app.fragments.BillingToastRunnable;

import menu.MainMenuController;

import playlist.PlaylistBaseActivity;

import prefs.AppPreferences;

import tv.vivo.player.SplashActivity;

/**
 * An action run later. Kind 16: the parent PIN was changed on the settings screen; 17: starts the
 * purchase flow for the ActivityHost's ActivationFragment; 18: the side menu's reload was confirmed,
 * so the current playlist is loaded again.
 */
public final class DelayedAction implements Runnable, ConfirmationListener {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                Toast.makeText((Activity) target, "Parent password changed", Toast.LENGTH_SHORT).show();
                return;
            case 17: {
                // The target is an ActivityHost whose own target must be the ActivationFragment,
                // and the flow is launched through that fragment's billing client.
                ActivationFragment fragment = (ActivationFragment) ((ActivityHost) target).target;
                i_2 result = fragment.billingClient.launchBillingFlow(fragment.fragmentManager, "activation");
                // 1 = cancelled by the user; other failures are told to the user.
                if (result.a != 0 && result.a != 1) new BillingToastRunnable(this, 1).run();
                return;
            }
            default: {
                // getActivity can return null once the menu is detached, and in that case nothing
                // is done.
                Activity activity = ((MainMenuController) target).getActivity();
                if (activity instanceof PlaylistBaseActivity) {
                    ((PlaylistBaseActivity) activity).reloadPlaylist();
                } else if (activity != null) {
                    // Other screens reload through the splash screen, which opens Home afterwards.
                    new AppPreferences(activity).sharedPreferences.edit().putLong("last_loaded_time", 0).commit();
                    // The reset of last_loaded_time is saved with commit, which writes before
                    // returning, so it is stored before the splash screen starts. NEW_TASK
                    // together with CLEAR_TASK drops the current screens, leaving the splash as
                    // the only one.
                    activity.startActivity(new Intent(activity, SplashActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        }
    }

    @Override
    public final void onConfirm() {
        run();
    }

    /**
     * Cancelling does nothing, so the toast, purchase or reload simply does not run.
     */
    @Override
    public final void onCancel() {
    }
}
