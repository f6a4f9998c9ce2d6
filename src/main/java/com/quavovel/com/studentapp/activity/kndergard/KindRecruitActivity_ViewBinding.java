/*
 * Binds the many views of the KindRecruitActivity layout to the activity's fields through
 * ButterKnife, and routes clicks on five views to the activity's single `onViewClicked`. The
 * constructor resolves each view by id against one root, checks it against the declared type, and
 * assigns it. Clickable views are also kept in private fields so their listeners can be removed
 * later. `unbind` may run only once after construction: it nulls every bound field and then clears
 * all five listeners, leaving no path from the views back to the activity.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.FlowLayout;
import com.quavovel.com.studentapp.view.MyNewRelLayout;
import com.quavovel.com.studentapp.view.TypefaceTextView;

public class KindRecruitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in `unbind`; a null value means the bindings are
   * already cleared.
   */
  private KindRecruitActivity target;

  /**
   * These five fields hold the views that got click listeners, so `unbind` can detach them; none
   * of the plain lookups are stored here.
   */
  private View actionItemView;

  private View backView;

  private View roadView;

  private View seeView;

  private View confrimView;

  public KindRecruitActivity_ViewBinding(KindRecruitActivity target) {
    // Searches the whole window from the decor view, so this form works only after the activity's
    // layout has been inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public KindRecruitActivity_ViewBinding(final KindRecruitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing view throws immediately, and the text names the field and method in the error; the
    // view is then cast, and a wrong type throws as well.
    view = Utils.findRequiredView(source, R.id.action_item, "field 'actionItem' and method 'onViewClicked'");
    target.actionItem = Utils.castView(view, R.id.action_item, "field 'actionItem'", ImageView.class);
    actionItemView = view;
    // The debouncing listener drops a rapid repeat click before forwarding it, so `onViewClicked`
    // does not fire twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The `iv_see` view is kept under the name `seeView`; `unbind` relies on this field, not on
    // `ivSee`, to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'onViewClicked'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups with no listener: each throws if the id is absent or the view is not the
    // requested class.
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvRecruitStatus = Utils.findRequiredViewAsType(source, R.id.tv_recruitStatus, "field 'tvRecruitStatus'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.flowLayouttag = Utils.findRequiredViewAsType(source, R.id.flowLayouttag, "field 'flowLayouttag'", FlowLayout.class);
    target.tvRequstNum = Utils.findRequiredViewAsType(source, R.id.tv_requstNum, "field 'tvRequstNum'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    // Bound as the map library's TextureMapView, so the layout must use exactly that class or a
    // subclass at this id.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_postContent, "field 'tvPostContent'", TextView.class);
    target.tvAddAdress = Utils.findRequiredViewAsType(source, R.id.tv_addAdress, "field 'tvAddAdress'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    // The `tv_confrim` view both fills a field and triggers `onViewClicked`, like the other four
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onViewClicked'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    confrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myReLayout = Utils.findRequiredViewAsType(source, R.id.myReLayout, "field 'myReLayout'", MyNewRelLayout.class);
    // A LinearLayout receives clicks here, so the whole row, not just its text, reaches
    // `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.ll_road, "field 'llRoad' and method 'onViewClicked'");
    target.llRoad = Utils.castView(view, R.id.ll_road, "field 'llRoad'", LinearLayout.class);
    roadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Every field from here through `tvProtection` is checked against TypefaceTextView, whatever
    // its prefix, so swapping one of these in the layout for a plain TextView or an EditText fails
    // the cast.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TypefaceTextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TypefaceTextView.class);
    target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", TypefaceTextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TypefaceTextView.class);
    target.tvKindCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_kindCreateTime, "field 'tvKindCreateTime'", TypefaceTextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TypefaceTextView.class);
    target.tvClassnum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tvClassnum'", TypefaceTextView.class);
    target.tvClassConfig = Utils.findRequiredViewAsType(source, R.id.tv_classConfig, "field 'tvClassConfig'", TypefaceTextView.class);
    target.etPayKind = Utils.findRequiredViewAsType(source, R.id.et_payKind, "field 'etPayKind'", TypefaceTextView.class);
    target.etKinderNum = Utils.findRequiredViewAsType(source, R.id.et_kinderNum, "field 'etKinderNum'", TypefaceTextView.class);
    target.etPaymoney = Utils.findRequiredViewAsType(source, R.id.et_paymoney, "field 'etPaymoney'", TypefaceTextView.class);
    target.tvSpecCourses = Utils.findRequiredViewAsType(source, R.id.tv_SpecCourses, "field 'tvSpecCourses'", TypefaceTextView.class);
    target.tvStay = Utils.findRequiredViewAsType(source, R.id.tv_stay, "field 'tvStay'", TypefaceTextView.class);
    target.tvMeals = Utils.findRequiredViewAsType(source, R.id.tv_meals, "field 'tvMeals'", TypefaceTextView.class);
    target.tvUniform = Utils.findRequiredViewAsType(source, R.id.tv_uniform, "field 'tvUniform'", TypefaceTextView.class);
    target.tvCheckmoney = Utils.findRequiredViewAsType(source, R.id.tv_checkmoney, "field 'tvCheckmoney'", TypefaceTextView.class);
    target.tvProtection = Utils.findRequiredViewAsType(source, R.id.tv_protection, "field 'tvProtection'", TypefaceTextView.class);
    // The four RecyclerViews are only located here; nothing in this class sets adapters or layout
    // managers on them.
    target.recyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.recycler_view_license, "field 'recyclerViewLicense'", RecyclerView.class);
    target.recyclerViewPictrue = Utils.findRequiredViewAsType(source, R.id.recycler_view_pictrue, "field 'recyclerViewPictrue'", RecyclerView.class);
    target.recyclerViewAttachment = Utils.findRequiredViewAsType(source, R.id.recycler_view_attachment, "field 'recyclerViewAttachment'", RecyclerView.class);
    target.recyclerViewCertificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certificate, "field 'recyclerViewCertificate'", RecyclerView.class);
    target.tvMorePost = Utils.findRequiredViewAsType(source, R.id.tv_morePost, "field 'tvMorePost'", TextView.class);
    target.recyclerViewPost = Utils.findRequiredViewAsType(source, R.id.recycler_view_post, "field 'recyclerViewPost'", RecyclerView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.tv_postline = Utils.findRequiredViewAsType(source, R.id.tv_postline, "field 'tv_postline'", TextView.class);
    target.tv_kind_addnum = Utils.findRequiredViewAsType(source, R.id.tv_kind_addnum, "field 'tv_kind_addnum'", TextView.class);
    // The back view gets a listener but no field on the activity, so the error text names only the
    // method, and `backView` is its only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KindRecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before any other step means a repeat call fails at the check above rather
    // than partway through.
    this.target = null;

    // Nulling every field the constructor set lets the views be garbage collected with the
    // activity; any field added to the constructor must be added here too.
    target.title = null;
    target.actionItem = null;
    target.ivSee = null;
    target.tvPost = null;
    target.tvRecruitStatus = null;
    target.tvSalary = null;
    target.flowLayouttag = null;
    target.tvRequstNum = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.mapView = null;
    target.tvKinderName = null;
    target.tvRoad = null;
    target.recyclerView = null;
    target.tvPostContent = null;
    target.tvAddAdress = null;
    target.ivHead = null;
    target.expandTextView = null;
    target.tvConfrim = null;
    target.myReLayout = null;
    target.llRoad = null;
    target.nsv = null;
    target.llBottom = null;
    target.tvCategory = null;
    target.tvLevel = null;
    target.et_month = null;
    target.tvArea = null;
    target.tvKindCreateTime = null;
    target.tvPhonenum = null;
    target.tvClassnum = null;
    target.tvClassConfig = null;
    target.etPayKind = null;
    target.etKinderNum = null;
    target.etPaymoney = null;
    target.tvSpecCourses = null;
    target.tvStay = null;
    target.tvMeals = null;
    target.tvUniform = null;
    target.tvCheckmoney = null;
    target.tvProtection = null;
    target.recyclerViewLicense = null;
    target.recyclerViewPictrue = null;
    target.recyclerViewAttachment = null;
    target.recyclerViewCertificate = null;
    target.tvMorePost = null;
    target.recyclerViewPost = null;
    target.llPost = null;
    target.tv_postline = null;
    target.tv_kind_addnum = null;

    // Each stored view has its listener removed before its own reference is dropped, because the
    // listeners capture the activity.
    actionItemView.setOnClickListener(null);
    actionItemView = null;
    seeView.setOnClickListener(null);
    seeView = null;
    confrimView.setOnClickListener(null);
    confrimView = null;
    roadView.setOnClickListener(null);
    roadView = null;
    // The back view has no activity field, so this listener removal is the only cleanup it needs.
    backView.setOnClickListener(null);
    backView = null;
  }
}
