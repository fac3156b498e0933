/*
 * Focus listener for SubtitleSettingsDialog that copies a view's focus into the activated state of
 * one of the dialog's layouts, picked by kind.
 */
package app.dialogs;

import android.view.View;

/**
 * Marks a layout of {@link SubtitleSettingsDialog} as activated while it has
 * focus; the kind selects the layout.
 */
public final class ButtonFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final SubtitleSettingsDialog owner;

    public ButtonFocusListener(SubtitleSettingsDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Kind 0 is the size layout, 1 the enable layout, 2 the color layout, and any other value
        // the background color layout.
        switch (kind) {
            case 0:
                owner.sizeLayout.setActivated(hasFocus);
                return;
            case 1:
                owner.enableLayout.setActivated(hasFocus);
                return;
            case 2:
                owner.colorLayout.setActivated(hasFocus);
                return;
            default:
                owner.backgroundColorLayout.setActivated(hasFocus);
        }
    }
}
