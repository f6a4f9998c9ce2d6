/*
 * Styles a badge TextView as soon as it is built: a red rounded background, white centred text.
 * Each setter then changes that TextView or its background in place. The dragable flag only stores
 * a value; the factory itself does nothing with it.
 */
package com.quavovel.com.studentapp.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The look of a badge (BadgeDragable.getBadgeFactory): padding, text size, margin and border
 * width in dp/sp, and whether it may be dragged away. It restyles the badge's TextView at once.
 */
public class BadgeFactory {

    private final TextView badge;
    /**
     * One drawable is kept so that a later border call can add its stroke to the background
     * already on the badge.
     */
    private final GradientDrawable background = new GradientDrawable();
    private boolean dragable;
    private int borderWidthPx;

    public BadgeFactory(TextView badge) {
        this.badge = badge;
        background.setColor(Color.parseColor("#F66168"));
        background.setCornerRadius(dp(10));
        badge.setBackground(background);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(android.view.Gravity.CENTER);
    }

    /**
     * Converts with the screen density and truncates. At density 2.75, 10 dp gives 27.5, so 27 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, badge.getResources().getDisplayMetrics());
    }

    public void setBadgePaddingDp(int padding) {
        int px = dp(padding);
        // Vertical padding is a third of the horizontal. For 6 dp at density 3 this is 18 px left
        // and right, 6 px top and bottom.
        badge.setPadding(px, px / 3, px, px / 3);
    }

    public void setBadgeTextSizeSp(int size) {
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setBadgeHorizontalMarginDp(int margin) {
        // Margins are set only when the badge already has margin-capable layout params, for
        // example after it is placed in such a parent. Otherwise the call does nothing.
        if (badge.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) badge.getLayoutParams();
            lp.leftMargin = dp(margin);
            lp.rightMargin = dp(margin);
            badge.setLayoutParams(lp);
        }
    }

    public void setBadgeBorderWidthDp(int width) {
        borderWidthPx = dp(width);
        // The white stroke is drawn on the shared background, so a later call replaces the earlier
        // width.
        background.setStroke(borderWidthPx, Color.WHITE);
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public boolean isDragable() {
        return dragable;
    }
}
