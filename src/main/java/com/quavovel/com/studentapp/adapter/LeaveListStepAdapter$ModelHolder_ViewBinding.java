/*
 * Connects the views of one approval-step row to the fields of LeaveListStepAdapter.ModelHolder.
 * The constructor looks up each id in the inflated row and assigns the result to the holder, and
 * unbind sets those fields back to null. It is reached through ButterKnife.bind in the holder's
 * constructor.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.AlignTextView;
import com.quavovel.com.studentapp.view.CircleImageView;

public class LeaveListStepAdapter$ModelHolder_ViewBinding implements Unbinder {
  private LeaveListStepAdapter.ModelHolder target;

  public LeaveListStepAdapter$ModelHolder_ViewBinding(LeaveListStepAdapter.ModelHolder target,
      View source) {
    this.target = target;

    // The two line views are looked up as plain View, and the others are checked against their
    // class. Any absent id throws, with the field name in its message.
    target.viewDownline = Utils.findRequiredView(source, R.id.view_downline, "field 'viewDownline'");
    target.viewUpLine = Utils.findRequiredView(source, R.id.view_upLine, "field 'viewUpLine'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_Status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", AlignTextView.class);
  }

  @Override
  public void unbind() {
    LeaveListStepAdapter.ModelHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDownline = null;
    target.viewUpLine = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
