package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The frame around the recruitment page's map: while a finger is on it, the scroll view around
 * it does not take the gesture, so the map can be dragged.
 */
public class MyNewRelLayout extends RelativeLayout {

    public MyNewRelLayout(Context context) {
        super(context);
    }

    public MyNewRelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP
                    && ev.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
