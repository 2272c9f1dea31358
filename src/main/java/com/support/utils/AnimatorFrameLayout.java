/*
 * A FrameLayout with two setters for a cube-style turn. Each moves the view sideways by a fraction
 * of its width and rotates it about the Y axis, hinged at the left edge or the right edge.
 */
package com.support.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AnimatorFrameLayout extends FrameLayout {
    public AnimatorFrameLayout(Context context) {
        super(context);
    }

    /**
     * Example: with y = 0.5 and a width of 400 px, translationX is 200, rotationY is 20 degrees
     * and the pivot sits on the left edge at half the height.
     */
    public void setCube(float y) {
        setTranslationX(getWidth() * y);
        setRotationY(40 * y);
        setPivotX(0);
        setPivotY(getHeight() / 2);
    }

    /**
     * Works like setCube, but the hinge is on the right edge; the half-height pivot uses integer
     * division.
     */
    public void setCubeBack(float y) {
        setTranslationX(getWidth() * y);
        setRotationY(40 * y);
        setPivotY(getHeight() / 2);
        setPivotX(getWidth());
    }

    public AnimatorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimatorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
