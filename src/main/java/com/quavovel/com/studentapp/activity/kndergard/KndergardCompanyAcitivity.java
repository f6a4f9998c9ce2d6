/*
 * Shows one kindergarten's detail page to a student and lets the student favourite it, share it,
 * open its map location, read evaluations and deliver a resume to it. init reads the kindergarten
 * id and flags from the launching Intent and the user id from shared preferences, then starts
 * several independent POST requests whose callbacks fill the views and a few fields. Those fields
 * are shared across steps: latitude/longitude come from the detail response and are used by the
 * location listener and the map screen; isCollectStatus is set by the detail and favourite
 * responses and read by the favourite button; resumeCount is set by the resume request and checked
 * by the deliver button; studentType and statusnew decide whether the bottom bar shows. Most
 * requests are tagged with this class's name so onDestroy can cancel them by that tag.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.MapLocationActivity;
import com.quavovel.com.studentapp.activity.Stu2KindAccessListActivity;
import com.quavovel.com.studentapp.activity.kndergard.kndergardadapter.KendergardAdapterRecyclerView;
import com.quavovel.com.studentapp.adapter.BigCardAdapter;
import com.quavovel.com.studentapp.adapter.KindCardAdapter;
import com.quavovel.com.studentapp.adapter.LoadMoreStu2KendAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.AvgOfKinderEvaluate;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.bean.StudentResume;
import com.quavovel.com.studentapp.bean.StudentResumeAlreadyDelivery;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.dialog.AppShareDialog;
import com.quavovel.com.studentapp.utils.AddressResolutionUtils;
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
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.RatioImageView;
import com.quavovel.com.studentapp.view.TypefaceTextView;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view below is bound by ButterKnife. Values are written into them only from network
 * callbacks, so until a response arrives each view shows its layout default.
 */
