/*
 * Handles the school step of a registration flow: it takes account data from the previous step,
 * picks a school, major and practice venue, and posts the result to the register endpoint. On
 * start it checks location permission, gets a device fix, and posts the coordinates to fetch a
 * school; the first result prefills the school field and triggers loading that school's venues.
 * The user can instead pick a school or major in other screens, which report back as EventBus
 * Contact events handled by contact(). The confirm button validates the fields, builds a
 * StudentUser from kindergartenMember, student, schoolPractice, the major tag and facultyId, and
 * on rescode 200 fires OnButtonClick and moves the host's step view to 3. The host must be a
 * RegistKindActivity, and setKindergartenMember must run before location results or clicks arrive,
 * since those paths read the member without a null check.
 */
package com.quavovel.com.studentapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.MySchoolActivity;
import com.quavovel.com.studentapp.activity.RegistKindActivity;
import com.quavovel.com.studentapp.activity.login.MajorProActivity;
import com.quavovel.com.studentapp.adapter.LoadMorePopuAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.KindergartenMember;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.bean.Student;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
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

/**
 * 注册->选择学校
 */
public class TwoFragment extends BaseFragment {

    @BindView(R.id.tv_school)
    TextView etSchool;      //学校名称
    @BindView(R.id.tv_major)
    TextView tv_major;      //选择专业
    @BindView(R.id.tv_project)
    TextView tvProject;      //实习会场名称
    @BindView(R.id.btn_two)
    Button btnTwo;      //确定
    @BindView(R.id.ll_project)
    LinearLayout llProject;      //实习会场
    @BindView(R.id.view_line)
    View viewLine;      //线
    @BindView(R.id.view_project)
    View viewProject;      //线

    /**
     * Account data from the previous step, filled by setKindergartenMember; getSchoolList also
     * writes the located school name and id into it, and onClicked reads both.
     */
    private KindergartenMember kindergartenMember;
    /**
     * Blocks a second popup from opening; set true at the end of showPopupWindow and reset by the
     * dismiss listener and by each explicit dismiss.
     */
    private boolean isPopWindowShowing = false;     //popupwindow是否显示
    private PopupWindow mPopupWindow;
    /**
     * Venues of the current school, rebuilt by getProjectList; after a successful parse it holds
     * at least one entry, because an empty reply is replaced by a 暂无 placeholder with no id.
     */
    private List<SchoolPractice> projectList = new ArrayList<>();
    private LoadMorePopuAdapter loadMoreWrapperAdapter;
    /**
     * Selected venue: the first entry of projectList after loading, replaced on a popup item
     * click, and reset to null when a new school comes from the list screen.
     */
    private SchoolPractice schoolPractice;
    /**
     * Host activity, cast in initView; its stepView is set to step 3 after a successful
     * registration.
     */
    RegistKindActivity tempActivity;
    private List<Student> dataList = new ArrayList<>();
    /**
     * Set only when a school arrives from the list screen through contact(); while it is null the
     * school came from location or was never chosen, which changes both the venue click and the
     * submit branches.
     */
    private Student student;        //学校
    /**
     * Faculty of the chosen major, taken from the Contact's getSchoolId; reset to 0 on a school
     * change and sent in every register request.
     */
    private Integer facultyId = 0;
    /**
     * Current school as a Contact, either from the list screen or built from the located school;
     * the major click requires it and passes its id as schoolId.
     */
    private Contact isClicContact;
    /**
     * If a member already exists, only the five account fields are copied in, so a school name and
     * id already written by getSchoolList survive; on the first call the passed object itself is
     * kept.
     */
    public void setKindergartenMember(KindergartenMember kindergartenMember){
        if(null != this.kindergartenMember){
            this.kindergartenMember.setCellphone(kindergartenMember.getCellphone());
            this.kindergartenMember.setPassword(kindergartenMember.getPassword());
            this.kindergartenMember.setVerifyCode(kindergartenMember.getVerifyCode());
            this.kindergartenMember.setIsPassword(kindergartenMember.getIsPassword());
            this.kindergartenMember.setStuName(kindergartenMember.getStuName());
        }else{
            this.kindergartenMember = kindergartenMember;
        }
    }
    /**
     * Receives the member after a successful registration; when it is null, the confirm button
     * does nothing at all.
     */
    private OnButtonClick onButtonClick;

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public interface OnButtonClick{
        void onClick(KindergartenMember kindergartenMember);
    }


