/*
 * Builds a read-only account panel in the constructor. Labels come from the stored WordModels, and
 * the device key and MAC address come from the stored AppInfoModel. Two expiry values are filled
 * in only when the stored data allows it. The playlist expiry uses the saved
 * last_playlist_position to pick a URL, and the account expiry shows only if its text parses as
 * yyyy-MM-dd.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import app.smart.plus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import base.BaseDialog;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.WordModels;

/**
 * Shows the current user's account information: mac address, device key, expiry
 * date and playlist expiry date.
 */
public final class AccountInfoDialog extends BaseDialog {

    public AccountInfoDialog(SettingsSecondaryActivity context) {
        super(context);

        // The pattern is used only to check that the stored expiry text parses; the field shows
        // the stored string as is, not a reformatted date.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        setContentView(R.layout.dlg_account);
        initViews();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppPreferences prefs = new AppPreferences(context);
        WordModels words = prefs.getWordModels();
        AppInfoModel appInfo = prefs.getAppInfo();

        TextView txtTitle = findViewById(R.id.header_text);
        txtTitle.setText(words.getUser_account());

        ((TextView) findViewById(R.id.txt_mac_address)).setText(words.getMac_address());
        ((TextView) findViewById(R.id.txt_device_key)).setText(words.getDevice_key());

        ((TextView) findViewById(R.id.str_expire)).setText(words.getExpire_date());
        ((TextView) findViewById(R.id.str_playlist_expiry_date)).setText(words.getPlaylist_expire_date());

        TextView txtMac = findViewById(R.id.mac);
        TextView playlistExpiryView = findViewById(R.id.txt_playlist_expiry_date);
        TextView expDateView = findViewById(R.id.txt_expire);

        TextView txtDevice = findViewById(R.id.txt_device);
        txtDevice.setText(appInfo.getDevice_key());
        txtMac.setText(prefs.getAppInfo().getMacAddress());


        int pos = 0;

        // If the key holds a non-int value, getInt throws and pos stays 0.
        try {
            pos = prefs.sharedPreferences.getInt("last_playlist_position", 0);
        } catch (Exception ignored) {
        }

        AppInfoModel data = prefs.getAppInfo();
        int index = 0;
        // A saved position past the end of the list falls back to the first URL. For example, pos
        // 3 with two URLs shows URL 0. Without URLs the field keeps its layout text.
        if (data.getUrlList().size() - 1 >= pos) {
            index = pos;
        }
        if (!data.getUrlList().isEmpty()) {
            playlistExpiryView.setText(prefs.getExpiredTime(data.getUrlList().get(index).getUrl()));
        }

        // On a parse failure the expiry field keeps its layout text. Date.getYear counts from
        // 1900, so the check lets through only years before 1900 + 540 = 2440.
        try {
            Date expDate = df.parse(appInfo.getExpiredDate());
            if (expDate.getYear() < 540) {
                expDateView.setText(appInfo.getExpiredDate());
            }
        } catch (Exception ignored) {
        }
    }
}
