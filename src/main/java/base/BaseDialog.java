package base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import app.smart.plus.R;

import graphics.ColorUtils;

/** Base of the app's dialogs: no title bar; initViews paints the modal background in the theme colour. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Called by the dialogs once their content view is set. */
    public void initViews() {
        View modal = findViewById(R.id.modal_background);
        if (modal != null) modal.setBackground(ColorUtils.createBackground(getContext()));
    }
}
