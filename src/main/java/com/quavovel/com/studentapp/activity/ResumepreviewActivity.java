/*
 * Loads the student's résumé and renders it as plain text. Init posts the stored student id with
 * the flag "false", takes data.studentUserInfoBean from the reply, maps it with Gson and writes
 * the string built by text into the single content view. Any failure while reading or formatting
 * the reply ends in the "暂无简历" toast.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.bean.StudentWorkDue;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 简历预览: loads the student's résumé (STUDENTRESUMEDETAILTWO) and shows it as text, section by
 * section.
 */
public class ResumepreviewActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_resumepreview);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("简历预览");
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        params.put("flag", "false");
        getinstance.post(Constant.STUDENTRESUMEDETAILTWO, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                commonDialog.dismiss();
                try {
                    // The reply code is not checked; a missing "data" or "studentUserInfoBean"
                    // throws here and is handled by the catch below.
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    StudentUserInfoBean bean = GsonUtils.getGson().fromJson(data.getJSONObject("studentUserInfoBean").toString(), StudentUserInfoBean.class);
                    tvContent.setText(text(bean));
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("暂无简历");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Null becomes an empty string; StringBuilder would otherwise print "null" for an absent
     * field.
     */
    private static String v(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * Sections are written in a fixed order, and every heading appears even when its data is
     * empty. A height of 165 gives "身高:165cm", while a null height gives "身高:cm".
     */
    private String text(StudentUserInfoBean bean) {
        StringBuilder sb = new StringBuilder();
        sb.append("【个人信息】\n姓名:").append(v(bean.getStuName())).append("\n性别:").append(v(bean.getSex()))
                .append("\n身高:").append(v(bean.getHeight())).append("cm  体重:").append(v(bean.getWeight())).append("kg")
                .append("\n民族:").append(v(bean.getNation())).append("\n籍贯:").append(v(bean.getPlace()))
                .append("\n户口所在地:").append(v(bean.getAddress())).append("\n身份证号:").append(v(bean.getIdCard()));
        sb.append("\n\n【联系方式】\n手机号码:").append(v(bean.getCellphone())).append("\n紧急联系人:").append(v(bean.getUrgentContact()))
                .append(" ").append(v(bean.getUrgentCellphone())).append("\n微信:").append(v(bean.getWechat())).append("  QQ:").append(v(bean.getQq()));
        sb.append("\n\n【教育背景】");
        // A null education list leaves only the heading. Each entry is one line: college, major,
        // education, then start~graduation.
        if (bean.getStudentEducation() != null) {
            for (StudentEducation e : bean.getStudentEducation()) {
                sb.append("\n").append(v(e.getCollegeAduit())).append(" ").append(v(e.getMajor())).append(" ").append(v(e.getEducation()))
                        .append(" ").append(v(e.getStartTime())).append("~").append(v(e.getGraduateTime()));
            }
        }
        sb.append("\n\n【工作经历】");
        if (bean.getStudentWorkDue() != null) {
            // Each work entry takes two lines: company and period, then the description.
            for (StudentWorkDue w : bean.getStudentWorkDue()) {
                sb.append("\n").append(v(w.getCompanyNameAduit())).append(" ").append(v(w.getWorkDue())).append("\n").append(v(w.getDescriptionAduit()));
            }
        }
        sb.append("\n\n【自我评价】\n").append(v(bean.getSelfEvaluate()));
        sb.append("\n\n【特长爱好】\n").append(v(bean.getHobby()));
        return sb.toString();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        finish();
    }
}
