/*
 * Looks up the four TextView fields of a leave-notice row holder by id in the row view and clears
 * them again on unbind. The constructor assigns each found view straight into the target holder.
 * unbind nulls both the stored target and its fields, so it can run only once per binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreLeaveNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private LoadMoreLeaveNoticeListAdapter.RecyclerViewHolder target;

    public LoadMoreLeaveNoticeListAdapter$RecyclerViewHolder_ViewBinding(LoadMoreLeaveNoticeListAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if an id is absent from the source view, or the view is not a
        // TextView, binding fails here rather than leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_dealResult, "field 'tvDealResult'", TextView.class);
    }

    @Override
    public void unbind() {
        LoadMoreLeaveNoticeListAdapter.RecyclerViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvDealResult = null;
    }
}
