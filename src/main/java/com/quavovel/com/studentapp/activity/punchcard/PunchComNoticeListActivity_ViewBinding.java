/*
 * Connects PunchComNoticeListActivity's annotated view fields to views found under a root view,
 * and routes clicks on the back view to onViewClicked through a DebouncingOnClickListener, which
 * drops rapid repeat clicks. The one-argument constructor uses the activity window's decor view as
 * that root. unbind nulls every field and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class PunchComNoticeListActivity_ViewBinding implements Unbinder {
  private PunchComNoticeListActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View view2131230809;

  public PunchComNoticeListActivity_ViewBinding(PunchComNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchComNoticeListActivity_ViewBinding(final PunchComNoticeListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this view; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PunchComNoticeListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.recyclerView = null;

    view2131230809.setOnClickListener(null);
    view2131230809 = null;
  }
}
