/*
 * Forces the ImageView into a square whose side is the width produced by the parent's measure
 * spec.
 */
package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView as tall as it is wide (the photo strips' thumbnails). */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reuses the measured width as the height and ignores heightMeasureSpec, so a cell 120 px
        // wide becomes 120 by 120 even if the parent offered 80 px of height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
