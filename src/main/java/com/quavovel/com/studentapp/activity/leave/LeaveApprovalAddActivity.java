/*
 * Collects and submits a student's leave request. The form holds a leave type, start and end
 * times, a reason and up to two images. The tv_leavetime hint sets the time mode: "天" selects
 * half-day mode, and any other hint selects hour mode. The pickers, getTime, saveLeave and
 * cleanTxt all read that hint. getSignRule runs once from init and fills dateList, restList and
 * attendanceGroupExpansion, which the pickers and saveLeave depend on. Each time both times are
 * set, getTime asks the server for the duration and keeps it in day. Commit runs addLeave, which
 * uploads any images and then calls saveLeave to post the Leave.
 */
package com.quavovel.com.studentapp.activity.leave;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bigkoo.pickerview.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.ImagePickerAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.AttendanceDate;
import com.quavovel.com.studentapp.bean.AttendanceGroupExpansion;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.leave.Leave;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.OfficialholidayUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CircleImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click listener so that taps on the image grid reach onItemClick. Both
 * the add tile and existing thumbnails arrive there.
 */
public class LeaveApprovalAddActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.ll_leaveType)
    LinearLayout llLeaveType;
    @BindView(R.id.ll_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_duringDay)
    TextView tvDuringDay;
    @BindView(R.id.ll_LeaveReason)
    LinearLayout llLeaveReason;
    @BindView(R.id.et_LeaveReason)
    EditText etLeaveReason;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_leavetime)
    TextView tv_leavetime;
    /**
     * Shows selImageList in a four-column grid, capped at maxImgCount.
     */
    private ImagePickerAdapter adapter;
    /**
     * Assigned only in getSignRule. The hour-mode pickers read the first entry's shift string
     * "start-end" to bound the chosen clock time.
     */
    private List<AttendanceDate> dateList;
    /**
     * The adapter receives this same list instance. onActivityResult appends to it after picking
     * and replaces its contents after preview, and addLeave turns each item's path into a File to
     * upload.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    /**
     * onItemClick treats this position as the add tile. Every other position opens the preview.
     */
    private final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the picker screen. onActivityResult accepts RESULT_CODE_ITEMS only with
     * this code.
     */
    private final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview screen. onActivityResult accepts RESULT_CODE_BACK only with
     * this code.
     */
    private final int REQUEST_CODE_PREVIEW = 101;

    /**
     * The picker's select limit is this value minus the images already held. For example, 2 − 1 =
     * 1 more image.
     */
    private int maxImgCount = 2;               //允许选择的最大张数

    /**
     * The order must match saveLeave's mapping, which turns these three labels into leave types 1,
     * 2 and 3.
     */
    private ArrayList<String> leaveTypeList = new ArrayList<>();
    @BindView(R.id.iv_yjHead)
    CircleImageView ivYjHead;
    @BindView(R.id.tv_yjTeacher)
    TextView tvYjTeacher;
    @BindView(R.id.tv_leaveType1)
    TextView tvLeaveType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_lookIn)
    TextView tvLookIn;
    @BindView(R.id.ivkindHead)
    CircleImageView ivkindHead;
    @BindView(R.id.tv_kindTeacher)
    TextView tvKindTeacher;
    @BindView(R.id.iv_schoolHead)
    CircleImageView ivSchoolHead;
    @BindView(R.id.tv_schoolTeacher)
    TextView tvSchoolTeacher;
    /**
     * Read from the launching intent, 0 when absent, and copied into every saved Leave.
     */
    private int kinderId;
    /**
     * Holds the last duration returned by getTime, and is 0.0 before any success. saveLeave sends
     * it both as a number and as text.
     */
    private double day;
    /**
     * Weekday numbers marked as rest days, after getSignRule's remapping. They are passed to
     * OfficialholidayUtil.isHoliday, so a start or end on such a day is refused.
     */
    private ArrayList<Integer> restList = new ArrayList<>();
    /**
     * Non-null only after getSignRule has parsed non-null data. saveLeave needs its id.
     */
    private AttendanceGroupExpansion attendanceGroupExpansion;
    /**
     * Set to the no-attendance message when getSignRule receives null data. tv_commit compares
     * against this exact text to block submission.
     */
    private String wornString = "";
    /**
     * The two mode labels for the ll_leavetypetime wheel. The handler compares against "按天计算" to
     * choose day mode.
     */
    private ArrayList<String> knowledgeList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leaveapprovaladd);
    }

    @Override
    public void init() {
        // The order here fixes the wheel positions, and saveLeave maps each label to its numeric
        // type.
        leaveTypeList.add("事假");
        leaveTypeList.add("病假");
        leaveTypeList.add("其他");
        selImageList = new ArrayList<>();
        setColor(this,getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("请假申请");
        // The adapter is given selImageList itself and the limit of 2.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Attendance data arrives asynchronously. Until getSignRule succeeds, dateList and
        // attendanceGroupExpansion stay null, so the hour-mode start picker refuses a time and
        // saveLeave refuses to save.
        kinderId = getIntent().getIntExtra("kinderId", 0);
        getSignRule();
        knowledgeList.add("按小时计算");
        knowledgeList.add("按天计算");

    }

    /**
     * Each case below handles one of the bound views. The two time cases branch on the mode hint,
     * and each branch validates the picked value before writing it.
     */
    @OnClick({R.id.back, R.id.ll_leaveType, R.id.ll_startTime, R.id.ll_endTime, R.id.tv_lookIn, R.id.tv_commit, R.id.ll_leavetypetime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_leaveType:
                // The picked wheel position indexes leaveTypeList, and its label becomes the leave
                // type text that saveLeave maps.
                ViewUtils.alertBottomWheelOption(this, leaveTypeList, new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvLeaveType.setText(leaveTypeList.get(postion));
                    }
                });
                break;
            case R.id.ll_startTime:
                // Day mode. The picker returns a "yyyy-MM-dd" date plus a position: 0 is the
                // morning half and any other value the afternoon half. The start is stored as the
                // date, a space, and "上午" or "下午".
                if ("天".equals(tv_leavetime.getHint().toString())) {
                    ViewUtils.alertTimerPickers(mactivity,new ViewUtils.TimerPickerAPCallBack() {
                        @Override
                        public void onTimeSelect(String resultString, int postion) {
                            // The end time is kept, so a start after it is refused below. The
                            // duration hint marks the times as belonging to day mode, and
                            // cleanTxt reads that hint.
                            tvDuringDay.setText("（天）");
                            tvDuringDay.setHint("天");
                            String endtime = tvEndTime.getText().toString().trim();
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date());
                            c.add(Calendar.MONTH, 1);
                            Date date = c.getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String old = sdf.format(date);
                            String[] split = old.split(" ");
                            String dateStr = split[0];
                            String timeStr = split[1];
                            // flag is 1 when the current end is an afternoon half, otherwise 0. It
                            // limits which half the start may take on the end's own date.
                            int flag = !TextUtils.isEmpty(endtime) && "下午".equals(endtime.split(" ")[1]) ? 1 : 0;
                            // compare_date returning 1 is treated as the first date being later. A
                            // start date after the end date is refused.
                            if (!TextUtils.isEmpty(endtime) && TimeUtils.compare_date("yyyy-MM-dd", resultString, endtime.split(" ")[0]) == 1) {
                                ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "不能选择请假结束时间之后的的日期");
                                return;
                            } else if (!TextUtils.isEmpty(endtime) && endtime.split(" ")[0].equals(resultString) && postion > flag) {
                                ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "不能选择请假结束时间之后的的日期");
                                return;
                            }
                            try {
                                // The chosen date is checked at midnight against the official
                                // holiday list and restList. A parse failure is only logged, and
                                // the selection then goes ahead.
                                if (OfficialholidayUtil.isHoliday(sdf.parse(resultString + " 00:00"), OfficialholidayUtil.getHolidayList(), restList)) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "开始时间在休息范围内,无需请假");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String restiming = "下午";
                            if (postion == 0) {
                                restiming = "上午";
                            }
                            tvStartTime.setText(resultString + " " + restiming);
                            String starttime = tvStartTime.getText().toString().trim();
                            String endttime = tvEndTime.getText().toString().trim();
                            // Recalculates the duration only once both times are present, so
                            // setting only the start makes no request.
                            if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endttime)) {
                                getTime(starttime, endttime);
                            }
                        }
                    });
                } else {
                    // Hour mode. The picker returns "yyyy-MM-dd HH:mm", which is stored as it is.
                    ViewUtils.alertTimerPicker(this, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", new ViewUtils.TimerPickerCallBack() {
                        @Override
                        public void onTimeSelect(String resultString) {
                            // The end time is kept, so a start after it is refused below. The
                            // duration hint marks the times as belonging to hour mode, and
                            // cleanTxt reads that hint.
                            tvDuringDay.setText("（小时）");
                            tvDuringDay.setHint("小时");
                            String endtime = tvEndTime.getText().toString().trim();
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date());
                            c.add(Calendar.MONTH, 1);
                            Date date = c.getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String old = sdf.format(date);
                            String[] split = old.split(" ");
                            String dateStr = split[0];
                            String timeStr = split[1];
                            // Without attendance days there is no shift window to check against,
                            // so the pick is refused here.
                            if (dateList == null || dateList.isEmpty()) {
                                ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "暂无考勤,不能提交请假申请");
                                return;
                            }
                            // The first day's shift string is split on "-" into the allowed clock
                            // range. With "08:00-17:00", a pick at 07:30 fails the first check
                            // below and a pick at 17:30 fails the second.
                            String firstTime = dateList.get(0).getAttendanceShift().getFirstTime();
                            String startTime = firstTime.split("-")[0];
                            String endTime = firstTime.split("-")[1];
                            // Compares full date and time against the stored end, refusing a start
                            // later than it.
                            if (!TextUtils.isEmpty(endtime) && TimeUtils.compare_date("yyyy-MM-dd HH:mm", resultString, endtime) == 1) {
                                ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "不能选择请假结束时间之后的的日期");
                                return;
                            }
                            if (TimeUtils.compare_date("HH:mm", startTime, resultString.split(" ")[1]) == 1) {
                                ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请假时间必须在" + startTime + "-" + endTime + "之间");
                                return;
                            } else if (TimeUtils.compare_date("HH:mm", resultString.split(" ")[1], endTime) == 1) {
                                ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请假时间必须在" + startTime + "-" + endTime + "之间");
                                return;
                            }
                            try {
                                // The holiday check uses the exact picked moment rather than
                                // midnight.
                                if (OfficialholidayUtil.isHoliday(sdf.parse(resultString), OfficialholidayUtil.getHolidayList(), restList)) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "开始时间在休息范围内,无需请假");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            tvStartTime.setText(resultString);
                            String starttime = tvStartTime.getText().toString().trim();
                            String endttime = tvEndTime.getText().toString().trim();
                            if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endttime)) {
                                getTime(starttime, endttime);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_endTime:
                //选择结束时间
                final String startTime = tvStartTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请先选择请假开始时间");
                } else {
                    if ("天".equals(tv_leavetime.getHint().toString())) {
                        // Day-mode end picker, using the same date-plus-half result as the start
                        // picker.
                        ViewUtils.alertTimerPickers(mactivity,new ViewUtils.TimerPickerAPCallBack() {
                            @Override
                            public void onTimeSelect(String resultString, int postion) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Calendar c = Calendar.getInstance();
                                try {
                                    // Base is the start date at midnight. On a parse failure the
                                    // base falls back to now.
                                    c.setTime(sdf.parse(startTime.split(" ")[0] + " 00:00"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    c.setTime(new Date());
                                }
                                // old is one month after the start date. For example, a start on
                                // the 10th allows an end up to the 10th of the next month.
                                c.add(Calendar.MONTH, 1);
                                Date date = c.getTime();
                                String old = sdf.format(date);
                                String timeStr = startTime.split(" ")[1];
                                // flag is 1 when the start is an afternoon half. On the same date,
                                // an end half before it (position 0 with flag 1) is refused.
                                int flag = "下午".equals(timeStr) ? 1 : 0;
                                if (TimeUtils.compare_date("yyyy-MM-dd", resultString, old) == 1) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请假不能超过一个月");
                                    return;
                                } else if (TimeUtils.compare_date("yyyy-MM-dd", startTime.split(" ")[0], resultString) == 1) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "不能选择开始时间之前的日期");
                                    return;
                                } else if (startTime.split(" ")[0].equals(resultString) && postion < flag) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "不能选择开始时间之前的日期");
                                    return;
                                }
                                try {
                                    // The end date gets the same midnight holiday and rest-day
                                    // check as the start.
                                    if (OfficialholidayUtil.isHoliday(sdf.parse(resultString + " 00:00"), OfficialholidayUtil.getHolidayList(), restList)) {
                                        ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "结束时间在休息范围内,无需请假");
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Position 0 stores the morning half and any other position the
                                // afternoon half, matching the start labels that getTime and
                                // saveLeave decode.
                                String resttime = postion == 0 ? "上午" : "下午";
                                tvEndTime.setText(resultString + " " + resttime);
                                String starttime = tvStartTime.getText().toString().trim();
                                String endttime = tvEndTime.getText().toString().trim();
                                if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endttime)) {
                                    getTime(starttime, endttime);
                                }
                            }
                        });
                    } else {
                        // Hour-mode end picker. Its limits are one month from the exact start
                        // time, not before the start, and inside the first shift's clock window.
                        ViewUtils.alertTimerPicker(this, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", new ViewUtils.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String resultString) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Calendar c = Calendar.getInstance();
                                Date startDate = null;
                                try {
                                    startDate = sdf.parse(startTime);
                                    c.setTime(startDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    c.setTime(new Date());
                                }

                                c.setTime(startDate);
                                // old is the start moment plus one month. A start at 09:00 on the
                                // 5th allows an end up to 09:00 on the 5th of the next month.
                                c.add(Calendar.MONTH, 1);
                                Date date = c.getTime();
                                String old = sdf.format(date);
                                //取排班表的上班时间和下班时间
                                String firstTime = dateList.get(0).getAttendanceShift().getFirstTime();
                                String firstStart = firstTime.split("-")[0];
                                String firstEnd = firstTime.split("-")[1];
                                if (TimeUtils.compare_date("yyyy-MM-dd HH:mm", resultString, old) == 1) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请假不能超过一个月");
                                    return;
                                } else if (TimeUtils.compare_date("yyyy-MM-dd HH:mm", startTime, resultString) == 1) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "不能选择开始时间之前的日期");
                                    return;
                                } else if (TimeUtils.compare_date("HH:mm", firstStart, resultString.split(" ")[1]) == 1) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请假时间必须在" + firstStart + "-" + firstEnd + "之间");
                                    return;
                                } else if (TimeUtils.compare_date("HH:mm", resultString.split(" ")[1], firstEnd) == 1) {
                                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请假时间必须在" + firstStart + "-" + firstEnd + "之间");
                                    return;
                                }
                                try {
                                    // The exact end moment is checked against holidays and
                                    // restList.
                                    if (OfficialholidayUtil.isHoliday(sdf.parse(resultString), OfficialholidayUtil.getHolidayList(), restList)) {
                                        ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "结束时间在休息范围内,无需请假");
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                tvEndTime.setText(resultString);
                                String starttime = tvStartTime.getText().toString().trim();
                                String endttime = tvEndTime.getText().toString().trim();
                                if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endttime)) {
                                    getTime(starttime, endttime);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.tv_lookIn:
                // Opens LeaveThatActivity with no extras.
                Intent intent = new Intent();
                intent.setClass(this, LeaveThatActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_commit:
                // Blocks submission when getSignRule found no attendance group. saveLeave repeats
                // this guard through attendanceGroupExpansion, which also covers a getSignRule
                // that has not yet succeeded.
                if (wornString.equals("暂无考勤,不能提交请假申请")) {
                    ShowToastUtils.showToastMsg(this, "暂无考勤,不能提交请假申请");
                } else {
                    addLeave();
                }
                break;
            case R.id.ll_leavetypetime:
                // Hides the keyboard so the wheel is not covered while the reason field has focus.
                ViewUtils.hideSoftInputMethod(this);
                ViewUtils.alertBottomWheelOption(mactivity, knowledgeList, 0, new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, final int postion) {
                        // The chosen label sets both the text and the hint. The hint is the mode
                        // flag that the pickers, getTime, saveLeave and cleanTxt read.
                        if ("按天计算".equals(knowledgeList.get(postion))) {
                            tv_leavetime.setText("按天计算");
                            tv_leavetime.setHint("天");
                        } else {
                            tv_leavetime.setText("按小时计算");
                            tv_leavetime.setHint("小时");
                        }
                        // Clears times entered under the other mode, so later splits on the space
                        // see text in the current mode's format.
                        cleanTxt();
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                ViewUtils.hideSoftInputMethod(this);
                final View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
                final TextView camera_btn = popupView.findViewById(R.id.btn_camera);
                final TextView photo_btn = popupView.findViewById(R.id.btn_photo);
                final TextView cancel_btn = popupView.findViewById(R.id.btn_cancel);
                // The popup spans the full width at content height and closes when touched
                // outside.
                final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                popupWindow.setOutsideTouchable(true);
                // A freshly inflated layout serves as the anchor for showAtLocation, placing the
                // popup at the bottom.
                View rootview = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
                popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(R.style.PopupAnimation);
                popupWindow.setClippingEnabled(true);
                popupWindow.update();
                // Dims the activity window to half alpha while the popup is shown. The dismiss
                // listener restores full alpha, whichever button or outside touch closed it.
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });
                camera_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Limits this pick to the remaining slots. With 2 allowed and none held,
                        // up to 2 may be chosen.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(LeaveApprovalAddActivity.this, ImageGridActivity.class);
                        // The extra asks ImageGridActivity to open the camera directly. The
                        // gallery button below omits it.
                        intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        popupWindow.dismiss();
                    }
                });
                photo_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(LeaveApprovalAddActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        popupWindow.dismiss();
                    }
                });
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // Passes the full list and the tapped index. The preview returns the edited list,
                // which onActivityResult uses to replace the selection.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                // The stored token, or an empty string, goes along to the preview screen.
                intentPreview.putExtra("token", (String) SharedPreferencesUtils.getParam(mactivity, "token", ""));
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result code and the request code must match. A picker result appends new
        // images, while a preview result replaces the whole list so that deletions take effect.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Appends to the list the adapter already holds, then hands it over again so
                    // the grid refreshes.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Clears before adding, so images removed in the preview disappear here too.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    //请假申请
    public void addLeave() {
        // Reads the form as displayed. Validation stops at the first empty field in this order:
        // type, start, end, reason.
        final String leaveType = tvLeaveType.getText().toString().trim();
        final String startTime = tvStartTime.getText().toString().trim();
        final String endTime = tvEndTime.getText().toString().trim();
        final String duration = tvDuringDay.getText().toString().trim();
        final String leaveReason = etLeaveReason.getText().toString().trim();
        if (TextUtils.isEmpty(leaveType)) {
            ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请选择请假类型");
        } else if (TextUtils.isEmpty(startTime)) {
            ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请选择开始时间");
        } else if (TextUtils.isEmpty(endTime)) {
            ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请选择结束时间");
        } else if (TextUtils.isEmpty(leaveReason)) {
            ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "请填写请假事由");
        } else {
            // Each selected image becomes a File from its local path.
            ArrayList<File> files = new ArrayList<>();
            for (ImageItem item : selImageList) {
                String path = item.path;
                files.add(new File(path));
            }
            // With no images, the leave is saved with an empty picture string. Otherwise the
            // upload runs first, and the string it returns becomes leavePic. On an upload error
            // only the dialog closes and nothing is saved.
            if (files.size() == 0) {
                saveLeave("", leaveType, startTime, endTime, leaveReason);
            }else {
                commonDialog.show();
                ToolsUtils.uploadFiles(mactivity, files, new ToolsUtils.OnListener() {
                    @Override
                    public void onError() {
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onData(String data) {
                        commonDialog.dismiss();
                        saveLeave(data, leaveType, startTime, endTime, leaveReason);
                    }
                });
            }
        }
    }

    private void saveLeave(String data, String leaveType, String startTime, String endTime, String leaveReason) {
        // Builds the request body from the same text fields addLeave validated.
        Leave leave = new Leave();
        leave.setLeavePic(data);
        // Maps the three labels to types 1, 2 and 3. Any other text leaves the type unset.
        if (leaveType.equals("事假")) {
            leave.setLeaveType(1);
        } else if (leaveType.equals("病假")) {
            leave.setLeaveType(2);
        } else if (leaveType.equals("其他")) {
            leave.setLeaveType(3);
        }
        // The date is the text before the first space in both modes.
        leave.setStartDate(startTime.split(" ")[0]);
        leave.setEndDate(endTime.split(" ")[0]);
        // Day mode encodes each half as "1" for afternoon and "0" for morning, with pattern 0.
        // Hour mode sends the "HH:mm" part with pattern 1. This is the same encoding getTime uses.
        if ("天".equals(tv_leavetime.getHint().toString())) {
            if ("下午".equals(startTime.split(" ")[1])) {
                leave.setStartTime("1");
            } else {
                leave.setStartTime("0");
            }
            if ("下午".equals(endTime.split(" ")[1])) {
                leave.setEndTime("1");
            } else {
                leave.setEndTime("0");
            }
            leave.setPattern(0);
        } else {
            leave.setStartTime(startTime.split(" ")[1]);
            leave.setEndTime(endTime.split(" ")[1]);
            leave.setPattern(1);
        }
        // The duration from getTime is sent twice, for example 1.5 as the number 1.5 and as "1.5".
        leave.setDuration(day);
        leave.setLeaveDay(day + "");
        leave.setLeaveContent(leaveReason);
        leave.setKinderId(kinderId);
        // Nothing is saved until getSignRule has succeeded, because attendanceGroupExpansion is
        // assigned only there.
        if (attendanceGroupExpansion == null) {
            ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "暂无考勤,不能提交请假申请");
            return;
        }
        leave.setAttendanceGroupId(attendanceGroupExpansion.getId());
        // The stored user id is parsed to an int, so it must be numeric text.
        leave.setStudentUserId(Integer.parseInt((String) SharedPreferencesUtils.getParam(this, "id", "")));
        // The request is tagged with the class name, and the Leave object is sent as JSON.
        getinstance.postTagJson(LeaveApprovalAddActivity.class.toString(), Constant.LEAVESAVEORUPDATE, leave, new BaseCallback<String>() {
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
                LogUtil.e(result);
                JSONObject jsonObject = new JSONObject(result);
                String rescode = jsonObject.getString("rescode");
                String resMessage = jsonObject.getString("resMessage");
                ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, resMessage);
                if (rescode.equals("200")) {
                    CountBean countBean = new CountBean();
                    countBean.setCbString("请假成功");
                    EventBus.getDefault().post(countBean);
                    finish();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server for the leave length of the chosen range. It runs after each successful time
     * pick once both times exist.
     */
    private void getTime(String starttime, String endttime) {
        HashMap<String, String> params = new HashMap<>();
        // The dates and half or clock values are encoded as in saveLeave, with pattern "0" for day
        // mode and "1" for hour mode.
        params.put("startDate", starttime.split(" ")[0]);
        params.put("endDate", endttime.split(" ")[0]);
        if ("天".equals(tv_leavetime.getHint().toString())) {
            if ("下午".equals(starttime.split(" ")[1])) {
                params.put("startTime", "1");
            } else {
                params.put("startTime", "0");
            }
            if ("下午".equals(endttime.split(" ")[1])) {
                params.put("endTime", "1");
            } else {
                params.put("endTime", "0");
            }
        } else {
            params.put("startTime", starttime.split(" ")[1]);
            params.put("endTime", endttime.split(" ")[1]);
        }
        params.put("pattern", "天".equals(tv_leavetime.getHint().toString()) ? "0" : "1");
        // The student id from preferences goes in as text, with an empty string as the default.
        params.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        getinstance.getMap(Constant.LEAVESAVEORUPDATETIME, params, new BaseCallback<String>() {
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
                LogUtil.e(result);
                JSONObject jsonObject = new JSONObject(result);
                String rescode = jsonObject.getString("rescode");
                String resMessage = jsonObject.getString("resMessage");
                // On "200", data is read as a double into day and shown with the unit of the
                // current mode, for example "2.0（天）". The hint is reset to match the mode. Any
                // other code shows the message and leaves day unchanged.
                if (rescode.equals("200")) {
                    day = jsonObject.getDouble("data");
                    if ("天".equals(tv_leavetime.getHint().toString())) {
                        tvDuringDay.setText(day + "（天）");
                        tvDuringDay.setHint("天");
                    } else {
                        tvDuringDay.setText(day + "（小时）");
                        tvDuringDay.setHint("小时");
                    }
                } else {
                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, resMessage);
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });

    }


    /**
     * 获取学生所在的考勤组及休息日.
     */
    public void getSignRule() {
        // Posts the student id to fetch the attendance group, its days and its rest days.
        HashMap<String, String> params = new HashMap<>();
        params.put("stuId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        HttpUtils.getinstance(this).post(Constant.ATTENDANCEGROUPSELECTATTENDANCEGROUPOFSTU, params, new BaseCallback<String>() {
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
                LogUtil.e(result);
                Gson gson = GsonUtils.getGson();
                JSONObject jsonObject = new JSONObject(result);
                String rescode = jsonObject.getString("rescode");
                String resMessage = jsonObject.getString("resMessage");
                if (rescode.equals("200")) {
                    String data = jsonObject.getString("data");
                    // A JSON null in data comes back from getString as the text "null". That case
                    // marks the form as having no attendance group, which the commit handler
                    // checks.
                    if (data.equals("null")) {
                        ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, "暂无考勤,不能提交请假申请");
                        wornString = "暂无考勤,不能提交请假申请";
                    } else {
                        // Parses the group with the shared Gson, then keeps its day list for the
                        // shift-window checks.
                        attendanceGroupExpansion = gson.fromJson(data.toString(), AttendanceGroupExpansion.class);
                        dateList = attendanceGroupExpansion.getDateList();
                        // Each day with isSelected equal to 1 adds its number to restList, with 7
                        // mapped to 0 and 0 mapped to 1 and other values kept. For example, days 6
                        // and 7 become 6 and 0. restList is appended to and not cleared.
                        for (int i = 0; i < dateList.size(); i++) {
                            Integer isSelected = dateList.get(i).getIsSelected();
                            Integer attendanceDate = dateList.get(i).getAttendanceDate();
                            if (isSelected == 1) {
                                if (attendanceDate == 7) {
                                    restList.add(0);
                                } else if (attendanceDate == 0) {
                                    restList.add(1);
                                } else {
                                    restList.add(attendanceDate);
                                }
                            }
                        }
                    }
                } else {
                    // A non-200 code shows the server message and leaves all attendance state
                    // unset.
                    ShowToastUtils.showToastMsg(LeaveApprovalAddActivity.this, resMessage);
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Compares the mode hint with the duration hint, which records the mode of the last picked
     * time. An empty duration hint means no time was picked, so nothing happens. If the two hints
     * match, nothing changes.
     */
    private void cleanTxt() {
        String hint = tv_leavetime.getHint().toString();
        String hintDay = tvDuringDay.getHint().toString();
        if (TextUtils.isEmpty(hintDay) || hintDay.equals(hint)) {
            return;
        } else {
            // When the modes differ, the duration label is reset to the new unit and both times
            // are cleared. For example, times picked in hour mode followed by a switch to day mode
            // are wiped, and the new mode's pickers must be used.
            if ("天".equals(hint)) {
                tvDuringDay.setText("（天）");
                tvDuringDay.setHint("天");
            } else {
                tvDuringDay.setText("（小时）");
                tvDuringDay.setHint("小时");
            }
            tvStartTime.setText("");
            tvEndTime.setText("");
        }
    }
}
