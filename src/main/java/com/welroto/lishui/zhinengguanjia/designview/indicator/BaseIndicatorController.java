/*
 * Subclasses supply the drawing of one frame with the given canvas and paint, and the list of
 * animators that drive it. The controller itself only remembers the view it belongs to.
 */
package com.welroto.lishui.zhinengguanjia.designview.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws a loading indicator into a target view and animates it; the size is the target's.
 */
public abstract class BaseIndicatorController {

    private View mTarget;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    /**
     * setTarget must be called first, or this and getHeight throw a NullPointerException.
     */
    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();
}
