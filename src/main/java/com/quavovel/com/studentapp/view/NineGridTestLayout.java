package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture grid of a share, a question or a comment: the same grid as
 * view.ninegrid.NineGridTestLayout, under the name those screens use.
 */
public class NineGridTestLayout extends com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout {

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
