/*
 * Checks SemiCircleSpinIndicator in two steps: it draws onto a Canvas subclass that records the
 * single drawArc call in an array, then it runs the indicator's animator against a target view and
 * reads that view's rotation. The target must be laid out before draw, because the recorded oval
 * has to match its 100 by 60 bounds.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.welroto.lishui.zhinengguanjia.designview.indicator.SemiCircleSpinIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 22: the loading spinner. */
public class IndicatorTest extends AppTestBase {

    @Test
    public void drawsTheRightThirdOfARingAndSpinsItsTarget() {
        View target = new View(RuntimeEnvironment.getApplication());
        target.layout(0, 0, 100, 60);
        SemiCircleSpinIndicator indicator = new SemiCircleSpinIndicator();
        indicator.setTarget(target);

        // The slots hold oval, start angle, sweep and useCenter in that order; the oval is copied
        // so the record does not depend on the caller's RectF afterwards.
        final Object[] arc = new Object[4];
        indicator.draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                arc[0] = new RectF(oval);
                arc[1] = start;
                arc[2] = sweep;
                arc[3] = useCenter;
            }
        }, new Paint());
        assertEquals(new RectF(0, 0, 100, 60), arc[0]);
        // A third of the turn, centred on 0° (the right), without the centre wedge.
        assertEquals(120f, arc[2]);
        // Start plus half the sweep is the arc's middle: with a sweep of 120 the start must be
        // -60, which puts the middle at 0.
        assertEquals(0f, (Float) arc[1] + (Float) arc[2] / 2, 0);
        assertFalse((Boolean) arc[3]);

        ValueAnimator spin = (ValueAnimator) indicator.createAnimation().get(0);
        // createAnimation returns animators that are already started, so the test never calls
        // start itself.
        assertTrue(spin.isStarted());
        assertEquals(600, spin.getDuration());
        // Robolectric runs an endless animator twice; it keeps the count asked for.
        assertEquals(ValueAnimator.INFINITE, shadowOf(spin).getActualRepeatCount());
        // At 300 of a 600 ms turn the target has rotated 180 degrees; 900 is halfway through the
        // second cycle, so the rotation is 180 again.
        spin.setCurrentPlayTime(300);
        assertEquals(180f, target.getRotation(), 0.01);
        spin.setCurrentPlayTime(900);
        assertEquals(180f, target.getRotation(), 0.01);
    }
}
