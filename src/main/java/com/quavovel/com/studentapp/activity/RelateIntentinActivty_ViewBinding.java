/*
 * Binds the views of a RelateIntentinActivty layout to the activity's fields through ButterKnife,
 * and routes clicks on three of them to the activity's `onViewClicked`. The constructor looks up
 * each view by id, checks its type and assigns it. `unbind` undoes this exactly once. It nulls
 * every field the constructor filled and removes the three click listeners, so the views stop
 * holding listeners that capture the activity.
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

public class RelateIntentinActivty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; `unbind` sets it to null, and that is how a second `unbind` call is
   * detected.
   */
  private RelateIntentinActivty target;

  /**
   * Kept only so `unbind` can remove the click listener it attaches.
   */
  private View backView;

  private View recommendView;

  private View adressView;

  public RelateIntentinActivty_ViewBinding(RelateIntentinActivty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RelateIntentinActivty_ViewBinding(final RelateIntentinActivty target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text only names the binding in that error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Throws if the found view is not a TextView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // All three listeners call the same `onViewClicked` with the clicked view, so the activity
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_adress, "field 'rlAdress' and method 'onViewClicked'");
    target.rlAdress = Utils.castView(view, R.id.rl_adress, "field 'rlAdress'", RelativeLayout.class);
    adressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RelateIntentinActivty target = this.target;
    // Calling `unbind` twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.tvAdress = null;
    target.rlAdress = null;

    // Removing the listeners drops their captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    adressView.setOnClickListener(null);
    adressView = null;
  }
}
