/*
 * Shows the details of one attendance patch-card request and who approves it and receives a copy.
 * init reads the request keys from the launching intent and the saved user id, sets up the
 * horizontal copy-recipient list, and then calls selectApprove. selectApprove posts those keys to
 * the server. Its success callback maps the "data" object onto AttendancePatchCardDetail to fill
 * the status, times, reason, images, student and unit views. It reads the approver and
 * copy-recipient lists straight from the raw JSON. onViewClicked handles going back, expanding or
 * collapsing the copy-recipient list, and opening the request history list.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.CardAdapter;
import com.quavovel.com.studentapp.adapter.LoadCopyHorListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.AttendancePatchCardDetail;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepairCardDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.tv_repairTime)
    TextView tvRepairTime;
    @BindView(R.id.ll_repairTime)
    LinearLayout llRepairTime;
    @BindView(R.id.tv_repairClass)
    TextView tvRepairClass;
    @BindView(R.id.tv_repairReason)
    TextView tvRepairReason;
    @BindView(R.id.recyclerView_repairReason)
    RecyclerView recyclerViewRepairReason;
    @BindView(R.id.iv_stuHead)
    CircleImageView ivStuHead;
    @BindView(R.id.tv_companyTeachName)
    TextView tvCompanyTeachName;
    @BindView(R.id.tv_stuTime)
    TextView tvStuTime;
    @BindView(R.id.iv_companyHead)
    CircleImageView ivCompanyHead;
    @BindView(R.id.tv_companyType)
    TextView tvCompanyType;
    @BindView(R.id.tv_companyStatus)
    TextView tvCompanyStatus;
    @BindView(R.id.tv_companyTime)
    TextView tvCompanyTime;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_yjName)
    TextView tvYjName;
    @BindView(R.id.tv_yjType)
    TextView tvYjType;
    @BindView(R.id.tv_copyNum)
    TextView tvCopyNum;
    @BindView(R.id.recycler_view_copyToPeo)
    RecyclerView recyclerViewCopyToPeo;
    @BindView(R.id.tv_checkContent)
    TextView tvCheckContent;
    @BindView(R.id.tv_checkStuName)
    TextView tvCheckStuName;
    /**
     * Zero-based index supplied by the caller; the request sends it as position + 1, so 0 is sent
     * as "1".
     */
    private int position;
    private int repairCardId;
    private String repairCardDate;
    /**
     * Current user id from SharedPreferences, "" when none is stored; it is sent as stuId and
     * handed to CardAdapter.
     */
    private String userIdString;

    /**
     * Built in init over studentUsers; the success callback appends the copy recipients to that
     * list and then calls notifyDataSetChanged on this adapter.
     */
    private LoadCopyHorListAdapter loadSelectStuHorListAdapter;
    private ArrayList<StudentUser> studentUsers = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_repaircarddetail);
    }

    @Override
    public void init() {
        // Missing int extras fall back to 0 and a missing date extra gives null, which is then put
        // into the request map unchanged.
        position = getIntent().getIntExtra("position", 0);
        repairCardId = getIntent().getIntExtra("repairCardId", 0);
        repairCardDate = getIntent().getStringExtra("repairCardDate");
        userIdString = (String) SharedPreferencesUtils.getParam(this, "id", "");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("补卡申请");
        tvRecommend.setVisibility(View.GONE);
        // The history entry is hidden here, so its click branch in onViewClicked runs only if the
        // view is made visible again.
        tvRecommend.setText("历史申请");
        recyclerViewCopyToPeo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadSelectStuHorListAdapter = new LoadCopyHorListAdapter(studentUsers, R.layout.adapter_selectlist_item);
        recyclerViewCopyToPeo.setAdapter(loadSelectStuHorListAdapter);
        // The request is sent last, after the copy-recipient adapter is attached, because the
        // success callback notifies that adapter.
        selectApprove(repairCardDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends stuId, currDate, startEndWorkType and attendPatchCardId as a POST and fills the screen
     * from the reply. The loading dialog is shown before the request and dismissed on failure, on
     * error, on either rescode branch, or when JSON parsing throws.
     */
    private void selectApprove(String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put("stuId", userIdString);
        map.put("currDate", date);
        map.put("startEndWorkType", "" + (position + 1));
        map.put("attendPatchCardId", repairCardId + "");
        getinstance.post(Constant.ATTENDANCEPATCHCARDSELECTPATCHCARDINFO, map, new BaseCallback<String>() {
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
                LogUtil.e(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String rescode = json.getString("rescode");
                    // Only the string "200" counts as success; any other code shows the server's
                    // resMessage as a toast and leaves the views as they were.
                    if (rescode.equals("200")) {
                        Gson gson = GsonUtils.getGson();
                        JSONObject data = json.getJSONObject("data");
                        AttendancePatchCardDetail attendancePatchCardDetail = gson.fromJson(data.toString(), AttendancePatchCardDetail.class);
                        String patchCardTime = attendancePatchCardDetail.getPatchCardTime();
                        String patchCardShift = attendancePatchCardDetail.getPatchCardShift();
                        String patchCardDescription = attendancePatchCardDetail.getPatchCardDescription();
                        String rejectDescription = attendancePatchCardDetail.getRejectDescription();
                        String patchCardImageUrl = attendancePatchCardDetail.getPatchCardImageUrl();
                        Integer patchCardStatus=attendancePatchCardDetail.getPatchCardStatus();
                        // Status 0 is pending, 2 is refused and 1 is agreed; any other value
                        // leaves the status views untouched. The status block further down runs
                        // later and sets the final text, so this block's lasting effects are the
                        // text colour and the reviewer note.
                        if (patchCardStatus==0) {
                            //审批中
                            tvStatus.setText("审批中");
                            tvCompanyStatus.setText("审批中");
                            tvStatus.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else if (patchCardStatus==2) {
                            //已拒绝
                            tvStatus.setTextColor(getResources().getColor(R.color.app_textColor_99));
                            tvStatus.setText("已拒绝");
                            tvCompanyStatus.setText("已拒绝");
                            // The reviewer note comes from rejectDescription in both the refused
                            // and the agreed branch, and it stays hidden when the note is empty.
                            if (!TextUtils.isEmpty(rejectDescription)) {
                                tvCheckContent.setVisibility(View.VISIBLE);
                                tvCheckContent.setText("理由:" + rejectDescription);
                            }
                        }else if (patchCardStatus==1){
                            //已同意
                            tvStatus.setTextColor(getResources().getColor(R.color.app_textColor_99));
                            tvStatus.setText("已同意");
                            tvCompanyStatus.setText("已同意");
                            if (!TextUtils.isEmpty(rejectDescription)) {
                                tvCheckContent.setVisibility(View.VISIBLE);
                                tvCheckContent.setText("理由:" + rejectDescription);
                            }
                        }
                        String[] split;
                        // Image paths are separated by ";". Java's split drops trailing empties,
                        // so "a.jpg;" gives one entry, while "a.jpg;;b.jpg" gives three with the
                        // middle one empty.
                        if (!TextUtils.isEmpty(patchCardImageUrl)) {
                            split = patchCardImageUrl.split(";");
                            String[] reasonUrl = new String[split.length];
                            for (int z = 0; z < split.length; z++) {
                                if (!TextUtils.isEmpty(split[z])) {
                                    // Empty segments leave a null slot in reasonUrl, so the array
                                    // keeps the same length and order as split.
                                    reasonUrl[z] = Constant.ossHost + split[z];
                                }
                            }
                            // A new CardAdapter is set on every successful reply; when there are
                            // no image paths, the reason list keeps whatever adapter it had
                            // before.
                            CardAdapter cardAdapter = new CardAdapter(RepairCardDetailActivity.this, reasonUrl, userIdString, "info", "info");
                            recyclerViewRepairReason.setAdapter(cardAdapter);
                        }
                        String createTime = attendancePatchCardDetail.getCreateTime();
                        String updateTime = attendancePatchCardDetail.getUpdateTime();
                        tvStuTime.setText(createTime);
                        tvCompanyTime.setText(updateTime);
                        tvRepairTime.setText(patchCardTime);
                        tvRepairClass.setText(patchCardShift);
                        tvRepairReason.setText(patchCardDescription);
                        StudentUser studentUser = attendancePatchCardDetail.getStudentUser();
                        // The avatar is taken from headPicAudit first, then from the student
                        // info's picAduit, and otherwise the load_small placeholder is used. The
                        // same image goes to both the header logo and the applicant avatar.
                        String headPicAudit = studentUser.getHeadPicAudit();
                        if (TextUtils.isEmpty(headPicAudit)) {
                            String picAduit = studentUser.getStudentInfo().getPicAduit();
                            if (!TextUtils.isEmpty(picAduit)) {
                                ImageLoaderUtil.displayImage(RepairCardDetailActivity.this, ivStuHead, Constant.ossHost + picAduit, ImageLoaderUtil.getPhotoImageOption());
                                ImageLoaderUtil.displayImage(RepairCardDetailActivity.this, ivLogo, Constant.ossHost + picAduit, ImageLoaderUtil.getPhotoImageOption());
                            } else {
                                ivStuHead.setImageResource(R.mipmap.load_small);
                                ivLogo.setImageResource(R.mipmap.load_small);
                            }
                        } else {
                            ImageLoaderUtil.displayImage(RepairCardDetailActivity.this, ivStuHead, Constant.ossHost + headPicAudit, ImageLoaderUtil.getPhotoImageOption());
                            ImageLoaderUtil.displayImage(RepairCardDetailActivity.this, ivLogo, Constant.ossHost + headPicAudit, ImageLoaderUtil.getPhotoImageOption());
                        }
                        tvStuName.setText(studentUser.getStudentName());
                        tvCheckStuName.setText(studentUser.getStudentName());
                        tvKinderName.setText("实习单位:" + attendancePatchCardDetail.getKindDetail().getKindName());
                        // This runs after the earlier status block, so its text is what stays on
                        // screen. It also hides the reviewer's time while the request is pending
                        // and shows it once the request is agreed or refused.
                        if(patchCardStatus==0){
                            //审批中
                            tvStatus.setText("审核中");
                            tvCompanyStatus.setText("审核中");
                            tvCompanyTime.setVisibility(View.GONE);
                        }else if(patchCardStatus==1){
                            //同意
                            tvStatus.setText("已同意");
                            tvCompanyStatus.setText("已同意");
                            tvCompanyTime.setVisibility(View.VISIBLE);
                        }else if(patchCardStatus==2){
                            //拒绝
                            tvStatus.setText("已拒绝");
                            tvCompanyStatus.setText("已拒绝");
                            tvCompanyTime.setVisibility(View.VISIBLE);
                        }
                        //审核人信息 抄送人信息
                        JSONArray approvalAndSendPersonList = data.getJSONArray("approvalAndSendPersonList");
                        // The outer array holds two arrays: index 0 is the approvers and index 1
                        // is the copy recipients. Only the first approver's name and type are
                        // shown. A missing array or entry throws JSONException, which ends the
                        // callback early.
                        JSONArray approvalObjectList = approvalAndSendPersonList.getJSONArray(0);
                        JSONObject oneObject = approvalObjectList.getJSONObject(0);
                        String userName = oneObject.getString("userName");
                        String userTypeName = oneObject.getString("userTypeName");
                        tvCompanyTeachName.setText(userName);
                        tvCompanyType.setText(userTypeName);
                        //抄送人
                        JSONArray approvalSendList = approvalAndSendPersonList.getJSONArray(1);
                        // When there are no copy recipients the type label is blank, and the count
                        // reads as zero people.
                        String ccUserTypeName = approvalSendList.length() > 0 ? approvalSendList.getJSONObject(0).getString("userTypeName") : "";
                        tvYjName.setText("抄送人");
                        tvYjType.setText(ccUserTypeName);
                        tvCopyNum.setText("抄送" + approvalSendList.length() + "人");
                        for (int i = 0; i < approvalSendList.length(); i++) {
                            StudentUser approvalStudent = new StudentUser();
                            JSONObject approvalSend = approvalSendList.getJSONObject(i);
                            // optString returns "" for a missing name or avatar field, so a
                            // partial recipient entry is still added instead of aborting the
                            // parse.
                            String approvalName = approvalSend.optString("userName");
                            String sendIcon = approvalSend.optString("userHeadPic");
                            approvalStudent.setStudentName(approvalName);
                            approvalStudent.setHeadPic(sendIcon);
                            studentUsers.add(approvalStudent);
                        }
                        loadSelectStuHorListAdapter.notifyDataSetChanged();
                    } else {
                        ShowToastUtils.showToastMsg(RepairCardDetailActivity.this, json.getString("resMessage"));
                    }
                    // Dismissed in both rescode branches, so the dialog closes whether or not the
                    // server reports success.
                    commonDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    commonDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Whether the copy-recipient list is expanded. It starts false, so the first tap on the type
     * label shows the list with the up arrow.
     */
    private boolean isShowType;

    @OnClick({R.id.back, R.id.tv_yjType, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_yjType:
                isShowType = !isShowType;
                if (isShowType) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
                    // setCompoundDrawables draws a drawable at its bounds, so the bounds must be
                    // set to the intrinsic size first or the arrow is drawn with zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvYjType.setCompoundDrawables(null, null, drawable, null);
                    recyclerViewCopyToPeo.setVisibility(View.VISIBLE);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvYjType.setCompoundDrawables(null, null, drawable, null);
                    recyclerViewCopyToPeo.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_recommend:
                Intent intent = new Intent();
                intent.setClass(RepairCardDetailActivity.this, RepairCardListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
