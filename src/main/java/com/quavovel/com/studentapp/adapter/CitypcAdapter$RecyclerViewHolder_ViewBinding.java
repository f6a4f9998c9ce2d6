/*
 * Fills the four view fields of a CitypcAdapter.RecyclerViewHolder from its row view, and clears
 * them again when unbound; unbind works only once per binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class CitypcAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private CitypcAdapter.RecyclerViewHolder target;

  /**
   * Each lookup finds the view by id in source and fails with the quoted field description if it
   * is missing or is not the declared TextView or LinearLayout. This means adapter_citypc_item
   * must contain all four ids.
   */
  public CitypcAdapter$RecyclerViewHolder_ViewBinding(CitypcAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.tv_citypc_name = Utils.findRequiredViewAsType(source, R.id.tv_citypc_name, "field 'tv_citypc_name'", TextView.class);
    target.line_citypc_arrow = Utils.findRequiredViewAsType(source, R.id.line_citypc_arrow, "field 'line_citypc_arrow'", LinearLayout.class);
    target.line_citypc_view = Utils.findRequiredViewAsType(source, R.id.line_citypc_view, "field 'line_citypc_view'", LinearLayout.class);
    target.line_citypc_item = Utils.findRequiredViewAsType(source, R.id.line_citypc_item, "field 'line_citypc_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CitypcAdapter.RecyclerViewHolder target = this.target;
    // A repeated unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_citypc_name = null;
    target.line_citypc_arrow = null;
    target.line_citypc_view = null;
    target.line_citypc_item = null;
  }
}
