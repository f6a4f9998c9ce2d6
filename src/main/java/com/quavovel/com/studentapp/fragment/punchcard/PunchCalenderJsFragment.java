/*
 * Shows a student's attendance for one kindergarten as a month calendar plus the start and end
 * punch rows of a selected day, and opens screens to re-punch with the camera, apply for a repair
 * punch or view a leave. initView reads kinderId and the kindergarten list from the host
 * PunchCardActivity, then calls getData(), which loads the student header and the server's sign
 * date. That call then runs getData(day, calType) for the day's card, and when calType is not 1
 * this chains to getSignDetail to mark normal and abnormal days. The fields signDay, kinderId,
 * attendanceGroup, attendanceShift, studentUser and dataList are shared by these requests and by
 * the click handlers. The location fields are filled by the listener that setUpMap starts on
 * resume, and the camera path needs them.
 */
package com.quavovel.com.studentapp.fragment.punchcard;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.MapLocationActivity;
import com.quavovel.com.studentapp.activity.PhotoActivityForHor;
import com.quavovel.com.studentapp.activity.leave.LeaveApprovalDetailActivity;
import com.quavovel.com.studentapp.activity.photo.CameraActivity1;
import com.quavovel.com.studentapp.activity.punchcard.PunchCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.RepairCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.RepairCardDetailActivity;
import com.quavovel.com.studentapp.adapter.LoadMorePunchCalenderAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.AttendanceDate;
import com.quavovel.com.studentapp.bean.AttendanceGroup;
import com.quavovel.com.studentapp.bean.AttendancePunch;
import com.quavovel.com.studentapp.bean.AttendanceShift;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.StudentSignIn;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.leave.Leave;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.EaseNImageView;
import com.quavovel.com.studentapp.view.schoolcalender.CalendarView;
import com.quavovel.com.studentapp.view.schoolcalender.DayManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request callback writes shared fields that later taps read, so the order of responses
 * decides which group, shift and day a tap uses.
 */
public class PunchCalenderJsFragment extends BaseFragment {

    /**
     * Shows one row per entry of dataList: index 0 is the start-of-work punch and index 1 the
     * end-of-work punch.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.iv_head)
    EaseNImageView ivHead;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;

    @BindView(R.id.tv_signTimes)
    TextView tvSignTimes;

    @BindView(R.id.tv_attendanceGroupName)
    TextView tvAttendanceGroupName;
    /**
     * Backing list handed to the adapter at construction, so rows appear only after setData adds
     * to it and notifies the adapter; callers clear it before each reload to avoid duplicated
     * rows.
     */
    private List<StudentSignIn> dataList = new ArrayList<>();

    /**
     * Host activity, cast in initView; it supplies kinderId, the kindergarten list and the picker
     * labels.
     */
    private PunchCardActivity punchCardActivity;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    /**
     * Filled by getData(): the server's month first, then the six months before the device's
     * current month, giving seven choices for the month picker.
     */
    private ArrayList<String> monthList = new ArrayList<>();

    /**
     * Patch-card visibility flags from the day response, forwarded to the adapter in setData.
     */
    private int isShowStartWorkApplyPatchCard;
    private int isShowEndWorkApplyPatchCard;

    @BindView(R.id.tv_kindName)
    TextView tvKindName;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    public final int LOCATION_REQ_CODE = 10;
    /**
     * Shown while the location listener reports no location, hidden once it does.
     */
    @BindView(R.id.tv_servicelocation)
    TextView tv_servicelocation;
    @BindView(R.id.tv_stud_cale)
    TextView tv_stud_cale;
    /**
     * Leave card; visible only when the day response carried a leave, tapping it opens the leave
     * detail.
     */
    @BindView(R.id.card_stud_cale)
    LinearLayout card_stud_cale;

    @BindView(R.id.calendar)
    CalendarView calendarview;
    /**
     * Date the calendar view is moved to in getSignDetail; set by a day tap or the month picker,
     * and replaced by the current time when still null.
     */
    private Calendar calendarNew;
    /**
     * "yyyy-MM" prefix of the server's sign date; the month picker and getSignDetail compare
     * against it to recognise the current month.
     */
    private String yearMouth;

