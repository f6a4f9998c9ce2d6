package com.quavovel.com.studentapp.adapter;

import android.content.Context;

import java.util.List;

/** The environment photos of the recruitment page (type 0: the kindergarten's). */
public class BigCardLogoAdapter extends CardImageAdapter {

    private final int type;

    public BigCardLogoAdapter(Context context, List<String> paths, int type) {
        super(context, paths);
        this.type = type;
    }
}
