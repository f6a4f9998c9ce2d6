/*
 * Binds the views of RepairCardDetailActivity's layout to its annotated fields and routes clicks
 * to its onViewClicked. The constructor looks up each required id under the source view, casts it
 * to the field's type, and assigns it on the target. For back, tv_recommend and tv_yjType it also
 * attaches a debouncing listener and keeps the view so the listener can be removed later. unbind
 * clears the target's fields and those three listeners, and it may be called only once per
 * binding.
 */
package com.quavovel.com.studentapp.activity.punchcard;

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

public class RepairCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and a later unbind call detects that null.
   */
  private RepairCardDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View backClickView;

  private View recommendClickView;

  private View yjTypeClickView;

  public RepairCardDetailActivity_ViewBinding(RepairCardDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public RepairCardDetailActivity_ViewBinding(final RepairCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this field and method when the id is not
    // found, so a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // The debouncing listener drops a further click that arrives before the first one has been
    // handled, then passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looks up the view and casts it to the field's type in one step; a wrong view type fails here
    // with the field named in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    recommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    target.tvRepairTime = Utils.findRequiredViewAsType(source, R.id.tv_repairTime, "field 'tvRepairTime'", TextView.class);
    target.llRepairTime = Utils.findRequiredViewAsType(source, R.id.ll_repairTime, "field 'llRepairTime'", LinearLayout.class);
    target.tvRepairClass = Utils.findRequiredViewAsType(source, R.id.tv_repairClass, "field 'tvRepairClass'", TextView.class);
    target.tvRepairReason = Utils.findRequiredViewAsType(source, R.id.tv_repairReason, "field 'tvRepairReason'", TextView.class);
    target.recyclerViewRepairReason = Utils.findRequiredViewAsType(source, R.id.recyclerView_repairReason, "field 'recyclerViewRepairReason'", RecyclerView.class);
    target.ivStuHead = Utils.findRequiredViewAsType(source, R.id.iv_stuHead, "field 'ivStuHead'", CircleImageView.class);
    target.tvCompanyTeachName = Utils.findRequiredViewAsType(source, R.id.tv_companyTeachName, "field 'tvCompanyTeachName'", TextView.class);
    target.tvStuTime = Utils.findRequiredViewAsType(source, R.id.tv_stuTime, "field 'tvStuTime'", TextView.class);
    target.ivCompanyHead = Utils.findRequiredViewAsType(source, R.id.iv_companyHead, "field 'ivCompanyHead'", CircleImageView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_companyType, "field 'tvCompanyType'", TextView.class);
    target.tvCompanyStatus = Utils.findRequiredViewAsType(source, R.id.tv_companyStatus, "field 'tvCompanyStatus'", TextView.class);
    target.tvCompanyTime = Utils.findRequiredViewAsType(source, R.id.tv_companyTime, "field 'tvCompanyTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvYjName = Utils.findRequiredViewAsType(source, R.id.tv_yjName, "field 'tvYjName'", TextView.class);
    // tv_yjType is both a field and a click source, because tapping the copy-recipient type label
    // expands or collapses the list.
    view = Utils.findRequiredView(source, R.id.tv_yjType, "field 'tvYjType' and method 'onViewClicked'");
    target.tvYjType = Utils.castView(view, R.id.tv_yjType, "field 'tvYjType'", TextView.class);
    yjTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCopyNum = Utils.findRequiredViewAsType(source, R.id.tv_copyNum, "field 'tvCopyNum'", TextView.class);
    target.recyclerViewCopyToPeo = Utils.findRequiredViewAsType(source, R.id.recycler_view_copyToPeo, "field 'recyclerViewCopyToPeo'", RecyclerView.class);
    target.tvCheckContent = Utils.findRequiredViewAsType(source, R.id.tv_checkContent, "field 'tvCheckContent'", TextView.class);
    target.tvCheckStuName = Utils.findRequiredViewAsType(source, R.id.tv_checkStuName, "field 'tvCheckStuName'", TextView.class);
  }

  /**
   * Releases the activity's views and listeners so the binding holds no references after teardown.
   */
  @Override
  public void unbind() {
    RepairCardDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding drops its activity reference even if a
    // later step fails.
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.ivLogo = null;
    target.tvStuName = null;
    target.tvStatus = null;
    target.tvKinderName = null;
    target.tvRepairTime = null;
    target.llRepairTime = null;
    target.tvRepairClass = null;
    target.tvRepairReason = null;
    target.recyclerViewRepairReason = null;
    target.ivStuHead = null;
    target.tvCompanyTeachName = null;
    target.tvStuTime = null;
    target.ivCompanyHead = null;
    target.tvCompanyType = null;
    target.tvCompanyStatus = null;
    target.tvCompanyTime = null;
    target.ivHead = null;
    target.tvYjName = null;
    target.tvYjType = null;
    target.tvCopyNum = null;
    target.recyclerViewCopyToPeo = null;
    target.tvCheckContent = null;
    target.tvCheckStuName = null;

    // Removing the listeners stops the views from calling back into the activity through this
    // binding once it has been released.
    backClickView.setOnClickListener(null);
    backClickView = null;
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    yjTypeClickView.setOnClickListener(null);
    yjTypeClickView = null;
  }
}
