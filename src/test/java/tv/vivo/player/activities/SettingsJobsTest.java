/*
 * Robolectric tests for the settings screen and the dialogs its tiles open, each starting from
 * playlist 0. tap() finds a tile by its SettingsOption in the adapter, clicks its row, runs the
 * main looper, and returns the latest dialog. pick() and row() then drive lists inside that
 * dialog. Each test saves through the dialog and then checks the stored preference and the code
 * that reads it: AppUtils, ContentRepository, XtreamPlayerAPP.timeFormat, PlayerUtils. Many tests
 * also reopen the dialog to check that it shows the stored choice. Because changes are applied
 * through main-looper tasks, idle() follows most clicks before anything is asserted.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.DefaultRenderersFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.dialogs.BuiltInPlayerSettingsDialog;
import app.dialogs.ChangeThemeDialog;
import app.dialogs.GeneralSettingsDialog;
import app.dialogs.HiddenCategoriesDialog;
import app.dialogs.LiveChannelSettingsDialog;
import app.dialogs.MessageDialog;
import app.dialogs.OptionsDialog;
import app.dialogs.ParentPasswordDialog;
import app.dialogs.PinDialog;
import app.dialogs.SortDialog;
import app.dialogs.StreamSelectDialog;
import app.dialogs.SubtitleColorDialog;
import app.dialogs.SubtitleSettingsDialog;
import app.dialogs.ThemeListDialog;
import app.live.PlayerUtils;
import app.player.ScreenResultHandler;
import app.player.SettingsOption;
import app.smart.plus.R;
import data.ContentRepository;
import prefs.AppPreferences;
import support.AppEnv;
import tv.vivo.player.SplashActivity;
import tv.vivo.player.apps.XtreamPlayerAPP;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.SettingItemModel;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Loads playlist 0 and then builds the settings activity through the full setup lifecycle.
     * Every test that needs the screen starts here.
     */
    static SettingsSecondaryActivity settings() {
        AppEnv.loadPlaylist(0);
        return Robolectric.buildActivity(SettingsSecondaryActivity.class).setup().get();
    }

    /**
     * Runs every task already queued on the main looper, without moving the clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the settings tile of an option and returns the dialog showing afterwards. */
    static Dialog tap(SettingsSecondaryActivity a, SettingsOption id) {
        // Linear search over the adapter for the tile with the given option; an option that is not
        // present runs get() past the end and throws. The dialog returned is simply the latest one
        // shown, so when a tile opens no dialog it can be an older dialog, or none.
        int pos = 0;
        while (((SettingItemModel) a.settingsAdapter.items.get(pos)).getId() != id) pos++;
        row(a.gridList, pos).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Scrolls to the position and forces an exact 1280x720 measure and layout, so the holder at
     * that position exists before it is read. A row that still is not laid out gives a
     * NullPointerException.
     */
    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 720);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void pick(ListView list, int pos) {
        // Builds a fresh row view from the adapter to pass as the clicked view, and uses the
        // position as the item id as well.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        idle();
    }

    static SharedPreferences prefs(SettingsSecondaryActivity a) {
        return a.preferenceStore.sharedPreferences;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsScreenShowsTilesMacKeyMenuAndEachTileOpensItsDialog() {
        SettingsSecondaryActivity a = settings();
        List<String> texts = AppEnv.texts(a);
        assertTrue(texts.contains("Settings"));
        assertTrue(texts.contains(a.appInfo.getMacAddress()));
        assertTrue(texts.contains(a.appInfo.getDevice_key()));
        assertTrue(texts.contains("Parental control"));
        // 18 tiles are expected in total.
        assertEquals(18, a.settingsAdapter.items.size());

        // D-pad: LEFT opens the side menu only from the left-most column.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        KeyEvent left = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        // From position 5, LEFT keeps the menu closed. From position 4, LEFT opens the menu and
        // records 4 as the focused position, so 4 starts a grid row and 5 does not.
        assertTrue(row(a.gridList, 5).requestFocus());
        a.dispatchKeyEvent(left);
        assertFalse(a.controller.menuOpen);
        assertTrue(row(a.gridList, 4).requestFocus());
        a.dispatchKeyEvent(left);
        assertEquals(4, a.focusedPosition);
        assertTrue(a.controller.menuOpen);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);

        // Pairs each tile with the class of dialog it must open. The option's name is the
        // assertion message, so a failure names the tile.
        Object[][] expected = {
                {SettingsOption.PARENT_CONTROL, ParentPasswordDialog.class}, {SettingsOption.LIVE_SETTINGS, LiveChannelSettingsDialog.class},
                {SettingsOption.GENERAL_SETTINGS, GeneralSettingsDialog.class}, {SettingsOption.CHANGE_LANGUAGE, OptionsDialog.class},
                {SettingsOption.BUILT_IN_PLAYER_SETTINGS, BuiltInPlayerSettingsDialog.class}, {SettingsOption.SUBTITLE_SETTINGS, SubtitleSettingsDialog.class},
                {SettingsOption.TIME_FORMAT, OptionsDialog.class}, {SettingsOption.AUTOMATIC, OptionsDialog.class},
                {SettingsOption.HIDE_LIVE, HiddenCategoriesDialog.class}, {SettingsOption.HIDE_VOD, HiddenCategoriesDialog.class},
                {SettingsOption.HIDE_SERIES, HiddenCategoriesDialog.class}, {SettingsOption.USER_ACCOUNT, app.dialogs.AccountInfoDialog.class},
                {SettingsOption.UPDATE_NOW, app.dialogs.UpdateAppDialog.class}, {SettingsOption.CLEAR_CACHE, MessageDialog.class}};
        for (Object[] e : expected) {
            Dialog d = tap(a, (SettingsOption) e[0]);
            assertEquals(e[0].toString(), e[1], d.getClass());
            assertTrue(d.isShowing());
            // Each dialog is dismissed and the looper run, so the next tile is tapped with no
            // dialog open.
            d.dismiss();
            idle();
        }
        // Contact us opens a fragment, not a dialog, so tap's return value is ignored and the
        // fragment is looked up by its tag.
        tap(a, SettingsOption.CONTACT_US);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("fragment_contact_us"));
        // No recent channels yet: a toast instead of the dialog.
        tap(a, SettingsOption.CLEAR_CHANNELS);
        assertEquals("No recent channels", toast());
    }

    // On a 960x540dp TV and a 740x360dp phone: each settings dialog is wide enough for its labels
    // (no line ends inside a word), and each button, brought on screen, lies whole inside the dialog.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsDialogsShowWholeWordsAndButtons() {
        AppEnv.loadPlaylist(0);
        for (String size : new String[]{HomeJobsTest.TV, HomeJobsTest.PHONE}) {
            // Switches the device configuration before the activity is built, so each size gets
            // its own settings activity.
            HomeJobsTest.device(size);
            SettingsSecondaryActivity a = Robolectric.buildActivity(SettingsSecondaryActivity.class).setup().get();
            for (SettingsOption option : new SettingsOption[]{SettingsOption.PARENT_CONTROL, SettingsOption.GENERAL_SETTINGS, SettingsOption.LIVE_SETTINGS,
                    SettingsOption.BUILT_IN_PLAYER_SETTINGS, SettingsOption.SUBTITLE_SETTINGS, SettingsOption.USER_ACCOUNT}) {
                Dialog d = tap(a, option);
                List<View> views = new ArrayList<>();
                // Gathers every visible view in the dialog's window, depth first.
                collect(d.getWindow().getDecorView(), views);
                for (View v : views) {
                    String where = size + " " + option + " " + v;
                    if (v instanceof Button) {
                        // Scrolls the button into view at once (immediate=true) before checking
                        // its bounds.
                        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                        assertTrue(where, HomeJobsTest.whole(v));
                    }
                    // Skips views that are not TextViews, and TextViews with no text layout yet.
                    if (!(v instanceof TextView) || ((TextView) v).getLayout() == null) continue;
                    CharSequence text = ((TextView) v).getText();
                    // The last line is left out because its end offset is the text length, where
                    // charAt would throw. For every other line, a letter or digit on both sides of
                    // the break means a word was split: "Subti|tle" fails, "Subtitle| size"
                    // passes.
                    for (int line = 0; line < ((TextView) v).getLineCount() - 1; line++) {
                        int end = ((TextView) v).getLayout().getLineEnd(line);
                        assertFalse(where + " breaks \"" + text + "\"", Character.isLetterOrDigit(text.charAt(end - 1)) && Character.isLetterOrDigit(text.charAt(end)));
                    }
                }
                d.dismiss();
                idle();
            }
        }
    }

    /**
     * Pre-order walk that adds only VISIBLE views. A view that is GONE or INVISIBLE drops its
     * whole subtree, so hidden buttons and labels are never checked.
     */
    static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void parentPinChangesOnlyWithTheRightPinAndConfirmationAndGatesLockedContent() {
        SettingsSecondaryActivity a = settings();
        ParentPasswordDialog d = (ParentPasswordDialog) tap(a, SettingsOption.PARENT_CONTROL);
        // A wrong old PIN is refused with a toast, even though the new PIN and its confirmation
        // match.
        d.oldPassInput.setText("1111");
        d.newPassInput.setText("1234");
        d.confirmInput.setText("1234");
        d.findViewById(R.id.btn_yes).performClick();
        assertEquals("PinCod is incorrect.", toast());
        d.oldPassInput.setText("0000");
        // With the right old PIN but a confirmation that differs, nothing is stored and the dialog
        // stays open.
        d.confirmInput.setText("4321");
        d.findViewById(R.id.btn_yes).performClick();
        assertEquals("0000", prefs(a).getString("pin_code", "0000"));
        assertTrue(d.isShowing());
        // Only the right old PIN together with a matching confirmation stores "1234" and closes
        // the dialog.
        d.confirmInput.setText("1234");
        d.findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals("1234", prefs(a).getString("pin_code", "0000"));
        assertFalse(d.isShowing());

        // A one-element array serves as the counter, because the lambda can only capture an
        // effectively final variable.
        int[] confirmed = {0};
        PinDialog pin = new PinDialog(a, () -> confirmed[0]++);
        pin.show();
        // The old PIN is now refused as well: the callback does not run and the error toast shows.
        pin.pinInput.setText("0000");
        pin.findViewById(R.id.btn_yes).performClick();
        assertEquals(0, confirmed[0]);
        assertEquals("PinCod is incorrect.", toast());
        // The surrounding spaces are ignored: " 1234 " is accepted, the callback runs once and the
        // dialog closes.
        pin.pinInput.setText(" 1234 ");
        pin.findViewById(R.id.btn_yes).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(pin.isShowing());
    }

    @Test
    public void liveSettingsAreSavedAndUsedForStreamUrlsAndChannelOrder() {
        SettingsSecondaryActivity a = settings();
        LiveChannelSettingsDialog d = (LiveChannelSettingsDialog) tap(a, SettingsOption.LIVE_SETTINGS);
        // Format 2 makes buildStreamUrl end in ".m3u8" even when "ts" is passed in. Sort option 1
        // becomes the "name" sort key and is stored as live_channel_sort 1.
        pick(d.formatList, 2);
        pick(d.sortList, 1);
        d.autoPlaySwitch.setChecked(true);
        d.archiveIconSwitch.setChecked(true);
        d.okButton.performClick();
        assertFalse(d.isShowing());
        assertTrue(AppUtils.buildStreamUrl(a, "live", "7", "ts").endsWith("/7.m3u8"));
        assertEquals("name", AppUtils.getLiveSortOrder(a).getKey());
        assertTrue(prefs(a).getBoolean("live_auto_play", false));
        assertTrue(prefs(a).getBoolean("visible_archive_icon", false));
        // Reopened, the dialog shows the saved choices; cancel keeps them.
        d = (LiveChannelSettingsDialog) tap(a, SettingsOption.LIVE_SETTINGS);
        // Reopened, the format list's selection is exactly [2].
        assertEquals(Arrays.asList(2), d.formatAdapter.selectionData);
        assertTrue(d.autoPlaySwitch.isChecked());
        // Picking sort 0 and then cancelling leaves the stored sort at 1.
        pick(d.sortList, 0);
        d.cancelButton.performClick();
        assertEquals(1, prefs(a).getInt("live_channel_sort", 0));
    }

    @Test
    public void generalSettingsSaveAutoStartAndTrimmedUserAgent() {
        SettingsSecondaryActivity a = settings();
        GeneralSettingsDialog d = (GeneralSettingsDialog) tap(a, SettingsOption.GENERAL_SETTINGS);
        d.autoStartSwitch.setChecked(true);
        // The user agent is stored trimmed ("Agent"), and the reopened dialog shows the trimmed
        // value.
        d.userAgentInput.setText("  Agent ");
        d.okButton.performClick();
        assertTrue(prefs(a).getBoolean("auto_start", false));
        assertEquals("Agent", prefs(a).getString("user_agent", null));
        d = (GeneralSettingsDialog) tap(a, SettingsOption.GENERAL_SETTINGS);
        assertTrue(d.autoStartSwitch.isChecked());
        assertEquals("Agent", d.userAgentInput.getText().toString());
    }

    @Test
    public void languageChoiceReloadsWordsAndRelabelsTiles() {
        SettingsSecondaryActivity a = settings();
        OptionsDialog d = (OptionsDialog) tap(a, SettingsOption.CHANGE_LANGUAGE);
        // Finds the index of the "es" language in the store's list; the loop throws if "es" is
        // absent.
        int es = 0;
        while (!"es".equals(a.preferenceStore.getLanguages().get(es).getCode())) es++;
        pick(d.listView, es);
        d.okButton.performClick();
        idle();
        assertEquals("es", prefs(a).getString("current_language_code", null));
        // After idle, the title and the first tile's name are in Spanish, and the label is also
        // among the screen's texts, so the tiles were rebuilt as well as relabelled.
        assertEquals("Ajustes", a.titleView.getText().toString());
        assertEquals("Control parental", ((SettingItemModel) a.settingsAdapter.items.get(0)).getName());
        assertTrue(AppEnv.texts(a).contains("Control parental"));
    }

    @Test
    public void themeChoiceIsStoredAndRepaintsTheScreen() {
        SettingsSecondaryActivity a = settings();
        // The theme dialog is opened through a ScreenResultHandler invoked with a CHANGE_THEME
        // item, not through a tile tap.
        new ScreenResultHandler(a, 3).invoke(new SettingItemModel(SettingsOption.CHANGE_THEME, "", 0), 0, true);
        ChangeThemeDialog d = (ChangeThemeDialog) ShadowDialog.getLatestDialog();
        // The third theme sets the dialog's pending modal colour before anything is saved. Yes
        // then stores both the background URL and the modal colour, and closes the dialog.
        row(d.themeList, 2).performClick();
        assertEquals("#8a2d2d", d.modalColor);
        d.yesButton.performClick();
        idle();
        assertTrue(prefs(a).getString("current_theme_bg_url", "").endsWith("3b1f1f.png"));
        assertEquals("#8a2d2d", prefs(a).getString("current_theme_modal_color", null));
        assertFalse(d.isShowing());
        // Dialogs opened later are painted in the theme's modal colour.
        View modal = tap(a, SettingsOption.TIME_FORMAT).findViewById(R.id.modal_background);
        // The modal background of a dialog opened afterwards is a GradientDrawable filled with the
        // stored colour.
        assertEquals(Color.parseColor("#8a2d2d"), ((GradientDrawable) modal.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void subtitleSettingsAndColoursAreStoredForThePlayers() {
        SettingsSecondaryActivity a = settings();
        SubtitleSettingsDialog d = (SubtitleSettingsDialog) tap(a, SettingsOption.SUBTITLE_SETTINGS);
        assertTrue(AppEnv.texts(d.getWindow().getDecorView()).containsAll(List.of("Enable subtitles", "Subtitle size", "Subtitle color", "Subtitle background")));
        // The switch saves as soon as it is clicked, with no OK step.
        d.subtitleEnableSwitch.performClick();
        assertTrue(prefs(a).getBoolean("enable_subtitle", false));
        d.subtitleColorButton.performClick();
        idle();
        SubtitleColorDialog text = (SubtitleColorDialog) ShadowDialog.getLatestDialog();
        // The text-colour picker opens in mode 0. The background picker shows the transparency
        // controls, which this one is not checked for.
        assertEquals(0, text.mode);
        // The colour is read from AppUtils' list at index 2, the same index as the row clicked, so
        // the expected value follows the list's order.
        String color = AppUtils.getColorList().get(2);
        row(text.colorsList, 2).performClick();
        text.dismiss();
        idle();
        assertEquals(color, a.preferenceStore.getSubtitleColor());
        // The settings dialog repaints its colour button once the picker closes.
        assertEquals(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP), d.subtitleColorButton.getColorFilter());
        d.subtitleBackgroundButton.performClick();
        idle();
        SubtitleColorDialog bg = (SubtitleColorDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, bg.transparencyLayout.getVisibility());
        row(bg.colorsList, 3).performClick();
        bg.transparencySeekBar.requestFocus();
        // One DPAD_RIGHT on the focused seek bar moves its progress. The stored background alpha
        // must equal that progress, and row 3's colour is saved with it.
        bg.transparencySeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(AppUtils.getColorList().get(3), a.preferenceStore.getSubtitleBackgroundColor());
        assertEquals(bg.transparencySeekBar.getProgress(), a.preferenceStore.getSubtitleBackgroundAlpha());
        // reopened, the preview shows the saved opacity
        bg.dismiss();
        d.subtitleBackgroundButton.performClick();
        idle();
        SubtitleColorDialog again = (SubtitleColorDialog) ShadowDialog.getLatestDialog();
        // The alpha must be above 0 so the check below is not passed by a transparent background
        // that was never set. The reopened preview's background alpha equals the stored value.
        assertTrue(a.preferenceStore.getSubtitleBackgroundAlpha() > 0);
        assertEquals(a.preferenceStore.getSubtitleBackgroundAlpha(), Color.alpha(((ColorDrawable) again.exampleText.getBackground()).getColor()));
    }

    @Test
    public void timeFormatAndUpdateIntervalAreSavedAndUsed() {
        SettingsSecondaryActivity a = settings();
        OptionsDialog d = (OptionsDialog) tap(a, SettingsOption.TIME_FORMAT);
        // Option 1 stores 1 and sets the static timeFormat to "HH:mm"; option 0 switches it to
        // "hh:mm a".
        pick(d.listView, 1);
        d.okButton.performClick();
        assertEquals(1, prefs(a).getInt("current_time_format", 0));
        assertEquals("HH:mm", XtreamPlayerAPP.timeFormat);
        d = (OptionsDialog) tap(a, SettingsOption.TIME_FORMAT);
        pick(d.listView, 0);
        d.okButton.performClick();
        assertEquals("hh:mm a", XtreamPlayerAPP.timeFormat);

        d = (OptionsDialog) tap(a, SettingsOption.AUTOMATIC);
        // With nothing stored, the reload interval dialog shows option 1 selected, which matches
        // the default of 1 used when reading "automatic_pos".
        assertEquals(Arrays.asList(1), d.adapter.selectionData);
        pick(d.listView, 0);
        d.okButton.performClick();
        assertEquals(0, prefs(a).getInt("automatic_pos", 1));
        // "Every start": the playlist is loaded again at once.
        assertTrue(AppUtils.shouldReloadPlaylist(a, prefs(a).getString("playlist_url", null)));
    }

    @Test
    public void onTvAListClickAppliesTheChoiceAtOnce() {
        // With the leanback feature declared, the dialog hides OK, and a list click stores the
        // choice, applies it and closes the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        SettingsSecondaryActivity a = settings();
        OptionsDialog d = (OptionsDialog) tap(a, SettingsOption.TIME_FORMAT);
        assertEquals(View.GONE, d.okButton.getVisibility());
        pick(d.listView, 0);
        assertFalse(d.isShowing());
        assertEquals(0, prefs(a).getInt("current_time_format", 1));
        assertEquals("hh:mm a", XtreamPlayerAPP.timeFormat);
    }

    @Test
    public void hiddenCategoriesLeaveTheListsAndAreRemembered() {
        SettingsSecondaryActivity a = settings();
        // The three arrays are matched by index: each tile hides categories of the type at the
        // same index.
        String[] types = {"live_category", "vod_category", "series_category"};
        SettingsOption[] tiles = {SettingsOption.HIDE_LIVE, SettingsOption.HIDE_VOD, SettingsOption.HIDE_SERIES};
        for (int i = 0; i < 3; i++) {
            HiddenCategoriesDialog d = (HiddenCategoriesDialog) tap(a, tiles[i]);
            CategoryModel first = (CategoryModel) d.visibleCategories.get(0);
            String id = first.getId(), key = id + first.getName();
            // The count before hiding, to check that exactly one category leaves the list.
            int shown = ContentRepository.getCategories(a, types[i], "").size();
            pick(d.listView, 0);
            d.okButton.performClick();
            assertFalse(d.isShowing());
            List<String> ids = new ArrayList<>();
            for (CategoryModel c : ContentRepository.getCategories(a, types[i], "")) ids.add(c.getId());
            assertEquals(shown - 1, ids.size());
            assertFalse(ids.contains(id));
            // The key is built from the type, e.g. "live_category" gives
            // "invisible_live_categories" plus keySuffix. The stored value must contain the hidden
            // category's id followed by its name.
            String stored = prefs(a).getString("invisible_" + types[i].replace("_category", "") + "_categories" + AppPreferences.keySuffix, "");
            assertTrue(stored, stored.contains(key));
        }
        // Select all hides every category of the type.
        HiddenCategoriesDialog d = (HiddenCategoriesDialog) tap(a, SettingsOption.HIDE_VOD);
        // Select all with OK leaves no VOD category listed.
        d.selectAllButton.performClick();
        d.okButton.performClick();
        assertEquals(0, ContentRepository.getCategories(a, "vod_category", "").size());
    }

    @Test
    public void clearRecentChannelsDropsTheChosenOnes() {
        SettingsSecondaryActivity a = settings();
        ContentRepository.getRealm(a).executeTransaction(r -> {
            // subList(0, 2) needs at least two stored channels; those two are marked recent so the
            // dialog lists two items.
            for (EPGChannel c : r.where(EPGChannel.class).findAll().subList(0, 2)) c.setIs_recent(true);
        });
        StreamSelectDialog d = (StreamSelectDialog) tap(a, SettingsOption.CLEAR_CHANNELS);
        assertEquals(2, d.items.size());
        // Picking the second item and confirming clears only that one, so one recent channel
        // remains. Select all then clears the rest.
        pick(d.listView, 1);
        d.okButton.performClick();
        assertEquals(1, ContentRepository.getRecentChannels(a, "", AppUtils.getLiveSortOrder(a)).size());
        d = (StreamSelectDialog) tap(a, SettingsOption.CLEAR_CHANNELS);
        d.selectAllButton.performClick();
        d.okButton.performClick();
        assertEquals(0, ContentRepository.getRecentChannels(a, "", AppUtils.getLiveSortOrder(a)).size());
    }

    @Test
    public void builtInPlayerSettingsSaveDecoderAndBuffer() {
        SettingsSecondaryActivity a = settings();
        BuiltInPlayerSettingsDialog d = (BuiltInPlayerSettingsDialog) tap(a, SettingsOption.BUILT_IN_PLAYER_SETTINGS);
        // The software decoder is checked when nothing is stored. Clicking hardware saves true and
        // unchecks software, so only one decoder is checked at a time.
        assertTrue(d.softwareDecoderCheckBox.isChecked());
        d.hardwareDecoderCheckBox.performClick();
        assertTrue(prefs(a).getBoolean("is_hardware_decoder", false));
        assertFalse(d.softwareDecoderCheckBox.isChecked());
        // One DPAD_RIGHT raises the stored buffer size above 50, the default used when reading it,
        // and the label next to the bar shows the new progress.
        d.bufferSizeSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(prefs(a).getInt("play_buffer_size", 50) > 50);
        assertEquals(String.valueOf(d.bufferSizeSeekBar.getProgress()), d.bufferSizeValueText.getText().toString());
    }

    @Test
    public void playersRenderersFollowTheDecoderChoice() {
        SettingsSecondaryActivity a = settings();
        BuiltInPlayerSettingsDialog d = (BuiltInPlayerSettingsDialog) tap(a, SettingsOption.BUILT_IN_PLAYER_SETTINGS);
        // Software decoding gives EXTENSION_RENDERER_MODE_PREFER, hardware gives OFF. A decoder
        // click changes the very next factory built, with no other step.
        assertEquals(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER, mode(a));
        d.hardwareDecoderCheckBox.performClick();
        assertEquals(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF, mode(a));
        d.softwareDecoderCheckBox.performClick();
        assertEquals(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER, mode(a));
    }

    static int mode(SettingsSecondaryActivity a) {
        // Reads the private extensionRendererMode field from a newly created renderers factory
        // through reflection.
        return ReflectionHelpers.getField(PlayerUtils.createRenderersFactory(a), "extensionRendererMode");
    }

    @Test
    public void clearCacheDeletesCachedFilesAndReloads() throws Exception {
        SettingsSecondaryActivity a = settings();
        // An empty file placed in the cache directory, which clearing the cache must delete.
        File cached = new File(a.getCacheDir(), "img.bin");
        assertTrue(cached.createNewFile());
        MessageDialog d = (MessageDialog) tap(a, SettingsOption.CLEAR_CACHE);
        assertEquals("Clear cache", d.titleText.getText().toString());
        d.yesButton.performClick();
        assertFalse(cached.exists());
        // After clearing, the app restarts at SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortDialogAndSingleChoiceListReportThePick() {
        SettingsSecondaryActivity a = settings();
        // commit() writes synchronously, so the dialog built next reads movie sort 3 as its
        // initial selection.
        prefs(a).edit().putInt("movie_sort", 3).commit();
        SortDialog sort = new SortDialog(a, 1);
        sort.show();
        assertEquals(Arrays.asList(3), sort.adapter.selectionData);
        pick(sort.listView, 2);
        sort.okButton.performClick();
        // The pick of option 2 is kept while no listener is set. Once the listener is set, OK
        // reports 2 and closes the dialog.
        assertTrue(sort.isShowing()); // no listener: nothing happens
        int[] got = {-1};
        sort.listener = i -> got[0] = i;
        sort.okButton.performClick();
        assertEquals(2, got[0]);
        assertFalse(sort.isShowing());

        // The items are wrapped in a mutable ArrayList. The title and the three rows come straight
        // from the arguments, and OK reports the picked index through the same counter array.
        ThemeListDialog list = ThemeListDialog.create(a, "Audio", 1, new ArrayList<>(Arrays.asList("en", "de", "fr")), i -> got[0] = i);
        list.show();
        assertEquals("Audio", list.titleText.getText().toString());
        assertEquals(3, list.listView.getAdapter().getCount());
        pick(list.listView, 2);
        list.okButton.performClick();
        assertEquals(2, got[0]);
        assertFalse(list.isShowing());
    }
}
