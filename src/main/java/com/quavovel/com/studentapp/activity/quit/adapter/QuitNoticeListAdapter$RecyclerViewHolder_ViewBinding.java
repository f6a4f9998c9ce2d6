/*
 * Connects a notice row's holder to its five text views. The constructor finds each one by id in
 * the row and assigns it to the holder, and unbind sets those fields back to null, once only.
 */
package com.quavovel.com.studentapp.activity.quit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class QuitNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private QuitNoticeListAdapter.RecyclerViewHolder target;

  public QuitNoticeListAdapter$RecyclerViewHolder_ViewBinding(
      QuitNoticeListAdapter.RecyclerViewHolder target, View source) {
    // Kept so that unbind clears the fields of this same holder.
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView; the quoted field
    // name is used in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_dealResult, "field 'tvDealResult'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    QuitNoticeListAdapter.RecyclerViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDealResult = null;
    target.tvUpdateTime = null;
  }
}
