package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavovel.com.studentapp.utils.BadgeDragable;
import com.quavovel.com.studentapp.utils.BadgeFactory;
import com.quavovel.com.studentapp.utils.DismissDelegate;

/**
 * An unread-count badge: a small red label that shows a number (showBadge), a dot
 * (showBadgePoint) or a picture, and hides itself (hiddenBadge). Its look is set through
 * getBadgeFactory().
 */
public class BadgeView extends AppCompatTextView implements BadgeDragable {

    private BadgeFactory badgeFactory;
    private DismissDelegate dismissDelegate;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeFactory = new BadgeFactory(this);
    }

    @Override
    public boolean callSuperOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isShowBadge() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void showBadgePoint() {
        setText("");
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadge(Bitmap bitmap) {
        setText("");
        setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), bitmap), null, null, null);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadge(String text) {
        setText(text);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenBadge() {
        setVisibility(View.GONE);
        if (dismissDelegate != null && badgeFactory.isDragable()) {
            dismissDelegate.onDismiss(this);
        }
    }

    @Override
    public void setDragDismissDelegage(DismissDelegate delegage) {
        dismissDelegate = delegage;
    }

    @Override
    public BadgeFactory getBadgeFactory() {
        return badgeFactory;
    }
}
