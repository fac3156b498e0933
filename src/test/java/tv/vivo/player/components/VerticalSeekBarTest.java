/*
 * Checks that a touch on VerticalSeekBar sets progress from its height, with the top end high, and
 * that a disabled bar refuses touches and keeps its progress. The expected 204 follows from y 60
 * on a 300-pixel bar: (300 − 60) / 300 = 0.8 of the maximum 255.
 */
package tv.vivo.player.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerticalSeekBarTest {

    @Test
    public void touchMapsTopToMaxAndIgnoresWhenDisabled() {
        VerticalSeekBar bar = new VerticalSeekBar(RuntimeEnvironment.getApplication(), null);
        bar.setMax(255);
        bar.layout(0, 0, 40, 300);
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 60, 0));
        assertEquals(204, bar.getProgress());
        bar.setEnabled(false);
        // A move to y 0 would give the maximum, so an unchanged 204 shows the event was dropped.
        assertFalse(bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 0, 0)));
        assertEquals(204, bar.getProgress());
    }
}
