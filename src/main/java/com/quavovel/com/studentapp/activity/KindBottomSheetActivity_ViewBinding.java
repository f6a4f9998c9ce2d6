/*
 * Binds the activity's view fields by resource id and routes clicks on the back, search, detail
 * and favourite views to onViewClicked. Each required lookup fails if its view is absent or has
 * the wrong type. The four clickable views are kept so that unbind can detach their listeners.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavovel.com.studentapp.R;

/**
 * Holds the activity only until unbind, so a second unbind fails.
 */
public class KindBottomSheetActivity_ViewBinding implements Unbinder {
  private KindBottomSheetActivity target;

  private View btnBackView;

  private View tvSearchView;

  private View tvDetailView;

  private View cbStarView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public KindBottomSheetActivity_ViewBinding(KindBottomSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KindBottomSheetActivity_ViewBinding(final KindBottomSheetActivity target, View source) {
    this.target = target;

    View view;
    // Every field is looked up under the given root; the string names the field in the failure
    // message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // The debouncing listener drops a click that follows another too closely, and it passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGoldSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_gold_search_content, "field 'tvGoldSearchContent'", EditText.class);
    target.llGoldSearchBg = Utils.findRequiredViewAsType(source, R.id.ll_gold_search_bg, "field 'llGoldSearchBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomSheetCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_coordinatorLayout, "field 'bottomSheetCoordinatorLayout'", CoordinatorLayout.class);
    target.ivMapFilter = Utils.findRequiredViewAsType(source, R.id.iv_mapFilter, "field 'ivMapFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_star, "field 'cbStar' and method 'onViewClicked'");
    target.cbStar = Utils.castView(view, R.id.cb_star, "field 'cbStar'", CheckBox.class);
    cbStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll__bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KindBottomSheetActivity target = this.target;
    // A second call throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the bound views from the activity.
    target.mapView = null;
    target.rlRoot = null;
    target.btnBack = null;
    target.tvGoldSearchContent = null;
    target.llGoldSearchBg = null;
    target.tvSearch = null;
    target.tvKindName = null;
    target.tvAdress = null;
    target.tvDetail = null;
    target.bottomSheetCoordinatorLayout = null;
    target.ivMapFilter = null;
    target.cbStar = null;
    target.llBottom = null;

    // Listeners are detached before the stored views are dropped, so no click reaches the activity
    // after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    cbStarView.setOnClickListener(null);
    cbStarView = null;
  }
}
