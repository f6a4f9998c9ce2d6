/*
 * Collects the first registration step (phone number, SMS code, the password twice and the
 * student's name) and checks it locally before handing it on. A tap on the code link checks the
 * phone number and then calls ToolsUtils.sendSmsCode. CommonBean events from the EventBus switch
 * that link between an unclickable countdown label and a clickable one. The bus registration is
 * made in initView and removed in onDestroyView. A tap on the button runs the checks in next(),
 * and only when all of them pass does a KindergartenMember go to the OnButtonClick set by the
 * host.
 */
package com.quavovel.com.studentapp.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.KindergartenMember;
import com.quavovel.com.studentapp.utils.AccountValidatorUtil;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.TimerUtil;
import com.quavovel.com.studentapp.utils.ToolsUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册->手机验证: phone, SMS code, password twice and the student's name. Nothing is sent to
 * the server here but the code request; the account goes to the next step as a
 * KindergartenMember.
 */
public class OneFragment extends BaseFragment {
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
    @BindView(R.id.et_studentName)
    EditText etStudentName;
    @BindView(R.id.btn_one)
    Button btnOne;

    /**
     * Set by the host through setOnButtonClick. While it is null, next() still runs every check
     * but hands nothing on.
     */
    private OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Receives the KindergartenMember only after every check in next() has passed.
     */
    public interface OnButtonClick {
        void onClick(KindergartenMember kindergartenMember);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist_one;
    }

    @Override
    protected void initView() {
        // Starts delivery of the CommonBean events handled by bean(). It is paired with the
        // unregister call in onDestroyView.
        EventBusUtils.fragmntRegistEventBus(this);
        // When TimerUtil.I().isType is false, the code link starts unclickable. In this class only
        // a 倒计时结束 event makes it clickable again.
        if (!TimerUtil.I().isType) {
            tvSmsCode.setClickable(false);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are torn down. bean() also returns early when tvSmsCode is
        // null.
        EventBusUtils.unFragmntRegistEventBus(this);
        super.onDestroyView();
    }

    @OnClick({R.id.tv_smsCode, R.id.btn_one})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_smsCode:
                sendSmsCode();
                break;
            case R.id.btn_one:
                next();
                break;
        }
    }

    private void sendSmsCode() {
        // A second guard besides clickability: while isType is false, a tap does nothing, even if
        // the link is clickable.
        if (!TimerUtil.I().isType) {
            return;
        }
        String cellphone = etCellphone.getText().toString();
        // Only the emptiness check trims. regexMobile and sendSmsCode get the text as typed,
        // surrounding spaces included.
        if (cellphone.trim().isEmpty()) {
            ShowToastUtils.showToastMsg(mActivity, "请填写手机号");
            return;
        }
        if (!AccountValidatorUtil.regexMobile(cellphone)) {
            ShowToastUtils.showToastMsg(mActivity, "手机号格式不正确");
            return;
        }
        // Passes the phone as typed, the code field and BaseFragment's commonDialog.
        ToolsUtils.sendSmsCode(mActivity, commonDialog, cellphone, etSmsCode);
    }

    private void next() {
        String cellphone = etCellphone.getText().toString().trim();
        String code = etSmsCode.getText().toString().trim();
        // Passwords are not trimmed, so "ab " and "ab" count as different and fail the match
        // check. A password made only of spaces counts as empty.
        String password = etPassWord.getText().toString();
        String comfirm = etPassWordComfirm.getText().toString();
        String name = etStudentName.getText().toString().trim();
        // The checks run in this order and stop at the first failure with one toast. For example,
        // an empty phone and an empty name show only the phone toast.
        if (TextUtils.isEmpty(cellphone)) {
            ShowToastUtils.showToastMsg(mActivity, "请填写手机号");
        } else if (!AccountValidatorUtil.regexMobile(cellphone)) {
            ShowToastUtils.showToastMsg(mActivity, "手机号格式不正确");
        } else if (TextUtils.isEmpty(code)) {
            ShowToastUtils.showToastMsg(mActivity, "请填写验证码");
        } else if (TextUtils.isEmpty(password.trim())) {
            ShowToastUtils.showToastMsg(mActivity, "请填写密码");
        } else if (!password.equals(comfirm)) {
            ShowToastUtils.showToastMsg(mActivity, "两次输入的密码不一致");
        } else if (TextUtils.isEmpty(name)) {
            ShowToastUtils.showToastMsg(mActivity, "请输入学生姓名");
        } else if (onButtonClick != null) {
            KindergartenMember member = new KindergartenMember();
            member.setCellphone(cellphone);
            member.setVerifyCode(code);
            member.setPassword(password);
            // The confirmation goes into isPassword. At this point it equals password because of
            // the check above.
            member.setIsPassword(comfirm);
            member.setStuName(name);
            onButtonClick.onClick(member);
        }
    }

    /**
     * Delivered on the main thread, so the label can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean commonBean) {
        // tvSmsCode is null when the views are not bound, and the event is then dropped.
        if (tvSmsCode == null) {
            return;
        }
        // Any other cbString leaves the label unchanged. In both handled cases the label shows the
        // event's content and its colour changes to match the state.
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