public class KndergardCompanyAcitivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;//小朋友人数
    @BindView(R.id.tv_classnum)
    TextView tvClassnum;//班级数量
    @BindView(R.id.tv_kindCreateTime)
    TextView tvKindCreateTime;//创建时间
    @BindView(R.id.tv_classConfig)
    TextView tvClassConfig;//班级配置
    @BindView(R.id.tv_SpecCourses)
    TextView tvSpecCourses;//特色课程
    @BindView(R.id.tv_category)
    TextView tvCategory;//企业类型
    @BindView(R.id.tv_uniform)
    TextView tvUniform;//服装押款
    @BindView(R.id.tv_speciality)
    TextView tvSpeciality;//特长需要
    @BindView(R.id.tv_checkmoney)
    TextView tvCheckmoney;//体检费用
    //分区地址
    @BindView(R.id.tv_area)
    TextView tvArea;//区域
    @BindView(R.id.tv_road)
    TextView tvRoad;//路程
    @BindView(R.id.tv_adress)
    TextView tvAdress;//地址
    //简介
    @BindView(R.id.expandable_text)
    TextView expandableText;//描述
    @BindView(R.id.tv_eat)
    TextView tvEat;//餐补(吃)
    @BindView(R.id.tv_stay)
    TextView tvStay;//住宿
    @BindView(R.id.iv_see)
    ImageView ivSee;//收藏
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;//按钮
    //实习待遇
    @BindView(R.id.tv_number)
    TextView tvNumber;//总人数
    @BindView(R.id.tv_meals)
    TextView tvMeals;//(餐)
    @BindView(R.id.rb_scale)
    MyRatingBar rbScale;//规模
    @BindView(R.id.rb_position)
    MyRatingBar rbPosition;//位置
    @BindView(R.id.rb_hardware)
    MyRatingBar rbHardware;//硬件
    @BindView(R.id.rb_traffic)
    MyRatingBar rbTraffic;//交通
    @BindView(R.id.recyclerView_stu2kind)
    RecyclerView recyclerViewStu2kind;
    @BindView(R.id.tv_moreAccess)
    TextView tvMoreAccess;
    @BindView(R.id.rb_crowdingDegree)
    MyRatingBar rbCrowdingDegree;//拥挤
    @BindView(R.id.rb_hygieneStatus)
    MyRatingBar rbHygieneStatus;//卫生
    @BindView(R.id.rb_startEndWork)
    MyRatingBar rbStartEndWork;//上下班
    //薪资待遇
    @BindView(R.id.et_kinderNum)
    TextView etKinderNum;//老师数量
    @BindView(R.id.et_month)
    TypefaceTextView et_month;//休息天数
    @BindView(R.id.et_payKind)
    TextView etPayKind;
    @BindView(R.id.et_paymoney)
    TextView etPaymoney;//薪资发放日期

    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.recycler_view_pictrue)
    RecyclerView recyclerViewPictrue;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recyclerViewCertificate;
    @BindView(R.id.recycler_view_license)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView recyclerViewAttachment;//附件
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_protection)
    TextView tvProtection;
    @BindView(R.id.tv_accessTotal)
    TextView tvAccessTotal;//评价总数
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_first)
    View viewFirst;
    @BindView(R.id.view_second)
    View viewSecond;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.expand_collapse)
    TextView expandCollapse;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_speciality)
    LinearLayout llSpeciality;
    @BindView(R.id.mrb_star)
    MyRatingBar mrbStar;
    @BindView(R.id.tv_kind_addnum)
    TextView tv_kind_addnum;
    @BindView(R.id.tv_speciality_line)
    TextView tv_speciality_line;


    /**
     * Longitude text from the detail response. It stays null until that response is parsed, and it
     * is later read with Double.parseDouble when the distance is computed.
     */
    private String longitude;
    /**
     * Latitude text from the detail response. The location callback checks that it is non-empty
     * before it computes a distance, so the distance only appears once the detail has loaded.
     */
    private String latitude;
    /**
     * Holds the isCollect value to send on the next tap of the favourite icon, not the current
     * state. A value of 1 means the page is not favourited now, so the next tap sends "1"; 0 means
     * it is favourited, so the next tap sends "0".
     */
    private int isCollectStatus;
    private KindergartenDetail kindergartenDetail;
    private KendergardAdapterRecyclerView myAdapterRecyclerView;
    private int stuRusumnStatus;
    private int studentNum;
    /**
     * kinderNeedId is overwritten in init by getStringExtra, which returns null when the extra is
     * absent. collectKender therefore maps an empty value, a null value and the literal text
     * "null" to "0".
     */
    private String kinderId, schoolId, kinderNeedId = "";
    private String userId;
    /**
     * Comes only from the launching Intent and only changes the text and background of the confirm
     * button in init; it does not block delivery.
     */
    private boolean hasPost;//是否在企业库投递过
    private List<String> kendNeedIdList = new ArrayList<>();
    private int countRecruit;//招聘的人数
    private String projectName;
    private Integer studentType;
    private Integer schoolPracticeId;
    private LoadMoreStu2KendAdapter mAdapter;
    /**
     * Backing list for the evaluation adapter. Each evaluation is wrapped in its own one-element
     * inner list.
     */
    private List<List<StudentUser>> mList = new ArrayList<>();
    /**
     * Collects the non-empty specialty requirements, joined by commas, for tvSpeciality.
     */
    private StringBuilder stringBuilder=new StringBuilder();
    /**
     * Holds the non-empty specialty values in a fixed order before they are joined into
     * stringBuilder.
     */
    private ArrayList<String> nbList = new ArrayList<>();

    private int selfDisRegInfoId;
    private List<StudentResumeAlreadyDelivery> studentResumeAlreadyDelivery;
    private int countReceive=0;
    private int compionStatus=1;
    /**
     * Time in milliseconds of the last accepted tap on the deliver button. It starts at 0, so the
     * first tap always passes the 2-second throttle.
     */
    private long firstTime;
    private StudentResume studentResume;
    /**
     * Read from the "newType" extra. Only 0 makes init record a browse footmark.
     */
    private int newType=0;
    /**
     * Read from the "statusnew" extra. The value 7 makes the bottom bar visible for students of
     * type 1 or 2, and visible for all types when there is no open practice project.
     */
    private Integer statusnew=0;
    @Override
    public void setContentView() {
        // Inflates the detail layout. The ButterKnife bindings above depend on the view ids in
        // this layout.
        setContentView(R.layout.kendergard_loading_home);
    }

    @Override
    public void init() {
        // Read once here. No request in this class sends it.
        schoolId = (String) SharedPreferencesUtils.getParam(this, "schoolId", "");
        // Kindergarten id from the "kindId" extra. Every request started below uses it, so a
        // missing extra sends null as the kinderId value.
        kinderId = getIntent().getStringExtra("kindId");//学生库幼儿园ID
        newType=getIntent().getIntExtra("newType", 0);
        statusnew=getIntent().getIntExtra("statusnew", 0);
        kinderNeedId = getIntent().getStringExtra("kinderNeedId");
        // The default of 0 means no value was passed; getKenderDeail then leaves selfDisRegInfoId
        // out of its request.
        selfDisRegInfoId = getIntent().getIntExtra("selfDisRegInfoId", 0);
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        hasPost = getIntent().getBooleanExtra("hasPost", false);
        // Sets only the label and background of the confirm button. The click handler still runs
        // its own checks whatever this flag says.
        if (hasPost) {
            tvConfrim.setText("已投递");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
        } else {
            tvConfrim.setText("投简历");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_r);
        }

        // The evaluation list and its adapter are set up before the requests start, because the
        // evaluation callback adds to mList and calls notifyDataSetChanged on mAdapter.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewStu2kind.setLayoutManager(manager);
        mAdapter = new LoadMoreStu2KendAdapter(mList, this, R.layout.adapter_stu2kind_item);
        recyclerViewStu2kind.setAdapter(mAdapter);
        // The four kindergarten requests start together with no ordering between them. Each one
        // shows commonDialog before it runs and dismisses it when it ends, whatever the outcome.
        selectStuToKindEvaluateAvg(kinderId);
        selectStuToKindEvaluateList(kinderId);
        selectNeedHistory(kinderId);
        getKenderDeail(kinderId);
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // Checks location permission before anything else happens with location. Even when
        // location starts here, no distance is shown until getKenderDeail has stored the
        // kindergarten's coordinates.
        setUpMap();
        // Loads resumeCount, the number of deliveries already used. Until this response arrives
        // resumeCount stays 0, so the deliver dialog shows two remaining chances.
        getResumnDetail(userId);
        // A browse footmark is recorded only for the default newType 0. It is always sent with
        // need id "0".
        if (newType==0){
            addFootBrow("0");
        }
        // Decides whether the bottom action bar with the deliver button is visible, based on the
        // student's type and practice project.
        getStuInfo();
        // Shows the share icon in the title bar; clicks on it go to the action_item case in click.
        actionItem.setVisibility(View.VISIBLE);
        actionItem.setImageResource(R.mipmap.ic_share);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Records that the current student viewed this kindergarten. The student id is read again from
     * preferences, and an empty needId is sent as "0". The callbacks only log the response, and
     * the request is not tagged with the class name that onDestroy passes to cancleRequest.
     */
    public void addFootBrow(String needId) {
        HttpUtils utils = HttpUtils.getinstance(this);
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        if (TextUtils.isEmpty(needId)) {
            map.put("kinderNeedId", 0 + "");
        } else {
            map.put("kinderNeedId", needId);
        }
        map.put("kinderId", kinderId);
        utils.post(Constant.STUDENTBROWSEFOOTMARK, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e(response1);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //获取简介信息
    public void getKenderDeail(String id) {
        // Loads the full kindergarten record and fills almost every text view, the image
        // galleries, the share data and the favourite state from it. It also stores the
        // coordinates and starts location updates, so the distance can be computed once a position
        // arrives.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        // Sent only when the Intent supplied a non-zero selfDisRegInfoId.
        if (selfDisRegInfoId != 0) {
            map.put("selfDisRegInfoId", selfDisRegInfoId + "");
        }
        getinstance.postTag(KndergardCompanyAcitivity.class.toString(), Constant.KINDERGARTENDETAILBYID, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String json1) {
                LogUtil.e(json1);
                try {
                    // The payload sits under "data". If that key is missing, getJSONObject throws
                    // a JSONException, which the catch below prints; the dialog is still dismissed
                    // after the catch.
                    JSONObject jobj = new JSONObject(json1);
                    JSONObject object = jobj.getJSONObject("data");
                    Gson gson = GsonUtils.getGson();
                    String strData1 = object.toString();
                    kindergartenDetail = gson.fromJson(strData1, KindergartenDetail.class);
                    String kindName = kindergartenDetail.getKindName();
                    // This eat text is replaced further down by the subsidy branch, so that later
                    // value is the one that shows.
                    tvEat.setText(kindergartenDetail.getEat());
                    title.setText(kindName);
                    String summary = kindergartenDetail.getSummary();
                    expandableText.setText(summary);
                    //服装押金
                    tvUniform.setText(kindergartenDetail.getClothesDeposit() + "");
                    //检查费用
                    tvCheckmoney.setText(kindergartenDetail.getFirstTestFee() + "");
                    // The audited summary goes into the expandable view only when it is non-empty;
                    // otherwise that view keeps its current text.
                    String summaryAduit = kindergartenDetail.getSummaryAduit();
                    if (!TextUtils.isEmpty(summaryAduit)) {
                        expandTextView.setText(summaryAduit);
                    }
                    // These are kept as strings for the location callback, which parses them, and
                    // for the map Intent in click, which passes them on unchanged.
                    latitude = kindergartenDetail.getLatitude();
                    longitude = kindergartenDetail.getLongitude();
                    tvPhonenum.setText(kindergartenDetail.getChildrenNum() + "人");
                    tvClassnum.setText(kindergartenDetail.getClassNum() + "个");
                    tvClassConfig.setText(kindergartenDetail.getClassSet());
                    tvSpecCourses.setText(kindergartenDetail.getFeatureCourse());
                    tvCategory.setText(kindergartenDetail.getBusinessType());
                    String kindType = kindergartenDetail.getKindType();
                    // An empty kind type hides both the label and the divider before it. setText
                    // below still runs, so the hidden label holds the empty value.
                    if (TextUtils.isEmpty(kindType)){
                        viewFirst.setVisibility(View.GONE);
                        tvType.setVisibility(View.GONE);
                    }
                    tvType.setText(kindType);
                    String kindAddress = kindergartenDetail.getKindAddress();
                    // Addresses longer than 6 characters are reduced with AddressResolutionUtils
                    // before the detail address is appended; shorter ones are used as they are.
                    // The same length test then chooses how the bracketed prefix in the name line
                    // is built, so a 5-character address appears whole inside the brackets.
                    if (kindAddress.length() > 6) {
                        tvAdress.setText(AddressResolutionUtils.addressResolution2(kindAddress) + kindergartenDetail.getKindDetailAddress());
                    } else {
                        tvAdress.setText(kindAddress + kindergartenDetail.getKindDetailAddress());
                    }
                    if (kindAddress.length() > 6) {
                        tvKindName.setText("【" + AddressResolutionUtils.addressResolution1(kindAddress) + "】" + kindergartenDetail.getKindName());
                    } else {
                        tvKindName.setText("【" + kindAddress + "】" + kindergartenDetail.getKindName());
                    }
                    // A null child count or teacher count counts as 0. For example, 120 children
                    // and 15 teachers show "135人", and 120 children with a null teacher count show
                    // "120人".
                    int childrenCount = kindergartenDetail.getChildrenNum() == null ? 0 : kindergartenDetail.getChildrenNum();
                    int teacherNum = kindergartenDetail.getTeacherNum() == null ? 0 : kindergartenDetail.getTeacherNum();
                    tvNumber.setText((childrenCount + teacherNum) + "人");
                    // With no subsidy, both meal views show only the audited eat text. With one,
                    // the subsidy and a per-person-per-month suffix are appended: eat text "X" and
                    // subsidy "300" give "X 300/人/月". tvMeals is written once more further down
                    // with getEat.
                    if (TextUtils.isEmpty(kindergartenDetail.getSubsidy())) {
                        tvEat.setText(kindergartenDetail.getEatAduit());
                        tvMeals.setText(kindergartenDetail.getEatAduit());
                    } else {
                        tvEat.setText(kindergartenDetail.getEatAduit() + " " + kindergartenDetail.getSubsidy() + "/人/月");
                        tvMeals.setText(kindergartenDetail.getEatAduit() + " " + kindergartenDetail.getSubsidy() + "/人/月");
                    }
                    //招聘情况
                    tv_kind_addnum.setText(kindergartenDetail.getkindMapStrNum());
                    kindergartenDetail.getWholeEvaluate();
                    tvLevel.setText(kindergartenDetail.getKindLevel());
                    String certificate = kindergartenDetail.getCertificate();
                    String businessLicence = kindergartenDetail.getBusinessLicence();
                    String environment = kindergartenDetail.getEnvironment();
                    String attachment = kindergartenDetail.getAttachment();
                    tvKindCreateTime.setText(kindergartenDetail.getBuildGardenDate());
                    // The head image comes from StringUtils.getString applied to the environment
                    // field, prefixed with the OSS bucket host. The same value becomes head for
                    // sharing further down.
                    ImageLoaderUtil.displayImage(KndergardCompanyAcitivity.this,ivHead,
                              Constant.ossBucketHost + StringUtils.getString(environment),ImageLoaderUtil.getPhotoImageOption());
                    //老师人数
                    Integer teacherNum1 = kindergartenDetail.getTeacherNum();
                    // A null teacher count shows empty text here, unlike the total above, which
                    // treats null as 0.
                    if (teacherNum1 == null) {
                        etKinderNum.setText("");
                    } else {
                        etKinderNum.setText(teacherNum1 + "人");
                    }
                    et_month.setText(kindergartenDetail.getHolidayStr());
                    // The "元" suffix is added only to a non-empty fee, so a missing fee never
                    // shows the unit alone.
                    if (!TextUtils.isEmpty(kindergartenDetail.getNuseryFee())) {
                        etPayKind.setText(kindergartenDetail.getNuseryFee() + "元");
                    } else {
                        etPayKind.setText("");
                    }
                    etPaymoney.setText(kindergartenDetail.getSalaryGrantDate());
                    //福利保障
                    tvProtection.setText(kindergartenDetail.getFormalWelfare());

                    // The environment gallery snaps to items as it scrolls. All four image lists
                    // scroll horizontally, and each gets its own LinearLayoutManager because a
                    // RecyclerView cannot share its layout manager with another.
                    LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
                    linearSnapHelper.attachToRecyclerView(recyclerView);
                    LinearLayoutManager manager = new LinearLayoutManager(KndergardCompanyAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(manager);
                    LinearLayoutManager manager1 = new LinearLayoutManager(KndergardCompanyAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager manager2 = new LinearLayoutManager(KndergardCompanyAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager manager3 = new LinearLayoutManager(KndergardCompanyAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewCertificate.setLayoutManager(manager1);
                    recyclerViewLicense.setLayoutManager(manager2);
                    recyclerViewAttachment.setLayoutManager(manager3);
                    // Image fields hold relative paths separated by ';'. The adapter receives the
                    // relative paths, while imgUrls holds the full URLs for the photo viewer. For
                    // example "a.jpg;b.jpg" gives two items and two URLs, each prefixed with
                    // ossBucketHost.
                    if (!TextUtils.isEmpty(environment)) {
                        List<String> listEva = Arrays.asList(environment.split(";"));
                        String[] imgUrls = new String[listEva.size()];
                        for (int i = 0; i < imgUrls.length; i++) {
                            imgUrls[i] = Constant.ossBucketHost +listEva.get(i) ;
                        }
                        int kinderDetailId = kindergartenDetail.getId();
                        BigCardAdapter adapter = new BigCardAdapter(KndergardCompanyAcitivity.this, listEva, kinderDetailId);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BigCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Opens PhotoActivity at the tapped index with every URL and the
                                // on-screen rectangles of the attached RatioImageView children.
                                // Only children currently laid out are measured, so bounds can
                                // hold fewer entries than imgUrls when the gallery is longer than
                                // the screen.
                                Intent intent = new Intent(KndergardCompanyAcitivity.this, PhotoActivity.class);
                                int childCount = recyclerView.getChildCount();
                                List<Rect> bounds = new ArrayList<>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();

                                    View view2 = recyclerView.getChildAt(i);
                                    if (view2 instanceof RatioImageView) {
                                        view2.getGlobalVisibleRect(bound);
                                        bounds.add(bound);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", (ArrayList<Rect>) bounds);
                                startActivity(intent);
                            }
                        });
                    }
                    // Certificates follow the same pattern as the environment gallery, but use
                    // KindCardAdapter with the "certificate" kind and the kindergarten id as text.
                    // The click builds the viewer bounds from recyclerViewCertificate.
                    if (!TextUtils.isEmpty(certificate)) {
                        List<String> listEva1 = Arrays.asList(certificate.split(";"));
                        KindCardAdapter adapter1 = new KindCardAdapter(KndergardCompanyAcitivity.this, listEva1, kindergartenDetail.getId() + "", "certificate", "kinder");
                        recyclerViewCertificate.setAdapter(adapter1);
                        String[] imgUrls = new String[listEva1.size()];
                        for (int i = 0; i < imgUrls.length; i++) {
                            imgUrls[i] = Constant.ossBucketHost + listEva1.get(i);
                        }
                        adapter1.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int positon) {
                                Intent intent = new Intent(KndergardCompanyAcitivity.this, PhotoActivity.class);
                                int childCount = recyclerViewCertificate.getChildCount();
                                List<Rect> bounds = new ArrayList<>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();
                                    View view2 = recyclerViewCertificate.getChildAt(i);
                                    if (view2 instanceof RatioImageView) {
                                        view2.getGlobalVisibleRect(bound);
                                        bounds.add(bound);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", positon);
                                intent.putExtra("bounds", (ArrayList<Rect>) bounds);
                                startActivity(intent);

                            }
                        });
                    }
                    // Business licence images use the "license" kind and their own RecyclerView
                    // for the viewer bounds.
                    if (!TextUtils.isEmpty(businessLicence)) {
                        List<String> listEva2 = Arrays.asList(businessLicence.split(";"));
                        KindCardAdapter adapter2 = new KindCardAdapter(KndergardCompanyAcitivity.this, listEva2, kindergartenDetail.getId() + "", "license", "kinder");
                        recyclerViewLicense.setAdapter(adapter2);
                        String[] imgUrls = new String[listEva2.size()];
                        for (int i = 0; i < imgUrls.length; i++) {
                            imgUrls[i] = Constant.ossBucketHost + listEva2.get(i);
                        }
                        adapter2.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int positon) {
                                Intent intent = new Intent(KndergardCompanyAcitivity.this, PhotoActivity.class);
                                int childCount = recyclerViewLicense.getChildCount();
                                List<Rect> bounds = new ArrayList<>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();
                                    View view2 = recyclerViewLicense.getChildAt(i);
                                    if (view2 instanceof RatioImageView) {
                                        view2.getGlobalVisibleRect(bound);
                                        bounds.add(bound);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", positon);
                                intent.putExtra("bounds", (ArrayList<Rect>) bounds);
                                startActivity(intent);

                            }
                        });
                    }
                    // Attachments use the "attachment" kind. An empty field leaves the list
                    // without an adapter.
                    if (!TextUtils.isEmpty(attachment)) {
                        List<String> listEva3 = Arrays.asList(attachment.split(";"));
                        KindCardAdapter adapter3 = new KindCardAdapter(KndergardCompanyAcitivity.this, listEva3, kindergartenDetail.getId() + "", "attachment", "kinder");
                        recyclerViewAttachment.setAdapter(adapter3);
                        String[] imgUrls = new String[listEva3.size()];
                        for (int i = 0; i < imgUrls.length; i++) {
                            imgUrls[i] = Constant.ossBucketHost + listEva3.get(i);
                        }
                        adapter3.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int positon) {
                                Intent intent = new Intent(KndergardCompanyAcitivity.this, PhotoActivity.class);
                                int childCount = recyclerViewAttachment.getChildCount();
                                List<Rect> bounds = new ArrayList<>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();
                                    View view2 = recyclerViewAttachment.getChildAt(i);
                                    if (view2 instanceof RatioImageView) {
                                        view2.getGlobalVisibleRect(bound);
                                        bounds.add(bound);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", positon);
                                intent.putExtra("bounds", (ArrayList<Rect>) bounds);
                                startActivity(intent);

                            }
                        });
                    }
                    // A 100x100, quality-50 thumbnail of the head image is requested with the
                    // handle Handler. That handler keeps a Bitmap from a what 0x00 message in bmp,
                    // and shareDialog uses bmp instead of the app logo once it has been set.
                    if (!TextUtils.isEmpty(environment)) {
                        head= StringUtils.getString(environment);
                        ToolsUtils.imgUrl(Constant.ossBucketHost+head+"?x-oss-process=image/resize,limit_0,m_fill,w_100,h_100/quality,q_50", handle);
                    }
                    // Fills the share title and text. shareDialog replaces content with a fixed
                    // message before it uses it, so only strtitle carries data from this record.
                    content = kindergartenDetail.getSummary();
                    strtitle = kindergartenDetail.getKindName();
                    tvStay.setText(kindergartenDetail.getStay());
                    tvArea.setText(kindergartenDetail.getArea());
                    tvMeals.setText(kindergartenDetail.getEat());
                    //1 收藏 0取消
                    Integer isCollect = kindergartenDetail.getIsCollect();
                    // A value of 1 means already favourited: the icon shows as selected and
                    // isCollectStatus becomes 0, so the next tap unfavourites. A null value or any
                    // other value counts as not favourited.
                    if (isCollect != null && isCollect == 1) {
                        ivSee.setImageResource(R.mipmap.ic_collect_select);
                        isCollectStatus = 0;
                    } else {
                        ivSee.setImageResource(R.mipmap.ic_collect_normal);
                        isCollectStatus = 1;
                    }
                    // Location starts only after latitude and longitude are stored, so the
                    // onEffective check in addlocationManger can pass once a position arrives.
                    LocationQuavovelManager.I().startLocation(true);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog also closes when parsing throws a
                // JSONException.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();

            }
        });
    }

    /**
     * Loads the kindergarten's average evaluation scores and writes them into the overall rating
     * bar and the seven category rating bars.
     */
    public void selectStuToKindEvaluateAvg(String kinderId) {
        Map<String, String> map = new HashMap<>();
        map.put("kinderId", kinderId);
        getinstance.postTag(KndergardCompanyAcitivity.class.toString(), Constant.STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e(response1);
                try {
                    JSONObject json = new JSONObject(response1);
                    JSONObject json2 = new JSONObject(response1);
                    Gson gson = GsonUtils.getGson();
                    String rescode = json2.getString("rescode");
                    String resMessage = json2.getString("resMessage");
                    JSONObject object = json2.getJSONObject("data");
                    String strData = object.toString();
                    AvgOfKinderEvaluate avgOfKinderEvaluate = gson.fromJson(strData, AvgOfKinderEvaluate.class);
                    // Each average arrives as a string. Only non-null, non-empty values are parsed
                    // and applied; an empty one leaves its bar unchanged. For example "4.5" sets
                    // that bar to 4.5.
                    if (avgOfKinderEvaluate != null) {
                        if (avgOfKinderEvaluate.getAvgTotalEvaluate()!=null&&!"".equals(avgOfKinderEvaluate.getAvgTotalEvaluate())){
                            String avgTotalEvaluate = avgOfKinderEvaluate.getAvgTotalEvaluate();
                            float avgTotalEvaluate2 = Float.parseFloat(avgTotalEvaluate);
                            mrbStar.setStar(avgTotalEvaluate2);
                        }
                        //规模
                        if (avgOfKinderEvaluate.getAvgScale()!=null&&!"".equals(avgOfKinderEvaluate.getAvgScale())){
                            String avgScale = avgOfKinderEvaluate.getAvgScale();
                            float avgScale2 = Float.parseFloat(avgScale);
                            rbScale.setStar(avgScale2);
                        }
                        if (avgOfKinderEvaluate.getAvgPosition()!=null&&!"".equals(avgOfKinderEvaluate.getAvgPosition())){
                            String avgPosition = avgOfKinderEvaluate.getAvgPosition();
                            float avgPosition2 = Float.parseFloat(avgPosition);
                            rbPosition.setStar(avgPosition2);
                        }
                        if (avgOfKinderEvaluate.getAvgHardware()!=null&&!"".equals(avgOfKinderEvaluate.getAvgHardware())){
                            String avgHardware = avgOfKinderEvaluate.getAvgHardware();
                            float avgHardware2 = Float.parseFloat(avgHardware);
                            rbHardware.setStar(avgHardware2);
                        }
                        if (avgOfKinderEvaluate.getAvgTraffic()!=null&&!"".equals(avgOfKinderEvaluate.getAvgTraffic())){
                            String avgTraffic = avgOfKinderEvaluate.getAvgTraffic();
                            float avgTraffic2 = Float.parseFloat(avgTraffic);
                            rbTraffic.setStar(avgTraffic2);
                        }
                        if (avgOfKinderEvaluate.getAvgCrowdingDegree()!=null&&!"".equals(avgOfKinderEvaluate.getAvgCrowdingDegree())){
                            String avgCrowdingDegree = avgOfKinderEvaluate.getAvgCrowdingDegree();
                            float avgCrowdingDegree2 = Float.parseFloat(avgCrowdingDegree);
                            rbCrowdingDegree.setStar(avgCrowdingDegree2);
                        }
                        if (avgOfKinderEvaluate.getAvgHygieneStatus()!=null&&!"".equals(avgOfKinderEvaluate.getAvgHygieneStatus())){

                            String avgHygieneStatus = avgOfKinderEvaluate.getAvgHygieneStatus();
                            float avgHygieneStatus2 = Float.parseFloat(avgHygieneStatus);
                            rbHygieneStatus.setStar(avgHygieneStatus2);
                        }
                        if (avgOfKinderEvaluate.getAvgStartEndWork()!=null&&!"".equals(avgOfKinderEvaluate.getAvgStartEndWork())){

                            String avgStartEndWork = avgOfKinderEvaluate.getAvgStartEndWork();
                            float avgStartEndWork2 = Float.parseFloat(avgStartEndWork);
                            rbStartEndWork.setStar(avgStartEndWork2);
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
     * Loads the kindergarten's recruitment requirements and fills the specialty section. The
     * section is made visible as soon as data is present, then hidden again if all nine fields are
     * empty.
     */
    public void selectNeedHistory(String kinderId) {
        Map<String, String> map = new HashMap<>();
        map.put("kinderId", kinderId);
        getinstance.postTag(KndergardCompanyAcitivity.class.toString(), Constant.KINDERGARTENNEEDHISTORYRECRUITMENTDATA, map, new BaseCallback<JsonResponse<KindergartenNeed>>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonResponse<KindergartenNeed> response1) {
                LogUtil.e(response1);
                // Anything other than "200", or a null data object, leaves the specialty views as
                // the layout defines them.
                if (response1.getRescode().equals("200")) {
                    KindergartenNeed data = response1.getData();
                    if (data != null) {
                        llSpeciality.setVisibility(View.VISIBLE);
                        tv_speciality_line.setVisibility(View.VISIBLE);
                        String dance = data.getDance();
                        String arts = data.getArts();
                        String english = data.getEnglish();
                        String skidding = data.getSkidding();
                        String piano = data.getPiano();
                        String electronicOrgan = data.getElectronicOrgan();
                        String nurse = data.getNurse();
                        String teacherQualification = data.getTeacherQualification();
                        String other = data.getOther();
                        if (TextUtils.isEmpty(dance)&&TextUtils.isEmpty(arts)&&TextUtils.isEmpty(english)&&TextUtils.isEmpty(skidding)&&TextUtils.isEmpty(piano)&&TextUtils.isEmpty(electronicOrgan)&&TextUtils.isEmpty(nurse)&&TextUtils.isEmpty(teacherQualification)&&TextUtils.isEmpty(other)){
                            llSpeciality.setVisibility(View.GONE);
                            tv_speciality_line.setVisibility(View.GONE);
                        }else{
                            // Eight skill fields are collected in a fixed order, from dance to
                            // teacher qualification. The ninth field, other, is shown on its own
                            // line instead of in the joined list.
                            if (!TextUtils.isEmpty(dance)){
                                nbList.add(dance);
                            }

                            if (!TextUtils.isEmpty(arts)){
                                nbList.add(arts);
                            }
                            if (!TextUtils.isEmpty( english)){
                                nbList.add( english);
                            }
                            if (!TextUtils.isEmpty(skidding)){
                                nbList.add(skidding);
                            }
                            if (!TextUtils.isEmpty(piano)){
                                nbList.add(piano);
                            }
                            if (!TextUtils.isEmpty(electronicOrgan)){
                                nbList.add(electronicOrgan);
                            }
                            if (!TextUtils.isEmpty(nurse)){
                                nbList.add(nurse);
                            }
                            if (!TextUtils.isEmpty(teacherQualification)){
                                nbList.add(teacherQualification);
                            }

                            for (int i = 0; i < nbList.size(); i++) {
                                // A comma goes in only before the second and later values. For
                                // example, dance "A" and piano "B" give "A,B", with no leading or
                                // trailing comma.
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(nbList.get(i));
                            }
                            // The section stays visible when either the joined list or other has
                            // text. Whichever of the two is empty is hidden on its own.
                            if ( !TextUtils.isEmpty(stringBuilder.toString())||!TextUtils.isEmpty(other)){
                                llSpeciality.setVisibility(View.VISIBLE);
                                tv_speciality_line.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(stringBuilder.toString())){
                                    tvSpeciality.setVisibility(View.GONE);
                                }else{
                                    tvSpeciality.setText("" + stringBuilder.toString());
                                }

                                if (TextUtils.isEmpty(other)){
                                    tvOther.setVisibility(View.GONE);
                                }else{
                                    // Replaces the two-character sequence backslash-n in the
                                    // server text with a real line break.
                                    tvOther.setText(other.replace("\\n", "\n"));
                                }
                            }
                        }

                    }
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
     * Checks whether the student's practice project is open to students and sets the bottom bar
     * from that. It is called only from getStuInfo, after studentType has been filled in.
     */
    public void getProjecDetil(String schoolPracticeId1) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolPracticeId", schoolPracticeId1);
        getinstance.post(Constant.SCHOOLPROJECTDETAIL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e("getProjecDetil:", response1);
                try {
                    JSONObject json = new JSONObject(response1);
                    JSONObject json2 = json.getJSONObject("data");
                    Gson gson = GsonUtils.getGson();
                    SchoolPractice schoolPractice = gson.fromJson(json2.toString(), SchoolPractice.class);
                    // Closed projects (isOpenStudent 0) always hide the bar. For open ones, type 1
                    // or 2 needs statusnew 7; any other type shows the bar when it is 3 or when
                    // statusnew is 7. For example, type 2 with statusnew 0 hides the bar, and type
                    // 3 shows it.
                    if (schoolPractice.getIsOpenStudent()==0){
                        llBottom.setVisibility(View.GONE);
                    }else{
                        llBottom.setVisibility(View.VISIBLE);
                        if (studentType==1||studentType==2){
                            if (statusnew==7) {
                                llBottom.setVisibility(View.VISIBLE);
                            }else{
                                llBottom.setVisibility(View.GONE);
                            }
                        }else if (studentType==3||statusnew==7){
                            llBottom.setVisibility(View.VISIBLE);
                        }else{
                            llBottom.setVisibility(View.GONE);
                        }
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

    /**
     * Fetches the first page of evaluations with page size 1, so at most one evaluation is
     * previewed, together with the total count.
     */
    public void selectStuToKindEvaluateList(String kinderId) {
        Map<String, String> map = new HashMap<>();
        map.put("kinderId", kinderId);
        map.put("pageStart", "1");
        map.put("pageSize", "1");
        getinstance.postTag(KndergardCompanyAcitivity.class.toString(), Constant.STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e(response1);
                try {
                    Gson gson = GsonUtils.getGson();
                    JSONObject json = new JSONObject(response1);
                    JSONObject json2 = json.getJSONObject("data");
                    int total = json2.getInt("total");
                    JSONArray list = json2.getJSONArray("list");
                    // This view is checked for null before it is written.
                    if (tvAccessTotal != null) {
                        tvAccessTotal.setText("评价(" + total + ")");
                    }
                    if (list.length() > 0) {
                        recyclerViewStu2kind.setVisibility(View.VISIBLE);
                        // Each evaluation becomes a one-element inner list appended to mList, the
                        // shape LoadMoreStu2KendAdapter receives.
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject jobj = list.getJSONObject(i);
                            StudentUser studentUser = gson.fromJson(jobj.toString(), StudentUser.class);
                            List<StudentUser> mList1 = new ArrayList<>();
                            mList1.add(studentUser);
                            mList.add(mList1);
                        }
                        // The "more" link appears only when the total is greater than the one item
                        // shown. With a total of 1 it stays hidden.
                        if (total > 1) {
                            tvMoreAccess.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerViewStu2kind.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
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
     * Receives the share thumbnail. Only messages with what 0x00 are read, and their obj is cast
     * to Bitmap.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x00) {
                bmp = (Bitmap) msg.obj;
            }
        }

        ;
    };
    private String strtitle = "";
    private String content = "";
    private String head = "";
    /**
     * Stays null until the thumbnail arrives; until then, sharing uses the app logo drawable.
     */
    private Bitmap bmp = null;
    /**
     * Builds and shows the share dialog for the relative page path in url, joined to
     * Constant.bjyijieUrlShare. The icon is the downloaded thumbnail when present, otherwise the
     * logo. The image URL is a 200x150 version of head when head is set, otherwise a fixed default
     * image.
     */
    private void shareDialog(String url) {
        Bitmap mainbitmap = ToolsUtils.getBitmap(mactivity, R.mipmap.ic_stud_logo);
        if (bmp != null) {
            mainbitmap = bmp;
        }
        String urlshare = "https://www.share-site.example/upload/H5Share/share_area.png";
        if (!TextUtils.isEmpty(head)) {
            urlshare = Constant.ossBucketHost + head+ "?x-oss-process=image/resize,limit_0,m_fill,w_200,h_150/quality,q_95";
        }
        content="还在为找不到工作而烦恼？更多优质企业，请登录晨星实习！！";
        shareDialog = new AppShareDialog(mactivity, Constant.bjyijieUrlShare + url, strtitle, content, urlshare, mainbitmap, 0);
        shareDialog.setOnListener(new AppShareDialog.OnListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {
            }
        });
        // Clearing the field on dismiss drops the dialog reference once it closes; each share tap
        // builds a new dialog.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                shareDialog = null;
            }
        });
        shareDialog.show();
    }
    private AppShareDialog shareDialog=null;

    @OnClick({R.id.back, R.id.tv_confrim, R.id.iv_see, R.id.line_addres, R.id.tv_moreAccess,R.id.action_item})
    public void click(View view) {
        // One Intent serves the map and more-evaluations cases. The other cases never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_see:
                // isCollectStatus already holds the value to send, so 1 favourites and 0
                // unfavourites. The icon changes only after the server replies.
                if (isCollectStatus == 1) {
                    collectKender(kinderId, kinderNeedId, "1");
                } else {
                    collectKender(kinderId, kinderNeedId, "0");
                }
                break;
            case R.id.line_addres:
                // The coordinates are passed as the raw strings from the detail response, with the
                // address as shown on screen. Before the detail loads they are null.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("title", "企业位置");
                intent.putExtra("address", tvAdress.getText().toString().trim());
                intent.setClass(this, MapLocationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_confrim:
                // Taps within 2000 ms of the last accepted tap are rejected with a toast and do
                // not update firstTime. For example, taps at t and t+1500 reject the second, and a
                // tap at t+2500 is accepted.
                if (System.currentTimeMillis() - firstTime <= 2000) {
                    ShowToastUtils.showToastMsg(this, "您点击的太快了！");
                    return;
                }
                firstTime = System.currentTimeMillis();
                // The id is read again from preferences into a local variable. The dialog callback
                // below uses this local value.
                String userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
                // A resumeCount of 2 means both delivery chances are used. Otherwise the dialog
                // shows 2 minus resumeCount, so a count of 1 reads "还剩1次".
                if (resumeCount == 2) {
                    ShowToastUtils.showToastMsg(this, "您两次投递机会已经用完");
                    return;
                }
                CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "您还剩" + (2-resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        // Only the confirm button sends the delivery; both buttons close the
                        // dialog first.
                        if (confirm) {
                            dialog.dismiss();
                            postSample(userId, kinderId);
                            return;
                        } else {
                            dialog.dismiss();
                            return;
                        }
                    }

                    @Override
                    public void onContentClick() {

                    }
                }).setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("继续投递").setTitle("提示");
                commomDialog.show();
                break;
            case R.id.tv_moreAccess:
                // Does nothing until the detail has loaded, because the next screen needs the
                // kindergarten's numeric id.
                if (kindergartenDetail == null) {
                    break;
                }
                intent.putExtra("kenderId", kindergartenDetail.getId());
                intent.setClass(this, Stu2KindAccessListActivity.class);
                startActivity(intent);
                break;
            case R.id.action_item:
                // The shared link is a path carrying kinderId as a query parameter.
                shareDialog( "kinderDetail?kinderId="+kinderId);
                break;
        }

    }

    /**
     * Delivers the student's resume to this kindergarten. The server message is always shown as a
     * toast. On rescode 200, three specific refusal messages leave the page open; any other 200
     * message posts a Contact event with id 11 and closes the page.
     */
    public void postSample(String userId, String kindid) {
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        map.put("kinderId", kindid);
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
            public void onSuccess(Response response, String response1) {
                LogUtil.e(response1);
                try {
                    JSONObject jobj = new JSONObject(response1);
                    String resmes = jobj.getString("resMessage");
                    ShowToastUtils.showToastMsg(KndergardCompanyAcitivity.this, resmes);
                    if (jobj.getString("rescode").equals("200")) {
                        if (resmes.equals("您和同伴被企业接收,不能投递企业!") || resmes.equals("您已被企业接收,不能投递企业!") || resmes.equals("投递已满,如需投递,请关注企业最新招聘信息!")) {
                        } else {
                            // The Contact object carries the success notice through EventBusUtils
                            // to whatever listens for it, so that screen can react after this page
                            // finishes.
                            Contact contact = new Contact();
                            contact.setId(11);
                            contact.setName("投递成功!");
                            EventBusUtils.post(contact);
                            commonDialog.dismiss();
                            finish();
                        }
                    } else {
                        ShowToastUtils.showToastMsg(KndergardCompanyAcitivity.this, jobj.getString("resMessage"));
                        commonDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every parse outcome, so the dialog closes even after a JSONException
                // or an early dismiss above.
                commonDialog.dismiss();

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();

            }
        });
    }


    /**
     * Loads the student's type, practice project id and project name. When a positive project id
     * exists, visibility is decided by getProjecDetil; otherwise the same type and statusnew rules
     * are applied here without the project's open flag.
     */
    private void getStuInfo() {
        final HashMap<String, String> map = new HashMap<>();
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
            public void onSuccess(Response response, JsonResponse<StudentUser> response1) {
                if (response1.getRescode().equals("200")) {
                    StudentUser data = response1.getData();
                    studentType = data.getStudentType();
                    schoolPracticeId = data.getSchoolPracticeId();
                    projectName = data.getProjectName();
                    // A null or non-positive project id means no project, so the bar is decided
                    // here: type 1 or 2 needs statusnew 7, and other types need type 3 or
                    // statusnew 7.
                    if (schoolPracticeId != null && schoolPracticeId > 0) {
                        getProjecDetil(schoolPracticeId + "");
                    } else {
                        if (studentType == 1||studentType == 2) {
                            if (statusnew == 7) {
                                llBottom.setVisibility(View.VISIBLE);
                            }else{
                                llBottom.setVisibility(View.GONE);
                            }
                        }else{
                            if (studentType == 3||statusnew == 7) {
                                llBottom.setVisibility(View.VISIBLE);
                            }else{
                                llBottom.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // On a non-200 rescode only the server message is shown, and the bottom bar
                    // keeps its current visibility.
                    ShowToastUtils.showToastMsg(KndergardCompanyAcitivity.this, response1.getResMessage());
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
     * Sets or clears the favourite for this kindergarten; isCollect is "1" to favourite and "0" to
     * unfavourite. A need id that is empty, null or the literal text "null" is sent as "0".
     */
    public void collectKender(String kinderId, String kinderNeedId, String isCollect) {
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        map.put("kinderId", kinderId);
        if (TextUtils.isEmpty(kinderNeedId)) {
            map.put("kinderNeedId", 0 + "");
        } else if ("null".equals(kinderNeedId)) {
            map.put("kinderNeedId", 0 + "");
        } else {
            map.put("kinderNeedId", kinderNeedId);
        }
        map.put("isCollect", isCollect);
        getinstance.postTag(KndergardCompanyAcitivity.class.toString(), Constant.STUDENTCOLLECTIONPOST, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
                // The loading dialog's title shows which action is running, chosen from the same
                // isCollect string.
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
            public void onSuccess(Response response, String response1) {
                LogUtil.e(response1);
                try {
                    JSONObject json = new JSONObject(response1);
                    String rescode = json.getString("rescode");
                    String resMessage = json.getString("resMessage");
                    ShowToastUtils.showToastMsg(KndergardCompanyAcitivity.this, resMessage);
                    // The icon and isCollectStatus change only on rescode 200, so a refused or
                    // failed request leaves the old state and the next tap retries the same
                    // action.
                    if (rescode.equals("200")) {
                        if (isCollect.equals("1")) {
                            ivSee.setImageResource(R.mipmap.ic_collect_select);
                            isCollectStatus = 0;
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
     * Loads the student's resume summary, of which only resumeCount is kept. The deliver button
     * uses it to limit deliveries to two.
     */
    private void getResumnDetail(String studentUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", studentUserId);

        getinstance.postTag(KndergardLoadingAcitivity.class.toString(), Constant.SELECTBYSTUDENTUSERID, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String response1) {
                LogUtil.e("sample====" + response1);
                try {
                    JSONObject json = new JSONObject(response1);
                    // The dialog is closed before the rescode check, so it also closes for a
                    // non-200 reply.
                    commonDialog.dismiss();
                    if (json.getString("rescode").equals("200")) {
                        JSONObject json1 = json.getJSONObject("data");
                        //resumeCount两次投递机会
                        int resumeCount = json1.getInt("resumeCount");
                        // The local variable has the same name as the field, so the qualified this
                        // is needed to write the field.
                        KndergardCompanyAcitivity.this.resumeCount=resumeCount;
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
     * Deliveries already used; 0 until getResumnDetail succeeds.
     */
    private int resumeCount=0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this class's name and shuts down the location manager
        // that getKenderDeail started.
        cancleRequest(KndergardCompanyAcitivity.class.toString());
        LocationQuavovelManager.I().onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 检查定位权限，已授权则开始定位
     */
    private void setUpMap() {
        // With coarse location granted, location starts at once. Otherwise an explanation dialog
        // comes first, and confirming it requests permissions through PermissionGen. Cancelling
        // does nothing, so location does not start until a later grant.
        if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // When fine location is also missing, both permissions are requested together.
            if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                PublicDialog dialog = new PublicDialog(mactivity, "定位权限使用说明", "系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
                dialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                dialog.show();

            } else {
                // This branch runs when fine location is granted but coarse is not, and it
                // requests only ACCESS_FINE_LOCATION.
                PublicDialog dialog = new PublicDialog(mactivity, "定位权限使用说明", "系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
                dialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });

                dialog.show();

            }

        } else {
            addlocationManger();
        }

    }

    /**
     * Sets up the location manager with timehandler and registers a listener. Only onEffective
     * acts: it writes the distance from the current position to the kindergarten.
     */
    private void addlocationManger() {
        LocationQuavovelManager.initEnv(mactivity.getApplication(), timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {
            @Override
            public void onisLocation(boolean islocation) {

            }

            @Override
            public void onNetLocation() {

            }

            @Override
            public void onEffective(AMapLocation cLoc) {
                // Needs an error code of 0 or 1 and coordinates already loaded from the detail
                // response. Otherwise the road text is left unchanged.
                if ((cLoc.getErrorCode() == 0 || cLoc.getErrorCode() == 1)
                        && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    // The current position is converted with wgs84ToBd09 before the distance is
                    // measured against the stored kindergarten coordinates. The result, doubles[0]
                    // and doubles[1], is passed in latitude-then-longitude order.
                    double[] doubles = CoordinateUtil.wgs84ToBd09(cLoc.getmLatitude(), cLoc.getmLongitude());
                    double distance = CoordinateUtil.calculateDistance(doubles[0], doubles[1], Double.parseDouble(latitude), Double.parseDouble(longitude));
                    // The distance double is appended as Java prints it, with no formatting in
                    // this class.
                    tvRoad.setText("距您:" + distance + "km");
                }
            }

            @Override
            public void locationReturn(AMapLocation mLocation) {

            }
        });


    }

    private Handler timehandler = new Handler();

    /**
     * One request code links requestPhotoPermiss to the success and failure handlers annotated
     * below.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;

    /**
     * Asks for the given permissions through PermissionGen under request code 10. Any exception
     * from the request is printed and otherwise ignored.
     */
    private void requestPhotoPermiss(String... permissions) {
        try {
            PermissionGen.with(this).addRequestCode(EXTERNAL_STORAGE_REQ_CODE).permissions(
                    permissions).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        // A grant starts the location manager, the same step setUpMap takes when permission is
        // already present.
        addlocationManger();
    }

    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        // On refusal the user is sent to the app settings, and the location manager is still set
        // up.
        ShowToastUtils.showToastMsg(mactivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mactivity);
        addlocationManger();
    }

    //系统授权管理页面回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The results are forwarded to PermissionGen together with the request code, so the
        // handlers annotated for code 10 can be matched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }
}
