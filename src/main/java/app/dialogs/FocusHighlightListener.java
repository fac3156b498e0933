/*
 * Mirrors a switch's focus onto its row in LiveChannelSettingsDialog by setting the row's
 * activated state, so the whole row can show a highlight. Index 0 drives the auto play row, and
 * any other index drives the archive icon row.
 */
package app.dialogs;

import android.view.View;

public final class FocusHighlightListener implements View.OnFocusChangeListener {

    public final int index;

    public FocusHighlightListener(LiveChannelSettingsDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    public final LiveChannelSettingsDialog dialog;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (index) {
            case 0:
                // The row is read from the dialog at each focus change, so it must be bound before
                // focus can reach the switch.
                dialog.autoPlayLayout.setActivated(hasFocus);
                break;
            default:
                dialog.archiveIconLayout.setActivated(hasFocus);
                break;
        }
    }
}
