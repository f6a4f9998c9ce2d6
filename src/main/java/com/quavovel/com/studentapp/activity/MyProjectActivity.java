/*
 * Shows a student's current school, venue (project) and major, and lets the student pick new ones
 * and save them. init reads the current values from Intent extras into fields and labels. Two
 * EventBus subscribers receive picks: contact gets school and venue Contacts, and courseBean gets
 * the major as a TagBean. They store these in isClicContact, proContact and tagBean. On save,
 * onViewClicked checks these picks against the original values. It then either posts a major-only
 * update through setSpecialties or submits a full school/venue change request through
 * changeProject. A reply with rescode "200" from either request closes the screen.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.bean.StudentSchoolProjectChange;
import com.quavovel.com.studentapp.bean.TagBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProjectActivity extends BaseActivity {

    /**
     * Original values taken from the Intent in init; change requests report them as the old side.
     */
    private String schoolId,projectId,majorId,id,schoolName,projectName;
    /**
     * status and changeStatus are both read from the "status" extra, so they always hold the same
     * value; proStatus comes from "projectStatus".
     */
    private int status,changeStatus,proStatus;
    private String major;
    /**
     * isClicContact is the school picked through a "school" event and proContact the venue picked
     * through a "project" event; both stay null until such an event arrives.
     */
    private Contact isClicContact,proContact;
    /**
     * Snapshots of the incoming major and majorId, used on save to tell whether the major was
     * actually changed.
     */
    private String oldmajor,oldmajorId;
    private String userId;
    /**
     * Currently chosen major: seeded from the incoming major in init, replaced by courseBean, and
     * cleared when a new school is picked.
     */
    private TagBean tagBean;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_myschool)
    TextView tvMyschool;
    @BindView(R.id.rl_myschool)
    RelativeLayout rlMyschool;
    @BindView(R.id.tv_myProject)
    TextView tvMyProject;
    @BindView(R.id.tv_my_major)
    TextView tv_my_major;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myproject);
        // Registration is paired with the unregister in onDestroy; picks made on the chooser
        // screens only reach contact and courseBean while this subscriber is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void init() {
        userId = (String) SharedPreferencesUtils.getParam(this,"id","");

        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        tvRecommend.setText("保存");
        title.setText("所在会场");
        id = getIntent().getStringExtra("id");

        majorId = getIntent().getStringExtra("majorId");
        oldmajorId = majorId;

        major = getIntent().getStringExtra("major");
        oldmajor = major;

        schoolName = getIntent().getStringExtra("schoolName");
        projectName = getIntent().getStringExtra("projectName");
        schoolId = getIntent().getStringExtra("schoolId");
        // schoolId is forced to "0" when absent or not an integer, e.g. "abc" becomes "0", so the
        // later Integer.parseInt(schoolId) calls cannot fail on it and "0" can mean "no school".
        if (TextUtils.isEmpty(schoolId)) {
            schoolId = "0";
        }else {
            try {
                Integer.parseInt(schoolId);
            } catch (Exception e) {
                e.printStackTrace();
                schoolId = "0";
            }
        }
        projectId = getIntent().getStringExtra("projectId");
        status = getIntent().getIntExtra("status",0);
        proStatus = getIntent().getIntExtra("projectStatus",0);
        // The fallback is changeStatus's own current value, 0, so this matches status whenever the
        // extra is present.
        changeStatus = getIntent().getIntExtra("status",changeStatus);
        // The literal text "null" is treated the same as a missing value here and in the checks
        // below.
        if (schoolName!=null&&!schoolName.equals("null")){
            tvMyschool.setText(schoolName);
        }else {
            tvMyschool.setText("暂无");
        }

        // The current major is also loaded into tagBean so that a save without a new pick compares
        // equal to oldmajor. If majorId does not parse, the catch leaves tagBean with a name but
        // no id.
        if (major != null && !"null".equals(major) && !"".equals(major)) {
            tv_my_major.setText(major);
            try {
                tagBean = new TagBean();
                tagBean.setCateName(major);
                if (!TextUtils.isEmpty(majorId)) {
                    tagBean.setId(Integer.parseInt(majorId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tv_my_major.setText("暂无");
        }


        // Venue label rules: changeStatus 1 shows a pending notice; projectId "0" or proStatus 0
        // shows the "none" text; proStatus 1 shows a deleted-venue notice; proStatus 2 shows
        // projectName. Any other proStatus leaves the label as the layout set it.
        if (projectName!=null&&!projectName.equals("null")){
            if (changeStatus==1){
                tvMyProject.setText("审核中");
            }else {
                if ("0".equals(projectId)) {
                    tvMyProject.setText("暂无");
                } else {
                    if (proStatus == 0) {
                        tvMyProject.setText("暂无");
                    } else if (proStatus == 1) {
                        tvMyProject.setText("会场已删除，请更换");
                    } else if (proStatus == 2) {
                        tvMyProject.setText(projectName);
                    }
                }
            }
        }else {
            tvMyProject.setText("暂无");
        }
    }


    /**
     * The pinyin field is used as an event kind: "school" or "project". A school pick drops any
     * earlier venue and major choice because both depend on the school. Other kinds are ignored,
     * and exceptions such as a null pinyin are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void contact(Contact contact) {
        try {
            if (contact.getPinyin().equals("school")){
                tagBean = null;
                proContact = null;
                isClicContact = contact;
                tvMyschool.setText(contact.getName());
                if (!contact.getName().equals(projectName)){
                    tvMyProject.setText("");
                }
                tv_my_major.setText("");
            }else if (contact.getPinyin().equals("project")){
                proContact = contact;
                tvMyProject.setText(contact.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only beans with type 1 are taken as a major. An empty name clears the label but keeps the
     * previous tagBean.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void courseBean(TagBean bean) {
        try {

            if (bean.getType() == 1) {
                String majorName = bean.getCateName();
                if (!TextUtils.isEmpty(majorName)) {
                    tv_my_major.setText(majorName);
                    tagBean = bean;
                } else {
                    tv_my_major.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.rl_myschool, R.id.line_myProject, R.id.rl_my_major})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                // When ToolsUtils.isFastClick() returns false, the save is refused with a toast.
                if (!ToolsUtils.isFastClick()) {
                    ShowToastUtils.showToastMsg(mactivity, "请您等待,不允许多次点击.");
                    return;
                }
                //判断当前状态是否可以编辑
                if (status > 5 && status != 8) {
                    ShowToastUtils.showToastMsg(this, "当前状态不允许操作变更");
                    return;
                }

                if (status == 3) {
                    ShowToastUtils.showToastMsg(this, "当前状态无法变更院校/会场，有疑问请联系星禾管理员。");
                    return;
                }

                // With no new school or venue, the major must have changed. If tagBean is null
                // while oldmajor is set, or tagBean's name equals oldmajor, nothing changed and
                // the save stops. If tagBean is null and oldmajor is empty, the code falls
                // through.
                if (isClicContact == null && proContact == null) {
                    if (tagBean == null && !TextUtils.isEmpty(oldmajor)) {
                        ShowToastUtils.showToastMsg(this, "请选择要更改成的学校和会场");
                        return;
                    } else if (tagBean != null) {
                        if (TextUtils.equals(oldmajor, tagBean.getCateName())) {
                            ShowToastUtils.showToastMsg(this, "请选择要更改成的学校和会场");
                            return;
                        }
                    }
                }
                // With no new school or venue and a valid existing venue (projectId not empty or
                // "0", and schoolName set), a changed major is saved on its own through
                // setSpecialties. Otherwise the code continues to the change request, which then
                // asks for a venue.
                if (isClicContact == null && proContact == null) {
                    if (!TextUtils.isEmpty(projectId) && !"0".equals(projectId) && !TextUtils.isEmpty(schoolName)) {
                        if (tagBean != null && TextUtils.isEmpty(oldmajor)) {
                            setSpecialties(userId, new Long(tagBean.getId()));
                            return;
                        } else if (tagBean != null) {
                            if (!oldmajor.equals(tagBean.getCateName())) {
                                setSpecialties(userId, new Long(tagBean.getId()));
                                return;
                            }
                        }
                    }
                }


                StudentSchoolProjectChange change = new StudentSchoolProjectChange();
                // Venue-only change: the school stays the original one, so only the venue and
                // optionally the major change.
                if (isClicContact == null) {
                    if (proContact == null) {
                        ShowToastUtils.showToastMsg(this, "请选择要更改成的会场");
                        return;
                    }

                    // If the picked venue equals the current one, the save is rejected when the
                    // major is unchanged and becomes a major-only update when it changed.
                    // Exceptions here, such as a null projectId, are swallowed, and the full
                    // request is built anyway.
                    try {
                        if (projectId.equals("" + proContact.getId())) {
                            if (tagBean == null && !TextUtils.isEmpty(oldmajor)) {
                                ShowToastUtils.showToastMsg(this, "变更会场不可与原会场相同");
                                return;
                            } else if (tagBean != null) {
                                if (oldmajor.equals(tagBean.getCateName())) {
                                    ShowToastUtils.showToastMsg(this, "变更会场不可与原会场相同");
                                    return;
                                }
                            }
                        }
                        if (projectId.equals("" + proContact.getId())) {
                            if (tagBean != null && TextUtils.isEmpty(oldmajor)) {
                                setSpecialties(userId, new Long(tagBean.getId()));
                                return;
                            } else if (tagBean != null) {
                                if (!oldmajor.equals(tagBean.getCateName())) {
                                    setSpecialties(userId, new Long(tagBean.getId()));
                                    return;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // proStatus 2 is reported as 0 and any other value is passed through, e.g. 1
                    // stays 1.
                    if (proStatus == 2) {
                        change.setReProjectStatus(0);
                    } else {
                        change.setReProjectStatus(proStatus);
                    }

                    //不切换院校
                    change.setSchoolId(Integer.parseInt(schoolId));
                    change.setSchoolName(schoolName);
                    change.setChangeSchoolId(Integer.parseInt(schoolId));
                    change.setChangeSchoolName(schoolName);
                    if (!TextUtils.isEmpty(projectId)) {
                        change.setSchoolPracticeId(Integer.parseInt(projectId));
                    } else {
                        change.setSchoolPracticeId(0);
                    }

                    if (!TextUtils.isEmpty(major) && !"null".equals(major)) {
                        change.setMajor(major);
                    } else {
                        change.setMajor("");
                    }

                    // An empty or "0" majorId is sent as 0L; otherwise it is parsed as a Long.
                    if (!TextUtils.isEmpty(majorId) && !"0".equals(majorId)) {
                        change.setMajorId(new Long(majorId));
                    } else {
                        change.setMajorId(0L);
                    }

                    if (tagBean != null) {
                        change.setChangeMajor(tagBean.getCateName());
                        // changeMajorId is only set for a positive id; otherwise it keeps the
                        // bean's default.
                        if (tagBean.getId() != null && tagBean.getId() > 0) {
                            change.setChangeMajorId(new Long(tagBean.getId()));
                        }
                    }

                    if (!TextUtils.isEmpty(projectName) && !projectName.equals("null")) {
                        change.setProjectName(projectName);
                    } else {
                        change.setProjectName("");
                    }
                    change.setChangeSchoolPracticeId(proContact.getId());
                    change.setChangeProjectName(proContact.getName());

                } else {
                    // School change: a venue is required. A major is also required, since picking
                    // a school cleared tagBean in contact, so a major must be re-picked.
                    if (proContact == null) {
                        ShowToastUtils.showToastMsg(this, "请选择要更改成的会场");
                        return;
                    }
                    try {
                        // Same venue rules as in the venue-only branch, but an empty projectId
                        // skips them instead of failing inside equals.
                        if (!TextUtils.isEmpty(projectId)&&projectId.equals("" + proContact.getId())) {
                            if (tagBean == null && !TextUtils.isEmpty(oldmajor)) {
                                ShowToastUtils.showToastMsg(this, "变更会场不可与原会场相同");
                                return;
                            } else if (tagBean != null) {
                                if (oldmajor.equals(tagBean.getCateName())) {
                                    ShowToastUtils.showToastMsg(this, "变更会场不可与原会场相同");
                                    return;
                                }
                            }
                        }
                        if (tagBean==null){
                            showToast("请选择专业");
                            return;
                        }
                        if (!TextUtils.isEmpty(projectId)&&projectId.equals("" + proContact.getId())) {
                            if (tagBean != null && TextUtils.isEmpty(oldmajor)) {
                                setSpecialties(userId, new Long(tagBean.getId()));
                                return;
                            } else if (tagBean != null) {
                                if (!oldmajor.equals(tagBean.getCateName())) {
                                    setSpecialties(userId, new Long(tagBean.getId()));
                                    return;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The old school comes from the Intent extras and the new school from the
                    // picked Contact.
                    change.setSchoolId(Integer.parseInt(schoolId));
                    change.setSchoolName(schoolName);
                    change.setChangeSchoolId(isClicContact.getId());
                    change.setChangeSchoolName(isClicContact.getName());

                    //会场原始数据
                    if (!TextUtils.isEmpty(projectId)) {
                        change.setSchoolPracticeId(Integer.parseInt(projectId));
                    } else {
                        change.setSchoolPracticeId(0);
                    }

                    if (!TextUtils.isEmpty(projectName) && !"null".equals(projectName)) {
                        change.setProjectName(projectName);
                    } else {
                        change.setProjectName("");
                    }
                    //变更会场
                    change.setChangeSchoolPracticeId(proContact.getId());
                    change.setChangeProjectName(proContact.getName());

                    //旧专业信息
                    if (!TextUtils.isEmpty(major) && !"null".equals(major)) {
                        change.setMajor(major);
                    } else {
                        change.setMajor("");
                    }

                    if (!TextUtils.isEmpty(majorId) && !"0".equals(majorId)) {
                        change.setMajorId(new Long(majorId));
                    } else {
                        change.setMajorId(0L);
                    }

                    if (tagBean != null) {
                        change.setChangeMajor(tagBean.getCateName());
                        if (tagBean.getId() != null && tagBean.getId() > 0) {
                            change.setChangeMajorId(new Long(tagBean.getId()));
                        }
                    }
                }
                // Both branches reach this point only with proContact set; the request is stamped
                // with the logged-in user id from preferences and submitted.
                change.setStudentUserId(Integer.parseInt(userId));
                changeProject(change);

                break;
            // Nothing is read back from this Intent; a chosen school arrives only as a Contact
            // event in contact.
            case R.id.rl_myschool:
                intent.setClass(this, MySchoolActivity.class);
                startActivity(intent);
                break;
            case R.id.line_myProject:
                try {
                    // The venue chooser needs a school: when none was picked and schoolId is "0",
                    // the user is told to pick one first. Otherwise the picked school's id takes
                    // precedence over the original one, passed as an int extra.
                    if (isClicContact == null && !TextUtils.isEmpty(schoolId) &&"0".equals(schoolId)) {
                        ShowToastUtils.showToastMsg(this, "请先选择学校");
                        return;
                    } else {
                        if (isClicContact == null) {
                            intent.putExtra("schoolId", Integer.parseInt(schoolId));
                        } else {
                            intent.putExtra("schoolId", isClicContact.getId());
                        }

                        intent.setClass(this, MySchoolProActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The major chooser gets the effective school id as a string, either the picked school
            // or the original one, plus the current tagBean.
            case R.id.rl_my_major:
                if (isClicContact == null) {
                    MajorProActivity.lauch(mactivity, schoolId, tagBean);
                } else {
                    MajorProActivity.lauch(mactivity, isClicContact.getId() + "", tagBean);
                }
                break;
        }
    }


    //关联学校和项目
    private void associateSchoolandproject(String schoolid, String projectid) {
        // Form parameters: schoolId, the user id from preferences under "ids", and
        // schoolPracticeId unless projectid is the text "null".
        HashMap<String, String> params = new HashMap<>();
        String ids = (String) SharedPreferencesUtils.getParam(this,"id","");
            if (!projectid.equals("null"))
                params.put("schoolPracticeId", projectid);
            params.put("schoolId",schoolid);
            params.put("ids",ids);
        HttpUtils.getinstance(this).post(Constant.ASSOCIATESCHOOLANDPROJECT, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("关联中..");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                try {
                    // The reply is read as raw JSON. rescode "200" closes the screen, and
                    // resMessage is shown as a toast either way.
                    JSONObject jsonObject = new JSONObject(s);
                    String res = jsonObject.getString("rescode");
                    String message = jsonObject.getString("resMessage");
                    if (res.equals("200")){
                        finish();
                    }
                    ShowToastUtils.showToastMsg(MyProjectActivity.this,message);
                    commonDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    //修改专业
    private void setSpecialties(String id, Long majorId) {
        // Major-only update: a form post of studentUserId and majorId. The progress dialog is
        // shown before the request and dismissed in every callback.
        Map<String, String> params = new HashMap<>();

        params.put("studentUserId", id);
        params.put("majorId", String.valueOf(majorId));
        getinstance.post(Constant.STUDENTUSERSPECIALTIES, params, new BaseCallback<JsonResponse<String>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("更改中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonResponse<String> stringJsonResponse) {
                commonDialog.dismiss();
                // On rescode "200" a success toast is shown and the screen closes. The server's
                // resMessage is then shown whether or not it succeeded.
                if ("200".equals(stringJsonResponse.getRescode())) {
                    showToast("保存成功");
                    finish();
                }

                ShowToastUtils.showToastMsg(MyProjectActivity.this, stringJsonResponse.getResMessage());
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    //提交申请变更
    private void changeProject(StudentSchoolProjectChange change) {
        // The change object is posted as a JSON body rather than a form. Dialog handling is the
        // same as in setSpecialties.
        getinstance.postJson(Constant.STUDENTUSERSUBMITPROJECTCHANGE, change, new BaseCallback<JsonResponse<String>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("更改中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonResponse<String> stringJsonResponse) {
                commonDialog.dismiss();
                if ("200".equals(stringJsonResponse.getRescode())){
                    // After a successful change, the new venue id is stored as a string under
                    // "schoolPracticeId" in preferences. proContact is never null here, because
                    // both save branches return early when it is.
                    SharedPreferencesUtils.setParam(MyProjectActivity.this,"schoolPracticeId",proContact.getId()+"");
                    finish();
                }
                ShowToastUtils.showToastMsg(MyProjectActivity.this, stringJsonResponse.getResMessage());
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
