// androidx.appcompat.widget.a2_2: the app's R8-merged lambda group (not an AppCompat
// API). Kind 3: TextWatcher on ParentPasswordDialog's confirm field, keeping its pin in step.
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.dialogs.ParentPasswordDialog;

public final class a2_2 implements TextWatcher {

    public final int kind;
    public final Object target;

    public a2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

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
