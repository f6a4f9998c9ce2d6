/*
 * Runs the second step of registering through a third-party account. The user picks a school,
 * optionally a major, and a venue, and the form is then posted to register and log in. Identity
 * values come from the launching Intent in init. School and major picks arrive as Contact events
 * through EventBus in contact(), and a school pick triggers getProjectList, which fills
 * projectList for the venue popup. practiceId, schoolId and facultyId are shared state filled by
 * these paths and read by the bind click; on a "200" reply the user data is saved to shared
 * preferences and MainActivity is opened.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.activity.login.MajorProActivity;
import com.quavovel.com.studentapp.adapter.LoadMorePopuAdapter;
import com.quavovel.com.studentapp.base.AppManager;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.bean.Student;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.StepView;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherSchoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.tv_school)
    TextView etSchool;
    @BindView(R.id.stepView)
    StepView stepView;
    /**
     * Copied from the launching Intent in init and sent unchanged by the bind request, where name
     * goes into the nickName parameter and nickName into realName.
     */
    private String openid, name, nickName, headimgurl, threeSideType, verifyCode, cellphone;
    private PopupWindow mPopupWindow;
    /**
     * Stops a second tap from opening another venue popup; showPopupWindow sets it, and the
     * dismiss listener and the school click clear it.
     */
    private boolean isPopWindowShowing = false;
    private SchoolPractice schoolPractice;
    /**
     * Venues of the currently chosen school, refilled by getProjectList and cleared whenever a new
     * school is picked; it also backs the popup adapter.
     */
    private List<SchoolPractice> projectList = new ArrayList<>();
    private LoadMorePopuAdapter loadMoreWrapperAdapter;
    private List<Student> dataList = new ArrayList<>();
    /**
     * Non-null once a school Contact has arrived; the venue click uses it to decide whether an
     * empty venue list should be reported.
     */
    private Student student;
    /**
     * Ids sent with the bind request, where 0 means nothing chosen; the bind step turns a null
     * back into 0 before sending.
     */
    private Integer practiceId = 0, schoolId = 0, facultyId = 0;
    /**
     * Last school Contact received; major picking is refused while it is null, and majorId is only
     * sent when its id is non-zero.
     */
    private Contact isClicContact;

    @Override
    public void setContentView() {
        // Registered before the layout is set so events reach contact() for the activity's whole
        // life, until onDestroy unregisters it.
        EventBus.getDefault().register(this);//在当前类中注册EventBus
        setContentView(R.layout.activity_otherscho);
    }

    @Override
    public void init() {
        setColor(this, getResources()
                .getColor(R.color.appBarColor));
        //修改状态栏
        setTranslucent(this);
        openid = getIntent().getStringExtra("openid");
        name = getIntent().getStringExtra("name");
        nickName = getIntent().getStringExtra("nickName");
        headimgurl = getIntent().getStringExtra("headimgurl");
        threeSideType = getIntent().getStringExtra("threeSideType");
        verifyCode = getIntent().getStringExtra("verifyCode");
        cellphone = getIntent().getStringExtra("cellphone");
        // Marks this screen as step 2 of the registration steps shown in StepView.
        stepView.setStep(2);
        title.setText("注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//在当前类解除注册EventBus
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //接收事件，并做出相应处理
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void contact(Contact contact) {
        try {
            // Two kinds of Contact are handled: a school, marked by the pinyin value "fromRegist",
            // and a major, marked by the url value "专业"; any other Contact is ignored.
            if ("fromRegist".equals(contact.getPinyin())) {
                student = new Student();
                isClicContact = contact;
                student.setId(isClicContact.getId() + "");
                student.setName(contact.getName());
                etSchool.setText(contact.getName());
                // A new school makes the old venue and major invalid, so their text and ids are
                // reset before the new venue list is fetched.
                projectList.clear();
                tvProject.setText("");
                practiceId = 0;
                schoolId = isClicContact.getId();
                // Asynchronous; when it succeeds it replaces projectList and preselects the first
                // venue.
                getProjectList(isClicContact.getId() + "");
                tv_major.setText("");
                // The tag holds the major id as a string, and an empty tag means no major is
                // chosen; the bind and major handlers both read it.
                tv_major.setTag("");
                facultyId = 0;
            } else if ("专业".equals(contact.getUrl())) {
                tv_major.setText(contact.getName());
                tv_major.setTag(contact.getId() + "");
                // facultyId is taken from the Contact's schoolId field, not from its id.
                facultyId = contact.getSchoolId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.back, R.id.tv_school, R.id.tv_project, R.id.tv_bind,R.id.tv_major})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bind:
                // The bind goes ahead only when ToolsUtils.isFastClick() returns true.
                if (!ToolsUtils.isFastClick()) {
                    return;
                }
                // School and venue text must both be non-empty; after a school with no venues the
                // text is the "暂无" placeholder, so this check still passes.
                if (TextUtils.isEmpty(etSchool.getText().toString())) {
                    ShowToastUtils.showToastMsg(this, "请先选择学校");
                    return;
                }
                if (TextUtils.isEmpty(tvProject.getText().toString())) {
                    ShowToastUtils.showToastMsg(this, "请先选择会场");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("openId", openid);
                params.put("cellphone", cellphone);
                params.put("nickName", name);
                params.put("headimgurl", headimgurl);
                params.put("threeSideType", threeSideType);
                params.put("userType", "1");
                params.put("verifyCode", verifyCode);
                params.put("realName", nickName);
                params.put("facultyId", facultyId + "");
                // For example, a major tag of "12" with a chosen school of id 5 sends majorId=12;
                // an empty or null tag leaves majorId out of the request.
                String majorId = (String) tv_major.getTag();
                if (!TextUtils.isEmpty(majorId)&&isClicContact!=null&&isClicContact.getId()!=0) {
                    params.put("majorId", majorId);
                }
                params.put("schoolName", etSchool.getText().toString());
                // Null ids are turned back into 0 so the request never carries the text "null".
                if (practiceId == null) {
                    practiceId = 0;
                }
                params.put("practiceId",practiceId + "");
                if (schoolId == null) {
                    schoolId = 0;
                }
                params.put("schoolId", schoolId+"");
                // commonDialog stays visible from onRequestBefore until any one of the result
                // callbacks dismisses it.
                getinstance.post(Constant.USERTHREESIDELOGIN, params, new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        commonDialog.show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response response, String result) throws JSONException {
                        commonDialog.dismiss();
                        JSONObject jso = new JSONObject(result);
                        String resMessage = jso.getString("resMessage");
                        // rescode is compared as the string "200"; any other code only shows the
                        // server's resMessage.
                        if (jso.getString("rescode").equals("200")) {
                            jso = jso.getJSONObject("data");
                            Gson gson = GsonUtils.getGson();
                            // Token and user fields are stored for later screens; realName is
                            // stored from the returned nickName.
                            SharedPreferencesUtils.setParam(mactivity, "token", jso.optString("token"));
                            SharedPreferencesUtils.setParam(mactivity, "user", jso.getJSONObject("studentUser").toString());
                            StudentUser studentUser = gson.fromJson(jso.getJSONObject("studentUser").toString(), StudentUser.class);
                            SharedPreferencesUtils.setParam(mactivity, "nickName", studentUser.getNickName());
                            SharedPreferencesUtils.setParam(mactivity, "cellphone", studentUser.getCellphone());
                            SharedPreferencesUtils.setParam(mactivity, "realName", studentUser.getNickName());
                            SharedPreferencesUtils.setParam(mactivity,"userId",studentUser.getId()+"");
                            SharedPreferencesUtils.setParam(mactivity,"id",studentUser.getId()+"");
                            SharedPreferencesUtils.setParam(mactivity,"schoolId",studentUser.getSchoolId()+"");
                            SharedPreferencesUtils.setParam(mactivity,"schoolPracticeId",studentUser.getSchoolPracticeId()+"");
                            ShowToastUtils.showToastMsg(mactivity, resMessage);
                            // Asks AppManager to finish LoginActivity and OtherLoginActivity
                            // before moving on to the main screen.
                            AppManager.getAppManager().finishActivity(LoginActivity.class);
                            AppManager.getAppManager().finishActivity(OtherLoginActivity.class);
                            login(studentUser.getId() + "");
                        } else {
                            ShowToastUtils.showToastMsg(mactivity, resMessage);
                        }
                        LogUtil.e("===" + result);
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        commonDialog.dismiss();
                    }
                });

                break;
            case R.id.tv_school:
                ViewUtils.hideSoftInputMethod(mactivity);
                Intent intent = new Intent();
                // Any open venue popup is dismissed before leaving for the school list.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    isPopWindowShowing = false;
                }
                // The flag tells MySchoolActivity that it was opened from registration.
                intent.putExtra("fromRegist", true);
                intent.setClass(mactivity, MySchoolActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_major:
                try {
                    ViewUtils.hideSoftInputMethod(mactivity);
                    // A major can only be chosen after a school.
                    if(isClicContact==null){
                        ShowToastUtils.showToastMsg(mactivity,"请先选择学校");
                        return;
                    }
                    Intent intent1 = new Intent();
                    intent1.setClass(mactivity, MajorProActivity.class);
                    intent1.putExtra("schoolId", isClicContact.getId() + "");
                    String majorId1 = (String) tv_major.getTag();
                    // The current major id is passed as an int under "ids"; a non-numeric tag
                    // would make parseInt throw, and that is caught below.
                    if (!TextUtils.isEmpty(majorId1)) {
                        intent1.putExtra("ids", Integer.parseInt(majorId1));
                    }

                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_project:
                ViewUtils.hideSoftInputMethod(mactivity);
                // A school is chosen but its list is empty; since getProjectList adds a
                // placeholder for an empty reply, this happens only while the fetch is pending or
                // after it failed.
                if (student != null) {
                    if (projectList.size() == 0) {
                        ShowToastUtils.showToastMsg(mactivity, "学校还没有实习会场");
                        return;
                    }
                    if (!isPopWindowShowing) {
                        showPopupWindow();
                    }
                } else if (!TextUtils.isEmpty(etSchool.getText().toString())) {
                    if (!isPopWindowShowing) {
                        showPopupWindow();
                    }
                } else {
                    ShowToastUtils.showToastMsg(mactivity, "请先选择学校");
                }
                break;
        }
    }

    /**
     * 登录
     */
    private void login(String userId) {
        // Opens MainActivity, posts a CountBean with the user id and "登录逻辑" to EventBus
        // subscribers, then finishes this screen.
        Intent intent = new Intent();
        intent.setClass(mactivity, MainActivity.class);
        startActivity(intent);
        CountBean cb = new CountBean();
        cb.setCbString("登录逻辑");
        cb.setUserid(userId);
        EventBus.getDefault().post(cb);
        finish();
    }

    /**
     * 会场下拉框pop
     */
    private void showPopupWindow() {
        // The popup and its adapter are built anew from projectList each time it is shown.
        View contentview = LayoutInflater.from(mactivity).inflate(R.layout.selectlist, null);
        RecyclerView recyclerView = (RecyclerView) contentview.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mactivity));
        loadMoreWrapperAdapter = new LoadMorePopuAdapter(projectList, R.layout.adapter_popu_item);
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        // Below 8 venues the popup wraps its content. Otherwise its height is fixed
        // to base_dimen_500.
        if (projectList.size() < 8) {
            mPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.base_dimen_500)));
        }
        // A background drawable together with outside-touch and focus lets a tap outside or the
        // back key close the popup, which fires the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//空白处可触摸
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        ViewUtils.getViewMeasuredHeight(contentview);
        //显示pop
        mPopupWindow.showAsDropDown(tvProject, 0, 0);
        loadMoreWrapperAdapter.setOnItemClickListener(new LoadMorePopuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a row copies that venue's name and id into the form state, then closes
                // the popup.
                schoolPractice = projectList.get(position);
                tvProject.setText(schoolPractice.getProjectName());
                practiceId=schoolPractice.getId();
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
            }
        });
        // Set after showing; the dismiss listener above resets it.
        isPopWindowShowing = true;
    }


    /**
     * 加载学校下面的实习会场
     */
    private void getProjectList(String schoolId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        // userType is "2" for this list request, while the bind request sends "1".
        params.put("userType", "2");
        getinstance.post(Constant.SELECTSCHOOLPRACTICELIST, params, new BaseCallback<String>() {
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
                LogUtil.e("学校下面会场列表==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray data = jsonObject.getJSONArray("data");
                    Gson gson = GsonUtils.getGson();
                    // Cleared just before refilling, so a reply replaces the whole list; an empty
                    // data array gets a single "暂无" entry, so the popup always has a row.
                    projectList.clear();
                    for (int i = 0; i < data.length(); i++) {
                        SchoolPractice schoolPractice = gson.fromJson(data.getJSONObject(i).toString(), SchoolPractice.class);
                        projectList.add(schoolPractice);
                    }
                    if (projectList.size()==0){
                        SchoolPractice sp=new SchoolPractice();
                        sp.setProjectName("暂无");
                        projectList.add(sp);
                    }
                    // The first venue is preselected; for example, a reply listing venues A and B
                    // shows A and sets practiceId to A's id.
                    schoolPractice = projectList.get(0);
                    tvProject.setText(schoolPractice.getProjectName());
                    practiceId=schoolPractice.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
