/*
 * Wraps an inner adapter so that a paged list shows an optional header row and one footer row.
 * Positions run as the header (if set), then the inner rows, then the footer, which is always the
 * last position. View types, holder creation and binding are all routed by that layout.
 * setLoadState redraws the footer in its new state.
 */
package com.quavovel.com.studentapp.base.baseadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;

/**
 * Wraps a list adapter with an optional header view and a footer that tells the paging state:
 * 1 loading, 2 loaded (more may follow), 3 no more rows, 5 no footer (a short list).
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states that setLoadState takes. A value outside these shows the footer with no
     * progress bar and the same text as LOADING_COMPLETE, because binding falls through to the
     * last branch each time.
     */
    private static final int LOADING = 1;
    private static final int LOADING_COMPLETE = 2;
    private static final int LOADING_END = 3;
    private static final int LOADING_GONE = 5;

    /**
     * These must differ from every view type the inner adapter returns. Otherwise
     * onCreateViewHolder would give an inner row a header or footer holder.
     */
    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;

    private final RecyclerView.Adapter adapter;
    private View headerView;
    /**
     * Starts as LOADING_COMPLETE, so a fresh list shows a visible footer with its pull-up text
     * until setLoadState is called.
     */
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Redraws everything because adding or removing the header shifts every inner row and the
     * footer by one position.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /**
     * Only the footer's look depends on loadState, but the whole list is redrawn.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and 3 inner rows the count is 5. Position 0 is the header, 1 to 3 take the
        // inner types of rows 0 to 2, and 4 is the footer.
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // Checked after the header, so with a header and an empty inner list, position 0 is the
        // header and 1 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position - headerCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // ViewHolder is abstract, so the header view is wrapped in an empty anonymous
            // subclass.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FootViewHolder) {
            FootViewHolder footer = (FootViewHolder) holder;
            footer.itemView.setVisibility(loadState == LOADING_GONE ? View.GONE : View.VISIBLE);
            footer.pbLoading.setVisibility(loadState == LOADING ? View.VISIBLE : View.GONE);
            footer.tvLoading.setText(loadState == LOADING ? "正在加载..." : loadState == LOADING_END ? "没有更多了" : "上拉加载更多");
        } else if (getItemViewType(position) != TYPE_HEADER) {
            // The inner adapter gets the wrapper position: with a header it binds row position-1.
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, since the footer row is counted even when there is no header and the
        // inner list is empty.
        return headerCount() + adapter.getItemCount() + 1;
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar pbLoading;
        final TextView tvLoading;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = itemView.findViewById(R.id.pb_loading);
            tvLoading = itemView.findViewById(R.id.tv_loading);
        }
    }
}
