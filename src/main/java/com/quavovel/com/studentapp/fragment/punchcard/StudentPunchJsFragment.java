/*
 * Shows a student's attendance punches for one day and starts photo punching, repair-card requests
 * and location checks from them. On resume, getData() fetches the server's sign-in date and time
 * and then calls getData(String), which loads that day's punch record or attendance group.
 * setData() turns the shift's "start-end" time into one StudentSignIn row per time and hands the
 * rows to LoadMoreStudentPunchAdapter. At the same time, setUpMap() obtains location permission
 * and starts LocationQuavovelManager, whose fixes update latitude, longitude and address and
 * recompute isPunchCard through upAddress(). Row taps go through goCamera(); on Android N and
 * later it needs camera and storage permissions and passes through dataPhone() and
 * statAddRessActivity() before CameraActivity1 starts, reading the shift, group and sign-in fields
 * that the network callbacks filled.
 */
package com.quavovel.com.studentapp.fragment.punchcard;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bigkoo.pickerview.TimePickerView;
import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.MapLocationActivity;
import com.quavovel.com.studentapp.activity.PhotoActivityForHor;
import com.quavovel.com.studentapp.activity.photo.CameraActivity1;
import com.quavovel.com.studentapp.activity.punchcard.AttendanceRulesActivity;
import com.quavovel.com.studentapp.activity.punchcard.PunchCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.RepairCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.RepairCardDetailActivity;
import com.quavovel.com.studentapp.adapter.LoadMoreStudentPunchAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.AttendanceDate;
import com.quavovel.com.studentapp.bean.AttendanceGroup;
import com.quavovel.com.studentapp.bean.AttendancePunch;
import com.quavovel.com.studentapp.bean.AttendanceShift;
import com.quavovel.com.studentapp.bean.StudentSignIn;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.leave.Leave;
import com.quavovel.com.studentapp.dialog.StudGpsDialog;
import com.quavovel.com.studentapp.dialog.StudGpsServiceDialog;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.MapDistanceUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationUtils;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.EaseNImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited fields mActivity, getinstance, commonDialog, isPrepared and isVisible, which
 * are not declared in this class.
 */
public class StudentPunchJsFragment extends BaseFragment {

