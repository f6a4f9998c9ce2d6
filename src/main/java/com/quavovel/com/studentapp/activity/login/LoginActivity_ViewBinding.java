/*
 * Looks up every widget the login screen's layout must contain under one root view and stores each
 * in the matching LoginActivity field. It also wires clicks, text edits and check changes on some
 * of those widgets to the activity's handler methods. The constructor does all lookups in one pass
 * and fails fast if an id is absent or names the wrong widget type. Views that carry a listener
 * are also kept in private fields, so that unbind can detach each listener and drop every
 * reference. unbind works only once, and afterwards the activity's bound fields are all null.
 */
package com.quavovel.com.studentapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

/**
 * Holds the activity plus one View per widget that carries a listener. Widgets bound without a
 * listener get no field here, because unbind only has to null them on the activity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View tvFogetPassWordView;
  private View btnSubmitView;
  private View etPassWordView;
  private TextWatcher etPassWordTextWatcher;
  private View cbIsVisiableView;
  private View rbPasswordLoginView;
  private View rbVerificationLoginView;
  private View tvVerviCodeView;
  private View tvForgetPwdView;
  private View backView;
  private View tvUserYesView;
  private View tvSmYesView;
  private View ivWxView;
  private View ivQqView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the first required lookup fails with an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView throws when
    // the id is missing, naming the field and handler that needed the view.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onetNameTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Only onTextChanged is forwarded, with the usual TextWatcher arguments. Typing one character
    // after "ab" gives p0 "abc", p1 2 (start), p2 0 (characters replaced) and p3 1 (characters
    // added). The watcher is kept in a field because removeTextChangedListener needs the same
    // instance that was added.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onetNameTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_fogetPassWord, "field 'tvFogetPassWord' and method 'Click'");
    target.tvFogetPassWord = Utils.castView(view, R.id.tv_fogetPassWord, "field 'tvFogetPassWord'", TextView.class);
    tvFogetPassWordView = view;
    // Click handlers here go through DebouncingOnClickListener, which ignores rapid repeat taps.
    // The shared Click method receives the tapped view and must tell the senders apart by that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'Click'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_passWord, "field 'etPassWord' and method 'etPassWordTextChanged'");
    target.etPassWord = Utils.castView(view, R.id.et_passWord, "field 'etPassWord'", EditText.class);
    etPassWordView = view;
    etPassWordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etPassWordTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPassWordTextWatcher);
    view = Utils.findRequiredView(source, R.id.cb_isVisiable, "field 'cbIsVisiable' and method 'OnCheckedChangeListener'");
    target.cbIsVisiable = Utils.castView(view, R.id.cb_isVisiable, "field 'cbIsVisiable'", CheckBox.class);
    cbIsVisiableView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam narrows the CompoundButton sender to CheckBox to match the handler's first
        // parameter, and throws if the sender is some other type.
        target.OnCheckedChangeListener(Utils.castParam(p0, "onCheckedChanged", 0, "OnCheckedChangeListener", 0, CheckBox.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_passwordLogin, "field 'rbPasswordLogin' and method 'OnCheckedChangeListener'");
    target.rbPasswordLogin = Utils.castView(view, R.id.rb_passwordLogin, "field 'rbPasswordLogin'", RadioButton.class);
    rbPasswordLoginView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The two radio buttons pass the sender uncast, so the same-named handler must tell them
        // apart by the sender it receives.
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_verificationLogin, "field 'rbVerificationLogin' and method 'OnCheckedChangeListener'");
    target.rbVerificationLogin = Utils.castView(view, R.id.rb_verificationLogin, "field 'rbVerificationLogin'", RadioButton.class);
    rbVerificationLoginView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verviCode, "field 'tvVerviCode' and method 'Click'");
    target.tvVerviCode = Utils.castView(view, R.id.tv_verviCode, "field 'tvVerviCode'", TextView.class);
    tvVerviCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // These widgets get no listener, so findRequiredViewAsType finds and casts each one in a
    // single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.tvIsVervifiorPassword = Utils.findRequiredViewAsType(source, R.id.tv_isVervifiorPassword, "field 'tvIsVervifiorPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'Click'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.svContentLl = Utils.findRequiredViewAsType(source, R.id.sv_content_ll, "field 'svContentLl'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.cbIsGreen = Utils.findRequiredViewAsType(source, R.id.cb_isGreen, "field 'cbIsGreen'", CheckBox.class);
    target.line_three_login = Utils.findRequiredViewAsType(source, R.id.line_three_login, "field 'line_three_login'", LinearLayout.class);
    target.tv_three_login = Utils.findRequiredViewAsType(source, R.id.tv_three_login, "field 'tv_three_login'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // back calls onViewClicked with no argument, unlike the Click-bound views, so that handler
    // cannot see which view fired it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These four views have no activity field; only a click listener is attached. The reference
    // stored here exists solely so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.tv_user_yes, "method 'Click'");
    tvUserYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sm_yes, "method 'Click'");
    tvSmYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'Click'");
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'Click'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any second unbind hit the check
    // and throw, instead of touching the cleared views again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from reaching views of a layout that may be torn
    // down.
    target.etName = null;
    target.tvFogetPassWord = null;
    target.btnSubmit = null;
    target.etPassWord = null;
    target.cbIsVisiable = null;
    target.rbPasswordLogin = null;
    target.rbVerificationLogin = null;
    target.tvVerviCode = null;
    target.title = null;
    target.ivLogo = null;
    target.body = null;
    target.tvIsVervifiorPassword = null;
    target.tvForgetPwd = null;
    target.svContentLl = null;
    target.scroll = null;
    target.root = null;
    target.cbIsGreen = null;
    target.line_three_login = null;
    target.tv_three_login = null;
    target.rlTitle = null;
    target.back = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    tvFogetPassWordView.setOnClickListener(null);
    tvFogetPassWordView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ((TextView) etPassWordView).removeTextChangedListener(etPassWordTextWatcher);
    etPassWordTextWatcher = null;
    etPassWordView = null;
    ((CompoundButton) cbIsVisiableView).setOnCheckedChangeListener(null);
    cbIsVisiableView = null;
    ((CompoundButton) rbPasswordLoginView).setOnCheckedChangeListener(null);
    rbPasswordLoginView = null;
    ((CompoundButton) rbVerificationLoginView).setOnCheckedChangeListener(null);
    rbVerificationLoginView = null;
    tvVerviCodeView.setOnClickListener(null);
    tvVerviCodeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvUserYesView.setOnClickListener(null);
    tvUserYesView = null;
    tvSmYesView.setOnClickListener(null);
    tvSmYesView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
  }
}
