/*
 * Search box with a clear mark that is shown only while it holds text. init loads the mark once,
 * and a TextWatcher shows or hides it on every edit. onTouchEvent hit-tests each release against
 * the mark's area. A hit empties the box before the listener is called, so the listener always
 * sees an empty box.
 */
package com.quavovel.com.studentapp.view.slidecontact.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.quavovel.com.studentapp.R;

/**
 * 搜索输入框 with a clear mark at its right end, shown while it holds text. Tapping the mark
 * empties the box and calls the listener set with setListener() (the screens search again).
 */
public class CustomEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private onListener listener;

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setCompoundDrawables draws a drawable with the bounds it already has, so they are set
        // here; without them the mark would have zero size.
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.school_edit_clear);
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Text set while the superclass was built came before the watcher existed, so the mark is
        // matched to the starting text once here.
        setClearVisible(length() > 0);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged. A null clearDrawable means no mark is ever shown.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is the right drawable, which is null while the box is empty, so every touch then
        // gets normal editing.
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Left edge of the tap area. For a 400 px box with 20 px right padding, a 48 px mark
            // and 8 px drawable padding, start = 400 - 20 - 48 - 8 = 324, so a release at x 324 to
            // 400 clears the box.
            int start = getWidth() - getPaddingRight() - right.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= start && event.getX() <= getWidth()) {
                // Emptying the text fires the watcher, which hides the mark again.
                setText("");
                if (listener != null) {
                    listener.OnListener();
                }
                // The release is consumed here, so the edit text does not also handle it as an
                // ordinary tap.
                return true;
            }
        }
        // Presses, moves, and releases left of the mark get the edit text's normal handling.
        return super.onTouchEvent(event);
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /** Told when the box was emptied with the clear mark. */
    public interface onListener {
        void OnListener();
    }
}
