/*
 * Looks up each view the screen needs by resource id, stores it in a field of the given activity,
 * and sends every clickable view's clicks to that activity's single click(View) method. The
 * constructor does all lookups and listener setup in one pass, so any missing id or wrong view
 * type stops construction with an exception. The six click-bound views are also kept in fields
 * here so that unbind can later detach their listeners. unbind must be called at most once; it
 * clears both the activity's view fields and those listeners.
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
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.TypefaceTextView;

/**
 * Holds the link between one activity and its views. The activity is reachable only through the
 * target field until unbind clears it.
 */
public class KndergardCompanyAcitivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means bindings were already
   * cleared, which unbind checks for.
   */
  private KndergardCompanyAcitivity target;

  /**
   * Kept only so unbind can remove the click listener; the same object is also in the activity's
   * tvConfrim field.
   */
  private View tvConfrimView;

  private View actionItemView;

  private View ivSeeView;

  private View tvMoreAccessView;

  /**
   * The back and line_addres views have no activity field, so these two references are the only
   * handle unbind has on their listeners.
   */
  private View backView;

  private View lineAddresView;

  /**
   * Searches from the window's decor view. The activity's content view must already be set, or the
   * required lookups throw because the ids cannot be found.
   */
  public KndergardCompanyAcitivity_ViewBinding(KndergardCompanyAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains every id used below. Lookups run in the order
   * written, so the first missing or mistyped view ends construction, and views bound before it
   * stay assigned on the activity.
   */
  public KndergardCompanyAcitivity_ViewBinding(final KndergardCompanyAcitivity target,
      View source) {
    this.target = target;

    // Reused for each click-bound view: it holds the raw View between the lookup, the cast into
    // the activity field, and the listener setup.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string names both the field and the method, so the exception message for a
    // missing id says which binding needs it.
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'click'");
    // castView checks the type separately from the lookup above. A view with this id that is not a
    // TextView fails here instead of later at a field access.
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    tvConfrimView = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target.
    // Clearing the field in unbind therefore does not stop clicks; only removing the listener
    // does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click-bound view calls the same click method, so that method has to tell the views
        // apart by the id of v.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_item, "field 'actionItem' and method 'click'");
    target.actionItem = Utils.castView(view, R.id.action_item, "field 'actionItem'", ImageView.class);
    actionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'click'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    ivSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views from here on are bound only as fields. They get no listener, so unbind has nothing to
    // detach for them.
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
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.recyclerViewStu2kind = Utils.findRequiredViewAsType(source, R.id.recyclerView_stu2kind, "field 'recyclerViewStu2kind'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_moreAccess, "field 'tvMoreAccess' and method 'click'");
    target.tvMoreAccess = Utils.castView(view, R.id.tv_moreAccess, "field 'tvMoreAccess'", TextView.class);
    tvMoreAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvAccessTotal = Utils.findRequiredViewAsType(source, R.id.tv_accessTotal, "field 'tvAccessTotal'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.llSpeciality = Utils.findRequiredViewAsType(source, R.id.ll_speciality, "field 'llSpeciality'", LinearLayout.class);
    // These two are bound as plain View with no type check, so any view type with these ids is
    // accepted.
    target.viewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tv_kind_addnum = Utils.findRequiredViewAsType(source, R.id.tv_kind_addnum, "field 'tv_kind_addnum'", TextView.class);
    target.tv_speciality_line = Utils.findRequiredViewAsType(source, R.id.tv_speciality_line, "field 'tv_speciality_line'", TextView.class);
    target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", TypefaceTextView.class);
    // Only a click handler is bound here and no activity field, so the lookup's description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_addres, "method 'click'");
    lineAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Detaches the activity from its views so the views and their listeners no longer keep it
   * reachable through this object.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method still works on
    // the activity after this.target becomes null.
    KndergardCompanyAcitivity target = this.target;
    // A second call finds target null and throws here, before touching any field or listener.
    // unbind is therefore one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so if unbind is entered again, the check above
    // rejects it.
    this.target = null;

    // Each field assigned in the constructor is set back to null here. A view field added to the
    // constructor without a matching line here would stay referenced after unbind.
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
    target.ivHead = null;
    target.tv_kind_addnum = null;
    target.tv_speciality_line = null;
    target.et_month = null;

    // Listeners are removed after the fields are cleared because these references are held here
    // and not on the activity. Without this step, each listener would still hold the activity
    // through its captured target and still call click on it.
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
    // The last listener removed; after this the object holds no references to the activity or its
    // views.
    lineAddresView.setOnClickListener(null);
    lineAddresView = null;
  }
}
