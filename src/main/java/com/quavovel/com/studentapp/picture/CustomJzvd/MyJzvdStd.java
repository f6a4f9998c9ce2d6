package com.quavovel.com.studentapp.picture.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * The app's player view: JzvdStd with a set-up that takes the media engine, in the normal screen,
 * and the cover picture under the name the screens use.
 */
public class MyJzvdStd extends JzvdStd {

    /** The cover shown before playing (the library's posterImageView). */
    public ImageView thumbImageView;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
    }

    public void setUp(String url, String title, Class mediaInterfaceClass) {
        setUp(url, title, SCREEN_NORMAL, mediaInterfaceClass);
    }
}
