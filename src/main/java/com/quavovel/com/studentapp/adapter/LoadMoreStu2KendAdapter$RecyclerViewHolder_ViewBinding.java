/*
 * Connects the views of one LoadMoreStu2KendAdapter row holder to its fields, and later clears
 * them. The constructor looks up each view by id inside the row's view and stores it on the
 * holder. unbind nulls the same six fields, and it can run only once per binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout;

public class LoadMoreStu2KendAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how it detects a second call.
   */
  private LoadMoreStu2KendAdapter.RecyclerViewHolder target;

  public LoadMoreStu2KendAdapter$RecyclerViewHolder_ViewBinding(
      LoadMoreStu2KendAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row layout or the view has
    // another type. The quoted field name is used in that error message, so the layout passed to
    // the adapter must contain all six ids.
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    target.rbTotal = Utils.findRequiredViewAsType(source, R.id.rb_total, "field 'rbTotal'", MyRatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layout'", NineGridTestLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMoreStu2KendAdapter.RecyclerViewHolder target = this.target;
    // A second unbind fails loudly here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer refers to the holder even if
    // a later line fails.
    this.target = null;

    target.tvKinderName = null;
    target.rbTotal = null;
    target.tvTime = null;
    target.ivHead = null;
    target.layout = null;
    target.tvContent = null;
  }
}
