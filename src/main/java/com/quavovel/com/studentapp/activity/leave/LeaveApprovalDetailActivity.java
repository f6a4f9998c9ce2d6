/*
 * Shows one leave request's details and lets the student revoke a request that is still pending.
 * init reads the Leave passed in the intent and calls selectLeaveDetail, which fetches the full
 * LeaveExpansion. The response fills the header, leave fields, photo strip and approval step list,
 * and stores teacherOfStudentData. Clicking ll_company uses that stored data to build a phone list
 * shown in a PopupWindow; before the detail loads, the click does nothing. tv_recommend asks for
 * confirmation, then commitCheck posts status 3, broadcasts a CountBean on EventBus and closes the
 * screen on success.
 */
package com.quavovel.com.studentapp.activity.leave;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.adapter.CardAdapter;
import com.quavovel.com.studentapp.adapter.LeaveListStepAdapter;
import com.quavovel.com.studentapp.adapter.LoadMorephoneListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.SchoolUser;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.TeacherOfStudentData;
import com.quavovel.com.studentapp.bean.leave.Approval;
import com.quavovel.com.studentapp.bean.leave.Leave;
import com.quavovel.com.studentapp.bean.leave.LeaveExpansion;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.RatioImageView;
import com.quavovel.com.studentapp.view.SpacesItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假详情
 */

