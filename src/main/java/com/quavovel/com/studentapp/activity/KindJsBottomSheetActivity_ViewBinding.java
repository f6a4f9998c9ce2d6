/*
 * Connects KindJsBottomSheetActivity's annotated fields and click handler to views under a given
 * root. The constructor looks up the web view, title and location text by id. It gives the
 * location text and back views debounced listeners that both call onViewClicked. unbind reverses
 * this and may run only once.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.X5WebView;

public class KindJsBottomSheetActivity_ViewBinding implements Unbinder {
  private KindJsBottomSheetActivity target;

  private View serviceLocationView;

  private View backView;

  public KindJsBottomSheetActivity_ViewBinding(KindJsBottomSheetActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KindJsBottomSheetActivity_ViewBinding(final KindJsBottomSheetActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Required lookups fail with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_servicelocation, "field 'tv_servicelocation' and method 'onViewClicked'");
    target.tv_servicelocation = Utils.castView(view, R.id.tv_servicelocation, "field 'tv_servicelocation'", TextView.class);
    serviceLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KindJsBottomSheetActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.title = null;
    target.tv_servicelocation = null;

    // Removing the listeners stops these views from holding the activity through them.
    serviceLocationView.setOnClickListener(null);
    serviceLocationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
