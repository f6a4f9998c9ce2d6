package com.quavovel.com.studentapp.picture;

import android.view.View;
import android.view.ViewGroup;

/** Sizes a preview to a picture's aspect ratio within the view's available width. */
public class FixedScaler {

    /**
     * Keeps the view's width (or, before layout, two thirds of the screen width) and sets its
     * height from width × height / width of the picture; a portrait picture gets half that width.
     */
    public static void fixedAutoSize(View view, int width, int height) {
        if (view == null || width <= 0 || height <= 0) {
            return;
        }
        int maxWidth = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        int w = height > width ? maxWidth / 2 : maxWidth;
        int h = (int) ((long) w * height / width);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(w, h);
        } else {
            lp.width = w;
            lp.height = h;
        }
        view.setLayoutParams(lp);
    }
}
