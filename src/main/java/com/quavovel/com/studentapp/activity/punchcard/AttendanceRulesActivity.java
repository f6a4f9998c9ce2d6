/*
 * Shows the group line passed in by the punch tab at once, then asks
 * ATTENDANCEGROUPSELECTATTENDANCEGROUPOFSTU for the student's group. On a 200 reply with data, it
 * parses the group into AttendanceGroupExpansion and fills the group, place and range lines plus
 * one generated line per week day. Any other reply overwrites the group line with 暂无考勤, while a
 * failed request leaves the passed-in line as it was.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.AttendanceDate;
import com.quavovel.com.studentapp.bean.AttendanceGroupExpansion;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * "考勤规则": the student's attendance group as the punch tab opens it (extras kinderId as text,
 * tvAttendanceGroupName = the punch tab's group line): the group, the place and allowed range,
 * and for each week day its shift or 休息. The group comes from
 * ATTENDANCEGROUPSELECTATTENDANCEGROUPOFSTU; no group shows "暂无考勤".
 */
public class AttendanceRulesActivity extends BaseActivity {

    /**
     * Indexed by attendanceDate from 1 to 7; slot 0 is empty so the day number is the index, e.g.
     * 3 gives 星期三.
     */
    private static final String[] WEEK = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private TextView tvGroupName, tvPlace, tvRange;
    private LinearLayout llDays;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_attendancerules);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        ((TextView) findViewById(R.id.title)).setText("考勤规则");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGroupName = findViewById(R.id.tv_attendanceGroupName);
        tvPlace = findViewById(R.id.tv_attendPlace);
        tvRange = findViewById(R.id.tv_attendRange);
        llDays = findViewById(R.id.ll_days);
        // Shown until the reply replaces it.
        tvGroupName.setText(getIntent().getStringExtra("tvAttendanceGroupName"));
        HashMap<String, String> map = new HashMap<>();
        // The student is looked up by the stored id; an empty string is sent when none is stored.
        map.put("stuId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        getinstance.post(Constant.ATTENDANCEGROUPSELECTATTENDANCEGROUPOFSTU, map, new BaseCallback<String>() {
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
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (!"200".equals(jsonObject.getString("rescode")) || data == null) {
                        tvGroupName.setText("暂无考勤");
                        return;
                    }
                    Gson gson = GsonUtils.getGson();
                    show(gson.fromJson(data.toString(), AttendanceGroupExpansion.class));
                } catch (Exception e) {
                    // Parse errors only reach the log, and the passed-in group line stays on
                    // screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    private void show(AttendanceGroupExpansion group) {
        tvGroupName.setText("考勤组:" + group.getGroupName());
        // The place is shown as the raw latitude,longitude pair.
        tvPlace.setText("考勤地点:" + group.getAttendLatitude() + "," + group.getAttendLongitude());
        tvRange.setText("考勤范围:" + group.getAttendRange());
        // Clearing first keeps a repeat call from stacking a second set of days.
        llDays.removeAllViews();
        if (group.getDateList() == null) {
            return;
        }
        for (AttendanceDate date : group.getDateList()) {
            TextView day = new TextView(this);
            day.setPadding(20, 12, 20, 12);
            // A null day number becomes 0, which falls outside 1..7 and so shows no day name.
            int d = date.getAttendanceDate() == null ? 0 : date.getAttendanceDate();
            // A day counts as worked only when isSelected is 1 and a shift is attached. Anything
            // else, including null fields, shows 休息, so getFirstTime is never called on a null
            // shift.
            boolean on = date.getIsSelected() != null && date.getIsSelected() == 1 && date.getAttendanceShift() != null;
            day.setText((d >= 1 && d <= 7 ? WEEK[d] : "") + "  " + (on ? date.getAttendanceShift().getFirstTime() : "休息"));
            llDays.addView(day);
        }
    }
}
