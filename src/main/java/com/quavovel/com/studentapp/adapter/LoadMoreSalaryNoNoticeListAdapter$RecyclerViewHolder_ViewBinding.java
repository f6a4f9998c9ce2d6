/*
 * Binds a salary-notice row holder's eleven view fields to the views found by id in the row
 * layout, and clears them again on unbind. The constructor fills every field at once from the
 * source view. unbind may run only once: it nulls the stored holder first, so a second call finds
 * it null and throws.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreSalaryNoNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, and that null marks the bindings as already
   * cleared.
   */
  private LoadMoreSalaryNoNoticeListAdapter.RecyclerViewHolder target;

  public LoadMoreSalaryNoNoticeListAdapter$RecyclerViewHolder_ViewBinding(LoadMoreSalaryNoNoticeListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type under the id; the quoted field name is used
    // in the error ButterKnife reports when it does not.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOperationPeopleText = Utils.findRequiredViewAsType(source, R.id.tv_operation_people_text, "field 'tvOperationPeopleText'", TextView.class);
    target.tvSalaryMonth = Utils.findRequiredViewAsType(source, R.id.tv_salaryMonth, "field 'tvSalaryMonth'", TextView.class);
    target.tvOperationTimeText = Utils.findRequiredViewAsType(source, R.id.tv_operation_time_text, "field 'tvOperationTimeText'", TextView.class);
    target.tvSendSalaryTime = Utils.findRequiredViewAsType(source, R.id.tv_sendSalaryTime, "field 'tvSendSalaryTime'", TextView.class);
    target.tvPostponeSendDay = Utils.findRequiredViewAsType(source, R.id.tv_postpone_sendDay, "field 'tvPostponeSendDay'", TextView.class);
    target.llPostponeSendDay = Utils.findRequiredViewAsType(source, R.id.ll_postpone_sendDay, "field 'llPostponeSendDay'", LinearLayout.class);
    target.tvPostponeReason = Utils.findRequiredViewAsType(source, R.id.tv_postpone_reason, "field 'tvPostponeReason'", TextView.class);
    target.llPostponeReason = Utils.findRequiredViewAsType(source, R.id.ll_postpone_reason, "field 'llPostponeReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadMoreSalaryNoNoticeListAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated unbind hits the null check above.
    this.target = null;

    // Nulling each view field lets the holder stop referencing the row's views.
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvOperationPeopleText = null;
    target.tvSalaryMonth = null;
    target.tvOperationTimeText = null;
    target.tvSendSalaryTime = null;
    target.tvPostponeSendDay = null;
    target.llPostponeSendDay = null;
    target.tvPostponeReason = null;
    target.llPostponeReason = null;
  }
}
