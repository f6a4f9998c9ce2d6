/*
 * Binds the eight views of a recruitment-demand row holder: the constructor looks each id up in
 * the row view and stores it in the holder's field, cast to ImageView, TextView or LinearLayout,
 * and unbind clears the holder reference first and then each field.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreRecruitAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadMoreRecruitAdapter.RecyclerViewHolder target;

  public LoadMoreRecruitAdapter$RecyclerViewHolder_ViewBinding(LoadMoreRecruitAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.ivKindPicture = Utils.findRequiredViewAsType(source, R.id.iv_kindPicture, "field 'ivKindPicture'", ImageView.class);
    target.ivRecommon = Utils.findRequiredViewAsType(source, R.id.iv_recommon, "field 'ivRecommon'", ImageView.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.tvKindMeal = Utils.findRequiredViewAsType(source, R.id.tv_kindMeal, "field 'tvKindMeal'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvSalart = Utils.findRequiredViewAsType(source, R.id.tv_salart, "field 'tvSalart'", TextView.class);
    target.llPositionPalary = Utils.findRequiredViewAsType(source, R.id.ll_position_salary, "field 'llPositionPalary'", LinearLayout.class);
    // line_recruit_bg is the view the adapter hangs the row click on, so a missing id here fails
    // when the holder is built rather than on click.
    target.line_recruit_bg = Utils.findRequiredViewAsType(source, R.id.line_recruit_bg, "field 'line_recruit_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadMoreRecruitAdapter.RecyclerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKindPicture = null;
    target.ivRecommon = null;
    target.tvKindName = null;
    target.tvKindMeal = null;
    target.tvPost = null;
    target.tvSalart = null;
    target.llPositionPalary = null;
    target.line_recruit_bg = null;
  }
}
