/*
 * Runs the startup screen: it shows the stored device MAC address and key, asks for storage,
 * phone-state and audio permissions on API levels 23 to 29, and then posts device details to the
 * backend with a SplashCallback. checkActivation takes the activity's appInfo and sets it as the
 * crash report user id. It stores the info, then shows the activation fragment for unpaid accounts
 * or calls loadPlaylist for paid ones. loadPlaylist picks the saved playlist entry and takes
 * either the Xtream-style path, with credentials pulled from the URL and an optional data reload,
 * or the M3U path. openNextScreen then goes to the home screen on success, or to the playlist
 * screen with the exit dialog flag on failure.
 */
package tv.vivo.player;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragments.ActivationFragment;

import api.ApiClient;

import app.dialogs.MessageDialog;
import app.player.ChangeCallback;
import app.smart.plus.R;

import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import com.google.firebase.crashlytics.internal.metadata.PersistUserIdJob;

import callbacks.SplashCallback;

import codec.JsonCodec;

import data.ContentRepository;

import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;

import okhttp3.FormBody;

import org.json.JSONObject;

import com.google.firebase.FirebaseApp;

import playlist.PlaylistBaseActivity;
import playlist.UiShowRunnable;

import prefs.AppPreferences;

import app.tasks.MultiTask;

import tv.vivo.player.activities.HomeActivity;
import tv.vivo.player.activities.PlayListActivity;
import tv.vivo.player.apps.XtreamPlayerAPP;
import tv.vivo.player.models.AppInfoModel;

