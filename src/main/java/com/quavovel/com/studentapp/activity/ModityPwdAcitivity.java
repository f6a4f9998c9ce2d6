/*
 * Validates the three password fields, then posts the stored account id with both passwords passed
 * through ToolsUtils.encrypt. The server's rescode decides whether the screen closes or shows the
 * server's message. The submit button goes through ToolsUtils.isFastClick before any check runs,
 * and the back button only closes the screen.
 */
package com.quavovel.com.studentapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码 (from Settings, logged in): the old password and the new one twice, sent as MD5 like
 * the other password calls (STUDRESUMELIBRARYSETKINDUSERPASS with id, type 1, pass, oldpassword);
 * the server checks the old one. On success the screen closes.
 */
public class ModityPwdAcitivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_oldPassWord)
    EditText etOldPassWord;
    @BindView(R.id.et_passWord)
    EditText etPassWord;
    @BindView(R.id.et_passWord_comfirm)
    EditText etPassWordComfirm;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_modifypwd);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("修改密码");
    }

    @OnClick({R.id.back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                // submit runs only when isFastClick returns true, so a tap it rejects is dropped
                // without any message.
                if (ToolsUtils.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Checks stop at the first failure, in this order: old password present, new one not blank
     * after trimming, at least six characters, then equal to the confirmation. The length test
     * counts the untrimmed text, so "12345" fails but "12345 " passes. The confirmation is
     * compared exactly, spaces included.
     */
    private void submit() {
        String old = etOldPassWord.getText().toString();
        String password = etPassWord.getText().toString();
        if (TextUtils.isEmpty(old)) {
            ShowToastUtils.showToastMsg(this, "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(password.trim())) {
            ShowToastUtils.showToastMsg(this, "请输入新密码");
            return;
        }
        if (password.length() < 6) {
            ShowToastUtils.showToastMsg(this, "新密码至少6位");
            return;
        }
        if (!password.equals(etPassWordComfirm.getText().toString())) {
            ShowToastUtils.showToastMsg(this, "两次输入的密码不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Falls back to an empty id when none was stored under "id".
        params.put("id", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        params.put("type", "1");
        params.put("pass", ToolsUtils.encrypt(password));
        params.put("oldpassword", ToolsUtils.encrypt(old));
        getinstance.post(Constant.STUDRESUMELIBRARYSETKINDUSERPASS, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("提交中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonobject = new JSONObject(s);
                // optString gives an empty string for a missing rescode, so such a reply takes the
                // else branch and shows resMessage, which may itself be empty.
                if ("200".equals(jsonobject.optString("rescode"))) {
                    ShowToastUtils.showToastMsg(ModityPwdAcitivity.this, "密码修改成功");
                    finish();
                } else {
                    ShowToastUtils.showToastMsg(ModityPwdAcitivity.this, jsonobject.optString("resMessage"));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
