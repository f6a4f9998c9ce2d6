/*
 * Fills the view fields of a LoadMoreNewAdapter row holder from the row layout and clears them on
 * unbind. Each of the nine views is looked up by resource id in source, and a lookup fails, naming
 * the field, when its view is missing or has another class. unbind nulls every field once and
 * throws if called again.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.MyRatingBar;

public class LoadMoreNewAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadMoreNewAdapter.RecyclerViewHolder target;

  public LoadMoreNewAdapter$RecyclerViewHolder_ViewBinding(
    LoadMoreNewAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMeals = Utils.findRequiredViewAsType(source, R.id.tv_meals, "field 'tvMeals'", TextView.class);
    // The divider is held as a plain View, so only its presence is checked, not its class.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.mrbStar = Utils.findRequiredViewAsType(source, R.id.mrb_star, "field 'mrbStar'", MyRatingBar.class);
  }

  @Override
  public void unbind() {
    LoadMoreNewAdapter.RecyclerViewHolder target = this.target;
    // target is cleared first so that a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvKindName = null;
    target.tvType = null;
    target.tvNumber = null;
    target.tvMeals = null;
    target.viewLine = null;
    target.tvDetail = null;
    target.tvData = null;
    target.mrbStar = null;
  }
}
