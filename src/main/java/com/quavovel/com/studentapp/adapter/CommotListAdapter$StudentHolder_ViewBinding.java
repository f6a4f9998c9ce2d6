/*
 * Links each view field of a CommotListAdapter.StudentHolder to its child view in the row layout,
 * and releases those links again. The constructor looks up every field's view by id under the
 * given source view and casts it to the field's type. unbind first clears the stored target and
 * then sets every field back to null, so the holder no longer refers to the views. A second unbind
 * call finds no target and throws.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.TypefaceTextView;

public class CommotListAdapter$StudentHolder_ViewBinding implements Unbinder {
  private CommotListAdapter.StudentHolder target;

  public CommotListAdapter$StudentHolder_ViewBinding(CommotListAdapter.StudentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing under source or the view has another
    // type; the quoted field name is used to identify the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TypefaceTextView.class);
    target.tvCommotCount = Utils.findRequiredViewAsType(source, R.id.tv_commotCount, "field 'tvCommotCount'", TextView.class);
    target.tvFirstCommot = Utils.findRequiredViewAsType(source, R.id.tv_firstCommot, "field 'tvFirstCommot'", TextView.class);
    target.tvCountCommot = Utils.findRequiredViewAsType(source, R.id.tv_countCommot, "field 'tvCountCommot'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TypefaceTextView.class);
    target.tvShareLike = Utils.findRequiredViewAsType(source, R.id.tv_share_like, "field 'tvShareLike'", TextView.class);
    target.tvShareCommot = Utils.findRequiredViewAsType(source, R.id.tv_share_commot, "field 'tvShareCommot'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommotListAdapter.StudentHolder target = this.target;
    // The target is null only after an earlier unbind, so this check stops the bindings being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvStuName = null;
    target.tvCommotCount = null;
    target.tvFirstCommot = null;
    target.tvCountCommot = null;
    target.llComment = null;
    target.tvUpdateTime = null;
    target.tvShareLike = null;
    target.tvShareCommot = null;
    target.llRoot = null;
  }
}
