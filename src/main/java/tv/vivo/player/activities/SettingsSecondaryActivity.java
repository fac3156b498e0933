/*
 * Shows the settings screen as a grid of option tiles next to a side menu. onCreate sets the
 * layout, reads app info from AppPreferences, lays the grid out in four columns (as a column count
 * on TV, through a GridLayoutManager elsewhere), attaches the adapter and fills it through
 * populateSettings. dispatchKeyEvent passes every key to the menu controller and moves focus into
 * the menu when D-pad left is pressed on the grid's leftmost column. That check depends on
 * focusedPosition and columnCount.
 */
package tv.vivo.player.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.smart.plus.R;

import app.ui.adapters.OptionListAdapter;

import base.BaseActivity;

import callbacks.MenuClosedCallback;

import java.util.ArrayList;

import listeners.ChildSelectedListener;

import menu.MainMenuController;
import menu.MenuSection;

import app.player.ScreenResultHandler;
import app.player.SettingsOption;

import prefs.AppPreferences;

import tv.vivo.player.apps.LiveVerticalGridView;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.SettingItemModel;

import utils.AppUtils;

public class SettingsSecondaryActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Used both to lay out the grid and to detect the left edge in dispatchKeyEvent, so the two
     * stay consistent when it changes.
     */
    public final int columnCount = 4;

    public TextView titleView;
    public LiveVerticalGridView gridList;
    public OptionListAdapter settingsAdapter;
    public AppPreferences preferenceStore;
    public AppInfoModel appInfo;

    public MainMenuController controller;

    /**
     * Starts at -1. In Java -1 % 4 is -1, not 0, so a left press before any position is recorded
     * does not move focus into the menu.
     */
    public int focusedPosition = -1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        this.preferenceStore = new AppPreferences(this);
        this.appInfo = this.preferenceStore.getAppInfo();
        AppUtils.setupActivity(this);

        // Background theme.
        ((ImageView) findViewById(R.id.theme_background)).setBackgroundResource(R.drawable.background_secondary);

        // Side menu.
        this.controller = new MainMenuController();
        this.controller.section = MenuSection.SETTINGS;
        this.controller.callback = new MenuClosedCallback(15);
        this.attachMenu(this.controller);

        this.titleView = findViewById(R.id.txt_title);
        this.gridList = findViewById(R.id.grid_list);
        this.gridList.setLoop(false);
        boolean isTv = AppUtils.isTvDevice(this);
        // TV grids take the column count directly, while other devices need a GridLayoutManager.
        // setHasFixedSize tells the RecyclerView that item changes do not resize it.
        if (isTv) {
            this.gridList.setNumColumns(this.columnCount);
        } else {
            this.gridList.setLayoutManager(new GridLayoutManager(this, this.columnCount));
            this.gridList.setHasFixedSize(true);
        }
        this.gridList.setOnChildViewHolderSelectedListener(new ChildSelectedListener());
        this.settingsAdapter = new OptionListAdapter(this, new ScreenResultHandler(this, 3),
                1);
        this.gridList.setAdapter(this.settingsAdapter);
        ((TextView) findViewById(R.id.txt_mac_address)).setText(this.preferenceStore.getAppInfo().getMacAddress());
        ((TextView) findViewById(R.id.txt_device_key)).setText(this.appInfo.getDevice_key());
        // The first fill passes true, which the adapter receives as pendingFocus in its non-zero
        // mode.
        populateSettings(true);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The menu controller sees every key event before the left-edge check. The event is still
        // dispatched normally afterwards, so the return value comes from super.
        this.controller.onKeyEvent(keyEvent);

        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && this.gridList.hasFocus()) {
            // With 4 columns, position 8 (8 % 4 = 0) is in the leftmost column and moves focus to
            // the menu, while position 9 does not.
            if (this.focusedPosition % this.columnCount == DEFAULT_INDEX) {
                this.controller.setMenuFocused(true);
            }
        }

        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Every label is read again from labels, so a repeated call shows the current text. The 18
     * options fill the grid in list order, four per row. The leftmost tiles are parental control,
     * built-in player settings, contact us, clear channels and update now, and the last row holds
     * only update now and clear cache.
     */
    public final void populateSettings(boolean initialLoad) {
        this.titleView.setText(this.labels.getSettings());
        ((TextView) findViewById(R.id.str_mac_address)).setText(this.labels.getMac_address());
        ((TextView) findViewById(R.id.str_device_key)).setText(this.labels.getDevice_key());
        ArrayList items = new ArrayList();
        items.add(new SettingItemModel(SettingsOption.PARENT_CONTROL, this.labels.getParent_control(),
                R.drawable.lock));
        items.add(new SettingItemModel(SettingsOption.LIVE_SETTINGS, this.labels.getLive_setting(),
                R.drawable.icon_live));
        items.add(new SettingItemModel(SettingsOption.GENERAL_SETTINGS, this.labels.getGeneral_settings(),
                R.drawable.ic_settings));
        items.add(new SettingItemModel(SettingsOption.CHANGE_LANGUAGE, this.labels.getChange_language(),
                R.drawable.language));
        items.add(new SettingItemModel(SettingsOption.BUILT_IN_PLAYER_SETTINGS, this.labels.getBuilt_in_player_settings(),
                R.drawable.icon_settings));
        items.add(new SettingItemModel(SettingsOption.SUBTITLE_SETTINGS, this.labels.getSubtitle_settings(),
                R.drawable.ic_subtitle));
        items.add(new SettingItemModel(SettingsOption.TIME_FORMAT, this.labels.getTime_format(),
                R.drawable.ic_clock));
        items.add(new SettingItemModel(SettingsOption.AUTOMATIC, this.labels.getAutomatic(),
                R.drawable.ic_automatic));
        items.add(new SettingItemModel(SettingsOption.CONTACT_US, this.labels.getContact_us(),
                R.drawable.contact_us));
        items.add(new SettingItemModel(SettingsOption.HIDE_LIVE, this.labels.getHide_live_category(),
                R.drawable.ic_hide));
        items.add(new SettingItemModel(SettingsOption.HIDE_VOD, this.labels.getHide_vod_category(),
                R.drawable.ic_hide));
        items.add(new SettingItemModel(SettingsOption.HIDE_SERIES, this.labels.getHide_series_category(),
                R.drawable.ic_hide));
        items.add(new SettingItemModel(SettingsOption.CLEAR_CHANNELS, this.labels.getClear_history_channels(),
                R.drawable.clear_cache));
        items.add(new SettingItemModel(SettingsOption.CLEAR_MOVIES, this.labels.getClear_history_movies(),
                R.drawable.clear_cache));
        items.add(new SettingItemModel(SettingsOption.CLEAR_SERIES, this.labels.getClear_history_series(),
                R.drawable.clear_cache));
        items.add(new SettingItemModel(SettingsOption.USER_ACCOUNT, this.labels.getUser_account(),
                R.drawable.ic_user));
        items.add(new SettingItemModel(SettingsOption.UPDATE_NOW, this.labels.getUpdate_now(),
                R.drawable.ic_download));
        items.add(new SettingItemModel(SettingsOption.CLEAR_CACHE, this.labels.getClear_cache(),
                R.drawable.clear_cache));
        OptionListAdapter adapter = this.settingsAdapter;
        // Mode 0 only replaces the items. Any other mode also records initialLoad as pendingFocus
        // before the refresh.
        switch (adapter.mode) {
            case 0:
                adapter.items = items;
                adapter.notifyDataSetChanged();
                break;
            default:
                adapter.pendingFocus = initialLoad;
                adapter.items = items;
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
