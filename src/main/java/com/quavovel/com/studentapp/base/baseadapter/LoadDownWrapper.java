package com.quavovel.com.studentapp.base.baseadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The paging wrapper of lists that page upward (newest row at the bottom, older pages added on
 * top); it shows the same footer states as LoadMoreWrapper.
 */
public class LoadDownWrapper extends LoadMoreWrapper {

    public LoadDownWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
