/*
 * Binds a FeatureActivity's views to its fields and routes their click and check events to two
 * handler methods on that activity. The constructor looks up each view under the given root,
 * assigns it to the activity, keeps the views that got listeners, and attaches forwarding
 * listeners. Two clickable text views share onViewClicked, and ten checkboxes share
 * OnCheckedChangeListener. unbind() clears the activity's fields and detaches every listener, and
 * it may run only once per binding.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

/**
 * Holds the activity plus one reference per view that received a listener, so unbind can detach
 * exactly those listeners later.
 */
public class FeatureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private FeatureActivity target;

  /**
   * Views kept only so their listeners can be removed in unbind; views bound without a listener
   * get no field here.
   */
  private View view7f080059;

  private View view7f080605;

  private View view7f0800a8;

  private View view7f0800ab;

  private View view7f0800b9;

  private View view7f0800b8;

  private View view7f0800b6;

  private View view7f0800a9;

  private View view7f0800bd;

  private View view7f0800aa;

  private View view7f0800bb;

  private View view7f0800a5;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout can be
   * found.
   */
  public FeatureActivity_ViewBinding(FeatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its view is missing or of the wrong type, so a layout lacking any
   * one id stops binding at that point with the fields before it already set.
   */
  public FeatureActivity_ViewBinding(final FeatureActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message when the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f080059 = view;
    // The debouncing listener drops further clicks that arrive while one is still being handled,
    // so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // title and actionItem get no listener, so unbind only clears their fields and keeps no extra
    // reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    // Shares onViewClicked with back; the activity must tell the two apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view7f080605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each checkbox is assigned to its field before its listener is set, so when a callback fires
    // the activity can already compare buttonView with cbDance and the other fields.
    view = Utils.findRequiredView(source, R.id.cb_dance, "field 'cbDance' and method 'OnCheckedChangeListener'");
    target.cbDance = Utils.castView(view, R.id.cb_dance, "field 'cbDance'", CheckBox.class);
    view7f0800a8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every checkbox forwards to this same method with the button and its new state.
        // Unchecking cb_draw, for example, arrives as (cb_draw, false).
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_english, "field 'cbEnglish' and method 'OnCheckedChangeListener'");
    target.cbEnglish = Utils.castView(view, R.id.cb_english, "field 'cbEnglish'", CheckBox.class);
    view7f0800ab = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_piano, "field 'cbPiano' and method 'OnCheckedChangeListener'");
    target.cbPiano = Utils.castView(view, R.id.cb_piano, "field 'cbPiano'", CheckBox.class);
    view7f0800b9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_thought, "field 'cbThought' and method 'OnCheckedChangeListener'");
    target.cbThought = Utils.castView(view, R.id.cb_thought, "field 'cbThought'", CheckBox.class);
    view7f0800bd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_other, "field 'cbOther' and method 'OnCheckedChangeListener'");
    target.cbOther = Utils.castView(view, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    view7f0800b8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // The text field is bound without a listener, so edits reach the activity only if it reads
    // etContent itself.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The checkboxes from here on use snake_case field names while the earlier ones use camelCase.
    // The error messages use whatever names are written here.
    view = Utils.findRequiredView(source, R.id.cb_manual, "field 'cb_manual' and method 'OnCheckedChangeListener'");
    target.cb_manual = Utils.castView(view, R.id.cb_manual, "field 'cb_manual'", CheckBox.class);
    view7f0800b6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_draw, "field 'cb_draw' and method 'OnCheckedChangeListener'");
    target.cb_draw = Utils.castView(view, R.id.cb_draw, "field 'cb_draw'", CheckBox.class);
    view7f0800a9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sing, "field 'cb_sing' and method 'OnCheckedChangeListener'");
    target.cb_sing = Utils.castView(view, R.id.cb_sing, "field 'cb_sing'", CheckBox.class);
    view7f0800bb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_education, "field 'cb_education' and method 'OnCheckedChangeListener'");
    target.cb_education = Utils.castView(view, R.id.cb_education, "field 'cb_education'", CheckBox.class);
    view7f0800aa = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_calligraphy, "field 'cb_calligraphy' and method 'OnCheckedChangeListener'");
    target.cb_calligraphy = Utils.castView(view, R.id.cb_calligraphy, "field 'cb_calligraphy'", CheckBox.class);
    view7f0800a5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // Bound last and without a listener, so a missing line_other_edit fails only after all the
    // other views and listeners are in place.
    target.line_other_edit = Utils.findRequiredViewAsType(source, R.id.line_other_edit, "field 'line_other_edit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeatureActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means that if a later step throws, a retry still fails
    // at the check above instead of repeating the work.
    this.target = null;

    // Clearing the fields stops the activity from reaching views after unbind, so any use after
    // this point fails with a NullPointerException.
    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.cbDance = null;
    target.cbEnglish = null;
    target.cbPiano = null;
    target.cbThought = null;
    target.cbOther = null;
    target.etContent = null;
    target.cb_manual = null;
    target.cb_draw = null;
    target.cb_sing = null;
    target.cb_education = null;
    target.cb_calligraphy = null;
    target.line_other_edit = null;

    // The anonymous listeners capture target. Removing them ensures that no view still refers to
    // the activity through its listeners.
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f080605.setOnClickListener(null);
    view7f080605 = null;
    ((CompoundButton) view7f0800a8).setOnCheckedChangeListener(null);
    view7f0800a8 = null;
    ((CompoundButton) view7f0800ab).setOnCheckedChangeListener(null);
    view7f0800ab = null;
    ((CompoundButton) view7f0800b9).setOnCheckedChangeListener(null);
    view7f0800b9 = null;
    ((CompoundButton) view7f0800bd).setOnCheckedChangeListener(null);
    view7f0800bd = null;
    ((CompoundButton) view7f0800b8).setOnCheckedChangeListener(null);
    view7f0800b8 = null;
    ((CompoundButton) view7f0800b6).setOnCheckedChangeListener(null);
    view7f0800b6 = null;
    ((CompoundButton) view7f0800a9).setOnCheckedChangeListener(null);
    view7f0800a9 = null;
    ((CompoundButton) view7f0800bb).setOnCheckedChangeListener(null);
    view7f0800bb = null;
    ((CompoundButton) view7f0800aa).setOnCheckedChangeListener(null);
    view7f0800aa = null;
    ((CompoundButton) view7f0800a5).setOnCheckedChangeListener(null);
    // This is the last kept view. After this line the binding holds no references and can only
    // throw if used again.
    view7f0800a5 = null;
  }
}
