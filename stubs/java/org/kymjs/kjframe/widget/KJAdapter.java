// Stand-in for org.kymjs.kjframe.widget.KJAdapter (KJFrameForAndroid, not served): a BaseAdapter
// over a list that inflates one row layout and hands each row to convert(); it tracks whether the
// AbsListView is flinging and offers refresh(). Only the members the app uses.
package org.kymjs.kjframe.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class KJAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    protected AbsListView mList;
    protected Context mCxt;
    protected boolean isScrolling;
    private AbsListView.OnScrollListener listener;

    public KJAdapter(AbsListView view, Collection<T> mDatas, int itemLayoutId) {
        if (mDatas == null) {
            this.mDatas = new ArrayList<T>();
        } else if (mDatas instanceof List) {
            // The caller's list itself is kept, so changes made to it show on the next refresh.
            this.mDatas = (List<T>) mDatas;
        } else {
            this.mDatas = new ArrayList<T>(mDatas);
        }
        this.mItemLayoutId = itemLayoutId;
        this.mCxt = view.getContext();
        this.mList = view;
        view.setOnScrollListener(this);
    }

    /** Shows datas (kept as the adapter's list when it is a List) and redraws the rows. */
    public void refresh(Collection<T> datas) {
        if (datas == null) {
            datas = new ArrayList<T>();
        }
        if (datas != mDatas) {
            if (datas instanceof List) {
                mDatas = (List<T>) datas;
            } else {
                mDatas = new ArrayList<T>(datas);
            }
        }
        notifyDataSetChanged();
    }

    public void addOnScrollListener(AbsListView.OnScrollListener l) {
        this.listener = l;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHolder holder = AdapterHolder.get(convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position), isScrolling, position);
        return holder.getConvertView();
    }

    public abstract void convert(AdapterHolder helper, T item, boolean isScrolling);

    /** Called for each row; by default it calls the three-argument form. */
    public void convert(AdapterHolder helper, T item, boolean isScrolling, int position) {
        convert(helper, item, isScrolling);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            isScrolling = false;
            notifyDataSetChanged();
        } else {
            isScrolling = true;
        }
        if (listener != null) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
