/*
 * Runs one step of a registration flow hosted by RegistKindActivity: it collects a student name
 * and an optional student number, then posts the whole registration to the server. A
 * KindergartenMember must be set before initView runs. initView copies that member's phone,
 * password, school and verification fields into this fragment. On the button click those fields
 * and the typed values go into one JSON request. A "200" rescode notifies the OnButtonClick
 * listener with the phone number and moves the activity's step view to step 4.
 */
package com.quavovel.com.studentapp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.RegistKindActivity;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.KindergartenMember;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ShowToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请输入学号
 */
public class ThreeFragment extends BaseFragment {
    @BindView(R.id.et_studentnum)
    EditText etStudentnum;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.et_studentName)
    EditText etStudentName;
    private String schoolId;
    private String schoolPracticeId;
    /**
     * Must be supplied through setKindergartenMember before initView runs, because initView reads
     * it without a null check.
     */
    private KindergartenMember kindergartenMember;
    RegistKindActivity tempActivity;
    private String password;
    private String phonenumber;
    private String isPassword;
    private String schoolName;
    private String verifyCode;
    @BindView(R.id.ll_stunumber)
    LinearLayout llStunumber;

    public KindergartenMember getKindergartenMember() {
        return kindergartenMember;
    }

    public void setKindergartenMember(KindergartenMember kindergartenMember) {
        this.kindergartenMember = kindergartenMember;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The cast assumes the host is a RegistKindActivity; the reference is kept so a successful
        // registration can advance its stepView.
        tempActivity = ((RegistKindActivity) getActivity());
        password = kindergartenMember.getPassword();
        phonenumber = kindergartenMember.getCellphone();
        schoolId = kindergartenMember.getSchoolId();
        schoolName = kindergartenMember.getSchoolName();
        schoolPracticeId = kindergartenMember.getSchoolPracticeId();
        verifyCode = kindergartenMember.getVerifyCode();
        isPassword = kindergartenMember.getIsPassword();
        // The student-number row is hidden only when both ids are empty. When either id is present
        // the row stays visible, but the number is still optional, because onViewClicked requires
        // only the name.
        if (TextUtils.isEmpty(schoolId) && TextUtils.isEmpty(schoolPracticeId)) {
            llStunumber.setVisibility(View.GONE);
        }
    }


    Unbinder unbinder1;

    @OnClick(R.id.btn_two)
    public void onViewClicked() {
        // An empty student number is not rejected; it is sent as an empty string under stuNumber.
        String stunum = etStudentnum.getText().toString().trim();
        String stuName = etStudentName.getText().toString().trim();
        if (TextUtils.isEmpty(stuName)) {
            ShowToastUtils.showToastMsg(mActivity, "请输入学生姓名");
            return;
        }
        HttpUtils httpUtils = HttpUtils.getinstance(mActivity);
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("cellphone", phonenumber);
        map.put("password", password);
        map.put("isPassword", isPassword);
        // schoolId is left out of the request when empty, whereas schoolPracticeId below is always
        // present.
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId);
        }
        map.put("stuNumber", stunum);
        // Null or the literal text "null" is sent as "0", so "null" becomes "0" and "12" stays
        // "12"; an empty string is passed through unchanged.
        if (schoolPracticeId == null || schoolPracticeId.equals("null")) {
            map.put("schoolPracticeId", "0");
        } else {
            map.put("schoolPracticeId", schoolPracticeId);
        }
        map.put("studentName", stuName);
        map.put("schoolName", schoolName);
        map.put("verifyCode", verifyCode);

        // The whole map is serialized to a single JSON string and sent as the one form parameter
        // requestData.
        paramsMap.put("requestData", GsonUtils.getGson().toJson(map));
        httpUtils.post(Constant.REGISTURL, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The progress dialog opens before the request and is dismissed in each of the
                // failure, success and error callbacks.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                commonDialog.dismiss();
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server message is toasted whatever the code is. If resMessage or rescode
                    // is absent, a JSONException skips the rest, so no navigation happens.
                    ShowToastUtils.showToastMsg(mActivity, jsonObject.getString("resMessage"));
                    // The code is compared as a string, so only the exact text "200" counts as
                    // success.
                    if (jsonObject.getString("rescode").equals("200")) {
                        // 成功后，调用跳转的操作
                        if (onButtonClick != null) {
                            onButtonClick.onClick(phonenumber);
                        }
                        tempActivity.stepView.setStep(4);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_studentnum;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder1 != null) {
            // Releases the ButterKnife bindings made in onCreateView so the fragment stops holding
            // its destroyed views.
            unbinder1.unbind();
        }
    }

    /**
     * Optional listener that receives the cellphone number after a successful registration; it may
     * be null.
     */
    private OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public interface OnButtonClick {
        void onClick(String accName);
    }
}