    /**
     * A pinyin of "fromRegist" marks a school choice: student is rebuilt, venue and major state
     * are cleared and venues are reloaded for the new id; a url of "专业" marks a major choice,
     * whose id goes into the tv_major tag and whose getSchoolId goes into facultyId. Any other
     * contact is ignored, and exceptions are only printed. Example: a school contact with id 12
     * gives a student id of "12", calls getProjectList("12") and sets facultyId to 0.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void contact(Contact isClicContact) {
        try {
            if("fromRegist".equals(isClicContact.getPinyin())){
                student = new Student();
                this.isClicContact = isClicContact;
                student.setId(this.isClicContact.getId()+"");
                student.setName(isClicContact.getName());
                etSchool.setText(isClicContact.getName());
                // The list is emptied before the request, so a venue tap during loading shows the
                // no-venue toast instead of stale entries.
                projectList.clear();
                schoolPractice = null;
                tvProject.setText("");
                getProjectList(this.isClicContact.getId()+"");
                tv_major.setText("");
                tv_major.setTag("");
                facultyId = 0;
            }else if("专业".equals(isClicContact.getUrl())){
                tv_major.setText(isClicContact.getName());
                tv_major.setTag(isClicContact.getId()+"");
                facultyId = isClicContact.getSchoolId();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so Contact events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        return v;
    }

    /**
     * The school click closes any open popup, then opens MySchoolActivity with fromRegist=true;
     * the choice comes back through contact().
     */
    @OnClick({R.id.tv_school,R.id.tv_project, R.id.tv_major})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_school:        //学校
                ViewUtils.hideSoftInputMethod(mActivity);
                Intent intent = new Intent();
                if (null != mPopupWindow) {
                    mPopupWindow.dismiss();
                    isPopWindowShowing = false;
                }
                intent.putExtra("fromRegist",true);
                intent.setClass(mActivity, MySchoolActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_project:       //实习会场
                ViewUtils.hideSoftInputMethod(mActivity);
                // A school from the list opens the popup only once venues have loaded. With no
                // listed school, a member that has neither a school id nor a name still needs
                // non-empty school text; a member holding a located school opens the popup
                // directly.
                if (null != student) {
                    if(projectList.size() == 0){
                        ShowToastUtils.showToastMsg(mActivity,"学校还没有实习会场");
                    }else{
                        if (!isPopWindowShowing) {
                            showPopupWindow();
                        }
                    }
                }else{
                    if(TextUtils.isEmpty(kindergartenMember.getSchoolId()) && TextUtils.isEmpty(kindergartenMember.getSchoolName())){
                        if(!TextUtils.isEmpty( etSchool.getText().toString())){
                            if (!isPopWindowShowing) {
                                showPopupWindow();
                            }
                        }else{
                            ShowToastUtils.showToastMsg(mActivity,"请先选择学校");
                        }
                    }else{
                        if (!isPopWindowShowing) {
                            showPopupWindow();
                        }
                    }
                }
                break;
            case R.id.tv_major:
                ViewUtils.hideSoftInputMethod(mActivity);
                if(null == isClicContact){
                    ShowToastUtils.showToastMsg(mActivity,"请先选择学校");
                    return;
                }
                // The tag holds the current major id as a string and is empty after a school
                // change; when it is set, it is parsed and sent as the int extra "ids".
                String tag = (String) tv_major.getTag();
                intent = new Intent();
                intent.setClass(mActivity, MajorProActivity.class);
                intent.putExtra("schoolId",isClicContact.getId()+"");
                if(!TextUtils.isEmpty(tag)){
                    intent.putExtra("ids",Integer.parseInt(tag));
                }
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.btn_two})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_two:      //确定
                // A false result from isFastClick is treated as a repeated tap, so only a toast is
                // shown and no request is sent.
                if(!ToolsUtils.isFastClick()){
                    ShowToastUtils.showToastMsg(mActivity,"请您等待,不允许多次点击.");
                    return;
                }
                if(null != onButtonClick){
                    String s = tv_major.getText().toString();
                    if (TextUtils.isEmpty(etSchool.getText().toString().trim())) {
                        ShowToastUtils.showToastMsg(mActivity, "请填写学校名称");
                        return;
                    }
                    if (TextUtils.isEmpty(s)) {
                        ShowToastUtils.showToastMsg(mActivity, "请先选择专业");
                        return;
                    }
                    // A venue is required only when the school came from the list screen; a
                    // located or typed school may be submitted without one.
                    if (null != student && TextUtils.isEmpty(tvProject.getText().toString().trim())) {
                        ShowToastUtils.showToastMsg(mActivity, "请填写会场名称");
                        return;
                    }
                    StudentUser studentUser = new StudentUser();
                    studentUser.setCellphone(kindergartenMember.getCellphone());
                    studentUser.setPassword(kindergartenMember.getPassword());
                    studentUser.setIsPassword(kindergartenMember.getIsPassword());
                    studentUser.setStudentName(kindergartenMember.getStuName());
                    // The major id is sent only when the tag is non-empty and the school contact
                    // has a non-zero id; otherwise majorId is left unset.
                    String tag = (String) tv_major.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        if(null != isClicContact && isClicContact.getId() != 0){
                            studentUser.setMajorId(Integer.parseInt(tag));
                        }
                    }
                    studentUser.setFacultyId(facultyId);
                    // There are three school cases. A listed school with a venue sends the school
                    // id, the venue id (0 for an entry with no id, such as the 暂无 placeholder) and
                    // the school name. A listed school without a venue sends only the school id.
                    // With no listed school, the located id is sent if the text still equals the
                    // located name and 0 if it does not, along with the name and the venue id or
                    // 0. Example: located school "A" with id 7 and text "A" gives schoolId 7; text
                    // "B" gives schoolId 0 and schoolName "B".
                    if(null != student && null!=schoolPractice){
                        studentUser.setSchoolId(Integer.parseInt(student.getId()));
                        if(null == schoolPractice.getId()){
                            studentUser.setSchoolPracticeId(0);
                        }else{
                            studentUser.setSchoolPracticeId(schoolPractice.getId());
                        }
                        studentUser.setSchoolName( etSchool.getText().toString().trim());
                    }else if(null != student){
                        studentUser.setSchoolId(Integer.parseInt(student.getId()));
                    }else{
                        if(etSchool.getText().toString().trim().equals(kindergartenMember.getSchoolName())){
                            studentUser.setSchoolId(Integer.parseInt(kindergartenMember.getSchoolId()));
                        }else{
                            studentUser.setSchoolId(0);
                        }
                        if(null != schoolPractice){
                            if(null == schoolPractice.getId()){
                                studentUser.setSchoolPracticeId(0);
                            }else{
                                studentUser.setSchoolPracticeId(schoolPractice.getId());
                            }
                        }else{
                            studentUser.setSchoolPracticeId(0);
                        }
                        studentUser.setSchoolName( etSchool.getText().toString().trim());
                    }
                    studentUser.setVerifyCode(kindergartenMember.getVerifyCode());
                    getinstance.postJson(Constant.REGISTURL, studentUser, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            commonDialog.show();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(Response response, String s) {
                            commonDialog.dismiss();
                            LogUtil.e(s);
                            try{
                                JSONObject jsonObject = new JSONObject(s);
                                ShowToastUtils.showToastMsg(mActivity,jsonObject.getString("resMessage"));
                                // resMessage is shown for any parsed reply, but the callback and
                                // the step change happen only when rescode is the string "200".
                                if(jsonObject.getString("rescode").equals("200")){
                                    if(null != onButtonClick){
                                        onButtonClick.onClick(kindergartenMember);
                                    }
                                    tempActivity.stepView.setStep(3);
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            commonDialog.dismiss();
                        }
                    });
                    // The popup is closed right after the request is queued, without waiting for
                    // the response.
                    if (null != mPopupWindow) {
                        mPopupWindow.dismiss();
                        isPopWindowShowing = false;
                    }
                }
                break;
        }
    }


    @Override
    protected void initView() {
        dataList.clear();
        // The cast fails unless the host is a RegistKindActivity; locationInit then starts the
        // permission check that leads to the school lookup.
        tempActivity = (RegistKindActivity) getActivity();
        locationInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectschool;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPrepared is set before initData, whose guard needs isVisible as well; past that guard
        // it has no work.
        isPrepared = true;
        initData();
    }

    @Override
    protected void initData() {
        if (!isPrepared || !isVisible) {
            return;
        }
    }

    /**
     * Posts the coordinates under OneFragment's class name as the tag and uses only the first
     * entry of "data". Its name and id go into the member, the school field and a synthetic
     * isClicContact, and venues are loaded. On that path the dialog stays open, because
     * getProjectList closes it; every other exit closes it here.
     */
    private void getSchoolList(String lng,String lat) {
        Map<String, String> map = new HashMap<>();
        map.put("longitude",lng);
        map.put("latitude",lat);
        getinstance.postTag(OneFragment.class.toString(), Constant.SCHOOLMAINRAGELIST, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if(null != jsonArray && jsonArray.length() > 0){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        String stringProject = jsonObject1.getString("name");
                        int id = jsonObject1.getInt("id");
                        kindergartenMember.setSchoolName(stringProject);
                        kindergartenMember.setSchoolId(id+"");
                        if(!TextUtils.isEmpty(kindergartenMember.getSchoolName())){
                            etSchool.setText(kindergartenMember.getSchoolName());
                            projectList.clear();
                            getProjectList(kindergartenMember.getSchoolId());
                            isClicContact = new Contact();
                            isClicContact.setId(Integer.parseInt(kindergartenMember.getSchoolId()));
                            isClicContact.setName(kindergartenMember.getSchoolName());
                        }else{
                            commonDialog.dismiss();
                        }
                    }else{
                        commonDialog.dismiss();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    commonDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /*学校下面的会场列表**/
    private void getProjectList(String idpg) {
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", idpg);
        map.put("userType","2");
        getinstance.post(Constant.SELECTSCHOOLPRACTICELIST, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                if(!commonDialog.isShowing()){
                    commonDialog.show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e("学校下面会场列表==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    Gson gson = GsonUtils.getGson();
                    projectList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        SchoolPractice schoolPractice = gson.fromJson(jsonObject1.toString(), SchoolPractice.class);
                        projectList.add(schoolPractice);
                    }
                    if(projectList.size() == 0){
                        SchoolPractice schoolPractice1 = new SchoolPractice();
                        schoolPractice1.setProjectName("暂无");
                        projectList.add(schoolPractice1);
                    }
                    schoolPractice = projectList.get(0);
                    tvProject.setText(schoolPractice.getProjectName());
                } catch (JSONException e) {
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

    /*弹出popupwindow*/
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.selectlist, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        loadMoreWrapperAdapter = new LoadMorePopuAdapter(projectList, R.layout.adapter_popu_item);
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        // Fewer than 8 entries in dataList make the popup wrap its content; otherwise its height
        // is fixed at base_dimen_500.
        if (dataList.size() < 8) {
            mPopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mPopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.base_dimen_500));
        }
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(tvProject, 0, 0);
        loadMoreWrapperAdapter.setOnItemClickListener(new LoadMorePopuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                schoolPractice = projectList.get(position);
                tvProject.setText(schoolPractice.getProjectName());
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
            }
        });
        isPopWindowShowing = true;
    }

    /**
     * Only the first usable fix triggers getSchoolList; later fixes are ignored. timehandler is
     * handed to the location manager in addlocationManger.
     */
    private boolean isLocat = true;
    private Handler timehandler = new Handler();
    //定位
    private void locationInit() {
        // Only the coarse permission is checked first; if it is granted, location starts at once.
        // If it is missing, an explanation dialog is shown: with fine also missing, confirm
        // requests both, and otherwise confirm requests only the fine permission. Cancel does
        // nothing, so no school lookup follows.
        if (ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                PublicDialog publicDialog = new PublicDialog(mActivity, "定位权限使用说明", "获取当前经纬度匹配附近学校信息");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                publicDialog.show();
            } else {
                PublicDialog publicDialog = new PublicDialog(mActivity, "定位权限使用说明", "获取当前经纬度匹配附近学校信息");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                publicDialog.show();
            }
        } else {
            addlocationManger();
        }
    }
    private void addlocationManger() {
        LocationQuavovelManager.initEnv(mActivity.getApplication(), timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {

            @Override
            public void locationReturn(AMapLocation location) {
            }

            @Override
            public void onEffective(AMapLocation location) {

                // Error codes 0 and 1 are accepted. The fix is converted from WGS-84 to GCJ-02,
                // and the result array holds latitude first, while getSchoolList takes longitude
                // first. Example: results {30.1, 120.2} give getSchoolList("120.2", "30.1").
                if (location.getErrorCode() == 0 || location.getErrorCode() == 1) {
                    double[] g2bresults = CoordinateUtil.wgs84ToGcj02(location.getmLatitude(), location
                            .getmLongitude());
                    double lat = g2bresults[0];
                    double lng = g2bresults[1];
                    if (isLocat) {
                        isLocat = false;
                        getSchoolList(lng+"",lat+"");
                    }
                }
            }

            @Override
            public void onisLocation(boolean bol) {

            }

            @Override
            public void onNetLocation() {

            }
        });
        LocationQuavovelManager.I().startLocation(true);
    }
    /**
     * One request code is shared by the permission request and both annotated result handlers.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10 ;
    //请求定位权限
    private void requestPhotoPermiss(String... permission) {
        try {
            PermissionGen.with(TwoFragment.this)
                    .addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
                    .permissions(permission)
                    .request();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * After the grant, location starts, which leads to the first-fix school lookup.
     */
    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess(){
        addlocationManger();
    }
    /**
     * After a denial, a toast is shown and the settings screen opened, and the location manager is
     * still started.
     */
    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail(){
        ShowToastUtils.showToastMsg(mActivity,"授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mActivity);
        addlocationManger();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(TwoFragment.this, requestCode, permissions, grantResults);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onCreateView; the location manager is also shut down
        // with the view.
        EventBus.getDefault().unregister(this);
        LocationQuavovelManager.I().onDestroy();
    }

    @Override
    public void onDestroy() {
        // The popup is closed before the fragment goes away, and the location manager's onDestroy
        // is called again here.
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
            isPopWindowShowing = false;
        }
        super.onDestroy();
        LocationQuavovelManager.I().onDestroy();
    }
}
