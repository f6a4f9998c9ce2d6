package com.quavovel.com.studentapp.adapter;

import android.content.Context;

import java.util.List;

/**
 * A kindergarten's certificate, licence or attachment pictures (type "certificate", "license",
 * "attachment") of owner "kinder" with the given id.
 */
public class KindCardAdapter extends CardImageAdapter {

    private final String id;
    private final String type;
    private final String owner;

    public KindCardAdapter(Context context, List<String> paths, String id, String type, String owner) {
        super(context, paths);
        this.id = id;
        this.type = type;
        this.owner = owner;
    }
}
