/*
 * Edits the hobby as a single free-text field. init() loads it from the passed bean, and 保存 sends
 * a new bean carrying only the trimmed text to ResumeSaveUtils.save, together with the résumé id.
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
import com.quavovel.com.studentapp.utils.ResumeSaveUtils;

/**
 * 兴趣爱好 (shown instead of 特长爱好 when the résumé's isViewHobby is not 1): the hobby of the résumé passed as "userInfoBean" as free text; 保存 saves it and tells MyPersonalActivity (个人信息).
 */
public class MajorActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Taken from the "studinfoid" extra; null when absent.
     */
    private Integer studinfoid;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_major);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("兴趣爱好");
        studinfoid = (Integer) getIntent().getSerializableExtra("studinfoid");
        StudentUserInfoBean bean = (StudentUserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        if (bean != null) {
            // A bean without a hobby leaves the field empty.
            etContent.setText(bean.getHobby());
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                String content = etContent.getText().toString().trim();
                // Blank or whitespace-only text is refused, so the saved hobby is never empty.
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写兴趣爱好");
                    return;
                }
                StudentUserInfoBean bean = new StudentUserInfoBean();
                bean.setHobby(content);
                // No ',' structure is applied here, unlike 特长爱好; the text is stored as typed,
                // minus leading and trailing spaces.
                ResumeSaveUtils.save(this, bean, studinfoid, "个人信息");
                break;
        }
    }
}
