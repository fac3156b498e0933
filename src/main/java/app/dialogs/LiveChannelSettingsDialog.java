/*
 * Dialog for live TV options: stream format, channel sort order, auto play and the archive icon.
 * The constructor binds the layout, labels it from the stored word set, and loads each current
 * value from preferences into its list or switch. Clicks and focus changes go to three small
 * listener classes indexed by control. When OK is pressed, LiveSettingsClickListener saves
 * everything back under the same keys.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.smart.plus.R;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.adapters.CheckableListAdapter;
import base.BaseDialog;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.WordModels;
import utils.AppUtils;

public final class LiveChannelSettingsDialog extends BaseDialog {

    public AppPreferences settings;
    public ListView formatList, sortList;
    public CheckableListAdapter formatAdapter, sortAdapter;
    public Switch autoPlaySwitch, archiveIconSwitch;
    public AppCompatButton okButton, cancelButton;
    public LinearLayout autoPlayLayout, archiveIconLayout;
    public WordModels words;

    public LiveChannelSettingsDialog(SettingsSecondaryActivity activity) {
        super(activity);
        setContentView(R.layout.dlg_live_channel_settings);
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        settings = new AppPreferences(getContext());
        words = settings.getWordModels();
        ((TextView) findViewById(R.id.header_text)).setText(words.getLive_setting());
        ((TextView) findViewById(R.id.str_live_stream_format)).setText(words.getLive_stream_format());
        ((TextView) findViewById(R.id.str_live_channel_sort)).setText(words.getLive_sort());
        ((TextView) findViewById(R.id.str_archive_icon)).setText(words.getVisible_archive_icon());
        formatList = findViewById(R.id.format_list);
        sortList = findViewById(R.id.sort_list);

        okButton = findViewById(R.id.btn_ok);
        okButton.setText(words.getOk());
        // OK saves every control and closes; Cancel only closes.
        okButton.setOnClickListener(new LiveSettingsClickListener(this, 0));

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setText(words.getCancel());
        cancelButton.setOnClickListener(new LiveSettingsClickListener(this, 1));

        // List positions are the stored values: 0 is the default entry, 1 is MPEG-TS and 2 is HLS,
        // so reordering these entries changes what previously saved numbers mean.
        ArrayList formats = new ArrayList();
        formats.add(settings.getWordModels().getString_default());
        formats.add("MPEGTS(.ts)");
        formats.add("HLS(.m3u8)");
        int formatIndex = 0;
        // A missing or non-integer value leaves position 0 selected.
        try {
            // The format key carries AppPreferences.keySuffix while the sort key below does not,
            // and LiveSettingsClickListener writes with the same split.
            formatIndex = settings.prefs.getInt("live_stream_format" + AppPreferences.keySuffix, 0);
        } catch (Exception ignored) { }
        formatAdapter = new CheckableListAdapter(
                getContext(), formats, formatIndex);
        formatList.setAdapter(formatAdapter);
        formatList.setOnItemClickListener(new ListItemClickListener(this, 0));

        // Sort positions index into the option list from AppUtils, which SortDialog in mode 0 also
        // uses with the same live_channel_sort key.
        ArrayList sortOptions = AppUtils.getLiveSortOptions(getContext());
        int sortIndex = 0;
        try {
            sortIndex = settings.prefs.getInt("live_channel_sort", 0);
        } catch (Exception ignored) { }
        sortAdapter = new CheckableListAdapter(
                getContext(), sortOptions, sortIndex);
        sortList.setAdapter(sortAdapter);
        sortList.setOnItemClickListener(new ListItemClickListener(this, 1));

        autoPlayLayout = findViewById(R.id.live_auto_play_lay);
        autoPlaySwitch = findViewById(R.id.live_auto_play_enable_switch);
        // A missing key reads as off.
        autoPlaySwitch.setChecked(settings.prefs.getBoolean("live_auto_play", false));
        // Focusing a switch activates its surrounding row, and losing focus clears it again.
        autoPlaySwitch.setOnFocusChangeListener(new FocusHighlightListener(this, 0));

        archiveIconLayout = findViewById(R.id.archive_icon_lay);
        archiveIconSwitch = findViewById(R.id.archive_icon_enable_switch);
        archiveIconSwitch.setChecked(settings.prefs.getBoolean("visible_archive_icon", false));
        archiveIconSwitch.setOnFocusChangeListener(new FocusHighlightListener(this, 1));

    }

}
