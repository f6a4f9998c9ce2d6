/*
 * Copies views from a source layout into a SchoolSignFragment's fields and sends clicks on the
 * sign circle to its onViewClicked. unbind then nulls those fields and detaches the listener, and
 * may run only once per binding.
 */
package com.quavovel.com.studentapp.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleRelativeLayout;

public class SchoolSignFragment_ViewBinding implements Unbinder {
  private SchoolSignFragment target;

  /**
   * Kept so unbind can detach the listener from this same view.
   */
  private View crSignView;

  public SchoolSignFragment_ViewBinding(final SchoolSignFragment target, View source) {
    this.target = target;

    View view;
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_signTime, "field 'tvSignTime'", Chronometer.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    // Found untyped first so one view serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.cr_sign, "field 'crSign' and method 'onViewClicked'");
    target.crSign = Utils.castView(view, R.id.cr_sign, "field 'crSign'", CircleRelativeLayout.class);
    crSignView = view;
    // Debouncing, so rapid repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSignTimes = Utils.findRequiredViewAsType(source, R.id.tv_signTimes, "field 'tvSignTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolSignFragment target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignTime = null;
    target.mapView = null;
    target.tvWarn = null;
    target.crSign = null;
    target.tvSignTimes = null;

    // Removing the listener drops its captured reference to the fragment.
    crSignView.setOnClickListener(null);
    crSignView = null;
  }
}
