/*
 * Connects MyProjectActivity's view fields to views found by id under a root view, and routes
 * clicks on five views to target.onViewClicked through DebouncingOnClickListener. The clickable
 * views are kept in fields so that unbind can remove their listeners and clear the activity's
 * references.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class MyProjectActivity_ViewBinding implements Unbinder {
  private MyProjectActivity target;

  private View backClickView;
  private View recommendClickView;
  private View myschoolClickView;
  private View lineProjectClickView;
  private View majorClickView;

  /**
   * The window's decor view is used as the root, so the activity's layout must already be set when
   * this runs.
   */
  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProjectActivity_ViewBinding(final MyProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    recommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMyschool = Utils.findRequiredViewAsType(source, R.id.tv_myschool, "field 'tvMyschool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_myschool, "field 'rlMyschool' and method 'onViewClicked'");
    target.rlMyschool = Utils.castView(view, R.id.rl_myschool, "field 'rlMyschool'", RelativeLayout.class);
    myschoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyProject = Utils.findRequiredViewAsType(source, R.id.tv_myProject, "field 'tvMyProject'", TextView.class);
    target.tv_my_major = Utils.findRequiredViewAsType(source, R.id.tv_my_major, "field 'tv_my_major'", TextView.class);
    // line_myProject and rl_my_major have no field in the activity and are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.line_myProject, "method 'onViewClicked'");
    lineProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_major, "method 'onViewClicked'");
    majorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProjectActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvRecommend = null;
    target.title = null;
    target.tvMyschool = null;
    target.rlMyschool = null;
    target.tvMyProject = null;
    target.tv_my_major = null;

    // Removing the listeners stops the views from holding callbacks into the activity after
    // unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    myschoolClickView.setOnClickListener(null);
    myschoolClickView = null;
    lineProjectClickView.setOnClickListener(null);
    lineProjectClickView = null;
    majorClickView.setOnClickListener(null);
    majorClickView = null;
  }
}
