/*
 * Connects OtherLoginActivity's view fields to views found in its layout, and routes clicks on the
 * code, back and bind views to onViewClicked. unbind undoes all of this once.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

public class OtherLoginActivity_ViewBinding implements Unbinder {
  private OtherLoginActivity target;

  private View viewSmsCode;

  private View viewBack;

  private View viewBind;

  public OtherLoginActivity_ViewBinding(OtherLoginActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherLoginActivity_ViewBinding(final OtherLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout and
    // these fields must stay in sync.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.et_cellphone, "field 'etCellphone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'etSmsCode'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    // tv_smsCode is both a bound field and a click target. The found view is cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_smsCode, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_smsCode, "field 'tvSmsCode'", TextView.class);
    viewSmsCode = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching onViewClicked,
    // which then applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherLoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_name = null;
    target.ivHead = null;
    target.etCellphone = null;
    target.etSmsCode = null;
    target.etRealName = null;
    target.tvSmsCode = null;

    // Removing the listeners drops the activity references that the anonymous listeners hold.
    viewSmsCode.setOnClickListener(null);
    viewSmsCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