import utils.AppUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SplashActivity extends PlaylistBaseActivity {

    /**
     * Zero, used as the empty-list threshold for the permission request and as the fallback
     * playlist index.
     */
    public final static int DEFAULT_VALUE = 0;
    public ConstraintLayout deviceInfoLayout;
    public TextView macAddressLabel, deviceKeyLabel, macAddressText, deviceKeyText;
    /**
     * Loaded from preferences in onCreate and may be null. updateDeviceInfo checks it, and
     * checkActivation reads it without a check and writes it back to preferences as JSON.
     */
    public AppInfoModel appInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView backgroundImage = findViewById(R.id.theme_background);
        backgroundImage.setBackgroundResource(R.drawable.background_secondary);

        AppUtils.setupActivity(this);

        deviceInfoLayout = findViewById(R.id.device_lay_info);

        macAddressLabel = findViewById(R.id.str_mac_address);
        deviceKeyLabel = findViewById(R.id.str_device_key);
        // labels can be null here. The labels then keep the text from the layout.
        if (labels != null) {
            macAddressLabel.setText(labels.getMac_address());
            deviceKeyLabel.setText(labels.getDevice_key());
        }

        macAddressText = findViewById(R.id.txt_mac_address);
        deviceKeyText = findViewById(R.id.txt_device_key);

        // The device panel is filled from the cached info before any network call; a null result
        // hides the panel.
        appInfo = preferences.getAppInfo();
        updateDeviceInfo();

        ArrayList<String> deniedList = new ArrayList<>();

        // Runtime permissions are requested only on API 23 through 29. On any other level, or when
        // nothing is missing, the device info is sent at once; otherwise sending waits for
        // onRequestPermissionsResult.
        if ((Build.VERSION.SDK_INT > 22) && (Build.VERSION.SDK_INT <= 29)) {
            ArrayList<String> list = new ArrayList<>();

            // checkPermission adds each missing permission to deniedList, which is what actually
            // gets requested.
            if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, deniedList)) {
                list.add("READ / WRITE SD CARD");
            }

            if (!checkPermission(Manifest.permission.READ_PHONE_STATE, deniedList)) {
                list.add("READPHONE");
            }

            if (!checkPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS, deniedList)) {
                list.add("MODIFY_AUDIO_SETTINGS");
            }

            if (deniedList.size() > DEFAULT_VALUE) {
                // Request code 1; the result handler ignores both the code and the grant results.
                ActivityCompat.requestPermissions(this, deniedList.toArray(new String[deniedList.size()]), 1);
            } else {
                sendDeviceInfo();
            }

        } else {
            sendDeviceInfo();
        }

    }

    /**
     * Shows MessageDialog type 3 with a SplashCallback bound to this activity as its listener;
     * that callback decides what the buttons do.
     */
    public static void showExitDialog(SplashActivity activity) {
        MessageDialog dlg = new MessageDialog(activity, 3);
        dlg.listener = new SplashCallback(activity);
        dlg.show();
    }

    /**
     * Adds the permission to list whenever it is not granted, so the caller requests it. Returns
     * false only when the permission is missing and no rationale should be shown. A granted
     * permission, or a missing one that warrants a rationale, returns true.
     */
    public final boolean checkPermission(String permission, ArrayList<String> list) {

        int grantResult = ContextCompat.checkSelfPermission(this, permission);

        if (grantResult != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);

            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }

        return true;

    }

    /**
     * On success, two Realm transactions run in order: a ChangeCallback with code 3, then a
     * MultiTask with code 22. The shared realm is re-fetched before each one. executeTransaction
     * is synchronous, so both finish before HomeActivity opens without a transition animation.
     */
    @Override
    public final void openNextScreen(boolean apiSuccess) {
        if (apiSuccess) {
            ContentRepository.realm = ContentRepository.getRealm(this);
            ContentRepository.realm.executeTransaction(new ChangeCallback(3, new AppPreferences(this)));

            ContentRepository.realm = ContentRepository.getRealm(this);
            ContentRepository.realm.executeTransaction(new MultiTask(22, new AppPreferences(this), this));

            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(0, 0);
        } else {
            // On failure a UiShowRunnable is posted to the UI thread, and PlayListActivity opens
            // with show_exit_dlg set to true.
            runOnUiThread(new UiShowRunnable(this, DEFAULT_VALUE));

            Intent intent = new Intent(this, PlayListActivity.class);
            intent.putExtra("show_exit_dlg", true);
            startActivity(intent);
        }
    }

    /**
     * The version is w-tv-1.0.1 or w-phone-1.0.1, depending on AppUtils.isTvDevice. An exception
     * from put is swallowed, so the fields added so far are still sent. The whole object is
     * encoded by JsonCodec.encodeJson and posted as the single form field data, and the reply goes
     * to a SplashCallback on this activity.
     */
    public final void sendDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_id", JsonCodec.encode(AppUtils.getDeviceId(this)));
            jsonObject.put("app_name", "streamplayer");
            jsonObject.put("app_type", "Android");
            jsonObject.put("version", "w-" + (AppUtils.isTvDevice(this) ? "tv-" : "phone-") + "1.0.1");
        } catch (Exception e) {
        }

        String data = JsonCodec.encodeJson(jsonObject);
        FormBody formBody = new FormBody.Builder().add("data", data).build();

        ApiClient.create("https://api.streamplayer.example/").postDeviceInfo(formBody).enqueue(new SplashCallback(this));
    }

    /**
     * Device info is sent whatever the user granted, so startup continues after a denial as well.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sendDeviceInfo();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Back on key down is consumed and handed to handleBackKey; every other key and action uses
     * default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    handleBackKey();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Reads last_playlist_position, with 0 if reading fails, and resets it to 0 in preferences
     * when it points past the list. Example: with three URLs (indices 0 to 2), a stored 5 meets 2
     * < 5 and becomes 0.
     */
    public final void loadPlaylist(AppInfoModel appInfo) {
        int lastPlaylist = 0;
        try {
            lastPlaylist = preferences.sharedPreferences.getInt("last_playlist_position", 0);
        } catch (Exception e) {
        }
        if (appInfo.getUrlList().size() - 1 < lastPlaylist) {
            SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
            editor.putInt("last_playlist_position", DEFAULT_VALUE);
            editor.apply();
            lastPlaylist = DEFAULT_VALUE;
        }

        AppInfoModel.UrlModel urlModel = appInfo.getUrlList().get(lastPlaylist);
        String url = urlModel.getUrl();

        // A URL counts as Xtream-style when it has both username= and password=, contains
        // /playlist/, or splits on / into at least five pieces. Everything else goes to the M3U
        // branch.
        String[] pieces = url.split("/");
        if (((url.contains("username=") && url.contains("password="))
                || url.contains("/playlist/")) ||
                (pieces.length >= 5)) {
            preferences.setIsM3u(false);

            preferences = new AppPreferences(this);
            try {

                URL parsedUrl = new URL(url);
                String serverUrl = parsedUrl.getProtocol() + "://" + parsedUrl.getAuthority();
                SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                editor.putString("server_url", serverUrl);
                editor.apply();

                if (url.contains("username=") && url.contains("password=")) {

                    Uri uri = Uri.parse(url);
                    // A URL without a query makes getEncodedQuery return null. That throw lands in
                    // the outer catch. Values are decoded after the split, so an encoded & stays.
                    String queryValues[] = uri.getEncodedQuery().split("&");
                    for (String value : queryValues) {
                        String queryValuesSeparateByEqual[] = value.split("=");
                        // Pairs that do not split into exactly two parts are skipped, such as a
                        // bare key or a value that itself contains =.
                        if (queryValuesSeparateByEqual.length == 2) {
                            String key = queryValuesSeparateByEqual[0];
                            String keyValue = Uri.decode(queryValuesSeparateByEqual[1]);

                            // Keys match case-insensitively; type and output are recognised but
                            // nothing is stored for them.
                            if (key.equalsIgnoreCase("username")) {
                                username = keyValue;
                            } else if (key.equalsIgnoreCase("password")) {
                                password = keyValue;
                            } else if (key.equalsIgnoreCase("type")) {
                            } else if (key.equalsIgnoreCase("output")) {
                            }
                        }
                    }

                } else if (url.contains("/playlist/")) {
                    // The first two segments after /playlist/ become username and password. With
                    // fewer than two segments, the index error lands in the outer catch.
                    String values[] = url.split("/playlist/");
                    String secondValues[] = values[1].split("/");
                    username = secondValues[0];
                    password = secondValues[1];
                } else {
                    if (pieces.length >= 5) {
                        username = pieces[3];
                        password = pieces[4];
                    }
                }

                // On reload, stored content is cleared, the URL and load time are recorded, and
                // loadXtreamData fetches fresh data. Otherwise the saved server time offset (0 if
                // missing or unreadable) goes to XtreamPlayerAPP.lastSyncTime and the home path
                // opens directly.
                if (AppUtils.shouldReloadPlaylist(this, url)) {

                    ContentRepository.clearData(this);

                    preferences.setPlaylistUrl(url);
                    SharedPreferences.Editor timeEditor = preferences.sharedPreferences.edit();
                    timeEditor.putLong("last_loaded_time", System.currentTimeMillis());
                    timeEditor.apply();
                    timeEditor.commit();

                    loadXtreamData(url);

                } else {
                    long timeOffset = 0L;
                    try {
                        timeOffset = preferences.sharedPreferences.getLong("sever_time_offset", 0L);
                    } catch (Exception ignored) {
                    }
                    XtreamPlayerAPP.lastSyncTime = timeOffset;

                    preferences.setPlaylistUrl(url);
                    openNextScreen(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
                openNextScreen(false);
            }
        } else {
            // M3U path: the playlist is flagged as M3U and the whole URL goes to loadM3uData.
            preferences.setIsM3u(true);
            loadM3uData(url);
        }
    }

    /**
     * appInfo must be non-null here, since getMacAddress and the later getters are called on it
     * directly.
     */
    public static void checkActivation(SplashActivity activity) {

        // Use the MAC address as the crash report user id
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // Thrown when the default FirebaseApp has no Crashlytics component, before any other step
        // runs.
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        String macAddress = activity.appInfo.getMacAddress();
        UserMetadata userMetadata = crashlytics.core.controller.userMetadata;
        // The MAC is passed through KeysMap.sanitizeString with a limit of 1024 before it is
        // compared with the current id.
        String userId = KeysMap.sanitizeString(1024, macAddress);
        AtomicMarkableReference userIdReference = (AtomicMarkableReference) userMetadata.userId;
        boolean changed;
        // The compare and set run under the reference's lock, so two callers cannot both see a
        // change for the same id.
        synchronized (userIdReference) {
            String current = (String) ((AtomicMarkableReference) userMetadata.userId).getReference();
            changed = !(userId == null ? current == null : userId.equals(current));
            if (changed) {
                ((AtomicMarkableReference) userMetadata.userId).set(userId, true);
            }
        }
        // A persist job is queued on the Crashlytics background worker only when the id changed,
        // so repeating the same MAC queues nothing.
        if (changed) {
            ((CrashlyticsBackgroundWorker) userMetadata.backgroundWorker).submit(new PersistUserIdJob(0, userMetadata));
        }

        activity.preferences.putString("app_info", activity.preferences.gson.toJson(activity.appInfo));
        activity.updateDeviceInfo();

        // Stripping the dots from 1.0.1 gives 101, so is_in_review is true when the app info
        // version code is below 101.
        activity.preferences.putBoolean("is_in_review",
                activity.appInfo.getVersionCode() < Long.parseLong("1.0.1".replaceAll("\\.", "")));

        AppInfoModel appInfo = activity.appInfo;
        if (!appInfo.getIsPaid()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // Committing a fragment transaction after state is saved throws IllegalStateException,
            // so the method returns without touching any fragment.
            if (fm.isStateSaved()) {
                return;
            }

            FragmentTransaction ft = fm.beginTransaction();
            // An existing activation fragment is removed rather than shown again. Only when none
            // exists is a new one shown, with a ChangeCallback code 27 as its billing callback.
            Fragment activation_fragment = fm.findFragmentByTag("fragment_activation");
            if (activation_fragment != null) {
                ft.remove(activation_fragment);
                ft.commit();
            } else {
                ActivationFragment activationFragment = new ActivationFragment();
                activationFragment.billingCallback = new ChangeCallback(27, activity);
                activationFragment.show(fm, "fragment_activation");
            }

        } else {
            activity.loadPlaylist(appInfo);
        }

    }

    /**
     * With no app info, the panel is set to INVISIBLE rather than GONE, so it keeps its space in
     * the layout.
     */
    public final void updateDeviceInfo() {
        if (appInfo != null) {
            macAddressText.setText(appInfo.getMacAddress());
            deviceKeyText.setText(appInfo.getDevice_key());
            deviceInfoLayout.setVisibility(View.VISIBLE);
        } else {
            deviceInfoLayout.setVisibility(View.INVISIBLE);
        }

    }

}
