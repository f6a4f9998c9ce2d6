package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The round punch button: a RelativeLayout drawn as a filled circle whose colour setColor
 * changes (blue by default, yellow for a late or out-of-range punch).
 */
public class CircleRelativeLayout extends RelativeLayout {

    private final GradientDrawable circle = new GradientDrawable();
    private int color = Color.parseColor("#0994ED");

    public CircleRelativeLayout(Context context) {
        this(context, null);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setBackground(circle);
        setClickable(true);
    }

    public void setColor(int color) {
        this.color = color;
        circle.setColor(color);
        invalidate();
    }
}
