/*
 * Binds the activity's views by ID from the layout into its fields and connects the back view's
 * click to onViewClicked. The two-argument constructor does the lookups; the one-argument form
 * uses the window's decor view as the root. unbind nulls the fields and the click listener and can
 * run only once per binding.
 */
package com.quavovel.com.studentapp.activity.cert;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;

public class CertNoticeListActivity_ViewBinding implements Unbinder {
  private CertNoticeListActivity target;

  private View backView;

  /**
   * Uses the activity's window decor view as the root for all view lookups.
   */
  @UiThread
  public CertNoticeListActivity_ViewBinding(CertNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertNoticeListActivity_ViewBinding(final CertNoticeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the back ID.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Debouncing listener, so rapid repeat taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertNoticeListActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tablayout = null;

    // The back view reference is kept only so its listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
