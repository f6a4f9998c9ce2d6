package com.quavovel.com.studentapp.activity.kndergard.kndergardadapter;

import android.content.Context;

import com.quavovel.com.studentapp.adapter.LoadMorePostAdapter;
import com.quavovel.com.studentapp.bean.KindergartenNeed;

import java.util.ArrayList;

/**
 * The kindergarten page's "other posts" list: the same rows as LoadMorePostAdapter (post,
 * welfare tags, salary, time); a tap reports the position.
 */
public class LoadMoreKndeNewAdapter extends LoadMorePostAdapter {

    public LoadMoreKndeNewAdapter(Context context, ArrayList<KindergartenNeed> dataList) {
        super(context, dataList);
    }
}
