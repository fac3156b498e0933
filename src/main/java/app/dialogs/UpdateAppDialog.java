/*
 * Shows the running version next to the version in the stored app info, and offers a download when
 * the stored one is newer. The constructor does all the work: it binds the layout, compares
 * version codes, picks the texts, and passes the update flag to UpdateClickListener.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.smart.plus.R;

import base.BaseDialog;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.WordModels;
import utils.AppUtils;

public final class UpdateAppDialog extends BaseDialog {

    public TextView versionText, descriptionText, updateDescriptionText, downloaderCodeText;
    public Button yesButton;

    public WordModels words;
    public AppPreferences settings;

    public UpdateAppDialog(SettingsSecondaryActivity activity) {
        super(activity);
        setContentView(R.layout.dlg_update_app);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();

        settings = new AppPreferences(getContext());
        words = settings.getWordModels();

        versionText = findViewById(R.id.txt_version);
        descriptionText = findViewById(R.id.txt_description);
        updateDescriptionText = findViewById(R.id.txt_update_description);
        downloaderCodeText = findViewById(R.id.txt_downloader_code);

        AppInfoModel appInfo = settings.getAppInfo();
        String current = "1.0.1";
        versionText.setText(current);
        // The dotted version loses its dots and is read as a number: "1.0.1" becomes 101, so a
        // stored version code of 102 means an update is available and 101 means none.
        boolean updateAvailable = appInfo.getVersionCode() > Long.parseLong(current.replaceAll("\\.", ""));
        descriptionText.setText(updateAvailable ? words.getNew_software_update_available() : words.getApp_is_up_to_date());

        if (updateAvailable) {
            updateDescriptionText.setVisibility(View.VISIBLE);
            // Shown as the version, a dash, then the update description.
            updateDescriptionText.setText(appInfo.getVersion() + "-" + appInfo.getUpdate_description());
        }

        yesButton = findViewById(R.id.btn_yes);
        yesButton.setText(updateAvailable ? "Download" : words.getOk());
        yesButton.setOnClickListener(new UpdateClickListener(this, updateAvailable));

        if (updateAvailable) {
            // The downloader code line appears only when an update exists and AppUtils reports a
            // downloader build.
            if (AppUtils.isDownloaderBuild()) downloaderCodeText.setVisibility(View.VISIBLE);
        }
    }
}
