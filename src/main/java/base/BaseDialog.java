/*
 * Gives the app's dialogs a shared style, a window without a title bar and a scroll wrapper for
 * layout resources, and lets subclasses paint their modal view once the content is set.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

import app.smart.plus.R;

import graphics.ColorUtils;

/**
 * Base of the app's dialogs: no title bar, at least the theme's minimum width (AppDialog), layouts
 * that scroll where they are taller than the screen; initViews paints the modal background in the
 * theme colour.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.AppDialog);
        // Window features must be requested before any content is added, so this call sits in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the resource overload is wrapped; content set as a View goes in without a
        // ScrollView.
        ScrollView scroll = new ScrollView(getContext());
        getLayoutInflater().inflate(layoutResID, scroll);
        super.setContentView(scroll);
    }

    /** Called by the dialogs once their content view is set. */
    public void initViews() {
        View modal = findViewById(R.id.modal_background);
        // Dialogs without a modal_background view keep their layout's own background.
        if (modal != null) modal.setBackground(ColorUtils.createBackground(getContext()));
    }
}
