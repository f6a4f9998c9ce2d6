/*
 * Connects MySchoolActivity's annotated fields to views in the laid-out hierarchy, and routes
 * clicks on back, tv_recommend and tv_search to onViewClicked through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching the listeners. It may run only once.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.slidecontact.widget.CustomEditText;
import com.quavovel.com.studentapp.view.slidecontact.widget.SideBar;

public class MySchoolActivity_ViewBinding implements Unbinder {
  private MySchoolActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View backClickView;
  private View tvRecommendClickView;
  private View tvSearchClickView;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view.
   * Otherwise the required lookups fail.
   */
  public MySchoolActivity_ViewBinding(MySchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySchoolActivity_ViewBinding(final MySchoolActivity target, View source) {
    this.target = target;

    View view;
    target.schoolFriendMemberSearchInput = Utils.findRequiredViewAsType(source, R.id.school_friend_member_search_input, "field 'schoolFriendMemberSearchInput'", CustomEditText.class);
    target.schoolFriendMember = Utils.findRequiredViewAsType(source, R.id.school_friend_member, "field 'schoolFriendMember'", ListView.class);
    target.schoolFriendDialog = Utils.findRequiredViewAsType(source, R.id.school_friend_dialog, "field 'schoolFriendDialog'", TextView.class);
    target.schoolFriendSidrbar = Utils.findRequiredViewAsType(source, R.id.school_friend_sidrbar, "field 'schoolFriendSidrbar'", SideBar.class);
    // The back view is found once and serves both as the bound field and as a click target, with a
    // descriptive message if it is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    // tv_search has no matching field, so it is kept only as a click target for onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySchoolActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolFriendMemberSearchInput = null;
    target.schoolFriendMember = null;
    target.schoolFriendDialog = null;
    target.schoolFriendSidrbar = null;
    target.back = null;
    target.title = null;
    target.tvRecommend = null;
    target.rlRoot = null;

    // Listeners are removed so the views no longer hold references to the activity through their
    // click handlers.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvRecommendClickView.setOnClickListener(null);
    tvRecommendClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
