/*
 * Connects PunchCardActivity's annotated fields to views found by id under a root view. It routes
 * clicks on back, title and tv_recommend to onViewClicked through Butter Knife's debouncing
 * listener, which drops rapid repeat taps. The constructor does all binding at once and throws if
 * a required id is missing. unbind undoes it by nulling the fields and detaching the three
 * listeners, and it may run only once.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class PunchCardActivity_ViewBinding implements Unbinder {
  private PunchCardActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View backClickView;
  private View titleClickView;
  private View tvRecommendClickView;

  /**
   * Without an explicit root, views are looked up under the activity window's decor view.
   */
  public PunchCardActivity_ViewBinding(PunchCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so each bound id
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mainFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_frame_layout, "field 'mainFrameLayout'", FrameLayout.class);
    target.mainTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_RadioGroup, "field 'mainTabRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PunchCardActivity target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.rlTitle = null;
    target.mainFrameLayout = null;
    target.mainTabRadioGroup = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    tvRecommendClickView.setOnClickListener(null);
    tvRecommendClickView = null;
  }
}
