// Stands in for the obfuscated androidx DialogFragment (n_2): Q dismiss, T style,
// field v0 the dialog. Builds on r, which carries the Fragment names.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class n_2 extends r {

    /** mDialog, set before onViewCreated's hook F runs. */
    public Dialog v0;

    /** setStyle with the folded constants: a full-screen dialog over a translucent window. */
    public final void T() {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) */
    public final void Q(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        v0 = getDialog();
        super.onViewCreated(view, savedInstanceState);
    }
}
