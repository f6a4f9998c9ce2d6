/*
 * Binds the activity's view fields and back-button click to views found in a source view, and
 * undoes that in unbind. The one-argument constructor uses the activity window's decor view as the
 * source. The other constructor looks up each required view by id, failing with a message that
 * names the field or method if one is missing, and routes back clicks through a debouncing
 * listener to onViewClicked. unbind nulls the same fields and removes the listener, and a second
 * call throws IllegalStateException.
 */
package com.quavovel.com.studentapp.activity.noticedraft;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;

public class StudDeliRetuNoticeActivity_ViewBinding implements Unbinder {
  private StudDeliRetuNoticeActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  public StudDeliRetuNoticeActivity_ViewBinding(StudDeliRetuNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudDeliRetuNoticeActivity_ViewBinding(final StudDeliRetuNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StudDeliRetuNoticeActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tabLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
