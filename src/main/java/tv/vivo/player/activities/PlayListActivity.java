/*
 * Lists the playlist URLs stored in the app info and lets the user pick, add or manage one,
 * alongside the device's MAC address, device key, expiry date and a QR code for managing playlists
 * on the web. Selecting an entry opens PlaylistActionFragment; adding opens AddPlaylistFragment;
 * both report back through callback objects. saveAndRestart remembers the chosen index in
 * SharedPreferences, resets last_loaded_time and restarts from SplashActivity, and onCreate reads
 * the same index to preselect the grid next time. The side menu controller sees every key event
 * before the activity handles back and left navigation.
 */
package tv.vivo.player.activities;

import app.ui.adapters.PlaylistAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.smart.plus.R;

import callbacks.MenuClosedCallback;

import com.bumptech.glide.Glide;

import playlist.PlaylistBaseActivity;

import app.fragments.AddPlaylistFragment;
import app.fragments.PlaylistActionFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import listeners.ClickListener;

import menu.MainMenuController;
import menu.MenuSection;

import app.player.ChangeCallback;
import app.player.PlaylistUrlHolder;

import prefs.AppPreferences;

import toast.ToastUtils;

import tv.vivo.player.SplashActivity;
import tv.vivo.player.models.AppInfoModel;

import utils.AppUtils;

