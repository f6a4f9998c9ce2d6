/*
 * Shows a student-facing detail screen for one organisation, optionally tied to one of its job
 * postings, and lets the student collect it, share it, open its map location and deliver a resume.
 * init reads ids and flags from the launching Intent, shows StuNoKindDetailFragment in
 * main_frame_layout, records a browse footprint and loads the detail through getKenderDeail, whose
 * response fills the header, the fragment, the share data and the collect icon. Visibility of the
 * bottom delivery bar is decided from Intent flags when a posting id is present, and otherwise by
 * getStuInfo and getProjecDetil. Delivering is a chain of requests: a tap on tv_confrim runs
 * getCompionDetail, which sets compionStatus and calls getSample, whose dialog confirms and calls
 * postSample. Requests sent through postTag carry the class-name tag that onDestroy passes to
 * cancleRequest.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.MapLocationActivity;
import com.quavovel.com.studentapp.activity.MyPersonalActivity;
import com.quavovel.com.studentapp.adapter.LoadMorePostAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.bean.StudentResume;
import com.quavovel.com.studentapp.bean.StudentResumeDetail;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.dialog.AppShareDialog;
import com.quavovel.com.studentapp.utils.AddressResolutionUtils;
import com.quavovel.com.studentapp.utils.AppBarStateChangeListener;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：学生端----- 企业详情
 *
 */
