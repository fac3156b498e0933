/*
 * Applies one owner's focus state, chosen by kind: setSelected is what lets a marquee TextView
 * scroll, and setActivated switches a layout to its activated-state drawables. The owner passed at
 * construction must match the kind, since each case casts it.
 */
package listeners;

import android.view.View;

import app.dialogs.GeneralSettingsDialog;
import app.dialogs.SubtitleColorDialog;
import tv.vivo.player.components.ControlButton;
import tv.vivo.player.components.Menu;
import tv.vivo.player.components.SwitchButton;
import utils.AppUtils;

/**
 * Focused look of a control. Kinds 0 ControlButton, 1 Menu and 2 SwitchButton run their name as a
 * marquee while focused (a Menu on TV always); 3 GeneralSettingsDialog's auto-start row and 4
 * SubtitleColorDialog's transparency row are activated while focused.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0:
                ((ControlButton) owner).nameView.setSelected(hasFocus);
                return;
            case 1:
                ((Menu) owner).nameView.setSelected(hasFocus || AppUtils.isTvDevice(v.getContext()));
                return;
            case 2:
                ((SwitchButton) owner).nameView.setSelected(hasFocus);
                return;
            case 3:
                ((GeneralSettingsDialog) owner).autoStartContainer.setActivated(hasFocus);
                return;
            default:
                ((SubtitleColorDialog) owner).transparencyLayout.setActivated(hasFocus);
        }
    }
}
