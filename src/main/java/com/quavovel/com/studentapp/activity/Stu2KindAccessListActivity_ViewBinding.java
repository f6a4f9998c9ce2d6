/*
 * Connects Stu2KindAccessListActivity's bound fields to their views by id and sends clicks on
 * "back" to onViewClicked() through a DebouncingOnClickListener. unbind() clears the fields and
 * the click listener.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class Stu2KindAccessListActivity_ViewBinding implements Unbinder {
  private Stu2KindAccessListActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the root for finding views, so it must run after the content
   * view is set.
   */
  public Stu2KindAccessListActivity_ViewBinding(Stu2KindAccessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Stu2KindAccessListActivity_ViewBinding(final Stu2KindAccessListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no R.id.back.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Stu2KindAccessListActivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Clearing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
