/*
 * Shows one student's attendance statistics for a chosen month and kindergarten, inside the host
 * PunchCardActivity. initView copies the kindergarten list, the kindergarten id and any preset
 * month from the activity, then getData loads the student's name, photo and the month choices.
 * Each resume goes through initData to getDataTime, which stores the attendance group's first
 * shift time in preferences and then calls getSignDetail to fill the counters and the expandable
 * detail lists. The fields newTime, kinderId and monthList carry the selection between the pickers
 * in onViewClicked and the requests.
 */
package com.quavovel.com.studentapp.fragment.punchcard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.punchcard.PunchCardActivity;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.AtteDayListBean;
import com.quavovel.com.studentapp.bean.AtteLeaveDayListBean;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.EaseNImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出勤统计
 */
public class PunchTotalFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    EaseNImageView ivHead;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.image_ok_center)
    ImageView image_ok_center;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_mustPuchDay)
    TextView tvMustPuchDay;
    @BindView(R.id.tv_actualDay)
    TextView tvActualDay;
    /**
     * Each line_*add container holds the detail rows for one counter. getSignDetail rebuilds it,
     * and a click on the matching line_* row shows or hides it.
     */
    @BindView(R.id.line_actualDayadd)
    LinearLayout line_actualDayadd;
    @BindView(R.id.tv_restDay)
    TextView tvRestDay;
    @BindView(R.id.tv_absenteeismDay)
    TextView tvAbsenteeismDay;
    @BindView(R.id.tv_leaveDay)
    TextView tvLeaveDay;
    @BindView(R.id.tv_absentCardDay)
    TextView tvAbsentCardDay;
    @BindView(R.id.tv_lateDay)
    TextView tvLateDay;
    @BindView(R.id.tv_tardyDay)
    TextView tvTardyDay;
    @BindView(R.id.line_restDayadd)
    LinearLayout line_restDayadd;
    @BindView(R.id.line_absenteeismDayadd)
    LinearLayout line_absenteeismDayadd;
    @BindView(R.id.line_leaveDayadd)
    LinearLayout line_leaveDayadd;
    @BindView(R.id.line_absentCardDayadd)
    LinearLayout line_absentCardDayadd;
    @BindView(R.id.line_lateDayadd)
    LinearLayout line_lateDayadd;
    @BindView(R.id.line_tardyDayadd)
    LinearLayout line_tardyDayadd;

    /**
     * Kindergartens taken from the activity. The picker shows the labels in strings and indexes
     * this list with the same position, so the two lists must stay in the same order.
     */
    private List<KindergartenDetail> arrayList;
    private ArrayList<String> strings;
    private PunchCardActivity punchCardActivity;

    /**
     * Filled only by getData: first the month taken from signinDate when it has one, then the six
     * months before the current one, in "yyyy-MM" form.
     */
    private ArrayList<String> monthList = new ArrayList<>();
    /**
     * Student id read from preferences under "id". It is sent as studentUserId by getData and as
     * stuId by the other requests.
     */
    private String userIdString;
    /**
     * Kindergarten id as text. It is sent with each statistics request and is also the preferences
     * key for the saved shift time. Picking a kindergarten replaces it.
     */
    private String kinderId;
    /**
     * Set only by getData's response; optString makes it "" when the field is absent.
     */
    private String signinDate;
    private String strNowTime;
    private String day, month, year;
    /**
     * Shared calendar used only by getData's month loop, which resets it on each pass.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Month handed over by the activity; when it is non-empty it becomes the initial selection
     * instead of the current month.
     */
    private String punchComData = "";
    @BindView(R.id.tv_comStatus)
    TextView tvComStatus;
    @BindView(R.id.tv_attendanceGroupName)
    TextView tvAttendanceGroupName;
    /**
     * Selected month in "yyyy-MM" form. It is sent as currMonth, shown in tvMonth and passed to
     * the activity's isbtn.
     */
    private String newTime = "";
    @Override
    protected void initView() {
        // The cast throws ClassCastException unless the fragment is hosted by PunchCardActivity.
        punchCardActivity = (PunchCardActivity) getActivity();
        // Concatenating with "" turns the activity's id into the string form the request maps
        // need.
        kinderId = "" + punchCardActivity.kinderId;
        arrayList = punchCardActivity.arrayList;
        strings = punchCardActivity.strings;
        punchComData = punchCardActivity.punchComData;
        // The pattern zero-pads month and day, so year + "-" + month gives the same "yyyy-MM" form
        // that getData writes into monthList.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = (sf.format(new Date()));
        String[] split = nowTime.split("-");
        year = split[0];
        month = split[1];
        day = split[2];
        // An empty punchComData falls back to the current month, so newTime is never empty after
        // this step.
        if (TextUtils.isEmpty(punchComData)) {
            newTime = year + "-" + month;
        } else {
            newTime = punchComData;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        strNowTime = (simpleDateFormat.format(new Date()));
        // Defaults to "" when no id was stored, and that empty id is then sent with every request.
        userIdString = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        // Labels the kindergarten whose id matches the activity's id. If several match, the last
        // one wins; if none match, the label keeps its layout text.
        if (arrayList != null && arrayList.size() > 0) {
            try {
                for (KindergartenDetail kindergartenDetail : arrayList) {
                    if (kindergartenDetail.getId() == punchCardActivity.kinderId) {
                        tvKindName.setText(kindergartenDetail.getKindName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // getData is asynchronous, so monthList stays empty until its reply arrives. Opening the
        // month picker before then shows no choices.
        getData();
        try {
            // Reports the initial month to the activity. Any exception thrown there is printed and
            // ignored, so the view still finishes setting up.
            punchCardActivity.isbtn(newTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-reads the kindergarten list and labels from the activity and relabels tvKindName from the
     * activity's id. It does not change the kinderId field and does not reload any statistics.
     */
    public void upDataTime() {
        arrayList = punchCardActivity.arrayList;
        strings = punchCardActivity.strings;
        if (arrayList != null && arrayList.size() > 0) {
            try {
                for (KindergartenDetail kindergartenDetail : arrayList) {
                    if (kindergartenDetail.getId() == punchCardActivity.kinderId) {
                        tvKindName.setText(kindergartenDetail.getKindName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total;
    }

    /**
     * Setting isPrepared before initData lets every resume pass the isPrepared part of initData's
     * guard and trigger a reload.
     */
    @Override
    public void onResume() {
        isPrepared = true;
        initData();
        super.onResume();
    }

    @Override
    protected void initData() {
        // getDataTime runs only when isPrepared is true and isVisible is false; in every other
        // case nothing is requested.
        if (!isPrepared || isVisible) {
            return;
        } else {
            getDataTime();
        }

    }

    /**
     * Loads the student's profile. It sets the name and head picture, appends the month choices to
     * monthList and shows newTime in tvMonth.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userIdString);
        // getinstance and commonDialog come from BaseFragment. The dialog opens in
        // onRequestBefore, and each of the other three callbacks closes it.
        getinstance.post(Constant.SELECTSTUDENTSIGNIN, map, new BaseCallback<String>() {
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
                try {
                    JSONObject res = new JSONObject(s);
                    if (res.getString("rescode").equals("200")) {
                        JSONObject data = res.optJSONObject("data");
                        signinDate = data.optString("signinDate");
                        String kindName = data.optString("kindName");
                        String headPic = data.optString("headPic");
                        String stuName = data.optString("stuName");
                        tvStuName.setText(stuName);
                        JSONObject studentInfo = null;
                        // When studentInfo is missing, optJSONObject returns null and the next
                        // call throws. The exception is caught here so that the name and the rest
                        // of the reply are still applied.
                        try {
                            studentInfo = data.optJSONObject("studentInfo");
                            String pic = studentInfo.optString("pic");
                            String pic1 = studentInfo.optString("pic");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The literal text "null" counts as missing too, so a serialized null
                        // headPic does not become part of an image URL.
                        if (TextUtils.isEmpty(headPic) || "null".equals(headPic)) {
                            // Without studentInfo the picture is empty and the default head is
                            // shown.
                            String pic = studentInfo != null ? studentInfo.optString("pic") : "";
                            if (!TextUtils.isEmpty(pic)) {
                                // Both photo paths are relative and get Constant.ossStudentappHost
                                // prepended. The student picture also goes through
                                // StringUtils.getString first.
                                ImageLoaderUtil.displayImage(mActivity, ivHead, Constant.ossStudentappHost + StringUtils.getString(pic), ImageLoaderUtil.getPhotoImageOption());
                            } else {
                                ivHead.setImageResource(R.mipmap.head);
                            }
                        } else {
                            ImageLoaderUtil.displayImage(mActivity, ivHead, Constant.ossStudentappHost + headPic, ImageLoaderUtil.getPhotoImageOption());
                        }
                        // A signinDate shorter than the "yyyy-MM" prefix adds no month of its
                        // own to the list.
                        String currtime = signinDate.length() >= 7 ? signinDate.substring(0, 7) : null;
                        // For example, a signinDate of the form "yyyy-MM-dd" is ten characters
                        // long, and its first seven characters give "yyyy-MM", which is added
                        // ahead of the six past months.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        if (currtime != null) {
                            monthList.add(currtime);
                        }
                        // i runs from 1 to 6, giving the six months before the current one, newest
                        // first. Calendar.add carries across years, so from January the value i =
                        // 1 gives December of the previous year.
                        for (int i = 1; i < 7; i++) {
                            // Resetting to now on each pass makes each offset count from the
                            // present month instead of adding up from the previous pass.
                            c.setTime(new Date());
                            c.add(Calendar.MONTH, -i);
                            String format1 = format.format(c.getTime());
                            // monthList is only appended to and never cleared, so each successful
                            // reply adds up to seven more entries.
                            monthList.add(format1);
                        }
                        // The month label shows the selection held in newTime; nothing in this
                        // reply changes it.
                        tvMonth.setText(newTime);
                    } else {
                        // A rescode other than "200" shows the server's resMessage as a toast and
                        // leaves monthList unchanged.
                        ShowToastUtils.showToastMsg(mActivity, res.optString("resMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This line runs after both branches and after a caught JSONException, so the
                // dialog closes whether or not parsing worked.
                commonDialog.dismiss();

            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });

    }

    /**
     * Requests the statistics for one month and kindergarten. It fills the eight counters and
     * rebuilds each detail list from the reply.
     */
    private void getSignDetail(String newTime) {
        HashMap map = new HashMap<>();
        // Reads the shift time that saveTime stored under this kinderId. That is why getDataTime
        // must save before it calls this method.
        String time = SharedPreferencesUtils.getParamATime(mActivity, kinderId, "" + kinderId);
        map.put("shiftTime", time);
        map.put("stuId", userIdString);
        map.put("kinderId", kinderId);
        map.put("currMonth", newTime);
        getinstance.post(Constant.ATTENDANCESTATISTICSSELECTSTUMONTHATTENDSTATISTICS, map, new BaseCallback<String>() {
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
                // The dialog is dismissed before parsing, so a reply that fails to parse cannot
                // leave it open.
                commonDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getString("rescode").equals("200")) {
                        JSONObject data = json.optJSONObject("data");
                        // optDouble yields NaN for a missing field, so the label would read
                        // "NaN天". optInt yields 0 instead.
                        double mustAttendDayNum = data.optDouble("mustAttendDayNum");//应考勤天数
                        double actualAttendDayNum = data.optDouble("actualAttendDayNum");//实际出勤
                        double restDayNum = data.optDouble("restDayNum");//休息天(含节假日)
                        int absenteeismDayNum = data.optInt("absenteeismDayNum");//缺勤
                        double leaveDayNum = data.optDouble("leaveDayNum");//请假
                        int missCardNum = data.optInt("missCardNum");//缺卡
                        int lateNum = data.optInt("lateNum");//迟到
                        int leaveEarlyNum = data.optInt("leaveEarlyNum");//早退
                        tvMonth.setText(newTime);
                        // Doubles print with a decimal point, so a value of 22 is shown as
                        // "22.0天".
                        tvMustPuchDay.setText(mustAttendDayNum + "天");
                        tvActualDay.setText(actualAttendDayNum + "天");
                        tvRestDay.setText(restDayNum + "天");
                        tvAbsenteeismDay.setText(absenteeismDayNum + "天");
                        tvAbsentCardDay.setText(missCardNum + "次");
                        tvLateDay.setText(lateNum + "次");
                        tvTardyDay.setText(leaveEarlyNum + "次");
                        try {
                            // The cast drops the fraction, so a leaveDayNum of 1.5 is shown as
                            // "1次".
                            tvLeaveDay.setText((int) leaveDayNum + "次");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Gson gson = GsonUtils.getGson();
                        //attActualDayList
                        JSONArray attActualDayList = data.optJSONArray("attActualDayList");
                        // Each list follows the same rule: a non-empty array is parsed and
                        // rebuilds its container, while a missing or empty one clears it so that
                        // rows from the previous month are not left behind.
                        if (attActualDayList != null && attActualDayList.length() > 0) {
                            List<AtteDayListBean> attActualDayBeanList = new ArrayList<>();
                            for (int i = 0; i < attActualDayList.length(); i++) {
                                AtteDayListBean atteDayListBean = gson.fromJson(attActualDayList.getJSONObject(i).toString(), AtteDayListBean.class);
                                attActualDayBeanList.add(atteDayListBean);
                            }
                            // The last argument is 1 for day-based lists and 0 for count-based
                            // ones, as the addViewDay documentation describes.
                            addViewDay(line_actualDayadd, attActualDayBeanList, 1);
                        } else {
                            line_actualDayadd.removeAllViews();
                        }
                        //attRestDayList
                        JSONArray attRestDayList = data.optJSONArray("attRestDayList");
                        if (attRestDayList != null && attRestDayList.length() > 0) {
                            List<AtteDayListBean> attRestDayBeanList = new ArrayList<>();
                            for (int i = 0; i < attRestDayList.length(); i++) {
                                AtteDayListBean atteDayListBean = gson.fromJson(attRestDayList.getJSONObject(i).toString(), AtteDayListBean.class);
                                attRestDayBeanList.add(atteDayListBean);
                            }
                            addViewDay(line_restDayadd, attRestDayBeanList, 1);
                        } else {
                            line_restDayadd.removeAllViews();
                        }
                        //attAbsenteeismDayList缺勤
                        JSONArray attAbsenteeismDayList = data.optJSONArray("attAbsenteeismDayList");
                        if (attAbsenteeismDayList != null && attAbsenteeismDayList.length() > 0) {
                            List<AtteDayListBean> attAbsenteeismDayBeanList = new ArrayList<>();
                            for (int i = 0; i < attAbsenteeismDayList.length(); i++) {
                                AtteDayListBean atteDayListBean = gson.fromJson(attAbsenteeismDayList.getJSONObject(i).toString(), AtteDayListBean.class);
                                attAbsenteeismDayBeanList.add(atteDayListBean);
                            }
                            addViewDay(line_absenteeismDayadd, attAbsenteeismDayBeanList, 1);
                        } else {
                            line_absenteeismDayadd.removeAllViews();
                        }
                        //leaveList
                        JSONArray leaveList = data.optJSONArray("leaveList");
                        // Leave entries use their own bean type and row builder, because each
                        // entry describes a span with a duration instead of a single date.
                        if (leaveList != null && leaveList.length() > 0) {
                            List<AtteLeaveDayListBean> atteLeaveDayBeanList = new ArrayList<>();
                            for (int i = 0; i < leaveList.length(); i++) {
                                AtteLeaveDayListBean atteDayListBean = gson.fromJson(leaveList.getJSONObject(i).toString(), AtteLeaveDayListBean.class);
                                atteLeaveDayBeanList.add(atteDayListBean);
                            }
                            addViewDayLeave(line_leaveDayadd, atteLeaveDayBeanList);
                        } else {
                            line_leaveDayadd.removeAllViews();
                        }
                        //attMissCardDayList 未刷卡
                        JSONArray attMissCardDayList = data.optJSONArray("attMissCardDayList");
                        if (attMissCardDayList != null && attMissCardDayList.length() > 0) {
                            List<AtteDayListBean> atteLeaveDayBeanList = new ArrayList<>();
                            for (int i = 0; i < attMissCardDayList.length(); i++) {
                                AtteDayListBean atteDayListBean = gson.fromJson(attMissCardDayList.getJSONObject(i).toString(), AtteDayListBean.class);
                                atteLeaveDayBeanList.add(atteDayListBean);
                            }
                            // Missed punches, late arrivals and early departures are counted in
                            // times, so their lists pass 0.
                            addViewDay(line_absentCardDayadd, atteLeaveDayBeanList, 0);
                        } else {
                            line_absentCardDayadd.removeAllViews();
                        }
                        //attLateDayList迟到
                        JSONArray attLateDayList = data.optJSONArray("attLateDayList");
                        if (attLateDayList != null && attLateDayList.length() > 0) {
                            List<AtteDayListBean> atteLeaveDayBeanList = new ArrayList<>();
                            for (int i = 0; i < attLateDayList.length(); i++) {
                                AtteDayListBean atteDayListBean = gson.fromJson(attLateDayList.getJSONObject(i).toString(), AtteDayListBean.class);
                                atteLeaveDayBeanList.add(atteDayListBean);
                            }
                            addViewDay(line_lateDayadd, atteLeaveDayBeanList, 0);
                        } else {
                            line_lateDayadd.removeAllViews();
                        }
                        //attLeaveEarlyDayList
                        JSONArray attLeaveEarlyDayList = data.optJSONArray("attLeaveEarlyDayList");//早退
                        if (attLeaveEarlyDayList != null && attLeaveEarlyDayList.length() > 0) {
                            List<AtteDayListBean> atteLeaveDayBeanList = new ArrayList<>();
                            for (int i = 0; i < attLeaveEarlyDayList.length(); i++) {
                                AtteDayListBean atteDayListBean = gson.fromJson(attLeaveEarlyDayList.getJSONObject(i).toString(), AtteDayListBean.class);
                                atteLeaveDayBeanList.add(atteDayListBean);
                            }
                            addViewDay(line_tardyDayadd, atteLeaveDayBeanList, 0);
                        } else {
                            line_tardyDayadd.removeAllViews();
                        }

                    } else {
                        // getString throws when resMessage is absent, and the catch below then
                        // swallows that exception.
                        ShowToastUtils.showToastMsg(mActivity, json.getString("resMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * A single handler serves the month label, the kindergarten label and the seven expandable
     * rows, and it branches on the clicked view's id.
     */
    @OnClick({R.id.tv_month, R.id.tv_kindName, R.id.line_actualDay, R.id.line_restDay, R.id.line_absenteeismDay, R.id.line_leaveDay, R.id.line_absentCardDay, R.id.line_lateDay, R.id.line_tardyDay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                // The wheel lists monthList with newTime as the current choice. A pick stores the
                // new month, reloads the statistics and informs the activity, but it keeps the
                // shift time already saved for this kindergarten.
                ViewUtils.alertBottomWheelNum(mActivity, monthList, newTime, new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        try {
                            newTime = monthList.get(postion);
                            getSignDetail(newTime);
                            punchCardActivity.isbtn(newTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.tv_kindName:
                if (arrayList != null && arrayList.size() > 0) {
                    // The wheel labels come from strings, and the chosen position also indexes
                    // arrayList, so the two lists must line up.
                    ViewUtils.alertBottomWheelOption(mActivity, strings, new ViewUtils.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            try {
                                tvKindName.setText(arrayList.get(postion).getKindName());
                                kinderId = "" + arrayList.get(postion).getId();
                                // getDataTime refreshes the saved shift time for the new
                                // kindergarten and then reloads the statistics for the month in
                                // newTime.
                                getDataTime();
                                // This call runs right away, before getDataTime's reply arrives.
                                punchCardActivity.isbtn(newTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.line_actualDay:
                // attActualDayList 出勤天数
                if (line_actualDayadd.getVisibility() == View.GONE) {
                    line_actualDayadd.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_up);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                    // must be set first or the arrow will not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvActualDay.setCompoundDrawables(null, null, drawable, null);
                } else {
                    line_actualDayadd.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvActualDay.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.line_restDay:
                //attRestDayList 休息天数
                if (line_restDayadd.getVisibility() == View.GONE) {
                    line_restDayadd.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRestDay.setCompoundDrawables(null, null, drawable, null);
                } else {
                    line_restDayadd.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRestDay.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.line_absenteeismDay:
                //attAbsenteeismDayList缺勤
                if (line_absenteeismDayadd.getVisibility() == View.GONE) {
                    line_absenteeismDayadd.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAbsenteeismDay.setCompoundDrawables(null, null, drawable, null);
                } else {
                    line_absenteeismDayadd.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAbsenteeismDay.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.line_leaveDay:
                //leaveList
                if (line_leaveDayadd.getVisibility() == View.GONE) {
                    line_leaveDayadd.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLeaveDay.setCompoundDrawables(null, null, drawable, null);
                } else {
                    line_leaveDayadd.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLeaveDay.setCompoundDrawables(null, null, drawable, null);

                }
                break;
            case R.id.line_absentCardDay:
                // attMissCardDayList 未刷卡
                if (line_absentCardDayadd.getVisibility() == View.GONE) {
                    line_absentCardDayadd.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAbsentCardDay.setCompoundDrawables(null, null, drawable, null);
                } else {
                    line_absentCardDayadd.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAbsentCardDay.setCompoundDrawables(null, null, drawable, null);

                }
                break;
            case R.id.line_lateDay:
                //attLateDayList迟到
                if (line_lateDayadd.getVisibility() == View.GONE) {
                    line_lateDayadd.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLateDay.setCompoundDrawables(null, null, drawable, null);
                } else {
                    line_lateDayadd.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLateDay.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.line_tardyDay:
                //attLeaveEarlyDayList早退
                if (line_tardyDayadd.getVisibility() == View.GONE) {
                    line_tardyDayadd.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTardyDay.setCompoundDrawables(null, null, drawable, null);
                } else {
                    line_tardyDayadd.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_new_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTardyDay.setCompoundDrawables(null, null, drawable, null);
                }
                break;
        }
    }

    /**
     * @param line_actualDayadd   父布局
     * @param attActualDayBeanlis 数据列表
     * @param type                1:天数 0:次数
     */
    private void addViewDay(LinearLayout line_actualDayadd, List<AtteDayListBean> attActualDayBeanlis, int type) {
        line_actualDayadd.removeAllViews();//先清空
        if (attActualDayBeanlis != null && attActualDayBeanlis.size() > 0) {
            for (AtteDayListBean atteDayListBean : attActualDayBeanlis) {
                // Inflating with a null parent means the item root's layout parameters are not
                // applied. addView then gives the row LinearLayout's default wrap-content size.
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.view_punchtotal_item, null);
                TextView tvPunchTitle = (TextView) inflate.findViewById(R.id.tv_punch_title);
                TextView tvPunchConten = (TextView) inflate.findViewById(R.id.tv_punch_conten);
                String currDate = atteDayListBean.getCurrDate();
                String week = atteDayListBean.getWeek();
                tvPunchTitle.setText(currDate + "  (" + week + ")");
                tvPunchConten.setVisibility(View.GONE);
                line_actualDayadd.addView(inflate);
            }
        }
    }

    /**
     * Rebuilds the leave rows. The list must not be null, since it is iterated without a check;
     * getSignDetail only calls this with a non-empty list.
     */
    private void addViewDayLeave(LinearLayout line_actualDayadd, List<AtteLeaveDayListBean> attActualDayBeanlis) {
        line_actualDayadd.removeAllViews();//先清空
        for (AtteLeaveDayListBean atteDayListBean : attActualDayBeanlis) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.view_punchtotalle_item, null);
            TextView tvPunchTitle = (TextView) inflate.findViewById(R.id.tv_punch_title);
            TextView tvPunchConten = (TextView) inflate.findViewById(R.id.tv_punch_conten);
            // Pattern 0 means a leave measured in days, shown with getStartTimeStr/getEndTimeStr.
            // Any other pattern is measured in hours and uses getStartTime/getEndTime.
            if (atteDayListBean.getPattern() == 0) {//天
                tvPunchTitle.setText(atteDayListBean.getDuration() + "天");
                tvPunchConten.setText(atteDayListBean.getStartDate() + " " + atteDayListBean.getStartTimeStr() + " － " + atteDayListBean
                        .getEndDate() + " " + atteDayListBean.getEndTimeStr());
            } else {
                tvPunchTitle.setText(atteDayListBean.getDuration() + "小时");
                tvPunchConten.setText(atteDayListBean.getStartDate() + " " + atteDayListBean.getStartTime() + " － " + atteDayListBean
                        .getEndDate() + " " + atteDayListBean.getEndTime());
            }
            line_actualDayadd.addView(inflate);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets the visibility of the centre tick image. An exception, such as one from a call made
     * before the views are bound, is printed and ignored.
     */
    public void isImageView(int visibility) {
        try {
            image_ok_center.setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取签到时间
    private void getDataTime() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = (sf.format(new Date()));
        HashMap<String, String> map = new HashMap<>();
        map.put("stuId", userIdString);  //学生id
        map.put("currDay", nowTime);  //日期
        map.put("kinderId", kinderId); //园id
        getinstance.post(Constant.ATTENDANCEPUNCHGETATTENDGROUP, map, new BaseCallback<String>() {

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
                try {
                    // The parsed reply is marked final, although nothing defined later in this
                    // callback reads it.
                    final JSONObject res = new JSONObject(s);
                    if (res.getString("rescode").equals("200")) {
                        JSONObject jsonObject = res.getJSONObject("data");
                        // Saving before calling getSignDetail matters: getSignDetail reads the
                        // shift time back from preferences, so reversing the order would send the
                        // previous value.
                        saveTime(jsonObject, kinderId);
                        getSignDetail(newTime);
                    } else {
                        commonDialog.dismiss();
                    }
                } catch (JSONException e) {
                    commonDialog.dismiss();
                    e.printStackTrace();
                    getSignDetail(newTime);
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Stores the group's firstTime under the kindergarten id. optString turns a missing value into
     * "", and that empty string replaces any earlier entry.
     */
    private void saveTime(JSONObject jsonObject, String kinderId) {
        String firstTime = jsonObject.optString("firstTime");//第一次时间上班包括补班
        // The key "" + kinderId must equal the key getSignDetail reads with, so that each
        // kindergarten keeps its own shift time.
        SharedPreferencesUtils.setParamATime(mActivity, "" + kinderId, firstTime);
    }
}
