/*
 * Connects SalaryManDetailActivity's annotated fields to views found under a root view and sends
 * clicks on the back view to onViewClicked; unbind undoes both. The one-argument constructor uses
 * the activity window's decor view as that root, so the layout must already be set when binding
 * happens.
 */
package com.quavovel.com.studentapp.activity.salarymanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class SalaryManDetailActivity_ViewBinding implements Unbinder {
  private SalaryManDetailActivity target;

  private View backView;

  public SalaryManDetailActivity_ViewBinding(SalaryManDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalaryManDetailActivity_ViewBinding(final SalaryManDetailActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws IllegalStateException naming the field if the id is missing from the
    // layout, so every bound id must exist there.
    view1 = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view1, R.id.back, "field 'back'", TextView.class);
    // The back view is kept here so that unbind can still remove its click listener after the
    // activity field has been set to null.
    backView = view1;
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a quick
    // double tap makes only one call.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(view, R.id.action_item, "field 'actionItem'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    SalaryManDetailActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
