/*
 * Fills the form from the "userInfoBean" extra, if one is given. 保存 checks the fields in order and
 * stops at the first failure with a toast. It then builds a new bean holding only the five contact
 * fields and passes it to ResumeSaveUtils.save together with the résumé id.
 */
package com.quavovel.com.studentapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.utils.AccountValidatorUtil;
import com.quavovel.com.studentapp.utils.ResumeSaveUtils;

/**
 * 联系方式: phone, emergency contact and phone, WeChat and QQ of the résumé passed as
 * "userInfoBean" ("studinfoid" is its id). The phone, contact and contact phone are required and
 * the phones must be mobile numbers; 保存 saves them and tells MyPersonalActivity (联系方式).
 */
public class ContactWayActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.et_urgentContact)
    EditText etUrgentContact;
    @BindView(R.id.et_urgentCellphone)
    EditText etUrgentCellphone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_qq)
    EditText etQq;

    /**
     * getSerializableExtra returns null when the extra is absent, and the value is passed to the
     * save call as it is.
     */
    private Integer studinfoid;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_contactway);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("联系方式");
        studinfoid = (Integer) getIntent().getSerializableExtra("studinfoid");
        StudentUserInfoBean bean = (StudentUserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        // Without a bean, the fields start empty.
        if (bean != null) {
            etCellphone.setText(bean.getCellphone());
            etUrgentContact.setText(bean.getUrgentContact());
            etUrgentCellphone.setText(bean.getUrgentCellphone());
            etWechat.setText(bean.getWechat());
            etQq.setText(bean.getQq());
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                String cellphone = etCellphone.getText().toString().trim();
                String urgentContact = etUrgentContact.getText().toString().trim();
                String urgentCellphone = etUrgentCellphone.getText().toString().trim();
                // The order of checks is the phone, then the contact's name, then the contact's
                // phone; only the first failing check is reported.
                if (!AccountValidatorUtil.regexMobile(cellphone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(urgentContact)) {
                    showToast("请填写紧急联系人姓名");
                    return;
                }
                if (!AccountValidatorUtil.regexMobile(urgentCellphone)) {
                    showToast("请输入正确的紧急联系人手机号码");
                    return;
                }
                // A fresh bean is built, so any field not set here keeps its default value in what
                // is saved.
                StudentUserInfoBean bean = new StudentUserInfoBean();
                bean.setCellphone(cellphone);
                bean.setUrgentContact(urgentContact);
                bean.setUrgentCellphone(urgentCellphone);
                // WeChat and QQ are not checked and are saved even when empty.
                bean.setWechat(etWechat.getText().toString().trim());
                bean.setQq(etQq.getText().toString().trim());
                ResumeSaveUtils.save(this, bean, studinfoid, "联系方式");
                break;
        }
    }
}
