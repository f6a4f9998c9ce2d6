/*
 * Binds the views of MySampleActivity's window to the activity's fields and routes taps on
 * fourteen of them to the activity's Click method, then undoes all of it on request. Both
 * constructors end in the two-argument one, which looks up each id under a root view, casts it to
 * the field's type and stores it on the activity. For each clickable view it also keeps the raw
 * View in a field here, so that unbind can detach the listener later. unbind must be called at
 * most once and only after construction: it clears every bound field on the activity, then every
 * listener and stored view.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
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
 * Implements ButterKnife's Unbinder, so the caller keeps this object after binding and calls
 * unbind once to release the views; a second call throws instead of clearing twice.
 */
public class MySampleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and cleared first thing in unbind, so it doubles as
   * the "already unbound" flag checked there.
   */
  private MySampleActivity target;

  /**
   * These fourteen fields hold the same objects as the matching clickable fields on the activity,
   * kept here so unbind can clear their listeners after the activity's fields are already nulled.
   */
  private View ivHeadImageView;
  private View rvResumeView;
  private View rlPersonalInformationView;
  private View rlContactWayView;
  private View rlEducationBackgroundView;
  private View rlWorkExperienceView;
  private View rlRelatedIntentionView;
  private View rlSelfAssessmentView;
  private View rlNbView;
  private View rlNbtwoView;
  private View rlHonoraryCcertificateView;
  private View backView;
  private View tvSendCheckView;
  private View rlOneselfView;

  /**
   * Convenience form for binding a whole activity: the lookup root is the window's decor view, so
   * every id set by the activity's content view can be found. If the content view has not been set
   * yet, the first required lookup fails and throws.
   */
  public MySampleActivity_ViewBinding(MySampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": Utils throws an IllegalStateException naming the quoted field if
   * the id is absent under source or the view is not of the requested class. A layout missing any
   * one of these ids therefore aborts binding partway, with earlier fields already assigned.
   */
  public MySampleActivity_ViewBinding(final MySampleActivity target, View source) {
    this.target = target;

    // Reused for every clickable view so the looked-up View can be both cast into the activity
    // field and kept in this object's field.
    View view;
    // Views with no click handler are found and cast in one call; the quoted text only feeds the
    // error message if the lookup fails.
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are looked up as a plain View first, because the same reference must get the
    // listener and be stored for unbind. The description names both the field and the method so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_headImage, "field 'ivHeadImage' and method 'Click'");
    // castView checks the view's type against the declared field type; for example, if
    // iv_headImage in the layout were not a CircleImageView, this throws rather than storing a
    // wrong type.
    target.ivHeadImage = Utils.castView(view, R.id.iv_headImage, "field 'ivHeadImage'", CircleImageView.class);
    // Stored here so unbind can clear this listener even after target.ivHeadImage has been set to
    // null.
    ivHeadImageView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the main
    // thread has handled the first. Rapid double taps therefore reach Click once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call this same method, so the clicked View passed as p0 is the
        // only thing that tells the taps apart.
        target.Click(p0);
      }
    });
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    // Same pattern as the head image: raw lookup, typed cast into the activity, raw reference kept
    // here, then a debounced listener forwarding to Click.
    view = Utils.findRequiredView(source, R.id.rv_resume, "field 'rvResume' and method 'Click'");
    target.rvResume = Utils.castView(view, R.id.rv_resume, "field 'rvResume'", TextView.class);
    rvResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvPer'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvPersonalInformation = Utils.findRequiredViewAsType(source, R.id.tv_personalInformation, "field 'tvPersonalInformation'", TextView.class);
    // Every rl_* row below follows this pattern. Adding a new clickable row needs all four steps,
    // plus a field here and the matching lines in unbind, or its listener outlives unbind.
    view = Utils.findRequiredView(source, R.id.rl_personalInformation, "field 'rlPersonalInformation' and method 'Click'");
    target.rlPersonalInformation = Utils.castView(view, R.id.rl_personalInformation, "field 'rlPersonalInformation'", RelativeLayout.class);
    rlPersonalInformationView = view;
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
    rlContactWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llContactWay = Utils.findRequiredViewAsType(source, R.id.ll_contactWay, "field 'llContactWay'", LinearLayout.class);
    target.tvEducationBackground = Utils.findRequiredViewAsType(source, R.id.tv_educationBackground, "field 'tvEducationBackground'", TextView.class);
    // The field name is used exactly as the activity declares it; the quoted name must match that
    // field for the error message to point at it.
    target.tv_tv_oneselftype = Utils.findRequiredViewAsType(source, R.id.tv_tv_oneselftype, "field 'tv_tv_oneselftype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_educationBackground, "field 'rlEducationBackground' and method 'Click'");
    target.rlEducationBackground = Utils.castView(view, R.id.rl_educationBackground, "field 'rlEducationBackground'", RelativeLayout.class);
    rlEducationBackgroundView = view;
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
    rlWorkExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llWorkExperience = Utils.findRequiredViewAsType(source, R.id.ll_workExperience, "field 'llWorkExperience'", LinearLayout.class);
    target.tvRelateIntention = Utils.findRequiredViewAsType(source, R.id.tv_relateIntention, "field 'tvRelateIntention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_relatedIntention, "field 'rlRelatedIntention' and method 'Click'");
    target.rlRelatedIntention = Utils.castView(view, R.id.rl_relatedIntention, "field 'rlRelatedIntention'", RelativeLayout.class);
    rlRelatedIntentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvCompanionName = Utils.findRequiredViewAsType(source, R.id.tv_companionName, "field 'tvCompanionName'", TextView.class);
    target.llRelatedIntention = Utils.findRequiredViewAsType(source, R.id.ll_relatedIntention, "field 'llRelatedIntention'", LinearLayout.class);
    target.tvSelfAssessment = Utils.findRequiredViewAsType(source, R.id.tv_selfAssessment, "field 'tvSelfAssessment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_selfAssessment, "field 'rlSelfAssessment' and method 'Click'");
    target.rlSelfAssessment = Utils.castView(view, R.id.rl_selfAssessment, "field 'rlSelfAssessment'", RelativeLayout.class);
    rlSelfAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvNb = Utils.findRequiredViewAsType(source, R.id.tv_nb, "field 'tvNb'", TextView.class);
    // Only a text field is bound for this id; its clickable row rl_nbtwo is bound separately
    // below.
    target.tv_nbtwo = Utils.findRequiredViewAsType(source, R.id.tv_nbtwo, "field 'tv_nbtwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nb, "field 'rlNb' and method 'Click'");
    target.rlNb = Utils.castView(view, R.id.rl_nb, "field 'rlNb'", RelativeLayout.class);
    rlNbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The stored reference goes to rlNbtwoView, while the activity field is named rl_nbtwo. unbind
    // must use the stored name to clear the listener.
    view = Utils.findRequiredView(source, R.id.rl_nbtwo, "field 'rl_nbtwo' and method 'Click'");
    target.rl_nbtwo = Utils.castView(view, R.id.rl_nbtwo, "field 'rl_nbtwo'", RelativeLayout.class);
    rlNbtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvHonoraryCertificate = Utils.findRequiredViewAsType(source, R.id.tv_honoraryCertificate, "field 'tvHonoraryCertificate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_honoraryCcertificate, "field 'rlHonoraryCcertificate' and method 'Click'");
    target.rlHonoraryCcertificate = Utils.castView(view, R.id.rl_honoraryCcertificate, "field 'rlHonoraryCcertificate'", RelativeLayout.class);
    rlHonoraryCcertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llHonoraryCcertificate = Utils.findRequiredViewAsType(source, R.id.ll_honoraryCcertificate, "field 'llHonoraryCcertificate'", LinearLayout.class);
    target.llSample = Utils.findRequiredViewAsType(source, R.id.ll_sample, "field 'llSample'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The back control is bound as a TextView and sends its taps to the same Click method as the
    // content rows.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'Click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // tv_sendCheck gets both a typed field and a listener; as with the others, a layout view of
    // another class makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_sendCheck, "field 'tvSendCheck' and method 'Click'");
    target.tvSendCheck = Utils.castView(view, R.id.tv_sendCheck, "field 'tvSendCheck'", TextView.class);
    tvSendCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tv_honoraryCertificate_one = Utils.findRequiredViewAsType(source, R.id.tv_honoraryCertificate_one, "field 'tv_honoraryCertificate_one'", TextView.class);
    // Last clickable binding; rlOneselfView is the fourteenth stored view and is cleared last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_oneself, "field 'rl_oneself' and method 'Click'");
    target.rl_oneself = Utils.castView(view, R.id.rl_oneself, "field 'rl_oneself'", RelativeLayout.class);
    rlOneselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and the listeners, whose anonymous classes capture the
   * final target parameter and would otherwise keep the activity reachable from the views.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the clearing below still has the activity
    // to work on.
    MySampleActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice shows up as an error
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the "already cleared" check holds even if a later step
    // throws.
    this.target = null;

    // Each bound field is reset to null, including the clickable ones, whose View objects remain
    // reachable only through the fields of this object until cleared below.
    target.backdrop = null;
    target.toolbarTitle = null;
    target.tvSetting = null;
    target.toolbar = null;
    target.ivHeadImage = null;
    target.tvStuName = null;
    target.tvStatus = null;
    target.tvKinderName = null;
    target.rvResume = null;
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
    target.tvRelateIntention = null;
    target.rlRelatedIntention = null;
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
    target.tv_honoraryCertificate_one = null;
    target.rl_oneself = null;

    // Setting the listener to null breaks the view-to-listener-to-activity reference chain;
    // dropping the stored reference afterward lets the view itself be released by this object.
    ivHeadImageView.setOnClickListener(null);
    ivHeadImageView = null;
    rvResumeView.setOnClickListener(null);
    rvResumeView = null;
    rlPersonalInformationView.setOnClickListener(null);
    rlPersonalInformationView = null;
    rlContactWayView.setOnClickListener(null);
    rlContactWayView = null;
    rlEducationBackgroundView.setOnClickListener(null);
    rlEducationBackgroundView = null;
    rlWorkExperienceView.setOnClickListener(null);
    rlWorkExperienceView = null;
    rlRelatedIntentionView.setOnClickListener(null);
    rlRelatedIntentionView = null;
    rlSelfAssessmentView.setOnClickListener(null);
    rlSelfAssessmentView = null;
    rlNbView.setOnClickListener(null);
    rlNbView = null;
    rlNbtwoView.setOnClickListener(null);
    rlNbtwoView = null;
    rlHonoraryCcertificateView.setOnClickListener(null);
    rlHonoraryCcertificateView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvSendCheckView.setOnClickListener(null);
    tvSendCheckView = null;
    // This pair must stay after all the others' pattern; a clickable view added in the constructor
    // without a matching pair here keeps its listener and the activity it captured.
    rlOneselfView.setOnClickListener(null);
    rlOneselfView = null;
  }
}
