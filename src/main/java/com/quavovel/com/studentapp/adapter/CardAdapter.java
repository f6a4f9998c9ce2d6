package com.quavovel.com.studentapp.adapter;

import android.content.Context;

import java.util.Arrays;

/** Pictures given as an array (attachments of a detail, or a request's pictures). */
public class CardAdapter extends CardImageAdapter {

    private final String id;
    private final String type;
    private final String owner;

    public CardAdapter(Context context, String[] paths, String id, String type, String owner) {
        super(context, Arrays.asList(paths));
        this.id = id;
        this.type = type;
        this.owner = owner;
    }
}
