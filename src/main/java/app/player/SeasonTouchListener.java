/*
 * Sets a touch listener that changes nothing, so the view and its other handlers process each
 * touch as usual.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

public final class SeasonTouchListener implements View.OnTouchListener {

    // Never consumes the touch event
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
