/*
 * Lets a user who signed in through a third-party account bind a phone number. The phone and an
 * SMS code are checked locally, a code can be requested from the server, and a bind request is
 * posted with the third-party openid. A reply that carries a token stores the user record in
 * SharedPreferences and opens MainActivity. A reply without a token forwards all entered data to
 * OtherSchoActivity. The activity stays registered on EventBus from setContentView until onDestroy
 * so that bean() can update the code button.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.base.AppManager;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.AccountValidatorUtil;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.TimerUtil;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.CircleImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherLoginActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.et_smsCode)
    EditText etSmsCode;
    @BindView(R.id.tv_smsCode)
    TextView tvSmsCode;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Values read from the launching Intent in init(). They are reused both in the bind request
     * and as extras when the user is forwarded to OtherSchoActivity.
     */
    private String openid, name, iconurl, clickCurrent;

    @Override
    public void setContentView() {
        // Registering here pairs with the unregister in onDestroy. Without it, the CommonBean
        // events handled by bean() would not reach this screen.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_otherlogin);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // A missing extra leaves its field null. A null or empty clickCurrent means threeSideType
        // keeps its int default in the request.
        openid = getIntent().getStringExtra("openid");
        name = getIntent().getStringExtra("name");
        iconurl = getIntent().getStringExtra("iconurl");
        clickCurrent = getIntent().getStringExtra("clickCurrent");
        tv_name.setText(name);
        ImageLoaderUtil.displayImage(mactivity, ivHead, iconurl, ImageLoaderUtil.getPhotoImageOption());
        title.setText("绑定手机号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish calls from touching the views after the
        // screen is gone. A null timer field is simply skipped.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.tv_bind, R.id.tv_smsCode})
    public void onViewClicked(View view) {
        // The whole switch runs only when ToolsUtils.isFastClick() returns true. On false the
        // click is ignored.
        if (ToolsUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.tv_bind:
                    // Checks run in order and stop at the first failing one, each showing its own
                    // toast, so only one message appears per click.
                    if (etCellphone.getText().toString().trim().isEmpty()) {
                        ShowToastUtils.showToastMsg(this, "请填写手机号");
                    } else if (!AccountValidatorUtil.regexMobile(etCellphone.getText().toString())) {
                        ShowToastUtils.showToastMsg(this, "手机号格式不正确");
                    } else if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
                        ShowToastUtils.showToastMsg(this, "请填写验证码");
                    } else {
                        // Builds the bind request. userType is fixed at 2, and threeSideType is
                        // parsed from clickCurrent: "3" sends 3, while a non-numeric value throws
                        // NumberFormatException before any request is sent.
                        ThreeBean threeBean = new ThreeBean();
                        threeBean.setOpenId(openid);
                        threeBean.setPhone(etCellphone.getText().toString());
                        threeBean.setVerifyCode(etSmsCode.getText().toString());
                        if (!TextUtils.isEmpty(clickCurrent)) {
                            threeBean.setThreeSideType(Integer.parseInt(clickCurrent));
                        }
                        threeBean.setUserType(2);
                        // The progress dialog is shown before the request and dismissed in
                        // onFailure, in onError and at the start of onSuccess.
                        getinstance.postJson(Constant.USERFINDUSERBYPHONE, threeBean, new BaseCallback<String>() {
                            @Override
                            public void onRequestBefore() {
                                commonDialog.show();
                                commonDialog.setTitle("验证信息...");
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(Response response, String s) throws JSONException {
                                commonDialog.dismiss();
                                try {
                                    JSONObject jsonobject = new JSONObject(s);
                                    String resMessage = jsonobject.getString("resMessage");
                                    String rescode = jsonobject.getString("rescode");
                                    // rescode is compared as text, so only the exact string "200"
                                    // counts as success. Any other code just shows resMessage.
                                    if (rescode.equals("200")) {
                                        JSONObject data = jsonobject.optJSONObject("data");
                                        JSONObject token = data.optJSONObject("token");
                                        // A token inside data selects the log-in path. Without
                                        // one, the entered values are passed on to
                                        // OtherSchoActivity.
                                        if (token != null) {
                                            String strToken = token.optString("token");
                                            // The token and the studentUser fields are all written
                                            // to SharedPreferences before login() starts
                                            // MainActivity.
                                            SharedPreferencesUtils.setParam(mactivity, "token", strToken);
                                            Gson gson = GsonUtils.getGson();
                                            SharedPreferencesUtils.setParam(mactivity, "user", data.getJSONObject("studentUser").toString());
                                            StudentUser studentUser = gson.fromJson(data.getJSONObject("studentUser").toString(), StudentUser.class);
                                            SharedPreferencesUtils.setParam(mactivity, "nickName", studentUser.getNickName());
                                            SharedPreferencesUtils.setParam(mactivity, "cellphone", studentUser.getCellphone());
                                            SharedPreferencesUtils.setParam(mactivity, "realName", studentUser.getNickName());
                                            // Numeric ids are stored as strings by appending "",
                                            // so an id of 42 becomes "42".
                                            SharedPreferencesUtils.setParam(mactivity, "userId", studentUser.getId() + "");
                                            SharedPreferencesUtils.setParam(mactivity, "id", studentUser.getId() + "");
                                            SharedPreferencesUtils.setParam(mactivity, "schoolId", studentUser.getSchoolId() + "");
                                            SharedPreferencesUtils.setParam(mactivity, "schoolPracticeId", studentUser.getSchoolPracticeId() + "");

                                            // Asks AppManager to finish LoginActivity before this
                                            // screen hands over to MainActivity through login().
                                            AppManager.getAppManager().finishActivity(LoginActivity.class);

                                            login(studentUser.getId() + "");
                                            ShowToastUtils.showToastMsg(mactivity, resMessage);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("openid", openid);
                                            intent.putExtra("threeSideType", clickCurrent);
                                            intent.putExtra("name", name);
                                            // nickName comes from the real-name field. Like
                                            // cellphone and verifyCode, it is read from the inputs
                                            // when the reply arrives, not when the request was
                                            // sent.
                                            intent.putExtra("nickName", etRealName.getText().toString());

                                            intent.putExtra("headimgurl", iconurl);
                                            intent.putExtra("verifyCode", etSmsCode.getText().toString());
                                            intent.putExtra("cellphone", etCellphone.getText().toString());
                                            intent.setClass(mactivity, OtherSchoActivity.class);
                                            startActivity(intent);
                                        }
                                    } else {
                                        ShowToastUtils.showToastMsg(OtherLoginActivity.this, resMessage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                LogUtil.e("===" + s);
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                commonDialog.dismiss();
                            }
                        });

                    }
                    break;
                case R.id.tv_smsCode:
                    // Same phone checks as the bind path, but no SMS code is needed to request
                    // one.
                    if (etCellphone.getText().toString().trim().isEmpty()) {
                        ShowToastUtils.showToastMsg(this, "请填写手机号");
                    } else if (!AccountValidatorUtil.regexMobile(etCellphone.getText().toString())) {
                        ShowToastUtils.showToastMsg(this, "手机号格式不正确");
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("cellphone", etCellphone.getText().toString());
                        //1. 从APP进行的三方绑定
                        params.put("isThreeSides", 1 + "");
                        getinstance.post(Constant.SENDSMSCODE, params, new BaseCallback<String>() {
                            @Override
                            public void onRequestBefore() {
                                commonDialog.show();
                                commonDialog.setTitle("验证码获取中");
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(Response response, String s) throws JSONException {
                                JSONObject jsonobject = new JSONObject(s);
                                String resMessage = jsonobject.getString("resMessage");
                                String rescode = jsonobject.getString("rescode");
                                // resMessage is shown for every parsed reply, whether the code is
                                // 200 or not.
                                ShowToastUtils.showToastMsg(OtherLoginActivity.this, resMessage);
                                if (rescode.equals("200")) {
                                    // When APPApplication.ISTEST is 1, the value returned in data
                                    // is filled straight into the code box.
                                    if (APPApplication.ISTEST == 1) {
                                        etSmsCode.setText(jsonobject.getString("data"));
                                    }
                                    // Starts TimerUtil's shared timer with 100000 ms in total and
                                    // 1000 ms steps, which is up to 100 one-second ticks.
                                    TimerUtil.I().setTime(100000L, 1000L);
                                }
                                LogUtil.e("===" + s);
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                commonDialog.dismiss();
                            }
                        });
                    }

                    break;

            }
        }
    }


    /**
     * Ends the bind flow. It starts MainActivity, posts a CountBean carrying the user id to
     * EventBus subscribers, then finishes this screen.
     */
    private void login(String userid) {
        Intent intent = new Intent();
        intent.setClass(mactivity, MainActivity.class);
        startActivity(intent);
        CountBean countBean = new CountBean();
        countBean.setCbString("登录逻辑");
        countBean.setUserid(userid);
        EventBus.getDefault().post(countBean);
        finish();

    }

    /**
     * Runs on the main thread because it changes views. It reacts to two fixed cbString values:
     * one locks the code button and shows the event's content, the other restores the button. The
     * null checks cover events that arrive after unbind has cleared tvSmsCode.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean commonBean) {
        if (commonBean.getCbString().equals("倒计时开始")) {
            if (tvSmsCode != null) {
                tvSmsCode.setClickable(false);
                tvSmsCode.setTextColor(Color.parseColor("#F38583"));
                tvSmsCode.setText(commonBean.getContent());
            }
        } else if (commonBean.getCbString().equals("倒计时结束")) {
            if (tvSmsCode != null) {
                tvSmsCode.setClickable(true);
                tvSmsCode.setTextColor(getResources().getColor(R.color.colorTheme));
                tvSmsCode.setText(" 获取验证码");
            }

        }
    }

    /**
     * Holds the five values passed to postJson for the bind call. threeSideType stays 0 when no
     * clickCurrent was given.
     */
    private class ThreeBean {
        private String openId;
        private int threeSideType;
        private String verifyCode;
        private String phone;
        private int userType;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public int getThreeSideType() {
            return threeSideType;
        }

        public void setThreeSideType(int threeSideType) {
            this.threeSideType = threeSideType;
        }
    }

    /**
     * CountDownTimer that drives the same two button states as bean(). It locks the button with
     * the remaining seconds while ticking and restores it on finish.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override//计时过程
        public void onTick(long l) {
            if (tvSmsCode != null) {
                tvSmsCode.setClickable(false);
                tvSmsCode.setTextColor(Color.parseColor("#F38583"));
                // Remaining milliseconds are shown as whole seconds by integer division, so 59400
                // gives "59s 后".
                tvSmsCode.setText(l / 1000 + "s 后");
            }
        }

        @Override//计时完成
        public void onFinish() {
            if (tvSmsCode != null) {
                tvSmsCode.setClickable(true);
                tvSmsCode.setTextColor(getResources().getColor(R.color.colorTheme));
                tvSmsCode.setText(" 获取验证码");
            }
        }
    }

}
