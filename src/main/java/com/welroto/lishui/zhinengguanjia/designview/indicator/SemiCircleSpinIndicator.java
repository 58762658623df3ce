/*
 * Draws an arc spinner and spins its target view endlessly.
 */
package com.welroto.lishui.zhinengguanjia.designview.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The bounds fill the whole indicator, so the arc follows its width and height.
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // The right third of the ring.
        canvas.drawArc(rectF, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Rotates the whole target view, not just the arc, through 180 to 360 degrees and repeats
        // every 600 ms.
        ObjectAnimator animator=ObjectAnimator.ofFloat(getTarget(),"rotation",0,180,360);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Started here, so the caller gets a list whose animator is already running.
        animator.start();
        animators.add(animator);
        return animators;
    }

}
