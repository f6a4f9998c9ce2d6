/*
 * Wires the password screen's views into a PassWordActivity. The constructor looks up each
 * required view under the source view and stores it in the activity's fields. It also attaches
 * listeners that forward text changes, checkbox toggles and debounced clicks to the activity's
 * handler methods. Views that get a listener, plus the text watcher, are kept in fields so that
 * unbind can detach exactly those listeners. unbind must run once after construction; a second
 * call throws.
 */
package com.quavovel.com.studentapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class PassWordActivity_ViewBinding implements Unbinder {
  private PassWordActivity target;

  private View view7f08011e;

  private TextWatcher view7f08011eTextWatcher;

  private View view7f0800b4;

  private View view7f080085;

  private View view7f0800b1;

  public PassWordActivity_ViewBinding(PassWordActivity target) {
    // The window's decor view is used as the root, so each lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PassWordActivity_ViewBinding(final PassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. A layout missing any of these views therefore
    // fails at binding time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.et_passWord, "field 'etPassWord' and method 'onTextChanged'");
    target.etPassWord = Utils.castView(view, R.id.et_passWord, "field 'etPassWord'", EditText.class);
    view7f08011e = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing. The watcher is held in
    // a field because removeTextChangedListener needs the same instance.
    view7f08011eTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f08011eTextWatcher);
    view = Utils.findRequiredView(source, R.id.cb_isVisiable, "field 'cbIsVisiable' and method 'OnCheckedChangeListener'");
    target.cbIsVisiable = Utils.castView(view, R.id.cb_isVisiable, "field 'cbIsVisiable'", CheckBox.class);
    view7f0800b4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam turns the CompoundButton argument into a CheckBox before it is passed to the
        // activity's handler.
        target.OnCheckedChangeListener(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "OnCheckedChangeListener", 0, CheckBox.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'Click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f080085 = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so one double tap
    // does not run Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The confirm field gets no listener, so its view is not kept for unbind.
    target.etPassWordComfirm = Utils.findRequiredViewAsType(source, R.id.et_passWord_comfirm, "field 'etPassWordComfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_isComVisiable, "field 'cbIsComVisiable' and method 'OnCheckedChangeListenerComfirm'");
    target.cbIsComVisiable = Utils.castView(view, R.id.cb_isComVisiable, "field 'cbIsComVisiable'", CheckBox.class);
    view7f0800b1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListenerComfirm(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "OnCheckedChangeListenerComfirm", 0, CheckBox.class), p1);
      }
    });
  }

  @Override
  public void unbind() {
    PassWordActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassWord = null;
    target.cbIsVisiable = null;
    target.btnNext = null;
    target.etPassWordComfirm = null;
    target.cbIsComVisiable = null;

    ((TextView) view7f08011e).removeTextChangedListener(view7f08011eTextWatcher);
    view7f08011eTextWatcher = null;
    view7f08011e = null;
    ((CompoundButton) view7f0800b4).setOnCheckedChangeListener(null);
    view7f0800b4 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    ((CompoundButton) view7f0800b1).setOnCheckedChangeListener(null);
    view7f0800b1 = null;
  }
}
