/*
 * Connects a LoadCopyHorListAdapter holder to its name text and head image by finding each by id
 * in the row view. unbind clears both fields and may run only once.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadCopyHorListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadCopyHorListAdapter.RecyclerViewHolder target;

  public LoadCopyHorListAdapter$RecyclerViewHolder_ViewBinding(
      LoadCopyHorListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadCopyHorListAdapter.RecyclerViewHolder target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStuName = null;
    target.ivHead = null;
  }
}
