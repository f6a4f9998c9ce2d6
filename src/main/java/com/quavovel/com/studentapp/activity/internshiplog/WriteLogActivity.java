package com.quavovel.com.studentapp.activity.internshiplog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.ContactList;
import com.quavovel.com.studentapp.bean.SchoolPracticeContent;
import com.quavovel.com.studentapp.bean.SchoolPracticeTemplate;
import com.quavovel.com.studentapp.bean.StudentPracticeLog;
import com.quavovel.com.studentapp.bean.StudentPracticeLogInfo;
import com.quavovel.com.studentapp.bean.StudentPracticeLogReturn;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes one log from a template (extras modleId, schoolId, schoolPracticeId, isAddLocation,
 * isPicrealTime): one text box per entry of the template, the receivers picked in
 * SchoolContactListActivity, then 提交.
 */
public class WriteLogActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_entries)
    LinearLayout llEntries;
    @BindView(R.id.tv_receivers)
    TextView tvReceivers;

    private int modleId;
    private String userId;
    private List<SchoolPracticeContent> contents = new ArrayList<>();
    private List<EditText> inputs = new ArrayList<>();
    private ArrayList<Contact> receivers = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_writelog);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        tvRecommend.setText("提交");
        title.setText("写日志");
        modleId = getIntent().getIntExtra("modleId", 0);
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        getTemplate();
    }

    /** The picked default receivers (type 2 = the school's teachers). */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void contactList(ContactList contactList) {
        if (contactList.getType() != 2) {
            return;
        }
        receivers = contactList.getContacts();
        StringBuilder names = new StringBuilder();
        for (Contact contact : receivers) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(contact.getName().split(" ")[0]);
        }
        tvReceivers.setText(names.toString());
    }

    private void getTemplate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("modelId", modleId + "");
        getinstance.post(Constant.SCHOOLPRACTICETEMPLATESELECTTEMPLATE, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonObject = new JSONObject(s);
                JSONObject data = jsonObject.optJSONObject("data");
                if (!"200".equals(jsonObject.getString("rescode")) || data == null) {
                    ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                    return;
                }
                SchoolPracticeTemplate template = GsonUtils.getGson().fromJson(data.toString(), SchoolPracticeTemplate.class);
                if (template.getModels() != null) {
                    title.setText(template.getModels().getModelName());
                }
                contents = template.getContents() == null ? new ArrayList<SchoolPracticeContent>() : template.getContents();
                llEntries.removeAllViews();
                inputs.clear();
                for (SchoolPracticeContent content : contents) {
                    View row = LayoutInflater.from(mactivity).inflate(R.layout.linearlayout_log, llEntries, false);
                    ((TextView) row.findViewById(R.id.tv_title)).setText(content.getModelLabel());
                    row.findViewById(R.id.tv_content).setVisibility(View.GONE);
                    EditText input = new EditText(mactivity);
                    input.setHint("请输入" + content.getModelLabel());
                    ((LinearLayout) row).addView(input);
                    inputs.add(input);
                    llEntries.addView(row);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.ll_receivers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_receivers:
                startActivity(new Intent(this, SchoolContactListActivity.class));
                break;
            case R.id.tv_recommend:
                submit();
                break;
        }
    }

    private void submit() {
        if (contents.isEmpty()) {
            showToast("模板没有可填写的内容");
            return;
        }
        List<StudentPracticeLog> logs = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            String value = inputs.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                showToast("请填写" + contents.get(i).getModelLabel());
                return;
            }
            StudentPracticeLog log = new StudentPracticeLog();
            log.setModelId(modleId);
            log.setContentId(contents.get(i).getId());
            log.setContentValue(value);
            logs.add(log);
        }
        if (receivers.isEmpty()) {
            showToast("请选择默认发给谁");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (Contact contact : receivers) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(contact.getId());
        }
        StudentPracticeLogInfo info = new StudentPracticeLogInfo();
        info.setModelId(modleId);
        info.setStudentUserId(Integer.parseInt(userId));
        info.setReceiverIds(ids.toString());
        StudentPracticeLogReturn logReturn = new StudentPracticeLogReturn();
        logReturn.setPracticeLogInfo(info);
        logReturn.setPracticeLogs(logs);
        getinstance.postJson(Constant.STUDENTPRACTICELOGSAVE, logReturn, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonObject = new JSONObject(s);
                ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                if ("200".equals(jsonObject.getString("rescode"))) {
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
