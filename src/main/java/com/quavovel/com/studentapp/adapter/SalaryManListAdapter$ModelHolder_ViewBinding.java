/*
 * Fills the view fields of a SalaryManListAdapter row holder from an inflated row, and clears them
 * again on request. ButterKnife.bind in the holder's constructor reaches this class by its name,
 * so the constructor runs once per holder, right after the row layout is inflated. Every field it
 * sets is then read by onBindViewHolder, and unbind reverses the work once per binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

public class SalaryManListAdapter$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which holder to clear; it is null after unbind, which is how a
   * second call is detected.
   */
  private SalaryManListAdapter.ModelHolder target;

  public SalaryManListAdapter$ModelHolder_ViewBinding(SalaryManListAdapter.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view by id and casts the view to the given type. The quoted
    // text goes into the error thrown when the id is absent or the view has another type, so a
    // layout missing any of these ids fails when the holder is created, not later when it is
    // bound.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSalaryMonth = Utils.findRequiredViewAsType(source, R.id.tv_salaryMonth, "field 'tvSalaryMonth'", TextView.class);
    target.tvSalaryDate = Utils.findRequiredViewAsType(source, R.id.tv_salaryDate, "field 'tvSalaryDate'", TextView.class);
    target.tvExtensionGrantDate = Utils.findRequiredViewAsType(source, R.id.tv_extensionGrantDate, "field 'tvExtensionGrantDate'", TextView.class);
    target.llExtensionGrantDate = Utils.findRequiredViewAsType(source, R.id.ll_extensionGrantDate, "field 'llExtensionGrantDate'", LinearLayout.class);
    target.tvExtensionReason = Utils.findRequiredViewAsType(source, R.id.tv_extensionReason, "field 'tvExtensionReason'", TextView.class);
    target.llExtensionReason = Utils.findRequiredViewAsType(source, R.id.ll_extensionReason, "field 'llExtensionReason'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvHurry = Utils.findRequiredViewAsType(source, R.id.tv_hurry, "field 'tvHurry'", TextView.class);
    target.tvSalaryCom = Utils.findRequiredViewAsType(source, R.id.tv_salaryCom, "field 'tvSalaryCom'", TextView.class);
    target.tvSalarySendDate = Utils.findRequiredViewAsType(source, R.id.tv_salarySendDate, "field 'tvSalarySendDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SalaryManListAdapter.ModelHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivHead = null;
    target.tvStuName = null;
    target.tvStatus = null;
    target.tvSalaryMonth = null;
    target.tvSalaryDate = null;
    target.tvExtensionGrantDate = null;
    target.llExtensionGrantDate = null;
    target.tvExtensionReason = null;
    target.llExtensionReason = null;
    target.llBottom = null;
    target.tvHurry = null;
    target.tvSalaryCom = null;
    target.tvSalarySendDate = null;
  }
}
