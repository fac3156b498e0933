/*
 * Item click handler for the two single-choice lists in LiveChannelSettingsDialog. Through the
 * adapter's selectSingle, index 0 marks the tapped position in the stream format list and any
 * other index marks it in the sort list.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    public final int index;

    public ListItemClickListener(LiveChannelSettingsDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    public final LiveChannelSettingsDialog dialog;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
            switch (index) {
                case 0:
                    dialog.formatAdapter.selectSingle(position);
                    break;
                default:
                    dialog.sortAdapter.selectSingle(position);
                    break;
            }
    }
}
