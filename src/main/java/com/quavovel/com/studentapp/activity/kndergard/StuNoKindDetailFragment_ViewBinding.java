/*
 * Binds the view fields of StuNoKindDetailFragment and later releases them. The constructor looks
 * up each view by id in the given root and assigns it to the fragment's field of the same role.
 * Any missing or wrongly typed view makes construction fail. unbind then nulls every field and
 * drops the fragment reference, so it may run only once per binding.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.MyRatingBar;

public class StuNoKindDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private StuNoKindDetailFragment target;

  /**
   * source is the inflated root searched for every id, so it must contain all of them before this
   * runs.
   */
  public StuNoKindDetailFragment_ViewBinding(StuNoKindDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has the wrong class. The quoted field description names the field in that error
    // message.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvClassnum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tvClassnum'", TextView.class);
    target.tvClassConfig = Utils.findRequiredViewAsType(source, R.id.tv_classConfig, "field 'tvClassConfig'", TextView.class);
    target.tvSpecCourses = Utils.findRequiredViewAsType(source, R.id.tv_SpecCourses, "field 'tvSpecCourses'", TextView.class);
    target.tvStay = Utils.findRequiredViewAsType(source, R.id.tv_stay, "field 'tvStay'", TextView.class);
    target.tvMeals = Utils.findRequiredViewAsType(source, R.id.tv_meals, "field 'tvMeals'", TextView.class);
    target.tvCheckmoney = Utils.findRequiredViewAsType(source, R.id.tv_checkmoney, "field 'tvCheckmoney'", TextView.class);
    target.tvUniform = Utils.findRequiredViewAsType(source, R.id.tv_uniform, "field 'tvUniform'", TextView.class);
    // Five RecyclerView fields are bound in this constructor; they hold the certificate, license,
    // picture, attachment and stu2kind lists named by their ids.
    target.recyclerViewCertificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certificate, "field 'recyclerViewCertificate'", RecyclerView.class);
    target.recyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.recycler_view_license, "field 'recyclerViewLicense'", RecyclerView.class);
    target.recyclerViewPictrue = Utils.findRequiredViewAsType(source, R.id.recycler_view_pictrue, "field 'recyclerViewPictrue'", RecyclerView.class);
    target.recyclerViewAttachment = Utils.findRequiredViewAsType(source, R.id.recycler_view_attachment, "field 'recyclerViewAttachment'", RecyclerView.class);
    // The expandable text, its collapse toggle and their ExpandableTextView container are three
    // separate lookups; all three ids must exist in the layout.
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.tvKindCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_kindCreateTime, "field 'tvKindCreateTime'", TextView.class);
    // The et-prefixed fields are checked only as TextView, so a layout that declares them as
    // EditText still binds, because EditText extends TextView.
    target.etPayKind = Utils.findRequiredViewAsType(source, R.id.et_payKind, "field 'etPayKind'", TextView.class);
    target.etKinderNum = Utils.findRequiredViewAsType(source, R.id.et_kinderNum, "field 'etKinderNum'", TextView.class);
    target.etPaymoney = Utils.findRequiredViewAsType(source, R.id.et_paymoney, "field 'etPaymoney'", TextView.class);
    target.tvProtection = Utils.findRequiredViewAsType(source, R.id.tv_protection, "field 'tvProtection'", TextView.class);
    target.etWorkTime = Utils.findRequiredViewAsType(source, R.id.et_workTime, "field 'etWorkTime'", TextView.class);
    target.tvHolidy = Utils.findRequiredViewAsType(source, R.id.tv_holidy, "field 'tvHolidy'", TextView.class);
    target.tvWorkDetail = Utils.findRequiredViewAsType(source, R.id.tv_workDetail, "field 'tvWorkDetail'", TextView.class);
    target.tvQiyetype = Utils.findRequiredViewAsType(source, R.id.tv_qiyetype, "field 'tvQiyetype'", TextView.class);
    target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", TextView.class);
    // Layout containers bound as LinearLayout; a view of any other layout class under these ids
    // fails the type check.
    target.line_kind_deta = Utils.findRequiredViewAsType(source, R.id.line_kind_deta, "field 'line_kind_deta'", LinearLayout.class);
    target.line_kind_info_type = Utils.findRequiredViewAsType(source, R.id.line_kind_info_type, "field 'line_kind_info_type'", LinearLayout.class);
    target.tvAccessTotal = Utils.findRequiredViewAsType(source, R.id.tv_accessTotal, "field 'tvAccessTotal'", TextView.class);
    // Eight MyRatingBar fields are bound here, from mrbStar down to rbStartEndWork, and each id
    // must resolve to that class.
    target.mrbStar = Utils.findRequiredViewAsType(source, R.id.mrb_star, "field 'mrbStar'", MyRatingBar.class);
    target.rbScale = Utils.findRequiredViewAsType(source, R.id.rb_scale, "field 'rbScale'", MyRatingBar.class);
    target.rbPosition = Utils.findRequiredViewAsType(source, R.id.rb_position, "field 'rbPosition'", MyRatingBar.class);
    target.rbHardware = Utils.findRequiredViewAsType(source, R.id.rb_hardware, "field 'rbHardware'", MyRatingBar.class);
    target.rbTraffic = Utils.findRequiredViewAsType(source, R.id.rb_traffic, "field 'rbTraffic'", MyRatingBar.class);
    target.rbCrowdingDegree = Utils.findRequiredViewAsType(source, R.id.rb_crowdingDegree, "field 'rbCrowdingDegree'", MyRatingBar.class);
    target.rbHygieneStatus = Utils.findRequiredViewAsType(source, R.id.rb_hygieneStatus, "field 'rbHygieneStatus'", MyRatingBar.class);
    target.rbStartEndWork = Utils.findRequiredViewAsType(source, R.id.rb_startEndWork, "field 'rbStartEndWork'", MyRatingBar.class);
    target.recyclerViewStu2kind = Utils.findRequiredViewAsType(source, R.id.recyclerView_stu2kind, "field 'recyclerViewStu2kind'", RecyclerView.class);
    target.tvMoreAccess = Utils.findRequiredViewAsType(source, R.id.tv_moreAccess, "field 'tvMoreAccess'", TextView.class);
    target.line_kinddata_one = Utils.findRequiredViewAsType(source, R.id.line_kinddata_one, "field 'line_kinddata_one'", LinearLayout.class);
    target.line_kinddata_two = Utils.findRequiredViewAsType(source, R.id.line_kinddata_two, "field 'line_kinddata_two'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be nulled before the view fields are cleared.
    StuNoKindDetailFragment target = this.target;
    // A second unbind, or one after construction failed to finish, throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the released views; code reading these
    // fields after unbind gets null.
    target.tvArea = null;
    target.tvCategory = null;
    target.tvLevel = null;
    target.tvPhonenum = null;
    target.tvClassnum = null;
    target.tvClassConfig = null;
    target.tvSpecCourses = null;
    target.tvStay = null;
    target.tvMeals = null;
    target.tvCheckmoney = null;
    target.tvUniform = null;
    target.recyclerViewCertificate = null;
    target.recyclerViewLicense = null;
    target.recyclerViewPictrue = null;
    target.recyclerViewAttachment = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.expandTextView = null;
    target.tvKindCreateTime = null;
    target.etPayKind = null;
    target.etKinderNum = null;
    target.etPaymoney = null;
    target.tvProtection = null;
    target.etWorkTime = null;
    target.tvHolidy = null;
    target.tvWorkDetail = null;
    target.tvQiyetype = null;
    // Cleared in the same order as bound; each field assigned in the constructor has a matching
    // null here.
    target.et_month = null;
    target.line_kind_deta = null;
    target.line_kind_info_type = null;
    target.tvAccessTotal = null;
    target.mrbStar = null;
    target.rbScale = null;
    target.rbPosition = null;
    target.rbHardware = null;
    target.rbTraffic = null;
    target.rbCrowdingDegree = null;
    target.rbHygieneStatus = null;
    target.rbStartEndWork = null;
    target.recyclerViewStu2kind = null;
    target.tvMoreAccess = null;
    // The last two container fields; after this, neither the binding nor the fragment holds any
    // view bound by this class.
    target.line_kinddata_one = null;
    target.line_kinddata_two = null;
  }
}
