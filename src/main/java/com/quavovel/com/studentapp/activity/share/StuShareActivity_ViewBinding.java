/*
 * Binds the views of a StuShareActivity layout into the activity's fields, sends clicks on back
 * and action_item to the activity's onViewClicked, and undoes all of this in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Each lookup is required, so the layout must hold back, title, action_item,
 * tv_recommend, tabLayout and ll_root with the expected view types, or construction throws. The
 * two clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.quavovel.com.studentapp.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;

public class StuShareActivity_ViewBinding implements Unbinder {
  private StuShareActivity target;

  private View backView;

  private View actionItemView;

  @UiThread
  public StuShareActivity_ViewBinding(StuShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuShareActivity_ViewBinding(final StuShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap on back reaches
    // onViewClicked once. The activity tells back and action_item apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_item, "field 'actionItem' and method 'onViewClicked'");
    target.actionItem = Utils.castView(view, R.id.action_item, "field 'actionItem'", ImageView.class);
    actionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuShareActivity target = this.target;
    // unbind may run only once. The first call clears target, and any later call fails here rather
    // than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.tabLayout = null;
    target.llRoot = null;

    backView.setOnClickListener(null);
    backView = null;
    actionItemView.setOnClickListener(null);
    actionItemView = null;
  }
}
