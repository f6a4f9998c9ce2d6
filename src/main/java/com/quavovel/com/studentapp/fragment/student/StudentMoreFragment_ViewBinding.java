/*
 * Binds the views of StudentMoreFragment's layout into that fragment's fields and routes fifteen
 * clickable views to its single Click method. The constructor looks up each view in the given
 * source view and casts it to the field's type. Each of the fifteen clickable views gets a
 * debouncing listener and is also kept in a private field here. unbind must run once, after
 * construction: it nulls the fragment's view fields and then detaches those fifteen listeners, so
 * the layout's views no longer reach the fragment through this object.
 */
package com.quavovel.com.studentapp.fragment.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

/**
 * One instance serves one inflated view of one fragment; the Unbinder interface lets the fragment
 * release every lookup and listener with a single unbind call.
 */
public class StudentMoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to refuse a second call.
   */
  private StudentMoreFragment target;

  /**
   * Each of these fifteen fields keeps a view that was given a click listener, so that unbind can
   * remove it. Three of them (the salary, project and report rows) are never stored on the
   * fragment, so this field is their only reference.
   */
  private View view7f090324;

  private View view7f09053c;

  private View view7f09010f;

  private View view7f090118;

  private View view7f090076;

  private View view7f090080;

  private View view7f09047c;

  private View view7f090203;

  private View view7f09025d;

  private View view7f09011d;

  private View view7f090059;

  private View view7f090043;

  private View view7f09010b;

  private View view7f090021;

  private View view7f0803ff;

  /**
   * Lookups run against source in the order written. The first required view that is missing from
   * the layout, or has another type, makes ButterKnife throw out of the constructor. Fields
   * assigned before that point stay set on the fragment.
   */
  public StudentMoreFragment_ViewBinding(final StudentMoreFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for every view that needs both a fragment field and a listener.
    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted text is used only in the
    // error message when the view is absent or has the wrong type.
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    // Clickable views take two steps, find then cast, so the same reference can be stored on the
    // fragment, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_headImage, "field 'ivHeadImage' and method 'Click'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_headImage, "field 'ivHeadImage'", CircleImageView.class);
    // unbind nulls the fragment field before it detaches listeners, so it needs this separate
    // reference to reach the view.
    view7f090324 = view;
    // ButterKnife's debouncing wrapper ignores repeat clicks that arrive in quick succession. The
    // anonymous listener captures target, which is why unbind must clear it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this file forwards to the same Click method with the clicked view, so
        // that view is the only thing telling the fifteen sources apart.
        target.Click(p0);
      }
    });
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    // rlRoot is bound as a LinearLayout; if rl_root in the layout is any other type, castView
    // throws here at bind time.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'Click'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvKendMessage = Utils.findRequiredViewAsType(source, R.id.tv_kendMessage, "field 'tvKendMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mySample, "field 'rlMySample' and method 'Click'");
    target.rlMySample = Utils.castView(view, R.id.rl_mySample, "field 'rlMySample'", RelativeLayout.class);
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'Click'");
    target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvRequst = Utils.findRequiredViewAsType(source, R.id.tv_requst, "field 'tvRequst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collectPost, "field 'rlCollectPost' and method 'Click'");
    target.rlCollectPost = Utils.castView(view, R.id.rl_collectPost, "field 'rlCollectPost'", RelativeLayout.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvKendTrouble = Utils.findRequiredViewAsType(source, R.id.tv_kendTrouble, "field 'tvKendTrouble'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_footPrint, "field 'rlFootPrint' and method 'Click'");
    target.rlFootPrint = Utils.castView(view, R.id.rl_footPrint, "field 'rlFootPrint'", RelativeLayout.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvKendAttendance = Utils.findRequiredViewAsType(source, R.id.tv_kendAttendance, "field 'tvKendAttendance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mySend, "field 'rlMySend' and method 'Click'");
    target.rlMySend = Utils.castView(view, R.id.rl_mySend, "field 'rlMySend'", RelativeLayout.class);
    view7f09047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llSendCheck = Utils.findRequiredViewAsType(source, R.id.ll_sendCheck, "field 'llSendCheck'", LinearLayout.class);
    target.line_stud_name = Utils.findRequiredViewAsType(source, R.id.line_stud_name, "field 'line_stud_name'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.tvMyProject = Utils.findRequiredViewAsType(source, R.id.tv_myProject, "field 'tvMyProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toLogin, "field 'tvToLogin' and method 'Click'");
    target.tvToLogin = Utils.castView(view, R.id.tv_toLogin, "field 'tvToLogin'", TextView.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contactUs, "field 'tvContactUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contactUs, "field 'rlContactUs' and method 'Click'");
    target.rlContactUs = Utils.castView(view, R.id.rl_contactUs, "field 'rlContactUs'", RelativeLayout.class);
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invitation, "field 'rlInvitation' and method 'Click'");
    target.rlInvitation = Utils.castView(view, R.id.rl_invitation, "field 'rlInvitation'", RelativeLayout.class);
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'Click'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Field and id names differ here: tvVersionCode is bound from tv_app_code, and progress from
    // app_progress.
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_app_code, "field 'tvVersionCode'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.app_progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_studpayment, "field 'rl_studpayment' and method 'Click'");
    target.rl_studpayment = Utils.castView(view, R.id.rl_studpayment, "field 'rl_studpayment'", RelativeLayout.class);
    view7f090043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Method-only binding: no fragment field receives this view, and the description names only
    // Click. view7f09010b is the sole reference that unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_salaryManage, "method 'Click'");
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myProject, "method 'Click'");
    view7f090021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Last binding. A clickable view added later also needs a field here and a matching removal in
    // unbind, or its listener keeps holding the fragment.
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'Click'");
    view7f0803ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * Releases the binding. It may be called only once; afterwards this object holds no views and no
   * fragment.
   */
  @Override
  public void unbind() {
    StudentMoreFragment target = this.target;
    // A second call fails at once instead of running with a null fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call hits the check above.
    this.target = null;

    // Only fields that the constructor assigned on the fragment are reset. The three method-only
    // rows have no field to clear.
    target.backdrop = null;
    target.ivHeadImage = null;
    target.tvStuName = null;
    target.tvStatus = null;
    target.tvKinderName = null;
    target.rlRoot = null;
    target.toolbarTitle = null;
    target.tvSetting = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.tvKendMessage = null;
    target.rlMySample = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.tvRequst = null;
    target.rlCollectPost = null;
    target.tvKendTrouble = null;
    target.rlFootPrint = null;
    target.tvKendAttendance = null;
    target.rlMySend = null;
    target.llSendCheck = null;
    target.line_stud_name = null;
    target.mainContent = null;
    target.tvMyProject = null;
    target.tvToLogin = null;
    target.tvContactUs = null;
    target.rlContactUs = null;
    target.tvInvitation = null;
    target.rlInvitation = null;
    target.rlUpdate = null;
    target.tvVersionCode = null;
    target.progress = null;
    target.rl_studpayment = null;

    // Listeners are removed after the fields. Each anonymous listener holds target, so one left
    // attached would keep the fragment reachable from its view.
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f090021.setOnClickListener(null);
    view7f090021 = null;
    view7f0803ff.setOnClickListener(null);
    view7f0803ff = null;
  }
}
