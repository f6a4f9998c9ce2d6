/*
 * Binds the eight view fields of a CompionSelectAdapter row holder to views looked up by id in the
 * row layout, and clears them again. The constructor fills each field through
 * Utils.findRequiredViewAsType. unbind nulls the fields and the stored target, so a second unbind
 * call throws IllegalStateException.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class CompionSelectAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private CompionSelectAdapter.RecyclerViewHolder target;

  public CompionSelectAdapter$RecyclerViewHolder_ViewBinding(
      CompionSelectAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the id is absent from source or
    // the view is not of the requested type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRepetContent = Utils.findRequiredViewAsType(source, R.id.tv_repetContent, "field 'tvRepetContent'", TextView.class);
    target.tvRepetContentText = Utils.findRequiredViewAsType(source, R.id.tv_repetContent_text, "field 'tvRepetContentText'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
    target.llRepetContent = Utils.findRequiredViewAsType(source, R.id.ll_repetContent, "field 'llRepetContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompionSelectAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeated call trips the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvRepetContent = null;
    target.tvRepetContentText = null;
    target.tvStatus = null;
    target.tvUpdateTime = null;
    target.llRepetContent = null;
  }
}
