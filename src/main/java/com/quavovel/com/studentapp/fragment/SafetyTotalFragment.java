/*
 * Shows a student's monthly sign-in calendar and the sign-in records for one chosen day, with a
 * picker for the month. initView reads the student and the sign-in date from the host
 * SchoolSignActivity, builds the month list and fires two requests: getSignDetail for the month
 * and getData for the day. getSignDetail fills the static DayManager day sets that the
 * CalendarView draws. getData appends to dataList, which the RecyclerView adapter shows. Picking a
 * day on the calendar reloads that day. Picking a month resets cal and reloads both the month and
 * the first day of that month.
 */
package com.quavovel.com.studentapp.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.SchoolSignActivity;
import com.quavovel.com.studentapp.adapter.LoadMoreCalenderAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.StudentSignIn;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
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

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment state is spread across the fields below and the static DayManager sets, and both
 * request callbacks write to them.
 */
public class SafetyTotalFragment extends BaseFragment {


    /**
     * The adapter holds this same list, so callers clear it before getData and call
     * notifyDataSetChanged after changing it.
     */
    private List<StudentSignIn> dataList = new ArrayList<>();
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.calendar)
    CalendarView calendar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String userIdString;
    private LoadMoreCalenderAdapter loadMoreWrapperAdapter;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_signTimes)
    TextView tvSignTimes;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Wheel options: the sign-in month first (when known), then the six months before the device's
     * current month.
     */
    private ArrayList<String> monthList = new ArrayList<>();
    /**
     * Day-of-month of signinDate as text, which getSignDetail parses to cut off days after that
     * day.
     */
    private String currentDayString;
    /**
     * Calendar handed to CalendarView.setCalendar once month data arrives; the month picker moves
     * it back from the current time.
     */
    private Calendar cal;
    /**
     * Sign-in month as yyyy-MM; month views equal to it are trimmed to days up to
     * currentDayString.
     */
    private String yearMouth;
    private SchoolSignActivity schoolSignActivity;
    /**
     * Shared by initView, the day listener and the month picker, each of which sets the pattern it
     * needs before using it.
     */
    private SimpleDateFormat formatter;
    private Date curDate;
    /**
     * Sign-in date as yyyy-MM-dd; getData compares selected days against it to decide whether
     * tvRecommend shows.
     */
    private String signinDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schoolcalender;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The host must be a SchoolSignActivity, or the cast throws; the student fields are read
        // straight from it.
        schoolSignActivity = (SchoolSignActivity) getActivity();
        String stuName = schoolSignActivity.stuName;
        String kindName = schoolSignActivity.kindName;
        String headPic = schoolSignActivity.headPic;
        signinDate = schoolSignActivity.signinDate;

        // substring(8) keeps the characters after yyyy-MM-, e.g. a value ending in -17 gives "17";
        // any failure only leaves currentDayString null.
        try {
            if (!TextUtils.isEmpty(signinDate)) {
                currentDayString = signinDate.substring(8, signinDate.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The status layout wraps llRoot; its click handlers do nothing, so it only switches
        // between success and empty views.
        statusLayoutManager = new StatusLayoutManager.Builder(llRoot).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {

            }

            @Override
            public void onErrorChildClick(View view) {

            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();
        // Stored user id, defaulting to "", sent as studentUserId in both requests.
        userIdString = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        cal = Calendar.getInstance();
        tvStuName.setText(stuName);
        tvKindName.setText(kindName);
        // With no head picture the placeholder is shown; otherwise the path is appended to
        // Constant.imagesHost.
        if (TextUtils.isEmpty(headPic)) {
            ivHead.setImageResource(R.mipmap.load_small);
        } else {
            String url = Constant.imagesHost + headPic;
            ImageLoaderUtil.displayImage(mActivity, ivHead, url, ImageLoaderUtil.getPhotoImageOption());
        }
        if (!TextUtils.isEmpty(signinDate)) {
            // First seven characters give the yyyy-MM month, which becomes the first wheel option.
            yearMouth = signinDate.substring(0, 7);
            monthList.add(yearMouth);
        }
        formatter = new SimpleDateFormat("yyyy-MM");
        // i runs 1 to 6, each iteration going i months back from now, so six earlier months follow
        // the sign-in month.
        for (int i = 1; i < 7; i++) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.MONTH, -i);
            String time = formatter.format(cal.getTime());
            monthList.add(time);
        }
        // tvMonth must hold the month before month data arrives, because getSignDetail's success
        // handler parses its text.
        tvMonth.setText(yearMouth);
        getSignDetail(yearMouth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        loadMoreWrapperAdapter = new LoadMoreCalenderAdapter(dataList, R.layout.calender_item);
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        // The first day request uses the full sign-in date; dataList starts empty, so no clear is
        // needed here.
        getData(signinDate);

        //监听所选中的日期
        calendar.setOnSelectChangeListener(new CalendarView.OnSelectChangeListener() {


            @Override
            public void selectChange(CalendarView view, Date date) {
                // Day selection needs yyyy-MM-dd, so the shared formatter is swapped to that
                // pattern before formatting.
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                String selectedDate = formatter.format(date);
                // Old records are dropped first, because getData only appends.
                dataList.clear();
                getData(selectedDate);
            }
        });
    }

    private void getSignDetail(String time) {
        // The day sets are static and shared with the calendar, so they are emptied before each
        // month request refills them.
        DayManager.normalDays.clear();
        DayManager.abnormalDays.clear();

        HttpUtils helper = HttpUtils.getinstance(mActivity);
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", userIdString);
        params.put("signMonth", time);
        helper.post(Constant.SELECTCURRMONTHSIGN, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String responseBody) {
                LogUtil.e(responseBody);
                commonDialog.dismiss();
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String rescode = jsonObject.getString("rescode");
                    // Only rescode "200" is processed; any other code shows resMessage from the
                    // reply.
                    if (rescode.equals("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each record marks its day of month as normal, e.g. a signinDate
                                // ending in -05 adds day 5.
                                StudentSignIn studentSignIn = gson.fromJson(jsonArray.getJSONObject(i).toString(), StudentSignIn.class);
                                String signinDate = studentSignIn.getSigninDate();
                                String substring = signinDate.substring(8, signinDate.length());
                                int day = Integer.parseInt(substring);
                                DayManager.addNomalDays(day);
                            }
                        }

                        // Starts from every day in DayManager.dayIntArray; days left after
                        // removals become abnormal.
                        Set<Integer> allDay = new HashSet<>(Arrays.asList(DayManager.dayIntArray));

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        // Parsing with yyyy-MM reads only the month prefix, so the full signinDate
                        // also parses as its month.
                        Date parse = sdf.parse(tvMonth.getText().toString());
                        Date parsedSignDate = sdf.parse(signinDate);
                        // For a month wholly before the sign-in month, every day without a sign-in
                        // is marked abnormal.
                        if (parsedSignDate.after(parse)) {
                            allDay.removeAll(DayManager.normalDays);
                            DayManager.abnormalDays.addAll(allDay);
                        } else {
                            // For the sign-in month itself, only days up to the current day can
                            // count as missed.
                            if (tvMonth.getText().toString().equals(yearMouth)) {
                                int currentDay = Integer.parseInt(currentDayString);
                                int daysIndex = 0;
                                // The loop only sets daysIndex to currentDay when currentDay is
                                // between 0 and the array length; otherwise daysIndex stays 0.
                                for (int i = 0; i <= DayManager.dayIntArray.length; i++) {
                                    if (i == currentDay) {
                                        daysIndex = i;
                                        break;
                                    }
                                }
                                // days after the current day are not counted as missed
                                for (int i = daysIndex; i < DayManager.dayIntArray.length; i++) {
                                    // With currentDay 17 and 31 entries, i runs 17 to 30 and days
                                    // 18 to 31 are removed, leaving 1 to 17 minus signed days as
                                    // abnormal.
                                    allDay.remove(i + 1);
                                }
                                allDay.removeAll(DayManager.normalDays);
                                DayManager.abnormalDays.addAll(allDay);

                            }
                        }
                        // Redraws the calendar from cal after the day sets are filled; parse or
                        // JSON errors skip this redraw.
                        calendar.setCalendar(cal);
                    } else {
                        ShowToastUtils.showToastMsg(mActivity, jsonObject.getString("resMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }


    /**
     * The parameter shadows the signinDate field, so the field is reached through
     * SafetyTotalFragment.this below.
     */
    private void getData(String signinDate) {

        HttpUtils helper = HttpUtils.getinstance(mActivity);
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", userIdString);
        params.put("signCurrDay", signinDate);
        // Each callback path dismisses the dialog and refreshes the adapter so the list and dialog
        // never stay stale.
        helper.post(Constant.SELECTCURRDAYSIGN, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                loadMoreWrapperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Response response, String responseBody) {
                LogUtil.e(responseBody);
                commonDialog.dismiss();
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                StudentSignIn studentSignIn = gson.fromJson(jsonArray.getJSONObject(i).toString(), StudentSignIn.class);
                                dataList.add(studentSignIn);
                                // The first record supplies the sign-in count shown in the header.
                                if (i == 0) {
                                    StudentSignIn studentSignInTimes = gson.fromJson(jsonArray.getJSONObject(i).toString(), StudentSignIn.class);
                                    tvSignTimes.setText("今日签到" + studentSignInTimes.getSignInTimes() + "次");
                                }
                            }
                            // Any record for the day hides the host's recommendation text.
                            schoolSignActivity.tvRecommend.setVisibility(View.GONE);
                        } else {
                            // An empty day shows the not-signed text and a toast before deciding
                            // on the recommendation.
                            tvSignTimes.setText("今日未签到");
                            ShowToastUtils.showToastMsg(mActivity, "今日未签到");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date selectedDate = sdf.parse(signinDate);
                            Date dateToday = sdf.parse(SafetyTotalFragment.this.signinDate);
                            // tvRecommend shows only for a selected day strictly before the
                            // sign-in date; that day or later hides it.
                            if (dateToday.after(selectedDate)) {
                                schoolSignActivity.tvRecommend.setVisibility(View.VISIBLE);
                            } else {
                                schoolSignActivity.tvRecommend.setVisibility(View.GONE);
                            }
                        }
                        // The list is refreshed and the success view shown for both empty and
                        // non-empty replies.
                        loadMoreWrapperAdapter.notifyDataSetChanged();
                        statusLayoutManager.showSuccessLayout();
                    } else {
                        // On a non-200 reply, dataList is redrawn as it stands.
                        loadMoreWrapperAdapter.notifyDataSetChanged();
                        statusLayoutManager.showEmptyLayout();
                        ShowToastUtils.showToastMsg(mActivity, "当天没有考勤");
                    }
                } catch (Exception e) {
                    // On a parse error the list is still redrawn, but the status view is left
                    // unchanged.
                    e.printStackTrace();
                    loadMoreWrapperAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                loadMoreWrapperAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * ButterKnife routes tv_month clicks here through the binding class.
     */
    @OnClick({R.id.tv_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                ViewUtils.alertBottomWheelOption(mActivity, monthList, new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        try {
                            // The label is set first, since getSignDetail's success handler reads
                            // it to classify days.
                            tvMonth.setText(monthList.get(postion));
                            formatter = new SimpleDateFormat("yyyy-MM");
                            // Falls back to the device's current month when no sign-in month is
                            // known.
                            String currentMonth = yearMouth != null ? yearMouth : formatter.format(new Date());
                            String time = monthList.get(postion);
                            Calendar c1 = Calendar.getInstance();
                            Calendar c2 = Calendar.getInstance();
                            c1.setTime(formatter.parse(currentMonth));
                            c2.setTime(formatter.parse(time));
                            // Calendar.MONTH is zero-based, but only differences are used: from
                            // month index 2 back to 10 of the year before gives 8 + (-1 * 12) =
                            // -4, so 4 months apart.
                            int result = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
                            int month = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 + result;
                            LogUtil.e("相差几个月========="+Math.abs(month));
                            // cal is moved back from the current time by the absolute gap, not
                            // from yearMouth, before getSignDetail uses it.
                            if (Math.abs(month)==0){
                                cal = Calendar.getInstance();

                            }else {
                                cal = Calendar.getInstance();
                                cal.add(Calendar.MONTH, -Math.abs(month));
                            }//向前移动月份，并将移动后的时间赋值给cal

                            // cal must be set before this call, because its success handler passes
                            // cal to the calendar.
                            getSignDetail(monthList.get(postion));
                            dataList.clear();
                            // The month view loads records for its first day, with the old list
                            // cleared beforehand.
                            getData(monthList.get(postion) + "-01");
                            // Marks day 1 as the selected day on the calendar to match the records
                            // loaded.
                            DayManager.setSelect(1);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    }
                });
                break;

            default:
                break;
        }

    }
}
