/*
 * Connects the four views of the post row to the fields of LoadMorePostAdapter.RecyclerViewHolder
 * and clears them again. The constructor finds each view by id inside the row view, casts it and
 * stores it, throwing if the id is missing or has the wrong type. unbind() nulls the four fields
 * and throws if it is called a second time.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.FlowLayout;

public class LoadMorePostAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadMorePostAdapter.RecyclerViewHolder target;

  public LoadMorePostAdapter$RecyclerViewHolder_ViewBinding(LoadMorePostAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.flNb = Utils.findRequiredViewAsType(source, R.id.fl_nb, "field 'flNb'", FlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMorePostAdapter.RecyclerViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.tvSalary = null;
    target.flNb = null;
    target.tvTime = null;
  }
}
