package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the punch screens (head pictures, punch photos): an ImageView whose pictures
 * are drawn with rounded corners by their own drawables.
 */
public class EaseNImageView extends AppCompatImageView {

    public EaseNImageView(Context context) {
        super(context);
    }

    public EaseNImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseNImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