    /**
     * Leave parsed from the latest day response, reset to null before each parse; when set,
     * setData forces row statuses 4 and 5.
     */
    private Leave leave1;
    /**
     * Layout inflated by the base fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calender;
    }

    @Override
    protected void initView() {
        // The cast requires this fragment to live inside PunchCardActivity; any other host throws
        // ClassCastException here.
        punchCardActivity = (PunchCardActivity) getActivity();
        // Stored as a string because it is sent as a request parameter; the kindergarten picker
        // replaces it later.
        kinderId = "" + punchCardActivity.kinderId;
        arrayList = punchCardActivity.arrayList;
        strings = punchCardActivity.strings;
        LinearLayoutManager layoutManage = new LinearLayoutManager(mActivity);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManage);
        // The adapter keeps the same list instance, so every later clear and add on dataList
        // affects what it shows.
        loadMoreWrapperAdapter = new LoadMorePunchCalenderAdapter(dataList);
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        // Today's date as the first value of signDay; the server's sign date overwrites it when
        // getData() succeeds.
        signDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString();
        // Day-of-month text from index 8 to the end, e.g. a value ending in "-07" gives "07",
        // which getSignDetail parses to 7.
        currentDayString = signDay.substring(8, signDay.length());
        // Student id saved in preferences; an empty default is sent as-is when nothing is stored.
        userIdString = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        // One listener for all row widgets: view.getId() picks the action and isposition is the
        // row index, 0 for start and 1 for end.
        loadMoreWrapperAdapter.setOnItemClickListener(new LoadMorePunchCalenderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LoadMorePunchCalenderAdapter.ViewName logoType, int isposition) {
                try {
                    Intent intent = new Intent();
                    switch (view.getId()) {
                        case R.id.iv_picture://查看打卡照片
                            intent.setClass(mActivity, PhotoActivityForHor.class);
                            Rect startBounds = new Rect();
                            view.findViewById(R.id.iv_picture).getGlobalVisibleRect(startBounds);
                            // Image URL is the bucket host followed by the stored picture path of
                            // that row.
                            intent.putExtra("imgUrl", Constant.ossBucketHost + StringUtils.getString(dataList.get(isposition).getSigninPic()));
                            intent.putExtra("startBounds", startBounds);
                            startActivity(intent);
                            break;
                        case R.id.tv_kindDetailAdress://点击幼儿园地址跳转到地图页面
                            intent.setClass(mActivity, MapLocationActivity.class);
                            intent.putExtra("title", "打卡位置");
                            // Coordinates of the row's punch, taken from the start or end punch
                            // fields that setData copied.
                            intent.putExtra("latitude", dataList.get(isposition).getLatitude());
                            intent.putExtra("longitude", dataList.get(isposition).getLongitude());
                            startActivity(intent);
                            break;
                        case R.id.tv_updatePunch://点击重新打卡
                            // Re-punch goes through the permission and location checks in
                            // goCamera.
                            goCamera(intent, isposition);
                            break;
                        case R.id.tv_punchCheck://点击补卡
                            // Repair is offered only when compare_date of signDay against today's
                            // date does not return 1; otherwise a toast refuses the repair.
                            if(TimeUtils.compare_date("yyyy-MM-dd", signDay, TimeUtils.getCurrentDate("yyyy-MM-dd")) != 1){
                                StudentSignIn studentSignIn = dataList.get(isposition);
                                intent.putExtra("repairCardDate", signDay);
                                // When the day had a punch record, studentUser supplies
                                // kindergarten and group ids; when it had none, getData left
                                // studentUser null and the ids come from the response's
                                // attendanceGroup.
                                intent.putExtra("position", isposition);if (studentUser == null) {
                                    intent.putExtra("kinderId", attendanceGroup.getKinderId());
                                    intent.putExtra("attendanceGroupId", attendanceGroup.getId());
                                } else {
                                    intent.putExtra("kinderId", studentUser.getKinderId());
                                    intent.putExtra("attendanceGroupId", studentUser.getAttendanceGroupId());
                                }
                                // Audit status 1 or 2 opens the existing repair detail; null or
                                // any other value opens a new repair form whose patchType is the
                                // row index.
                                if (studentSignIn.getWorkAuditStatus() != null && (studentSignIn.getWorkAuditStatus() == 1 || studentSignIn.getWorkAuditStatus() == 2)) {
                                    intent.setClass(mActivity, RepairCardDetailActivity.class);
                                } else {
                                    intent.putExtra("patchType", isposition);
                                    intent.setClass(mActivity, RepairCardActivity.class);
                                }
                                startActivity(intent);
                            }else{
                               ShowToastUtils.showToastMsg(mActivity,  "补卡时间大于当前时间,不能补卡.");
                            }


                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Any failure, such as a group or shift not yet loaded, is printed and the tap
                    // does nothing.
                    e.printStackTrace();
                }

            }
        });
        // Sets the kindergarten name label from the entry whose id equals the host's kinderId; if
        // no entry matches, the label is left unchanged.
        if( arrayList != null && arrayList.size()>0){
            try {
                for(KindergartenDetail detail:arrayList){
                    if( detail.getId().intValue() == punchCardActivity.kinderId){
                        tvKindName.setText(detail.getKindName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Starts the load chain: student info, then the day card, then the month markings.
        getData();
    }
    /**
     * Kindergarten id sent with every request; the picker in onViewClicked replaces it and
     * restarts getData().
     */
    private String kinderId;
    /**
     * Loads the student header and the server's current sign date; on rescode "200" it fills the
     * header, rebuilds monthList, loads that day's card with calType -1 and installs the calendar
     * day-tap listener.
     */
    private void getData() {
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("studentUserId", userIdString);
        params1.put("kinderId", kinderId);
        getinstance.post(Constant.SELECTSTUDENTSIGNIN, params1, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // On success this dialog stays open; the day request started below dismisses it in
                // its own callbacks.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, final String result) {
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // The server's date replaces the device date so the first day shown
                        // follows the server.
                        signDay = data.optString("signinDate");
                        data.optString("kindName");
                        String headPic = data.optString("headPic");
                        String stuName = data.optString("stuName");
                        // Stored for setData, which passes it to the adapter.
                        signinTime = data.optString("signinTime");
                        // Stops when the bound view is already null, so the later view calls are
                        // not made.
                        if( tvStuName  == null)return;
                        tvStuName.setText(stuName);
                        // Head picture order: data.headPic, then studentInfo.pic, then the bundled
                        // default; the text "null" counts as missing.
                        if (TextUtils.isEmpty(headPic) || "null".equals(headPic)) {
                            JSONObject jsonObject1 = data.optJSONObject("studentInfo");
                            String pic = jsonObject1 == null ? "" : jsonObject1.optString("pic");
                            if (!TextUtils.isEmpty(pic)) {
                                ImageLoaderUtil.displayImage(mActivity, ivHead, Constant.ossBucketHost + StringUtils.getString(pic), ImageLoaderUtil.getPhotoImageOption());
                            } else {
                                ivHead.setImageResource(R.mipmap.head);
                            }
                        } else {
                            ImageLoaderUtil.displayImage(mActivity, ivHead, Constant.ossBucketHost + headPic, ImageLoaderUtil.getPhotoImageOption());
                        }
                        // Keeps "yyyy-MM" of the sign date, e.g. the first seven characters of
                        // "yyyy-MM-dd".
                        yearMouth = signDay.substring(0, 7);

                        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM");
                        monthList.clear();
                        monthList.add(yearMouth);
                        // The loop runs for i = 1 to 6 and counts back from the device's month,
                        // not from signDay, so the list holds the server month followed by six
                        // older device months.
                        for (int i = 1; i < 7; i++) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            calendar.add(Calendar.MONTH, -i);
                            String lastMonth1 = dateformat1.format(calendar.getTime());
                            monthList.add(lastMonth1);
                        }
                        tvMonth.setText(yearMouth);
                        // calType -1 means the month markings are loaded too once the day card
                        // arrives.
                        getData(signDay,-1);
                        // Day taps reload only that day: calType 1 makes upDataCalend skip the
                        // month request.
                        calendarview.setOnSelectChangeListener(new CalendarView.OnSelectChangeListener() {
                            @Override
                            public void selectChange(CalendarView view, Date date) {
                                String url = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                LogUtil.e("url=:" +url);
                                // Dates where compare_date against today returns 1 are not loaded;
                                // the day panels are hidden and a toast says the day has not come
                                // yet.
                                if(TimeUtils.compare_date("yyyy-MM-dd", url, TimeUtils.getCurrentDate("yyyy-MM-dd")) != 1){
                                    signDay = url;
                                    calendarNew = Calendar.getInstance();
                                    // Rebuilds calendarNew from the tapped date's year, month and
                                    // day so getSignDetail can move the calendar back to it later;
                                    // the month field is zero-based, hence the minus one.
                                    String[] split = url.split("-");
                                    calendarNew.set(Calendar.DAY_OF_MONTH,Integer.parseInt(split[2]));
                                    calendarNew.set(Calendar.MONTH,Integer.parseInt(split[1]) - 1);
                                    calendarNew.set(Calendar.YEAR,Integer.parseInt(split[0]));
                                    LogUtil.e("url:" +calendarNew.get(Calendar.MONTH)+"~"+ calendarNew.get(Calendar.YEAR));
                                    LogUtil.e("url:DAY_OF_MONTH:" +calendarNew.get(Calendar.DAY_OF_MONTH));
                                    // Tells DayManager which day number is selected so the
                                    // calendar highlights it.
                                    DayManager.setSelect(calendarNew.get(Calendar.DAY_OF_MONTH));
                                    // Clears the old rows first, because setData only appends.
                                    dataList.clear();
                                    commonDialog.show();
                                    getData(signDay,1);
                                }else{
                                    ShowToastUtils.showToastMsg(mActivity,  "还未到上班时间哦，请明天再来~");
                                    card_stud_cale.setVisibility(View.GONE);
                                    tvSignTimes.setVisibility(View.GONE);
                                    tv_stud_line.setVisibility(View.GONE);
                                    rela_stud_rest.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            }
                        });
                    }else{
                        // Any rescode other than "200" shows the server's resMessage and closes
                        // the dialog.
                        commonDialog.dismiss();
                        ShowToastUtils.showToastMsg(mActivity,jsonObject.getString("resMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response is printed and the dialog closed; nothing else is
                    // loaded.
                    commonDialog.dismiss();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Transport errors only close the dialog; the screen keeps its previous content.
                commonDialog.dismiss();
            }
        });

    }


