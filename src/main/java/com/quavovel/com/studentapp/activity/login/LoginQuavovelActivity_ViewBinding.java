/*
 * Resolves LoginQuavovelActivity's required widgets from a single root and assigns each one to an
 * activity field. It also attaches text, check and click listeners that call back into the
 * activity. Binding happens eagerly in the constructor, which throws if any id is missing or of
 * the wrong type. Views with listeners are remembered here so unbind can remove those listeners
 * and clear every reference. A second unbind throws.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

/**
 * Binds LoginQuavovelActivity's views from one root into its fields and routes their events to its
 * handlers. It has the same shape as the LoginActivity binding, minus the two radio buttons and
 * the verification-code view.
 */
public class LoginQuavovelActivity_ViewBinding implements Unbinder {
  /**
   * Only views whose listeners must later be removed are kept; plain widgets live only in the
   * activity's fields.
   */
  private LoginQuavovelActivity target;
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View tvFogetPassWordView;
  private View btnSubmitView;
  private View etPassWordView;
  private TextWatcher etPassWordTextWatcher;
  private View cbIsVisiableView;
  private View tvForgetPwdView;
  private View backView;
  private View tvUserYesView;
  private View tvSmYesView;
  private View ivWxView;
  private View ivQqView;

  public LoginQuavovelActivity_ViewBinding(LoginQuavovelActivity target) {
    // The search root is the decor view, so setContentView must have run before this binding is
    // created, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginQuavovelActivity_ViewBinding(final LoginQuavovelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onetNameTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Forwards only onTextChanged: the text, the start, the replaced count and the added count.
    // Deleting the last character of "abc" calls it with "ab", 2, 1, 0. The instance is retained
    // because removing a watcher needs the very object that was added.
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
    // Each click listener here routes to the one Click method with the tapped view, so that method
    // must branch on the view it gets. The debouncing base class swallows rapid repeats.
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
        // castParam narrows the sender to CheckBox for the handler's signature. If the sender is
        // any other type, it throws an IllegalStateException whose message names both methods.
        target.OnCheckedChangeListener(Utils.castParam(p0, "onCheckedChanged", 0, "OnCheckedChangeListener", 0, CheckBox.class), p1);
      }
    });
    // Widgets without handlers are found and cast in one call and never get a field in this class.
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
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The back handler takes no argument, so it cannot tell which view triggered it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These four click targets have no field on the activity; the reference saved here is used
    // only by unbind.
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
    // Nulling target before clearing anything makes the null check reject any second unbind.
    LoginQuavovelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvFogetPassWord = null;
    target.btnSubmit = null;
    target.etPassWord = null;
    target.cbIsVisiable = null;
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
