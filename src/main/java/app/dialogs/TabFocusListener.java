package app.dialogs;

import android.view.View;

/**
 * Marks a layout of {@link BuiltInPlayerSettingsDialog} as activated while it
 * has focus; the kind selects the layout.
 */
public final class TabFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final BuiltInPlayerSettingsDialog owner;

    public TabFocusListener(BuiltInPlayerSettingsDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // kind 0 is the size layout, 1 the hardware decoder layout, and any other value the
        // software decoder layout. Losing focus clears the activated state.
        switch (kind) {
            case 0:
                owner.sizeLayout.setActivated(hasFocus);
                return;
            case 1:
                owner.hardwareDecoderLayout.setActivated(hasFocus);
                return;
            default:
                owner.softwareDecoderLayout.setActivated(hasFocus);
        }
    }
}
