/*
 * Click handler shared by both buttons of a ConfirmationDialog, where the index picks the action.
 * Index 0 closes the dialog and calls onConfirm, and any other index closes it and calls onCancel.
 */
package app.dialogs;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int index;

    public DialogButtonListener(ConfirmationDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    public final ConfirmationDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The dialog is dismissed first, so it is already closing when the callback runs.
                dialog.dismiss();
                dialog.listener.onConfirm();
                break;
            default:
                dialog.dismiss();
                dialog.listener.onCancel();
                break;
        }
    }
}
