/*
 * Leanback horizontal row that wraps D-pad selection while loop is true: left on the first item
 * jumps to the last, and right on the last item jumps to the first. Key-up events, other keys and
 * non-wrapping right presses go on to the superclass. The page field is only stored and returned
 * here.
 */
package tv.vivo.player.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class HorizontalGridView extends androidx.leanback.widget.HorizontalGridView {

    public int page = 0;
    public boolean loop = true;

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        // -1 means nothing is selected; the wrap checks skip that case.
        final int position = getSelectedPosition();

        // Wrap the selection around the ends of the row when looping is enabled
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:

                    if (position != -1 && getAdapter() != null) {
                        int count = getAdapter().getItemCount();
                        // Example: with 8 items and the first selected, a left press selects item
                        // 7 and consumes the event. Any other left press with a selection and an
                        // adapter returns false without reaching the superclass.
                        if (position == 0 && loop) {
                            setSelectedPosition(count - 1);
                            return true;
                        } else return false;
                    }

                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (position != -1 && getAdapter() != null) {
                        // Example: with 8 items, a right press on item 7 selects item 0. Otherwise
                        // the press falls through to the superclass for normal movement.
                        if (position == getAdapter().getItemCount() - 1 && loop) {
                            setSelectedPosition(0);
                            return true;
                        }
                    }

                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

}
