/*
 * Connects the reply row holder's fields to the views of its layout and disconnects them again.
 * The constructor looks up each view by id in the given row and assigns it, cast to the field's
 * type, to the holder. unbind sets every one of those fields back to null.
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

public class MoreReplyListAdapter$StudentHolder_ViewBinding implements Unbinder {
  private MoreReplyListAdapter.StudentHolder target;

  public MoreReplyListAdapter$StudentHolder_ViewBinding(MoreReplyListAdapter.StudentHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here, and the quoted
    // field name appears in the error text.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TypefaceTextView.class);
    target.tvCommotCount = Utils.findRequiredViewAsType(source, R.id.tv_commotCount, "field 'tvCommotCount'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TypefaceTextView.class);
    target.tvShareCommot = Utils.findRequiredViewAsType(source, R.id.tv_share_commot, "field 'tvShareCommot'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreReplyListAdapter.StudentHolder target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvStuName = null;
    target.tvCommotCount = null;
    target.tvUpdateTime = null;
    target.tvShareCommot = null;
    target.llRoot = null;
  }
}
