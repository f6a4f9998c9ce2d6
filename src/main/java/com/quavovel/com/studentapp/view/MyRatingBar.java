package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A read-only row of five stars showing a score of 0-5 (the evaluations' averages); setStar
 * fills the stars up to the score, a half star for a remainder of .5 or more.
 */
public class MyRatingBar extends LinearLayout {

    private static final int COUNT = 5;
    private float star;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            View v = new View(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 3;
            addView(v, lp);
        }
        setStar(0);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(COUNT, star));
        for (int i = 0; i < COUNT; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            float left = this.star - i;
            d.setColor(left >= 1 ? Color.parseColor("#FFB400") : left >= 0.5f ? Color.parseColor("#FFD97A") : Color.parseColor("#DDDDDD"));
            getChildAt(i).setBackground(d);
        }
    }

    /** Lets the user pick a score by tapping a star (the rating form); getStar reads it. */
    public void setTouchable(boolean touchable) {
        for (int i = 0; i < COUNT; i++) {
            final int score = i + 1;
            getChildAt(i).setOnClickListener(!touchable ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(score);
                }
            });
        }
    }

    public float getStar() {
        return star;
    }
}
