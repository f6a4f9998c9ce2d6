/*
 * Binds the seven views of a job-post row holder in LoadMoreRecruitAdapter: each id is looked up
 * in the row view and cast to its widget type, a missing or mistyped view throwing at
 * construction, and unbind drops the holder reference and then nulls every field so the views can
 * be released.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreRecruitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoadMoreRecruitAdapter.ViewHolder target;

  public LoadMoreRecruitAdapter$ViewHolder_ViewBinding(LoadMoreRecruitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivKindPicture = Utils.findRequiredViewAsType(source, R.id.iv_kindPicture, "field 'ivKindPicture'", ImageView.class);
    // iv_recr_type is the status icon that the adapter switches between the filled, applied and
    // open images.
    target.iv_recr_type = Utils.findRequiredViewAsType(source, R.id.iv_recr_type, "field 'iv_recr_type'", ImageView.class);
    target.tv_recr_job = Utils.findRequiredViewAsType(source, R.id.tv_recr_job, "field 'tv_recr_job'", TextView.class);
    target.tvKindMeal = Utils.findRequiredViewAsType(source, R.id.tv_kindMeal, "field 'tvKindMeal'", TextView.class);
    target.tv_post_num = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tv_post_num'", TextView.class);
    target.tvSalart = Utils.findRequiredViewAsType(source, R.id.tv_salart, "field 'tvSalart'", TextView.class);
    target.line_recruit_bg = Utils.findRequiredViewAsType(source, R.id.line_recruit_bg, "field 'line_recruit_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadMoreRecruitAdapter.ViewHolder target = this.target;
    // Same one-shot rule as the other bindings: calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKindPicture = null;
    target.iv_recr_type = null;
    target.tv_recr_job = null;
    target.tvKindMeal = null;
    target.tv_post_num = null;
    target.tvSalart = null;
    target.line_recruit_bg = null;
  }
}
