/*
 * Binds the activity's view fields by id from a root view and routes clicks on the back and iv_see
 * views to onViewClicked through debounced listeners. unbind reverses that once: it clears the
 * fields and detaches both listeners, and a second call throws.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class KindSendNoticeListActivity_ViewBinding implements Unbinder {
  private KindSendNoticeListActivity target;

  private View view7f080059;

  private View view7f0801d4;

  /**
   * Uses the window's decor view as the root, so ids are looked up in the activity's whole view
   * tree.
   */
  public KindSendNoticeListActivity_ViewBinding(KindSendNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, naming the
   * field in the message.
   */
  public KindSendNoticeListActivity_ViewBinding(final KindSendNoticeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners.
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'onViewClicked'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KindSendNoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call fail at the check above instead of clearing twice.
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.recyclerView = null;
    target.ivSee = null;

    // Listeners are detached so these views stop calling back into the activity after unbinding.
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
  }
}
