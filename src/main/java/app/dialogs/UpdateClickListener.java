/*
 * Handles the update dialog's buttons. With download true it starts a new ApkDownloadTask on the
 * update URL; otherwise it dismisses the dialog. Each click of the download button starts a
 * separate task.
 */
package app.dialogs;

import android.view.View;

import api.ApiClient;

import java.util.Date;

public final class UpdateClickListener implements View.OnClickListener {
    public final boolean download;
    public final UpdateAppDialog dialog;

    public UpdateClickListener(UpdateAppDialog dialog, boolean download) {
        this.dialog = dialog;
        this.download = download;
    }

    @Override
    public final void onClick(View view) {
        if (this.download) {
            // The current time in milliseconds is added as a query value, so each request URL
            // differs.
            new ApkDownloadTask(this.dialog)
                    .execute(new String[]{ApiClient.resolve("https://updates.example/downloads/android.apk?timestamp="
                    + new Date().getTime())});
            return;
        }
        this.dialog.dismiss();
    }
}