    /**
     * 获取位置
     */
    private void setUpMap() {
        // With neither coarse nor fine location granted, an explanation dialog asks for both; with
        // only fine granted it asks for fine; with coarse granted it starts the location listener
        // at once.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)  != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)  != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                final PublicDialog publicDialog = new PublicDialog(mActivity, "定位权限使用说明", "系统需要获取用户的位置信息，以确保签到或考勤打卡的准确性和真实性。" +
                        "通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        // The request runs only on confirm; cancel leaves location off, so
                        // dataPhone keeps finding no address.
                        requestLocationPermiss(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                publicDialog.show();

            }else{
                final PublicDialog publicDialog = new PublicDialog(mActivity, "定位权限使用说明", "系统需要获取用户的位置信息，以确保签到或考勤打卡的准确性和真实性。" +
                        "通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestLocationPermiss(Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                publicDialog.show();
            }
        } else {
            // Permission already present, so the location listener is started directly.
            addlocationManger();
        }

    }

    /**
     * Row index saved by goCamera so dataPhone can still send it after an asynchronous permission
     * result.
     */
    private int isposition = 0;

    /**
     * False until the first initData, so the first resume does not repeat the day load that
     * initView already started; later resumes, e.g. after returning from the camera or the repair
     * form, reload the day.
     */
    private boolean isSignDay = false;

    /**
     * Handler given to LocationQuavovelManager.initEnv in addlocationManger.
     */
    private Handler timehandler = new Handler();
    /**
     * Day flag from the card response; value 1 together with an empty or zero-status card shows
     * the rest panel.
     */
    private int isWorkDayOrHoliday;

