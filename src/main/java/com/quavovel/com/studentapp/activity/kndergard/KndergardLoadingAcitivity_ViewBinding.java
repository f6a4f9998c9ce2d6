/*
 * Binds views from an activity's layout to that activity's fields and sends clicks on seven of
 * them to its single click(View) method. The constructor finds each view by resource id under a
 * source view, checks its type, and stores it on the target. Views that take clicks are also kept
 * in this object's private fields so their listeners can be removed later. unbind() undoes all of
 * this: it clears the target's fields, detaches every listener and drops the saved views. Call the
 * constructor, then unbind() exactly once; a second unbind() throws.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.TypefaceTextView;

/**
 * Holds the binding state for one activity instance between construction and unbind(); the
 * activity keeps it as an Unbinder and calls unbind() when its views should be released.
 */
public class KndergardLoadingAcitivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a
   * repeated call.
   */
  private KndergardLoadingAcitivity target;

  /**
   * These seven views are kept here, not read back from the target, because unbind() clears the
   * target's fields before it removes listeners, and three of these views have no field on the
   * target at all.
   */
  private View tvConfrimView;
  private View actionItemView;
  private View ivSeeView;
  private View tvMoreAccessView;
  private View backView;
  private View ivReportView;
  private View lineAddresView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public KndergardLoadingAcitivity_ViewBinding(KndergardLoadingAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is not found under source, and
   * each cast throws if the view has a different type. The description string is used in that
   * message. Binding therefore fails at the first mismatch instead of leaving a null field.
   */
  public KndergardLoadingAcitivity_ViewBinding(final KndergardLoadingAcitivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Lookup and cast are split into two calls here because the same View object is also saved and
    // given a listener. The description names both the field and the method, so an error message
    // shows everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'click'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    tvConfrimView = view;
    // Each listener here calls the same target.click with the clicked view, so click must tell the
    // seven views apart, for example by id. ButterKnife's debouncing listener shares one enabled
    // flag across all of its instances, so after one click is handled, another click on any bound
    // view in the same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by the anonymous listener, so the view keeps a reference to the
        // activity until unbind() removes this listener.
        target.click(p0);
      }
    });
    // Same pattern as tv_confrim: field on the target, a saved copy here, and a click routed to
    // click.
    view = Utils.findRequiredView(source, R.id.action_item, "field 'actionItem' and method 'click'");
    target.actionItem = Utils.castView(view, R.id.action_item, "field 'actionItem'", ImageView.class);
    actionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern again, for the third clickable view that also has a field.
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'click'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    ivSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that take no click use the one-step lookup-and-cast, and nothing is saved here because
    // unbind() only has to null the target's field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvKindCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_kindCreateTime, "field 'tvKindCreateTime'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvClassnum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tvClassnum'", TextView.class);
    target.tvClassConfig = Utils.findRequiredViewAsType(source, R.id.tv_classConfig, "field 'tvClassConfig'", TextView.class);
    target.etPayKind = Utils.findRequiredViewAsType(source, R.id.et_payKind, "field 'etPayKind'", TextView.class);
    target.etKinderNum = Utils.findRequiredViewAsType(source, R.id.et_kinderNum, "field 'etKinderNum'", TextView.class);
    target.etPaymoney = Utils.findRequiredViewAsType(source, R.id.et_paymoney, "field 'etPaymoney'", TextView.class);
    target.tvSpecCourses = Utils.findRequiredViewAsType(source, R.id.tv_SpecCourses, "field 'tvSpecCourses'", TextView.class);
    target.tvStay = Utils.findRequiredViewAsType(source, R.id.tv_stay, "field 'tvStay'", TextView.class);
    target.tvMeals = Utils.findRequiredViewAsType(source, R.id.tv_meals, "field 'tvMeals'", TextView.class);
    target.tvUniform = Utils.findRequiredViewAsType(source, R.id.tv_uniform, "field 'tvUniform'", TextView.class);
    target.tvCheckmoney = Utils.findRequiredViewAsType(source, R.id.tv_checkmoney, "field 'tvCheckmoney'", TextView.class);
    target.tvProtection = Utils.findRequiredViewAsType(source, R.id.tv_protection, "field 'tvProtection'", TextView.class);
    target.recyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.recycler_view_license, "field 'recyclerViewLicense'", RecyclerView.class);
    target.recyclerViewPictrue = Utils.findRequiredViewAsType(source, R.id.recycler_view_pictrue, "field 'recyclerViewPictrue'", RecyclerView.class);
    target.recyclerViewAttachment = Utils.findRequiredViewAsType(source, R.id.recycler_view_attachment, "field 'recyclerViewAttachment'", RecyclerView.class);
    target.recyclerViewCertificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certificate, "field 'recyclerViewCertificate'", RecyclerView.class);
    // MyRatingBar is a custom view type; the cast fails if the layout declares a different class
    // under this id.
    target.mrbStar = Utils.findRequiredViewAsType(source, R.id.mrb_star, "field 'mrbStar'", MyRatingBar.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvEat = Utils.findRequiredViewAsType(source, R.id.tv_eat, "field 'tvEat'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.rbScale = Utils.findRequiredViewAsType(source, R.id.rb_scale, "field 'rbScale'", MyRatingBar.class);
    target.rbPosition = Utils.findRequiredViewAsType(source, R.id.rb_position, "field 'rbPosition'", MyRatingBar.class);
    target.rbHardware = Utils.findRequiredViewAsType(source, R.id.rb_hardware, "field 'rbHardware'", MyRatingBar.class);
    target.rbTraffic = Utils.findRequiredViewAsType(source, R.id.rb_traffic, "field 'rbTraffic'", MyRatingBar.class);
    target.rbCrowdingDegree = Utils.findRequiredViewAsType(source, R.id.rb_crowdingDegree, "field 'rbCrowdingDegree'", MyRatingBar.class);
    target.rbHygieneStatus = Utils.findRequiredViewAsType(source, R.id.rb_hygieneStatus, "field 'rbHygieneStatus'", MyRatingBar.class);
    target.rbStartEndWork = Utils.findRequiredViewAsType(source, R.id.rb_startEndWork, "field 'rbStartEndWork'", MyRatingBar.class);
    // The layout fields below are stored only for the activity's own use; this class attaches
    // nothing to them.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.recyclerViewStu2kind = Utils.findRequiredViewAsType(source, R.id.recyclerView_stu2kind, "field 'recyclerViewStu2kind'", RecyclerView.class);
    // The fourth clickable view with a field, bound in the middle of the list; its position in the
    // order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.tv_moreAccess, "field 'tvMoreAccess' and method 'click'");
    target.tvMoreAccess = Utils.castView(view, R.id.tv_moreAccess, "field 'tvMoreAccess'", TextView.class);
    tvMoreAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvAccessTotal = Utils.findRequiredViewAsType(source, R.id.tv_accessTotal, "field 'tvAccessTotal'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.llSpeciality = Utils.findRequiredViewAsType(source, R.id.ll_speciality, "field 'llSpeciality'", LinearLayout.class);
    // Stored as plain View without a cast, so any view class under these two ids is accepted.
    target.viewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.tvMorePost = Utils.findRequiredViewAsType(source, R.id.tv_morePost, "field 'tvMorePost'", TextView.class);
    target.recyclerViewPost = Utils.findRequiredViewAsType(source, R.id.recycler_view_post, "field 'recyclerViewPost'", RecyclerView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    // Expects TypefaceTextView, while the other et_ fields accept any TextView. Changing this
    // view's class in the layout breaks the cast.
    target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", TypefaceTextView.class);
    target.tv_speciality_line = Utils.findRequiredViewAsType(source, R.id.tv_speciality_line, "field 'tv_speciality_line'", TextView.class);
    target.tv_kind_addnum = Utils.findRequiredViewAsType(source, R.id.tv_kind_addnum, "field 'tv_kind_addnum'", TextView.class);
    // back, iv_report and line_addres have no field on the target. The description mentions only
    // the method, and the saved view is kept only so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'click'");
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_addres, "method 'click'");
    lineAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the views and listeners so the activity can be collected after its views are torn
   * down. Any field or listener added in the constructor needs a matching line here.
   */
  @Override
  public void unbind() {
    KndergardLoadingAcitivity target = this.target;
    // The target is read into a local before the field is cleared, so a second call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object no longer references the activity even though the lines below
    // still use the local copy.
    this.target = null;

    // Nulls every field the constructor assigned on the target, in the same order. Views with only
    // a click binding do not appear here.
    target.title = null;
    target.tvConfrim = null;
    target.actionItem = null;
    target.ivSee = null;
    target.recyclerView = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.expandTextView = null;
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
    target.mrbStar = null;
    target.tvKindName = null;
    target.tvType = null;
    target.tvNumber = null;
    target.tvEat = null;
    target.tvAdress = null;
    target.tvRoad = null;
    target.rbScale = null;
    target.rbPosition = null;
    target.rbHardware = null;
    target.rbTraffic = null;
    target.rbCrowdingDegree = null;
    target.rbHygieneStatus = null;
    target.rbStartEndWork = null;
    target.llRoot = null;
    target.recyclerViewStu2kind = null;
    target.tvMoreAccess = null;
    target.tvAccessTotal = null;
    target.llBottom = null;
    target.tvSpeciality = null;
    target.tvOther = null;
    target.llSpeciality = null;
    target.viewFirst = null;
    target.viewSecond = null;
    target.tvMorePost = null;
    target.recyclerViewPost = null;
    target.llPost = null;
    target.et_month = null;
    target.tv_speciality_line = null;
    target.tv_kind_addnum = null;

    // Listeners are removed through the saved copies, since the target's fields were just cleared.
    // Without this step each view would keep its anonymous listener, and through it the activity.
    tvConfrimView.setOnClickListener(null);
    tvConfrimView = null;
    actionItemView.setOnClickListener(null);
    actionItemView = null;
    ivSeeView.setOnClickListener(null);
    ivSeeView = null;
    tvMoreAccessView.setOnClickListener(null);
    tvMoreAccessView = null;
    backView.setOnClickListener(null);
    backView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    // The last of the seven saved views. After this line the binding holds no views and no target.
    lineAddresView.setOnClickListener(null);
    lineAddresView = null;
  }
}
