/*
 * Connects the views of one LoadMoreStuAttendCardDetailAdapter row holder to its twelve fields,
 * and later clears them. The constructor looks up each view by id in the row view, checks its
 * type, and stores it on the holder. unbind nulls the same fields and throws if it is called a
 * second time.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreStuAttendCardDetailAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is nulled by unbind, which is how a repeat call is detected.
   */
  private LoadMoreStuAttendCardDetailAdapter.RecyclerViewHolder target;

  public LoadMoreStuAttendCardDetailAdapter$RecyclerViewHolder_ViewBinding(
      LoadMoreStuAttendCardDetailAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from adapter_attentcarddetail_item or
    // the view has another type. So every id listed here must exist in that layout.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Stored as a plain View, so it is only checked for presence, not for type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The resource id really starts with an underscore, so a layout change must keep that exact
    // id.
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id._tv_checkStatus, "field 'tvCheckStatus'", TextView.class);
    target.tvPunchTime = Utils.findRequiredViewAsType(source, R.id.tv_punchTime, "field 'tvPunchTime'", TextView.class);
    target.tvAttentCardClass = Utils.findRequiredViewAsType(source, R.id.tv_attentCardClass, "field 'tvAttentCardClass'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvCheckPeo = Utils.findRequiredViewAsType(source, R.id.tv_checkPeo, "field 'tvCheckPeo'", TextView.class);
    // The two LinearLayouts are the boxes whose visibility onBindViewHolder toggles by status.
    target.llChecktPeo = Utils.findRequiredViewAsType(source, R.id.ll_checktPeo, "field 'llChecktPeo'", LinearLayout.class);
    target.ll_checkPeo_no = Utils.findRequiredViewAsType(source, R.id.ll_checkPeo_no, "field 'll_checkPeo_no'", LinearLayout.class);
    target.tv_checkPeo_no = Utils.findRequiredViewAsType(source, R.id.tv_checkPeo_no, "field 'tv_checkPeo_no'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMoreStuAttendCardDetailAdapter.RecyclerViewHolder target = this.target;
    // Clearing twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so later calls see the binding as already cleared.
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.tvContent = null;
    target.tvCheckStatus = null;
    target.tvPunchTime = null;
    target.tvAttentCardClass = null;
    target.tvReason = null;
    target.tvCheckPeo = null;
    target.llChecktPeo = null;
    target.ll_checkPeo_no = null;
    target.tv_checkPeo_no = null;
  }
}