public class LeaveApprovalDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;
    @BindView(R.id.tv_cellphone)
    ImageView tvCellphone;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_schoolName)
    TextView tvSchoolName;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_schoolTeachName)
    TextView tvSchoolTeachName;
    @BindView(R.id.tv_quavovelTeachName)
    TextView tvQuavovelTeachName;
    @BindView(R.id.tv_companyTeachName)
    TextView tvCompanyTeachName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_leave)
    RecyclerView recyclerViewLeave;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_leaveType)
    TextView tvLeaveType;
    @BindView(R.id.tv_duringDay)
    TextView tvDuringDay;
    @BindView(R.id.ll_leaveType)
    LinearLayout llLeaveType;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.ll_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.et_LeaveReason)
    TextView etLeaveReason;
    @BindView(R.id.ll_LeaveReason)
    LinearLayout llLeaveReason;
    @BindView(R.id.tv_dealResult)
    TextView tvDealResult;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    /**
     * Rebuilt by every showPopuWindow call; the ll_company and ll_root click handlers read it to
     * decide whether a popup is already visible.
     */
    private PopupWindow popupWindow;
    /**
     * Reused across popup openings and cleared first each time, so entries never pile up between
     * clicks.
     */
    private ArrayList<SchoolUser> popuList = new ArrayList<>();
    /**
     * Student block of the fetched detail; set only when the detail response parses and ivHead is
     * bound.
     */
    private Leave.StudentUserData studentUser;
    /**
     * Full detail from the server, distinct from leave1, which is only the summary passed in the
     * intent and supplies the id.
     */
    private LeaveExpansion leave;
    private String userId;
    /**
     * Stays null until selectLeaveDetail succeeds, which makes the ll_company click a no-op until
     * then.
     */
    private TeacherOfStudentData teacherOfStudentData;
    /**
     * Read from the "leave" extra; commitCheck also uses its id, so it must be set before a revoke
     * can be sent.
     */
    private Leave leave1;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leaveapprovaldetail);
    }

    /**
     * Reads the stored user id, with "" when none is saved. Sets up both lists and starts the
     * detail request using the id of the Leave extra.
     */
    @Override
    public void init() {
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // 设置横向layoutmanager
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        // Horizontal orientation makes the attached photos scroll sideways in one strip.
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager1);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewLeave.setLayoutManager(manager);
        // Disabled so the step list does not take part in nested scrolling with its parent.
        recyclerViewLeave.setNestedScrollingEnabled(false);

        title.setText("详情");
        // A missing bundle or "leave" extra throws here and is caught and printed, so the screen
        // stays empty and no request is sent.
        try {
            Bundle bundle = getIntent().getExtras();
            leave1 = (Leave) bundle.getSerializable("leave");
            selectLeaveDetail(leave1.getId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the back button, the revoke button, the company row that opens the phone list, and
     * the root layout, which dismisses an open popup.
     */
    @OnClick({R.id.back, R.id.tv_recommend, R.id.ll_company, R.id.ll_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_root:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_recommend:
                // Confirmation dialog; only a confirm press sends the revoke request, and a cancel
                // leaves the dialog to its own handling.
                new CommomDialog(this, R.style.dialog, "确定撤销请假申请么?", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        if (confirm) {
                            // The dialog is dismissed after the request starts; the screen itself
                            // closes later, in commitCheck's success path.
                            commitCheck();
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onContentClick() {

                    }
                }).setTitle("提示").setNegativeButtonInV(true).show();

                break;
            case R.id.ll_company:
                // Ignores the click while a popup is already showing, so a second window is not
                // stacked on top, and also while the detail has not loaded yet.
                if ((popupWindow != null && popupWindow.isShowing()) || teacherOfStudentData == null) {
                    break;
                } else {
                    // Three phone strings are merged in a fixed order: school ("学校"), then
                    // enterprise ("企业"), then self ("奕杰"). Each gets its own post label.
                    popuList.clear();
                    String instructorCellphone = teacherOfStudentData.getInstructorCellphone();
                    if (!TextUtils.isEmpty(instructorCellphone)) {
                        // Format expected is comma-separated "name:phone" pairs. For example,
                        // "Li:12345,Wang:67890" yields two SchoolUser entries, nickname "Li" with
                        // phone "12345" and "Wang" with "67890". An entry without a colon has no
                        // split1[1] and throws.
                        String[] split = instructorCellphone.split(",");
                        for (int i = 0; i < split.length; i++) {
                            SchoolUser phoneNumBean = new SchoolUser();
                            String[] split1 = split[i].split(":");
                            String user = split1[0];
                            phoneNumBean.setNickName(user);
                            String phone = split1[1];
                            phoneNumBean.setCellphone(phone);
                            // The post label tags which group the contact came from, for the list
                            // adapter to display.
                            phoneNumBean.setPost("学校");
                            popuList.add(phoneNumBean);
                        }
                    }
                    String enterpriseCellphone = teacherOfStudentData.getEnterpriseCellphone();
                    if (!TextUtils.isEmpty(enterpriseCellphone)) {
                        String[] split = enterpriseCellphone.split(",");
                        for (int i = 0; i < split.length; i++) {
                            SchoolUser phoneNumBean = new SchoolUser();
                            String[] split1 = split[i].split(":");
                            String user = split1[0];
                            phoneNumBean.setNickName(user);
                            String phone = split1[1];
                            phoneNumBean.setCellphone(phone);
                            phoneNumBean.setPost("企业");
                            popuList.add(phoneNumBean);
                        }
                    }
                    String selfCellphone = teacherOfStudentData.getSelfCellphone();
                    if (!TextUtils.isEmpty(selfCellphone)) {
                        String[] split = selfCellphone.split(",");
                        for (int i = 0; i < split.length; i++) {
                            SchoolUser phoneNumBean = new SchoolUser();
                            String[] split1 = split[i].split(":");
                            String user = split1[0];
                            phoneNumBean.setNickName(user);
                            String phone = split1[1];
                            phoneNumBean.setCellphone(phone);
                            phoneNumBean.setPost("奕杰");
                            popuList.add(phoneNumBean);
                        }
                    }
                    // Passes the shared popuList itself, so the adapter sees the list that the
                    // next click will clear and refill.
                    showPopuWindow(popuList);
                }
                break;
        }
    }


    /**
     * Sends a status change of "3" for leave1's id, the same code selectLeaveDetail shows as
     * "已撤销". On rescode "200" it posts a CountBean carrying "请假撤销成功" on the default EventBus so
     * subscribers can refresh, then finishes. The server's resMessage is shown as a toast whatever
     * the rescode, as long as the body parses.
     */
    public void commitCheck() {
        HashMap<String, String> parma = new HashMap<>();
        parma.put("leaveId", leave1.getId() + "");
        parma.put("status", "3");
        HttpUtils.getinstance(this).post(Constant.LEAVEUPDATELEAVESTATUS, parma, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                // The loading dialog opens before the request, and every callback path below
                // closes it again.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                LogUtil.e(s);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject object = new JSONObject(s);
                    String rescode = object.getString("rescode");
                    // rescode is compared as a string, so a numeric 200 in the JSON still matches
                    // through getString's conversion.
                    if (rescode.equals("200")) {
                        CountBean countBean = new CountBean();
                        countBean.setCbString("请假撤销成功");
                        EventBus.getDefault().post(countBean);
                        finish();
                    }
                    // Runs after finish() on success too; the toast still appears because finish
                    // only schedules the activity's closing.
                    ShowToastUtils.showToastMsg(LeaveApprovalDetailActivity.this, object.getString("resMessage"));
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

    /**
     * Requests the detail with userType "4" and the stored userId, then fills the whole screen
     * from the "data" object. The response order below matters: the header comes first, then leave
     * type, time range, photos, status, and finally the step list.
     */
    public void selectLeaveDetail(String leaveId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("leaveId", leaveId);
        map.put("userType", "4");
        map.put("userId", userId);
        // getMap sends the parameters as a GET-style request, unlike the post used in commitCheck.
        getinstance.getMap(Constant.LEAVESELECTLEAVEDETAIL, map, new BaseCallback<String>() {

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
                LogUtil.e(s);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject object = new JSONObject(s);
                    String rescode = object.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject data = object.getJSONObject("data");
                        // Gson maps the nested data object straight onto LeaveExpansion; fields
                        // missing from the JSON are left null.
                        leave = gson.fromJson(data.toString(), LeaveExpansion.class);
                        // The header is filled only when the view is bound; the leave fields after
                        // this block are set whatever the outcome of this check.
                        if (leave != null && ivHead != null) {
                            studentUser = leave.getStudentUserData();
                            teacherOfStudentData = studentUser.getTeacherOfStudentData();
                            String studentHeadPic = studentUser.getStudentHeadPic();
                            // An empty head picture path falls back to the local placeholder;
                            // otherwise ossHost is prefixed to the relative path.
                            if (TextUtils.isEmpty(studentHeadPic)) {
                                ivHead.setImageResource(R.mipmap.load_small);
                            } else {
                                ImageLoaderUtil.displayImage(LeaveApprovalDetailActivity.this,
                                        ivHead, Constant.ossHost + studentHeadPic,
                                        ImageLoaderUtil.getPhotoImageOption());
                            }
                            tvStuName.setText(studentUser.getStudentName());
                            tvSchoolName.setText("学校:" + studentUser.getSchoolName());
                            StudentEducation studentEducation = studentUser.getStudentEducation();
                            if (studentEducation != null) {
                                tvMajor.setText("专业:" + studentEducation.getMajor());
                            }
                            tvProjectName.setText("会场:" + studentUser.getProjectName());
                            tvKinderName.setText("实习单位:" + studentUser.getKindName());
                            tvSchoolTeachName.setText("指导老师:" + teacherOfStudentData.getSchoolUserName());
                            tvQuavovelTeachName.setText("奕杰老师:" + teacherOfStudentData.getSelfUserName());
                            tvCompanyTeachName.setText("企业老师:" + teacherOfStudentData.getKindUserName());
                        }
                        // Codes 1, 2 and 3 map to 事假, 病假 and 其他; any other value leaves the text
                        // unchanged.
                        Integer leaveType = leave.getLeaveType();
                        if (leaveType == 1) {
                            tvLeaveType.setText("事假");
                        } else if (leaveType == 2) {
                            tvLeaveType.setText("病假");
                        } else if (leaveType == 3) {
                            tvLeaveType.setText("其他");
                        }
                        Integer pattern = leave.getPattern();
                        // Pattern 0 means whole days. The duration gets the "天" suffix and the
                        // times come from the *TimeStr getters. Any other pattern shows hours with
                        // the raw start and end times, for example duration 3 showing "3小时".
                        if (pattern == 0) {
                            tvDuringDay.setText(leave.getDuration() + "天");
                            tvStartTime.setText(leave.getStartDate() + " " + leave.getStartTimeStr());
                            tvEndTime.setText(leave.getEndDate() + " " + leave.getEndTimeStr());
                        } else {
                            tvDuringDay.setText(leave.getDuration() + "小时");
                            tvStartTime.setText(leave.getStartDate() + " " + leave.getStartTime());
                            tvEndTime.setText(leave.getEndDate() + " " + leave.getEndTime());
                        }
                        etLeaveReason.setText(leave.getLeaveContent());
                        /**开始显示图片设置*/
                        String leavePic = leave.getLeavePic();
                        if (!TextUtils.isEmpty(leavePic)) {
                            // Picture paths are ';'-separated and relative. For example,
                            // "a.jpg;b.jpg" becomes {ossHost+"a.jpg", ossHost+"b.jpg"}, and this
                            // same array is later handed to PhotoActivity.
                            String[] split = leavePic.split(";");
                            String [] uriList = new String[split.length];
                            for (int i = 0; i < split.length; i++) {
                                uriList[i] = Constant.ossHost + split[i];
                            }
                            // uriList is final in effect and is captured by the click listener
                            // below, so the viewer gets the same URLs the strip shows.
                            final CardAdapter cardAdapter = new CardAdapter(LeaveApprovalDetailActivity.this,
                                    uriList, userId, "leave", "leave");
                            recyclerView.setAdapter(cardAdapter);
                             /* 图片点击监听*/
                            cardAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    try {
                                        Intent photoIntent = new Intent(LeaveApprovalDetailActivity.this, PhotoActivity.class);
                                        // Records the on-screen rectangle of each attached child
                                        // holding a RatioImageView. Only attached children are
                                        // counted, so bounds can be shorter than uriList when the
                                        // strip is scrolled.
                                        int childCount = recyclerView.getChildCount();
                                        ArrayList<Rect> bounds = new ArrayList<>();
                                        for (int i = 0; i < childCount; i++) {
                                            Rect bound = new Rect();
                                            View itemView = recyclerView.getChildAt(i);
                                            if (itemView.findViewById(R.id.imageView) instanceof RatioImageView) {
                                                itemView.getGlobalVisibleRect(bound);
                                                bounds.add(bound);
                                            }
                                        }
                                        // PhotoActivity receives the full URL array, the tapped
                                        // adapter position and the collected rectangles as
                                        // "imgUrls", "index" and "bounds".
                                        photoIntent.putExtra("imgUrls", uriList);
                                        photoIntent.putExtra("index", position);
                                        photoIntent.putExtra("bounds", bounds);
                                        startActivity(photoIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // With no pictures the strip is hidden so it takes no space.
                            recyclerView.setVisibility(View.GONE);
                        }
                        List<Approval> approvals = leave.getApprovalList();
                        Integer leaveStatus = leave.getLeaveStatus();
                        // Status 0 means pending. It writes to tvDealResult and reveals the "撤销"
                        // button, which is the only path that makes a revoke possible. Statuses 1
                        // to 3 instead set tvStatus text with a grey colour.
                        if (leaveStatus == 0) {
                            tvDealResult.setText("待审批");
                            tvRecommend.setVisibility(View.VISIBLE);
                            tvRecommend.setText("撤销");
                        } else {
                            if (leaveStatus == 1) {
                                tvStatus.setText("未通过");
                                tvStatus.setTextColor(mactivity.getResources().getColor(R.color.app_textColor_99));
                            } else if (leaveStatus == 2) {
                                tvStatus.setText("已通过");
                                tvStatus.setTextColor(mactivity.getResources().getColor(R.color.app_textColor_99));
                            } else if (leaveStatus == 3) {
                                tvStatus.setText("已撤销");
                                tvStatus.setTextColor(mactivity.getResources().getColor(R.color.app_textColor_99));
                            }
                            // For a revoked leave, a type-103 entry built from the student and
                            // stamped with the leave's updateTime is appended, so the revocation
                            // is the last step shown.
                            if (leaveStatus == 3){
                                Leave.StudentUserData studentUserData1 = leave.getStudentUserData();
                                Approval approval = new Approval();
                                approval.setUpdateTime(leave.getUpdateTime());
                                approval.setApproverType(103);
                                approval.setApproverName(studentUserData1.getStudentName());
                                approval.setHeadPic(studentUserData1.getStudentHeadPic());
                                approval.setApproverId(studentUserData1.getId());
                                approval.setApprovalContent(studentUserData1.getStudentHeadPic());
                                // Adding at index size() is the same as appending, and it mutates
                                // the list held by the fetched leave object.
                                approvals.add(approvals.size(), approval);
                            }
                        }
                        // Every successful load prepends a type-100 entry stamped with the
                        // createTime. For example, two server approvals with status 3 become
                        // [create, a1, a2, revoke], four steps in all.
                        Leave.StudentUserData studentUserData = leave.getStudentUserData();
                        Approval approval = new Approval();
                        approval.setUpdateTime(leave.getCreateTime());
                        approval.setApproverType(100);
                        approval.setApproverName(studentUserData.getStudentName());
                        approval.setHeadPic(studentUserData.getStudentHeadPic());
                        approval.setApproverId(studentUserData.getId());
                        approval.setApprovalContent(studentUserData.getStudentHeadPic());
                        // Index 0 puts the submission first, ahead of any server approvals and any
                        // appended revoke entry.
                        approvals.add(0, approval);
                        LeaveListStepAdapter listStepAdapter = new LeaveListStepAdapter(LeaveApprovalDetailActivity.this, approvals);
                        recyclerViewLeave.setAdapter(listStepAdapter);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after any JSON error too, since the catch above swallows it; the loading
                // dialog therefore closes on every parsed or unparsed response.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 显示联系电话列表的
     * PopupWindow
     */
    private void showPopuWindow(ArrayList<SchoolUser> dataInfos) {
        // Kept final so the dismiss listener can restore the same window attributes object it
        // dimmed.
        final WindowManager.LayoutParams params;
        //设置弹出框的布局
        View layout = LayoutInflater.from(this).inflate(R.layout.popu_phonelist_layout, null);
        TextView tvCancle = (TextView) layout.findViewById(R.id.tv_cancle);
        RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.ll_container);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
        // 显示
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(this));
        recyclerView.setAdapter(new LoadMorephoneListAdapter(dataInfos));
        // A new window is created on every call and replaces the field, so isShowing checks always
        // refer to the latest popup.
        popupWindow = new PopupWindow(layout);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);//设置动画
        // Focus plus a non-null background drawable and outside-touchable let a tap outside or the
        // back key close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置任意外消失
        popupWindow.setOutsideTouchable(true);

        // 设置背景
        params = getWindow().getAttributes();
        // Dims the whole activity to half opacity while the popup is open. The dismiss listener
        // sets it back to 1, whichever way the popup closes.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // Anchored at the bottom of the decor view with no offset; the full-screen size makes
        // ll_container cover the screen.
        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });
        // Tapping the container area outside the list closes the popup, as the cancel text below
        // does; both go through the same dismiss listener.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
    }
}
