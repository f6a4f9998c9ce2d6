/*
 * Runs the student login screen. It supports account and password login, QQ and WeChat sign-in,
 * and an automatic login driven by a countdown when the launching intent carries a name. Password
 * login posts the credentials to the login URL and stores the returned token. It then fetches the
 * user record, saves its fields to shared preferences and leaves through login. Third-party flows
 * either pass the server result to loinStr, which stores the user the same way, or open
 * OtherLoginActivity with the profile. A message handler shows, retitles and dismisses the
 * inherited progress dialog, and EventBus delivers WeChat results to the bean subscriber.
 */
package com.quavovel.com.studentapp.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cretin.www.cretinautoupdatelibrary.utils.CretinAutoUpdateUtils;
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
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.BulyLogUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.QQShareTools;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ThreeUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.utils.WechatShareTools;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited mactivity, commonDialog, getinstance and showToast for the context, the
 * shared progress dialog, HTTP requests and toasts.
 */
public class LoginQuavovelActivity extends BaseActivity {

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
    /**
     * Agreement checkbox: loginApi and both third-party buttons refuse to proceed unless it is
     * checked, and an automatic login checks and locks it.
     */
    @BindView(R.id.cb_isGreen)
    CheckBox cbIsGreen;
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
     * Created in init and used by the WeChat and QQ flows for their server exchanges.
     */
    private ThreeUtils threeUtils;
    /**
     * Null until qQlogin sets it; onActivityResult hands it to the Tencent SDK so the SDK's result
     * reaches the same callbacks.
     */
    private IUiListener listener;
    /**
     * The "pass" intent extra. getStudUserList sends it only for type 3, which loginApi requests
     * when isLoginType is 2.
     */
    private String pass;
    /**
     * The password of an automatic login, new for each screen: getStudUserList sets the account to
     * its hash for types 1 and 2, and loginApi then sends it from the password field.
     */
    private final String autoPassWord = UUID.randomUUID().toString();
    /**
     * From the "isLoginType" extra, default 0. Zero makes the pre-login request a no-op, and 2
     * adds a type-3 request after the user record arrives.
     */
    private int isLoginType = 0;
    /**
     * From the "id" extra, default 0; zero also makes getStudUserList report success without a
     * request.
     */
    private int idLogin = 0;
    /**
     * Created and started only when the intent carries a non-empty name.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * PermissionGen matches the annotated success and fail callbacks on this value, so the request
     * and both annotations must keep referring to it.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;


    /**
     * Registers before inflating and is paired with the unregister in onDestroy, so the bean
     * subscriber is live for the whole activity lifetime.
     */
    @Override
    public void setContentView() {
        // 注册EventBus
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_loginyijie);
    }

    /**
     * Styles the title bar and prefills the account from the "cellphone" extra. It may request
     * storage permission, then reads the automatic-login extras; a non-empty "name" extra
     * overwrites the cellphone value.
     */
    @Override
    public void init() {
        BulyLogUtils.initBulyContext(mactivity);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        back.setTextColor(getResources().getColor(R.color.app_textColor_66));
        Drawable back_drawable = getResources().getDrawable(R.mipmap.goleft);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the arrow would not show.
        back_drawable.setBounds(0, 0, back_drawable.getMinimumWidth(), back_drawable.getMinimumHeight());
        back.setCompoundDrawables(back_drawable, null, null, null);
        title.setVisibility(View.GONE);
        String stringExtra = getIntent().getStringExtra("cellphone");
        etName.setText(stringExtra);
        threeUtils = new ThreeUtils(mactivity);
        boolean agreementShown = (boolean) SharedPreferencesUtils.getParam(mactivity, "SplashActivity", true);
        // The permission check runs only when isWRITEEXTERNAL is 2 and the "SplashActivity"
        // preference (default true) is false. The request is then made only if either storage
        // permission is missing.
        if (CretinAutoUpdateUtils.isWRITEEXTERNAL == 2 && !agreementShown)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPhotoPermiss();
            }


        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        pass = intent.getStringExtra("pass");
        idLogin = intent.getIntExtra("id", 0);
        isLoginType = intent.getIntExtra("isLoginType", 0);

        // Fills the random autoPassWord so loginApi's empty-field checks pass, and forces the
        // agreement on. It then counts down 3000 ms in 1000 ms ticks, and onFinish starts
        // loginAutomatic.
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            etPassWord.setText(autoPassWord);
            cbIsGreen.setChecked(true);
            cbIsGreen.setEnabled(false);
            myCountDownTimer = new MyCountDownTimer(3000, 1000);
            myCountDownTimer.start();
        }


    }


    /**
     * Any exception from the request is only printed, so the screen stays usable without the
     * permission.
     */
    private void requestPhotoPermiss() {// 申请存储权限
        try {
            PermissionGen.with(this).addRequestCode(EXTERNAL_STORAGE_REQ_CODE).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen dispatches to requestPhotoSuccess or requestPhotoFail according to the
        // request code and grant results.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //activity中权限回调
    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        showToast("授权成功");
    }

    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        showToast("授权存储失败,您需要去设置应用该权限");
        // Waits 1000 ms so the failure toast is seen before the settings screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.goToSetting(mactivity);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.btnSubmit, R.id.tv_user_yes, R.id.tv_sm_yes, R.id.iv_qq, R.id.iv_wx, R.id.tv_fogetPassWord, R.id.tv_forgetPwd})
    public void Click(View v) {
        // One intent per click; only the navigation branches set a target and start it.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Opens RegistKindActivity, not the password screen; the tv_forgetPwd branch opens
            // ForgetPdActivity.
            case R.id.tv_fogetPassWord:
                intent.setClass(LoginQuavovelActivity.this, RegistKindActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forgetPwd: // 忘记密码
                intent.setClass(LoginQuavovelActivity.this, ForgetPdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sm_yes:
                // The "user" extra names the document WebViewActivity shows: the privacy terms
                // here, the service agreement in the next branch.
                intent.setClass(LoginQuavovelActivity.this, WebViewActivity.class);
                intent.putExtra("user", "隐私条款");
                startActivity(intent);
                break;
            case R.id.tv_user_yes:
                intent.setClass(LoginQuavovelActivity.this, WebViewActivity.class);
                intent.putExtra("user", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.iv_qq://qq登录
                // QQ needs the agreement. After init, a true result from isqq shows the
                // not-installed toast and stops; otherwise qQlogin starts.
                if (!cbIsGreen.isChecked()) {
                    ShowToastUtils.showToastMsg(LoginQuavovelActivity.this, "请先同意服务协议");
                    return;
                }
                QQShareTools.init(mactivity, "YOUR_QQ_APP_ID");
                if (QQShareTools.isqq(mactivity)) {
                    showToast("没有安装QQ!");
                    return;
                }
                qQlogin();
                break;
            case R.id.iv_wx: //微信登录
                // Same agreement and install checks as QQ. Nothing here waits for a result; bean
                // handles CommonBean events tagged 微信登录.
                if (!cbIsGreen.isChecked()) {
                    ShowToastUtils.showToastMsg(LoginQuavovelActivity.this, "请先同意服务协议");
                    return;
                }
                WechatShareTools.init(this, "YOUR_WECHAT_APP_ID");
                if (WechatShareTools.iswx()) {
                    showToast("没有安装微信!");
                    return;
                }
                WechatShareTools.login();
                break;
            case R.id.btnSubmit:
                loginApi();
                break;


        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 with result 1 closes this screen. Any other result goes to the Tencent SDK
        // with the current listener, and request 10100 with result 11101 is also passed to
        // handleResultData.
        if (requestCode == 101 && resultCode == 1) {
            finish();
        } else {
            // The return value is discarded; the static Tencent methods do the work.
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
        if (isChecked) {
            // Visible-password and password variations differ only in masking; both keep the plain
            // text class.
            etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor back to the end of the text after the input type changes.
        etPassWord.setSelection(etPassWord.getText().length());
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onetNameTextChanged(CharSequence text, int start, int before, int count) {
        // Yellow only when both fields are non-empty. A name of spaces still turns it yellow, but
        // loginApi trims the fields and rejects it.
        if (text.length() > 0 && etPassWord.getText().toString().length() > 0) {
            btnSubmit.setBackgroundResource(R.drawable.bg_round_lightyellow);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_round_ligtred);
        }
    }

    @OnTextChanged(value = R.id.et_passWord, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void etPassWordTextChanged(CharSequence text, int start, int before, int count) {

        // Mirror of the name watcher, each checking the other field so either edit updates the
        // colour.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Built with the default constructor on the activity's thread, so the dialog is always touched
     * on that thread. Every send uses a fresh Message because a queued Message cannot be sent
     * again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // 111 shows the dialog and titles it for a new login.
                    case 111:
                        commonDialog.show();
                        commonDialog.setTitle("登录中,请稍后");
                        break;
                    // 222 only retitles; qqLogin sends it while the dialog opened by qQlogin is
                    // still up.
                    case 222:
                        commonDialog.setTitle("登录中,请稍后");
                        break;
                    // 333, 444 and any unknown code all just dismiss the dialog.
                    case 333:
                        commonDialog.dismiss();
                        break;
                    case 444:
                        commonDialog.dismiss();
                        break;
                    // 555 carries the WeChat code in obj and starts the server exchange.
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
        // Only events tagged 微信登录 are handled. Type 0 sends 444 to close the dialog; any other
        // type sends the code as 555.
        if (commonBean.getCbString().equals("微信登录")) {
            int type = commonBean.getType();
            String code = commonBean.getCode();
            Message message = new Message();
            if (type == 0) {
                message.what = 444;
                handler.sendMessage(message);
            } else {
                message.obj = code;
                message.what = 555;
                handler.sendMessage(message);
            }
        }
    }


    /**
     * 微信登录
     */
    private void weixinLogin(String code) {
        Message message = new Message();
        // Shows the dialog before the token exchange; every callback below sends 333 to close it.
        message.what = 111;
        handler.sendMessage(message);
        threeUtils.getAccessToken(code, new ThreeUtils.OnListener() {

            @Override
            public void onSuccessWX(String openid, String nickname, String headimgurl, String unionid, String clickCurrent) {//成功
                // Opens OtherLoginActivity with the unionid under "openid" and isType 1; the QQ
                // flow uses the same extras with isType 2.
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                Intent intent = new Intent();
                intent.putExtra("openid", unionid);
                intent.putExtra("clickCurrent", clickCurrent);
                intent.putExtra("name", nickname);
                intent.putExtra("iconurl", headimgurl);
                intent.putExtra("isType", 1);
                intent.setClass(LoginQuavovelActivity.this, OtherLoginActivity.class);
                startActivity(intent);


            }


            @Override
            public void onSuccessQQ(String msg) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String resultStr) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                // The server accepted the account, so loinStr stores the user from the third-party
                // response layout.
                loinStr(resultStr, true);
            }

            @Override
            public void onError(String msg) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * Reads success and resMessage; a missing key throws and only prints, so nothing is shown.
     * With isThreeSides, data.userThreeSides supplies the token and its studentUser is the user;
     * otherwise data itself is the user. For example,
     * {"success":true,"resMessage":"ok","data":{"userThreeSides":{"token":"t","studentUser":{...}}}}
     * stores "t" and the studentUser JSON.
     */
    private void loinStr(String resultStr, boolean isThreeSides) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            boolean success = jsonObject.getBoolean("success");
            String msg = jsonObject.getString("resMessage");
            if (success) {
                String userStr;
                if (isThreeSides) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    JSONObject userThreeSides = object.getJSONObject("userThreeSides");
                    // optString yields an empty string when the token is absent, and that empty
                    // string is stored.
                    String token = userThreeSides.optString("token");
                    SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "token", token);
                    userStr = userThreeSides.getJSONObject("studentUser").toString();
                } else {
                    userStr = jsonObject.getJSONObject("data").toString();
                }
                StudentUser studentUser = GsonUtils.getGson().fromJson(userStr, StudentUser.class);
                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "user", userStr);
                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "realName", studentUser.getNickName());
                // Numeric fields are stored as strings.
                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "schoolId", studentUser.getSchoolId() + "");
                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "schoolPracticeId", studentUser.getSchoolPracticeId() + "");
                String userId = studentUser.getId() + "";
                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "id", studentUser.getId() + "");
                // Two toasts follow on success, the fixed text and then the server's resMessage.
                ShowToastUtils.showToastMsg(LoginQuavovelActivity.this, "登录成功！");
                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "userId", "" + userId);
                ShowToastUtils.showToastMsg(LoginQuavovelActivity.this, msg);
                login(userId);
            } else {
                ShowToastUtils.showToastMsg(LoginQuavovelActivity.this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts MainActivity, then posts a CountBean tagged 登录逻辑 carrying the user id for any
     * EventBus subscriber. finish removes this screen so back does not return to it.
     */
    private void login(String userId) {
        Intent intent = new Intent();
        intent.setClass(LoginQuavovelActivity.this, MainActivity.class);
        startActivity(intent);
        CountBean countBean = new CountBean();
        countBean.setCbString("登录逻辑");
        countBean.setUserid(String.valueOf(userId));
        EventBus.getDefault().post(countBean);
        finish();
    }

    /// QQ登录
    private void qQlogin() {

        // Assigned before the SDK login starts so onActivityResult can route the result to it.
        listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // A missing token field or a result that is not a JSONObject lands in the catch,
                // which closes the dialog without a toast.
                JSONObject json = (JSONObject) o;
                try {
                    String access_token = json.getString("access_token");
                    String expires_in = json.getString("expires_in");
                    String openid = json.getString("openid");
                    qqLogin(openid, access_token, expires_in);
                } catch (Exception e) {
                    Message message = new Message();
                    message.what = 333;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onCancel() {
                showToast("登录取消");
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
            }

            @Override
            public void onError(UiError uiError) {
                showToast("登录失败");
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
            }
        };
        Message message = new Message();
        message.what = 111;
        handler.sendMessage(message);
        // Dialog first, then the SDK login with the "all" scope.
        QQShareTools.getmTencent().login(mactivity, "all", listener);
    }


    /**
     * qq登录
     */
    private void qqLogin(String code, final String token, final String expires) {
        // The code argument is the QQ openid; 222 only retitles the dialog that qQlogin already
        // showed.
        Message message = new Message();
        message.what = 222;
        handler.sendMessage(message);
        threeUtils.isThreeLogin(code, "2", new ThreeUtils.OnThreeListener() {
            @Override
            public void onSuccessWX(String result) {
            }

            @Override
            public void onSuccessQQ(String isBinding) {
                QQShareTools.getQQInfo(mactivity, token, expires, code, new QQShareTools.OnQQListener() {
                    @Override
                    public void onContent(String icon, String nickname) {
                        Message message = new Message();
                        message.what = 333;
                        handler.sendMessage(message);
                        Intent intent = new Intent();
                        intent.putExtra("openid", code);
                        intent.putExtra("clickCurrent", "2");
                        intent.putExtra("name", nickname);
                        intent.putExtra("iconurl", icon);
                        intent.putExtra("isType", 2);
                        intent.setClass(LoginQuavovelActivity.this, OtherLoginActivity.class);
                        startActivity(intent);
                    }
                });


            }

            @Override
            public void onSuccess(String resultStr) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                // The server recognised the account, so loinStr stores the user the same way as
                // WeChat.
                loinStr(resultStr, true);
            }

            @Override
            public void onError(String msg) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
            }
        });

    }


    /**
     * 登录
     */

    private void loginApi() {
        // Checks run in order: agreement, account, password. The checks use trimmed text but the
        // raw text is sent, so " abc " is sent with its spaces.
        if (!cbIsGreen.isChecked()) {
            ShowToastUtils.showToastMsg(LoginQuavovelActivity.this, "请先同意服务协议");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请填写账号");
            return;
        }
        if (TextUtils.isEmpty(etPassWord.getText().toString().trim())) {
            showToast("请填写密码");
            return;
        }

        LoginNewBean bean = new LoginNewBean();
        bean.setUsername(etName.getText().toString());
        bean.setPassword(etPassWord.getText().toString());
        // Two chained requests, LOGINURL then LOGININFO. The dialog shown in onRequestBefore stays
        // up until the second finishes or either fails.
        getinstance.postJson(Constant.LOGINURL, bean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("登录中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String responseStrOne) throws JSONException {
                JSONObject dataJson = new JSONObject(responseStrOne);
                // 响应中含有token，只记录状态码
                LogUtil.e("url~login~one:" + dataJson.optString("rescode"));
                String rescode = dataJson.optString("rescode");
                // rescode is compared as text. optString yields an empty string when it is
                // missing, which goes to the else branch and toasts resMessage.
                if ("200".equals(rescode)) {
                    JSONObject data = dataJson.getJSONObject("data");
                    String token = data.optString("token");

                    // The token, username and cellphone are saved before LOGININFO is requested;
                    // username and cellphone both take the typed account.
                    SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "token", token);

                    SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "username", etName.getText().toString());
                    SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "cellphone", etName.getText().toString());
                    // An empty map, so LOGININFO is requested with no parameters.
                    HashMap<String, String> map = new HashMap<>();

                    getinstance.getMap(Constant.LOGININFO, map, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(Response response, String responseStr) throws JSONException {
                            JSONObject dataJson = new JSONObject(responseStr);
                            LogUtil.e("url~login:" + responseStr);

                            if (
                                    dataJson.getString("rescode").equals("200")
                                    ) {
                                JSONObject obj = dataJson.optJSONObject("data");

                                JSONObject user = obj.optJSONObject("user");
                                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "user", user.toString());
                                // optInt gives 0 for a missing school field, stored as "0".
                                // getString for schoolName and getInt for id throw instead.
                                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "schoolId", user.optInt("schoolId") + "");
                                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "schoolName", user.getString("schoolName"));
                                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "schoolPracticeId", user.optInt("schoolPracticeId") + "");

                                String userId = user.getInt("id") + "";
                                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "id", userId);
                                ShowToastUtils.showToastMsg(LoginQuavovelActivity.this, "登录成功！");
                                SharedPreferencesUtils.setParam(LoginQuavovelActivity.this, "userId", "" + userId);
                                // With isLoginType 2, a type-3 password request using pass runs
                                // before leaving. Both outcomes dismiss and log in, so its failure
                                // never blocks the login.
                                if (isLoginType == 2) {
                                    getStudUserList(idLogin, 3, pass, new OnPassListener() {
                                        @Override
                                        public void onSuccess() {
                                            commonDialog.dismiss();
                                            login(userId);
                                        }

                                        @Override
                                        public void onError() {
                                            commonDialog.dismiss();
                                            login(userId);
                                        }
                                    });
                                } else {
                                    commonDialog.dismiss();
                                    login(userId);
                                }
                            } else {
                                commonDialog.dismiss();
                                ShowToastUtils.showToastMsg(LoginQuavovelActivity.this, dataJson.getString("resMessage"));
                            }


                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            commonDialog.dismiss();
                            // Reports the error code and exception through BulyLogUtils; unlike
                            // the first request, no toast is shown here.
                            BulyLogUtils.setBulyLogin("LOGININFO:" + "errorCode:" + errorCode + "e:" + e, e);
                        }
                    });

                } else {
                    commonDialog.dismiss();
                    String resMessagesg = dataJson.optString("resMessage");
                    showToast(resMessagesg);

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A transport error on the first request closes the dialog, logs it and toasts a
                // generic failure.
                commonDialog.dismiss();
                BulyLogUtils.setBulyLogin("LOGINURL:" + "errorCode:" + errorCode + "e:" + e, e);
                showToast("登录失败");

            }
        });
    }


    /**
     * 自动登陆
     */
    private void loginAutomatic() {
        // Hides the keyboard, then runs the pre-login request with the intent's id and type.
        // Either outcome continues to loginApi; for example, id 0 reports success at once.
        ViewUtils.hideSoftInputMethod(mactivity);
        getStudUserList(idLogin, isLoginType, pass, new OnPassListener() {
            @Override
            public void onSuccess() {
                loginApi();
            }

            @Override
            public void onError() {
                loginApi();
            }
        });
    }

    /**
     * Locks the submit button and shows the remaining seconds; all view work is skipped while
     * btnSubmit is null.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnSubmit != null) {
                btnSubmit.setClickable(false);
                btnSubmit.setTextColor(Color.parseColor("#f1f1f1"));
                // Integer division, so 2999 ms remaining shows "2s".
                btnSubmit.setText(millisUntilFinished / 1000 + "s");
            }
        }


        @Override
        public void onFinish() {
            // Restores the button, then starts the automatic login; with btnSubmit null the login
            // is skipped too.
            if (btnSubmit != null) {
                btnSubmit.setClickable(true);
                btnSubmit.setTextColor(Color.parseColor("#ffffff"));
                btnSubmit.setText("登录");
                loginAutomatic();
            }
        }

    }

    /**
     * The two outcomes of getStudUserList; every caller here proceeds to login on either.
     */
    private interface OnPassListener {
        void onSuccess();

        void onError();
    }

    /**
     * id 0 or type 0 reports success at once without a request. Types 1 and 2 send the hash of
     * autoPassWord as pass, type 1 also sends an empty oldpassword, type 3 sends passWord, and any
     * other type sends no pass. The listener may be null.
     */
    private void getStudUserList(int id, int type, final String passWord, final OnPassListener onPassListener) {
        if (id == 0 || type == 0) {
            if (onPassListener != null) {
                onPassListener.onSuccess();
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // The request's type field is always "1"; the type argument only picks which pass fields
        // are sent.
        map.put("type", "1");
        if (type == 1) {
            map.put("pass", ToolsUtils.encrypt(autoPassWord));
            map.put("oldpassword", "");
        } else if (type == 2) {
            map.put("pass", ToolsUtils.encrypt(autoPassWord));
        } else if (type == 3) {
            map.put("pass", passWord);
        }
        // A transport failure, an error response, a non-200 rescode or a parse exception each
        // report onError; only the non-200 case also toasts resMessage.
        getinstance.post(Constant.STUDRESUMELIBRARYSETKINDUSERPASS, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (null != onPassListener) {
                    onPassListener.onError();
                }
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                try {
                    // Missing resMessage or rescode throws into the catch, so even a 200 response
                    // without resMessage counts as an error.
                    JSONObject obj = new JSONObject(resultStr);
                    String resMessage = obj.getString("resMessage");
                    String rescode = obj.getString("rescode");
                    if ("200".equals(rescode)) {
                        if (null != onPassListener) {
                            onPassListener.onSuccess();
                        }
                    } else {
                        if (null != onPassListener) {
                            onPassListener.onError();
                        }
                        showToast(resMessage);
                    }
                } catch (Exception e) {
                    if (null != onPassListener) {
                        onPassListener.onError();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (null != onPassListener) {
                    onPassListener.onError();
                }
            }
        });
    }
}
