/*
 * Connects a StuProNoticeListAdapter.RecyclerViewHolder to the views of one inflated item row. The
 * constructor looks up each view by id in the source view and stores it in the holder's matching
 * field. unbind later sets those same fields back to null. The holder's constructor calls
 * ButterKnife.bind, which creates this binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class StuProNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private StuProNoticeListAdapter.RecyclerViewHolder target;

  /**
   * Each lookup throws if its id is missing from the source or if the view is not of the requested
   * class, so the layout must hold all eight ids. The quoted description names the field in that
   * error.
   */
  public StuProNoticeListAdapter$RecyclerViewHolder_ViewBinding(StuProNoticeListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_dealResult, "field 'tvDealResult'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_callPhone, "field 'tvCallPhone'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'tvCheckTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.card_stupro_item = Utils.findRequiredViewAsType(source, R.id.card_stupro_item, "field 'card_stupro_item'", CardView.class);
  }

  @Override
  public void unbind() {
    StuProNoticeListAdapter.RecyclerViewHolder target = this.target;
    // unbind can run only once: the target is cleared just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDealResult = null;
    target.tvCallPhone = null;
    target.tvCheckTime = null;
    target.viewLine = null;
    target.card_stupro_item = null;
  }
}