public class PlayListActivity extends PlaylistBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int NO_POSITION = 0;
    /**
     * Parses the expiry string from the app info; it uses the default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public GridView playListGrid;
    public PlaylistAdapter playListAdapter;
    /**
     * Taken from the AppInfoModel loaded in onCreate; the adapter and the click handler index the
     * same list.
     */
    public List<AppInfoModel.UrlModel> urlList;
    public AppCompatButton openWebsiteButton;
    public ImageView addPlaylistButton;
    public RelativeLayout progressBar;
    /**
     * Side menu set to the PLAYLIST section; dispatchKeyEvent forwards each event to it first.
     */
    public MainMenuController controller;
    public AppInfoModel appInfo;
    /**
     * Own preferences instance created in onCreate; saveAndRestart uses it to store the chosen
     * playlist.
     */
    public AppPreferences settings;

    /**
     * The menu controller always gets the event first; back is consumed here, while left still
     * passes on to the default handling.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        controller.onKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Back shows an exit dialog only when the launcher passed show_exit_dlg as true;
                // otherwise the activity just closes.
                boolean showExitDialog = getIntent().getBooleanExtra("show_exit_dlg", false);
                if (showExitDialog) {
                    showExitDialog();
                } else {
                    finish();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Pressing left while the playlist grid has focus moves focus to the side menu.
                if (playListGrid.hasFocus()) {
                    controller.setMenuFocused(true);
                }
            }
        }


        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        AppUtils.setupActivity(this);

        // Preferences must be created before appInfo is read, since every label and list below
        // depends on it.
        settings = new AppPreferences(this);
        appInfo = settings.getAppInfo();


        ImageView backgroundImg = findViewById(R.id.theme_background);
        backgroundImg.setBackgroundResource(R.drawable.background_secondary);

        controller = new MainMenuController();
        controller.section = MenuSection.PLAYLIST;
        // The menu reports closing through MenuClosedCallback with mode 14.
        controller.callback = new MenuClosedCallback(14);
        attachMenu(controller);

        playListGrid = findViewById(R.id.play_list);

        urlList = appInfo.getUrlList();


        playListAdapter = new PlaylistAdapter(this, urlList);
        playListGrid.setAdapter(playListAdapter);
        playListGrid.setOnItemClickListener(this);

        // Restores the index written by saveAndRestart; a missing key or read error gives 0.
        int lastPlaylistPos = 0;
        try {
            lastPlaylistPos = settings.sharedPreferences.getInt("last_playlist_position", 0);
        } catch (Exception ignored) {
        }

        // Highlights the restored entry in the adapter, then moves grid selection and scroll
        // there.
        playListAdapter.selectedIndex = lastPlaylistPos;
        playListAdapter.notifyDataSetChanged();
        playListGrid.setSelection(lastPlaylistPos);
        playListGrid.smoothScrollToPosition(lastPlaylistPos);


        TextView title = findViewById(R.id.txt_title);
        title.setText(labels.getChange_playlist());

        TextView txtQrDescription = findViewById(R.id.txt_qr_description);
        txtQrDescription.setText(labels.getTo_add_manage());

        TextView macAddressStr = findViewById(R.id.str_mac_address);
        macAddressStr.setText(labels.getMac_address());

        TextView deviceKeyStr = findViewById(R.id.str_device_key);
        deviceKeyStr.setText(labels.getDevice_key());

        TextView macAddress = findViewById(R.id.txt_mac_address);
        macAddress.setText(settings.getAppInfo().getMacAddress());

        TextView deviceKey = findViewById(R.id.txt_device_key);
        deviceKey.setText(appInfo.getDevice_key());

        openWebsiteButton = findViewById(R.id.btn_open_website);
        // Opening the website is handled by ClickListener with mode 4.
        openWebsiteButton.setOnClickListener(new ClickListener(4, this));

        // Shows the expiry date only when it parses and the year check passes; a parse error
        // leaves the field untouched.
        try {
            Date date = dateFormat.parse(appInfo.getExpiredDate());
            // Date.getYear() counts from 1900
            int year = date.getYear();
            if (year < 540) {
                TextView textView = findViewById(R.id.txt_expire);
                textView.setText(appInfo.getExpiredDate());
            }

        } catch (Exception ignored) {

        }

        addPlaylistButton = findViewById(R.id.add_playlist);
        addPlaylistButton.setOnClickListener(this);
        // The add button is not focusable, so remote navigation stays in the grid and menu.
        addPlaylistButton.setFocusable(false);

        progressBar = findViewById(R.id.progress_bar);
        ImageView qrCodeImageView = findViewById(R.id.qr_code_imageview);
        // Loads the QR image from a URL built on the base URL, with the bundled playlist_code
        // drawable as placeholder and error image; if building the URL throws, that drawable is
        // loaded directly.
        try {
            String qrUrl = AppUtils.buildQrUrl(AppUtils.getBaseUrl(this));
            Glide.with(this).load(qrUrl)
                    .placeholder(R.drawable.playlist_code)
                    .error(R.drawable.playlist_code).into(qrCodeImageView);
        } catch (Exception ignored) {
            Glide.with(this)
                    .load(R.drawable.playlist_code).into(qrCodeImageView);
        }

        // TVs show the QR code and hide the website button; other devices hide the QR code as
        // INVISIBLE, which keeps its layout space.
        if (AppUtils.isTvDevice(PlayListActivity.this)) {
            openWebsiteButton.setVisibility(View.GONE);
        } else {
            qrCodeImageView.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Toggles the action overlay for the tapped playlist, removing it if already shown.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position past the end of the list is reset to 0: with 3 URLs, position 5 selects the
        // first one.
        if (appInfo.getUrlList().size() - 1 < position) {
            position = 0;
        }
        AppInfoModel.UrlModel selectedPlaylist = appInfo.getUrlList().get(position);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_action_playlist");
        if (prev != null) {
            ft.remove(prev);
            ft.commit();
        } else {
            // The holder keeps the index and playlist so the chosen action can refer back to both.
            PlaylistUrlHolder callback = new PlaylistUrlHolder(this, position, selectedPlaylist);
            PlaylistActionFragment actionFragment = new PlaylistActionFragment();
            actionFragment.selectedUrl = selectedPlaylist;
            actionFragment.actionListener = callback;
            actionFragment.show(fm, "fragment_action_playlist");
        }
    }

    /**
     * Called with null for a new playlist, or with an existing entry to edit; results arrive
     * through ChangeCallback mode 29.
     */
    public final void showAddPlaylistDialog(AppInfoModel.UrlModel selectedPlaylist) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_add_playlist");
        if (prev != null) {
            ft.remove(prev);
            ft.commit();
        } else {
            ChangeCallback callback = new ChangeCallback(29, PlayListActivity.this);
            AddPlaylistFragment addPlaylistFragment = new AddPlaylistFragment();
            addPlaylistFragment.playlist = selectedPlaylist;
            addPlaylistFragment.callback = callback;
            addPlaylistFragment.show(fm, "fragment_add_playlist");
        }
    }

    /**
     * Stores the chosen index, sets last_loaded_time to 0, then starts SplashActivity as a new
     * task with the old task cleared.
     */
    public static void saveAndRestart(PlayListActivity activity, int position) {
        SharedPreferences.Editor editor = activity.settings.sharedPreferences.edit();
        editor.putInt("last_playlist_position", position);
        editor.apply();

        SharedPreferences.Editor contentEditor = activity.settings.sharedPreferences.edit();
        contentEditor.putLong("last_loaded_time", 0);
        contentEditor.apply();
        contentEditor.commit();
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Called with the result of a connection check: success toast when valid, otherwise a toast
     * asking the user to check the URL.
     */
    @Override
    public final void openNextScreen(boolean connectionIsValid) {
        progressBar.setVisibility(View.GONE);

        if (connectionIsValid) {
            progressBar.setVisibility(View.GONE);
            ToastUtils.success(PlayListActivity.this).show();
        } else {
            ToastUtils.makeText(PlayListActivity.this, getString(R.string.pls_check_your_url), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is registered with this listener, and it opens the add dialog with
        // no preset playlist.
        if (v.getId() == R.id.add_playlist) {
            showAddPlaylistDialog(null);
        }
    }
}
