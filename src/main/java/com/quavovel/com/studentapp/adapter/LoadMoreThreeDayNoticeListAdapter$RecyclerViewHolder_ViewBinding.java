/*
 * Binds the four TextView fields of a LoadMoreThreeDayNoticeListAdapter.RecyclerViewHolder to one
 * row's views and releases them once in unbind().
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreThreeDayNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadMoreThreeDayNoticeListAdapter.RecyclerViewHolder target;

  public LoadMoreThreeDayNoticeListAdapter$RecyclerViewHolder_ViewBinding(LoadMoreThreeDayNoticeListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not a TextView, naming the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_dealResult, "field 'tvDealResult'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMoreThreeDayNoticeListAdapter.RecyclerViewHolder target = this.target;
    // unbind() works once; later calls throw because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDealResult = null;
  }
}
