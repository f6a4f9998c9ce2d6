/*
 * Edits one entry of a work-history list held in memory and, on save, sends the whole changed
 * list. init parses the incoming JSON into list and uses position to decide whether the form edits
 * an existing entry or builds a new one. onViewClicked validates the three fields, writes them
 * into that entry or appends a new one, and passes the list to ResumeSaveUtils both as the bean's
 * content and as JSON in the result intent.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.bean.StudentWorkDue;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ResumeSaveUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One 工作经历 entry: employer, period and description. It gets the résumé's entries as
 * "studentWorkDueJson" and the entry's "position" (-1 or absent: a new one; MyPersonalActivity
 * opens it so when there is none). 保存 saves the whole list with this entry changed, tells
 * MyPersonalActivity (个人信息) and returns the saved list to WorkListActivity.
 */
public class WorkExperienceActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_workDue)
    EditText etWorkDue;
    @BindView(R.id.et_description)
    EditText etDescription;

    /**
     * All entries of the résumé, never null after init; the edited or added entry is changed in
     * this list itself.
     */
    private List<StudentWorkDue> list;
    /**
     * Index of the entry being edited, or -1 when saving adds a new one.
     */
    private int position;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_workexperience);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("工作经历");
        String json = getIntent().getStringExtra("studentWorkDueJson");
        list = TextUtils.isEmpty(json) ? null : GsonUtils.getGson().<List<StudentWorkDue>>fromJson(json, new TypeToken<List<StudentWorkDue>>() {
        }.getType());
        if (list == null) list = new ArrayList<>();
        position = getIntent().getIntExtra("position", -1);
        // An index outside the list is treated as a new entry: position 3 with two entries becomes
        // -1.
        if (position >= 0 && position < list.size()) {
            StudentWorkDue item = list.get(position);
            etCompany.setText(item.getCompanyNameAduit());
            etWorkDue.setText(item.getWorkDue());
            etDescription.setText(item.getDescriptionAduit());
        } else {
            position = -1;
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                String company = etCompany.getText().toString().trim();
                String workDue = etWorkDue.getText().toString().trim();
                String description = etDescription.getText().toString().trim();
                // Checks run in field order and stop at the first empty one, so only one message
                // shows at a time.
                if (TextUtils.isEmpty(company)) {
                    showToast("请输入单位名称");
                    return;
                }
                if (TextUtils.isEmpty(workDue)) {
                    showToast("请填写在职时间");
                    return;
                }
                if (TextUtils.isEmpty(description)) {
                    showToast("请填写工作内容");
                    return;
                }
                StudentWorkDue item = position >= 0 ? list.get(position) : new StudentWorkDue();
                item.setCompanyNameAduit(company);
                item.setWorkDue(workDue);
                item.setDescriptionAduit(description);
                // Only a new entry is appended; an edited one is already in the list.
                if (position < 0) list.add(item);
                // The bean carries only the work-history list, and it is the whole list rather
                // than just this entry.
                StudentUserInfoBean bean = new StudentUserInfoBean();
                bean.setStudentWorkDue(list);
                Intent data = new Intent();
                // The same list goes back as JSON, so the caller can show the saved state without
                // fetching it again.
                data.putExtra("studentWorkDueJson", GsonUtils.getGson().toJson(list));
                ResumeSaveUtils.save(this, bean, null, "个人信息", data);
                break;
        }
    }
}
