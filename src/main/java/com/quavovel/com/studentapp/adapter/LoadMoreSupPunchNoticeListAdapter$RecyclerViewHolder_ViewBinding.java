/*
 * Binds the five TextView fields of a LoadMoreSupPunchNoticeListAdapter.RecyclerViewHolder to
 * their ids inside one row view, and nulls them on a single allowed unbind().
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreSupPunchNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadMoreSupPunchNoticeListAdapter.RecyclerViewHolder target;

  public LoadMoreSupPunchNoticeListAdapter$RecyclerViewHolder_ViewBinding(LoadMoreSupPunchNoticeListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, naming the quoted
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDealDetail = Utils.findRequiredViewAsType(source, R.id.tv_dealDetail, "field 'tvDealDetail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_dealResult, "field 'tvDealResult'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMoreSupPunchNoticeListAdapter.RecyclerViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDealDetail = null;
    target.tvTime = null;
    target.tvDealResult = null;
  }
}