public class StuNoKinderRecrAcitivity extends BaseActivity {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_kind_tab_one)
    TextView tv_kind_tab_one;
    @BindView(R.id.tv_kind_tab_line_one)
    TextView tv_kind_tab_line_one;
    @BindView(R.id.tv_kind_tab_two)
    TextView tv_kind_tab_two;
    @BindView(R.id.tv_kind_tab_line_two)
    TextView tv_kind_tab_line_two;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_new_bottom)
    LinearLayout ll_new_bottom;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.recycler_view_post)
    RecyclerView recyclerViewPost;
    @BindView(R.id.tv_morePost)
    TextView tvMorePost;
    /**
     * Logged-in student id read from SharedPreferences key "id"; an empty value means no login,
     * which keeps the bottom delivery bar hidden in init and stops getStuInfo early.
     */
    private String userId;
    @BindView(R.id.iv_school_top)
    ImageView iv_school_top;
    /**
     * School id from SharedPreferences, sent unchanged as "schoolId" when postSample submits a
     * delivery.
     */
    private String schoolId;
    /**
     * Count of deliveries the student has already used; starts from the Intent, is replaced by the
     * resume response in getSample, and a value of 2 blocks any further delivery both in click and
     * in getSample.
     */
    private int resumeCount;
    /**
     * Backing list shared with loadMorePostAdapter; getMorePost appends to it and item clicks
     * index into it, so both must see the same instance.
     */
    private ArrayList<KindergartenNeed> recruitList = new ArrayList<>();
    private LoadMorePostAdapter loadMorePostAdapter;
    public String kinderId;
    /**
     * Posting id; init normalises empty, "0" and "null" to "0", and "0" marks an organisation-only
     * view, which makes init use getStuInfo instead of the Intent flags for the bottom bar.
     */
    public String kinderNeedId;
    /**
     * When true the button reads as full and click returns without doing anything; checked before
     * hasPost.
     */
    private boolean isFilled;
    /**
     * When true the button shows the delivered state and click answers with a toast instead of
     * delivering.
     */
    private boolean hasPost;
    @BindView(R.id.tv_kind_info)
    TextView tv_kind_info;
    @BindView(R.id.action_item)
    ImageView actionItem;
    /**
     * Coordinates taken from the detail response and forwarded as strings to MapLocationActivity;
     * they stay null until getKenderDeail succeeds.
     */
    private String longitude;
    private String latitude;
    private KindergartenDetail kindergartenDetail;
    @BindView(R.id.line_kindrecr_top)
    LinearLayout line_kindrecr_top;
    @BindView(R.id.tv_kindrecr_top)
    TextView tv_kindrecr_top;
    private StuNoKindDetailFragment kindDetailFragment;
    /**
     * Fragment currently shown in main_frame_layout; switchFm compares against it to decide
     * between add, show and no-op, and updates it after each commit.
     */
    private BaseFragment mContent;
    /**
     * Delivery mode decided by getCompionDetail: 1 means a pending companion request must be
     * dropped before delivering, 0 means deliver alone; it starts at 1 and keeps its previous
     * value for companion states that getCompionDetail does not match.
     */
    private int compionStatus = 1;

    @Override
    public void setContentView() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.activity_kindrecrnew);
    }

    @Override
    public void init() {
        // Collapsing the app bar shows the title text and expanding clears it; intermediate states
        // leave the title unchanged.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    toolbar_title.setText("");
                } else if (state == State.COLLAPSED) {
                    toolbar_title.setText("详情");
                }
            }
        });
        schoolId = (String) SharedPreferencesUtils.getParam(this, "schoolId", "");
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        if (TextUtils.isEmpty(userId)) llBottom.setVisibility(View.GONE);
        kinderId = getIntent().getStringExtra("kinderId");
        // Callers use either "kinderId" or "kindId" for the organisation id, so the second key is
        // a fallback when the first is missing or empty.
        if (TextUtils.isEmpty(kinderId)) {
            kinderId = getIntent().getStringExtra("kindId");
        }
        // -1 is the sentinel for a missing "statusnew" extra, in which case the older "status" key
        // is read with a default of 0.
        statusnew = getIntent().getIntExtra("statusnew", -1);
        if (statusnew == -1) statusnew = getIntent().getIntExtra("status", 0);
        resumeCount = getIntent().getIntExtra("resumeCount", 0);
        hasPost = getIntent().getBooleanExtra("hasPost", false);
        kinderNeedId = getIntent().getStringExtra("kinderNeedId");
        // Normalises every form of "no posting" to "0", so later checks and request parameters see
        // a single value; for example an extra of "null" becomes "0".
        if (TextUtils.isEmpty(kinderNeedId) || "0".equals(kinderNeedId) || "null".equals(kinderNeedId))
            kinderNeedId = "0";
        isFilled = getIntent().getBooleanExtra("isFilled", false);
        selfDisRegInfoId = getIntent().getIntExtra("selfDisRegInfoId", 0);
        isOpenStudent = getIntent().getIntExtra("isOpenStudent", -1);
        // The button label and background reflect three states checked in order: full first, then
        // already delivered, otherwise the active deliver state.
        if (isFilled) {
            tvConfrim.setText("招聘已满");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
        } else {
            if (hasPost) {
                tvConfrim.setText("已投递");
                tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
            } else {
                tvConfrim.setText("投简历");
                tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_r);
            }
        }
        // The bar starts hidden here; only the branch below on kinderNeedId, or the later network
        // responses, can make it visible again.
        llBottom.setVisibility(View.GONE);
        // The fragment is created before switchFm and before getKenderDeail so that the detail
        // response has a fragment to pass its data to through upData.
        if (kindDetailFragment == null) {
            kindDetailFragment = new StuNoKindDetailFragment();
        }
        switchFm(kindDetailFragment, getSupportFragmentManager(), R.id.main_frame_layout);
        line_kindrecr_top.setVisibility(View.GONE);
        tv_kindrecr_top.setVisibility(View.GONE);
        recyclerViewPost.setLayoutManager(new LinearLayoutManager(this));
        loadMorePostAdapter = new LoadMorePostAdapter(this, recruitList);
        recyclerViewPost.setAdapter(loadMorePostAdapter);
        loadMorePostAdapter.setOnItemClickListener(new LoadMorePostAdapter.OnItemClickListener() {
            // Tapping another post opens KindjsRecruitActivity with that post's organisation id,
            // posting id and recruitment id, then finishes this screen so they do not stack.
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                intent.putExtra("kindId", recruitList.get(postion).getKindergartenDetail().getId());
                intent.putExtra("resumeCount", resumeCount);
                intent.putExtra("kinderNeedId", recruitList.get(postion).getId() + "");
                intent.putExtra("id", recruitList.get(postion).getRecruitment().getId());
                intent.setClass(StuNoKinderRecrAcitivity.this, KindjsRecruitActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Requested with the normalised kinderNeedId, so an organisation-only view sends "0" to
        // the detail endpoint.
        getKenderDeail(kinderNeedId);
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // A missing "newType" extra defaults to 0, so the browse footprint is recorded unless the
        // caller passes a nonzero value.
        int newType = getIntent().getIntExtra("newType", 0);
        if (newType == 0) {
            addFootBrow();
        }
        // With a real posting, bottom bar visibility is set from Intent flags in a fixed order
        // where each later rule overrides the earlier ones: isHideBottom and login first, then
        // isOpenStudent when supplied, and last statusnew 9 or 12 forces it hidden. Example:
        // isHideBottom false, logged in, isOpenStudent 1 and statusnew 12 gives visible, visible,
        // then gone.
        if (!TextUtils.isEmpty(kinderNeedId) && !"0".equals(kinderNeedId)) {
            boolean isHideBottom = getIntent().getBooleanExtra("isHideBottom", false);
            if (isHideBottom) {
                llBottom.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
            }
            if (isOpenStudent != -1) {
                if (isOpenStudent == 0) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }
                }
            }
            if (statusnew == 9 || statusnew == 12) {
                llBottom.setVisibility(View.GONE);
            }
        } else {
            // Without a posting id the bar is decided by the student's own project data fetched
            // through getStuInfo.
            getStuInfo();
        }
        // The share and collect icons are hidden here even though their click handlers remain
        // registered.
        actionItem.setVisibility(View.GONE);
        ivSee.setVisibility(View.GONE);
        actionItem.setImageResource(R.mipmap.ic_share);
    }

    /**
     * Highlights one tab by tinting its text with the theme colour and showing its underline; the
     * other state uses INVISIBLE rather than GONE so the tab keeps its height.
     */
    private void setView(TextView textView, TextView tvLine, boolean isTab) {
        if (isTab) {
            textView.setTextColor(mactivity.getResources().getColor(R.color.colorTheme));
            tvLine.setVisibility(View.VISIBLE);
        } else {
            tvLine.setVisibility(View.INVISIBLE);
            textView.setTextColor(mactivity.getResources().getColor(R.color.app_textColor_33));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Records that the student viewed this organisation or posting; the response is only logged
     * and failures and errors are ignored, and unlike the tagged requests this one is posted
     * without a tag.
     */
    public void addFootBrow() {
        HttpUtils getinstance = HttpUtils.getinstance(this);
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        params.put("kinderNeedId", kinderNeedId);
        params.put("kinderId", kinderId);
        getinstance.post(Constant.STUDENTBROWSEFOOTMARK, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String data) {
                LogUtil.e(data);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Loads other postings of the same organisation and appends them to recruitList without
     * clearing it first; llPost becomes visible once the list holds at least one item and is not
     * hidden again here.
     */
    private void getMorePost() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("kinderNeedId", kinderNeedId);
        hashMap.put("studentUserId", userId);
        hashMap.put("kinderId", kinderId + "");
        getinstance.post(Constant.KINDERGARTENNEEDSELECTSAMEKINDERPOSTLIST, hashMap, new BaseCallback<JsonListResponse<KindergartenNeed>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonListResponse<KindergartenNeed> kindergartenNeedJsonListResponse) {
                LogUtil.e(kindergartenNeedJsonListResponse);
                // Any rescode other than "200" shows the server message as a toast and leaves the
                // list untouched.
                if (kindergartenNeedJsonListResponse.getRescode().equals("200")) {
                    ArrayList<KindergartenNeed> data = kindergartenNeedJsonListResponse.getData();
                    recruitList.addAll(data);
                    loadMorePostAdapter.notifyDataSetChanged();
                    if (recruitList.size() > 0) {
                        llPost.setVisibility(View.VISIBLE);
                    }
                } else {
                    ShowToastUtils.showToastMsg(StuNoKinderRecrAcitivity.this, kindergartenNeedJsonListResponse.getResMessage());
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
     * The kinderNeedId parameter shadows the field of the same name, so the request uses whatever
     * the caller passes; init passes the normalised field value.
     */
    public void getKenderDeail(String kinderNeedId) {
        String studentUserId = (String) SharedPreferencesUtils.getParam(StuNoKinderRecrAcitivity.this, "id", "");
        Map<String, String> map = new HashMap<>();
        map.put("id", kinderId);
        map.put("kinderNeedId", kinderNeedId);
        map.put("studentUserId", studentUserId);
        // selfDisRegInfoId comes from the Intent with default 0, and 0 means the parameter is left
        // out of the request.
        if (selfDisRegInfoId != 0) {
            map.put("selfDisRegInfoId", selfDisRegInfoId + "");
        }
        getinstance.postTag(StuNoKinderRecrAcitivity.class.toString(), Constant.KINDERGARTENDETAILBYID, map, new BaseCallback<String>() {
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
                // The "data" object is re-serialised and mapped with Gson into KindergartenDetail;
                // a JSONException skips all the view updates below but still reaches the dialog
                // dismiss after the catch.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject data = jsonObject.getJSONObject("data");
                    Gson gson = GsonUtils.getGson();
                    kindergartenDetail = gson.fromJson(data.toString(), KindergartenDetail.class);
                    String gardenPicjson = kindergartenDetail.getGardenPic();
                    // Passes the same parsed detail to the embedded fragment so both the header
                    // and the fragment show one response.
                    if (kindDetailFragment != null) {
                        kindDetailFragment.upData(kindergartenDetail);
                    }
                    String environment = kindergartenDetail.getEnvironment();
                    if (!TextUtils.isEmpty(environment)) {
                        ImageLoaderUtil.displayImage(mactivity, ivHead, (Constant.ossHost + StringUtils.getString(environment)), ImageLoaderUtil.getPhotoImageOption());
                    }
                    String kindAddress = kindergartenDetail.getKindAddress();
                    // Addresses longer than 6 characters go through
                    // AddressResolutionUtils.addressResolution2 before the detail address is
                    // appended; shorter ones are concatenated as they are.
                    if (kindAddress != null && kindAddress.length() > 6) {
                        tvAdress.setText("企业地址:" + AddressResolutionUtils.addressResolution2(kindAddress) + kindergartenDetail.getKindDetailAddress());
                    } else {
                        tvAdress.setText("企业地址:" + kindAddress + kindergartenDetail.getKindDetailAddress());
                    }
                    tvKindName.setText(kindergartenDetail.getKindName());
                    // Builds the preschool summary by joining the non-empty values of business
                    // type, region and meal info with " | "; for example business type "A", empty
                    // region and meal "B" give "A | B".
                    String region = "";
                    String businessType = kindergartenDetail.getBusinessType();
                    if (!TextUtils.isEmpty(businessType)) {
                        region = businessType;
                    }
                    if (!TextUtils.isEmpty(kindergartenDetail.getRegion())) {
                        if (!TextUtils.isEmpty(region)) {
                            region = region + " | " + kindergartenDetail.getRegion();
                        } else {
                            region = kindergartenDetail.getRegion();
                        }
                    }
                    if (!TextUtils.isEmpty(kindergartenDetail.getEat())) {
                        if (!TextUtils.isEmpty(region)) {
                            region = region + " | " + kindergartenDetail.getEat();
                        } else {
                            region = kindergartenDetail.getEat();
                        }
                    }
                    // The general summary starts from the region and appends trade name and scale
                    // when present; for example region "R", trade "T" and no scale give "R | T".
                    String kindInfo = kindergartenDetail.getRegion();

                    if (!TextUtils.isEmpty(kindergartenDetail.getTradeName())) {
                        kindInfo = kindInfo + " | " + kindergartenDetail.getTradeName();
                    }
                    if (!TextUtils.isEmpty(kindergartenDetail.getScaleTypeStr())) {
                        kindInfo = kindInfo + " | " + kindergartenDetail.getScaleTypeStr();
                    }
                    // Only a trade name equal to the preschool label switches tv_kind_info to the
                    // region summary; every other trade shows kindInfo.
                    if ("学前教育".equals(kindergartenDetail.getTradeName())) {
                        tv_kind_info.setText(region);
                    } else {
                        tv_kind_info.setText(kindInfo);
                    }

                    String labelsList = kindergartenDetail.getKindName();
                    KindergartenNeed kindergartenNeed = kindergartenDetail.getKindergartenNeed();
                    //岗位
                    if (kindergartenNeed != null) {
                        boolean isHideBottom = getIntent().getBooleanExtra("isHideBottom", false);
                        if (isHideBottom) {
                            llBottom.setVisibility(View.GONE);
                        } else {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                        if (isOpenStudent != -1) {
                            if (isOpenStudent == 0) {
                                llBottom.setVisibility(View.GONE);
                            } else {
                                llBottom.setVisibility(View.VISIBLE);
                            }
                        }
                        if (statusnew == 9 || statusnew == 12) {
                            llBottom.setVisibility(View.GONE);
                        }
                    }
                    latitude = kindergartenDetail.getLatitude();
                    longitude = kindergartenDetail.getLongitude();
                    Integer childrenNum = kindergartenDetail.getChildrenNum();
                    Integer teacherNum = kindergartenDetail.getTeacherNum();
                    String wholeEvaluate = kindergartenDetail.getWholeEvaluate();
                    String certificate = kindergartenDetail.getCertificate();
                    String businessLicence = kindergartenDetail.getBusinessLicence();
                    String attachment = kindergartenDetail.getAttachment();
                    // Keeps the stripped environment path in head for the share image and asks
                    // ToolsUtils for a 100x100 thumbnail, passing handle, whose case 0 stores a
                    // received Bitmap in bmp for use as the share logo.
                    if (!TextUtils.isEmpty(environment)) {//环境照片
                        head = StringUtils.getString(environment);
                        ToolsUtils.imgUrl(Constant.ossHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_100,h_100/quality,q_50", handle);
                    }
                    // Title and summary are stored for the share dialog, although shareDialog
                    // later replaces content with its own fixed text.
                    content = kindergartenDetail.getSummary();
                    strtitle = kindergartenDetail.getKindName();
                    //collect
                    Integer isCollect = kindergartenDetail.getIsCollect();
                    // isCollectStatus holds the value to send on the next tap, the inverse of the
                    // current state: collected (isCollect 1) stores 0 so the next tap uncollects,
                    // anything else including null stores 1.
                    if (isCollect != null && isCollect == 1) {
                        ivSee.setImageResource(R.mipmap.ic_collect_select);
                        isCollectStatus = 0;
                    } else {
                        ivSee.setImageResource(R.mipmap.ic_collect_normal);
                        isCollectStatus = 1;
                    }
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
     * Fetches the student's resume detail and chooses which confirmation dialog to show; the
     * compionStatus parameter shadows the field and is the value getCompionDetail just computed.
     */
    private void getSample(String studentUserId, int compionStatus) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", studentUserId);
        map.put("flag", "false");
        getinstance.postTag(StuNoKinderRecrAcitivity.class.toString(), Constant.STUDENTRESUMEDETAIL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String json) {
                LogUtil.e(json);
                commonDialog.dismiss();
                // A Gson with the "yyyy-MM-dd HH:mm" date format is built here instead of
                // GsonUtils so the resume's date strings parse in that pattern.
                GsonBuilder builder = new GsonBuilder();
                builder.setDateFormat("yyyy-MM-dd HH:mm");
                Gson gson = builder.create();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    StudentResumeDetail studentResumeDetail = gson.fromJson(dataObject.toString(), StudentResumeDetail.class);
                    studentResumeDetail.getStudentResumeAlreadyDelivery();
                    studentResume = studentResumeDetail.getStudentResume();
                    // This int studentUserId shadows the String parameter and is the id the
                    // dialogs later send to postSample.
                    final int studentUserId = studentResume.getStudentUserId();
                    resumeCount = studentResume.getResumeCount();
                    int intStatus = studentResume.getStatus();
                    // Two used deliveries is the limit, so a fresh count of 2 stops here with a
                    // toast and no dialog.
                    if (resumeCount == 2) {
                        ShowToastUtils.showToastMsg(StuNoKinderRecrAcitivity.this, "您的投递机会已用完!");
                        return;
                    }
                    // Resume statuses 0, 1 and 4 are treated as not ready for delivery; the
                    // dialog's confirm button opens MyPersonalActivity so the student can complete
                    // the resume.
                    if (intStatus == 0 || intStatus == 1 || intStatus == 4) {
                        CommomDialog.OnCloseListener onCloseListener = new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setClass(StuNoKinderRecrAcitivity.this, MyPersonalActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onContentClick() {

                            }
                        };
                        new CommomDialog(StuNoKinderRecrAcitivity.this, R.style.dialog, "请到我的-我的简历中,完善简历信息,审核通过后，可投递简历", onCloseListener).setNegativeButtonInV(true).setNegativeButton("我知道了").setPositiveButton("完善简历").setTitle("提示").show();
                    } else {
                        // Mode 1 warns that delivering alone makes the pending companion request
                        // lapse; on confirm, postSample receives compionStatus 1, which makes it
                        // send isInvalid=1.
                        if (compionStatus == 1) {
                            CommomDialog.OnCloseListener onCloseListener = new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, String content) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        commonDialog.show();
                                        // camStatus "0" is sent both as "state" and as
                                        // "compaStatus", and the kinderId passed as companId is
                                        // what the request sends as "alias".
                                        postSample(studentUserId + "", Integer.MAX_VALUE + "", "0", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onContentClick() {

                                }
                            };
                            new CommomDialog(StuNoKinderRecrAcitivity.this, R.style.dialog, "您还有未处理的期望同伴消息，如果单独投递，期望同伴请求会失效，是否继续投递？", onCloseListener).setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("确认投递").setTitle("提示").show();
                        } else if (compionStatus == 0) {
                            CommomDialog.OnCloseListener onCloseListener = new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, String content) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        postSample(studentUserId + "", Integer.MAX_VALUE + "", "0", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onContentClick() {

                                }
                            };
                            int residueInt = 2 - resumeCount;
                            String content = "您还剩" + residueInt + "次投递企业的机会，请谨慎投递。";
                            new CommomDialog(StuNoKinderRecrAcitivity.this, R.style.dialog, content, onCloseListener).setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("继续投递").setTitle("提示").show();
                        }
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
     * Builds and shows the share dialog: the logo starts as the app icon bitmap and is replaced by
     * bmp once the thumbnail arrived, and the image URL becomes a 200x150 OSS resize of head when
     * head is non-empty.
     */
    private void shareDialog(String titleUrl) {
        Bitmap logo = ToolsUtils.getBitmap(mactivity, R.mipmap.ic_stud_logo);
        if (bmp != null) {
            logo = bmp;
        }
        String imageUrl = "https://app.example/upload/H5Share/share_area.png";
        if (!TextUtils.isEmpty(head)) {
            imageUrl = Constant.ossHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_200,h_150/quality,q_95";
        }
        // content is overwritten with a fixed promotional text, so the summary stored from the
        // detail response is not what gets shared.
        content = "还在为找不到工作而烦恼？更多优质企业，请登录示例平台！！";
        shareDialog = new AppShareDialog(mactivity, Constant.bjyijieUrlShare + titleUrl, strtitle, content, imageUrl, logo, 0);
        shareDialog.setOnListener(new AppShareDialog.OnListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {

            }
        });
        // Clearing the field on dismiss means each share tap builds a new dialog with the current
        // title, logo and image.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                shareDialog = null;
            }
        });
        shareDialog.show();
    }


    /**
     * Single click dispatcher bound by ButterKnife; the Intent is created up front but only the
     * map case uses it.
     */
    @OnClick({R.id.back, R.id.iv_see, R.id.tv_confrim, R.id.action_item, R.id.line_kind_tab_one, R.id.line_kind_tab_two, R.id.line_addres})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.action_item:
                // The share link is the base share URL plus a path carrying kinderId, built inside
                // shareDialog.
                shareDialog("kinderDetail?kinderId=" + kinderId);
                break;

            case R.id.line_addres:
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("title", "企业位置");
                // The map screen receives the address exactly as displayed, including the label
                // prefix set in getKenderDeail.
                intent.putExtra("address", tvAdress.getText().toString().trim());
                intent.setClass(this, MapLocationActivity.class);
                startActivity(intent);
                break;

            case R.id.line_kind_tab_one:
                setView(tv_kind_tab_one, tv_kind_tab_line_one, true);
                setView(tv_kind_tab_two, tv_kind_tab_line_two, false);
                // Tab one always maps to the detail fragment; switchFm does nothing when that
                // fragment is already showing.
                switchFm(kindDetailFragment, getSupportFragmentManager(), R.id.main_frame_layout);
                ll_new_bottom.setVisibility(View.GONE);
                break;

            case R.id.iv_see:
                // Sends the pending value stored in isCollectStatus, so a collected item sends "0"
                // and an uncollected one sends "1".
                if (isCollectStatus == 1) {
                    collectKender(kinderId, kinderNeedId, "1");
                } else {
                    collectKender(kinderId, kinderNeedId, "0");
                }
                break;
            // Checks run in order and each one stops the flow: full posting, already delivered,
            // two deliveries used, then a two-second tap guard, before getCompionDetail starts the
            // request chain.
            case R.id.tv_confrim:
                if (isFilled) {
                    //先判断岗位否已满了
                    return;
                } else {
                    if (hasPost) {//判断是否已经投递
                        ShowToastUtils.showToastMsg(this, "已投递的企业不能再投递");
                        return;
                    }
                    if (resumeCount == 2) {
                        ShowToastUtils.showToastMsg(this, "您两次投递机会已经用完");
                        return;
                    }
                    // firstTime moves forward only when more than 2000 ms have passed; for example
                    // taps at t and t+1500 block the second with a toast, and a tap at t+2100 goes
                    // through and resets firstTime.
                    long time = System.currentTimeMillis();
                    long times = time - firstTime;
                    if (times > 2000) {
                        firstTime = System.currentTimeMillis();
                    } else {
                        ShowToastUtils.showToastMsg(this, "您点击的太快了！");
                        return;
                    }
                    String studentUserId = (String) SharedPreferencesUtils.getParam(this, "id", "");
                    getCompionDetail();
                }
                break;
        }
    }

    /**
     * Submits the delivery; of its arguments the request carries studentUserId, kinderNeedId,
     * kinderId, schoolId, camStatus under two keys, companId as alias, and isInvalid only when it
     * is 1.
     */
    public void postSample(String studentUserId, String schoolPracticeId, String intentType, String kinderNeedId, String kinderId, String schoolId, String camStatus, final String alias, String companId, int isInvalid) {
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", studentUserId);
        params.put("kinderNeedId", kinderNeedId);
        params.put("kinderId", kinderId);
        params.put("schoolId", schoolId);
        params.put("state", camStatus);
        params.put("compaStatus", camStatus);
        params.put("alias", companId);
        if (isInvalid == 1) {
            params.put("isInvalid", isInvalid + "");
        }
        getinstance.postTag(StuNoKinderRecrAcitivity.class.toString(), Constant.RESUMESTATEUPDATE1, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String json) {
                LogUtil.e(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The server message is shown as a toast for every parsed response, including
                    // success and refusal, before the code is checked.
                    String resMessage = jsonObject.getString("resMessage");
                    ShowToastUtils.showToastMsg(StuNoKinderRecrAcitivity.this, resMessage);
                    String rescode = jsonObject.getString("rescode");
                    // A "200" code can still mean refusal: the four listed messages return early,
                    // leaving the button and screen as they are and posting no event.
                    if (rescode.equals("200")) {
                        commonDialog.dismiss();
                        String resultMessge = jsonObject.getString("resMessage");
                        if (resultMessge.equals("您和同伴被企业接收,不能投递企业!")) {
                            return;
                        } else if (resultMessge.equals("您已被企业接收,不能投递企业!")) {
                            return;
                        } else if (resultMessge.equals("投递已满,如需投递,请关注企业最新招聘信息!")) {
                            return;
                        } else if (resultMessge.equals("投递已满,如需投递,请关注园所最新招聘信息!")) {
                            return;
                        }
                        // A real success posts a Contact with id 11 through EventBusUtils for
                        // other screens to pick up, marks the button as delivered and closes this
                        // screen.
                        Contact contact = new Contact();
                        contact.setId(11);
                        contact.setName("投递成功!");
                        EventBusUtils.post(contact);
                        tvConfrim.setText("已投递");
                        tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
                        finish();
                    } else {
                        commonDialog.dismiss();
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
     * Sends a collect ("1") or uncollect ("0") request; an empty or "null" posting id is sent as
     * "0" so organisation-only views still form a valid request.
     */
    public void collectKender(String kinderId, String kinderNeedIds, final String isCollect) {
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        if (!TextUtils.isEmpty(kinderNeedIds) && !"null".equals(kinderNeedIds)) {
            params.put("kinderNeedId", kinderNeedIds);
        } else {
            params.put("kinderNeedId", 0 + "");
        }
        params.put("kinderId", kinderId);
        params.put("isCollect", isCollect);
        getinstance.postTag(StuNoKinderRecrAcitivity.class.toString(), Constant.STUDENTCOLLECTIONPOST, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                // The shared progress dialog's title is changed to match the action before the
                // request runs.
                if (isCollect.equals("1")) {
                    commonDialog.setTitle("收藏中");
                } else {
                    commonDialog.setTitle("取消收藏中");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String json) {
                LogUtil.e(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    ShowToastUtils.showToastMsg(StuNoKinderRecrAcitivity.this, resMessage);
                    // Only a "200" code flips isCollectStatus and the icon, keeping the stored
                    // pending value the inverse of what the server now holds.
                    if (rescode.equals("200")) {
                        if (isCollect.equals("1")) {
                            isCollectStatus = 0;
                            ivSee.setImageResource(R.mipmap.ic_collect_select);
                        } else {
                            ivSee.setImageResource(R.mipmap.ic_collect_normal);
                            isCollectStatus = 1;
                        }
                    }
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
     * Reads the student's latest companion invitation and maps it to compionStatus before calling
     * getSample; failures, errors and non-"200" codes end the chain silently.
     */
    private void getCompionDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.postTag(StuNoKinderRecrAcitivity.class.toString(), Constant.GETINVITECOMPANIONLATEST, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String json) {
                LogUtil.e("KndergardLoadingAcitivity+getCompionDetail" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String data1 = jsonObject.optString("data");
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        // No invitation, as an empty or "null" data string, means deliver alone
                        // (0).
                        if (TextUtils.isEmpty(data1) || "null".equals(data1)) {
                            compionStatus = 0;
                        } else {
                            // Every listed key is read with getInt, so a missing key throws
                            // JSONException, lands in the catch and getSample is not called.
                            JSONObject jsonObject1 = new JSONObject(data1);
                            Integer status = jsonObject1.getInt("status");
                            int isInvalid = jsonObject1.getInt("isInvalid");
                            Integer flagAgree = jsonObject1.getInt("flagAgree");
                            Integer isAgree = jsonObject1.getInt("isAgree");
                            // isInvalid 1 means deliver alone; otherwise status 1 with flagAgree 0
                            // or status 2 gives 0, status 1 with flagAgree 1 or status 0 gives 1,
                            // and any other status keeps the previous compionStatus, initially 1.
                            if (isInvalid == 1) {
                                compionStatus = 0;//单独投递
                            } else {
                                if (status == 1 && flagAgree == 0) {
                                    compionStatus = 0;//单独投递
                                } else if (status == 1 && flagAgree == 1) {
                                    compionStatus = 1;//需要取消
                                } else if (status == 2) {
                                    compionStatus = 0;//单独投递
                                } else if (status == 0) {
                                    compionStatus = 1;//需要取消
                                }
                            }
                        }
                        getSample(userId, compionStatus);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleRequest(StuNoKinderRecrAcitivity.class.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the given fragment in the container and does nothing if it is already current. A
     * fragment not yet added is added, hiding the current one if there is one; an added one is
     * shown while the current is hidden. Example: the first call from init has mContent null, so
     * it only adds.
     */
    public void switchFm(BaseFragment to, FragmentManager fragmentManager, int containerViewId) {
        if (to != mContent) {
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            if (!to.isAdded()) {    //先判断是否被add过
                if (mContent == null) {
                    transaction.add(containerViewId, to).commit();
                } else {
                    transaction.hide(mContent).add(containerViewId, to).commit();
                }
            } else {
                transaction.hide(mContent).show(to).commit(); //隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    /**
     * Title, summary and image path used to build the share dialog; head is filled from the detail
     * response and stays empty until then.
     */
    private String strtitle = "";
    private String content = "";
    private String head = "";
    private Bitmap bmp = null;
    /**
     * Pending collect value for the next tap, 1 for collect and 0 for uncollect, kept in step with
     * the icon by getKenderDeail and collectKender.
     */
    private int isCollectStatus;
    /**
     * Boxed so the -1 from the initializer further down and the Intent value can be compared;
     * statusnew 7 counts as eligible for delivery and 9 or 12 as blocked.
     */
    public Integer statusnew;
    private int selfDisRegInfoId;
    private StudentResume studentResume;
    private AppShareDialog shareDialog = null;

    /**
     * Handler created on the thread that constructs the activity; a message with what 0 carries
     * the share thumbnail Bitmap into bmp, and other codes are ignored.
     */
    private Handler handle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bmp = (Bitmap) msg.obj;
                    break;
            }
        }
    };
    /**
     * The chained initializer also sets statusnew to -1 during construction, before init replaces
     * both values from the Intent.
     */
    private Integer isOpenStudent = statusnew = -1;
    private Integer studentType;
    /**
     * Time of the last accepted deliver tap for the two-second guard; 0 lets the first tap
     * through.
     */
    private long firstTime = 0;

    /**
     * For organisation-only views, loads the student's project link; a positive schoolPracticeId
     * defers the decision to getProjecDetil, otherwise the student type and statusnew decide.
     */
    private void getStuInfo() {
        if (TextUtils.isEmpty(userId)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.STUDENTUSERSELECTPRACTICEIDBYSTUID, map, new BaseCallback<JsonResponse<StudentUser>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonResponse<StudentUser> studentUserResponse) {
                commonDialog.dismiss();
                if (studentUserResponse.getRescode().equals("200")) {
                    StudentUser studentUser = studentUserResponse.getData();
                    studentType = studentUser.getStudentType();
                    Integer schoolPracticeId = studentUser.getSchoolPracticeId();
                    if (schoolPracticeId != null && schoolPracticeId > 0) {
                        //判断跳转详情，
                        getProjecDetil(schoolPracticeId + "");
                    } else {
                        // Type 1 or 2 hides the bar unless statusnew is 7; type 3 or statusnew 7
                        // shows it; anything else, including a null type, hides it. Example: type
                        // 2 with statusnew 7 fails the first test and passes the second, so the
                        // bar shows.
                        if (studentType != null && ((studentType == 1 || studentType == 2) && statusnew != 7)) {//没有项目
                            llBottom.setVisibility(View.GONE);
                        } else if ((studentType != null && studentType == 3) || statusnew == 7) {
                            llBottom.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Loads the project and hides the bar when it is closed to students (isOpenStudent 0);
     * otherwise the same type rules as getStuInfo apply, reading the studentType that getStuInfo
     * stored just before this call.
     */
    public void getProjecDetil(String schoolPracticeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolPracticeId", schoolPracticeId);
        getinstance.post(Constant.SCHOOLPROJECTDETAIL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String json) {
                LogUtil.e("getProjecDetil:", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject data = jsonObject.getJSONObject("data");
                    Gson gson = GsonUtils.getGson();
                    SchoolPractice schoolProjectCreate = gson.fromJson(data.toString(), SchoolPractice.class);
                    // This local isOpenStudent shadows the field and comes from the project, not
                    // from the Intent.
                    Integer isOpenStudent = schoolProjectCreate.getIsOpenStudent();
                    if (isOpenStudent == 0) {
                        llBottom.setVisibility(View.GONE);
                    } else {
                        llBottom.setVisibility(View.VISIBLE);
                        if (((studentType == 1 || studentType == 2) && statusnew != 7)) {//没有项目
                            llBottom.setVisibility(View.GONE);
                        } else if (studentType == 3 || statusnew == 7) {
                            llBottom.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, whether from parsing or from unboxing a null Integer
                    // such as isOpenStudent or studentType, leaves the bar hidden.
                    llBottom.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }
}
