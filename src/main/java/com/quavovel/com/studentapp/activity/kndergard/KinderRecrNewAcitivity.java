/*
 * Shows one kindergarten or employer with its details, its open positions and a resume-submission
 * bar, and handles share, collect, report and map actions. init reads the intent extras and stored
 * ids, opens either the detail fragment or the recruitment fragment in main_frame_layout, and
 * starts three requests: the detail request, the same-employer post list and the browse footprint.
 * A successful detail response fills the header and both fragments, then calls getPost, which ends
 * in btnView. btnView decides whether llBottom is visible, sometimes through the student-info and
 * project-detail requests, all of which read and write the shared isBottomView flag. Tapping the
 * submit button leads to getSample, a confirmation dialog, and then postSample when a posting id
 * is present or postSamplea when it is not.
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
import android.view.Window;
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
import com.quavovel.com.studentapp.activity.ReportActivity;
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
 * 幼儿园的招聘
 */
public class KinderRecrNewAcitivity extends BaseActivity {
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.tv_kind_info)
    TextView tv_kind_info;
    @BindView(R.id.tv_kindrecr_top)
    TextView tv_kindrecr_top;
    @BindView(R.id.line_kindrecr_top)
    LinearLayout line_kindrecr_top;
    @BindView(R.id.iv_school_top)
    ImageView iv_school_top;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_kind_tab_one)
    TextView tv_kind_tab_one;
    @BindView(R.id.tv_kind_tab_two)
    TextView tv_kind_tab_two;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_kind_tab_line_one)
    TextView tv_kind_tab_line_one;
    @BindView(R.id.tv_kind_tab_line_two)
    TextView tv_kind_tab_line_two;
    /**
     * Holds the value the next collect tap will send: 1 means the item is not collected, so a tap
     * collects it, and 0 means it is collected, so a tap removes it. It is set from the detail
     * response and flipped after each successful collect request.
     */
    private int isCollectStatus;
    public String kinderId;
    /**
     * Set to "0" in init when the extra is missing, empty, "0" or the text "null". Every branch
     * that separates the posting view from the employer view then only needs the test for "0".
     */
    public String kinderNeedId;
    private KindergartenDetail kindergartenDetail;
    private KindergartenNeed kindergartenNeed;
    private String schoolId, userId;
    /**
     * When true, the submit button reads "recruitment full" and tapping it does nothing.
     */
    private boolean isFilled;
    /**
     * Sent with the detail request only when it is non-zero. Its default of 0 means it is left
     * out.
     */
    private int selfDisRegInfoId;
    /**
     * Copied from the detail response and handed to the map screen. Both stay null until the
     * detail request succeeds.
     */
    private String latitude, longitude;
    private KindDetailFragment kindDetailFragment;
    private KindNeedFragment kindNeedFragment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_new_bottom)
    LinearLayout ll_new_bottom;
    /**
     * Starts from the intent extra and is replaced by the count in the resume detail response. A
     * value of 2 blocks any further submission.
     */
    private int resumeCount;
    /**
     * Visibility flag that btnView and the student and project callbacks build up across several
     * asynchronous steps. llBottom is made visible only where a step finds this flag true; every
     * hiding step sets the view to GONE directly.
     */
    private boolean isBottomView = false;
    private StudentResume studentResume;
    private Integer studentType;
    /**
     * -1 means the intent did not supply the value. In that case btnView asks the server through
     * getStuInfo1 instead of deciding locally.
     */
    private Integer isOpenStudent = -1;
    @BindView(R.id.tv_morePost)
    TextView tvMorePost;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.recycler_view_post)
    RecyclerView recyclerViewPost;
    private LoadMorePostAdapter loadMorePostAdapter;
    /**
     * Shared by reference with loadMorePostAdapter, so it must be changed in place and then
     * followed by notifyDataSetChanged.
     */
    private ArrayList<KindergartenNeed> recruitList = new ArrayList<>();
    private boolean hasPost;
    /**
     * Time of the last submit tap that was let through, used for the two-second throttle. Its
     * initial value of 0 lets the first tap pass.
     */
    private long firstTime = 0;
    /**
     * Status passed in by the caller. Values 9 and 12 hide the bottom bar, and 7 allows it for
     * student types that are otherwise hidden.
     */
    private Integer statusnew = -1;

    @Override
    public void setContentView() {
        // On Lollipop and later the status bar is made transparent and the content is laid out
        // under it, so the app bar image reaches the top edge. This must happen before the layout
        // is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_kindrecrnew);
    }

    @Override
    public void init() {
        // Shows the "detail" title only while the app bar is collapsed and clears it when the bar
        // is fully expanded.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
//                    展开状态
                    toolbar_title.setText("");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar_title.setText("详情");
                }
            }

        });

        schoolId = (String) SharedPreferencesUtils.getParam(this, "schoolId", "");
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        // Callers pass the id under either "kinderId" or "kindId". The second key is tried only
        // when the first gives nothing.
        kinderId = getIntent().getStringExtra("kinderId");
        if (TextUtils.isEmpty(kinderId)) {
            kinderId = getIntent().getStringExtra("kindId");
        }
        statusnew = getIntent().getIntExtra("statusnew", -1);
        resumeCount = getIntent().getIntExtra("resumeCount", 0);
        hasPost = getIntent().getBooleanExtra("hasPost", false);
        kinderNeedId = getIntent().getStringExtra("kinderNeedId");
        // Turns every "no posting" form into "0". For example, an extra of "null" becomes "0", so
        // the employer view opens.
        if (TextUtils.isEmpty(kinderNeedId) || "0".equals(kinderNeedId) || "null".equals(kinderNeedId)) {
            kinderNeedId = "0";
        }
        isFilled = getIntent().getBooleanExtra("isFilled", false);
        selfDisRegInfoId = getIntent().getIntExtra("selfDisRegInfoId", 0);
        isOpenStudent = getIntent().getIntExtra("isOpenStudent", -1);
        // Sets the label with a fixed priority: full comes before already submitted, which comes
        // before the default "submit resume". The same order is checked again in click.
        if (isFilled) {
            tvConfrim.setText("招聘已满");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
        } else if (hasPost) {//是否投递过
            tvConfrim.setText("已投递");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
        } else {
            tvConfrim.setText("投简历");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_r);
        }
        // Both fragments are created once and reused. switchFm hides and shows them instead of
        // replacing them, so each keeps its state when the tabs change.
        if (kindDetailFragment == null) {
            kindDetailFragment = new KindDetailFragment();
        }
        if (kindNeedFragment == null) {
            kindNeedFragment = new KindNeedFragment();
        }

        //招聘

        if (!TextUtils.isEmpty(kinderNeedId) && !"0".equals(kinderNeedId)) {//如果是点击进来的
            // Opened from a posting: the top recruitment banner is shown, the second tab is
            // selected and ll_new_bottom is made visible.
            line_kindrecr_top.setVisibility(View.VISIBLE);
            tv_kindrecr_top.setVisibility(View.VISIBLE);
            switchFm(kindNeedFragment, getSupportFragmentManager(), R.id.main_frame_layout);
            setView(tv_kind_tab_one, tv_kind_tab_line_one, false);
            setView(tv_kind_tab_two, tv_kind_tab_line_two, true);
            ll_new_bottom.setVisibility(View.VISIBLE);
        } else {//园所点击进来的
            // Opened from the employer: the detail fragment is shown and the recruitment banner is
            // hidden. The first tab keeps the look it has in the layout.
            switchFm(kindDetailFragment, getSupportFragmentManager(), R.id.main_frame_layout);
            line_kindrecr_top.setVisibility(View.GONE);
            tv_kindrecr_top.setVisibility(View.GONE);
        }

        recyclerViewPost.setLayoutManager(new LinearLayoutManager(this));
        loadMorePostAdapter = new LoadMorePostAdapter(this, recruitList);
        recyclerViewPost.setAdapter(loadMorePostAdapter);
        // A tap on another position opens the recruitment screen for that posting and finishes
        // this one, so going back does not return here.
        loadMorePostAdapter.setOnItemClickListener(new LoadMorePostAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("kindId", recruitList.get(position).getKindergartenDetail().getId());
                intent.putExtra("resumeCount", resumeCount);
                intent.putExtra("kinderNeedId", "" + recruitList.get(position).getId());
                intent.putExtra("id", recruitList.get(position).getRecruitment().getId());
                intent.setClass(KinderRecrNewAcitivity.this, KindjsRecruitActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Passes the normalized kinderNeedId, so the server receives "0" when there is no posting.
        getKenderDeail(kinderNeedId);
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        getMorePost();

        // The footprint is recorded only when newType is 0, which is also its default, so callers
        // must pass a non-zero value to skip it.
        int newType = getIntent().getIntExtra("newType", 0);
        if (newType == 0) {
            addFootBrow();
        }
        actionItem.setVisibility(View.VISIBLE);
        actionItem.setImageResource(R.mipmap.ic_share);
    }

    /**
     * Highlights one tab: the selected tab gets the theme color and a visible underline. An
     * unselected tab keeps its underline space as INVISIBLE, so the row does not shift. The second
     * parameter is the underline view.
     */
    private void setView(TextView textView, TextView linearLayout, boolean isCheck) {
        if (isCheck) {
            textView.setTextColor(mactivity.getResources().getColor(R.color.colorTheme));
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.INVISIBLE);
            textView.setTextColor(mactivity.getResources().getColor(R.color.app_textColor_33));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 添加足迹
     */
    public void addFootBrow() {
        // Records that the student viewed this employer or posting. The response is only logged,
        // and failures and errors are ignored, so the screen does not depend on this call.
        HttpUtils okhttpUtils = HttpUtils.getinstance(this);
        Map<String, String> mapparms = new HashMap<>();
        mapparms.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));//登录账号
        mapparms.put("kinderNeedId", kinderNeedId);
        mapparms.put("kinderId", kinderId);

        okhttpUtils.post(Constant.STUDENTBROWSEFOOTMARK, mapparms, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e(result);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 获取更多热门职位
     */
    private void getMorePost() {
        // Asks for other positions of the same employer. On "200" the results are appended to
        // recruitList, not swapped in, so a second call without clearing the list would show them
        // twice.
        HashMap<String, String> map = new HashMap();
        map.put("kinderNeedId", kinderNeedId);
        map.put("studentUserId", userId);
        map.put("kinderId", kinderId + "");
        getinstance.post(Constant.KINDERGARTENNEEDSELECTSAMEKINDERPOSTLIST, map, new BaseCallback<JsonListResponse<KindergartenNeed>>() {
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
                if (kindergartenNeedJsonListResponse.getRescode().equals("200")) {
                    ArrayList<KindergartenNeed> data = kindergartenNeedJsonListResponse.getData();
                    recruitList.addAll(data);
                    loadMorePostAdapter.notifyDataSetChanged();
                    // The post section is revealed only when at least one position is listed. It
                    // is never hidden again here.
                    if (recruitList.size() > 0) {
                        llPost.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A code other than "200" shows the server's message, and the list stays as it
                    // was.
                    ShowToastUtils.showToastMsg(KinderRecrNewAcitivity.this, kindergartenNeedJsonListResponse.getResMessage());
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }


    /*
        查找最新的幼儿园的详情
     */
    public void getKenderDeail(String kinderNeedId) {
        // The parameter shadows the field of the same name. The map uses the parameter, while the
        // id key uses the kinderId field.
        String stuId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        Map<String, String> map = new HashMap();
        map.put("id", kinderId);
        map.put("kinderNeedId", kinderNeedId);
        map.put("studentUserId", stuId);
        // selfDisRegInfoId is optional, so the key is only added for a non-zero value.
        if (selfDisRegInfoId != 0)
            map.put("selfDisRegInfoId", selfDisRegInfoId + "");
        // Tagged with this class's name so that onDestroy can cancel it through cancleRequest.
        getinstance.postTag(KinderRecrNewAcitivity.class.toString(), Constant.KINDERGARTENDETAILBYID, map, new BaseCallback<String>() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    Gson gson = GsonUtils.getGson();
                    // The "data" object is parsed with the shared Gson instance. A missing "data"
                    // key throws JSONException, which skips the rest of the update but still
                    // reaches the dialog dismiss below.
                    kindergartenDetail = gson.fromJson(jsonObject1.toString(), KindergartenDetail.class);

                    String gardenPic = kindergartenDetail.getGardenPic();
                    // Both fragments get the detail even if only one is showing, so switching tabs
                    // later shows data that is already loaded.
                    if (kindDetailFragment != null)
                        kindDetailFragment.upData(kindergartenDetail);

                    if (kindNeedFragment != null)
                        kindNeedFragment.upData(kindergartenDetail);
                    if (!TextUtils.isEmpty(gardenPic)) {
                        // The stored picture path is turned into a full URL by prefixing the media
                        // host. No request is made when the path is empty.
                        ImageLoaderUtil.displayImage(mactivity, ivHead, Constant.mediaOssHost + StringUtils.getString(gardenPic), ImageLoaderUtil.getPhotoImageOption());
                    }
                    String kindAddress = kindergartenDetail.getKindAddress();
                    tvAdress.setText("企业地址:" + kindAddress + kindergartenDetail.getKindDetailAddress());
                    tvKindName.setText(kindergartenDetail.getKindName());

                    // Builds the info line by joining business type, region and meal info with " |
                    // ", skipping empty parts. For example, type "A", empty region and meal "B"
                    // give "A | B".
                    String kindContent = "";
                    String businessType = kindergartenDetail.getBusinessType();
                    if (!TextUtils.isEmpty(businessType)) {
                        kindContent = businessType;
                    }
                    if (!TextUtils.isEmpty(kindergartenDetail.getRegion())) {
                        if (!TextUtils.isEmpty(kindContent)) {
                            kindContent = kindContent + " | " + kindergartenDetail.getRegion();
                        } else {
                            kindContent = kindergartenDetail.getRegion();
                        }
                    }
                    if (!TextUtils.isEmpty(kindergartenDetail.getEat())) {
                        if (!TextUtils.isEmpty(kindContent)) {
                            kindContent = kindContent + " | " + kindergartenDetail.getEat();
                        } else {
                            kindContent = kindergartenDetail.getEat();
                        }
                    }
                    // Second candidate line: region, then trade name and scale when present, for
                    // example "R | T | S".
                    String region = kindergartenDetail.getRegion();
                    if (!TextUtils.isEmpty(kindergartenDetail.getTradeName())) {
                        region = region + " | " + kindergartenDetail.getTradeName();
                    }
                    if (!TextUtils.isEmpty(kindergartenDetail.getScaleTypeStr())) {
                        region = region + " | " + kindergartenDetail.getScaleTypeStr();
                    }
                    // Employers whose trade name is the preschool-education value show the
                    // business/region/meal line, and all others show the region/trade/scale line.
                    if ("学前教育".equals(kindergartenDetail.getTradeName())) {
                        tv_kind_info.setText(kindContent);
                    } else {
                        tv_kind_info.setText(region);
                    }

                    // The submission check runs only after the detail has arrived, because btnView
                    // reads kindergartenDetail to decide on the bottom bar.
                    getPost();
                    latitude = kindergartenDetail.getLatitude();
                    longitude = kindergartenDetail.getLongitude();

                    // A 100x100 low-quality thumbnail of the environment image is fetched through
                    // the handler and kept in bmp for the share card. head also feeds the larger
                    // share image URL.
                    String environment = kindergartenDetail.getEnvironment();
                    if (!TextUtils.isEmpty(environment)) {
                        head = StringUtils.getString(environment);
                        ToolsUtils.imgUrl(Constant.mediaOssHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_100,h_100/quality,q_50", handle);
                    }
                    content = kindergartenDetail.getSummary();
                    strtitle = kindergartenDetail.getKindName();
                    Integer isCollect = kindergartenDetail.getIsCollect();
                    // Both a null isCollect and any value other than 1 count as not collected, so
                    // the next tap sends "1".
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
                // Runs after both a normal parse and a JSONException, so the loading dialog does
                // not stay open after a bad body.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }


    /**
     * 去查找是否已经投递过了
     */
    private void getPost() {
        // Only a posting can have been applied to. In the employer view the server is not asked
        // and btnView runs at once.
        if (!TextUtils.isEmpty(kinderNeedId) && !"0".equals(kinderNeedId)) {//招聘的
            String studentId = (String) SharedPreferencesUtils.getParam(mactivity, "id", "");
            HashMap<String, String> map = new HashMap();
            map.put("kinderId", kinderId + "");
            map.put("needId", kinderNeedId + "");
            map.put("studentId", studentId + "");
            // Each of the failure, error and success branches calls btnView, so the bottom bar is
            // always evaluated once this request ends.
            getinstance.getMap(Constant.KINDERGARTENNEEDFIND, map, new BaseCallback<JsonResponse<KindergartenNeed>>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    btnView();
                }

                @Override
                public void onSuccess(Response response, JsonResponse<KindergartenNeed> result) {
                    LogUtil.e(result);
                    if (result.getRescode().equals("200")) {
                        // Stored before btnView runs, so that getStuInfo1 can compare the
                        // posting's project id with the student's practice id.
                        kindergartenNeed = result.getData();
                        if (kindergartenNeed != null && kindNeedFragment != null) {
                            kindNeedFragment.upMorePost(kindergartenNeed);
                        }
                        btnView();

                    } else {
                        btnView();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    btnView();
                }
            });
        } else {//园所的
            btnView();


        }
    }


    /*
        学生投简历
     */
    private void getSample(String stuId) {
        // Fetches the student's resume to decide whether a submission may go ahead. flag "false"
        // is sent as a string, as the server expects form fields.
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", stuId);
        map.put("flag", "false");
        getinstance.postTag(KinderRecrNewAcitivity.class.toString(), Constant.STUDENTRESUMEDETAIL, map, new BaseCallback<String>() {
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
                commonDialog.dismiss();
                // A local Gson with the "yyyy-MM-dd HH:mm" date format parses the resume dates in
                // that pattern, unlike the shared instance used elsewhere.
                GsonBuilder gsonbBuilder = new GsonBuilder();
                gsonbBuilder.setDateFormat("yyyy-MM-dd HH:mm");
                Gson gson = gsonbBuilder.create();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    StudentResumeDetail studentResumeDetail = gson.fromJson(jsonObject1.toString(), StudentResumeDetail.class);
                    studentResume = studentResumeDetail.getStudentResume();
                    studentResume.getCompanionId();

                    // Copied to a final local so the dialog listener below can use it after this
                    // callback has returned.
                    final int studentUserId = studentResume.getStudentUserId();//学生Id
                    resumeCount = studentResume.getResumeCount();//投递机会次数
                    int status = studentResume.getStatus();


                    // Two submissions is the limit. With resumeCount 2 only a toast appears and no
                    // dialog opens.
                    if (resumeCount == 2) {
                        ShowToastUtils.showToastMsg(KinderRecrNewAcitivity.this, "您的投递机会已用完!");
                    } else if (status != 0 && status != 1 && status != 4) {
                        String msg = "您还剩" + (2 - resumeCount) + "次投递企业的机会，请谨慎投递。";
                        CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    dialog.dismiss();
                                    // With a posting id the submission goes to postSample for that
                                    // posting. Without one it goes to postSamplea for the employer
                                    // as a whole.
                                    if (!TextUtils.isEmpty(kinderNeedId) && !"0".equals(kinderNeedId)) {
                                        // "0" is sent as both state and compaStatus, the employer
                                        // id as alias, and 0 for isinvalid, so the isInvalid field
                                        // is left out.
                                        postSample("" + studentUserId, kinderNeedId, kinderId, schoolId, "0", kinderId, 0);

                                    } else {
                                        postSamplea(stuId, kinderId);
                                    }
                                } else {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onContentClick() {
                            }
                        };
                        CommomDialog dialog = new CommomDialog(KinderRecrNewAcitivity.this, R.style.dialog, msg, listener);
                        dialog.setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("继续投递").setTitle("提示").show();
                    } else {
                        // Resume not ready: confirming opens the personal page where the resume is
                        // edited, and cancelling only closes the dialog.
                        String msg = "请到我的-我的简历中,完善简历信息,审核通过后，可投递简历";
                        CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setClass(KinderRecrNewAcitivity.this, MyPersonalActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onContentClick() {
                            }
                        };
                        CommomDialog dialog = new CommomDialog(KinderRecrNewAcitivity.this, R.style.dialog, msg, listener);
                        dialog.setNegativeButtonInV(true).setNegativeButton("我知道了").setPositiveButton("完善简历").setTitle("提示").show();


                    }

                } catch (JSONException e) {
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
     * Share card text. strtitle and content are filled from the detail response, and head is the
     * environment image path, which stays empty when there is none.
     */
    private String strtitle = "";
    private String content = "";
    private String head = "";
    private Bitmap bmp = null;
    private AppShareDialog shareDialog = null;

    /**
     * Receives the downloaded thumbnail. Only messages with what 0 are read, and their obj must be
     * a Bitmap.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                bmp = (Bitmap) msg.obj;
            }
        }
    };

    private void shareDialog(String url) {
        // The card image is the downloaded thumbnail when it has arrived, and the app logo
        // otherwise, for example when sharing right after the screen opens.
        Bitmap logo = ToolsUtils.getBitmap(mactivity, R.mipmap.ic_stud_logo);
        Bitmap bitmap = null;
        if (bmp != null) {
            bitmap = bmp;
        } else {
            bitmap = logo;
        }
        String imgUrl = "";
        // With an environment image the share picture is a 200x150 resized copy of it. Without one
        // a fixed hosted picture is used.
        if (!TextUtils.isEmpty(head))
            imgUrl = Constant.mediaOssHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_200,h_150/quality,q_95";
        else
            imgUrl = "https://www.share.example/upload/H5Share/share_area.png";

        // Replaces the summary stored from the detail response with fixed promotional text, so the
        // shared description is the same for every employer.
        content = "还在为找不到工作而烦恼？更多优质企业，请登录示例学堂！！";
        // The page path passed in is appended to the share base URL, for example
        // "kinderDetail?kinderId=" plus the id.
        shareDialog = new AppShareDialog(mactivity, Constant.bjyijieUrlShare + url, strtitle, content, imgUrl, bitmap, 0);
        shareDialog.setOnListener(new AppShareDialog.OnListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {

            }
        });
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the reference on dismiss so the closed dialog is not held by this
                // activity.
                shareDialog = null;
            }
        });
        shareDialog.show();
    }

    @OnClick({R.id.back, R.id.iv_report, R.id.line_addres, R.id.tv_confrim, R.id.iv_see, R.id.line_kind_tab_one, R.id.line_kind_tab_two,
            R.id.action_item
    })
    public void click(View view) {
        // One intent is created up front and filled only by the cases that start another screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.action_item://分享
                shareDialog("kinderDetail?kinderId=" + kinderId);
                break;

            // Detail tab: selects the first tab, shows the detail fragment and hides
            // ll_new_bottom.
            case R.id.line_kind_tab_one:
                setView(tv_kind_tab_one, tv_kind_tab_line_one, true);
                setView(tv_kind_tab_two, tv_kind_tab_line_two, false);
                switchFm(kindDetailFragment, getSupportFragmentManager(), R.id.main_frame_layout);
                ll_new_bottom.setVisibility(View.GONE);
                break;
            // Recruitment tab: selects the second tab, shows the need fragment and shows
            // ll_new_bottom, which matches what init does for the posting view.
            case R.id.line_kind_tab_two:
                setView(tv_kind_tab_one, tv_kind_tab_line_one, false);
                setView(tv_kind_tab_two, tv_kind_tab_line_two, true);
                switchFm(kindNeedFragment, getSupportFragmentManager(), R.id.main_frame_layout);
                ll_new_bottom.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_report://举报
                intent.putExtra("kinderId", kinderId);
                intent.setClass(KinderRecrNewAcitivity.this, ReportActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_see://收藏
                // Sends the opposite of the current state. The icon and isCollectStatus change
                // only after the server answers "200".
                if (isCollectStatus == 1) {//去收藏
                    collectKender(kinderId, kinderNeedId, "1");
                } else {//去取消收藏
                    collectKender(kinderId, kinderNeedId, "0");
                }
                break;
            case R.id.line_addres://跳转到详细的地址
                // Latitude and longitude are null until the detail has loaded, and the address
                // text is whatever the header shows at tap time.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("title", "企业位置");
                intent.putExtra("address", tvAdress.getText().toString().trim() + "");
                intent.setClass(KinderRecrNewAcitivity.this, MapLocationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_confrim://投简历
                // Checks in the same order as the label in init, so the button's text matches its
                // behavior.
                if (isFilled) {
                    //招聘已满，不处理
                } else if (hasPost) {
                    ShowToastUtils.showToastMsg(this, "已投递的企业不能再投递");
                } else {
                    if (resumeCount == 2) {
                        ShowToastUtils.showToastMsg(KinderRecrNewAcitivity.this, "您两次投递机会已经用完");
                        return;
                    }
                    // Allows one resume check per two seconds. For example, taps at 0 ms and 1500
                    // ms: the first starts getSample and the second shows "too fast" and leaves
                    // firstTime unchanged.
                    if (System.currentTimeMillis() - firstTime > 2000) {//判断时间
                        firstTime = System.currentTimeMillis();
                        // The student id is read again from preferences, using the same "id" key
                        // that fills userId in init.
                        getSample((String) SharedPreferencesUtils.getParam(mactivity, "id", ""));
                    } else {
                        ShowToastUtils.showToastMsg(this, "您点击的太快了！");
                    }
                }
                break;
            default:
                break;
        }
    }


    public void postSamplea(String studentUserId, String mkinderId) {
        // Submits the resume to the employer without a posting. It is tagged with the company
        // screen's class name, not this class's.
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", studentUserId);
        map.put("kinderId", mkinderId);
        getinstance.postTag(KndergardCompanyAcitivity.class.toString(), Constant.KINDERRESUMELIBRARYDELIVERYPARTNE, map, new BaseCallback<String>() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    String resMessage = jsonObject.getString("resMessage");
                    // The server message is always shown, whatever the result code.
                    ShowToastUtils.showToastMsg(mactivity, resMessage);
                    if (jsonObject.getString("rescode").equals("200")) {
                        // A "200" with one of these three messages means the submission was
                        // refused (already accepted, accepted with a partner, or quota full), so
                        // only the message is shown.
                        if (resMessage.equals("您和同伴被企业接收,不能投递企业!") || resMessage.equals("您已被企业接收,不能投递企业!") || resMessage.equals("投递已满,如需投递,请关注企业最新招聘信息!")) {
                            //不能投递，只提示
                            commonDialog.dismiss();
                        } else {
                            // A real success posts a Contact with id 11 and a "submitted
                            // successfully" name on the event bus for other screens, then closes
                            // this one.
                            Contact contact = new Contact();
                            contact.setId(11);
                            contact.setName("投递成功!");
                            EventBusUtils.post(contact);
                            commonDialog.dismiss();
                            KinderRecrNewAcitivity.this.finish();
                        }
                    } else {
                        ShowToastUtils.showToastMsg(mactivity, jsonObject.getString("resMessage"));
                        commonDialog.dismiss();
                    }
                } catch (JSONException e) {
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
     * Submits the resume to one posting. isdelivery fills both state and compaStatus,
     * deliveryKinder is sent as alias, and isInvalid is added only when isinvalid is 1.
     */
    public void postSample(String studentUserId, String mkinderNeedId, String kinderId, String schoolId, final String isdelivery,
                           final String deliveryKinder, int isinvalid) {
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", studentUserId);
        map.put("kinderNeedId", mkinderNeedId);
        map.put("kinderId", kinderId);
        map.put("schoolId", schoolId);
        map.put("state", isdelivery);
        map.put("compaStatus", isdelivery);
        map.put("alias", deliveryKinder);
        if (isinvalid == 1) {
            map.put("isInvalid", "" + isinvalid);
        }
        getinstance.post(Constant.RESUMESTATEUPDATE1, map, new BaseCallback<String>() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    // The message is shown before the code is checked, so refusals and errors
                    // appear as toasts too.
                    ShowToastUtils.showToastMsg(KinderRecrNewAcitivity.this, jsonObject.getString("resMessage"));
                    if (jsonObject.getString("rescode").equals("200")) {
                        commonDialog.dismiss();
                        String message = jsonObject.getString("resMessage");
                        // Same refusal check as postSamplea, plus a fourth variant of the quota
                        // message that names a kindergarten instead of an employer.
                        if (message.equals("您和同伴被企业接收,不能投递企业!") || message.equals("您已被企业接收,不能投递企业!") || message.equals("投递已满,如需投递,请关注企业最新招聘信息!")
                                || message.equals("投递已满,如需投递,请关注园所最新招聘信息!")) {
                            //不能投递，只提示
                        } else {
                            Contact contact = new Contact();
                            contact.setId(11);
                            contact.setName("投递成功!");
                            EventBusUtils.post(contact);
                            // The button is marked as submitted before finishing, in case the
                            // screen is still seen while it closes.
                            tvConfrim.setText("已投递");
                            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
                            KinderRecrNewAcitivity.this.finish();
                        }
                    } else {
                        commonDialog.dismiss();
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

    /*
        收藏接口
     */
    public void collectKender(String kindId, String needId, final String isdelivery) {
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        // An empty or "null" need id is sent as "0", so the employer itself is collected.
        if (!TextUtils.isEmpty(needId) && !"null".equals(needId)) {
            map.put("kinderNeedId", needId);
        } else {
            map.put("kinderNeedId", "0");
        }
        map.put("kinderId", kindId);
        map.put("isCollect", isdelivery);

        getinstance.postTag(KinderRecrNewAcitivity.class.toString(), Constant.STUDENTCOLLECTIONPOST, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                // The loading dialog title tells collecting from uncollecting by the same "1"
                // value that is sent.
                if (isdelivery.equals("1")) {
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
            public void onSuccess(Response response, String result) {
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    ShowToastUtils.showToastMsg(KinderRecrNewAcitivity.this, resMessage);
                    // Only a "200" flips the icon and the next action. Any other code leaves both
                    // as they were after showing the message.
                    if (rescode.equals("200")) {
                        if (isdelivery.equals("1")) {//收藏成功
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
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests posted with this class's tag (detail, resume check and collect) so
        // their callbacks do not touch a destroyed screen.
        cancleRequest(KinderRecrNewAcitivity.class.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private BaseFragment mContent;

    /**
     * 跳转Fragment方法
     *
     * @param newFragment
     * @param fm
     * @param Id
     */
    public void switchFm(BaseFragment newFragment, FragmentManager fm, int Id) {
        if (newFragment != mContent) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (newFragment.isAdded()) {
                transaction.hide(mContent).show(newFragment).commit();
            } else {
                if (mContent == null) {
                    transaction.add(Id, newFragment).commit();
                } else {
                    transaction.hide(mContent).add(Id, newFragment).commit();
                }

            }
            mContent = newFragment;
        }
    }


    /**
     * 获取学生类型
     */
    private void getStuInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.STUDENTUSERSELECTPRACTICEIDBYSTUID, map, new BaseCallback<JsonResponse<StudentUser>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonResponse<StudentUser> result) {
                commonDialog.dismiss();
                if (result.getRescode().equals("200")) {
                    StudentUser studentUser = result.getData();
                    studentType = studentUser.getStudentType();
                    int schoolPracticeId = studentUser.getSchoolPracticeIdInt();
                    /**
                     * 2、若学生有项目id，那么该按钮的显示逻辑：招聘的实习类型跟该学生匹配才显示按钮；若不匹配，不显示；
                     */
                    if (kindergartenNeed != null && kindergartenNeed.getProjectIdInt() != schoolPracticeId) {
                        llBottom.setVisibility(View.GONE);
                        isBottomView = false;
                        return;
                    }
                    // A student with a practice id needs a second request to learn whether that
                    // practice type is open to this employer.
                    if (schoolPracticeId > 0) {
                        getProjecDetil("" + schoolPracticeId);
                    } else {
                        /**
                         * 3、若学生无项目id,若企业是学生中介的，且投递状态为未投递，才能显示投递按钮；
                         * 4、若学生无项目id,若企业不是学生中介的，则正常显示按钮；
                         */
                        if ((studentType == 1 || studentType == 2) && statusnew != 7) {//学生、同伴  企业状态为未投
                            llBottom.setVisibility(View.GONE);
                            isBottomView = false;
                        } else if (studentType == 3 || statusnew == 7) {//学校
                            isBottomView = true;
                        } else {
                            llBottom.setVisibility(View.GONE);
                            isBottomView = false;
                        }
                        if (isBottomView) {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 2、若学生有项目id，那么该按钮的显示逻辑：需要查询企业是否拥抱了该实习类型，若拥抱才显示按钮；若未拥抱，不显示；
     *
     * @param schoolPracticeId
     */
    public void getProjecDetil(String schoolPracticeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolPracticeId", "" + schoolPracticeId);
        getinstance.post(Constant.SCHOOLPROJECTDETAIL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e("getProjecDetil:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("rescode").equals("200")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        Gson gson = GsonUtils.getGson();
                        SchoolPractice s = gson.fromJson(jsonObject1.toString(), SchoolPractice.class);
                        // isOpenStudent 0 hides the bar without changing isBottomView.
                        if (s.getIsOpenStudent() == 0) {//是否拥抱该实习类型
                            llBottom.setVisibility(View.GONE);
                        } else {
                            if ((studentType == 1 || studentType == 2) && statusnew != 7) {//学生、同伴  企业状态为未投
                                llBottom.setVisibility(View.GONE);
                                isBottomView = false;
                            } else if (studentType == 3 || statusnew == 7) {//学校
                                isBottomView = true;
                            } else {
                                llBottom.setVisibility(View.GONE);
                                isBottomView = false;
                            }
                            if (isBottomView) {
                                llBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (isBottomView) {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure or missing field hides the bar, so an unreadable response
                    // never offers submission.
                    llBottom.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * 获取学生类型，控制投递按钮的显示与隐藏
     */
    private void getStuInfo1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.STUDENTUSERSELECTPRACTICEIDBYSTUID, map, new BaseCallback<JsonResponse<StudentUser>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonResponse<StudentUser> result) {
                commonDialog.dismiss();
                if (result.getRescode().equals("200")) {
                    StudentUser studentUser = result.getData();
                    studentType = studentUser.getStudentType();
                    int schoolPracticeId = studentUser.getSchoolPracticeIdInt();
                    /**
                     * 2、若学生有项目id，那么该按钮的显示逻辑：招聘的实习类型跟该学生匹配才显示按钮；若不匹配，不显示；
                     */
                    if (kindergartenNeed != null && kindergartenNeed.getProjectIdInt() != schoolPracticeId) {
                        llBottom.setVisibility(View.GONE);
                        isBottomView = false;
                        return;
                    }
                    if (schoolPracticeId > 0) {
                        getProjecDetil1("" + schoolPracticeId);
                    } else {
                        /**
                         * 3、若学生无项目id,且学生中介，则正常显示按钮；
                         * 4、若学生无项目id,若企业不是学生中介的，则正常显示按钮；
                         */
                        if (isBottomView) {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 2、若学生有项目id，那么该按钮的显示逻辑：需要查询企业是否拥抱了该实习类型，若拥抱才显示按钮；若未拥抱，不显示；
     *
     * @param schoolPracticeId
     */
    public void getProjecDetil1(String schoolPracticeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolPracticeId", "" + schoolPracticeId);
        getinstance.post(Constant.SCHOOLPROJECTDETAIL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e("getProjecDetil:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("rescode").equals("200")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        Gson gson = GsonUtils.getGson();
                        SchoolPractice s = gson.fromJson(jsonObject1.toString(), SchoolPractice.class);
                        // A closed practice type clears the flag as well as hiding the bar, so the
                        // following check cannot show it again.
                        if (s.getIsOpenStudent() == 0) {//是否拥抱该实习类型
                            isBottomView = false;
                            llBottom.setVisibility(View.GONE);
                        }
                        if (isBottomView) {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (isBottomView) {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    llBottom.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 页面View显示变化
     */
    private void btnView() {
        if (!TextUtils.isEmpty(kinderNeedId) && !"0".equals(kinderNeedId)) {//如果是点击进来的
            if (getIntent().getBooleanExtra("isHideBottom", false)) {
                llBottom.setVisibility(View.GONE);
                isBottomView = false;
            } else {
                isBottomView = true;
            }
            // A supplied isOpenStudent decides directly. Without it, getStuInfo1 runs and refines
            // the result after this method returns.
            if (isOpenStudent != -1) {
                if (isOpenStudent == 0) {
                    llBottom.setVisibility(View.GONE);
                    isBottomView = false;
                } else {
                    isBottomView = true;
                }
            } else {
                getStuInfo1();
            }
            // statusnew 9 or 12 hides the bar and overrides every earlier step in this branch.
            if (statusnew == 9 || statusnew == 12) {
                llBottom.setVisibility(View.GONE);
                isBottomView = false;
            }
        } else {//园所点击进来的
            // Employer view: the result depends entirely on the asynchronous getStuInfo chain,
            // which sets llBottom itself.
            getStuInfo();
        }
        // A detail that carries a posting is judged again in either view. A logged-in user is
        // needed, shown by a non-empty userId, and the same isHideBottom, isOpenStudent and status
        // overrides follow.
        if (kindergartenDetail != null && kindergartenDetail.getKindergartenNeed() != null) {
            //招聘的
            if (getIntent().getBooleanExtra("isHideBottom", false)) {
                llBottom.setVisibility(View.GONE);
                isBottomView = false;
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    isBottomView = true;
                } else {
                    llBottom.setVisibility(View.GONE);
                    isBottomView = false;
                }
            }
            if (isOpenStudent != -1) {
                if (isOpenStudent == 0) {
                    llBottom.setVisibility(View.GONE);
                    isBottomView = false;
                } else {
                    isBottomView = true;
                }
            }
            if (statusnew == 9 || statusnew == 12) {
                llBottom.setVisibility(View.GONE);
                isBottomView = false;
            }
        }
        // Only this final step shows the bar for the synchronous part. Every hiding step has
        // already set it to GONE itself.
        if (isBottomView) {
            llBottom.setVisibility(View.VISIBLE);
        }
    }
}
