/*
 * Connects the views of one leave-list row to the fields of LeaveListAdapter.ModelHolder. The
 * constructor looks up each view in the inflated row by its id and stores it in the holder, and
 * unbind later clears those fields again. ButterKnife.bind in the holder's constructor reaches
 * this class, so a row layout missing any of these ids fails at that point.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

public class LeaveListAdapter$ModelHolder_ViewBinding implements Unbinder {
  private LeaveListAdapter.ModelHolder target;

  public LeaveListAdapter$ModelHolder_ViewBinding(LeaveListAdapter.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent or the
    // view is not of the requested class, so binding either fills every field or stops.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leaveType, "field 'tvLeaveType'", TextView.class);
    target.tvDuringDay = Utils.findRequiredViewAsType(source, R.id.tv_duringDay, "field 'tvDuringDay'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveListAdapter.ModelHolder target = this.target;
    // A second unbind call finds target already null and throws, because the first call dropped
    // the reference before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvStuName = null;
    target.tvLeaveType = null;
    target.tvDuringDay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvUpdateTime = null;
    target.tvStatus = null;
  }
}
