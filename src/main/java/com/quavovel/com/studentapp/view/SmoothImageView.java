/*
 * Animates a PhotoView between a thumbnail's on-screen rectangle and its own laid-out place, using
 * the view property animator on scale and translation. transformIn first jumps the view to the
 * thumbnail's size and centre through applyBounds, then animates back to no scale and no offset.
 * transformOut animates from there to the same scale and offset that applyBounds would set.
 * Completion goes through done, either when the animation ends or at once if transforms are
 * disabled or the view has no size yet.
 */
package com.quavovel.com.studentapp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * The zoomable picture of the photo viewer (PhotoView) that can also grow out of a thumbnail's
 * screen rectangle (transformIn) and shrink back into it (transformOut). While transforms are
 * disabled (the picture is still loading) both just report completion.
 */
public class SmoothImageView extends PhotoView {

    public enum Status {
        STATE_IN, STATE_OUT
    }

    /** Told when a transform has finished. */
    public interface onTransformListener {
        void onTransformCompleted(Status status);
    }

    /**
     * Length of both animations, in milliseconds.
     */
    private static final long DURATION = 250;
    /**
     * While false, both transforms skip animating and report completion at once.
     */
    private boolean transformEnabled = true;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTransformEnabled(boolean enabled) {
        transformEnabled = enabled;
    }

    /** Grows the view from bounds (screen coordinates) to its own place. */
    public void transformIn(Rect bounds, final onTransformListener listener) {
        // An unlaid view with zero width or height would give an infinite scale in applyBounds, so
        // it completes immediately instead.
        if (!transformEnabled || getWidth() == 0 || getHeight() == 0) {
            done(listener, Status.STATE_IN);
            return;
        }
        // Applies the start state synchronously, so the first animated frame already shows the
        // picture at the thumbnail's place.
        applyBounds(bounds);
        animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        done(listener, Status.STATE_IN);
                    }
                }).start();
    }

    /** Shrinks the view into bounds (screen coordinates). */
    public void transformOut(Rect bounds, final onTransformListener listener) {
        if (!transformEnabled || getWidth() == 0 || getHeight() == 0) {
            done(listener, Status.STATE_OUT);
            return;
        }
        int[] location = new int[2];
        // The view's screen position is needed because bounds are in screen coordinates, while
        // translation is relative to the view's layout position.
        getLocationOnScreen(location);
        // Scale is thumbnail size over view size, e.g. 200 px / 1080 px ≈ 0.185. X and Y are
        // computed separately because the two aspect ratios may differ.
        float scaleX = bounds.width() / (float) getWidth();
        float scaleY = bounds.height() / (float) getHeight();
        // Scaling happens about the view's centre (the default pivot), so the translation moves
        // that centre onto the thumbnail's centre; a thumbnail centre at x 300 and a view centre
        // at x 540 give -240.
        animate().scaleX(scaleX).scaleY(scaleY)
                .translationX(bounds.centerX() - (location[0] + getWidth() / 2f))
                .translationY(bounds.centerY() - (location[1] + getHeight() / 2f))
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        done(listener, Status.STATE_OUT);
                    }
                }).start();
    }

    /**
     * Uses the same arithmetic as transformOut's end state, applied instantly, so the in and out
     * animations meet the same rectangle.
     */
    private void applyBounds(Rect bounds) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        setScaleX(bounds.width() / (float) getWidth());
        setScaleY(bounds.height() / (float) getHeight());
        setTranslationX(bounds.centerX() - (location[0] + getWidth() / 2f));
        setTranslationY(bounds.centerY() - (location[1] + getHeight() / 2f));
    }

    /**
     * Null listeners are allowed and simply skipped.
     */
    private static void done(onTransformListener listener, Status status) {
        if (listener != null) {
            listener.onTransformCompleted(status);
        }
    }
}
