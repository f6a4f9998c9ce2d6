package com.quavovel.com.studentapp.adapter;

import android.content.Context;

import java.util.List;

/** A kindergarten's environment photos (the big strip at the top of its page). */
public class BigCardAdapter extends CardImageAdapter {

    private final Integer kinderId;

    public BigCardAdapter(Context context, List<String> paths, Integer kinderId) {
        super(context, paths);
        this.kinderId = kinderId;
    }
}
