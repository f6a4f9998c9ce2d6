/*
 * Connects StudSignFragment's annotated fields to views found by id under source, and routes
 * clicks on the sign button and the service-location text to onViewClicked through debouncing
 * listeners. unbind undoes this: it nulls every bound field, removes both listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.quavovel.com.studentapp.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleRelativeLayout;
import com.quavovel.com.studentapp.view.YjWebView;

public class StudSignFragment_ViewBinding implements Unbinder {
  private StudSignFragment target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View crSignView;

  private View tvServicelocationView;

  public StudSignFragment_ViewBinding(final StudSignFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_signTime, "field 'tvSignTime'", Chronometer.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cr_sign, "field 'crSign' and method 'onViewClicked'");
    target.crSign = Utils.castView(view, R.id.cr_sign, "field 'crSign'", CircleRelativeLayout.class);
    crSignView = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSignTimes = Utils.findRequiredViewAsType(source, R.id.tv_signTimes, "field 'tvSignTimes'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", YjWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_servicelocation, "field 'tv_servicelocation' and method 'onViewClicked'");
    target.tv_servicelocation = Utils.castView(view, R.id.tv_servicelocation, "field 'tv_servicelocation'", TextView.class);
    tvServicelocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StudSignFragment target = this.target;
    // The null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignTime = null;
    target.tvWarn = null;
    target.crSign = null;
    target.tvSignTimes = null;
    target.webview = null;
    target.tv_servicelocation = null;

    crSignView.setOnClickListener(null);
    crSignView = null;
    tvServicelocationView.setOnClickListener(null);
    tvServicelocationView = null;
  }
}
