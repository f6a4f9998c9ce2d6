/*
 * Connects the views of one log-list row to an InshipLogListAdapter.RecyclerViewHolder and later
 * clears them. The constructor finds each view by id in the row and stores it in the holder's
 * fields. unbind then nulls those same fields and drops the holder, so it can succeed only once.
 */
package com.quavovel.com.studentapp.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

public class InshipLogListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private InshipLogListAdapter.RecyclerViewHolder target;

  public InshipLogListAdapter$RecyclerViewHolder_ViewBinding(InshipLogListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row has no view with this id or the view is of another
    // class; the quoted field name goes into that error message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commitTime, "field 'tvCommitTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InshipLogListAdapter.RecyclerViewHolder target = this.target;
    // A second unbind finds target already null and throws, which is how a repeated call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvStuName = null;
    target.tvCommitTime = null;
    target.tvContent = null;
    target.llComment = null;
  }
}
