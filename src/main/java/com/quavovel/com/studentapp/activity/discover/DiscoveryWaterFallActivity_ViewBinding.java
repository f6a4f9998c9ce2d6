/*
 * Binds the views of the discovery waterfall screen to the activity's fields and wires up its
 * clicks, using Butter Knife's Utils lookups against a source view. The one-argument constructor
 * uses the activity window's decor view as that source. Each required view is looked up by id and
 * cast to the field's type, and the lookup fails at once if the view is absent or of the wrong
 * type. The back and iv_see views both forward their clicks to the activity's onViewClicked. They
 * are also kept in fields so that unbind can detach those listeners. unbind clears every bound
 * field and may run only once.
 */
package com.quavovel.com.studentapp.activity.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class DiscoveryWaterFallActivity_ViewBinding implements Unbinder {
  private DiscoveryWaterFallActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back view.
   */
  private View view7f080059;

  /**
   * Kept so that unbind can remove the click listener set on the iv_see view.
   */
  private View view7f0801d4;

  public DiscoveryWaterFallActivity_ViewBinding(DiscoveryWaterFallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoveryWaterFallActivity_ViewBinding(final DiscoveryWaterFallActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f080059 = view;
    // Passes the tapped view itself to onViewClicked, so the activity can tell back and iv_see
    // apart by id in one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'onViewClicked'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoveryWaterFallActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.ivSee = null;
    target.tvRecommend = null;
    target.recyclerViewTitle = null;
    target.recyclerViewContent = null;
    target.rlTitle = null;
    target.swipeRefreshLayout = null;

    // Removing the anonymous listeners drops their reference back to the activity. The fields are
    // then nulled, so this block can run only on the first unbind.
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
  }
}
