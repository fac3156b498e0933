/*
 * Saves or discards the live TV settings dialog. Index 0 (OK) reads the chosen format and sort
 * positions from the two list adapters and the states of both switches, writes them under the keys
 * LiveChannelSettingsDialog loads, and closes. Any other index just closes.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import prefs.AppPreferences;

public final class LiveSettingsClickListener implements View.OnClickListener {

    public final int index;

    public LiveSettingsClickListener(LiveChannelSettingsDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    public final LiveChannelSettingsDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                boolean autoPlay = dialog.autoPlaySwitch.isChecked();
                // The first entry of the adapter's selection list is taken as the chosen position,
                // so choosing HLS stores 2.
                int selectedFormat = (Integer) ((ArrayList) dialog.formatAdapter.selectionData).get(0);
                dialog.settings.putInt(selectedFormat, "live_stream_format" + AppPreferences.keySuffix);
                int selectedSort = (Integer) ((ArrayList) dialog.sortAdapter.selectionData).get(0);
                // The sort value is written directly through the editor and has no key suffix,
                // matching how the dialog and SortDialog read it.
                SharedPreferences.Editor editor = dialog.settings.prefs.edit();
                editor.putInt("live_channel_sort", selectedSort);
                editor.apply();
                dialog.settings.putBoolean("live_auto_play", autoPlay);
                dialog.settings.putBoolean("visible_archive_icon", dialog.archiveIconSwitch.isChecked());
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;

        }
    }
}
