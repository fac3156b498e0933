/*
 * SeekBar drawn and measured a quarter turn rotated so it runs from bottom to top. Measurement and
 * size callbacks pass width and height swapped to the superclass, drawing rotates the canvas, and
 * touch turns the Y position into progress.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(final Canvas c) {
        // Rotate, then shift: a point at horizontal offset x lands at height minus x, so progress
        // 0 is drawn at the bottom and max at the top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    // Width and height are swapped so the bar is laid out vertically
    @Override
    public final synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // The superclass sizes the track along h, which is the visible length.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {

        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // The top gives max and the bottom gives 0. Example: max 15, height 300, y 110
                // gives 110*15/300 = 5.5, cast to 5, so progress is 10. Touches past either end
                // are clamped by the superclass.
                setProgress(getMax() - (int) (event.getY() * getMax() / getHeight()));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }

        // Every event is consumed while enabled, even ones that change nothing.
        return true;
    }

    @Override
    public synchronized void setProgress(final int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size pass so the thumb and track are placed for the new value.
        // setProgress(int) reports changes to the listener as not from the user, touch-driven ones
        // included.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

}
