/*
 * Binds each annotated view field of a ProDealListAdapter.KinderHolder to its view in the row
 * layout, and clears those fields again on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding", so one instance is made per
 * created holder.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

public class ProDealListAdapter$KinderHolder_ViewBinding implements Unbinder {
  private ProDealListAdapter.KinderHolder target;

  public ProDealListAdapter$KinderHolder_ViewBinding(ProDealListAdapter.KinderHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view's type. A missing or mistyped view
    // fails here, and the quoted field text names it in the error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvRepleyName = Utils.findRequiredViewAsType(source, R.id.tv_repley_name, "field 'tvRepleyName'", TextView.class);
    target.tvRepleyTime = Utils.findRequiredViewAsType(source, R.id.tv_repley_time, "field 'tvRepleyTime'", TextView.class);
    target.tvRepleyContent = Utils.findRequiredViewAsType(source, R.id.tv_repley_content, "field 'tvRepleyContent'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recycler_view_item = Utils.findRequiredViewAsType(source, R.id.recycler_view_item, "field 'recycler_view_item'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProDealListAdapter.KinderHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvRepleyName = null;
    target.tvRepleyTime = null;
    target.tvRepleyContent = null;
    target.tvTypeName = null;
    target.viewLine = null;
    target.recycler_view_item = null;
  }
}
