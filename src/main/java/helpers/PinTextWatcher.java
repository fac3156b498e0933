/*
 * Copies the confirm field's whole text into the dialog's pin after every edit, so pin always
 * equals the field. target must be a ParentPasswordDialog.
 */
package helpers;

import android.text.Editable;
import android.text.TextWatcher;

import app.dialogs.ParentPasswordDialog;

/** Kind 3: TextWatcher on ParentPasswordDialog's confirm field, keeping its pin in step. */
public final class PinTextWatcher implements TextWatcher {

    public final int kind;
    public final Object target;

    public PinTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the finished text is needed, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((ParentPasswordDialog) target).pin = s.toString();
    }
}
