/*
 * Acts both as the Retrofit callback of the splash check-in and as the listener of the error
 * dialog, so the answer handling and the retry share one object tied to the activity.
 */
package callbacks;

import app.dialogs.ConfirmationListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.vivo.player.SplashActivity;
import tv.vivo.player.models.AppInfoModel;

/**
 * Device check-in answer of the splash screen (app info kept, then the activation check; no answer
 * -> network error dialog), and that dialog's buttons: Retry sends the check-in again, Exit leaves.
 */
public final class SplashCallback implements Callback, ConfirmationListener {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Object body = response.body();
        // A null body, as an error status gives, also fails this check, so every unusable answer
        // leads to the same dialog.
        if (!(body instanceof AppInfoModel)) {
            SplashActivity.showExitDialog(activity);
            return;
        }
        activity.appInfo = (AppInfoModel) body;
        // A dismissed activation dialog (reload, purchase) may still be pending removal; it goes
        // first, so checkActivation shows a fresh one instead of removing the old one again.
        activity.getSupportFragmentManager().executePendingTransactions();
        SplashActivity.checkActivation(activity);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        SplashActivity.showExitDialog(activity);
    }

    @Override
    public final void onConfirm() {
        // Retry starts the whole check-in again; this object keeps no state between attempts.
        activity.sendDeviceInfo();
    }

    @Override
    public final void onCancel() {
        // Exit closes only the splash activity.
        activity.finish();
    }
}
