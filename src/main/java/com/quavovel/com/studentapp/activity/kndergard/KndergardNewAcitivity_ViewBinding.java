/*
 * Connects a KndergardNewAcitivity to the views in its layout and routes their taps back to it.
 * The constructor looks up each view by resource id under a source view and stores it in a field
 * of the target. For six of those views it also installs a listener that calls target.click with
 * the tapped view. It keeps its own references to those six views so that unbind can later detach
 * the listeners, null every view field on the target and drop the target. The target's view fields
 * are only valid between construction and unbind, and unbind may succeed only once.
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
 * Implements Unbinder, whose single unbind method reverses everything the constructor sets up on
 * the target and its views.
 */
public class KndergardNewAcitivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private KndergardNewAcitivity target;

  /**
   * Views that carry listeners, kept only so unbind can clear them; back and line_addres have no
   * field on the target, so these are the only references to them held here.
   */
  private View tvConfrimView;
  private View actionItemView;
  private View ivSeeView;
  private View tvMoreAccessView;
  private View backView;
  private View lineAddresView;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set,
   * or the required lookups below will not find their ids and will throw.
   */
  public KndergardNewAcitivity_ViewBinding(KndergardNewAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Passing a view other than the decor view runs the same lookups against any subtree that holds
   * these ids. Every lookup is required, so one missing id or wrong view class aborts the
   * constructor with an exception, leaving the fields assigned before it already set on the
   * target.
   */
  public KndergardNewAcitivity_ViewBinding(final KndergardNewAcitivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found first, then cast into the target's
    // field, then remembered locally and given a listener.
    View view;
    // The quoted text is used only to describe the field in the exception message when the id is
    // absent or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the click method, since this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'click'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    tvConfrimView = view;
    // The debouncing listener drops taps on any debounced view that arrive before its posted
    // re-enable runs, so a rapid double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class forwards to the same click method, so click has to tell the
        // six views apart, for example by the id of the clicked view.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_item, "field 'actionItem' and method 'click'");
    target.actionItem = Utils.castView(view, R.id.action_item, "field 'actionItem'", ImageView.class);
    actionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'click'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    ivSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // From here on, views are bound without listeners: each is found and cast in one step, and a
    // failed cast throws like a missing id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    // expandableText and expandCollapse are looked up under source rather than inside
    // expandTextView, so they are found wherever those ids appear in the subtree.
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
    // The rating views are cast to MyRatingBar; a layout that puts a different view class under
    // any of these ids fails the cast here.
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
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvAccessTotal = Utils.findRequiredViewAsType(source, R.id.tv_accessTotal, "field 'tvAccessTotal'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.llSpeciality = Utils.findRequiredViewAsType(source, R.id.ll_speciality, "field 'llSpeciality'", LinearLayout.class);
    // viewFirst and viewSecond use the untyped lookup, so any View under these ids is accepted and
    // no cast can fail.
    target.viewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.tvMorePost = Utils.findRequiredViewAsType(source, R.id.tv_morePost, "field 'tvMorePost'", TextView.class);
    target.recyclerViewPost = Utils.findRequiredViewAsType(source, R.id.recycler_view_post, "field 'recyclerViewPost'", RecyclerView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // et_month is bound as TypefaceTextView, so the layout view under this id must be that class
    // or a subclass of it.
    target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", TypefaceTextView.class);
    target.tv_kind_addnum = Utils.findRequiredViewAsType(source, R.id.tv_kind_addnum, "field 'tv_kind_addnum'", TextView.class);
    // back and line_addres are bound for clicks only; the target gets no field for them and sees
    // them only as the argument passed to click.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_addres, "method 'click'");
    lineAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the field can be nulled at once while the local is still
    // used to clear the view fields below.
    KndergardNewAcitivity target = this.target;
    // A repeated call fails here with a clear message; without this check it would reach the
    // listener removal below and hit the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views; any activity code that
    // reads them after unbind gets null.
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
    target.ivHead = null;
    target.et_month = null;
    target.tv_kind_addnum = null;

    // Each listener is an anonymous inner class that captures the target, so removing it drops the
    // view's hold on the activity; the local view reference is then cleared as well.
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
    lineAddresView.setOnClickListener(null);
    lineAddresView = null;
  }
}
