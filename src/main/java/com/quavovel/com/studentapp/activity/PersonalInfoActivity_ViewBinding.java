/*
 * Binds the views of a personal-info screen to fields on a PersonalInfoActivity and sends clicks
 * on ten of those views to the activity's single onViewClicked method. The two-argument
 * constructor looks up each view by resource id under a source view, casts it to the field's type
 * and stores it on the target. Views that get a click listener are also kept in private fields of
 * this binding. unbind reverses all of this: it nulls the target's fields, detaches every listener
 * it attached and drops the stored views, and it may succeed only once per binding.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

/**
 * Holds the bound activity and the ten clickable views, so the listeners set here can be removed
 * later even when the activity has no field for that view.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the guard against a second call.
   */
  private PersonalInfoActivity target;

  /**
   * This field and the nine below it exist only so unbind can detach the listener from the same
   * view instance it was attached to.
   */
  private View viewBack;

  private View viewLlName;

  private View viewLlGender;

  private View viewRlHeight;

  private View viewRlWeight;

  private View viewRlNativePlace;

  private View viewRlCardnumber;

  private View viewRlRegisteredPermanent;

  private View viewTvRecommend;

  private View viewRlNational;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up here must exist under source. Utils fails with an exception whose message
   * includes the given description when an id is missing or the view has the wrong type, so a
   * layout change that removes or retypes one of these views breaks binding at once.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener, since each such view is both cast into a
    // field and saved into its own view field.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    // The debouncing listener collapses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once instead of opening the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method with the clicked view, so onViewClicked must tell
        // the cases apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", RelativeLayout.class);
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", RelativeLayout.class);
    viewLlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onViewClicked'");
    target.rlHeight = Utils.castView(view, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    viewRlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.lineOrV = Utils.findRequiredView(source, R.id.line_or_v, "field 'lineOrV'");
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
    target.rlWeight = Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    viewRlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tvNational'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nativePlace, "field 'rlNativePlace' and method 'onViewClicked'");
    target.rlNativePlace = Utils.castView(view, R.id.rl_nativePlace, "field 'rlNativePlace'", RelativeLayout.class);
    viewRlNativePlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cardnumber, "field 'rlCardnumber' and method 'onViewClicked'");
    target.rlCardnumber = Utils.castView(view, R.id.rl_cardnumber, "field 'rlCardnumber'", RelativeLayout.class);
    viewRlCardnumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_registeredPermanent, "field 'rlRegisteredPermanent' and method 'onViewClicked'");
    target.rlRegisteredPermanent = Utils.castView(view, R.id.rl_registeredPermanent, "field 'rlRegisteredPermanent'", RelativeLayout.class);
    viewRlRegisteredPermanent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    viewTvRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewAddPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_addPhoto, "field 'recyclerViewAddPhoto'", RecyclerView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The field etWeight is filled from the view with id tv_weight and typed as TextView, so the
    // activity's field must be declared as TextView or a supertype.
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'etWeight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", TextView.class);
    target.etCardnumber = Utils.findRequiredViewAsType(source, R.id.et_cardnumber, "field 'etCardnumber'", EditText.class);
    target.etNativePlace = Utils.findRequiredViewAsType(source, R.id.et_nativePlace, "field 'etNativePlace'", TextView.class);
    target.etRegisteredPermanent = Utils.findRequiredViewAsType(source, R.id.et_registeredPermanent, "field 'etRegisteredPermanent'", TextView.class);
    target.etStudentnum = Utils.findRequiredViewAsType(source, R.id.et_studentnum, "field 'etStudentnum'", EditText.class);
    target.recyclerViewSample = Utils.findRequiredViewAsType(source, R.id.recyclerView_sample, "field 'recyclerViewSample'", RecyclerView.class);
    // This view gets a click listener but no activity field, so viewRlNational is its only
    // reference and unbind has no matching target field to clear.
    view = Utils.findRequiredView(source, R.id.rl_national, "method 'onViewClicked'");
    viewRlNational = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the instance field, so the target's fields can
    // still be reached below.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so a second unbind call hits the exception above instead
    // of repeating the cleanup.
    this.target = null;

    // Nulling the activity's view fields means that code touching them after unbind sees null
    // rather than views from a destroyed layout.
    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.llName = null;
    target.llGender = null;
    target.rlHeight = null;
    target.lineOrV = null;
    target.rlWeight = null;
    target.tvNational = null;
    target.rlNativePlace = null;
    target.rlCardnumber = null;
    target.rlRegisteredPermanent = null;
    target.tvRecommend = null;
    target.recyclerViewAddPhoto = null;
    target.tvGender = null;
    target.etWeight = null;
    target.etName = null;
    target.etHeight = null;
    target.etCardnumber = null;
    target.etNativePlace = null;
    target.etRegisteredPermanent = null;
    target.etStudentnum = null;
    target.recyclerViewSample = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the final target reference and would otherwise keep the activity reachable for as long as
    // the view lives.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlGender.setOnClickListener(null);
    viewLlGender = null;
    viewRlHeight.setOnClickListener(null);
    viewRlHeight = null;
    viewRlWeight.setOnClickListener(null);
    viewRlWeight = null;
    viewRlNativePlace.setOnClickListener(null);
    viewRlNativePlace = null;
    viewRlCardnumber.setOnClickListener(null);
    viewRlCardnumber = null;
    viewRlRegisteredPermanent.setOnClickListener(null);
    viewRlRegisteredPermanent = null;
    viewTvRecommend.setOnClickListener(null);
    viewTvRecommend = null;
    viewRlNational.setOnClickListener(null);
    viewRlNational = null;
  }
}