    /**
     * On Android N and above, camera and both storage permissions must be granted before dataPhone
     * runs, otherwise they are requested under code 51; below N the camera intent is built here
     * directly, with no address check.
     */
    private void goCamera(Intent intent, int isposition) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            this.isposition = isposition;
            //有相机权限才能进行摄影
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPunchPermiss();
            } else {
                dataPhone();
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            int HOUR_OF_DAY = calendar.get(Calendar.HOUR_OF_DAY);
            int MINUTE = calendar.get(Calendar.MINUTE);
            int SECOND = calendar.get(Calendar.SECOND);
            String sHOUR_OF_DAY = String.valueOf(HOUR_OF_DAY);
            String sMINUTE = String.valueOf(MINUTE);
            String sSECOND = String.valueOf(SECOND);
            // Zero-pads each field to two digits, e.g. hour 9 becomes "09" while 10 stays "10",
            // giving "HH:mm:ss".
            if (HOUR_OF_DAY <= 9) {
                sHOUR_OF_DAY = "0" + HOUR_OF_DAY;
            }
            if (MINUTE <= 9) {
                sMINUTE = "0" + MINUTE;
            }
            if (SECOND <= 9) {
                sSECOND = "0" + SECOND;
            }
            LogUtil.e("signinTime：" + sHOUR_OF_DAY + ":" + sMINUTE + ":" + sSECOND);
            intent.putExtra("signinTime", sHOUR_OF_DAY + ":" + sMINUTE + ":" + sSECOND);
            intent.putExtra("signinDate", signDay);
            // Latitude and longitude hold GCJ-02 values from the location listener, or 0 when no
            // fix has arrived yet.
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("address", address);
            intent.putExtra("position", isposition);
            intent.putExtra("isSign", true);
            // Needs attendanceShift to have been set by a day response; before that this line
            // throws.
            intent.putExtra("signOkTime", attendanceShift.getFirstTime());
            if (studentUser == null) {
                intent.putExtra("kinderId", attendanceGroup.getKinderId());
                intent.putExtra("attendanceGroupId", attendanceGroup.getId());
            } else {
                intent.putExtra("kinderId", studentUser.getKinderId());
                intent.putExtra("attendanceGroupId", studentUser.getAttendanceGroupId());
            }
            intent.setClass(mActivity, CameraActivity1.class);
            startActivity(intent);
        }
    }

    /**
     * Request code 51 links this request to requestPhotoSuccess and requestPhotoFail through their
     * annotations.
     */
    private void requestPunchPermiss() {
        try {
            PermissionGen.with(this)
                    .addRequestCode(51)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @PermissionSuccess(requestCode = 51)
    public void requestPhotoSuccess() {
        showToast("授权成功");
        // Permission granted, so the camera flow goes on with the row index saved in goCamera.
        dataPhone();
    }

    @PermissionFail(requestCode = 51)
    public void requestPhotoFail() {
        showToast("授权失败,您需要去设置应用权限");
        // On denial the user is sent to the app's system settings page.
        ToolsUtils.goToSetting(mActivity);
    }

    /**
     * Forwards the result to PermissionGen so the annotated success and fail methods run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // Request code 2 is checked separately: index 0 must be granted, and then index 1 or 2,
        // before dataPhone runs; the two toasts report a missing location or a missing camera
        // grant.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED || grantResults.length > 0 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    dataPhone();
                } else {
                    ShowToastUtils.showToastMsg(mActivity, "定位权限被禁止，无法定位位置");
                }
            } else {
                ShowToastUtils.showToastMsg(mActivity, "权限被禁止，无法打开相机");
            }
        }
    }

    /**
     * Opens the camera screen only after the listener has produced an address; with none it
     * restarts location, shows a toast and returns, so the user has to tap again.
     */
    private void dataPhone() {
        if (TextUtils.isEmpty(address)) {
            LocationQuavovelManager.I().startLocation(true);
            ShowToastUtils.showToastMsg(mActivity, "重新获取位置...");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", address);
        // Builds the punch time from the device clock with the same zero padding as goCamera.
        Calendar calendar = Calendar.getInstance();
        int HOUR_OF_DAY = calendar.get(Calendar.HOUR_OF_DAY);
        int MINUTE = calendar.get(Calendar.MINUTE);
        int SECOND = calendar.get(Calendar.SECOND);
        String sHOUR_OF_DAY = String.valueOf(HOUR_OF_DAY);
        String sMINUTE = String.valueOf(MINUTE);
        String sSECOND = String.valueOf(SECOND);
        if (HOUR_OF_DAY <= 9) {
            sHOUR_OF_DAY = "0" + HOUR_OF_DAY;
        }
        if (MINUTE <= 9) {
            sMINUTE = "0" + MINUTE;
        }
        if (SECOND <= 9) {
            sSECOND = "0" + SECOND;
        }
        LogUtil.e("signinTime：" + sHOUR_OF_DAY + ":" + sMINUTE + ":" + sSECOND);
        intent.putExtra("signinTime", sHOUR_OF_DAY + ":" + sMINUTE + ":" + sSECOND);
        intent.putExtra("signinDate", signDay);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("position", isposition);
        // Needs the shift loaded by the last day response; its firstTime is sent as the scheduled
        // punch times.
        intent.putExtra("signOkTime", attendanceShift.getFirstTime());
        // Same id choice as the repair path: studentUser when the day had a record, otherwise the
        // response's attendance group.
        if (studentUser == null) {
            intent.putExtra("kinderId", attendanceGroup.getKinderId());
            intent.putExtra("attendanceGroupId", attendanceGroup.getId());
        } else {
            intent.putExtra("kinderId", studentUser.getKinderId());
            intent.putExtra("attendanceGroupId", studentUser.getAttendanceGroupId());
        }
        intent.putExtra("isSign", true);
        intent.setClass(mActivity, CameraActivity1.class);
        startActivity(intent);
    }

    /**
     * Marks the view ready and runs initData before calling the superclass.
     */
    @Override
    public void onResume() {
        isPrepared = true;
        initData();
        super.onResume();
    }

    @Override
    protected void initData() {
        // Returns when the view is not prepared or when isVisible is true; otherwise it reloads
        // the day and checks location.
        if (!isPrepared || isVisible) {
            return;
        }
        // Skipped on the first pass because isSignDay is still false and initView's request is
        // already loading the day.
        if (!TextUtils.isEmpty(signDay) && isSignDay) {
            dataList.clear();
            commonDialog.show();
            getData(signDay,-1);
        }
        isSignDay = true;
        // Checked on every pass, so a permission granted in settings takes effect on the next
        // resume.
        setUpMap();
    }

    /**
     * Handles the kindergarten picker, the month picker and the leave card.
     */
    @OnClick({R.id.tv_month, R.id.tv_kindName, R.id.card_stud_cale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kindName:
                // Without a kindergarten list there is nothing to pick, so the tap is ignored.
                if (arrayList == null || arrayList.size() <= 0)
                    return;

                // Picker labels come from strings and the chosen index is used on arrayList, so
                // the two lists must stay aligned.
                ViewUtils.alertBottomWheelOption(mActivity, strings, new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        try {
                            tvKindName.setText(arrayList.get(postion).getKindName());
                            kinderId = "" + arrayList.get(postion).getId();
                            dataList.clear();
                            // A new kindergarten restarts the whole chain, including the server
                            // date and the month list.
                            getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
            case R.id.tv_month://选择月份
                // The picker opens at the month now shown in tvMonth.
                ViewUtils.alertBottomWheelNum(mActivity, monthList, tvMonth.getText().toString(), new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        try {
                            tvMonth.setText(monthList.get(postion));
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                            String yearMouth1 = yearMouth;
                            String yearMouth2 = monthList.get(postion);
                            Calendar c1 = java.util.Calendar.getInstance();
                            Calendar c2 = java.util.Calendar.getInstance();
                            c1.setTime(format.parse(yearMouth1));
                            c2.setTime(format.parse(yearMouth2));
                            // Month distance from yearMouth to the choice, e.g. a January choice
                            // against a March yearMouth gives 0 - 2 = -2 months plus 0 years, so
                            // 2; December of the year before against January gives 11 + (-12) =
                            // -1, so 1.
                            int month = (c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH));
                            int year = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12;
                            int sumMonth1 = Math.abs(month + year);
                            LogUtil.e("相差几个月=========" + sumMonth1);
                            // Choosing yearMouth's own month moves the calendar to today; any
                            // other month moves it to the 1st of that month.
                            if(sumMonth1 == 0){
                                calendarNew = java.util.Calendar.getInstance();
                            }else{
                                calendarNew = java.util.Calendar.getInstance();
                                String yearMouthDay1 = monthList.get(postion)+"-01";
                                String[] split = yearMouthDay1.split("-");
                                calendarNew.set(Calendar.DAY_OF_MONTH,Integer.parseInt(split[2]));
                                calendarNew.set(Calendar.MONTH,Integer.parseInt(split[1])-1);
                                calendarNew.set(Calendar.YEAR,Integer.parseInt(split[0]));
                                LogUtil.e("url:" +calendarNew.get(Calendar.MONTH)+""+ calendarNew.get(Calendar.YEAR));
                            }
                            dataList.clear();
                            commonDialog.show();
                            // The day panel then shows the 1st of the chosen month, and DayManager
                            // selects day 1 to match.
                            signDay = monthList.get(postion) + "-01";
                            DayManager.setSelect(1);
                            // calType -1, so the new month's markings are loaded after the day
                            // card.
                            getData(signDay,-1);

                        } catch (ParseException e) {
                            // Only ParseException is caught; other failures in this callback are
                            // not.
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.card_stud_cale:
                // The leave card does nothing until a day response has supplied a leave.
                if(leave1 != null){
                    Intent intent = new Intent();
                    intent.putExtra("leave", leave1);
                    intent.setClass(mActivity, LeaveApprovalDetailActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Kindergarten list and picker labels copied from the host in initView.
     */
    private List<KindergartenDetail> arrayList;
    private ArrayList<String> strings;

    private LoadMorePunchCalenderAdapter loadMoreWrapperAdapter;
    private int count = 0;

    /**
     * Day in "yyyy-MM-dd" that the panels describe; set by initView, the server, day taps and the
     * month picker, and read when punching or repairing.
     */
    private String signDay;

    @BindView(R.id.rela_stud_rest)
    RelativeLayout rela_stud_rest;

    @BindView(R.id.tv_stud_line)
    TextView tv_stud_line;
    /**
     * Student id read from preferences in initView.
     */
    private String userIdString;

    /**
     * Adds nothing to the base implementation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Loads one month's punches: days with signStatus 1 go to DayManager's normal set, then days
     * without a normal punch become abnormal as described below, and finally the calendar view is
     * refreshed.
     */
    private void getSignDetail(final String month, final boolean isDialog) {
        // These sets live in DayManager and are refilled on every call, so they always describe
        // only the last month requested.
        DayManager.normalDays.clear();
        DayManager.abnormalDays.clear();
        HttpUtils getinstance = HttpUtils.getinstance(mActivity);
        HashMap<String, String> params = new HashMap<>();
        params.put("stuId", userIdString);
        params.put("kinderId", kinderId);
        params.put("month", month);
        getinstance.post(Constant.ATTENDANCEPUNCHATTENDANCECALENDAR, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // Called with false from upDataCalend, so the day request's dialog handling stays
                // in charge.
                if (isDialog) {
                    commonDialog.show();
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, final String result) {
                LogUtil.e(result);
                commonDialog.dismiss();
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("rescode").equals("200")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray punchList = data.optJSONArray("punchList");
                        // Each record's day comes from its start sign date, or from its end sign
                        // date when the start is empty; characters 8 onward give the day number.
                        if (punchList.length() > 0) {
                            for (int i = 0; i < punchList.length(); i++) {
                                JSONObject jsonObject1 = punchList.getJSONObject(i);
                                AttendancePunch attendancePunch = gson.fromJson(jsonObject1.toString(), AttendancePunch.class);
                                Integer signStatus = attendancePunch.getSignStatus();
                                String signDay = "";
                                String startSignDate = attendancePunch.getStartSignDate();
                                String endSignDate = attendancePunch.getEndSignDate();
                                if (TextUtils.isEmpty(startSignDate)) {//当天无记录
                                    if (!TextUtils.isEmpty(endSignDate)) {
                                        signDay = endSignDate;
                                    }
                                } else {
                                    signDay = startSignDate;
                                }
                                signDay = signDay.substring(8, signDay.length());
                                if (signStatus == 1) {
                                    DayManager.addNomalDays(Integer.parseInt(signDay));
                                }
                            }
                        }
                        // Starts from every value in DayManager.dayIntArray; normal days and
                        // future days are taken out below, and what remains is marked abnormal.
                        Set set = new HashSet<>(Arrays.asList(DayManager.dayIntArray));
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        // The displayed month comes from tvMonth, not from the month argument.
                        Date date = format.parse(tvMonth.getText().toString());
                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                        // parsed with the month format, so this is the first day of the current month
                        Date date1 = format.parse(dateformat.format(new Date()).toString());

                        // A shown month before the current one marks every day without a normal
                        // punch as abnormal.
                        if (date1.after(date)) {//日期在之前的月份
                            set.removeAll(DayManager.normalDays);
                            DayManager.abnormalDays.addAll(set);
                        } else {
                            // For the current month, values after today are removed first, e.g.
                            // with today the 7th and a 31-entry array, values 8 through 31 go and
                            // only days 1 to 7 can become abnormal.
                            if (tvMonth.getText().toString().equals(yearMouth)) {
                                int currentDayInt = Integer.parseInt(currentDayString);
                                //取到刚好是今天的特殊下标，后面的都要移除
                                int chooseposition = 0;
                                for (int i = 0; i <= DayManager.dayIntArray.length; i++) {
                                    if (i == currentDayInt) {
                                        chooseposition = i;
                                        break;
                                    }
                                }
                                for (int i = chooseposition; i < DayManager.dayIntArray.length; i++) {
                                    set.remove(i + 1);
                                }
                                // Months after the current one, and a current month other than
                                // yearMouth, get no abnormal days.
                                set.removeAll(DayManager.normalDays);
                                DayManager.abnormalDays.addAll(set);
                            }
                        }
                        // Without a day tap or month choice the calendar opens on today.
                        if (calendarNew == null) {
                            calendarNew = java.util.Calendar.getInstance();
                        }
                        calendarview.setCalendar(calendarNew);

                    } else {
                        ShowToastUtils.showToastMsg(mActivity, jsonObject.getString("resMessage"));

                    }
                } catch (Exception e) {
                    // Any failure, including a bad date, is printed and the calendar is left as it
                    // was.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Today's day-of-month text from initView, used to cut the current month's abnormal days.
     */
    private String currentDayString;
    /**
     * Server sign time from getData(), passed to the adapter in setData.
     */
    private String signinTime;

    /**
     * Loads one day's attendance card, rebuilds the rows through setData and, unless calType is 1,
     * reloads the month markings; calType -1 is used for the first load, month changes and
     * resumes, and 1 for day taps.
     */
    private void getData(final String currDay,final int calType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stuId", userIdString);
        params.put("currDay", currDay);
        params.put("kinderId", kinderId);
        getinstance.post(Constant.ATTENDANCEPUNCHSELECTCURRDAYATTENDCARD, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, final String result) {
                commonDialog.dismiss();
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        Gson gson = GsonUtils.getGson();
                        commonDialog.dismiss();
                        JSONObject data = jsonObject.optJSONObject("data");
                        final String currDayAttendCard = data.optString("currDayAttendCard");
                        isWorkDayOrHoliday = data.optInt("isWorkDayOrHoliday");
                        isShowStartWorkApplyPatchCard = data.optInt("isShowStartWorkApplyPatchCard");
                        isShowEndWorkApplyPatchCard = data.optInt("isShowEndWorkApplyPatchCard");
                        int entryFirstAlertInfo = data.optInt("entryFirstAlertInfo");
                        // The list stays hidden until the response is known to describe a day that
                        // can be shown.
                        recyclerView.setVisibility(View.GONE);
                        JSONObject objectLeave = data.optJSONObject("leave");
                        // Cleared before parsing so a leave from a previous day cannot stay on
                        // screen.
                        leave1 = null;
                        card_stud_cale.setVisibility(View.GONE);
                        tv_stud_line.setVisibility(View.VISIBLE);
                        if( objectLeave != null && !TextUtils.isEmpty(objectLeave.toString())) {
                            leave1 = gson.fromJson(objectLeave.toString(), Leave.class);
                            if (leave1 != null) {
                                card_stud_cale.setVisibility(View.VISIBLE);
                                tv_stud_line.setVisibility(View.GONE);
                                String status = leave1.getLeaveContent();
                                if(leave1.getLeaveType() != null){
                                    int leaveType = leave1.getLeaveType();
                                    // Types 1, 2 and 3 get fixed labels; any other type, or a null
                                    // type, keeps the leave's own content text.
                                    switch (leaveType) {
                                        case 1:
                                            status = "事假";
                                            break;
                                        case 2:
                                            status = "病假";
                                            break;
                                        case 3:
                                            status = "其他";
                                            break;
                                    }
                                }
                                tv_stud_cale.setText(status);
                            }
                        }
                        // Value 1 means the date has no attendance group: the function returns
                        // before saveTime and setData, so the rows stay as the caller left them.
                        if (data.optInt("entryAfterNonExsitAttendGroup") == 1) {
                            tvSignTimes.setVisibility(View.GONE);
                            rela_stud_rest.setVisibility(View.GONE);
                            boolean b = isAttendacePatchCard(currDay);
                            // True means the month markings are still refreshed; false only shows
                            // a toast.
                            if (b) {
                                //去补卡
                                upDataCalend(currDay,calType);
                            } else {
                                ShowToastUtils.showToastMsg(mActivity, "所选日期还没有设置考勤组，不能查看的考勤数据");
                            }
                            return;
                        } else {
                            // Saves the shift's first time under this kindergarten before the rest
                            // of the checks.
                            saveTime(data);
                        }


                        // Value 2 shows a toast that records before the internship cannot be
                        // viewed, and stops after refreshing the month.
                        if (entryFirstAlertInfo == 2) {
                            ShowToastUtils.showToastMsg(mActivity, "无法查询实习前的考勤记录");
                            tvSignTimes.setVisibility(View.GONE);
                            rela_stud_rest.setVisibility(View.GONE);
                            upDataCalend(currDay,calType);
                            return;
                        }

                        // Flag 1 with no card shows the rest panel and hides the punch summary;
                        // setData reads this visibility later.
                        if (isWorkDayOrHoliday == 1 && currDayAttendCard.equals("null")) {
                            tvSignTimes.setVisibility(View.GONE);
                            tv_stud_line.setVisibility(View.VISIBLE);
                            rela_stud_rest.setVisibility(View.VISIBLE);
                        } else {
                            rela_stud_rest.setVisibility(View.GONE);
                        }
                        // Flag 1 with a card whose start and end statuses are both 0 is treated
                        // the same way.
                        if (isWorkDayOrHoliday == 1 && !currDayAttendCard.equals("null")) {


                            AttendancePunch attendancePunch1 = gson.fromJson(currDayAttendCard, AttendancePunch.class);
                            if (attendancePunch1.getStartSignStatus() == 0 && attendancePunch1.getEndSignStatus() == 0) {
                                tvSignTimes.setVisibility(View.GONE);
                                tv_stud_line.setVisibility(View.VISIBLE);
                                rela_stud_rest.setVisibility(View.VISIBLE);
                            }
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        // The literal "null" from optString marks a day without a record:
                        // studentUser is cleared and group and shift come from the response's
                        // attendanceGroup, using the first date entry.
                        if (currDayAttendCard.equals("null")) {
                            studentUser = null;
                            JSONObject attendanceGroup1 = data.optJSONObject("attendanceGroup");
                            attendanceGroup = gson.fromJson(attendanceGroup1.toString(), AttendanceGroup.class);
                            if (attendanceGroup != null) {
                                ArrayList<AttendanceDate> dateList = attendanceGroup.getDateList();
                                attendanceShift = dateList.get(0).getAttendanceShift();
                                if (attendanceShift != null) {
                                    setData(attendanceGroup, attendanceShift, currDayAttendCard, isWorkDayOrHoliday);
                                }

                            }
                        } else {
                            // With a record, group, shift and studentUser all come from the record
                            // itself.
                            AttendancePunch attendancePunch = gson.fromJson(currDayAttendCard, AttendancePunch.class);
                            studentUser = attendancePunch.getStudentUser();
                            if (attendancePunch != null) {
                                attendanceGroup = attendancePunch.getAttendanceGroup();
                                attendanceShift = attendancePunch.getAttendanceShift();
                                if (attendanceShift != null) {
                                    setData(attendanceGroup, attendanceShift, currDayAttendCard, isWorkDayOrHoliday);
                                }

                            }


                        }
                        try {
                            // Runs last so the month markings follow the day that was just shown.
                            upDataCalend(currDay,calType);
                        } catch (Exception e) {
                            e.printStackTrace();
                            commonDialog.dismiss();
                        }
                    } else {
                        ShowToastUtils.showToastMsg(mActivity, jsonObject.optString("resMessage"));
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

    /**
     * Stores the shift's first time in preferences under the kindergarten id, taken from the
     * record when there is one and from the first date entry of the group otherwise; any failure
     * is printed and nothing is stored.
     */
    private void saveTime(JSONObject data) {
        try {
            final String currDayAttendCard = data.optString("currDayAttendCard");
            String attendanceTime = "";
            Gson gson = GsonUtils.getGson();
            if (currDayAttendCard.equals("null")) {
                JSONObject attendanceGroup1 = data.optJSONObject("attendanceGroup");
                AttendanceGroup attendanceGroup = gson.fromJson(attendanceGroup1.toString(), AttendanceGroup.class);
                if (attendanceGroup != null) {
                    ArrayList<AttendanceDate> dateList = attendanceGroup.getDateList();
                    AttendanceShift shift = dateList.get(0).getAttendanceShift();
                    attendanceTime = shift.getFirstTime();
                }
            } else {
                //已打卡
                AttendancePunch attendancePunch1 = gson.fromJson(currDayAttendCard, AttendancePunch.class);
                if (attendancePunch1 != null) {
                    AttendanceShift attendanceShift = attendancePunch1.getAttendanceShift();
                    attendanceTime = attendanceShift.getFirstTime();
                }
            }
            //存储幼儿园打卡时间信息
            SharedPreferencesUtils.setParamATime(mActivity, kinderId + "", attendanceTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * calType 1 only closes the dialog; any other value reloads markings for the "yyyy-MM" part of
     * currDay without a second dialog.
     */
    private void upDataCalend(String currDay,int caltype) {
        if(caltype == 1){
            commonDialog.dismiss();
            return;
        }
        try {
            String s1 = currDay.substring(0, 7);
            getSignDetail(s1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 补卡跳转
     */
    private boolean isAttendacePatchCard(final String currDay) {
        // Offers a repair punch for a date without an attendance group: true with a dialog when
        // currDay is in the current month; when today is before the 4th, also true for every other
        // month, but the dialog appears only for the previous month. For example, on the 2nd a
        // date two months back returns true with no dialog.
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM");
        String format = dateformat1.format(instance.getTime());
        if (format.equals(currDay.substring(0, 7))) {
            new CommomDialog(mActivity, R.style.dialog, "无打卡记录，申请补卡!", new CommomDialog.OnCloseListener() {

                @Override
                public void onClick(Dialog dialog, boolean confirm, String content) {
                    if (confirm) {
                        Intent intent = new Intent();
                        intent.putExtra("repairCardDate", currDay);
                        intent.putExtra("position", 0);
                        intent.putExtra("noCardRecord", true);
                        // kinderId must hold an integer string here, or parseInt throws inside the
                        // click.
                        intent.putExtra("kinderId", Integer.parseInt(kinderId));
                        intent.setClass(mActivity, RepairCardActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onContentClick() {
                }
            }).setTitle("提示").setNegativeButton("取消").setPositiveButton("去补卡").setNegativeButtonInV(true).show();

            // True tells getData to refresh the month markings.
            return true;
        } else {
            int day = instance.get(Calendar.DAY_OF_MONTH);
            // Days 1 to 3 of the month still accept repairs for the month before.
            if (day < 4) {
                instance.setTime(new Date());
                instance.add(Calendar.MONTH, -1);
                String lastMonth1 = dateformat1.format(instance.getTime());
                if (lastMonth1.equals(currDay.substring(0, 7))) {
                    new CommomDialog(mActivity, R.style.dialog, "无打卡记录，申请补卡!", new CommomDialog.OnCloseListener() {

                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            if (confirm) {
                                Intent intent = new Intent();
                                intent.putExtra("repairCardDate", currDay);
                                intent.putExtra("position", 0);
                                intent.putExtra("noCardRecord", true);
                                intent.putExtra("kinderId", Integer.parseInt(kinderId));
                                intent.setClass(mActivity, RepairCardActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onContentClick() {
                        }
                    }).setTitle("提示").setNegativeButton("取消").setPositiveButton("去补卡").setNegativeButtonInV(true).show();

                }
                return true;
            }

            // Any other date returns false, and the caller shows a toast instead.
            return false;
        }

    }

    /**
     * Group, shift and student of the last day response; the click handlers, goCamera and
     * dataPhone read them to build intents.
     */
    private AttendanceGroup attendanceGroup;
    private AttendanceShift attendanceShift;
    private StudentUser studentUser;

    /**
     * Appends one row per dash-separated part of the shift's firstTime, e.g. "08:00-17:00" gives
     * rows "08:00" and "17:00", fills them from the card when there is one, sets the summary line
     * and passes everything to the adapter.
     */
    private void setData(final AttendanceGroup attendanceGroup, AttendanceShift attendanceShift, String currDayAttendCard, int isWorkDayOrHoliday) {
        String firstTime = attendanceShift.getFirstTime();
        // Returns early when the bound view is null, leaving dataList and the adapter as they
        // were.
        if( tvAttendanceGroupName == null)return;
        tvAttendanceGroupName.setText("考勤组:" + attendanceGroup.getGroupName() + firstTime);
        String[] split = firstTime.split("-");
        try {
            int signTimes = 0;
            String attendHour;
            if (!currDayAttendCard.equals("null")) {
                JSONObject attendancePunch = new JSONObject(currDayAttendCard);
                AttendancePunch attendancePunch1 = GsonUtils.getGson().fromJson(attendancePunch.toString(), AttendancePunch.class);
                //上班打卡地点
                String startAttendAddress = attendancePunch1.getStartAttendAddress();
                String startLatitude = attendancePunch1.getStartLatitude();
                String startLongitude = attendancePunch1.getStartLongitude();
                //下班打卡地点
                String endAttendAddress = attendancePunch1.getEndAttendAddress();
                String endLatitude = attendancePunch1.getEndLatitude();
                String endLongitude = attendancePunch1.getEndLongitude();
                //合计工时
                attendHour = attendancePunch1.getAttendHour();
                // Only indexes 0 and 1 get punch data; any further segments get just their time.
                for (int i = 0; i < split.length; i++) {
                    StudentSignIn studentSignIn = new StudentSignIn();
                    if (i == 0) {//上班打卡
                        studentSignIn.setSignTime(attendancePunch1.getStartSignTime());
                        // A leave on the day replaces the server status with 4 for the start row
                        // and 5 for the end row.
                        if (leave1 != null) {
                            studentSignIn.setPuchStatus(4);
                        } else {
                            studentSignIn.setPuchStatus(attendancePunch1.getStartSignStatus());
                        }

                        studentSignIn.setKindDetailAddress(startAttendAddress);
                        studentSignIn.setLatitude(startLatitude);
                        studentSignIn.setLongitude(startLongitude);
                        studentSignIn.setWorkAuditStatus(attendancePunch1.getStartWorkAuditStatus());
                        studentSignIn.setSigninPic(attendancePunch1.getStartAttendPic());
                        // The punch count adds one for each of start and end whose status is not
                        // 0, so it ranges from 0 to 2.
                        if (attendancePunch1.getStartSignStatus() != 0)
                            signTimes = signTimes + 1;
                    } else if (i == 1) {//下班打卡
                        studentSignIn.setSignTime(attendancePunch1.getEndSignTime());
                        if (leave1 != null) {
                            studentSignIn.setPuchStatus(5);
                        } else {
                            studentSignIn.setPuchStatus(attendancePunch1.getEndSignStatus());
                        }
                        studentSignIn.setKindDetailAddress(endAttendAddress);
                        studentSignIn.setLatitude(endLatitude);
                        studentSignIn.setLongitude(endLongitude);
                        studentSignIn.setWorkAuditStatus(attendancePunch1.getEndWorkAuditStatus());
                        studentSignIn.setSigninPic(attendancePunch1.getEndAttendPic());
                        if (attendancePunch1.getEndSignStatus() != 0)
                            signTimes = signTimes + 1;
                    }
                    studentSignIn.setPuchTime(split[i]);
                    dataList.add(studentSignIn);
                }
                // A missing hours value is shown as "0".
                if (TextUtils.isEmpty(attendHour))
                    attendHour = "0";
                tvSignTimes.setText("今日打卡" + signTimes + "次,工时共计" + attendHour + "小时");
                Drawable img = getResources().getDrawable(R.mipmap.ic_stud_time);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvSignTimes.setCompoundDrawables(img, null, null, null);
                tvSignTimes.setCompoundDrawablePadding(10);
                // The summary stays hidden when the rest panel is showing on a flag-1 day.
                if (isWorkDayOrHoliday == 1 && rela_stud_rest.getVisibility() == View.VISIBLE) {
                    tvSignTimes.setVisibility(View.GONE);
                } else {
                    tvSignTimes.setVisibility(View.VISIBLE);
                }

            } else {
                // No card: rows carry only their scheduled times and the summary shows zero
                // punches and zero hours.
                for (int i = 0; i < split.length; i++) {
                    StudentSignIn studentSignIn = new StudentSignIn();
                    studentSignIn.setPuchTime(split[i]);
                    dataList.add(studentSignIn);
                }
                Drawable img = getResources().getDrawable(R.mipmap.ic_stud_time);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvSignTimes.setCompoundDrawables(img, null, null, null);
                tvSignTimes.setCompoundDrawablePadding(10);
                tvSignTimes.setText("今日打卡" + 0 + "次,工时共计" + 0 + "小时");
                if (isWorkDayOrHoliday == 1 && rela_stud_rest.getVisibility() == View.VISIBLE) {
                    tvSignTimes.setVisibility(View.GONE);
                } else {
                    tvSignTimes.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both branches, even after a JSON error, so the adapter always gets the
        // current flags.
        loadMoreWrapperAdapter.setIsShowPatchCard(isShowStartWorkApplyPatchCard, isShowEndWorkApplyPatchCard);
        // Passes the first scheduled time, the server sign time, the day, the day flag, the raw
        // card text and 1 or -1 for whether the rest panel is visible.
        loadMoreWrapperAdapter.notifyAllData(split[0], signinTime,signDay,isWorkDayOrHoliday,currDayAttendCard, rela_stud_rest.getVisibility() == View.VISIBLE ? 1:-1);
    }

    /**
     * GCJ-02 coordinates and address from the location listener; they stay 0 and null until the
     * first fix.
     */
    private double latitude;
    private double longitude;
    private String address;

    /**
     * Stops the shared location manager together with this fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationQuavovelManager.I().onDestroy();
    }

    /**
     * 添加定位监听
     */

    private void addlocationManger() {
        // Sets up the shared location manager with the application context and timehandler,
        // registers this fragment's listener and starts locating; it runs on both grant and denial
        // of location permission.
        LocationQuavovelManager.initEnv(mActivity.getApplication(),timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {
            @Override
            public void onisLocation(boolean isLocation) {
                // The no-location hint follows the manager's on or off report.
                if(!isLocation){
                    tv_servicelocation.setVisibility(View.VISIBLE);
                }else{
                    tv_servicelocation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEffective(AMapLocation location) {
                // Only error codes 0 and 1 update the fields; other codes keep the last fix.
                if(location.getErrorCode() == 0||location.getErrorCode() == 1) {
                    //wgs84转经gcj02
                    double latitude = location.getmLatitude();
                    double longitude = location.getmLongitude();
                    // Converts WGS-84 to GCJ-02; index 0 of the result is latitude and index 1 is
                    // longitude.
                    double[] doubleLatLng = CoordinateUtil.wgs84ToGcj02(latitude, longitude);
                    PunchCalenderJsFragment.this.latitude = doubleLatLng[0];
                    PunchCalenderJsFragment.this.longitude = doubleLatLng[1];
                    // Uses the full address line when present, otherwise province followed by
                    // city.
                    if (!TextUtils.isEmpty(location.getAddressLine())) {
                        address = location.getAddressLine();
                    } else {
                        address = location.getProvince() + location.getCity();
                    }
                    String describeLocation=location.getAddressLine();
                    LogUtil.e("打卡------" + address + "----"+describeLocation);
                    LogUtil.e("打卡------" + PunchCalenderJsFragment.this.latitude + "----" + PunchCalenderJsFragment.this.latitude);
                    LogUtil.e("打卡------" + PunchCalenderJsFragment.this.longitude + "----" + PunchCalenderJsFragment.this.longitude);
                }
            }

            @Override
            public void onNetLocation() {

            }

            @Override
            public void locationReturn(AMapLocation location) {

            }
        });
        LocationQuavovelManager.I().startLocation(true);

    }
    /**
     * 请求定位权限
     */
    private void requestLocationPermiss( String... permission) {
        // Requests the given location permissions under LOCATION_REQ_CODE; the results come back
        // through requestLocationSuccess or requestLocationFail.
        try {
            PermissionGen.with(this)
                    .addRequestCode(LOCATION_REQ_CODE)
                    .permissions(permission)
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @PermissionSuccess(requestCode = 10)
    public void requestLocationSuccess() {
        // Location granted, so the listener starts.
        addlocationManger();
    }

    @PermissionFail(requestCode = 10)
    public void requestLocationFail() {
        ShowToastUtils.showToastMsg(mActivity, "授权失败,您需要去设置应用权限");
        // After sending the user to the settings page the listener is still started, so any fix
        // the manager can get without the permission is still used.
        ToolsUtils.goToSetting(mActivity);
        addlocationManger();
    }
}
