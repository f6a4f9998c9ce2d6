/*
 * Links each row view field of the peer-selection holder to its view in the row layout by resource
 * id, and clears those links again. The constructor looks up every field at once. After that,
 * unbind is allowed exactly once.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class CompionSelectDetailOverAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled in. It is set back to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private CompionSelectDetailOverAdapter.RecyclerViewHolder target;

  public CompionSelectDetailOverAdapter$RecyclerViewHolder_ViewBinding(CompionSelectDetailOverAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the inflated row or the view has
    // another type. The quoted text names the field in that error.
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The divider is kept as a plain View, so no type cast is requested.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRepetContentText = Utils.findRequiredViewAsType(source, R.id.tv_repetContent_text, "field 'tvRepetContentText'", TextView.class);
    target.tvRepetContent = Utils.findRequiredViewAsType(source, R.id.tv_repetContent, "field 'tvRepetContent'", TextView.class);
    target.llRepetContent = Utils.findRequiredViewAsType(source, R.id.ll_repetContent, "field 'llRepetContent'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompionSelectDetailOverAdapter.RecyclerViewHolder target = this.target;
    // The target is copied to a local and the field is nulled before the holder fields are
    // cleared. Any later unbind call then throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the holder from keeping the inflated row alive.
    target.tvUpdateTime = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.tvContent = null;
    target.tvRepetContentText = null;
    target.tvRepetContent = null;
    target.llRepetContent = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.llStatus = null;
  }
}
