/*
 * Connects KindjsRecruitNewActivity to its layout with ButterKnife: the constructor looks up each
 * required view by resource id, stores it in a field of the activity, and attaches click listeners
 * to five views. All five listeners call the activity's single onViewClicked method. The binding
 * keeps the activity and the five clickable views until unbind() is called. unbind() clears the
 * activity's view fields and removes the listeners, and it can run only once per binding.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.FlowLayout;
import com.quavovel.com.studentapp.view.MyNewRelLayout;
import com.quavovel.com.studentapp.view.TypefaceTextView;
import com.quavovel.com.studentapp.view.X5WebView;

/**
 * The Unbinder interface lets the activity keep this object and call unbind() when its views go
 * away.
 */
public class KindjsRecruitNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here as its sign that the
   * bindings were already cleared.
   */
  private KindjsRecruitNewActivity target;

  /**
   * Click-target views are kept separately so unbind() can detach their listeners later, including
   * the back view, which has no field on the activity.
   */
  private View actionItemClick;

  private View ivSeeClick;

  private View tvConfrimClick;

  private View llRoadClick;

  private View backClick;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content hierarchy; call this only after the content view is set.
   */
  public KindjsRecruitNewActivity_ViewBinding(KindjsRecruitNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call throws if its id is missing or the view has the wrong type. Fields
   * assigned before a failure stay set, and no Unbinder is returned to clean them up.
   */
  public KindjsRecruitNewActivity_ViewBinding(final KindjsRecruitNewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only feeds the exception message, naming the field that failed to bind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Finding the view and casting it are separate steps because the same untyped view is then
    // also given a listener and stored in actionItemClick.
    view = Utils.findRequiredView(source, R.id.action_item, "field 'actionItem' and method 'onViewClicked'");
    target.actionItem = Utils.castView(view, R.id.action_item, "field 'actionItem'", ImageView.class);
    actionItemClick = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves action_item, iv_see, tv_confrim, ll_road and back, so
        // onViewClicked has to tell them apart by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'onViewClicked'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    ivSeeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvRecruitStatus = Utils.findRequiredViewAsType(source, R.id.tv_recruitStatus, "field 'tvRecruitStatus'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.flowLayouttag = Utils.findRequiredViewAsType(source, R.id.flowLayouttag, "field 'flowLayouttag'", FlowLayout.class);
    target.tvRequstNum = Utils.findRequiredViewAsType(source, R.id.tv_requstNum, "field 'tvRequstNum'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_postContent, "field 'tvPostContent'", TextView.class);
    target.tvAddAdress = Utils.findRequiredViewAsType(source, R.id.tv_addAdress, "field 'tvAddAdress'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    // tv_confrim is bound both as a typed field and as a click target, like ll_road below.
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onViewClicked'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    tvConfrimClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myReLayout = Utils.findRequiredViewAsType(source, R.id.myReLayout, "field 'myReLayout'", MyNewRelLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_road, "field 'llRoad' and method 'onViewClicked'");
    target.llRoad = Utils.castView(view, R.id.ll_road, "field 'llRoad'", LinearLayout.class);
    llRoadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // These TypefaceTextView bindings fail with a cast exception if the layout declares a plain
    // TextView for any of these ids.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TypefaceTextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TypefaceTextView.class);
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
    target.recyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.recycler_view_license, "field 'recyclerViewLicense'", RecyclerView.class);
    target.recyclerViewPictrue = Utils.findRequiredViewAsType(source, R.id.recycler_view_pictrue, "field 'recyclerViewPictrue'", RecyclerView.class);
    target.recyclerViewAttachment = Utils.findRequiredViewAsType(source, R.id.recycler_view_attachment, "field 'recyclerViewAttachment'", RecyclerView.class);
    target.recyclerViewCertificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certificate, "field 'recyclerViewCertificate'", RecyclerView.class);
    target.tvMorePost = Utils.findRequiredViewAsType(source, R.id.tv_morePost, "field 'tvMorePost'", TextView.class);
    target.recyclerViewPost = Utils.findRequiredViewAsType(source, R.id.recycler_view_post, "field 'recyclerViewPost'", RecyclerView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", TypefaceTextView.class);
    target.tv_postline = Utils.findRequiredViewAsType(source, R.id.tv_postline, "field 'tv_postline'", TextView.class);
    target.tv_kind_addnum = Utils.findRequiredViewAsType(source, R.id.tv_kind_addnum, "field 'tv_kind_addnum'", TextView.class);
    // A missing webview id fails binding at this point, after all the earlier fields are already
    // assigned.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.btn_road = Utils.findRequiredViewAsType(source, R.id.btn_road, "field 'btn_road'", Button.class);
    // back gets only a listener and no activity field, so backClick is the only reference this
    // binding keeps to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this at most once, typically when the activity is destroyed; afterwards the activity's
   * bound fields are null and must not be used.
   */
  @Override
  public void unbind() {
    KindjsRecruitNewActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below so the check above catches any later call; the
    // local copy keeps the activity available for the rest of this method.
    this.target = null;

    // Nulling every view field stops the activity from holding on to a view hierarchy that is no
    // longer shown.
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
    target.et_month = null;
    target.tv_postline = null;
    target.tv_kind_addnum = null;
    target.webview = null;
    target.btn_road = null;

    // Each anonymous listener captures the activity, so removing it breaks the path from these
    // views back to the activity.
    actionItemClick.setOnClickListener(null);
    actionItemClick = null;
    ivSeeClick.setOnClickListener(null);
    ivSeeClick = null;
    tvConfrimClick.setOnClickListener(null);
    tvConfrimClick = null;
    llRoadClick.setOnClickListener(null);
    llRoadClick = null;
    // The back view is cleared last, in the same way, through its stored click reference, since
    // there is no activity field for it.
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
