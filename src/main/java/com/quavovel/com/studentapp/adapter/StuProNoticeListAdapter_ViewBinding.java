/*
 * Binds the adapter's ivHead field to the view with id iv_head in the given source, throwing if
 * that id is missing or is not an ImageView. unbind nulls the field and drops the target, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class StuProNoticeListAdapter_ViewBinding implements Unbinder {
  private StuProNoticeListAdapter target;

  public StuProNoticeListAdapter_ViewBinding(StuProNoticeListAdapter target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    StuProNoticeListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
