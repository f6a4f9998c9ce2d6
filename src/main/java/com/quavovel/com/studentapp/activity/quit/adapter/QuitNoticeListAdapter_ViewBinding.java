/*
 * Fills the adapter's own ivHead field from the given view and clears it on unbind. The lookup
 * throws if that view has no ImageView with the id iv_head.
 */
package com.quavovel.com.studentapp.activity.quit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class QuitNoticeListAdapter_ViewBinding implements Unbinder {
  private QuitNoticeListAdapter target;

  public QuitNoticeListAdapter_ViewBinding(QuitNoticeListAdapter target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuitNoticeListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is null after the first call.
    this.target = null;

    target.ivHead = null;
  }
}
