/*
 * Binds RepairCardActivity's view fields to views found under a root view, and routes clicks on
 * five views to the activity's single onViewClicked(View). Those five are back, tvRecommend,
 * llRepairTime, tvYjType and tvCommit. Each handler passes the clicked view so the activity can
 * tell them apart, and each goes through a DebouncingOnClickListener that drops rapid repeat
 * clicks. The one-argument constructor uses the activity window's decor view as the root. unbind
 * reverses the binding: it clears every field, detaches all five listeners, and refuses to run
 * twice.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

public class RepairCardActivity_ViewBinding implements Unbinder {
  private RepairCardActivity target;

  /**
   * The five View fields hold the clickable views independently of the activity's fields, so
   * unbind can still reach them after those fields are nulled.
   */
  private View view2131230809;

  private View view2131231425;

  private View view2131232261;

  private View view2131232430;

  private View view2131232002;

  public RepairCardActivity_ViewBinding(RepairCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a required-view call, so a layout missing any of these ids fails here with
   * an exception naming the field, not later with a null field.
   */
  public RepairCardActivity_ViewBinding(final RepairCardActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found first, cast into its field, stored for unbind, and then given
    // its listener. Plain fields use the single findRequiredViewAsType call instead.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    // tvRecommend gets the same onViewClicked handler as back; the passed view is the only
    // difference.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view2131232261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRepairTime = Utils.findRequiredViewAsType(source, R.id.tv_repairTime, "field 'tvRepairTime'", TextView.class);
    // The repair-time row is clickable as a whole LinearLayout, while tvRepairTime inside it is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.ll_repairTime, "field 'llRepairTime' and method 'onViewClicked'");
    target.llRepairTime = Utils.castView(view, R.id.ll_repairTime, "field 'llRepairTime'", LinearLayout.class);
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRepairReason = Utils.findRequiredViewAsType(source, R.id.ll_repairReason, "field 'llRepairReason'", LinearLayout.class);
    target.recyclerViewRepairReason = Utils.findRequiredViewAsType(source, R.id.recyclerView_repairReason, "field 'recyclerViewRepairReason'", RecyclerView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_signTime, "field 'tvSignTime'", TextView.class);
    // viewDownline and viewUpLine are typed as plain View, so they need no cast.
    target.viewDownline = Utils.findRequiredView(source, R.id.view_downline, "field 'viewDownline'");
    target.ivCompanyHead = Utils.findRequiredViewAsType(source, R.id.iv_companyHead, "field 'ivCompanyHead'", CircleImageView.class);
    target.tvCompanyTeachName = Utils.findRequiredViewAsType(source, R.id.tv_companyTeachName, "field 'tvCompanyTeachName'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_companyType, "field 'tvCompanyType'", TextView.class);
    target.viewUpLine = Utils.findRequiredView(source, R.id.view_upLine, "field 'viewUpLine'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvYjName = Utils.findRequiredViewAsType(source, R.id.tv_yjName, "field 'tvYjName'", TextView.class);
    // tvYjType is the only clickable view in the approver block; the head image and name are
    // display-only.
    view = Utils.findRequiredView(source, R.id.tv_yjType, "field 'tvYjType' and method 'onViewClicked'");
    target.tvYjType = Utils.castView(view, R.id.tv_yjType, "field 'tvYjType'", TextView.class);
    view2131232430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewCopyToPeo = Utils.findRequiredViewAsType(source, R.id.recycler_view_copyToPeo, "field 'recyclerViewCopyToPeo'", RecyclerView.class);
    // tvCommit's clicks reach onViewClicked like the other four; the activity decides what each
    // view does.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131232002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCopyNum = Utils.findRequiredViewAsType(source, R.id.tv_copyNum, "field 'tvCopyNum'", TextView.class);
    // etApplyReason is bound without a listener; the activity reads its text itself.
    target.etApplyReason = Utils.findRequiredViewAsType(source, R.id.et_applyReason, "field 'etApplyReason'", EditText.class);
  }

  /**
   * Clears the target before nulling its fields, so a repeated unbind hits the
   * IllegalStateException check.
   */
  @Override
  public void unbind() {
    RepairCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.tvRepairTime = null;
    target.llRepairTime = null;
    target.llRepairReason = null;
    target.recyclerViewRepairReason = null;
    target.tvSignTime = null;
    target.viewDownline = null;
    target.ivCompanyHead = null;
    target.tvCompanyTeachName = null;
    target.tvCompanyType = null;
    target.viewUpLine = null;
    target.ivHead = null;
    target.tvYjName = null;
    target.tvYjType = null;
    target.recyclerViewCopyToPeo = null;
    target.tvCommit = null;
    target.tvCopyNum = null;
    target.etApplyReason = null;

    // Removing the listeners drops each handler's reference to the activity, and nulling the
    // stored views releases them from this binding.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131232261.setOnClickListener(null);
    view2131232261 = null;
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131232430.setOnClickListener(null);
    view2131232430 = null;
    view2131232002.setOnClickListener(null);
    view2131232002 = null;
  }
}
