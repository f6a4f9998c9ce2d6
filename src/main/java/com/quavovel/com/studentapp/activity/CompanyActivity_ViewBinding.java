/*
 * Binds CompanyActivity's views to its fields with ButterKnife and routes clicks on three views to
 * the activity's onViewClicked. The constructor looks up each view by id under a root view,
 * assigns it to the matching activity field, and attaches a debouncing click listener where one is
 * needed. It also keeps each clicked view in its own field, so unbind can detach those listeners
 * and null every bound field once the binding is no longer used.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.slidecontact.widget.CustomEditText;
import com.quavovel.com.studentapp.view.slidecontact.widget.SideBar;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  private View view7f080059;

  private View view7f080605;

  private View view7f080634;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found.
   */
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field or method that needed it.
    target.schoolFriendMemberSearchInput = Utils.findRequiredViewAsType(source, R.id.school_friend_member_search_input, "field 'schoolFriendMemberSearchInput'", CustomEditText.class);
    target.schoolFriendMember = Utils.findRequiredViewAsType(source, R.id.school_friend_member, "field 'schoolFriendMember'", ListView.class);
    target.schoolFriendDialog = Utils.findRequiredViewAsType(source, R.id.school_friend_dialog, "field 'schoolFriendDialog'", TextView.class);
    target.schoolFriendSidrbar = Utils.findRequiredViewAsType(source, R.id.school_friend_sidrbar, "field 'schoolFriendSidrbar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // The view is kept only so unbind can remove this listener later.
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view7f080605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // tv_search gets no field; it is looked up just to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f080634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyActivity target = this.target;
    // target is cleared first, so a second unbind call hits this check and throws instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolFriendMemberSearchInput = null;
    target.schoolFriendMember = null;
    target.schoolFriendDialog = null;
    target.schoolFriendSidrbar = null;
    target.back = null;
    target.title = null;
    target.tvRecommend = null;
    target.llRoot = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listener.
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f080605.setOnClickListener(null);
    view7f080605 = null;
    view7f080634.setOnClickListener(null);
    view7f080634 = null;
  }
}
