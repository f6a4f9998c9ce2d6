/*
 * Binds the five annotated TextView fields of a PunchComNoticeListAdapter.RecyclerViewHolder to
 * its row layout, and nulls them on unbind. ButterKnife.bind in the holder's constructor reaches
 * this class by the holder's binary name plus "_ViewBinding".
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class PunchComNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private PunchComNoticeListAdapter.RecyclerViewHolder target;

  public PunchComNoticeListAdapter$RecyclerViewHolder_ViewBinding(
      PunchComNoticeListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // A lookup fails with a message naming the quoted field if its id is missing or the view is
    // not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvComfirmYear = Utils.findRequiredViewAsType(source, R.id.tv_comfirmYear, "field 'tvComfirmYear'", TextView.class);
    target.tvComStatus = Utils.findRequiredViewAsType(source, R.id.tv_comStatus, "field 'tvComStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PunchComNoticeListAdapter.RecyclerViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvComfirmYear = null;
    target.tvComStatus = null;
  }
}
