/*
 * Fills the nine annotated view fields of a ShareListAdapter.StudentHolder from an inflated row
 * view, and clears them again in unbind. The holder's constructor starts this through
 * ButterKnife.bind, so every field is set before onBindViewHolder reads it. Each lookup is
 * required: a row layout that lacks one of these ids, or holds it as another view type, makes
 * holder construction throw. No click listeners are attached here, because the adapter installs
 * its own.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.NineGridTestLayout;
import com.quavovel.com.studentapp.view.TypefaceTextView;

public class ShareListAdapter$StudentHolder_ViewBinding implements Unbinder {
  private ShareListAdapter.StudentHolder target;

  @UiThread
  public ShareListAdapter$StudentHolder_ViewBinding(ShareListAdapter.StudentHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TypefaceTextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TypefaceTextView.class);
    target.tvShareLike = Utils.findRequiredViewAsType(source, R.id.tv_share_like, "field 'tvShareLike'", TextView.class);
    target.tvShareCommot = Utils.findRequiredViewAsType(source, R.id.tv_share_commot, "field 'tvShareCommot'", TextView.class);
    target.tvSharContent = Utils.findRequiredViewAsType(source, R.id.tv_sharContent, "field 'tvSharContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListAdapter.StudentHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once. The row's views themselves are left untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvStuName = null;
    target.tvClass = null;
    target.layoutNineGrid = null;
    target.tvAddress = null;
    target.tvUpdateTime = null;
    target.tvShareLike = null;
    target.tvShareCommot = null;
    target.tvSharContent = null;
  }
}
