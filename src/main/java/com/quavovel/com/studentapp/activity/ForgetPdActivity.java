/*
 * Resets a password using the phone number and an SMS code. sendSmsCode() validates the phone and
 * hands it to ToolsUtils.sendSmsCode. CommonBean events on EventBus marked 倒计时开始 or 倒计时结束 disable
 * or re-enable the code button and set its text. submit() checks the fields in order, posts
 * cellphone, verifyCode and password to USERFORGETPASSWORD, and closes the screen when rescode is
 * "200". Registering in setContentView and unregistering in onDestroy limit the time this screen
 * receives those events.
 */
package com.quavovel.com.studentapp.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.utils.AccountValidatorUtil;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.TimerUtil;
import com.quavovel.com.studentapp.utils.ToolsUtils;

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
 * 忘记密码 (from the login screens): phone, SMS code and a new password twice
 * (USERFORGETPASSWORD); on success back to login.
 */
public class ForgetPdActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.et_smsCode)
    EditText etSmsCode;
    @BindView(R.id.tv_smsCode)
    TextView tvSmsCode;
    @BindView(R.id.et_passWord)
    EditText etPassWord;
    @BindView(R.id.et_passWord_comfirm)
    EditText etPassWordComfirm;

    @Override
    public void setContentView() {
        // Registered here and released in onDestroy; bean() skips any event that arrives while
        // tvSmsCode is still null.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_forgetpd);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("忘记密码");
        // While TimerUtil.I().isType is false, the code button starts out unclickable.
        if (!TimerUtil.I().isType) {
            tvSmsCode.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.tv_smsCode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_smsCode:
                sendSmsCode();
                break;
            case R.id.btn_submit:
                if (ToolsUtils.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    private void sendSmsCode() {
        // Returns without a toast while isType is false, even if the button itself is clickable.
        if (!TimerUtil.I().isType) {
            return;
        }
        String cellphone = etCellphone.getText().toString();
        if (cellphone.trim().isEmpty()) {
            ShowToastUtils.showToastMsg(this, "请填写手机号");
            return;
        }
        if (!AccountValidatorUtil.regexMobile(cellphone)) {
            ShowToastUtils.showToastMsg(this, "手机号格式不正确");
            return;
        }
        ToolsUtils.sendSmsCode(this, commonDialog, cellphone, etSmsCode);
    }

    /**
     * Checks stop at the first failure with a single toast, in this order: phone present, phone
     * format, code, a non-blank new password, then an exact match with the confirmation.
     */
    private void submit() {
        String cellphone = etCellphone.getText().toString().trim();
        String code = etSmsCode.getText().toString().trim();
        // The password is not trimmed, so spaces are sent and compared as typed; only an all-blank
        // password is rejected.
        String password = etPassWord.getText().toString();
        if (TextUtils.isEmpty(cellphone)) {
            ShowToastUtils.showToastMsg(this, "请填写手机号");
            return;
        }
        if (!AccountValidatorUtil.regexMobile(cellphone)) {
            ShowToastUtils.showToastMsg(this, "手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ShowToastUtils.showToastMsg(this, "请填写验证码");
            return;
        }
        if (TextUtils.isEmpty(password.trim())) {
            ShowToastUtils.showToastMsg(this, "请填写新密码");
            return;
        }
        // The comparison is untrimmed, so "abc " and "abc" count as different.
        if (!password.equals(etPassWordComfirm.getText().toString())) {
            ShowToastUtils.showToastMsg(this, "两次输入的密码不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("verifyCode", code);
        params.put("password", password);
        getinstance.post(Constant.USERFORGETPASSWORD, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("提交中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A network failure or an error only closes the dialog; the form stays filled for
                // another try.
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonobject = new JSONObject(s);
                // resMessage is shown on success and on failure alike; optString gives "" when it
                // is absent.
                ShowToastUtils.showToastMsg(ForgetPdActivity.this, jsonobject.optString("resMessage"));
                // rescode is read as text, so a numeric 200 and the string "200" both match.
                if ("200".equals(jsonobject.optString("rescode"))) {
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean commonBean) {
        // Skips events while the view is not bound.
        if (tvSmsCode == null) {
            return;
        }
        // Any other cbString is ignored; both handled cases take the button text from
        // getContent().
        if ("倒计时开始".equals(commonBean.getCbString())) {
            tvSmsCode.setClickable(false);
            tvSmsCode.setTextColor(Color.parseColor("#F38583"));
            tvSmsCode.setText(commonBean.getContent());
        } else if ("倒计时结束".equals(commonBean.getCbString())) {
            tvSmsCode.setClickable(true);
            tvSmsCode.setTextColor(getResources().getColor(R.color.colorTheme));
            tvSmsCode.setText(commonBean.getContent());
        }
    }
}
