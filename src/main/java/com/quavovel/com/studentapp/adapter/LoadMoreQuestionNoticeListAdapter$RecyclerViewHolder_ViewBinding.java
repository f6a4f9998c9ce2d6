/*
 * Fills and clears the four text views of a question-notice row holder: the constructor looks each
 * id up in the row view and stores the typed view in the holder, and unbind later nulls those
 * fields and detaches the holder.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreQuestionNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadMoreQuestionNoticeListAdapter.RecyclerViewHolder target;

  public LoadMoreQuestionNoticeListAdapter$RecyclerViewHolder_ViewBinding(LoadMoreQuestionNoticeListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or is not a TextView; the quoted field name goes
    // into the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_dealResult, "field 'tvDealResult'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMoreQuestionNoticeListAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDealResult = null;
  }
}
