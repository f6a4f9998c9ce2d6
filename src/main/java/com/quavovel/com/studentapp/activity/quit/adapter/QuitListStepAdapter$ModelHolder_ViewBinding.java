/*
 * Connects a step row's holder to its views. The constructor finds five views in the row by id and
 * stores them in the holder's fields, and unbind sets those fields back to null, once only.
 */
package com.quavovel.com.studentapp.activity.quit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

public class QuitListStepAdapter$ModelHolder_ViewBinding implements Unbinder {
  private QuitListStepAdapter.ModelHolder target;

  public QuitListStepAdapter$ModelHolder_ViewBinding(QuitListStepAdapter.ModelHolder target,
      View source) {
    // Kept so that unbind later clears the fields of this same holder.
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view is of another type; the
    // quoted field name appears in that message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_Status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuitListStepAdapter.ModelHolder target = this.target;
    // A second unbind is rejected, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
