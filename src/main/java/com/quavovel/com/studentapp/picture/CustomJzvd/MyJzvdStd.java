package com.quavovel.com.studentapp.picture.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The app's player view: JzvdStd with a set-up that takes the media engine, in the normal screen. */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title, Class mediaInterfaceClass) {
        setUp(url, title, SCREEN_NORMAL, mediaInterfaceClass);
    }
}
