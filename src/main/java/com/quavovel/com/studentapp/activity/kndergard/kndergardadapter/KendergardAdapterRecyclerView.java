package com.quavovel.com.studentapp.activity.kndergard.kndergardadapter;

import android.content.Context;

import com.quavovel.com.studentapp.adapter.LoadMorePostAdapter;
import com.quavovel.com.studentapp.bean.KindergartenNeed;

import java.util.List;

/** The kindergarten pages' list of a kindergarten's posts (rows as LoadMorePostAdapter). */
public class KendergardAdapterRecyclerView extends LoadMorePostAdapter {

    public KendergardAdapterRecyclerView(Context context, List<KindergartenNeed> dataList) {
        super(context, dataList);
    }
}
