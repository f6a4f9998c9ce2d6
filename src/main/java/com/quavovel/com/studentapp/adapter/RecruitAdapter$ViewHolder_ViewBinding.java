/*
 * Connects each view field of a RecruitAdapter.ViewHolder to a view in its row, and later releases
 * those fields. The constructor finds each id under the source view, casts the view and stores it
 * on the holder. unbind sets the same seven fields back to null and works only once.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class RecruitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null afterwards, which marks the binding as cleared.
   */
  private RecruitAdapter.ViewHolder target;

  @UiThread
  public RecruitAdapter$ViewHolder_ViewBinding(RecruitAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field description goes into ButterKnife's error when an id is absent or has the wrong
    // view type, so a layout mismatch fails here.
    target.ivKindPicture = Utils.findRequiredViewAsType(source, R.id.iv_kindPicture, "field 'ivKindPicture'", ImageView.class);
    target.iv_recr_type = Utils.findRequiredViewAsType(source, R.id.iv_recr_type, "field 'iv_recr_type'", ImageView.class);
    target.tv_recr_job = Utils.findRequiredViewAsType(source, R.id.tv_recr_job, "field 'tv_recr_job'", TextView.class);
    target.tvKindMeal = Utils.findRequiredViewAsType(source, R.id.tv_kindMeal, "field 'tvKindMeal'", TextView.class);
    target.tv_post_num = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tv_post_num'", TextView.class);
    target.tvSalart = Utils.findRequiredViewAsType(source, R.id.tv_salart, "field 'tvSalart'", TextView.class);
    target.line_recruit_bg = Utils.findRequiredViewAsType(source, R.id.line_recruit_bg, "field 'line_recruit_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder.
    target.ivKindPicture = null;
    target.iv_recr_type = null;
    target.tv_recr_job = null;
    target.tvKindMeal = null;
    target.tv_post_num = null;
    target.tvSalart = null;
    target.line_recruit_bg = null;
  }
}
