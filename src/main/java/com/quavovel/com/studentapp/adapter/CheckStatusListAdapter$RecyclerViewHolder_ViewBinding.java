/*
 * Fills the four view fields of a CheckStatusListAdapter.RecyclerViewHolder from its row view, and
 * clears them again when unbound; unbind works only once per binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class CheckStatusListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private CheckStatusListAdapter.RecyclerViewHolder target;

  /**
   * Each lookup searches source by id. It fails with the quoted field description if the view is
   * absent or is not of the declared type, so the row layout must contain all four ids.
   */
  public CheckStatusListAdapter$RecyclerViewHolder_ViewBinding(
      CheckStatusListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvKindCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_kindCreateTime, "field 'tvKindCreateTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivShap = Utils.findRequiredViewAsType(source, R.id.iv_shap, "field 'ivShap'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckStatusListAdapter.RecyclerViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvKindCreateTime = null;
    target.viewLine = null;
    target.ivShap = null;
  }
}
