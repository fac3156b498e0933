/*
 * Handles both buttons of the PIN change dialog, with which choosing the button. Yes reads the
 * dialog's inputs and stored values, then either shows a toast and leaves the dialog open, or
 * saves the PIN, runs the callback and dismisses.
 */
package app.dialogs;

import android.view.View;
import android.widget.Toast;

import helpers.DelayedAction;

import toast.ToastUtils;

/**
 * Buttons of ParentPasswordDialog: 0 (No) closes it; 1 (Yes) stores the new PIN when the current
 * one matches and the new one is confirmed, then runs the callback and closes.
 */
public final class PasswordButtonListener implements View.OnClickListener {
    public final ParentPasswordDialog dialog;
    public final DelayedAction callback;
    public final int which;

    public PasswordButtonListener(ParentPasswordDialog dialog, DelayedAction callback, int which) {
        this.dialog = dialog;
        this.callback = callback;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        if (which == 0) {
            dialog.dismiss();
            return;
        }
        String oldPin = dialog.oldPassInput.getText().toString().trim();
        String newPin = dialog.newPassInput.getText().toString().trim();
        String confirm = dialog.pin == null ? "" : dialog.pin.trim();
        // The typed old PIN is trimmed and compared with savedPin ignoring case; on a mismatch the
        // dialog stays open. Example: with savedPin 1234, typing "1234 " passes.
        if (!oldPin.equalsIgnoreCase(dialog.savedPin)) {
            ToastUtils.makeText(dialog.getContext(), "PinCod is incorrect.", Toast.LENGTH_SHORT).show();
        } else if (newPin.isEmpty() || !newPin.equals(confirm)) {
            ToastUtils.makeText(dialog.getContext(), "Passwords do not match.", Toast.LENGTH_SHORT).show();
        } else {
            // The PIN is stored before the callback runs, so the callback already sees the new
            // value.
            dialog.prefs.putString("pin_code", newPin);
            callback.run();
            dialog.dismiss();
        }
    }
}
