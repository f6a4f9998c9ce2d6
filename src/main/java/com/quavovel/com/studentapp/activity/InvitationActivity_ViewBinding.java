/*
 * Finds InvitationActivity's views by id, stores them in the activity's fields, and routes clicks
 * on back, iv_ios and iv_android to the activity's onViewClicked. The constructor does all the
 * binding, and unbind reverses it. The three view fields exist so that unbind can detach the
 * listeners it attached.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the next two fields do the same for
   * iv_ios and iv_android.
   */
  private View view2131230809;

  private View view2131231166;

  private View view2131231131;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Searches from the window's decor view, so each id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing, and castView does the same when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131230809 = view;
    // The debouncing listener ignores clicks that arrive before a re-enable task, posted on the
    // first click, has run; it then hands the view to onViewClicked, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ios, "field 'ivIos' and method 'onViewClicked'");
    target.ivIos = Utils.castView(view, R.id.iv_ios, "field 'ivIos'", ImageView.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_android, "field 'ivAndroid' and method 'onViewClicked'");
    target.ivAndroid = Utils.castView(view, R.id.iv_android, "field 'ivAndroid'", ImageView.class);
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.rlTitle = null;
    target.ivIos = null;
    target.ivAndroid = null;

    // Listeners are removed as well as the fields cleared, so the views no longer hold listeners
    // that reference the activity.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
  }
}
