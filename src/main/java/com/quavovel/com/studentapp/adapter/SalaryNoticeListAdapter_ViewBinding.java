/*
 * Sets the adapter's ivHead field from a given view by looking up R.id.iv_head as an ImageView,
 * and clears the field on unbind, which throws if called twice.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class SalaryNoticeListAdapter_ViewBinding implements Unbinder {
  private SalaryNoticeListAdapter target;

  public SalaryNoticeListAdapter_ViewBinding(SalaryNoticeListAdapter target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    SalaryNoticeListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
