/*
 * init() parses the JSON list of entries and decides between editing and adding. A position inside
 * the list fills the form from that entry; any other position is normalised to -1, meaning a new
 * entry. 保存 validates the fields and then changes the entry in place or appends a new one. It
 * builds a bean with the whole list, plus the name when that row is shown, and puts the list's
 * JSON into a result intent. Both go to ResumeSaveUtils.save with a null id.
 */
package com.quavovel.com.studentapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ResumeSaveUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One 教育背景 entry: school, major, degree, start and graduation. It gets the résumé's entries as
 * "studentEducationJson" and the entry's "position" (-1 or absent: a new one). With "isShowName"
 * (MyPersonalActivity's first entry) it also asks for the student's name. 保存 saves the whole
 * list with this entry changed, tells MyPersonalActivity (个人信息) and returns the saved list to
 * EducationListActivity.
 */
public class EducationBackgroundActivity extends BaseActivity {

    /**
     * The chosen label is written to tvEducation and saved as text, exactly as shown here.
     */
    private static final String[] EDUCATIONS = {"中专", "大专", "本科", "硕士", "博士"};

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_college)
    EditText etCollege;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_startTime)
    EditText etStartTime;
    @BindView(R.id.et_graduateTime)
    EditText etGraduateTime;

    /**
     * Every entry of the résumé; only the entry at position is changed, or one entry is appended
     * at the end.
     */
    private List<StudentEducation> list;
    private int position;
    private boolean isShowName;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_educationbackground);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("教育背景");
        isShowName = getIntent().getBooleanExtra("isShowName", false);
        // The name row is shown, and required on save, only when isShowName is set.
        rlName.setVisibility(isShowName ? View.VISIBLE : View.GONE);
        String json = getIntent().getStringExtra("studentEducationJson");
        // A missing or empty extra gives null, and Gson returns null for the JSON text "null", so
        // the next line falls back to an empty list.
        list = TextUtils.isEmpty(json) ? null : GsonUtils.getGson().<List<StudentEducation>>fromJson(json, new TypeToken<List<StudentEducation>>() {
        }.getType());
        if (list == null) list = new ArrayList<>();
        position = getIntent().getIntExtra("position", -1);
        // Example: with 2 entries, position 1 fills the form from the second entry, while position
        // 5 or -1 becomes -1 and the form stays blank.
        if (position >= 0 && position < list.size()) {
            StudentEducation item = list.get(position);
            etCollege.setText(item.getCollegeAduit());
            etMajor.setText(item.getMajor());
            tvEducation.setText(item.getEducation());
            etStartTime.setText(item.getStartTime());
            etGraduateTime.setText(item.getGraduateTime());
        } else {
            position = -1;
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.rl_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_education:
                // which is an index into EDUCATIONS, so the text shown is always one of those five
                // labels.
                new AlertDialog.Builder(this).setTitle("学历").setItems(EDUCATIONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvEducation.setText(EDUCATIONS[which]);
                    }
                }).show();
                break;
            case R.id.tv_recommend:
                String name = etName.getText().toString().trim();
                String college = etCollege.getText().toString().trim();
                String major = etMajor.getText().toString().trim();
                String education = tvEducation.getText().toString().trim();
                String startTime = etStartTime.getText().toString().trim();
                String graduateTime = etGraduateTime.getText().toString().trim();
                // The checks run in form order, and only the first empty field is reported.
                if (isShowName && TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(college)) {
                    showToast("请填写毕业院校");
                    return;
                }
                if (TextUtils.isEmpty(major)) {
                    showToast("请填写专业");
                    return;
                }
                if (TextUtils.isEmpty(education)) {
                    showToast("请填写学历");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    showToast("请填写入学时间");
                    return;
                }
                if (TextUtils.isEmpty(graduateTime)) {
                    showToast("请填写毕业时间");
                    return;
                }
                // An existing entry is the object held in list, so the setters change the list
                // directly; only a new entry needs the add below.
                StudentEducation item = position >= 0 ? list.get(position) : new StudentEducation();
                item.setCollegeAduit(college);
                item.setMajor(major);
                item.setEducation(education);
                item.setStartTime(startTime);
                item.setGraduateTime(graduateTime);
                if (position < 0) list.add(item);
                StudentUserInfoBean bean = new StudentUserInfoBean();
                // Without the name row, the name is left unset on the bean.
                if (isShowName) bean.setStuName(name);
                bean.setStudentEducation(list);
                Intent data = new Intent();
                // The full list, including this entry, is serialised into the intent handed to
                // ResumeSaveUtils.save.
                data.putExtra("studentEducationJson", GsonUtils.getGson().toJson(list));
                ResumeSaveUtils.save(this, bean, null, "个人信息", data);
                break;
        }
    }
}
