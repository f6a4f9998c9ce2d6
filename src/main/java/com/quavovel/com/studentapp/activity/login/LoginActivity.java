/*
 * Logs the student in by account (password or SMS code), QQ or WeChat, then stores the session in
 * SharedPreferences and opens MainActivity. Account login posts LOGINURL, saves the token, then
 * calls loginInfo, which fetches LOGININFO and stores the user fields. Third-party logins go
 * through ThreeUtils. A linked account's reply is parsed by loinStr. An unlinked account opens
 * OtherLoginActivity with the platform id, nickname and avatar. The WeChat code and the SMS
 * countdown arrive as EventBus CommonBean events in bean(). The Handler's message codes show,
 * retitle and dismiss the shared progress dialog. isPasswordLogin decides how the second field is
 * read.
 */
package com.quavovel.com.studentapp.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jaeger.library.StatusBarUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.ForgetPdActivity;
import com.quavovel.com.studentapp.activity.OtherLoginActivity;
import com.quavovel.com.studentapp.activity.RegistKindActivity;
import com.quavovel.com.studentapp.activity.WebViewActivity;
import com.quavovel.com.studentapp.activity.login.bean.LoginNewBean;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.AccountValidatorUtil;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.BulyLogUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.QQShareTools;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ThreeUtils;
import com.quavovel.com.studentapp.utils.TimerUtil;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.WechatShareTools;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's login screen, opened without extras wherever a logged-in user is needed. Account
 * login by password or by an SMS code (rb_passwordLogin / rb_verificationLogin), QQ login and
 * WeChat login; links to registration, forgotten password and the two agreements.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_passWord)
    EditText etPassWord;
    @BindView(R.id.cb_isVisiable)
    CheckBox cbIsVisiable;
    @BindView(R.id.cb_isGreen)
    CheckBox cbIsGreen;
    @BindView(R.id.rb_passwordLogin)
    RadioButton rbPasswordLogin;
    @BindView(R.id.rb_verificationLogin)
    RadioButton rbVerificationLogin;
    @BindView(R.id.tv_verviCode)
    TextView tvVerviCode;
    @BindView(R.id.tv_fogetPassWord)
    TextView tvFogetPassWord;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_isVervifiorPassword)
    TextView tvIsVervifiorPassword;
    @BindView(R.id.line_three_login)
    LinearLayout line_three_login;
    @BindView(R.id.tv_three_login)
    TextView tv_three_login;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.body)
    LinearLayout body;
    @BindView(R.id.sv_content_ll)
    LinearLayout svContentLl;

    /**
     * Built in init with this activity. Used by both the WeChat and QQ flows to talk to the
     * server.
     */
    private ThreeUtils threeUtils;
    /**
     * Assigned only in qQlogin. onActivityResult hands this same listener to the Tencent SDK, so
     * it is null until a QQ login has started.
     */
    private IUiListener listener;
    /**
     * true: the second field holds the password; false: it holds the SMS code.
     */
    private boolean isPasswordLogin = true;

    /**
     * Registers with EventBus here, before the layout is set, and unregisters in onDestroy. WeChat
     * codes and countdown ticks therefore reach bean() only while this screen exists.
     */
    @Override
    public void setContentView() {
        // 注册EventBus
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_login);
    }

    @Override
    public void init() {
        BulyLogUtils.initBulyContext(mactivity);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        back.setTextColor(getResources().getColor(R.color.app_textColor_66));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its own minimum size first.
        Drawable back_drawable = getResources().getDrawable(R.mipmap.goleft);
        back_drawable.setBounds(0, 0, back_drawable.getMinimumWidth(), back_drawable.getMinimumHeight());
        back.setCompoundDrawables(back_drawable, null, null, null);
        title.setVisibility(View.GONE);
        // Filled in when registration sends the user back here with the new account.
        etName.setText(getIntent().getStringExtra("cellphone"));
        threeUtils = new ThreeUtils(mactivity);
        // setLoginMode is also called directly, so the password mode is set up even if checking
        // the radio button fires no change event.
        rbPasswordLogin.setChecked(true);
        setLoginMode(true);
        // A countdown started earlier (here or on the binding screen) may still be running.
        if (!TimerUtil.I().isType) {
            tvVerviCode.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Switches the second field between password and SMS code.
     */
    private void setLoginMode(boolean password) {
        isPasswordLogin = password;
        // Clearing the field keeps a typed password from being sent as a code or the reverse. It
        // also triggers the text watcher, which turns the submit button back to the inactive
        // background.
        etPassWord.setText("");
        if (password) {
            tvIsVervifiorPassword.setText("密码");
            etPassWord.setHint("请输入密码");
            // Keeps the show-password checkbox state when switching back to password mode.
            etPassWord.setInputType(cbIsVisiable.isChecked()
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            cbIsVisiable.setVisibility(View.VISIBLE);
            tvVerviCode.setVisibility(View.GONE);
        } else {
            tvIsVervifiorPassword.setText("验证码");
            etPassWord.setHint("请输入验证码");
            etPassWord.setInputType(InputType.TYPE_CLASS_NUMBER);
            cbIsVisiable.setVisibility(View.GONE);
            tvVerviCode.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btnSubmit, R.id.tv_user_yes, R.id.tv_sm_yes, R.id.iv_qq, R.id.iv_wx, R.id.tv_fogetPassWord, R.id.tv_forgetPwd, R.id.tv_verviCode})
    public void Click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_fogetPassWord: // 注册
                intent.setClass(LoginActivity.this, RegistKindActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forgetPwd: // 忘记密码
                intent.setClass(LoginActivity.this, ForgetPdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sm_yes:
                intent.setClass(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("user", "隐私条款");
                startActivity(intent);
                break;
            case R.id.tv_user_yes:
                intent.setClass(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("user", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.iv_qq://qq登录
                // Third-party logins and account login both require the agreement checkbox.
                // Requesting an SMS code does not.
                if (!cbIsGreen.isChecked()) {
                    ShowToastUtils.showToastMsg(LoginActivity.this, "请先同意服务协议");
                    return;
                }
                QQShareTools.init(mactivity, "YOUR_QQ_APP_ID");
                // When isqq reports true, the toast is shown and QQ login does not start.
                if (QQShareTools.isqq(mactivity)) {
                    showToast("没有安装QQ!");
                    return;
                }
                qQlogin();
                break;
            case R.id.iv_wx: //微信登录
                if (!cbIsGreen.isChecked()) {
                    ShowToastUtils.showToastMsg(LoginActivity.this, "请先同意服务协议");
                    return;
                }
                WechatShareTools.init(this, "YOUR_WECHAT_APP_ID");
                // When iswx reports true, the toast is shown and WeChat login does not start.
                if (WechatShareTools.iswx()) {
                    showToast("没有安装微信!");
                    return;
                }
                // The result arrives later as the CommonBean "微信登录", handled by bean().
                WechatShareTools.login();
                break;
            case R.id.tv_verviCode: // 获取验证码
                sendSmsCode();
                break;
            case R.id.btnSubmit:
                loginApi();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returning result 1 closes this screen. Every other result goes to the
        // Tencent SDK with the QQ listener. The 10100/11101 pair is additionally passed to
        // handleResultData.
        if (requestCode == 101 && resultCode == 1) {
            finish();
        } else {
            QQShareTools.getmTencent();
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
            if (requestCode == 10100) {
                if (resultCode == 11101) {
                    QQShareTools.getmTencent();
                    Tencent.handleResultData(data, listener);
                }
            }
        }
    }

    @OnCheckedChanged(R.id.cb_isVisiable)
    public void OnCheckedChangeListener(CheckBox mCheckBox, boolean isChecked) {
        // In SMS-code mode the field must stay numeric, so the visibility checkbox is ignored.
        if (!isPasswordLogin) {
            return;
        }
        if (isChecked) {
            etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        etPassWord.setSelection(etPassWord.getText().length());
    }

    /**
     * 密码登录 / 验证码登录
     */
    @OnCheckedChanged({R.id.rb_passwordLogin, R.id.rb_verificationLogin})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // Both radio buttons report a change; only the newly checked one acts.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.rb_passwordLogin:
                setLoginMode(true);
                break;
            case R.id.rb_verificationLogin:
                setLoginMode(false);
                break;
        }
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onetNameTextChanged(CharSequence text, int start, int before, int count) {
        // This and the password watcher give the button its active background only when both
        // fields are non-empty. The button stays clickable either way; loginApi does its own
        // checks.
        if (text.length() > 0 && etPassWord.getText().toString().length() > 0) {
            btnSubmit.setBackgroundResource(R.drawable.bg_round_lightyellow);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_round_ligtred);
        }
    }

    @OnTextChanged(value = R.id.et_passWord, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void etPassWordTextChanged(CharSequence text, int start, int before, int count) {
        if (text.length() > 0 && etName.getText().toString().length() > 0) {
            btnSubmit.setBackgroundResource(R.drawable.bg_round_lightyellow);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_round_ligtred);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 111 shows the dialog, 222 retitles it, 555 carries the WeChat code, anything else dismisses
     * it.
     */
    private Handler handler = new Handler() {
        // Codes: 111 shows the dialog, 222 retitles it, 555 starts the WeChat token exchange. Any
        // other code dismisses it: 333 from dismissDialog and 444 from a WeChat event with type 0
        // both end up here. Exceptions are caught and printed, so a failure here does not stop the
        // handler.
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 111:
                        commonDialog.show();
                        commonDialog.setTitle("登录中,请稍后");
                        break;
                    case 222:
                        commonDialog.setTitle("登录中,请稍后");
                        break;
                    case 555://微信登陆
                        String str = (String) msg.obj;
                        LogUtil.e("weixincode", "code:" + str);
                        weixinLogin(str);
                        break;
                    default:
                        commonDialog.dismiss();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean commonBean) {
        // The tag string chooses the action. Tags other than the three below are ignored.
        String cbString = commonBean.getCbString();
        if ("微信登录".equals(cbString)) {
            int type = commonBean.getType();
            Message message = new Message();
            // Type 0 only dismisses the dialog (444). Any other type carries a code that is passed
            // on as 555.
            if (type == 0) {
                message.what = 444;
            } else {
                message.obj = commonBean.getCode();
                message.what = 555;
            }
            handler.sendMessage(message);
        } else if ("倒计时开始".equals(cbString)) {
            // The view may already be gone when a countdown tick arrives, so the null check keeps
            // the update from failing.
            if (tvVerviCode != null) {
                tvVerviCode.setClickable(false);
                tvVerviCode.setTextColor(Color.parseColor("#F38583"));
                tvVerviCode.setText(commonBean.getContent());
            }
        } else if ("倒计时结束".equals(cbString)) {
            if (tvVerviCode != null) {
                tvVerviCode.setClickable(true);
                tvVerviCode.setTextColor(getResources().getColor(R.color.colorTheme));
                tvVerviCode.setText(commonBean.getContent());
            }
        }
    }

    /**
     * 获取验证码
     */
    private void sendSmsCode() {
        // Ignores taps while a countdown is running (isType false), matching the disabled state
        // set in init and by the countdown events.
        if (!TimerUtil.I().isType) {
            return;
        }
        String cellphone = etName.getText().toString();
        // The phone number must be non-blank and pass regexMobile before any code is requested.
        // The untrimmed text is what gets sent.
        if (cellphone.trim().isEmpty()) {
            ShowToastUtils.showToastMsg(this, "请填写手机号");
            return;
        }
        if (!AccountValidatorUtil.regexMobile(cellphone)) {
            ShowToastUtils.showToastMsg(this, "手机号格式不正确");
            return;
        }
        ToolsUtils.sendSmsCode(this, commonDialog, cellphone, etPassWord);
    }

    /**
     * 微信登录
     */
    private void weixinLogin(String code) {
        // Message 111 shows the dialog before the token exchange. Each callback below sends 333 to
        // dismiss it.
        Message message = new Message();
        message.what = 111;
        handler.sendMessage(message);
        threeUtils.getAccessToken(code, new ThreeUtils.OnListener() {

            @Override
            public void onSuccessWX(String openid, String nickname, String headimgurl, String unionid, String clickCurrent) {
                dismissDialog();
                Intent intent = new Intent();
                intent.putExtra("openid", unionid);
                intent.putExtra("clickCurrent", clickCurrent);
                intent.putExtra("name", nickname);
                intent.putExtra("iconurl", headimgurl);
                intent.putExtra("isType", 1);
                intent.setClass(LoginActivity.this, OtherLoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSuccessQQ(String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(String resultStr) {
                dismissDialog();
                // Linked account: the reply has the same shape as a linked QQ login, so it is
                // parsed with isThreeSides true.
                loinStr(resultStr, true);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
            }
        });
    }

    /**
     * 333 has no case of its own and falls to the handler's default, which dismisses the dialog.
     */
    private void dismissDialog() {
        Message message = new Message();
        message.what = 333;
        handler.sendMessage(message);
    }

    /**
     * The third-party login reply: data.userThreeSides carries the token and the studentUser.
     */
    private void loinStr(String resultStr, boolean isThreeSides) {
        // Third-party replies are judged by the boolean "success", not by rescode as in the
        // account flow. A JSONException is only printed, so a malformed reply leaves the dialog
        // state as it is and shows no message.
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            boolean success = jsonObject.getBoolean("success");
            String msg = jsonObject.getString("resMessage");
            if (success) {
                String userStr;
                if (isThreeSides) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    JSONObject userThreeSides = object.getJSONObject("userThreeSides");
                    // optString gives an empty string if the token is missing, and that empty
                    // value is still stored.
                    String token = userThreeSides.optString("token");
                    SharedPreferencesUtils.setParam(LoginActivity.this, "token", token);
                    userStr = userThreeSides.getJSONObject("studentUser").toString();
                } else {
                    // This branch reads the user straight from data; both callers in this class
                    // pass true.
                    userStr = jsonObject.getJSONObject("data").toString();
                }
                StudentUser studentUser = GsonUtils.getGson().fromJson(userStr, StudentUser.class);
                SharedPreferencesUtils.setParam(LoginActivity.this, "user", userStr);
                SharedPreferencesUtils.setParam(LoginActivity.this, "realName", studentUser.getNickName());
                // A null phone number leaves any previously stored cellphone in place.
                if (studentUser.getCellphone() != null) {
                    SharedPreferencesUtils.setParam(LoginActivity.this, "cellphone", studentUser.getCellphone());
                }
                SharedPreferencesUtils.setParam(LoginActivity.this, "schoolId", studentUser.getSchoolId() + "");
                SharedPreferencesUtils.setParam(LoginActivity.this, "schoolPracticeId", studentUser.getSchoolPracticeId() + "");
                String userId = studentUser.getId() + "";
                SharedPreferencesUtils.setParam(LoginActivity.this, "id", userId);
                // The same id is stored under "id" and "userId"; LeaveNoticeActivity, for one,
                // reads "id".
                SharedPreferencesUtils.setParam(LoginActivity.this, "userId", userId);
                ShowToastUtils.showToastMsg(LoginActivity.this, msg);
                login(userId);
            } else {
                ShowToastUtils.showToastMsg(LoginActivity.this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts MainActivity, posts a CountBean tagged "登录逻辑" carrying the user id, then closes this
     * screen.
     */
    private void login(String userId) {
        // Order: start MainActivity, post the "登录逻辑" event with the id, then finish, so this
        // screen is not left in the back stack.
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        CountBean countBean = new CountBean();
        countBean.setCbString("登录逻辑");
        countBean.setUserid(String.valueOf(userId));
        EventBus.getDefault().post(countBean);
        finish();
    }

    /// QQ登录
    private void qQlogin() {
        listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // Reads access_token, expires_in and openid. If any is missing, getString throws,
                // the catch dismisses the dialog, and no server call is made.
                JSONObject json = (JSONObject) o;
                try {
                    String access_token = json.getString("access_token");
                    String expires_in = json.getString("expires_in");
                    String openid = json.getString("openid");
                    qqLogin(openid, access_token, expires_in);
                } catch (Exception e) {
                    dismissDialog();
                }
            }

            @Override
            public void onCancel() {
                showToast("登录取消");
                dismissDialog();
            }

            @Override
            public void onError(UiError uiError) {
                showToast("登录失败");
                dismissDialog();
            }
        };
        // The dialog is shown before the SDK login starts. onCancel and onError only dismiss it
        // after a toast.
        Message message = new Message();
        message.what = 111;
        handler.sendMessage(message);
        QQShareTools.getmTencent().login(mactivity, "all", listener);
    }

    /**
     * qq登录: not linked yet → bind a phone (OtherLoginActivity); linked → log in.
     */
    private void qqLogin(final String code, final String token, final String expires) {
        // 222 only retitles the dialog that qQlogin already showed.
        Message message = new Message();
        message.what = 222;
        handler.sendMessage(message);
        // Asks the server whether this QQ openid is linked; "2" is the platform value also used as
        // clickCurrent below.
        threeUtils.isThreeLogin(code, "2", new ThreeUtils.OnThreeListener() {
            @Override
            public void onSuccessWX(String result) {
            }

            @Override
            public void onSuccessQQ(String isBinding) {
                // Unlinked QQ account: fetches the QQ nickname and avatar, then opens
                // OtherLoginActivity with isType 2 to link a phone.
                QQShareTools.getQQInfo(mactivity, token, expires, code, new QQShareTools.OnQQListener() {
                    @Override
                    public void onContent(String icon, String nickname) {
                        dismissDialog();
                        Intent intent = new Intent();
                        intent.putExtra("openid", code);
                        intent.putExtra("clickCurrent", "2");
                        intent.putExtra("name", nickname);
                        intent.putExtra("iconurl", icon);
                        intent.putExtra("isType", 2);
                        intent.setClass(LoginActivity.this, OtherLoginActivity.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onSuccess(String resultStr) {
                dismissDialog();
                loinStr(resultStr, true);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
            }
        });
    }

    /**
     * 登录: password mode sends username + password, code mode username + verifyCode; both then
     * load the user (LOGININFO) and store the session.
     */
    private void loginApi() {
        // Checks in order: agreement, account, then the second field. The first failure shows its
        // toast and stops.
        if (!cbIsGreen.isChecked()) {
            ShowToastUtils.showToastMsg(LoginActivity.this, "请先同意服务协议");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请填写账号");
            return;
        }
        if (TextUtils.isEmpty(etPassWord.getText().toString().trim())) {
            // The message names the field by the current mode.
            showToast(isPasswordLogin ? "请填写密码" : "请填写验证码");
            return;
        }

        final String account = etName.getText().toString();
        LoginNewBean bean = new LoginNewBean();
        bean.setUsername(account);
        // Only one of password or verifyCode is set on the bean, depending on the mode.
        if (isPasswordLogin) {
            bean.setPassword(etPassWord.getText().toString());
        } else {
            bean.setVerifyCode(etPassWord.getText().toString());
        }
        // Posts the bean as JSON. The dialog opened in onRequestBefore stays up through loginInfo
        // on success.
        getinstance.postJson(Constant.LOGINURL, bean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("登录中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                showToast("登录失败");
            }

            @Override
            public void onSuccess(Response response, String responseStrOne) throws JSONException {
                JSONObject dataJson = new JSONObject(responseStrOne);
                String rescode = dataJson.optString("rescode");
                // On 200 the token, and the account as both username and cellphone, are saved
                // before loginInfo runs. Any other code dismisses the dialog and shows resMessage.
                if ("200".equals(rescode)) {
                    JSONObject data = dataJson.getJSONObject("data");
                    String token = data.optString("token");
                    SharedPreferencesUtils.setParam(LoginActivity.this, "token", token);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "username", account);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "cellphone", account);
                    loginInfo();
                } else {
                    commonDialog.dismiss();
                    showToast(dataJson.optString("resMessage"));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                // Server errors are also sent to BulyLogUtils with the code and exception.
                BulyLogUtils.setBulyLogin("LOGINURL:" + "errorCode:" + errorCode + "e:" + e, e);
                showToast("登录失败");
            }
        });
    }

    /**
     * 登录用户信息
     */
    private void loginInfo() {
        // Sent with no parameters, right after the token is stored.
        HashMap<String, String> map = new HashMap<>();
        getinstance.getMap(Constant.LOGININFO, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                showToast("登录失败");
            }

            @Override
            public void onSuccess(Response response, String responseStr) throws JSONException {
                // Dismisses the dialog left open by loginApi, on success and on a non-200 reply
                // alike.
                commonDialog.dismiss();
                JSONObject dataJson = new JSONObject(responseStr);
                LogUtil.e("url~login:" + responseStr);
                if ("200".equals(dataJson.optString("rescode"))) {
                    // optInt and optString fill in 0 and "" when a field is missing, so "0" can be
                    // stored as schoolId or schoolPracticeId.
                    JSONObject user = dataJson.getJSONObject("data").getJSONObject("user");
                    SharedPreferencesUtils.setParam(LoginActivity.this, "user", user.toString());
                    SharedPreferencesUtils.setParam(LoginActivity.this, "schoolId", user.optInt("schoolId") + "");
                    SharedPreferencesUtils.setParam(LoginActivity.this, "schoolName", user.optString("schoolName"));
                    SharedPreferencesUtils.setParam(LoginActivity.this, "schoolPracticeId", user.optInt("schoolPracticeId") + "");
                    // The id is read with getInt, and the session is completed through login() as
                    // in the third-party flow.
                    String userId = user.getInt("id") + "";
                    SharedPreferencesUtils.setParam(LoginActivity.this, "id", userId);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "userId", userId);
                    ShowToastUtils.showToastMsg(LoginActivity.this, "登录成功！");
                    login(userId);
                } else {
                    ShowToastUtils.showToastMsg(LoginActivity.this, dataJson.optString("resMessage"));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                BulyLogUtils.setBulyLogin("LOGININFO:" + "errorCode:" + errorCode + "e:" + e, e);
                showToast("登录失败");
            }
        });
    }
}
