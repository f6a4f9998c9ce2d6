/*
 * Binds the eleven view fields of a post-change notice row holder to views looked up by id in its
 * layout, and releases them on unbind. All fields are assigned in the constructor. unbind throws
 * if called a second time, because it clears the stored holder before nulling the fields.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreSoiChangeNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses that null as its already-cleared
   * check.
   */
  private LoadMoreSoiChangeNoticeListAdapter.RecyclerViewHolder target;

  public LoadMoreSoiChangeNoticeListAdapter$RecyclerViewHolder_ViewBinding(LoadMoreSoiChangeNoticeListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails here, with the quoted field name in the error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSalaryNew = Utils.findRequiredViewAsType(source, R.id.tv_salary_new, "field 'tvSalaryNew'", TextView.class);
    target.tvWelfareNew = Utils.findRequiredViewAsType(source, R.id.tv_welfare_new, "field 'tvWelfareNew'", TextView.class);
    target.tvEducationNew = Utils.findRequiredViewAsType(source, R.id.tv_education_new, "field 'tvEducationNew'", TextView.class);
    target.tvMajorNew = Utils.findRequiredViewAsType(source, R.id.tv_major_new, "field 'tvMajorNew'", TextView.class);
    target.tvPostStatus = Utils.findRequiredViewAsType(source, R.id.tv_post_status, "field 'tvPostStatus'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    // tvYes and tvNo must exist in the layout, because the holder constructor attaches click
    // listeners to them right after binding.
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.llHandStatus = Utils.findRequiredViewAsType(source, R.id.ll_handStatus, "field 'llHandStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadMoreSoiChangeNoticeListAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every bound field so the holder stops referencing the row's views.
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvSalaryNew = null;
    target.tvWelfareNew = null;
    target.tvEducationNew = null;
    target.tvMajorNew = null;
    target.tvPostStatus = null;
    target.tvNo = null;
    target.tvYes = null;
    target.llHandStatus = null;
  }
}
