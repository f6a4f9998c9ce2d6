/*
 * Stand-in for com.newland springdialog's AnimSpring (not served): the small spring animations
 * the camera screen plays on its buttons. startRotateAnim turns the view once with an overshoot.
 */
package com.newland.springdialog;

import android.view.View;
import android.view.animation.OvershootInterpolator;

public class AnimSpring {

    private final View view;

    private AnimSpring(View view) {
        this.view = view;
    }

    public static AnimSpring getInstance(View view) {
        return new AnimSpring(view);
    }

    /** Turns the view through degrees (from 0) in about 360 ms; tension sets the overshoot. */
    public void startRotateAnim(float tension, float degrees) {
        view.setRotation(0);
        view.animate().rotation(degrees).setDuration(360).setInterpolator(new OvershootInterpolator(tension / 100f)).start();
    }
}
