/*
 * Shows one certificate application to a reviewer and lets them open its photos or call the
 * student. init reads the logged-in user from shared preferences and the "stuId" and
 * "submitterType" extras, then calls selectDetail, which posts both to the detail endpoint. The
 * success callback fills the bound views and stores the ID-card and applicant photo URLs in
 * fields. onViewClicked later reads those fields to start PhotoActivity with matching URL and
 * bounds lists. The views and click routing are wired by StuProCheckActivity_ViewBinding, so the
 * bound fields are null until ButterKnife.bind runs and again after unbind.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.NurseApplication;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.StudentInfo;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StuProCheckActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;

    @BindView(R.id.tv_cellphone)
    TextView tvCellphone;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_schoolName)
    TextView tvSchoolName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.iv_idCard1)
    ImageView ivIdCard1;
    @BindView(R.id.iv_idCard2)
    ImageView ivIdCard2;
    /**
     * Full URLs (Constant.filesHost plus one part of idCardPic), set only by the success callback;
     * onViewClicked reads them to build the photo list, so before a response arrives they are
     * null.
     */
    private String idCard1;
    private String idCard2;
    @BindView(R.id.iv_etcHead)
    ImageView ivEtcHead;
    @BindView(R.id.tv_CheckName)
    TextView tvCheckName;
    @BindView(R.id.tv_CheckCellphone)
    TextView tvCheckCellphone;
    @BindView(R.id.ll_stuDetail)
    LinearLayout llStuDetail;
    /**
     * Full URL of the first applicantPic part, read by the iv_etcHead click; null until a response
     * with a non-empty applicantPic arrives.
     */
    private String etcPic;
    /**
     * Filled from the stored "user" JSON in init; if parsing fails they keep their defaults, null
     * and 0.
     */
    private String realName;
    private int teacherId;
    private NurseApplication nurse;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_stuprocheck);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates StuProCheckActivity_ViewBinding, which assigns every @BindView field and
        // attaches the @OnClick listeners.
        ButterKnife.bind(this);

    }

    @Override
    public void init() {
        // With no stored user the default value cannot be parsed as a JSON object; the
        // JSONException is caught below, and the screen still loads.
        String userInfo = (String) SharedPreferencesUtils.getParam(this, "user", "");
        try {
            JSONObject object = new JSONObject(userInfo);
            teacherId = object.getInt("id");
            realName = object.getString("realName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        Intent intent = getIntent();
        final String stuId = intent.getStringExtra("stuId");
        final String submitterType = intent.getStringExtra("submitterType");
        title.setText("证书报名信息");
        // Appending "" turns a missing extra into the text "null", so submitterType is never null
        // when the callback later calls equals on it.
        selectDetail(stuId + "", submitterType + "");

    }

    /**
     * Sends the application id and submitter type to the detail endpoint; the callback shows
     * commonDialog before the request and dismisses it on failure, on error or at the end of
     * success.
     */
    private void selectDetail(String id, final String submitterType) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("submitterType", submitterType);
        getinstance.post(Constant.NURSEAPPLICATIONSELECTNURSEDETAIL, params, new BaseCallback<String>() {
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
                Gson mgson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only the "data" object of the response is mapped; a missing "data" key
                    // throws JSONException and skips all view updates.
                    NurseApplication nurse = mgson.fromJson(jsonObject.getJSONObject("data").toString(), NurseApplication.class);
                    // The binding's unbind nulls the view fields, so a response arriving after the
                    // views are cleared returns here without touching them.
                    if (tvStatus == null || tvCheckName == null) return;
                    if (nurse != null) {
                        tvCheckName.setText("姓名:" + nurse.getApplicantName());
                        tvCheckCellphone.setText("电话:" + nurse.getApplicantCellphone());
                        // Type "1" fills the student section from studentUser; type "2" hides that
                        // section; any other value leaves it as laid out.
                        if (submitterType.equals("1")) {
                            StudentUser studentUser = nurse.getStudentUser();
                            if (studentUser != null) {
                                tvSchoolName.setText("学校:" + studentUser.getSchoolName());
                                tvStuName.setText(studentUser.getStudentName());
                                tvNumber.setText("学号:" + studentUser.getStuNumber() + "");
                                tvCellphone.setText(studentUser.getCellphone());
                                StudentEducation studentEducation = studentUser.getStudentEducation();
                                if (studentEducation != null) {
                                    tvMajor.setText("专业:" + studentEducation.getMajor() + "");
                                }
                                SchoolPractice schoolPractice = studentUser.getSchoolPractice();
                                if (schoolPractice != null) {
                                    tvProjectName.setText("会场名称:" + schoolPractice.getProjectName() + "");
                                }
                                KindergartenDetail kindergartenDetail = studentUser.getKindergartenDetail();
                                if (kindergartenDetail != null) {
                                    tvKindName.setText("实习单位:" + kindergartenDetail.getKindName() + "");
                                }

                                // The avatar is chosen in order: headPicAudit as is, else the
                                // first ';' part of studentInfo.picAduit, else the bundled default
                                // icon. For example, picAduit "a.jpg;b.jpg" loads filesHost +
                                // "a.jpg".
                                String headPicAudit = studentUser.getHeadPicAudit();
                                if (TextUtils.isEmpty(headPicAudit)) {
                                    StudentInfo studentInfo = studentUser.getStudentInfo();
                                    if (studentInfo != null) {
                                        String picAduit = studentInfo.getPicAduit();
                                        if (!TextUtils.isEmpty(picAduit)) {
                                            String[] split = picAduit.split(";");
                                            ImageLoaderUtil.displayImage(StuProCheckActivity.this, ivLogo, Constant.filesHost + split[0], ImageLoaderUtil.getPhotoImageOption());
                                        } else {
                                            ivLogo.setImageResource(R.mipmap.ic_stud_logo);
                                        }
                                    } else {
                                        ivLogo.setImageResource(R.mipmap.ic_stud_logo);
                                    }
                                } else {
                                    ImageLoaderUtil.displayImage(StuProCheckActivity.this, ivLogo, Constant.filesHost + headPicAudit, ImageLoaderUtil.getPhotoImageOption());
                                }
                            }
                        } else if (submitterType.equals("2")) {
                            llStuDetail.setVisibility(View.GONE);
                        }
                        // Statuses 0, 1 and 2 each get their own label; 0 uses the theme colour,
                        // while 1 and 2 share app_textColor_99. Other values leave the view
                        // unchanged.
                        Integer status = nurse.getStatus();
                        if (status == 0) {
                            tvStatus.setText("待审核");
                            tvStatus.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else if (status == 1) {
                            tvStatus.setText("已通过");
                            tvStatus.setTextColor(getResources().getColor(R.color.app_textColor_99));
                        }else if (status == 2) {
                            tvStatus.setTextColor(getResources().getColor(R.color.app_textColor_99));
                            tvStatus.setText("未通过");
                        }
                        String idCardPic = nurse.getIdCardPic();
                        String applicantPic = nurse.getApplicantPic();
                        // idCardPic holds up to two ';'-separated paths, for example "f.jpg;b.jpg"
                        // sets idCard1 and idCard2 and shows both. A single path sets only
                        // idCard1, and any other count sets neither.
                        if (!TextUtils.isEmpty(idCardPic)) {
                            String[] split = idCardPic.split(";");
                            int length = split.length;
                            if (length == 1) {
                                idCard1 = Constant.filesHost + split[0];
                                ImageLoaderUtil.displayImage(StuProCheckActivity.this, ivIdCard1, idCard1, ImageLoaderUtil.getPhotoImageOption());
                            } else if (length == 2) {
                                idCard1 = Constant.filesHost + split[0];
                                idCard2 = Constant.filesHost + split[1];
                                ImageLoaderUtil.displayImage(StuProCheckActivity.this, ivIdCard1, idCard1, ImageLoaderUtil.getPhotoImageOption());
                                ImageLoaderUtil.displayImage(StuProCheckActivity.this, ivIdCard2, idCard2, ImageLoaderUtil.getPhotoImageOption());
                            }
                        }
                        // Only the first path of applicantPic is kept and shown.
                        if (!TextUtils.isEmpty(applicantPic)) {
                            String[] split = applicantPic.split(";");
                            etcPic = Constant.filesHost + split[0];
                            ImageLoaderUtil.displayImage(StuProCheckActivity.this, ivEtcHead, etcPic, ImageLoaderUtil.getPhotoImageOption());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a caught JSONException too, so the loading dialog closes even when
                // parsing fails.
                commonDialog.dismiss();

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });

    }

    /**
     * Each image case builds a PhotoActivity intent from three extras: "imgUrls", the "index" to
     * open first, and "bounds", the screen rectangles of the thumbnails. Entry i of bounds belongs
     * to entry i of imgUrls.
     */
    @OnClick({R.id.back, R.id.iv_idCard1, R.id.iv_idCard2, R.id.tv_cellphone, R.id.iv_etcHead})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, PhotoActivity.class);
        String[] url;
        List<Rect> bounds;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_idCard1:
                bounds = new ArrayList<>();
                // Starts empty, so if idCard1 is unset the viewer receives empty URL and bounds
                // lists.
                url = new String[]{};
                // With both cards loaded, the viewer gets both images and opens at the first one.
                if (!TextUtils.isEmpty(idCard1) && !TextUtils.isEmpty(idCard2)) {
                    url = new String[]{idCard1, idCard2};
                    Rect bound1 = new Rect();
                    ivIdCard1.getGlobalVisibleRect(bound1);
                    bounds.add(bound1);
                    Rect bound2 = new Rect();
                    ivIdCard2.getGlobalVisibleRect(bound2);
                    bounds.add(bound2);
                } else if (!TextUtils.isEmpty(idCard1) && TextUtils.isEmpty(idCard2)) {
                    Rect bound = new Rect();
                    ivIdCard1.getGlobalVisibleRect(bound);
                    bounds.add(bound);
                    url = new String[]{idCard1};
                }
                intent.putExtra("imgUrls", url);
                intent.putExtra("index", 0);
                intent.putExtra("bounds", (ArrayList) bounds);
                startActivity(intent);
                break;
            // Always passes both card URLs with both thumbnail rectangles and opens at index 1,
            // the second card.
            case R.id.iv_idCard2:
                bounds = new ArrayList<>();
                Rect bound = new Rect();
                ivIdCard1.getGlobalVisibleRect(bound);
                bounds.add(bound);
                Rect bound1 = new Rect();
                ivIdCard2.getGlobalVisibleRect(bound1);
                bounds.add(bound1);
                intent.putExtra("imgUrls", new String[]{idCard1, idCard2});
                intent.putExtra("index", 1);
                intent.putExtra("bounds", (ArrayList) bounds);
                startActivity(intent);
                break;
            case R.id.tv_cellphone:
                // Dials only after the user confirms in the dialog. The number is read from
                // tvCellphone's current text, which the success callback fills from studentUser.
                new CommomDialog(this, R.style.dialog, "您确定拨打电话么？",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    ToolsUtils.call(mactivity, tvCellphone.getText().toString());
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onContentClick() {

                            }
                        }).setTitle("提示").show();
                break;
            // The applicant photo opens alone at index 0, with its thumbnail's rectangle as the
            // only bound.
            case R.id.iv_etcHead:
                bounds = new ArrayList<>();
                Rect bound2 = new Rect();
                ivEtcHead.getGlobalVisibleRect(bound2);
                bounds.add(bound2);
                String[] url1 = {etcPic};
                intent.putExtra("imgUrls", url1);
                intent.putExtra("index", 0);
                intent.putExtra("bounds", (ArrayList) bounds);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
