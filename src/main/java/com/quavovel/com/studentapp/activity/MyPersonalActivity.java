/*
 * Shows the student's resume dashboard and drives its review submission. Each time the screen
 * resumes, initDatas fetches the resume detail and user info, stores the bean, the raw education
 * and work JSON arrays and the certificates, then marks every section complete or to be completed
 * and maps the audit status onto the submit button. Tapping a section opens its editing screen
 * with the stored bean and studinfoid, so the next onResume reloads whatever was edited there. The
 * submit button, and the back path through changeData, can reach sendCheck, which validates
 * required fields, posts a state update and reloads. The head image runs through a picker popup,
 * camera or gallery, a crop screen, a file upload and saveInfo.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.StudentResumeDetail;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.bean.StudentWorkDue;
import com.quavovel.com.studentapp.headportrait.ClipImageActivity;
import com.quavovel.com.studentapp.headportrait.util.FileUtil;
import com.quavovel.com.studentapp.niorgai.StatusBarCompat;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.BeanStudUtils;
import com.quavovel.com.studentapp.utils.DensityUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的简历页面
 */
public class MyPersonalActivity extends BaseActivity {
    @BindView(R.id.ll_honoraryCcertificate)
    LinearLayout llHonoraryCcertificate;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_headImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;
    @BindView(R.id.tv_sendCheck)
    TextView tvSendCheck;
    @BindView(R.id.rl_educationBackground)
    RelativeLayout rlEducationBackground;
    @BindView(R.id.tv_educationBackground)
    TextView tvEducationBackground;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_workExperience)
    RelativeLayout rlWorkExperience;
    @BindView(R.id.tv_workExperience)
    TextView tvWorkExperience;
    @BindView(R.id.rl_personalInformation)
    RelativeLayout rlPersonalInformation;
    @BindView(R.id.tv_personalInformation)
    TextView tvPersonalInformation;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_contactWay)
    RelativeLayout rlContactWay;
    @BindView(R.id.tv_per)
    TextView tvPer;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ll_educationBackground)
    LinearLayout llEducationBackground;
    @BindView(R.id.ll_workExperience)
    LinearLayout llWorkExperience;
    @BindView(R.id.tv_contactWay)
    TextView tvContactWay;
    @BindView(R.id.ll_contactWay)
    LinearLayout llContactWay;
    @BindView(R.id.ll_personalInformation)
    LinearLayout llPersonalInformation;
    @BindView(R.id.tv_nb)
    TextView tvNb;
    @BindView(R.id.rl_nb)
    RelativeLayout rlNb;
    @BindView(R.id.ll_sample)
    LinearLayout llSample;
    @BindView(R.id.tv_companionName)
    TextView tvCompanionName;
    @BindView(R.id.ll_relatedIntention)
    LinearLayout llRelatedIntention;
    @BindView(R.id.rl_selfAssessment)
    RelativeLayout rlSelfAssessment;
    @BindView(R.id.tv_selfAssessment)
    TextView tvSelfAssessment;
    @BindView(R.id.tv_honoraryCertificate)
    TextView tvHonoraryCertificate;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    /**
     * Its text, not the numeric status, is what changeData reads to decide whether leaving should
     * offer a resubmission.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;//投递状态
    @BindView(R.id.rl_honoraryCcertificate)
    RelativeLayout rlHonoraryCcertificate;
    /**
     * Raw education array from the last successful initDatas, forwarded as a string to the
     * education list screen; stays null until the first load succeeds.
     */
    private JSONArray studentEducationJson;
    /**
     * Raw work-experience array, handled the same way as the education array and forwarded to the
     * work list screen.
     */
    private JSONArray studentWorkDueJson;
    /**
     * Certificates from the last load; passed as a Serializable list to the certificate screens
     * and checked by type in changeData.
     */
    private List<StudentCertificate> studentCertificates;
    /**
     * Server path of the current head picture; initDatas refreshes it, and saveInfo sends it
     * unchanged next to the newly uploaded audit URL.
     */
    private String headPic;
    /**
     * Request code for the image picker camera flow; onActivityResult reads the picked items from
     * its result.
     */
    private static final int REQUEST_CAPTURE = 100;
    /**
     * Request code for the system gallery chooser; its result carries the chosen image Uri.
     */
    private static final int REQUEST_PICK = 101;
    /**
     * Request code for the crop screen; its result Uri triggers the upload.
     */
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Set from the loaded user info id and from matching EventBus events, then forwarded to every
     * editing screen; it may still be null when a section is tapped before any load.
     */
    private Integer studinfoid;
    /**
     * Loaded user info; null until initDatas succeeds, and every null check in the click and
     * validation paths depends on that.
     */
    private StudentUserInfoBean userInfoBean;
    @BindView(R.id.rl_nbtwo)
    RelativeLayout rl_nbtwo;
    @BindView(R.id.tv_nbtwo)
    TextView tv_nbtwo;
    /**
     * Enterprise name passed in by the caller; shown only for statuses 3 and 6.
     */
    private String kindName;
    @BindView(R.id.rl_oneself)
    RelativeLayout rl_oneself;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tv_oneselftype)
    TextView tv_tv_oneselftype;
    /**
     * Filled from BeanStudUtils.equalsBean on each load and sent with the state update; when
     * empty, changeData closes the screen without prompting.
     */
    private String enterpeise;

    /**
     * Runs on the main thread for each posted CommonBean; only the labels "个人信息" (personal info)
     * and "联系方式" (contact way) update studinfoid, and any other label is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean commonBean) {
        if ("个人信息".equals(commonBean.getRbString())) {
            studinfoid = commonBean.getStudinfoid();
        } else if ("联系方式".equals(commonBean.getRbString())) {
            studinfoid = commonBean.getStudinfoid();
        }
    }

    /**
     * Registers with EventBus before the layout is inflated; onDestroy holds the matching
     * unregister, so the two must stay paired.
     */
    @Override
    public void setContentView() {
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_mypersonal);
    }

    /**
     * Sets up the title, hides the settings action, reads kindName, and installs the toolbar and
     * the collapsing-header behaviour.
     */
    @Override
    public void init() {
        toolbarTitle.setText("我的简历");
        tvSetting.setVisibility(View.GONE);
        kindName = getIntent().getStringExtra("kindName");
        setSupportActionBar(toolbar);
        // The up arrow is hidden, but the navigation listener set below still handles clicks on
        // the navigation icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitle("");
        StatusBarCompat.setStatusBarColorForCollapsingToolbar(this, appbar, collapsingToolbar, toolbar, getResources().getColor(R.color.colorTheme));
        // Fades the header block as the app bar collapses and stops the head image from taking
        // taps while it is faded.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the vertical offset: 0 fully expanded, down to minus the total scroll range
                // fully collapsed. The fade starts once the offset is within 80dp of full
                // collapse; with a range smaller than 80dp the threshold is negative, so this
                // branch always runs.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange() - DensityUtils.dp2px(MyPersonalActivity.this, 80)) {
                    // Alpha is the fraction still expanded. With a 200px range, i = -100 gives 1 -
                    // 100/200 = 0.5, and i = -60 gives 0.7.
                    float k = 1 - Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                    try {
                        // Rounds to two places, so 0.3667 becomes 0.37; if the formatted text
                        // cannot be parsed back, the catch leaves k unrounded.
                        String format = String.format("%.2f", k);
                        k = new Float(format);
                        Log.e("aaa", "k" + k);
                        // Values above 0.6 snap to fully opaque, so in the example above i = -60
                        // gives alpha 1 while i = -100 stays at 0.5.
                        if (k > 0.6) {
                            k = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Head image clicks are disabled for the whole fading zone, including when
                    // alpha has snapped back to 1.
                    rlRoot.setAlpha(k);
                    ivHeadImage.setClickable(false);
                    ivHeadImage.setFocusable(false);
                } else {
                    rlRoot.setAlpha(1f);
                    ivHeadImage.setClickable(true);
                    ivHeadImage.setFocusable(true);
                }
            }
        });
        // The toolbar navigation icon closes the screen directly, skipping the changeData
        // resubmission prompt used by the back button and the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Validates required resume data, then submits the resume for review. The first missing item
     * shows a toast and stops, with checks in this order: personal fields, emergency contact name,
     * emergency phone, then the education fields. If userInfoBean is still null, all validation is
     * skipped and the request is sent anyway.
     */
    private void sendCheck() {
        if (userInfoBean != null) {
            List<StudentEducation> studentEducations = userInfoBean.getStudentEducation();
            // Nine personal-info fields must all be non-empty; this is the same set initDatas uses
            // to label that section complete.
            if (userInfoBean != null && (TextUtils.isEmpty(userInfoBean.getStuName())
                    || TextUtils.isEmpty(userInfoBean.getSex()) || TextUtils.isEmpty(userInfoBean.getHeight())
                    || TextUtils.isEmpty(userInfoBean.getWeight()) || TextUtils.isEmpty(userInfoBean.getNation())
                    || TextUtils.isEmpty(userInfoBean.getPlace()) || TextUtils.isEmpty(userInfoBean.getAddress())
                    || TextUtils.isEmpty(userInfoBean.getIdCard()) || TextUtils.isEmpty(userInfoBean.getPic()))) {
                ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请先完善个人信息");
                return;
            }
            if (TextUtils.isEmpty(userInfoBean.getUrgentContact())) {
                ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请填写紧急联系人姓名");
                return;
            }
            if (TextUtils.isEmpty(userInfoBean.getUrgentCellphone())) {
                ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请填写紧急联系人手机号码");
                return;
            }
            // Only the first education entry is checked, field by field in the order shown; later
            // entries are never looked at here.
            if (studentEducations == null || studentEducations.size() == 0) {
                ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请填写教育背景");
                return;
            } else if (studentEducations.size() > 0) {
                if (TextUtils.isEmpty(studentEducations.get(0).getCollegeAduit())) {
                    ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请填写毕业院校");
                    return;
                } else if (TextUtils.isEmpty(studentEducations.get(0).getMajor())) {
                    ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请填写专业");
                    return;
                } else if (TextUtils.isEmpty(studentEducations.get(0).getEducation())) {
                    ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请填写学历");
                    return;
                } else if (TextUtils.isEmpty(studentEducations.get(0).getStartTime())) {
                    ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请填写入学时间");
                    return;
                } else if (TextUtils.isEmpty(studentEducations.get(0).getGraduateTime())) {
                    ShowToastUtils.showToastMsg(MyPersonalActivity.this, "请填写毕业时间");
                    return;
                }
            }
        }
        // Status 1 is the value initDatas labels "待审核" (pending review), so a resume already
        // awaiting review is not sent again.
        if (userInfoBean != null && userInfoBean.getStatusAduit() == 1) {
            showToast("简历待审核,请稍后.");
            return;
        } else {
            // When ToolsUtils.isFastClick returns false, the submission is refused with the "no
            // repeated clicks" toast.
            if (!ToolsUtils.isFastClick()) {
                showToast("不允许多次点击.");
                return;
            }
            // The user id comes from shared preferences and defaults to an empty string; it is
            // sent as-is.
            String id = (String) SharedPreferencesUtils.getParam(mactivity, "id", "");
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("studentUserId", id);
            // State "1" is posted with an empty reject reason and the enterpeise value computed
            // during the last load.
            stringStringHashMap.put("state", "1");
            stringStringHashMap.put("rejectReason", "");
            stringStringHashMap.put("enterpeise", enterpeise);
            getinstance.post(Constant.STATEUPDATE, stringStringHashMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    commonDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    commonDialog.dismiss();
                }

                @Override
                public void onSuccess(Response response, String response2) {
                    LogUtil.e(response2);
                    commonDialog.dismiss();
                    Gson gson_ = GsonUtils.getGson();
                    try {
                        JSONObject jsonObject1 = new JSONObject(response2);
                        // Only rescode "200" counts as success; any other code shows the server's
                        // resMessage.
                        if (jsonObject1.getString("rescode").equals("200")) {
                            // The success dialog is shown, and the screen reloads at once without
                            // waiting for it to close.
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyPersonalActivity.this);
                            builder.setTitle("发送成功");
                            builder.setMessage("等待审核");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The "sendCheck" preference flag is set only when the user
                                    // taps the dialog's confirm button, not when the dialog is
                                    // dismissed another way.
                                    SharedPreferencesUtils.setParam(mactivity, "sendCheck", true);
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                            initDatas();
                        } else {
                            ShowToastUtils.showToastMsg(MyPersonalActivity.this, jsonObject1.getString("resMessage"));
                        }

                    } catch (JSONException e) {
                        // The progress dialog is already dismissed before parsing, so a malformed
                        // body only gets logged.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    commonDialog.dismiss();
                }
            });
        }
    }

    /**
     * Fetches the resume detail and user info for the stored user id and refreshes every section
     * label, the header, and the submit button. It is called from onResume, after a successful
     * submission, and after a successful head image save.
     */
    private void initDatas() {
        String id = (String) SharedPreferencesUtils.getParam(mactivity, "id", "");
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("studentUserId", id);
        // The flag is always sent as the string "false".
        stringStringHashMap.put("flag", "false");
        getinstance.post(Constant.STUDENTRESUMEDETAILTWO, stringStringHashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response2) {
                LogUtil.e(response2);
                commonDialog.dismiss();
                Gson gson_ = GsonUtils.getGson();
                try {
                    JSONObject jsonObject1 = new JSONObject(response2);
                    JSONObject jsonObject = jsonObject1.getJSONObject("data");
                    // Both objects are read with optJSONObject; if either is absent, the toString
                    // call below throws and the outer catch skips every label update that follows.
                    JSONObject resume = jsonObject.optJSONObject("studentResumeDetail");
                    JSONObject userInfo = jsonObject.optJSONObject("studentUserInfoBean");
                    StudentResumeDetail studentResumeDetail = gson_.fromJson(resume.toString(), StudentResumeDetail.class);
                    userInfoBean = gson_.fromJson(userInfo.toString(), StudentUserInfoBean.class);
                    // Overwrites any studinfoid received through EventBus with the id from the
                    // freshly loaded bean.
                    studinfoid = userInfoBean.getId();
                    // Missing arrays make getJSONArray throw, which also ends up in the outer
                    // catch and leaves the labels as they were.
                    studentEducationJson = userInfo.getJSONArray("studentEducation");
                    studentWorkDueJson = userInfo.getJSONArray("studentWorkDue");
                    studentCertificates = userInfoBean.getStudentCertificates();
                    // The section reads complete as soon as any entry has all five fields, and the
                    // loop stops there. For entries [incomplete, complete] the label goes "待完善"
                    // then "完善"; for [complete, incomplete] it stops at "完善" on the first entry.
                    if (studentEducationJson.length() > 0) {
                        for (int i = 0; i < studentEducationJson.length(); i++) {
                            StudentEducation studentEducation = gson_.fromJson(studentEducationJson.getJSONObject(i).toString(), StudentEducation.class);
                            if (TextUtils.isEmpty(studentEducation.getCollegeAduit()) || TextUtils.isEmpty(studentEducation.getMajor())
                                    || TextUtils.isEmpty(studentEducation.getEducation())
                                    || TextUtils.isEmpty(studentEducation.getStartTime())
                                    || TextUtils.isEmpty(studentEducation.getGraduateTime())) {
                                tvEducationBackground.setText("待完善");
                            } else {
                                tvEducationBackground.setText("完善");
                                break;
                            }
                        }
                    } else {
                        tvEducationBackground.setText("待完善");
                    }
                    // The self-introduction section counts as complete when a video source is
                    // present.
                    if (!TextUtils.isEmpty(userInfoBean.getVideoSrc())) {
                        tv_tv_oneselftype.setText("完善");
                    } else {
                        tv_tv_oneselftype.setText("待完善");
                    }
                    // Same any-entry rule as education, using company name, work period and
                    // description.
                    if (studentWorkDueJson.length() > 0) {
                        for (int i = 0; i < studentWorkDueJson.length(); i++) {
                            StudentWorkDue studentWorkDue = gson_.fromJson(studentWorkDueJson.getJSONObject(i).toString(), StudentWorkDue.class);
                            if (TextUtils.isEmpty(studentWorkDue.getCompanyNameAduit()) || TextUtils.isEmpty(studentWorkDue.getWorkDue()) || TextUtils.isEmpty(studentWorkDue.getDescriptionAduit())) {
                                tvWorkExperience.setText("待完善");
                            } else {
                                tvWorkExperience.setText("完善");
                                break;
                            }
                        }
                    } else {
                        tvWorkExperience.setText("待完善");
                    }
                    // Empty or null headPic shows the bundled placeholder; otherwise the image URL
                    // is filesHost followed by the stored path.
                    if (userInfoBean != null) {
                        headPic = userInfoBean.getHeadPic();
                        if (headPic == null || headPic.equals("")) {
                            ivHeadImage.setImageResource(R.mipmap.load_small_head);
                        } else {
                            ImageLoaderUtil.displayImage(MyPersonalActivity.this, ivHeadImage,
                                    Constant.filesHost + headPic, ImageLoaderUtil.getPhotoHeadImageOption());
                        }
                        // With no name in the bean, falls back to studentName in the cached "user"
                        // JSON; if that key or the JSON is missing, the exception is caught and
                        // the name view keeps its previous text.
                        if (TextUtils.isEmpty(userInfoBean.getStuName())) {
                            String userJson = (String) SharedPreferencesUtils.getParam(MyPersonalActivity.this, "user", "");
                            JSONObject userObject = null;
                            try {
                                userObject = new JSONObject(userJson);
                                String studentName = userObject.getString("studentName");
                                tvStuName.setText(studentName);
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        } else {
                            tvStuName.setText(userInfoBean.getStuName());
                        }
                        if (TextUtils.isEmpty(userInfoBean.getStuName())
                                || TextUtils.isEmpty(userInfoBean.getSex()) || TextUtils.isEmpty(userInfoBean.getHeight())
                                || TextUtils.isEmpty(userInfoBean.getWeight()) || TextUtils.isEmpty(userInfoBean.getNation())
                                || TextUtils.isEmpty(userInfoBean.getPlace()) || TextUtils.isEmpty(userInfoBean.getAddress())
                                || TextUtils.isEmpty(userInfoBean.getIdCard()) || TextUtils.isEmpty(userInfoBean.getPic())) {
                            tvPersonalInformation.setText("待完善");
                        } else {
                            tvPersonalInformation.setText("完善");
                        }
                    } else {
                        String userJson = (String) SharedPreferencesUtils.getParam(MyPersonalActivity.this, "user", "");
                        JSONObject userObject = null;
                        try {
                            userObject = new JSONObject(userJson);
                            String studentName = userObject.optString("studentName");
                            if (!TextUtils.isEmpty(studentName))
                                tvStuName.setText(studentName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        tvPersonalInformation.setText("待完善");
                    }
                    // Contact is complete only when the student's own phone, emergency name and
                    // emergency phone are all set; sendCheck checks only the latter two.
                    if (TextUtils.isEmpty(userInfoBean.getCellphone())
                            || TextUtils.isEmpty(userInfoBean.getUrgentContact())
                            || TextUtils.isEmpty(userInfoBean.getUrgentCellphone())) {
                        tvContactWay.setText("待完善");
                    } else {
                        tvContactWay.setText("完善");
                    }
                    // Hidden by default so a previous status's enterprise line does not linger;
                    // only statuses 3 and 6 show it again.
                    tvKinderName.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(userInfoBean.getSelfEvaluate())) {
                        tvSelfAssessment.setText("完善");
                    } else {
                        tvSelfAssessment.setText("待完善");
                    }
                    // One hobby value drives both hobby rows, because only one of them is visible
                    // at a time.
                    if (!TextUtils.isEmpty(userInfoBean.getHobby())) {
                        tvNb.setText("完善");
                        tv_nbtwo.setText("完善");
                    } else {
                        tvNb.setText("待完善");
                        tv_nbtwo.setText("待完善");
                    }
                    if (studentCertificates == null || studentCertificates.size() <= 0) {
                        tvHonoraryCertificate.setText("待完善");
                    } else {
                        tvHonoraryCertificate.setText("完善");
                    }
                    // A null IsViewHobby or 1 shows rlNb (opening FeatureActivity); any other
                    // value shows rl_nbtwo (opening MajorActivity).
                    if (userInfoBean.getIsViewHobby() != null && userInfoBean.getIsViewHobby() != 1) {
                        rlNb.setVisibility(View.GONE);
                        rl_nbtwo.setVisibility(View.VISIBLE);
                    } else {
                        rlNb.setVisibility(View.VISIBLE);
                        rl_nbtwo.setVisibility(View.GONE);
                    }
                    // Maps the audit status onto both the button and the status label; only 0
                    // leaves the button enabled. Values not listed, such as 10 or 11, leave the
                    // previous text and enabled state unchanged. For example, 2 sets both views to
                    // "已通过" (passed) and disables the button.
                    Integer statusAduit = userInfoBean.getStatusAduit();
                    if (statusAduit == 0) {
                        tvSendCheck.setText("待提交审核");
                        tvSendCheck.setClickable(true);
                        tvSendCheck.setEnabled(true);
                        tvStatus.setText("待提交审核");
                    } else if (statusAduit == 1) {
                        tvSendCheck.setText("待审核");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                        tvStatus.setText("待审核");
                    } else if (statusAduit == 2) {
                        tvStatus.setText("已通过");
                        tvSendCheck.setText("已通过");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                    } else if (statusAduit == 3) {
                        tvSendCheck.setText("已分配");
                        tvStatus.setText("已分配");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                        tvKinderName.setVisibility(View.VISIBLE);
                        tvKinderName.setText("企业:" + kindName);
                    } else if (statusAduit == 4) {
                        tvStatus.setText("未通过");
                        tvSendCheck.setText("未通过");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                    } else if (statusAduit == 5) {
                        tvStatus.setText("已投递");
                        tvSendCheck.setText("已投递");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                    } else if (statusAduit == 6) {
                        tvSendCheck.setText("实习中");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                        tvStatus.setText("实习中");
                        tvKinderName.setVisibility(View.VISIBLE);
                        tvKinderName.setText("企业:" + kindName);
                    } else if (statusAduit == 7) {
                        tvStatus.setText("调园");
                        tvSendCheck.setText("调园");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                    } else if (statusAduit == 8) {
                        tvStatus.setText("中止");
                        tvSendCheck.setText("中止");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                    } else if (statusAduit == 9) {
                        tvStatus.setText("毕业");
                        tvSendCheck.setText("毕业");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                    } else if (statusAduit == 12) {
                        tvStatus.setText("结束");
                        tvSendCheck.setText("结束");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                    } else if (statusAduit == 13) {
                        tvStatus.setText("保留");
                        tvSendCheck.setText("保留");
                        tvSendCheck.setClickable(false);
                        tvSendCheck.setEnabled(false);
                    }
                    // Reset first so a value from an earlier load does not survive when the
                    // comparison yields none.
                    enterpeise = "";
                    BeanStudUtils.CallbackBean equalsBean = BeanStudUtils.equalsBean(studentResumeDetail, userInfoBean);
                    enterpeise = equalsBean.getEnterpeise();
                    // When equalsBean reports type true and the status is not 1, the button is
                    // re-enabled as "待提交审核" (awaiting submission) even for statuses such as 2 or
                    // 6, while tvStatus keeps the status label.
                    if (equalsBean.isType()) {
                        if (statusAduit != 1) {
                            tvSendCheck.setClickable(true);
                            tvSendCheck.setEnabled(true);
                            tvSendCheck.setText("待提交审核");
                        }
                    }
                } catch (Exception e) {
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
     * A single handler serves every bound view; each click gets a fresh Intent and Bundle, so
     * extras never carry over between clicks.
     */
    @OnClick({R.id.iv_headImage, R.id.rl_honoraryCcertificate, R.id.rl_contactWay, R.id.back, R.id.tv_sendCheck, R.id.rl_workExperience, R.id.rl_personalInformation, R.id.rl_educationBackground, R.id.rl_nb, R.id.rl_mySample, R.id.rl_selfAssessment, R.id.rl_nbtwo, R.id.rl_oneself})
    public void Click(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_sendCheck:
                // Asks for confirmation first; only the confirm button leads to sendCheck, and
                // both buttons dismiss the dialog.
                CommomDialog dialog = new CommomDialog(MyPersonalActivity.this, R.style.dialog, "确定要发送审核么", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        if (confirm) {
                            dialog.dismiss();
                            sendCheck();
                        } else {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onContentClick() {

                    }
                }).setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton(
                        "继续").setTitle("提示");
                dialog.show();
                break;
            case R.id.back:
                // The on-screen back view takes the same path as the hardware back key.
                changeData();
                break;
            case R.id.rl_workExperience:
                // Existing entries open the list screen with the raw JSON; with none loaded yet,
                // the add screen opens directly.
                if (studentWorkDueJson != null && studentWorkDueJson.length() > 0) {
                    intent.putExtra("studentWorkDueJson", studentWorkDueJson.toString());
                    intent.setClass(MyPersonalActivity.this, WorkListActivity.class);
                } else {
                    intent.setClass(MyPersonalActivity.this, WorkExperienceActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_personalInformation:
                // The bean is attached only once loaded, while studinfoid is always put, even when
                // it is still null.
                if (userInfoBean != null) {
                    bundle.putSerializable("userInfoBean", userInfoBean);
                    intent.putExtras(bundle);
                }
                intent.putExtra("studinfoid", studinfoid);
                intent.setClass(MyPersonalActivity.this, PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_educationBackground:
                // Same list-or-add choice as work experience; the add screen also gets isShowName
                // set to true.
                if (studentEducationJson != null && studentEducationJson.length() > 0) {
                    intent.putExtra("studentEducationJson", studentEducationJson.toString());
                    intent.setClass(MyPersonalActivity.this, EducationListActivity.class);
                } else {
                    intent.putExtra("isShowName", true);
                    intent.setClass(MyPersonalActivity.this, EducationBackgroundActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_nb:
                if (userInfoBean != null) {
                    bundle.putSerializable("userInfoBean", userInfoBean);
                    intent.putExtras(bundle);
                }
                intent.putExtra("studinfoid", studinfoid);
                intent.setClass(MyPersonalActivity.this, FeatureActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mySample:
                // Opens the same screen as the hobby row, but without the bean or studinfoid.
                intent.setClass(MyPersonalActivity.this, FeatureActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_oneself://我的独白
                // The video screen needs the loaded bean, so before the first load only a toast
                // appears.
                if (userInfoBean != null) {
                    MyVideoActivity.lauch(mactivity, userInfoBean, studinfoid);
                } else {
                    showToast("请先填写个人信息");
                }
                break;
            case R.id.rv_resume:
                intent.setClass(MyPersonalActivity.this, ResumepreviewActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_honoraryCcertificate:
                // In visible-hobby mode (null or 1) the certificate screen always opens with flag
                // 1, plus the list when there is one. Otherwise the flag is 2, and with no
                // certificates the add screen opens with "my" set to 1.
                if (userInfoBean != null && (userInfoBean.getIsViewHobby() == null || userInfoBean.getIsViewHobby() == 1)) {
                    if (studentCertificates != null && studentCertificates.size() > 0) {
                        intent.putExtra("honorary", (Serializable) studentCertificates);
                    }
                    intent.putExtra("IsViewHobby", 1);
                    intent.setClass(MyPersonalActivity.this, HonoraryCcertificateActivity.class);
                } else {
                    intent.putExtra("IsViewHobby", 2);
                    if (studentCertificates != null && studentCertificates.size() > 0) {
                        intent.putExtra("honorary", (Serializable) studentCertificates);
                        intent.setClass(MyPersonalActivity.this, HonoraryCcertificateActivity.class);
                    } else {
                        intent.setClass(MyPersonalActivity.this, AddOtherCertificateActivity.class);
                        intent.putExtra("my", 1);
                    }
                }
                startActivity(intent);
                break;
            case R.id.iv_headImage:
                uploadHeadImage();
                break;
            case R.id.rl_selfAssessment://自我评价
                if (userInfoBean != null) {
                    bundle.putSerializable("userInfoBean", userInfoBean);
                    intent.putExtras(bundle);
                }
                intent.putExtra("studinfoid", studinfoid);
                intent.setClass(MyPersonalActivity.this, SelfAssessmentActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_contactWay://联系方式
                if (userInfoBean != null) {
                    bundle.putSerializable("userInfoBean", userInfoBean);
                    intent.putExtras(bundle);
                }
                intent.putExtra("studinfoid", studinfoid);
                intent.setClass(MyPersonalActivity.this, ContactWayActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_nbtwo://兴趣爱好
                if (userInfoBean != null) {
                    bundle.putSerializable("userInfoBean", userInfoBean);
                    intent.putExtras(bundle);
                }
                intent.putExtra("studinfoid", studinfoid);
                intent.setClass(MyPersonalActivity.this, MajorActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes saved in child screens show up
        // here; it is also the first load after creation.
        initDatas();
    }

    /**
     * Shows a bottom popup offering camera, gallery or cancel, and dims the window while the popup
     * is open.
     */
    private void uploadHeadImage() {
        View popuptView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView camera = (TextView) popuptView.findViewById(R.id.btn_camera);
        TextView photo = (TextView) popuptView.findViewById(R.id.btn_photo);
        TextView cancel = (TextView) popuptView.findViewById(R.id.btn_cancel);
        // Full-width popup whose height wraps its content; the transparent background together
        // with outside-touchable lets a tap outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popuptView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        //处理popupWindow 显示内容
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setClippingEnabled(true);
        popupWindow.update();
        //popupWindow隐藏时恢复屏幕正常透明度
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is dimmed to half opacity; the dismiss listener restores full opacity on
        // every dismissal path, whether a button or an outside tap.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        //活动请求
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is launched before the popup is dismissed; the dismiss listener still
                // restores the window alpha.
                gotoCamera();
                popupWindow.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPhoto();
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 打开图库
     */
    private void gotoPhoto() {
        // Opens a system chooser for picking an image from external storage; the chosen content
        // Uri comes back in the result data under REQUEST_PICK.
        Log.d("evan", "*****************打开图库********************");
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        // Limits the picker to one image and asks it to start in take-photo mode; picked items
        // come back under "extra_result_items".
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intentCamera = new Intent(mactivity, ImageGridActivity.class);
        intentCamera.putExtra("TAKE", true);
        startActivityForResult(intentCamera, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch moves one step along the head-image chain: capture or pick, then crop, then
        // upload, with saveInfo finishing the chain.
        switch (requestCode) {
            case 2://相机权限请求返回
                // A result code of 1 means the permission was refused; any other code goes
                // straight back into the camera flow.
                if (resultCode == 1) {
                    ShowToastUtils.showToastMsg(this, "权限被禁止，无法打开相机");
                } else {
                    gotoCamera();
                }
                break;
            case REQUEST_CAPTURE: //调用相机后返回
                // The result code is not checked here; a null data Intent throws inside the try
                // and is only logged, so nothing further happens.
                try {
                    @SuppressWarnings("unchecked")
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        // Only the first item is used, which matches the selection limit of one
                        // set in gotoCamera.
                        String imagePath = images.get(0).path;
                        LogUtil.e("onActivityResult:" + imagePath);
                        gotoClipActivity(Uri.fromFile(new File(imagePath)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_PICK:  //调用图库后返回
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                // Uploads the cropped file as the multipart field "file" with no extra parameters;
                // on rescode 200 the returned data.url is passed to saveInfo.
                if (resultCode == RESULT_OK) {
                    final Uri uri = data.getData();
                    if (uri == null) {
                        // Returning here leaves onActivityResult entirely, so a crop without a Uri
                        // is ignored.
                        return;
                    }
                    // The Uri is turned into a file path for the upload; the file list always
                    // holds just this one file.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(this, uri);
                    HashMap<String, String> params = new HashMap<>();
                    List<File> files = new ArrayList<>();
                    files.add(new File(cropImagePath));
                    getinstance.uploadFiles("file", Constant.UPLOADUPLOADFILE, params, files, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            commonDialog.show();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LogUtil.e("======" + e);
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(Response response, String response2) {
                            LogUtil.e("======" + response2);
                            try {
                                JSONObject jsonObject = new JSONObject(response2);
                                if (jsonObject.getString("rescode").equals("200")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String url = data.getString("url");
                                    // The progress dialog stays open on this path; saveInfo
                                    // dismisses it once its own request finishes.
                                    saveInfo(url);
                                } else {
                                    ShowToastUtils.showToastMsg(MyPersonalActivity.this, jsonObject.getString("resMessage"));
                                    commonDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                commonDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            LogUtil.e("======" + e);
                            commonDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * 打开截图界面
     */
    public void gotoClipActivity(Uri uri) {
        // A null Uri is ignored; otherwise the crop screen gets the Uri as its data and must
        // return the cropped image Uri under REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mactivity, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, matching the register call in
        // setContentView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press so the screen closes only through changeData, which may show
        // a prompt first; all other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            changeData();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Decides whether leaving should offer resubmission. It closes at once when the status reads
     * pending review or enterpeise is empty. When the loaded data is incomplete it closes
     * silently, using the same checks as sendCheck plus a certificate rule. Only when every check
     * passes, or the bean is null, does it ask whether to send the changes for review.
     */
    private void changeData() {
        // Compares the displayed status text, which initDatas sets to "待审核" for status 1, rather
        // than the numeric status.
        if ("待审核".equals(tvStatus.getText().toString().trim())) {
            finish();
        } else if (TextUtils.isEmpty(enterpeise)) {
            finish();
        } else {
            if (userInfoBean != null) {
                List<StudentCertificate> studentNbs = userInfoBean.getStudentCertificates();
                List<StudentEducation> studentEducation = userInfoBean.getStudentEducation();
                if (userInfoBean != null && (TextUtils.isEmpty(userInfoBean.getStuName())
                        || TextUtils.isEmpty(userInfoBean.getSex()) || TextUtils.isEmpty(userInfoBean.getHeight())
                        || TextUtils.isEmpty(userInfoBean.getWeight()) || TextUtils.isEmpty(userInfoBean.getNation())
                        || TextUtils.isEmpty(userInfoBean.getPlace()) || TextUtils.isEmpty(userInfoBean.getAddress())
                        || TextUtils.isEmpty(userInfoBean.getIdCard()) || TextUtils.isEmpty(userInfoBean.getPic()))) {
                    finish();
                    return;
                }
                if (TextUtils.isEmpty(userInfoBean.getUrgentContact())) {
                    finish();
                    return;
                }
                if (TextUtils.isEmpty(userInfoBean.getUrgentCellphone())) {
                    finish();
                    return;
                }
                if (studentEducation == null || studentEducation.size() == 0) {
                    finish();
                    return;
                } else if (studentEducation.size() > 0) {
                    if (TextUtils.isEmpty(studentEducation.get(0).getCollegeAduit())) {
                        finish();
                        return;
                    } else if (TextUtils.isEmpty(studentEducation.get(0).getMajor())) {
                        finish();
                        return;
                    } else if (TextUtils.isEmpty(studentEducation.get(0).getEducation())) {
                        finish();
                        return;
                    } else if (TextUtils.isEmpty(studentEducation.get(0).getStartTime())) {
                        finish();
                        return;
                    } else if (TextUtils.isEmpty(studentEducation.get(0).getGraduateTime())) {
                        finish();
                        return;
                    }
                }
                // In visible-hobby mode the student needs certificates of both type 1 and type 2.
                // Types [1, 1, 3] lack a 2 and close the screen; [2, 1] passes.
                if (userInfoBean != null && (userInfoBean.getIsViewHobby() == null || userInfoBean.getIsViewHobby() == 1)) {
                    if (studentNbs == null || studentNbs.size() == 0) {
                        finish();
                        return;
                    }
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < studentNbs.size(); i++) {
                        list.add(studentNbs.get(i).getCertificateType());
                    }
                    if (!list.contains(1)) {
                        finish();
                        return;
                    }
                    if (!list.contains(2)) {
                        finish();
                        return;
                    }
                }
            }
            // Reached only when every check above has passed, or when userInfoBean is null.
            isDialog("信息已变更,需要发送审核吗?");
        }
    }

    /**
     * Shows a confirm dialog; confirm runs sendCheck. Cancel closes the screen only when the
     * content equals the changed-info prompt, and changeData passes exactly that text, so
     * cancelling there leaves the screen.
     */
    private void isDialog(final String content) {
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, content, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm, String text) {
                if (confirm) {
                    dialog.dismiss();
                    sendCheck();
                } else {
                    dialog.dismiss();
                    if ("信息已变更,需要发送审核吗?".equals(content)) {
                        finish();
                    }
                }
            }

            @Override
            public void onContentClick() {

            }
        }).setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton(
                "继续").setTitle("提示");
        dialog.show();
    }

    public void saveInfo(final String url) {
        // The stored id must be a numeric string; Integer.parseInt throws on the empty default
        // before any request is made.
        String id = (String) SharedPreferencesUtils.getParam(mactivity, "id", "");
        StudentUser studentUser = new StudentUser();
        studentUser.setId(Integer.parseInt(id));
        // Sends the current headPic unchanged and puts the newly uploaded URL in the audit field.
        studentUser.setHeadPic(headPic);
        studentUser.setHeadPicAudit(url);
        getinstance.postJson(Constant.STUDENTMODIFYSTUDENTUSER, studentUser, new BaseCallback<String>() {

            // Left empty because the upload step already showed the progress dialog.
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response2) {
                LogUtil.e("======" + response2);
                try {
                    JSONObject jsonObject1 = new JSONObject(response2);
                    // On rescode 200 the new image is shown right away from filesHost plus the
                    // uploaded URL, the server message is toasted, and the screen reloads; any
                    // other code only dismisses the dialog.
                    if (jsonObject1.getString("rescode").equals("200")) {
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.load_small);//加载成功之前占位图
                        options.error(R.mipmap.load_small);//加载错误之后的错误图
                        Glide.with(ivHeadImage).load(Constant.filesHost + StringUtils.getString(url)).apply(options).into(ivHeadImage);
                        ShowToastUtils.showToastMsg(MyPersonalActivity.this, jsonObject1.getString("resMessage"));
                        initDatas();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both success and parse failure, closing the dialog left open by the
                // upload callback.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtil.e("======" + e.toString());
                commonDialog.dismiss();
            }
        });
    }
}
