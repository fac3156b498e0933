/*
 * Turns touch events on a view into channel changes. onTouch feeds each event to a GestureDetector
 * built around this listener. onFling picks the dominant axis, checks the distance and speed
 * against the thresholds, and then calls the live fragment reached through callback.host.
 */
package gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.live.LiveFragmentCallback;
import app.live.LiveTvFragment;

/**
 * Swipes on the full-screen live video change channel: left or up plays the next one, right or
 * down the previous one. Taps are left to the view's click listener.
 */
public final class SwipeTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public static final int MIN_DISTANCE = 100;
    public static final int MIN_VELOCITY = 100;
    public final GestureDetector detector;
    public final LiveFragmentCallback callback;

    public SwipeTouchListener(Context context, LiveFragmentCallback callback) {
        this.callback = callback;
        this.detector = new GestureDetector(context, this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning the detector's answer leaves unhandled events to the view's own touch
        // handling, which keeps clicks working.
        return detector.onTouchEvent(event);
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // The platform can pass a null start event, and such a fling is ignored.
        if (start == null) return false;
        float dx = end.getX() - start.getX(), dy = end.getY() - start.getY();
        boolean horizontal = Math.abs(dx) > Math.abs(dy);
        float distance = horizontal ? dx : dy, velocity = horizontal ? velocityX : velocityY;
        // Example: dx -250 and dy 40 is horizontal with distance -250. With velocityX -800 both
        // values pass 100, and the negative sign plays the next channel. A tie between the axes
        // counts as vertical.
        if (Math.abs(distance) < MIN_DISTANCE || Math.abs(velocity) < MIN_VELOCITY) return false;
        LiveTvFragment fragment = callback.host;
        if (distance < 0) fragment.nextChannel();
        else fragment.previousChannel();
        return true;
    }
}