    @BindView(R.id.iv_headImage)
    EaseNImageView ivHeadImage;
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_currentData)
    TextView tvCurrentData;
    @BindView(R.id.tv_servicelocation)
    TextView tv_servicelocation;
    @BindView(R.id.tv_attendanceGroupName)
    TextView tvAttendanceGroupName;

    /**
     * Built once around dataList, which it shares by reference, so clearing and refilling dataList
     * followed by notifyAllData is how the list is redrawn.
     */
    private LoadMoreStudentPunchAdapter loadMoreWrapperAdapter;
    /**
     * Student id read from shared preferences key "id", defaulting to an empty string; it is sent
     * as studentUserId in the first request and as stuId in the day query.
     */
    private String userIdString;
    private int count = 0;
    private Calendar cal;
    /**
     * Last accepted fix after the wgs84ToGcj02 conversion. Both stay 0 until the first fix
     * arrives, and upAddress treats a latitude that is not above 0 as no fix.
     */
    private double latitude, longitude;
    /**
     * Address line of the last fix, or province plus city when the line is empty; dataPhone offers
     * a fallback dialog while it is still empty.
     */
    private String address;
    /**
     * Server-supplied time and date from the first request. They are forwarded to the adapter and
     * the camera, and a sign tap is refused while signinTime is empty.
     */
    private String signinTime;
    private String signinDate;
    /**
     * Set only when the loaded day has a "leave" object; setData then forces the row statuses to 4
     * (start row) and 5 (end row) instead of the server's sign status.
     */
    private Leave leave1;
    private int isShowStartWorkApplyPatchCard;//是否显示补签上班功能
    private int isShowEndWorkApplyPatchCard;//是否显示补签下班功能
    /**
     * Host activity; its kinderId is sent with the day query, saved with the shift time and passed
     * to the rules and repair screens.
     */
    private PunchCardActivity punchCardActivity;
    private int isWorkDayOrHoliday; //1:休息日，0 上班日

    /**
     * Null when the loaded day has no punch record. In that case the kinder id and group id for
     * repair and camera screens come from attendanceGroup instead.
     */
    private StudentUser studentUser;
    private AttendanceGroup attendanceGroup;
    /**
     * Shift of the loaded day; its firstTime "start-end" string defines the rows and the allowed
     * punch window sent to the camera.
     */
    private AttendanceShift attendanceShift;

    //考勤地点坐标
    String attendLatitudenew,attendLongitudenew;
    /**
     * True while the latest fix is within the group's attendance range. It is passed to the
     * adapter and to CameraActivity.
     */
    boolean isPunchCard = false;
    @Override
    protected void initView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        punchCardActivity = (PunchCardActivity) getActivity();
        userIdString = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // Creates the adapter only once so that a recreated view reattaches the same adapter and
        // row list.
        if (loadMoreWrapperAdapter == null) {
            loadMoreWrapperAdapter = new LoadMoreStudentPunchAdapter(dataList);
        }
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        // Positions follow the rows built in setData: 0 is the start-of-work row and 1 the
        // end-of-work row.
        loadMoreWrapperAdapter.setOnItemClickListener(new LoadMoreStudentPunchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, LoadMoreStudentPunchAdapter.ViewName viewName, int position) {
                    // One try covers every branch, so an exception (a missing row, an absent
                    // shift) is printed and the tap does nothing.
                    try {
                        Intent intent = new Intent();
                        switch (v.getId()) {
                            case R.id.iv_picture:
                                intent.setClass(mActivity, PhotoActivityForHor.class);
                                // Screen bounds of the tapped thumbnail are passed as
                                // "startBounds" so the viewer can start its image from that
                                // rectangle.
                                Rect bounds = new Rect();
                                View thumbView = v.findViewById(R.id.iv_picture);
                                thumbView.getGlobalVisibleRect(bounds);
                                intent.putExtra("imgUrl", Constant.storageHost + StringUtils.getString(dataList.get(position).getSigninPic()));
                                intent.putExtra("startBounds", bounds);
                                startActivity(intent);
                                break;
                            case R.id.cr_sign:
                                // A punch needs the server's sign-in time from getData(); without
                                // it the tap only shows a toast.
                                if (TextUtils.isEmpty(signinTime)) {
                                    ShowToastUtils.showToastMsg(mActivity, "获取打卡时间失败");
                                    return;
                                }
                                TextView textView = v.findViewById(R.id.tv_currentTime);
                                // A row whose current-time text still reads "00:00" is treated as
                                // having no time yet and is refused the same way.
                                if (textView.getText().toString().equals("00:00")) {
                                    ShowToastUtils.showToastMsg(mActivity, "获取打卡时间失败");
                                    return;
                                }
                                // Only the end-of-work row gets the early-leave check; every other
                                // row goes straight to goCamera.
                                if (position == 1) {
                                    String[] times = new String[0];
                                    // When no shift is loaded, times stays empty and times[1]
                                    // below throws, which the outer catch swallows, so the tap
                                    // does nothing.
                                    if (attendanceShift != null) {
                                        times = attendanceShift.getFirstTime().split("-");
                                    }
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String nowTime = formatter.format(new Date()).toString(); //当前时间
                                    String nowTimes[] = nowTime.split(" ");
                                    // Compares hours only. With shift "08:00-17:00", times[1] is
                                    // "17:00" and its hour 17; at 15:40 the hour 15 is below 17,
                                    // so on a workday a confirm dialog appears. At 17:05, 17 is
                                    // not below 17, so the camera opens directly.
                                    if (isWorkDayOrHoliday == 0 && Integer.parseInt(nowTimes[1].split(":")[0]) < Integer.parseInt(times[1].split(":")[0])) {
                                        final CommomDialog commomDialog = new CommomDialog(mActivity, R.style.dialog, "未到下班打卡时间是否要提交打下班卡.", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                                if (confirm) {
                                                    // The lambda's intent and position are the outer
                                                    // ones; confirming continues exactly as the
                                                    // non-early path does.
                                                    goCamera(intent, position);
                                                    dialog.dismiss();
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                            @Override
                                            public void onContentClick() {
                                            }
                                        });
                                        // Only confirming continues to the camera; cancelling just
                                        // closes the dialog.
                                        commomDialog.setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("确认").setTitle("打卡提示").show();
                                    } else {
                                        goCamera(intent, position);
                                    }
                                } else {
                                    goCamera(intent, position);
                                }
                                break;
                            case R.id.tv_kindDetailAdress:
                                // Opens a map at the coordinates recorded on that row, not at the
                                // device's current position.
                                intent.setClass(mActivity, MapLocationActivity.class);
                                intent.putExtra("title", "打卡位置");
                                intent.putExtra("latitude", dataList.get(position).getLatitude());
                                intent.putExtra("longitude", dataList.get(position).getLongitude());
                                startActivity(intent);
                                LogUtil.e("Location~latitude:" + dataList.get(position).getLatitude() + "~~longitude:" + dataList.get(position).getLongitude());
                                break;
                            case R.id.tv_updatePunch:
                                goCamera(intent,position);
                                break;
                            case R.id.tv_punchCheck:
                                // The repair screens get the date shown in the header, so they
                                // refer to the day being viewed, which may not be today.
                                StudentSignIn checkData = dataList.get(position);
                                intent.putExtra("repairCardDate", tvCurrentData.getText().toString());
                                intent.putExtra("position", position);
                                // Same id source rule as the camera intents: ids from the punch
                                // record's student when one exists, otherwise from the attendance
                                // group.
                                if (studentUser == null) {
                                    intent.putExtra("kinderId", attendanceGroup.getKinderId());
                                    intent.putExtra("attendanceGroupId", attendanceGroup.getId());
                                } else {
                                    intent.putExtra("kinderId", studentUser.getKinderId());
                                    intent.putExtra("attendanceGroupId", studentUser.getAttendanceGroupId());
                                }
                                // Audit status 1 or 2 opens the existing repair request; null or
                                // any other value opens a new request whose patchType is the row
                                // position (0 start, 1 end).
                                if (checkData.getWorkAuditStatus() != null && (checkData.getWorkAuditStatus() == 1 || checkData.getWorkAuditStatus() == 2)) {
                                    intent.setClass(mActivity, RepairCardDetailActivity.class);
                                } else {
                                    intent.putExtra("patchType", position);
                                    intent.setClass(mActivity, RepairCardActivity.class);
                                }
                                startActivity(intent);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });

    }

    /**
     * When coarse location is not granted, an explanation dialog is shown before any request. It
     * requests both permissions if fine is also missing, and only fine if fine is already held.
     * When coarse is granted, location starts immediately.
     */
    private void setUpMap() {
        // 如果没有授权，进行授权申请
        if (ContextCompat.checkSelfPermission(mActivity,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(mActivity,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PublicDialog dialog = new PublicDialog(mActivity, "定位权限使用说明", "系统需要获取用户的位置信息，以确保签到或考勤打卡的准确性和真实性。" +
                        "通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                dialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestLocationPermiss(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                    @Override
                    public void doCancel() {
                    }
                });
                dialog.show();
            } else {
                PublicDialog dialog = new PublicDialog(mActivity, "定位权限使用说明", "系统需要获取用户的位置信息，以确保签到或考勤打卡的准确性和真实性。" +
                        "通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                dialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestLocationPermiss(Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                    @Override
                    public void doCancel() {
                    }
                });
                dialog.show();
            }
        } else {
            //已经拥有权限
            addlocationManger();

        }
    }

    @Override
    public void onResume() {
        // isPrepared is set before initData so that its readiness guard passes on every resume.
        isPrepared = true;
        initData();
        super.onResume();
    }

    private List<StudentSignIn> dataList = new ArrayList<>();
    @Override
    protected void initData() {
        // Loads only when the view is prepared and isVisible is false; otherwise nothing is
        // refetched.
        if (!isPrepared || isVisible) {
            return;
        }
        // setData appends rows, so the list is cleared first to avoid duplicating rows on each
        // resume.
        dataList.clear();
        getData();
        setUpMap();
    }

    /**
     * First request: fetches the server's sign-in date and time and the header data, then chains
     * into the day query for that date.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", userIdString);
        getinstance.post(Constant.SELECTSTUDENTSIGNIN, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The shared loading dialog opens before the request; every outcome path below
                // dismisses it.
                commonDialog.show();
            }


            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // Server date string, later used as the day to query and forwarded to the
                        // adapter and camera.
                        signinDate = data.optString("signinDate");
                        String kindName = data.optString("kindName");
                        String headPic = data.optString("headPic");
                        String stuName = data.optString("stuName");
                        try {
                            JSONObject studentInfo = data.optJSONObject("studentInfo");
                            String pic = studentInfo.optString("pic");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // getString throws when "signinTime" is missing; the JSONException is
                        // caught below, so the header and day query are skipped but the dialog
                        // still closes.
                        signinTime = data.getString("signinTime");
                        // Fills the header, then the day query for signinDate runs before the head
                        // image is chosen.
                        tvStuName.setText(stuName);
                        tvCurrentData.setText(signinDate);
                        tvKinderName.setText(kindName);
                        // 查询当天
                        getData(signinDate);
                        // Image choice order: headPic if present and not the text "null",
                        // otherwise studentInfo.pic, otherwise the bundled default head.
                        if (!TextUtils.isEmpty(headPic) && !headPic.equals("null")) {
                            ImageLoaderUtil.displayImage(mActivity, ivHeadImage, Constant.storageHost + headPic, ImageLoaderUtil.getPhotoImageOption());
                        } else {
                            JSONObject studentInfo = data.optJSONObject("studentInfo");
                            String pic = studentInfo == null ? "" : studentInfo.optString("pic");
                            if (!TextUtils.isEmpty(pic)) {
                                ImageLoaderUtil.displayImage(mActivity, ivHeadImage, Constant.storageHost + StringUtils.getString(pic), ImageLoaderUtil.getPhotoImageOption());
                            } else {
                                ivHeadImage.setImageResource(R.mipmap.head);
                            }
                        }
                    } else {
                        ShowToastUtils.showToastMsg(mActivity, "考勤初始化数据失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Placed after the try so a non-200 code and a JSON failure also close the dialog.
                commonDialog.dismiss();
            }


            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Day query for startTime in "yyyy-MM-dd". It fills the fields used by the click handlers and,
     * when a shift exists, builds the rows through setData.
     */
    private void getData(final String startTime) {
        Map<String, String> params = new HashMap<>();
        params.put("stuId", userIdString);
        params.put("currDay", startTime); //日期
        // kinderId is appended to an empty string, so the host's value is always sent as text.
        params.put("kinderId", punchCardActivity.kinderId+"");
        getinstance.post(Constant.ATTENDANCEPUNCHSELECTCURRDAYATTENDCARD, params, new BaseCallback<String>() {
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
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        // The dismissal is delayed one second and scheduled before the checks
                        // below, so the early returns still close the dialog; onDestroy and
                        // onDestroyView remove it if the view goes away first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                commonDialog.dismiss();
                            }
                        }, 1000);
                        Gson gson = GsonUtils.getGson();
                        JSONObject data = jsonObject.optJSONObject("data");
                        String currDayAttendCard = data.optString("currDayAttendCard");
                        // These flags are stored before the early returns, so they are updated
                        // even when no rows are built.
                        isWorkDayOrHoliday = data.optInt("isWorkDayOrHoliday");
                        isShowStartWorkApplyPatchCard = data.optInt("isShowStartWorkApplyPatchCard");
                        isShowEndWorkApplyPatchCard = data.optInt("isShowEndWorkApplyPatchCard");
                        int entryFirstAlertInfo = data.optInt("entryFirstAlertInfo");
                        int entryAfterNonExsitAttendGroup = data.optInt("entryAfterNonExsitAttendGroup");
                        // Checked in order: no attendance group for the date, then a date before
                        // the internship, then a rest day with no record that is not today. Each
                        // returns without touching the rows.
                        if (entryAfterNonExsitAttendGroup == 1) {   // 当前日期后没有考勤组
                            if (isAttendacePatchCard(startTime)) {
                                return;
                            }
                            ShowToastUtils.showToastMsg(mActivity, "所选日期还没有设置考勤组，不能查看的考勤数据");
                            return;
                        } else if (entryFirstAlertInfo == 2) {
                            ShowToastUtils.showToastMsg(mActivity, "无法查询实习前的考勤记录");
                            return;
                        } else if (isWorkDayOrHoliday == 1 && currDayAttendCard.equals("null") && !startTime.equals(TimeUtils.getCurrentDate("yyyy-MM-dd"))) {
                            if (isAttendacePatchCard(startTime)) {
                                return;
                            }
                            ShowToastUtils.showToastMsg(mActivity, "当天休息，无打卡记录！");
                            return;
                        }

                        // The callback can arrive after the view is unbound; a null header view
                        // means there is nothing to update.
                        if (tvCurrentData == null) {
                            return;
                        }
                        JSONObject leaveJson = data.optJSONObject("leave");
                        // Reset first so that a day without leave does not inherit the previous
                        // day's leave statuses.
                        leave1 = null;
                        if (leaveJson != null && !TextUtils.isEmpty(leaveJson.toString())) {
                            leave1 = gson.fromJson(leaveJson.toString(), Leave.class);
                        }
                        tvCurrentData.setText(startTime);
                        // The text "null" means the day has no punch record, so the group and
                        // shift come from the group's first date entry instead of a record.
                        if (currDayAttendCard.equals("null")) {
                            studentUser = null;
                            // getJSONObject throws when "attendanceGroup" is absent; that
                            // JSONException is caught below and the dialog is dismissed.
                            JSONObject att_group = data.getJSONObject("attendanceGroup");
                            attendanceGroup = gson.fromJson(att_group.toString(), AttendanceGroup.class);
                            if (attendanceGroup != null) {
                                List<AttendanceDate> dateList = attendanceGroup.getDateList();
                                // Only the first date entry's shift is used; an empty dateList
                                // throws IndexOutOfBoundsException here.
                                attendanceShift = dateList.get(0).getAttendanceShift();
                                if (attendanceShift != null) {
                                    setData(attendanceGroup, attendanceShift, currDayAttendCard, isWorkDayOrHoliday);
                                }
                            }
                        } else {
                            // With a record, the student, group and shift all come from the record
                            // itself; studentUser then decides where the repair and camera ids
                            // come from.
                            AttendancePunch fromJson = gson.fromJson(currDayAttendCard, AttendancePunch.class);
                            if (fromJson != null) {
                                studentUser = fromJson.getStudentUser();
                                attendanceGroup = fromJson.getAttendanceGroup();
                                attendanceShift = fromJson.getAttendanceShift();
                                if (attendanceShift != null) {
                                    setData(attendanceGroup, attendanceShift, currDayAttendCard, isWorkDayOrHoliday);
                                }
                            }
                        }

                    }else {
                        // A non-200 code closes the dialog at once and shows the server's
                        // resMessage.
                        commonDialog.dismiss();
                        ShowToastUtils.showToastMsg(mActivity, jsonObject.getString("resMessage"));
                    }
                } catch (JSONException e) {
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

    //所选日期属于本月，或在月初前三天属于上月时，提示补卡并返回true
    private boolean isAttendacePatchCard(String startTime) {
        // Month comparison uses "yyyy-MM" against the first seven characters of startTime, so
        // startTime must begin with a "yyyy-MM" prefix.
        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM");
        String nowMonth = simple.format(nowCalendar.getTime());
        String timeMonth = startTime.substring(0, 7);
        if (nowMonth.equals(timeMonth)) {
            // The current-month branch offers a jump to RepairCardActivity flagged noCardRecord,
            // starting at position 0.
            final CommomDialog commomDialog = new CommomDialog(mActivity, R.style.dialog, "无打卡记录，申请补卡!", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm, String content) {
                    if (confirm) {
                        Intent intent = new Intent();
                        intent.putExtra("repairCardDate", tvCurrentData.getText().toString());
                        intent.putExtra("position", 0);
                        intent.putExtra("noCardRecord", true);
                        // Unlike the other screens, kinderId is put here without the empty-string
                        // conversion, so the extra keeps the field's own type.
                        intent.putExtra("kinderId", punchCardActivity.kinderId);
                        intent.setClass(mActivity, RepairCardActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }
                @Override
                public void onContentClick() {
                }
            });
            commomDialog.setTitle("提示").setNegativeButton("取消").setPositiveButton("去补卡").setNegativeButtonInV(true).show();
            return true;
        } else {
            // Outside the current month, repair is only considered during the first three days of
            // a month.
            int day = nowCalendar.get(Calendar.DAY_OF_MONTH);
            if (day < 4) {
                // Resets to now and steps back one month; on day 2, for instance, a startTime in
                // the previous month matches and the dialog appears.
                nowCalendar.setTime(new Date());
                nowCalendar.add(Calendar.MONTH, -1);
                String month = simple.format(nowCalendar.getTime());
                if (month.equals(timeMonth)) {
                    // This dialog's confirm only dismisses it; no repair screen is opened from the
                    // previous-month branch.
                    final CommomDialog commomDialog = new CommomDialog(mActivity, R.style.dialog, "无打卡记录，申请补卡!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                        @Override
                        public void onContentClick() {
                        }
                    });
                    commomDialog.setTitle("提示").setNegativeButton("取消").setPositiveButton("去补卡").setNegativeButtonInV(true).show();
                }
                // On days 1 to 3 it returns true whether or not the month matched, so the caller
                // skips its toast even when no dialog was shown.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Carries only the delayed loading-dialog dismissal; cleared in onDestroy and onDestroyView.
     */
    Handler handler = new Handler();

    /**
     * Appends one row per time in the shift, pushes the rows and punch flags to the adapter, and
     * records the group's coordinates for later range checks.
     */
    private void setData(AttendanceGroup attendanceGroup, AttendanceShift attendanceShift, String currDayAttendCard, int isWorkDay) {
        String firstTime = attendanceShift.getFirstTime(); //考勤时间
        // Saves the shift's "start-end" string under the host's kinderId for reading elsewhere.
        SharedPreferencesUtils.setParamATime(mActivity, punchCardActivity.kinderId + "", firstTime);
        String groupName = attendanceGroup.getGroupName();
        tvAttendanceGroupName.setText("考勤组:" + groupName+""+firstTime);

        // "08:00-17:00" splits into ["08:00", "17:00"], which gives two rows; times[0] is later
        // passed to the adapter.
        String[] times = firstTime.split("-");
        try {
            // A record exists, so start and end rows are filled from its start and end fields.
            if (!currDayAttendCard.equals("null")) {
                JSONObject currObj = new JSONObject(currDayAttendCard);
                AttendancePunch attendacePunch = GsonUtils.getGson().fromJson(currObj.toString(), AttendancePunch.class);
                String startAttendAddress = attendacePunch.getStartAttendAddress();
                String startLatitude = attendacePunch.getStartLatitude();
                String startLongitude = attendacePunch.getStartLongitude();
                String endAttendAddress = attendacePunch.getEndAttendAddress();
                String endLatitude = attendacePunch.getEndLatitude();
                String endLongitude = attendacePunch.getEndLongitude();
                // Indexes 0 and 1 take start and end data; any further time from the split only
                // gets its puchTime.
                for (int index = 0; index < times.length; index++) {
                    StudentSignIn d_ = new StudentSignIn();
                    if (index == 0) {
                        d_.setSignTime(attendacePunch.getStartSignTime());
                        // Leave overrides the recorded status: 4 for the start row, 5 for the end
                        // row; puchStatusNew still carries the record's overall status.
                        if (leave1 != null) {
                            d_.setPuchStatus(4);
                        } else {
                            d_.setPuchStatus(attendacePunch.getStartSignStatus());
                        }
                        d_.setPuchStatusNew(attendacePunch.getSignStatus());
                        d_.setKindDetailAddress(startAttendAddress);
                        d_.setLatitude(startLatitude);
                        d_.setLongitude(startLongitude);
                        d_.setWorkAuditStatus(attendacePunch.getStartWorkAuditStatus());
                        d_.setSigninPic(attendacePunch.getStartAttendPic());
                    } else if (index == 1) {
                        d_.setSignTime(attendacePunch.getEndSignTime());
                        if (leave1 != null) {
                            d_.setPuchStatus(5);
                        } else {
                            d_.setPuchStatus(attendacePunch.getEndSignStatus());
                        }
                        d_.setPuchStatusNew(attendacePunch.getSignStatus());
                        d_.setKindDetailAddress(endAttendAddress);
                        d_.setLatitude(endLatitude);
                        d_.setLongitude(endLongitude);
                        d_.setWorkAuditStatus(attendacePunch.getEndWorkAuditStatus());
                        d_.setSigninPic(attendacePunch.getEndAttendPic());
                    }
                    d_.setPuchTime(times[index]);
                    dataList.add(d_);
                }
            } else {
                // Without a record, the rows carry only their scheduled time, plus the leave
                // statuses when leave exists.
                for (int index = 0; index < times.length; index++) {
                    StudentSignIn d_ = new StudentSignIn();
                    d_.setPuchTime(times[index]);
                    if (index == 0) {
                        if (leave1 != null) {
                            d_.setPuchStatus(4);
                        }
                    } else if (leave1 != null) {
                        d_.setPuchStatus(5);
                    }
                    dataList.add(d_);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stored in fields so that upAddress can redo the range check on each new fix without the
        // group being reloaded.
        String attendLatitude = attendanceGroup.getAttendLatitude();
        String attendLongitude = attendanceGroup.getAttendLongitude();
        attendLatitudenew = attendLatitude;
        attendLongitudenew = attendLongitude;
        //根据考勤距离判断是否在打卡范围内
        String contentAttendRang = "";
        // If latitude and longitude are still 0 because no fix has arrived, the distance is
        // measured from that point, and upAddress recomputes it once a fix comes in.
        long distance = 0;
        try {
            // attendRange is read with its last character dropped, so "500m" is read as 500. If
            // the coordinates or the range fail to parse, the range becomes "-1". No distance is
            // at most -1, so the flag becomes false.
            distance = Math.round(MapDistanceUtils.GetDistance(latitude, longitude, Double.parseDouble(attendLatitude), Double.parseDouble(attendLongitude)));
            contentAttendRang = attendanceGroup.getAttendRange().subSequence(0, attendanceGroup.getAttendRange().length() - 1).toString();
        } catch (Exception e) {
            e.printStackTrace();
            contentAttendRang = "-1";
        }
        isPunchCard = (int) distance <= Integer.parseInt(contentAttendRang);

        // Patch-card flags go to the adapter before the full data refresh that redraws the rows.
        loadMoreWrapperAdapter.setIsShowPatchCard(isShowStartWorkApplyPatchCard, isShowEndWorkApplyPatchCard);
        // Passes the header's date text rather than startTime, along with the server time and the
        // in-range flag.
        loadMoreWrapperAdapter.notifyAllData(times[0], signinTime, signinDate, isPunchCard, tvCurrentData.getText().toString(), currDayAttendCard,isWorkDay);
    }

    /**
     * 根据当前位置更新是否可打卡
     */
    private void upAddress() {
        // Called on each accepted fix to recompute isPunchCard with the same distance and range
        // rule as setData, updating only the adapter's punch flag.
        try {
            // Runs only after setData has stored the group's coordinates and a fix with latitude
            // above 0 exists.
            if (!TextUtils.isEmpty(attendLatitudenew) && latitude > 0) {
                String contentAttendRang;
                long distance = Math.round(MapDistanceUtils.GetDistance(latitude, longitude, Double.parseDouble(attendLatitudenew), Double.parseDouble(attendLongitudenew)));
                contentAttendRang = attendanceGroup.getAttendRange().subSequence(0, attendanceGroup.getAttendRange().length() - 1).toString();
                isPunchCard = (int) distance <= Integer.parseInt(contentAttendRang);
                // On any parse or distance exception nothing reaches the adapter and isPunchCard
                // keeps its previous value.
                loadMoreWrapperAdapter.upAddress(isPunchCard);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending dialog dismissal, then shuts down the shared location manager started
        // in addlocationManger.
        handler.removeCallbacksAndMessages(null);
        LocationQuavovelManager.I().onDestroy();
    }

    /**
     * Handles the date header, the location-service hint and the attendance rules link.
     */
    @OnClick({R.id.tv_currentData,R.id.tv_servicelocation,R.id.tv_studentpunch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_currentData:
                TimePickerView.Type type = TimePickerView.Type.YEAR_MONTH_DAY;
                ViewUtils.alertTimerPicker(mActivity, type, "yyyy-MM-dd", new ViewUtils.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        // Any compare_date result other than 1 clears the rows and reloads the
                        // chosen day; a result of 1 only shows a toast.
                        int i = TimeUtils.compare_date("yyyy-MM-dd", time, TimeUtils.getCurrentDate("yyyy-MM-dd"));
                        if (i != 1) {
                            dataList.clear();
                            getData(time);
                        } else {
                            ShowToastUtils.showToastMsg(mActivity, "还未到上班时间哦，请明天再来~");
                        }
                    }
                });
                break;
            case R.id.tv_servicelocation:
                // Shown only while the location listener reports no location, and opens the
                // location settings.
                LocationUtils.showLocationSettingsWhenDisabled(mActivity);
                break;
            case R.id.tv_studentpunch:
                Intent it =new Intent();
                // Passes the host's kinderId as text and the current group label to the rules
                // screen.
                it.putExtra("kinderId",punchCardActivity.kinderId+"");
                it.putExtra("tvAttendanceGroupName",tvAttendanceGroupName.getText().toString());
                it.setClass(mActivity, AttendanceRulesActivity.class);
                startActivity(it);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the pending dismissal before the view goes away so it cannot act on a dismissed
        // view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Row position saved by goCamera so that the permission callback path can still pass it to the
     * camera in statAddRessActivity.
     */
    private int isposition = 0;
    /**
     * 上班卡或其他打卡时间去拍照
     */
    private void goCamera(Intent intent, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Stored before the permission check because requestPhotoSuccess has no way to receive
            // the position.
            isposition = position;
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // All three permissions are held, so the location checks run immediately;
                // otherwise the request's result decides via requestPhotoSuccess or
                // requestPhotoFail.
                dataPhone();
            } else {
                requestPunchPermiss();
            }
        } else {
            // 拍照
            cal = Calendar.getInstance();
            // The zero-padded hour, minute and second only feed the log line; the intent carries
            // the server's signinTime.
            int hour = cal.get(Calendar.HOUR_OF_DAY);//时
            int minute = cal.get(Calendar.MINUTE);//分
            int second = cal.get(Calendar.SECOND);//秒
            String h = String.valueOf(hour);
            String m = String.valueOf(minute);
            String s = String.valueOf(second);
            h = hour <= 9 ? "0" + h : h;
            m = minute <= 9 ? "0" + m : m;
            s = second <= 9 ? "0" + s : s;
            LogUtil.e("signinTime：" + h + ":" + m + ":" + s);
            intent.putExtra("signinTime", signinTime);
            intent.putExtra("signinDate", signinDate);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("address", address);
            intent.putExtra("position", position);
            intent.putExtra("isSign", true);
            // Dereferences attendanceShift, so a day with no loaded shift throws here and the
            // caller's catch drops the tap.
            intent.putExtra("signOkTime", attendanceShift.getFirstTime()); //打卡开始时间-结束时间
            if (studentUser == null) {
                intent.putExtra("kinderId", attendanceGroup.getKinderId());
                intent.putExtra("attendanceGroupId", attendanceGroup.getId());
            } else {
                intent.putExtra("kinderId", studentUser.getKinderId());
                intent.putExtra("attendanceGroupId", studentUser.getAttendanceGroupId());
            }
            // Carries the latest range result, so a punch started before any fix uses the value
            // setData computed then.
            intent.putExtra("isPunchCard", isPunchCard);
            intent.setClass(mActivity, CameraActivity1.class);
            startActivity(intent);
        }
    }
    /**
     * Request code matched by the location success and fail annotations below.
     */
    public final int LOCATION_REQ_CODE = 10;
    private void requestPunchPermiss() {
        try {
            // Request code 2 ties this request to requestPhotoSuccess and requestPhotoFail.
            PermissionGen.with(this)
                    .addRequestCode(2)
                    .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionGen, which calls the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 2)
    public void requestPhotoSuccess() {
        dataPhone();
    }

    @PermissionFail(requestCode = 2)
    public void requestPhotoFail() {
        // On refusal, shows a toast and opens the app's settings screen; no photo is taken.
        showToast("授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mActivity);
    }

    /**
     * 检查定位服务与定位地址后进入拍照打卡
     */
    private void dataPhone() {
        boolean locServiceEnable = ToolsUtils.isLocServiceEnable(mActivity);
        // With the location service off, only the settings dialog is shown and the punch stops
        // here.
        if (!locServiceEnable) {
            StudGpsServiceDialog mgDialog = new StudGpsServiceDialog(mActivity, "提示", "无法获取定位，请您开启定位服务。");
            mgDialog.setClicklistener(new StudGpsServiceDialog.OnListener() {
                @Override
                public void doConfirm() {
                    ToolsUtils.goToSetGps(mActivity);
                }

                @Override
                public void doCancel() {
                }
            });
            mgDialog.show();
            return;
        } else {
            try {
                // An empty address means no fix has produced one yet.
                if (TextUtils.isEmpty(address)) {
                    StudGpsDialog mgDialog = new StudGpsDialog(mActivity, "提示", "未获取定位地址，是否使用企业定位地址。");
                    mgDialog.setClicklistener(new StudGpsDialog.OnListener() {
                        @Override
                        public void doConfirm() {
                            // Confirming continues with the empty address; the camera intent then
                            // carries no address text.
                            statAddRessActivity();
                        }

                        @Override
                        public void doCancel() {
                            // Cancelling restarts location so that a later tap can find an
                            // address.
                            LocationQuavovelManager.I().startLocation(true);
                            ShowToastUtils.showToastMsg(mActivity, "重新获取位置...");
                        }
                    });
                    mgDialog.show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when the service is on and an address exists, or when the address check
        // threw.
        statAddRessActivity();
    }

    /**
     * Builds the camera intent from the shared fields instead of the tapped intent, using the
     * position saved in isposition.
     */
    private void statAddRessActivity() {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        // As in goCamera, the formatted clock values are only logged.
        cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);//时
        int minute = cal.get(Calendar.MINUTE);//分
        int second = cal.get(Calendar.SECOND);//秒
        String h = String.valueOf(hour);
        String m = String.valueOf(minute);
        String s = String.valueOf(second);
        h = hour <= 9 ? "0" + h : h;
        m = minute <= 9 ? "0" + m : m;
        s = second <= 9 ? "0" + s : s;
        LogUtil.e("signinTime：" + h + ":" + m + ":" + s);
        intent.putExtra("signinTime", signinTime);
        intent.putExtra("signinDate", signinDate);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("position", isposition);
        // Needs attendanceShift, and below attendanceGroup or studentUser, to be loaded; otherwise
        // it throws.
        intent.putExtra("signOkTime", attendanceShift.getFirstTime()); //打卡开始时间-结束时间
        if (studentUser == null) {
            intent.putExtra("kinderId", attendanceGroup.getKinderId());
            intent.putExtra("attendanceGroupId", attendanceGroup.getId());
        } else {
            intent.putExtra("kinderId", studentUser.getKinderId());
            intent.putExtra("attendanceGroupId", studentUser.getAttendanceGroupId());
        }
        intent.putExtra("isSign", true);
        intent.putExtra("isPunchCard", isPunchCard);
        intent.setClass(mActivity, CameraActivity1.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Starts location updates and wires their results into the hint visibility, the fix fields and
     * upAddress.
     */
    private void addlocationManger() {
        // Initializes the manager with the application context and timehandler before any listener
        // is set.
        LocationQuavovelManager.initEnv(mActivity.getApplication(),timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {
            @Override
            public void onisLocation(boolean islocation) {
                // Shows the location-service hint when the manager reports no location and hides
                // it otherwise.
                if (!islocation) {
                    tv_servicelocation.setVisibility(View.VISIBLE);
                } else {
                    tv_servicelocation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEffective(AMapLocation aMapLocation) {
                // Error codes 0 and 1 are both accepted as usable fixes; other codes leave the
                // previous fix in place.
                if (aMapLocation.getErrorCode() == 0 || aMapLocation.getErrorCode() == 1) {//成功
                    // Coordinates are converted with wgs84ToGcj02 before being stored, and the
                    // range checks compare these converted values with the group's stored
                    // coordinates.
                    double[] doubles = CoordinateUtil.wgs84ToGcj02(aMapLocation.getmLatitude(), aMapLocation.getmLongitude());
                    latitude = doubles[0];
                    longitude = doubles[1];
                    // Falls back to province plus city so that address is not empty whenever a fix
                    // has been accepted.
                    if (!TextUtils.isEmpty(aMapLocation.getAddressLine())){
                        address = aMapLocation.getAddressLine();
                    }else {
                        address = aMapLocation.getProvince()+aMapLocation.getCity();
                    }
                    String address1 = aMapLocation.getAddressLine();
                    LogUtil.e("打卡------"+address +"----"+address1);
                    LogUtil.e("打卡------"+latitude +"----"+latitude);
                    LogUtil.e("打卡------"+longitude +"----"+longitude);
                    // Every accepted fix rechecks the range, so the adapter's punch state follows
                    // the device as it moves.
                    upAddress();
                }
            }

            @Override
            public void onNetLocation() {
            }

            @Override
            public void locationReturn(AMapLocation aMapLocation) {

            }
        });
        // The same call with true is used again when the user asks to retry locating in dataPhone.
        LocationQuavovelManager.I().startLocation(true);
    }
    /**
     * Handed to LocationQuavovelManager.initEnv.
     */
    private Handler timehandler = new Handler();
    private void requestLocationPermiss(String ...permsion) {
        try {
            // Uses LOCATION_REQ_CODE so the result reaches requestLocationSuccess or
            // requestLocationFail.
            PermissionGen.with(this)
                    .addRequestCode(LOCATION_REQ_CODE)
                    .permissions(
                            permsion)
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @PermissionSuccess(requestCode = LOCATION_REQ_CODE)
    public void requestLocationSuccess() {
        // Permission granted, so location starts as in the already-granted branch of setUpMap.
        addlocationManger();
    }

    @PermissionFail(requestCode = LOCATION_REQ_CODE)
    public void requestLocationFail() {
        ShowToastUtils.showToastMsg(mActivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mActivity);
        // Location is started even after a refusal, after the toast and the settings screen.
        addlocationManger();
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the views bound at the top of the class.
        return R.layout.fragment_studentsignjs;
    }
}
