/*
 * Changes the bound phone number in two steps that share newPhone() for validation. sendSmsCode()
 * checks the number and asks ToolsUtils for a code, while CommonBean countdown events toggle the
 * code button. submit() posts the stored id, the new phone and the code. On rescode "200" it
 * rewrites cellphone inside the stored user JSON and the username and cellphone prefs, then
 * closes. Registering with EventBus in setContentView is matched by unregistering in onDestroy.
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
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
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
 * 更换手机号 (from Settings, logged in): shows the bound phone (from the stored user); a new phone
 * gets an SMS code (SENDSMSCODE, TimerUtil countdown) and is saved with it
 * (STUDENTMODIFYSTUDENTUSER id, cellphone, verifyCode). On success the stored user, username and
 * cellphone take the new number, which is the login account from then on.
 */
public class ModiPhoneActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cellphone)
    TextView tvCellphone;
    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.et_smsCode)
    EditText etSmsCode;
    @BindView(R.id.tv_smsCode)
    TextView tvSmsCode;

    @Override
    public void setContentView() {
        // Released in onDestroy; bean() skips any event that arrives while tvSmsCode is still
        // null.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_modiphone);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("更换手机号");
        try {
            // With no stored user the default "" is not valid JSON, so the exception is logged and
            // the current phone stays blank.
            JSONObject user = new JSONObject((String) SharedPreferencesUtils.getParam(this, "user", ""));
            tvCellphone.setText(user.optString("cellphone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // While TimerUtil.I().isType is false, the code button starts out unclickable and
        // sendSmsCode() returns early.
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

    /** The new phone, or null after telling the user what is wrong with it. */
    private String newPhone() {
        String cellphone = etCellphone.getText().toString().trim();
        if (cellphone.isEmpty()) {
            ShowToastUtils.showToastMsg(this, "请输入新手机号");
            return null;
        }
        if (!AccountValidatorUtil.regexMobile(cellphone)) {
            ShowToastUtils.showToastMsg(this, "手机号格式不正确");
            return null;
        }
        // Compared against the shown number; if that stayed blank because no user was stored, any
        // valid number passes this check.
        if (cellphone.equals(tvCellphone.getText().toString())) {
            ShowToastUtils.showToastMsg(this, "新手机号与当前手机号相同");
            return null;
        }
        return cellphone;
    }

    private void sendSmsCode() {
        // Returns before validation, so no toast appears while isType is false.
        if (!TimerUtil.I().isType) {
            return;
        }
        String cellphone = newPhone();
        if (cellphone == null) {
            return;
        }
        ToolsUtils.sendSmsCode(this, commonDialog, cellphone, etSmsCode);
    }

    /**
     * Nothing is sent unless newPhone() accepts the number and a code has been typed.
     */
    private void submit() {
        // Declared final so the callback can write this same number into the stored prefs.
        final String cellphone = newPhone();
        if (cellphone == null) {
            return;
        }
        String code = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ShowToastUtils.showToastMsg(this, "请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The stored user id; the default "" is sent when none is stored.
        params.put("id", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        params.put("cellphone", cellphone);
        params.put("verifyCode", code);
        getinstance.post(Constant.STUDENTMODIFYSTUDENTUSER, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("提交中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failure or an error only closes the dialog; the inputs stay for another try.
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonobject = new JSONObject(s);
                // rescode is read as text, so a numeric 200 and the string "200" both count as
                // success.
                if ("200".equals(jsonobject.optString("rescode"))) {
                    try {
                        // If the stored user is missing or unreadable, only this update is
                        // skipped; username and cellphone below are still written.
                        JSONObject user = new JSONObject((String) SharedPreferencesUtils.getParam(ModiPhoneActivity.this, "user", ""));
                        user.put("cellphone", cellphone);
                        SharedPreferencesUtils.setParam(ModiPhoneActivity.this, "user", user.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SharedPreferencesUtils.setParam(ModiPhoneActivity.this, "username", cellphone);
                    SharedPreferencesUtils.setParam(ModiPhoneActivity.this, "cellphone", cellphone);
                    ShowToastUtils.showToastMsg(ModiPhoneActivity.this, "手机号已更换");
                    finish();
                } else {
                    // On any other rescode the server's resMessage is shown and the screen stays
                    // open.
                    ShowToastUtils.showToastMsg(ModiPhoneActivity.this, jsonobject.optString("resMessage"));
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
        // 倒计时开始 locks the button and 倒计时结束 unlocks it, each taking its text from getContent(); any
        // other value changes nothing.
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
