package com.quavovel.com.studentapp.adapter;

import android.content.Context;

import java.util.List;

/** The kindergarten's photos on its detail tab. */
public class CardImgAdapter extends CardImageAdapter {

    public CardImgAdapter(Context context, List<String> paths) {
        super(context, paths);
    }
}
