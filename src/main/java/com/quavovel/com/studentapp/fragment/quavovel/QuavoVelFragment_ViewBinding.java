/*
 * Binds a QuavoVelFragment's view fields to views looked up by resource id under a root view, and
 * sends clicks on eight of those views to the fragment's one onViewClicked(View) handler through
 * debounced listeners. The constructor does every lookup and listener setup in one pass. unbind
 * reverses it: it nulls the fragment's fields, detaches each listener and drops its own view
 * references. The order is construct once, then unbind once; a second unbind throws.
 */
package com.quavovel.com.studentapp.fragment.quavovel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.MaxHeightRecyclerView;
import com.youth.banner.Banner;

public class QuavoVelFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; it stays non-null until unbind, and null afterwards
   * marks the binding as cleared.
   */
  private QuavoVelFragment target;

  /**
   * Each view that got a click listener is also kept here, so unbind can detach the listener after
   * the fragment's own fields are nulled.
   */
  private View shipMoneyView;
  private View shipLoadingView;
  private View messagNoticeView;
  private View marqueeView;
  private View toLoginView;
  private View toLogin1View;
  private View cardViewKindView;
  /**
   * line_kind has no fragment field, so this is the only reference through which its listener can
   * be removed.
   */
  private View lineKindView;

  /**
   * Each required lookup fails with an exception naming the quoted field or method if the id is
   * absent under source or the view has the wrong type, so a layout missing any of these ids
   * cannot be bound.
   */
  public QuavoVelFragment_ViewBinding(QuavoVelFragment target, View source) {
    this.target = target;

    // Reused for every clickable view, so the found view can be cast into the field and also given
    // a listener without a second lookup.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appbar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mainFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_frame_layout, "field 'mainFrameLayout'", FrameLayout.class);
    target.llQuavovel = Utils.findRequiredViewAsType(source, R.id.ll_quavovel, "field 'llQuavovel'", LinearLayout.class);
    target.horsrollRecycle = Utils.findRequiredViewAsType(source, R.id.horsrollRecycle, "field 'horsrollRecycle'", RecyclerView.class);
    target.sbarIndicator = Utils.findRequiredViewAsType(source, R.id.sbar_indicator, "field 'sbarIndicator'", SeekBar.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recycler_view_banner, "field 'recyclerViewBanner'", MaxHeightRecyclerView.class);
    target.tvKindDetail = Utils.findRequiredViewAsType(source, R.id.tv_kindDetail, "field 'tvKindDetail'", TextView.class);
    // The description names both the field and the method, so a missing ll_shipMoney reports both
    // users of the id; castView then checks the LinearLayout type separately.
    view = Utils.findRequiredView(source, R.id.ll_shipMoney, "field 'llShipMoney' and method 'onViewClicked'");
    target.llShipMoney = Utils.castView(view, R.id.ll_shipMoney, "field 'llShipMoney'", LinearLayout.class);
    shipMoneyView = view;
    // The debouncing base class drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, which is the only thing telling the shared handler which
        // of the eight bound views fired; target here is the constructor parameter, so the
        // listener keeps the fragment reachable until unbind removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipLoading, "field 'llShipLoading' and method 'onViewClicked'");
    target.llShipLoading = Utils.castView(view, R.id.ll_shipLoading, "field 'llShipLoading'", LinearLayout.class);
    shipLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings like this one get no listener, so unbind only needs to null them.
    target.cardView_kind_one = Utils.findRequiredViewAsType(source, R.id.cardView_kind_one, "field 'cardView_kind_one'", CardView.class);
    target.llKinder = Utils.findRequiredViewAsType(source, R.id.ll_kinder, "field 'llKinder'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_messagNotice, "field 'tvMessagNotice' and method 'onViewClicked'");
    target.tvMessagNotice = Utils.castView(view, R.id.tv_messagNotice, "field 'tvMessagNotice'", TextView.class);
    messagNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlIntoCompany = Utils.findRequiredViewAsType(source, R.id.rl_intoCompany, "field 'rlIntoCompany'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_marquee, "field 'tvMarquee' and method 'onViewClicked'");
    target.tvMarquee = Utils.castView(view, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    marqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toLogin, "field 'tvToLogin' and method 'onViewClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tv_toLogin, "field 'tvToLogin'", TextView.class);
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContactWay = Utils.findRequiredViewAsType(source, R.id.ll_contactWay, "field 'llContactWay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toLogin1, "field 'tvToLogin1' and method 'onViewClicked'");
    target.tvToLogin1 = Utils.castView(view, R.id.tv_toLogin1, "field 'tvToLogin1'", TextView.class);
    toLogin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvToLoginText = Utils.findRequiredViewAsType(source, R.id.tv_toLoginText, "field 'tvToLoginText'", TextView.class);
    target.cardviewMessage = Utils.findRequiredViewAsType(source, R.id.cardview_message, "field 'cardviewMessage'", CardView.class);
    // cardView_kind is both a field and a click source; cardView_kind_one above is bound without a
    // listener, so clicks on it are not routed here.
    view = Utils.findRequiredView(source, R.id.cardView_kind, "field 'cardViewKind' and method 'onViewClicked'");
    target.cardViewKind = Utils.castView(view, R.id.cardView_kind, "field 'cardViewKind'", CardView.class);
    cardViewKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_kinddetailone = Utils.findRequiredViewAsType(source, R.id.tv_kinddetailone, "field 'tv_kinddetailone'", TextView.class);
    // Bound only for its click, with no field on the fragment, so no castView step or type check
    // is needed.
    view = Utils.findRequiredView(source, R.id.line_kind, "method 'onViewClicked'");
    lineKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuavoVelFragment target = this.target;
    // Throws on a second call because the first call nulls this.target below; the local copy lets
    // the rest of the method keep using the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so if any later step throws, a retry still fails fast
    // instead of partly unbinding again.
    this.target = null;

    // After this block the fragment holds none of the bound views; each field is null again, just
    // as it was before the constructor ran.
    target.banner = null;
    target.tvSchoolName = null;
    target.tvContactName = null;
    target.tvKindName = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appbar = null;
    target.tabLayout = null;
    target.mainFrameLayout = null;
    target.llQuavovel = null;
    target.horsrollRecycle = null;
    target.sbarIndicator = null;
    target.recyclerViewBanner = null;
    target.tvKindDetail = null;
    target.llShipMoney = null;
    target.llShipLoading = null;
    target.cardView_kind_one = null;
    target.llKinder = null;
    target.llRoot = null;
    target.ivLogo = null;
    target.tvMessagNotice = null;
    target.rlIntoCompany = null;
    target.tvMarquee = null;
    target.tvToLogin = null;
    target.llContactWay = null;
    target.tvToLogin1 = null;
    target.llLogin = null;
    target.tvToLoginText = null;
    target.cardviewMessage = null;
    target.cardViewKind = null;
    target.tv_kinddetailone = null;

    // These fields are non-null here because the constructor assigns all eight before it returns,
    // and the target check above rules out a second pass through this block.
    shipMoneyView.setOnClickListener(null);
    shipMoneyView = null;
    shipLoadingView.setOnClickListener(null);
    shipLoadingView = null;
    messagNoticeView.setOnClickListener(null);
    messagNoticeView = null;
    marqueeView.setOnClickListener(null);
    marqueeView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    toLogin1View.setOnClickListener(null);
    toLogin1View = null;
    cardViewKindView.setOnClickListener(null);
    cardViewKindView = null;
    // Removing the listener breaks the path from the view back to the fragment that the anonymous
    // listener held, and nulling the field drops this binding's last view reference.
    lineKindView.setOnClickListener(null);
    lineKindView = null;
  }
}
