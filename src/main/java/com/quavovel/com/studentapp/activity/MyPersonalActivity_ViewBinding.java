/*
 * Binds MyPersonalActivity's layout views to the activity's fields through Butter Knife, wires
 * click handling, and undoes both on unbind. The constructor looks up each view by resource id
 * under a source view, casts it to the field's declared type and stores it directly in the
 * activity. It fails fast if a required view is absent or has the wrong class. Thirteen clickable
 * views get a debouncing listener that forwards the tapped view to target.Click, and each of those
 * views is also kept in a private field here. unbind() may run only once after binding: it nulls
 * every activity field it set, detaches each listener and drops its own references.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

/**
 * Holds the bound activity and the clicked views so that unbind can reverse exactly what the
 * constructor set up.
 */
public class MyPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private MyPersonalActivity target;

  /**
   * Each view* field keeps the raw View that received a click listener, so unbind can remove that
   * listener without going back through the activity's fields.
   */
  private View viewHeadImage;

  private View viewPersonalInformation;

  private View viewContactWay;

  private View viewEducationBackground;

  private View viewWorkExperience;

  private View viewSelfAssessment;

  private View viewNb;

  private View viewNbtwo;

  private View viewHonoraryCertificate;

  private View viewBack;

  private View viewSendCheck;

  private View viewOneself;

  /**
   * The only reference to the rv_resume view: the activity has no field for it, so this is what
   * lets unbind detach its listener.
   */
  private View viewResume;

  /**
   * Binds against the window's decor view, so each id is searched across the activity's whole view
   * tree; the layout must already be in the window, otherwise the required lookups fail.
   */
  public MyPersonalActivity_ViewBinding(MyPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure. findRequiredViewAsType throws an
   * IllegalStateException whose message includes the description string, such as "field
   * 'toolbarTitle'", when the id is missing under source. Fields assigned before that point stay
   * set on the activity.
   */
  public MyPersonalActivity_ViewBinding(final MyPersonalActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are fetched untyped first because the same View is used three times: it is
    // cast into the activity field, kept in viewHeadImage for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_headImage, "field 'ivHeadImage' and method 'Click'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_headImage, "field 'ivHeadImage'", CircleImageView.class);
    viewHeadImage = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind clears it for that reason. DebouncingOnClickListener drops a
    // repeat click that arrives before the previous one has been let through, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same Click method, passing the tapped view as the
        // argument.
        target.Click(p0);
      }
    });
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvPer'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvPersonalInformation = Utils.findRequiredViewAsType(source, R.id.tv_personalInformation, "field 'tvPersonalInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personalInformation, "field 'rlPersonalInformation' and method 'Click'");
    target.rlPersonalInformation = Utils.castView(view, R.id.rl_personalInformation, "field 'rlPersonalInformation'", RelativeLayout.class);
    viewPersonalInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPersonalInformation = Utils.findRequiredViewAsType(source, R.id.ll_personalInformation, "field 'llPersonalInformation'", LinearLayout.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contactWay, "field 'tvContactWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contactWay, "field 'rlContactWay' and method 'Click'");
    target.rlContactWay = Utils.castView(view, R.id.rl_contactWay, "field 'rlContactWay'", RelativeLayout.class);
    viewContactWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llContactWay = Utils.findRequiredViewAsType(source, R.id.ll_contactWay, "field 'llContactWay'", LinearLayout.class);
    target.tvEducationBackground = Utils.findRequiredViewAsType(source, R.id.tv_educationBackground, "field 'tvEducationBackground'", TextView.class);
    target.tv_tv_oneselftype = Utils.findRequiredViewAsType(source, R.id.tv_tv_oneselftype, "field 'tv_tv_oneselftype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_educationBackground, "field 'rlEducationBackground' and method 'Click'");
    target.rlEducationBackground = Utils.castView(view, R.id.rl_educationBackground, "field 'rlEducationBackground'", RelativeLayout.class);
    viewEducationBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llEducationBackground = Utils.findRequiredViewAsType(source, R.id.ll_educationBackground, "field 'llEducationBackground'", LinearLayout.class);
    target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_workExperience, "field 'tvWorkExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_workExperience, "field 'rlWorkExperience' and method 'Click'");
    target.rlWorkExperience = Utils.castView(view, R.id.rl_workExperience, "field 'rlWorkExperience'", RelativeLayout.class);
    viewWorkExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llWorkExperience = Utils.findRequiredViewAsType(source, R.id.ll_workExperience, "field 'llWorkExperience'", LinearLayout.class);
    target.tvCompanionName = Utils.findRequiredViewAsType(source, R.id.tv_companionName, "field 'tvCompanionName'", TextView.class);
    target.llRelatedIntention = Utils.findRequiredViewAsType(source, R.id.ll_relatedIntention, "field 'llRelatedIntention'", LinearLayout.class);
    target.tvSelfAssessment = Utils.findRequiredViewAsType(source, R.id.tv_selfAssessment, "field 'tvSelfAssessment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_selfAssessment, "field 'rlSelfAssessment' and method 'Click'");
    target.rlSelfAssessment = Utils.castView(view, R.id.rl_selfAssessment, "field 'rlSelfAssessment'", RelativeLayout.class);
    viewSelfAssessment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvNb = Utils.findRequiredViewAsType(source, R.id.tv_nb, "field 'tvNb'", TextView.class);
    target.tv_nbtwo = Utils.findRequiredViewAsType(source, R.id.tv_nbtwo, "field 'tv_nbtwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nb, "field 'rlNb' and method 'Click'");
    target.rlNb = Utils.castView(view, R.id.rl_nb, "field 'rlNb'", RelativeLayout.class);
    viewNb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nbtwo, "field 'rl_nbtwo' and method 'Click'");
    target.rl_nbtwo = Utils.castView(view, R.id.rl_nbtwo, "field 'rl_nbtwo'", RelativeLayout.class);
    viewNbtwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvHonoraryCertificate = Utils.findRequiredViewAsType(source, R.id.tv_honoraryCertificate, "field 'tvHonoraryCertificate'", TextView.class);
    // Stored in viewHonoraryCertificate even though the id and the activity field are spelled with
    // "Ccertificate"; a text search for one spelling will miss the other.
    view = Utils.findRequiredView(source, R.id.rl_honoraryCcertificate, "field 'rlHonoraryCcertificate' and method 'Click'");
    target.rlHonoraryCcertificate = Utils.castView(view, R.id.rl_honoraryCcertificate, "field 'rlHonoraryCcertificate'", RelativeLayout.class);
    viewHonoraryCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llHonoraryCcertificate = Utils.findRequiredViewAsType(source, R.id.ll_honoraryCcertificate, "field 'llHonoraryCcertificate'", LinearLayout.class);
    target.llSample = Utils.findRequiredViewAsType(source, R.id.ll_sample, "field 'llSample'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // castView throws if the view under R.id.back is not a TextView, so changing the widget type
    // in the layout also requires changing the field's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'Click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendCheck, "field 'tvSendCheck' and method 'Click'");
    target.tvSendCheck = Utils.castView(view, R.id.tv_sendCheck, "field 'tvSendCheck'", TextView.class);
    viewSendCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_oneself, "field 'rl_oneself' and method 'Click'");
    target.rl_oneself = Utils.castView(view, R.id.rl_oneself, "field 'rl_oneself'", RelativeLayout.class);
    viewOneself = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The description names only the method because no field receives this view. A missing
    // rv_resume still throws, since the lookup is required.
    view = Utils.findRequiredView(source, R.id.rv_resume, "method 'Click'");
    viewResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * Reverses the constructor for one binding; a second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    MyPersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the guard above holds; the rest of the method works
    // through the local copy.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on; after this, activity code that reads these fields gets null.
    target.toolbarTitle = null;
    target.tvSetting = null;
    target.toolbar = null;
    target.ivHeadImage = null;
    target.tvStuName = null;
    target.tvStatus = null;
    target.tvKinderName = null;
    target.rlRoot = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.tvPer = null;
    target.tv = null;
    target.tvPersonalInformation = null;
    target.rlPersonalInformation = null;
    target.recyclerView = null;
    target.llPersonalInformation = null;
    target.tvContactWay = null;
    target.rlContactWay = null;
    target.llContactWay = null;
    target.tvEducationBackground = null;
    target.tv_tv_oneselftype = null;
    target.rlEducationBackground = null;
    target.llEducationBackground = null;
    target.tvWorkExperience = null;
    target.rlWorkExperience = null;
    target.llWorkExperience = null;
    target.tvCompanionName = null;
    target.llRelatedIntention = null;
    target.tvSelfAssessment = null;
    target.rlSelfAssessment = null;
    target.tvNb = null;
    target.tv_nbtwo = null;
    target.rlNb = null;
    target.rl_nbtwo = null;
    target.tvHonoraryCertificate = null;
    target.rlHonoraryCcertificate = null;
    target.llHonoraryCcertificate = null;
    target.llSample = null;
    target.mainContent = null;
    target.back = null;
    target.tvSendCheck = null;
    target.rl_oneself = null;

    // Listeners are removed through the saved views rather than the activity fields, which were
    // just nulled. This also covers rv_resume, which never had an activity field.
    viewHeadImage.setOnClickListener(null);
    viewHeadImage = null;
    viewPersonalInformation.setOnClickListener(null);
    viewPersonalInformation = null;
    viewContactWay.setOnClickListener(null);
    viewContactWay = null;
    viewEducationBackground.setOnClickListener(null);
    viewEducationBackground = null;
    viewWorkExperience.setOnClickListener(null);
    viewWorkExperience = null;
    viewSelfAssessment.setOnClickListener(null);
    viewSelfAssessment = null;
    viewNb.setOnClickListener(null);
    viewNb = null;
    viewNbtwo.setOnClickListener(null);
    viewNbtwo = null;
    viewHonoraryCertificate.setOnClickListener(null);
    viewHonoraryCertificate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSendCheck.setOnClickListener(null);
    viewSendCheck = null;
    viewOneself.setOnClickListener(null);
    viewOneself = null;
    // Last of the thirteen listener detachments. Each view given a listener in the constructor
    // needs a matching pair of lines here, or its listener keeps the activity reachable.
    viewResume.setOnClickListener(null);
    viewResume = null;
  }
}
