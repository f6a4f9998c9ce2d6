/*
 * Connects the notice list row's views to the fields of
 * LoadMoreNoticeListAdapter.RecyclerViewHolder and clears them again. The constructor finds each
 * of the thirteen views by id inside the row view, casts it to the field's type and stores it in
 * the holder. Utils.findRequiredViewAsType throws if an id is missing or has the wrong type, so
 * the row layout must contain all of them. unbind() reverses the constructor and may run only once
 * per binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.slipdelect.SlidingButtonView;

public class LoadMoreNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second call can be detected.
   */
  private LoadMoreNoticeListAdapter.RecyclerViewHolder target;

  public LoadMoreNoticeListAdapter$RecyclerViewHolder_ViewBinding(
      LoadMoreNoticeListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message raised when the view is
    // absent or of another type.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvRevert = Utils.findRequiredViewAsType(source, R.id.tv_revert, "field 'tvRevert'", TextView.class);
    target.tvRevertStatus = Utils.findRequiredViewAsType(source, R.id.tv_revertStatus, "field 'tvRevertStatus'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_noticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_sendType, "field 'tvSendType'", TextView.class);
    target.tvNoticeSend = Utils.findRequiredViewAsType(source, R.id.tv_noticeSend, "field 'tvNoticeSend'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvHsRead = Utils.findRequiredViewAsType(source, R.id.tv_hasRead, "field 'tvHsRead'", TextView.class);
    target.tvnoRead = Utils.findRequiredViewAsType(source, R.id.tv_noRead, "field 'tvnoRead'", TextView.class);
    target.tvSendAgain = Utils.findRequiredViewAsType(source, R.id.tv_sendAgain, "field 'tvSendAgain'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.sbv = Utils.findRequiredViewAsType(source, R.id.sbv, "field 'sbv'", SlidingButtonView.class);
  }

  @Override
  public void unbind() {
    LoadMoreNoticeListAdapter.RecyclerViewHolder target = this.target;
    // A second unbind fails at once rather than doing nothing, because the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding is
    // released.
    target.tvDelete = null;
    target.tvView = null;
    target.tvRevert = null;
    target.tvRevertStatus = null;
    target.tvNoticeTitle = null;
    target.tvSendType = null;
    target.tvNoticeSend = null;
    target.tvCreatetime = null;
    target.tvHsRead = null;
    target.tvnoRead = null;
    target.tvSendAgain = null;
    target.layoutContent = null;
    target.sbv = null;
  }
}
