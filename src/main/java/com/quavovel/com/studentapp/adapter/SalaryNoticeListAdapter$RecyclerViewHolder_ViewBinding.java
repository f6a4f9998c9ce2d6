/*
 * Fills the view fields of a SalaryNoticeListAdapter row holder from its inflated row, and clears
 * them on request. ButterKnife.bind in the holder's constructor reaches this class by its name,
 * once per holder. The fields it sets are the ones onBindViewHolder reads, and unbind may run once
 * per binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class SalaryNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private SalaryNoticeListAdapter.RecyclerViewHolder target;

  public SalaryNoticeListAdapter$RecyclerViewHolder_ViewBinding(
      SalaryNoticeListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDealDetail = Utils.findRequiredViewAsType(source, R.id.tv_dealDetail, "field 'tvDealDetail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_dealResult, "field 'tvDealResult'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_callPhone, "field 'tvCallPhone'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'tvCheckTime'", TextView.class);
    // viewLine is looked up without a cast because its field is a plain View. As with the others,
    // a missing id makes the lookup throw.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SalaryNoticeListAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDealDetail = null;
    target.tvTime = null;
    target.tvDealResult = null;
    target.tvCallPhone = null;
    target.tvCheckTime = null;
    target.viewLine = null;
  }
}
