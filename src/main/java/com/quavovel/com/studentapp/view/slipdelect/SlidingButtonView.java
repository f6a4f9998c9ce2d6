package com.quavovel.com.studentapp.view.slipdelect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show the buttons laid out after its content (e.g. 撤销, 删除).
 * A drag of more than half the buttons' width opens the menu, a shorter one closes it; the listener
 * hears when a menu opens and when a drag starts on a row.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;
    private boolean open;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /** Width of the buttons after the first child of the row. */
    private int menuWidth() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        int width = 0;
        for (int i = 1; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getVisibility() != GONE) {
                width += row.getChildAt(i).getWidth();
            }
        }
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScrollX() >= menuWidth() / 2 && menuWidth() > 0) {
                    smoothScrollTo(menuWidth(), 0);
                    open = true;
                    if (listener != null) {
                        listener.onMenuIsOpen(this);
                    }
                } else {
                    closeMenu();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        if (open || getScrollX() != 0) {
            smoothScrollTo(0, 0);
        }
        open = false;
    }
}
