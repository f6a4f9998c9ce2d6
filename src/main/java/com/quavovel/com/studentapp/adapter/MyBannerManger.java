/*
 * Lays out a vertical list for a banner that can step automatically and scrolls slowly between
 * items. smoothScrollToPosition uses a scroller that spends longer per pixel, and setScrollEnabled
 * can switch vertical scrolling off. InterValHander drives the automatic stepping: it scrolls the
 * manager's RecyclerView and reschedules itself. All instances share the static position counter.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class MyBannerManger extends LinearLayoutManager {
    /**
     * Static, so a single counter is shared by all managers and handlers; it holds the next target
     * item.
     */
    private static int position;
    private static final int INTERVAL = 3000;

    private boolean mIsLayoutComplete = false;
    private boolean isScrollEnabled = true;
    private RecyclerView mRecyclerView;
    private LinearSnapHelper mSnapHelper;

    public MyBannerManger(Context context, RecyclerView recyclerView) {
        super(context);
        setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView = recyclerView;
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        mIsLayoutComplete = true;
    }

    /**
     * Lets the static handler reach the list it scrolls.
     */
    private RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: at 450 dpi one pixel takes 1 ms, and at
                // 225 dpi it takes 2 ms.
                return 450f / displayMetrics.densityDpi;  // 使速度变慢，数值越大，速度越慢
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        //isScrollEnabled 为 false 时禁止垂直滑动
        return isScrollEnabled && super.canScrollVertically();
    }

    static
    class InterValHander extends Handler {
        private WeakReference<MyBannerManger> mWeakReference;
        private MyBannerManger mBannerManger;

        public InterValHander(MyBannerManger bannerManger) {
            mWeakReference = new WeakReference<MyBannerManger>(bannerManger);
            mBannerManger = bannerManger;
        }

        @Override
        public void handleMessage(Message msg) {
            //通过滑动到第position个位置实现平滑效果
            mBannerManger.getRecyclerView()
                    .smoothScrollToPosition(position);
            // Each message scrolls to the current target, moves the target two items on and posts
            // the next message 3000 ms later. Starting at 0, the targets are 0, 2, 4 and so on
            // until the handler's messages are removed.
            position += 2;
            sendEmptyMessageDelayed(position, INTERVAL);

        }
    }


}
