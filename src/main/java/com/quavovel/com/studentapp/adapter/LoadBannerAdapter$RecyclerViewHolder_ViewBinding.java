/*
 * Connects a LoadBannerAdapter row holder to its title, content and badge views, and releases them
 * again. The constructor finds each view by id in the given row view and stores it on the holder.
 * unbind clears those fields and can run only once per binding.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.BadgeView;

public class LoadBannerAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadBannerAdapter.RecyclerViewHolder target;

  public LoadBannerAdapter$RecyclerViewHolder_ViewBinding(
      LoadBannerAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'badgeView'", BadgeView.class);
  }

  @Override
  public void unbind() {
    LoadBannerAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.badgeView = null;
  }
}
