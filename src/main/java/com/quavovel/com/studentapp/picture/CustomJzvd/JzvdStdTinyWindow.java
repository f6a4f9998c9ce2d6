/*
 * Lets a JzvdStd player leave its layout and float as a 400 by 400 box in the bottom-right corner
 * of the activity window. gotoScreenTiny detaches the player from its parent and passes that
 * emptied parent to cloneAJzvd. It then pushes the parent onto CONTAINER_LIST, adds the player to
 * the decor view and switches it to the tiny screen.
 */
package com.quavovel.com.studentapp.picture.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

public class JzvdStdTinyWindow extends JzvdStd {


    public JzvdStdTinyWindow(Context context) {
        super(context);
    }

    public JzvdStdTinyWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    public void gotoScreenTiny() {
        Log.i(TAG, "startWindowTiny  [" + this.hashCode() + "] ");
        // 0: normal, 7 and 6: states in which no tiny window is opened
        if (state == 0 || state == 7 || state == 6) {
            return;
        }
        ViewGroup vp = (ViewGroup) getParent();
        vp.removeView(this);
        cloneAJzvd(vp);

        CONTAINER_LIST.add(vp);

        final ViewGroup decorView = (ViewGroup)
                JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        // FrameLayout sizes are in pixels, so the box is 400 px square whatever the screen
        // density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(400, 400);

        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        decorView.addView(this, params);

        setScreenTiny();
    }
}
