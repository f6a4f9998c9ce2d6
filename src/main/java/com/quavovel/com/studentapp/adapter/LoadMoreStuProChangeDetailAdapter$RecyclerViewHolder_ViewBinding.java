/*
 * Binds the view references of a LoadMoreStuProChangeDetailAdapter.RecyclerViewHolder to child
 * views of one inflated row, and clears them again on unbind. The constructor looks up each id
 * under the given source view and writes the result straight into the holder's package-private
 * fields. unbind() may run only once per instance, because the held target is dropped after the
 * first call.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

/**
 * Unbinder for one holder; the Unbinder interface lets callers release the field references
 * without knowing the holder type.
 */
public class LoadMoreStuProChangeDetailAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays non-null from construction until unbind() runs.
   */
  private LoadMoreStuProChangeDetailAdapter.RecyclerViewHolder target;

  /**
   * Each lookup searches the source view tree by id; a missing id makes ButterKnife throw, and the
   * quoted field name is used in that error message.
   */
  public LoadMoreStuProChangeDetailAdapter$RecyclerViewHolder_ViewBinding(LoadMoreStuProChangeDetailAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // viewLine is kept as a plain View, so it needs no cast check, unlike the typed lookups around
    // it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvSchChangeBefore = Utils.findRequiredViewAsType(source, R.id.tv_schChangeBefore, "field 'tvSchChangeBefore'", TextView.class);
    target.llSchChangeBefore = Utils.findRequiredViewAsType(source, R.id.ll_schChangeBefore, "field 'llSchChangeBefore'", LinearLayout.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_checkStatus, "field 'tvCheckStatus'", TextView.class);
    target.tvProChangeBefore = Utils.findRequiredViewAsType(source, R.id.tv_proChangeBefore, "field 'tvProChangeBefore'", TextView.class);
    target.tvSchChangeAfter = Utils.findRequiredViewAsType(source, R.id.tv_schChangeAfter, "field 'tvSchChangeAfter'", TextView.class);
    target.llSchChangeAfter = Utils.findRequiredViewAsType(source, R.id.ll_schChangeAfter, "field 'llSchChangeAfter'", LinearLayout.class);
    target.tvContactPeopleText = Utils.findRequiredViewAsType(source, R.id.tv_contactPeople_text, "field 'tvContactPeopleText'", TextView.class);
    target.tvProChangeAfter = Utils.findRequiredViewAsType(source, R.id.tv_proChangeAfter, "field 'tvProChangeAfter'", TextView.class);
    target.llContactPeople = Utils.findRequiredViewAsType(source, R.id.ll_contactPeople, "field 'llContactPeople'", LinearLayout.class);
    target.tvCheckPop = Utils.findRequiredViewAsType(source, R.id.tv_checkPop, "field 'tvCheckPop'", TextView.class);
    target.llCheckPop = Utils.findRequiredViewAsType(source, R.id.ll_checkPop, "field 'llCheckPop'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tvTimeText'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commitTime, "field 'tvCommitTime'", TextView.class);
    // The last four lookups fill the major-change rows that the adapter shows or hides in
    // onBindViewHolder.
    target.tv_majorchangebefore = Utils.findRequiredViewAsType(source, R.id.tv_majorchangebefore, "field 'tv_majorchangebefore'", TextView.class);
    target.tv_majorchange = Utils.findRequiredViewAsType(source, R.id.tv_majorchange, "field 'tv_majorchange'", TextView.class);
    target.ll_majorChangeBefore = Utils.findRequiredViewAsType(source, R.id.ll_majorChangeBefore, "field 'll_majorChangeBefore'", LinearLayout.class);
    target.ll_majorChangeAfter = Utils.findRequiredViewAsType(source, R.id.ll_majorChangeAfter, "field 'll_majorChangeAfter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the holder be cleared first while its views are still
    // nulled through the local reference.
    LoadMoreStuProChangeDetailAdapter.RecyclerViewHolder target = this.target;
    // A second unbind() call lands here because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views from the holder; nothing in the holder may
    // touch them afterwards.
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.viewLine = null;
    target.tvSchChangeBefore = null;
    target.llSchChangeBefore = null;
    target.tvCheckStatus = null;
    target.tvProChangeBefore = null;
    target.tvSchChangeAfter = null;
    target.llSchChangeAfter = null;
    target.tvContactPeopleText = null;
    target.tvProChangeAfter = null;
    target.llContactPeople = null;
    target.tvCheckPop = null;
    target.llCheckPop = null;
    target.tvResult = null;
    target.llRemark = null;
    target.tvTimeText = null;
    target.tvCommitTime = null;
    target.tv_majorchangebefore = null;
    target.tv_majorchange = null;
    target.ll_majorChangeBefore = null;
    target.ll_majorChangeAfter = null;
  }
}
