/*
 * Contract for a view that shows a badge as a point, bitmap or text and can hide it. Several
 * methods share the signatures of Android View methods, callSuperOnTouchEvent hands an event to
 * the superclass handling, and setDragDismissDelegage takes a DismissDelegate.
 */
package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public interface BadgeDragable {

    Context getContext();

    int getId();

    int getWidth();

    int getHeight();

    boolean getGlobalVisibleRect(Rect targetRect);

    void postInvalidate();

    boolean callSuperOnTouchEvent(MotionEvent event);

    View getRootView();

    boolean isShowBadge();

    void showBadgePoint();

    void showBadge(Bitmap bitmap);

    void showBadge(String text);

    void hiddenBadge();

    ViewParent getParent();

    void setDragDismissDelegage(DismissDelegate delegage);

    BadgeFactory getBadgeFactory();

}
