/*
 * Shows one kindergarten job posting to a student and lets them submit a resume, bookmark the
 * posting, share it and get directions to it. init reads ids and flags from the launching Intent,
 * then fires separate HTTP requests whose callbacks fill the kindergarten section, the posting
 * section, the student's used-submission count and, for newType 1 or 2, a list of other postings
 * at the same kindergarten. The posting response also loads a map page into the web view and
 * starts location updates. After the location permission check, a listener turns each fix into a
 * distance to the posting. Fields such as latitude, longitude, resumeCount, isCollectStatus, head
 * and bmp are written by these callbacks and read later by click handlers, so their values depend
 * on which responses have already arrived. Every request shows the shared commonDialog in
 * onRequestBefore.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.BigCardLogoAdapter;
import com.quavovel.com.studentapp.adapter.KindCardAdapter;
import com.quavovel.com.studentapp.adapter.LoadMorePostAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.KindergartenRecruitment;
import com.quavovel.com.studentapp.dialog.AppShareDialog;
import com.quavovel.com.studentapp.utils.AppInstallUtils;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationUtils;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.FlowLayout;
import com.quavovel.com.studentapp.view.MyBottomWindow;
import com.quavovel.com.studentapp.view.MyNewRelLayout;
import com.quavovel.com.studentapp.view.RatioImageView;
import com.quavovel.com.studentapp.view.TypefaceTextView;
import com.quavovel.com.studentapp.view.X5WebView;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class KindjsRecruitNewActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.btn_road)
    Button btn_road;
    /**
     * A divider that is made visible together with llPost, and only once the same-kindergarten
     * list holds at least one posting.
     */
    @BindView(R.id.tv_postline)
    TextView tv_postline;
    @BindView(R.id.tv_uniform)
    TypefaceTextView tvUniform;
    /**
     * The submit button. Its label and background are chosen in init from isFilled and hasPost,
     * and its tap runs the submission flow in onViewClicked.
     */
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.expand_collapse)
    TextView expandCollapse;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_phonenum)
    TypefaceTextView tvPhonenum;
    @BindView(R.id.tv_category)
    TypefaceTextView tvCategory;
    @BindView(R.id.tv_classnum)
    TypefaceTextView tvClassnum;
    @BindView(R.id.tv_SpecCourses)
    TypefaceTextView tvSpecCourses;
    @BindView(R.id.tv_meals)
    TypefaceTextView tvMeals;
    @BindView(R.id.tv_level)
    TypefaceTextView tvLevel;
    @BindView(R.id.tv_kindCreateTime)
    TypefaceTextView tvKindCreateTime;
    @BindView(R.id.tv_protection)
    TypefaceTextView tvProtection;
    @BindView(R.id.tv_classConfig)
    TypefaceTextView tvClassConfig;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_pictrue)
    RecyclerView recyclerViewPictrue;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recyclerViewCertificate;
    @BindView(R.id.et_kinderNum)
    TypefaceTextView etKinderNum;
    @BindView(R.id.et_month)
    TypefaceTextView et_month;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView recyclerViewAttachment;
    @BindView(R.id.tv_area)
    TypefaceTextView tvArea;
    @BindView(R.id.tv_stay)
    TypefaceTextView tvStay;
    @BindView(R.id.myReLayout)
    MyNewRelLayout myReLayout;
    /**
     * Hosts the map page built by loadUrl. Its progress bar is driven by the WebChromeClient
     * installed in setWebView.
     */
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.recycler_view_post)
    RecyclerView recyclerViewPost;
    @BindView(R.id.tv_road)
    TextView tvRoad;

    @BindView(R.id.tv_addAdress)
    TextView tvAddAdress;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_requstNum)
    TextView tvRequstNum;
    @BindView(R.id.tv_recruitStatus)
    TextView tvRecruitStatus;
    @BindView(R.id.tv_postContent)
    TextView tvPostContent;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_checkmoney)
    TypefaceTextView tvCheckmoney;
    @BindView(R.id.et_payKind)
    TypefaceTextView etPayKind;
    @BindView(R.id.et_paymoney)
    TypefaceTextView etPaymoney;
    /**
     * Container for the same-kindergarten posting list. It stays as laid out until getMorePost
     * adds a non-empty result.
     */
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    /**
     * Receives one inflated tag view per comma-separated welfare entry from the posting response.
     */
    @BindView(R.id.flowLayouttag)
    FlowLayout flowLayouttag;
    @BindView(R.id.tv_morePost)
    TextView tvMorePost;
    /**
     * Shown only when newType is 1 or 2.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_road)
    LinearLayout llRoad;
    /**
     * Filled from getkindStrNum of the posting response.
     */
    @BindView(R.id.tv_kind_addnum)
    TextView tv_kind_addnum;
    @BindView(R.id.recycler_view_license)
    RecyclerView recyclerViewLicense;


    /**
     * Read from the SharedPreferences key "id", falling back to an empty string. It is sent as
     * studentUserId in the resume-count and same-kindergarten list requests.
     */
    private String userId;
    /**
     * Comes from the "kindId" extra and defaults to 0 when the extra is absent. It is sent as "id"
     * for the detail request and as "kinderId" elsewhere.
     */
    private int kindId;
    /**
     * Target coordinates kept as strings. Both the kindergarten detail response and the posting
     * response write them, so they hold whichever response was handled last. They are read by the
     * btn_road navigation and by the distance listener, which parses them with Double.parseDouble.
     */
    private String latitude;
    private String longitude;
    /**
     * Read as String extras in init. The list-item click builds them with ""+id, so a relaunch
     * from that list always passes both.
     */
    private String kinderNeedId;
    private String kinderRecruitmentId;
    /**
     * The same list instance is handed to loadMorePostAdapter. getMorePost only appends to it and
     * then notifies, so the adapter sees the new rows without being rebuilt.
     */
    private ArrayList<KindergartenNeed> recruitList=new ArrayList<>();
    private LoadMorePostAdapter loadMorePostAdapter;
    /**
     * True when the student already submitted to this posting. It blocks a second submission and
     * selects the "已投递" label.
     */
    private boolean hasPost=false;
    /**
     * Time of the last accepted submit tap. It starts at 0, so the first tap always passes the
     * 2000 ms check.
     */
    private long firstTime;
    /**
     * Coordinates taken only from the kindergarten detail response. Only the ll_road navigation
     * uses them, unlike latitude/longitude, which the posting response can overwrite.
     */
    private String kindLatitude;
    private String kindLongitude;
    /**
     * When true, it outranks hasPost in both the button label and the tap handling.
     */
    private boolean isFilled=false;
    private String cellphone;
    /**
     * Selects the bottom-bar mode in init: 0 hides it, while 1 and 2 show it and load the
     * same-kindergarten list.
     */
    private Integer newType=0;
    /**
     * Messages with what == 0 carry a Bitmap in obj, which is kept in bmp for the share dialog.
     * The handler is given to ToolsUtils.imgUrl when the detail response has environment pictures.
     * Other message codes are ignored.
     */
    private Handler handle = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    bmp = (Bitmap) msg.obj;
                    break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * The share title, text and image path. They are set from the detail response and read by
     * shareDialog, which replaces content with its own fixed text before use.
     */
    private String strtitle = "";
    private String content = "";
    private String head = "";
    /**
     * Stays null until handle receives a bitmap. While null, shareDialog falls back to the app
     * logo.
     */
    private Bitmap bmp=null;
    /**
     * Holds the open share dialog. Its dismiss listener sets this back to null.
     */
    private AppShareDialog shareDialog=null;
    /**
     * Sent with the detail request only when the extra is non-zero. The default of 0 leaves the
     * parameter out.
     */
    private int selfDisRegInfoId;
    /**
     * Encodes the next bookmark action rather than the current state: 1 means not bookmarked, so a
     * tap sends isCollect "1"; 0 means bookmarked, so a tap sends "0". It starts at 0, so a tap
     * before the detail response arrives sends "0".
     */
    private int isCollectStatus=0;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_kindrecruitjs);
    }

    @Override
    public void init() {

        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        userId = (String) SharedPreferencesUtils.getParam(KindjsRecruitNewActivity.this, "id", "");
        kindId=getIntent().getIntExtra("kindId", 0);
        kinderNeedId=getIntent().getStringExtra("kinderNeedId");
        kinderRecruitmentId=getIntent().getStringExtra("kinderRecruitmentId");
        selfDisRegInfoId = getIntent().getIntExtra("selfDisRegInfoId", 0);
        newType = getIntent().getIntExtra("newType", 0);
        hasPost = getIntent().getBooleanExtra("hasPost", false);
        // Initial value only; getResumnDetail overwrites it with the server's count once that
        // request succeeds.
        resumeCount = getIntent().getIntExtra("resumeCount", 0);
        isFilled=getIntent().getBooleanExtra("isFilled", false);
        // A full posting greys out the button whatever hasPost says. Only when neither flag is set
        // does the button get the active background and the "投简历" label.
        if(isFilled){

            tvConfrim.setText("招聘已满");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
        }else {
            if (hasPost) {
                tvConfrim.setText("已投递");
                tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
            } else {
                tvConfrim.setText("投简历");
                tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_r);
            }
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(KindjsRecruitNewActivity.this);
        recyclerViewPost.setLayoutManager(linearLayoutManager);
        loadMorePostAdapter=new LoadMorePostAdapter(KindjsRecruitNewActivity.this,recruitList);
        recyclerViewPost.setAdapter(loadMorePostAdapter);
        // Nested scrolling is switched off so this list scrolls as part of the outer
        // NestedScrollView instead of on its own.
        recyclerViewPost.setNestedScrollingEnabled(false);
        loadMorePostAdapter.setOnItemClickListener(new LoadMorePostAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the chosen posting in a fresh instance of this activity and finishes the
                // current one. The new Intent carries no newType, hasPost or isFilled extras, so
                // the new screen starts with newType 0 (bottom bar hidden, no list request) and an
                // active submit button.
                Intent intent=new Intent();
                intent.putExtra("kindId",recruitList.get(position).getKindergartenDetail().getId());
                intent.putExtra("kinderNeedId",""+recruitList.get(position).getId());
                intent.putExtra("kinderRecruitmentId",""+recruitList.get(position).getRecruitment().getId());
                intent.setClass(KindjsRecruitNewActivity.this,KindjsRecruitNewActivity.class);
                startActivity(intent);
                finish();
            }
        });
        title.setText("详情");
        // Offers two map apps. Each branch first checks that the app's package is installed and
        // otherwise shows a toast. Both branches use latitude/longitude, which can come from
        // either response.
        btn_road.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBottomWindow myBottomWindow=new MyBottomWindow(KindjsRecruitNewActivity.this);
                myBottomWindow.setOnClick(new MyBottomWindow.onConfirm() {
                    @Override
                    public void onGaoClick() {
                        if (AppInstallUtils.isAvilible(KindjsRecruitNewActivity.this, "com.autonavi.minimap")){
                            // The destination coordinates go into the dlat/dlon query parameters,
                            // and the start fields are left empty.
                            Intent intent2 = new Intent();
                            intent2.addCategory(Intent.CATEGORY_DEFAULT);
                            //根据经纬度设置终点位置：
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置"+"&dlat="+latitude+"&dlon="+longitude+"&dname=目的地&dev=0&t=2"));
                            startActivity(intent); // 启动调用
                        }else {
                            ShowToastUtils.showToastMsg(KindjsRecruitNewActivity.this, "请先安装高德地图");
                        }
                    }

                    @Override
                    public void onBaiClick() {
                        if (AppInstallUtils.isAvilible(KindjsRecruitNewActivity.this, "com.baidu.BaiduMap")){
                            try {
                                Intent intent = Intent.getIntent("intent://map/direction?" +
                                        "destination=latlng:"+latitude+","+longitude+"|name:"+"我的目的地"+     //终点
                                        "&mode=driving" +          //导航路线方式
                                        "&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                startActivity(intent); //启动调用
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }else {
                            ShowToastUtils.showToastMsg(KindjsRecruitNewActivity.this, "请先安装百度地图");
                        }
                    }
                });
                myBottomWindow.show();
            }
        });
        // Values other than 0, 1 and 2 match no case. They leave llBottom as laid out and skip the
        // list request.
        switch (newType){
            case 0:
                llBottom.setVisibility(View.GONE);


                break;
            case 1:
                llBottom.setVisibility(View.VISIBLE);
                getMorePost();
                break;
            case 2:
                llBottom.setVisibility(View.VISIBLE);
                getMorePost();
                break;
        }
        // The three requests are independent and share commonDialog, so whichever finishes first
        // dismisses the dialog for all of them.
        getKenderDeail(kindId);
        selectKenderRecruit(""+kinderRecruitmentId);
        getResumnDetail(userId);
        actionItem.setVisibility(View.VISIBLE);
        actionItem.setImageResource(R.mipmap.ic_share);
        // Location setup runs after the requests are queued. The distance text can only appear
        // once both a location fix and the target coordinates are present.
        setUpMap();
         setWebView() ;
    }
    private void getResumnDetail(String userId){
        // Fetches how many submissions the student has already used. On rescode "200" it stores
        // data.resumeCount, which the submit flow compares against 2. Any other rescode, a parse
        // error or a network failure keeps the value taken from the Intent.
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);
        getinstance.postTag(KndergardLoadingAcitivity.class.toString(), Constant.SELECTBYSTUDENTUSERID, params, new BaseCallback<String>() {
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
                LogUtil.e("sample===="+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    commonDialog.dismiss();
                    if (jsonObject.getString("rescode").equals("200")) {
                         JSONObject data = jsonObject.getJSONObject("data");
                         resumeCount = data.getInt("resumeCount");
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 退出程序时结束所有的定位服务
         */
        LocationQuavovelManager.I().onDestroy();
    }
    public void getKenderDeail(int kindid) {
        // Loads the kindergarten profile and fills the info rows, the picture strips, the share
        // fields and the bookmark icon. The response is read with org.json, and only its "data"
        // object is mapped by Gson into KindergartenDetail.
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + kindid);
        // A selfDisRegInfoId of 0 means the extra was not supplied, so the parameter is left out
        // of the request.
        if (selfDisRegInfoId != 0) {
            params.put("selfDisRegInfoId", "" + selfDisRegInfoId);
        }
        // The student id is read again from SharedPreferences here instead of using the userId
        // field, with the same key and default.
        params.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        params.put("kinderNeedId", kinderNeedId);
        getinstance.post(Constant.KINDERGARTENDETAILBYID, params, new BaseCallback<String>() {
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
                    JSONObject data = jsonObject.getJSONObject("data");
                    KindergartenDetail kindGarDetail = GsonUtils.getGson().fromJson(data.toString(), KindergartenDetail.class);
                     expandTextView.setText(kindGarDetail.getSummary());
                    kindLatitude = kindGarDetail.getLatitude();
                    kindLongitude=kindGarDetail.getLongitude();
                    String kindAddress = kindGarDetail.getKindAddress();
                    // Addresses longer than 6 characters drop their first 6 characters and are
                    // bracketed before the kindergarten name. For example, a 10-character address
                    // "ABCDEFGHIJ" with name "K" gives "【GHIJ】K". Shorter addresses are shown
                    // unchanged and without the name.
                    if (kindAddress.length() > 6) {
                        tvAddAdress.setText("【"+kindAddress.substring(6, kindAddress.length())+"】"+kindGarDetail.getKindName());
                    } else {
                        tvAddAdress.setText(kindAddress);
                    }
                    tvKinderName.setText(kindAddress+kindGarDetail.getKindDetailAddress());
                    expandTextView.setText(kindGarDetail.getSummary());
                    tvUniform.setText(""+kindGarDetail.getClothesDeposit());
                    tvCheckmoney.setText(""+kindGarDetail.getFirstTestFee());
                    // Overwrites the coordinates that the posting response may already have set.
                    // See the latitude field.
                    latitude= kindGarDetail.getLatitude();
                    longitude= kindGarDetail.getLongitude();

                    tvPhonenum.setText(kindGarDetail.getChildrenNum() + "人");
                    tvClassnum.setText(kindGarDetail.getClassNum() + "个");
                    tvClassConfig.setText(kindGarDetail.getClassSet());
                    tvSpecCourses.setText(kindGarDetail.getFeatureCourse());

                    tvCategory.setText(kindGarDetail.getBusinessType());
                    String kindType = kindGarDetail.getKindType();
                    // Without a subsidy only the meal text is shown. With one, the subsidy is
                    // appended per person per month. For example, eat "X" and subsidy "300" give
                    // "X   300/人/月".
                    if (TextUtils.isEmpty(kindGarDetail.getSubsidy())) {
                        tvMeals.setText(kindGarDetail.getEat());
                    } else {
                        tvMeals.setText (kindGarDetail.getEat() + "   " + kindGarDetail.getSubsidy() + "/" + "人" + "/" + "月");
                    }
                    String wholeEvaluate = kindGarDetail.getWholeEvaluate();

                    tvLevel.setText(kindGarDetail.getKindLevel());
                    String certificate = "";
                    String businessLicence = "";//营业执照
                    String environment = "";//环境
                    String attachment = "";
                    certificate = kindGarDetail.getCertificate();
                    businessLicence = kindGarDetail.getBusinessLicence();
                    environment = kindGarDetail.getEnvironment();
                    attachment = kindGarDetail.getAttachment();
                    tvKindCreateTime.setText(kindGarDetail.getBuildGardenDate());
                    Integer teacherNum = kindGarDetail.getTeacherNum();
                    // teacherNum is boxed and may be null. That case shows an empty row instead of
                    // "null人". For example, 12 gives "12人".
                    if(teacherNum == null){
                        etKinderNum.setText("");
                    }else {
                        etKinderNum.setText(teacherNum+ "人");
                    }
                    et_month.setText(kindGarDetail.getHolidayStr());
                    // An empty nursery fee leaves the row blank. Otherwise "元" is appended, so
                    // "800" becomes "800元".
                    if (!TextUtils.isEmpty(kindGarDetail.getNuseryFee())) {
                        etPayKind.setText(kindGarDetail.getNuseryFee() + "元");
                    }else {
                        etPayKind.setText("");
                    }
                    etPaymoney.setText(kindGarDetail.getSalaryGrantDate());
                    tvProtection.setText(kindGarDetail.getFormalWelfare());
                    // Each of the three strips gets its own horizontal layout manager, because a
                    // RecyclerView needs its own instance. They are set even when the matching
                    // picture string is empty and no adapter is attached.
                    LinearLayoutManager linearLayoutManger = new LinearLayoutManager(KindjsRecruitNewActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KindjsRecruitNewActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager linearLayoutManagerattachment = new LinearLayoutManager(KindjsRecruitNewActivity.this, LinearLayoutManager.HORIZONTAL, false);

                    recyclerViewCertificate.setLayoutManager(linearLayoutManger);
                    recyclerViewLicense.setLayoutManager(linearLayoutManager);

                    recyclerViewAttachment.setLayoutManager(linearLayoutManagerattachment);
                    // Picture strings are ';'-separated relative paths. Each path is prefixed with
                    // Constant.imagesHost to build the full URLs passed to the viewer. For
                    // example, "a.jpg;b.jpg" becomes two entries, imagesHost+"a.jpg" and
                    // imagesHost+"b.jpg".
                    if(!TextUtils.isEmpty(environment)) {
                         List<String> env = Arrays.asList(environment.split(";"));
                        LinearLayoutManager linearLayoutManagerEnvironment = new LinearLayoutManager(KindjsRecruitNewActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(linearLayoutManagerEnvironment);
                        BigCardLogoAdapter bigCardLogoAdapter = new BigCardLogoAdapter(KindjsRecruitNewActivity.this, env, 0);
                        recyclerView.setAdapter(bigCardLogoAdapter);
                        // imgArray is final so the click listener below can capture it. It is
                        // indexed the same way as the adapter's list, so the clicked position
                        // selects the matching URL.
                        final String[] imgArray=new String[env.size()];
                        for (int i = 0; i < env.size(); i++) {
                            imgArray[i]=Constant.imagesHost+env.get(i);
                        }
                        bigCardLogoAdapter.setOnItemClickListener(new BigCardLogoAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KindjsRecruitNewActivity.this, PhotoActivity.class);
                                // Collects screen bounds only for attached children that are
                                // RatioImageView, in child order. This list can be shorter than
                                // imgArray when some pictures are scrolled off-screen.
                                int childCount = recyclerView.getChildCount();
                                ArrayList<Rect> arrayList = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bounds = new Rect();
                                    View childAt = recyclerView.getChildAt(i);
                                    if (childAt instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(bounds);
                                        arrayList.add(bounds);
                                    }
                                }
                                intent.putExtra("imgUrls",imgArray);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", arrayList);
                                startActivity(intent);
                            }
                        });

                        // The header avatar always uses the first environment picture.
                        ImageLoaderUtil.displayImage(KindjsRecruitNewActivity.this, ivHead, Constant.imagesHost + env.get(0), ImageLoaderUtil.getPhotoImageOption());
                    }

                    if (!TextUtils.isEmpty(certificate)) {
                        List<String> cerList = Arrays.asList(certificate.split(";"));
                        // The same KindCardAdapter serves all three document strips. Only the type
                        // key differs: "certificate", "attachment" or "license".
                        KindCardAdapter kindCardAdapter = new KindCardAdapter(KindjsRecruitNewActivity.this, cerList, ""+kindGarDetail.getId(), "certificate","kinder");
                        recyclerViewCertificate.setAdapter(kindCardAdapter);
                        final String[] imgArray=new String[cerList.size()];
                        for (int i = 0; i < cerList.size(); i++) {
                            imgArray[i]=Constant.imagesHost+cerList.get(i);
                        }
                        kindCardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KindjsRecruitNewActivity.this, PhotoActivity.class);
                                int childCount = recyclerViewCertificate.getChildCount();
                                ArrayList<Rect> arrayList = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bounds = new Rect();
                                    View childAt = recyclerViewCertificate.getChildAt(i);
                                    if (childAt instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(bounds);
                                        arrayList.add(bounds);
                                    }
                                }
                                intent.putExtra("imgUrls",imgArray);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", arrayList);
                                startActivity(intent);
                            }
                        });
                    }
                    // Same URL-building and viewer launch as the certificate strip, applied to the
                    // attachment pictures.
                    if (!TextUtils.isEmpty(attachment)) {
                        List<String> comList = Arrays.asList(attachment.split(";"));
                        KindCardAdapter comCardAdapter = new KindCardAdapter(KindjsRecruitNewActivity.this, comList, ""+kindGarDetail.getId(), "attachment","kinder");
                        recyclerViewAttachment.setAdapter(comCardAdapter);
                        final String[] imgArray=new String[comList.size()];
                        for (int i = 0; i < comList.size(); i++) {
                            imgArray[i]=Constant.imagesHost+comList.get(i);
                        }
                        comCardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KindjsRecruitNewActivity.this, PhotoActivity.class);
                                int childCount = recyclerViewAttachment.getChildCount();
                                ArrayList<Rect> arrayList = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bounds = new Rect();
                                    View childAt = recyclerViewAttachment.getChildAt(i);
                                    if (childAt instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(bounds);
                                        arrayList.add(bounds);
                                    }
                                }
                                intent.putExtra("imgUrls",imgArray);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", arrayList);
                                startActivity(intent);
                            }
                        });
                    }

                    // Same pattern again for the business licence pictures, shown in
                    // recyclerViewLicense.
                    if (!TextUtils.isEmpty(businessLicence)) {
                        List<String> comList = Arrays.asList(businessLicence.split(";"));
                        KindCardAdapter comCardAdapter = new KindCardAdapter(KindjsRecruitNewActivity.this, comList, ""+kindGarDetail.getId(), "license","kinder");
                        recyclerViewLicense.setAdapter(comCardAdapter);
                        final String[] imgArray=new String[comList.size()];
                        for (int i = 0; i < comList.size(); i++) {
                            imgArray[i]=Constant.imagesHost+comList.get(i);
                        }
                        comCardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KindjsRecruitNewActivity.this, PhotoActivity.class);
                                int childCount = recyclerViewLicense.getChildCount();
                                ArrayList<Rect> arrayList = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bounds = new Rect();
                                    View childAt = recyclerViewLicense.getChildAt(i);
                                    if (childAt instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(bounds);
                                        arrayList.add(bounds);
                                    }
                                }
                                intent.putExtra("imgUrls",imgArray);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", arrayList);
                                startActivity(intent);
                            }
                        });
                    }
                    /**
                     * 获取分享图片
                     */
                    if (!TextUtils.isEmpty(environment)) {
                        // head is derived from the environment string by StringUtils.getString. A
                        // 100×100 resized copy is fetched into handle for the share bitmap, and
                        // shareDialog reuses head for its larger share image URL.
                        head = StringUtils.getString(environment);
                        ToolsUtils.imgUrl(Constant.imagesHost +head + "?x-oss-process=image/resize,limit_0,m_fill,w_100,h_100/quality,q_50", handle);

                    }
                    // The summary stored here is replaced by fixed text inside shareDialog before
                    // it is shared; only strtitle is used as is.
                    content =kindGarDetail.getSummary();
                    strtitle = kindGarDetail.getKindName();

                    Integer isCollect = kindGarDetail.getIsCollect();
                    // A null or non-1 isCollect counts as not bookmarked. The status field is then
                    // set to the opposite action, as described at its declaration.
                    if(isCollect!=null && isCollect==1){
                        ivSee.setImageResource(R.mipmap.ic_collect_select);
                        isCollectStatus=0;
                    }else {
                        ivSee.setImageResource(R.mipmap.ic_collect_normal);
                        isCollectStatus=1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the dialog is dismissed even when the JSON parse fails.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

                commonDialog.dismiss();
            }
        });
    }

    private void getMorePost() {
        // Requests other postings at the same kindergarten, excluding none explicitly on this
        // side. The results are appended to recruitList rather than replacing it.
        HashMap<String,String> map=new HashMap<>();
        map.put("kinderNeedId",kinderNeedId);
        map.put("studentUserId", userId);
        map.put("kinderId",""+kindId);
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
            public void onSuccess(Response response, JsonListResponse<KindergartenNeed>result) {
                LogUtil.e(result);
                // A non-"200" rescode shows the server message and adds nothing to the list.
                if(result.getRescode().equals("200")){
                    ArrayList<KindergartenNeed> data = result.getData();

                    recruitList.addAll(data);

                    loadMorePostAdapter.notifyDataSetChanged();
                    // The section only ever becomes visible here. An empty result leaves it as
                    // laid out.
                    if(recruitList.size()>0){
                        llPost.setVisibility(View.VISIBLE);
                        tv_postline.setVisibility(View.VISIBLE);
                    }


                }else {
                    ShowToastUtils.showToastMsg(KindjsRecruitNewActivity.this, result.getResMessage());
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

                commonDialog.dismiss();
            }
        });
    }

    public void selectKenderRecruit(String kinderRecruitmentId) {
        // Loads the posting itself: salary, position, description, requirement line, welfare tags
        // and recruit status. It also overwrites the target coordinates, loads the map page and
        // starts location updates. A non-"200" rescode only dismisses the dialog.
        Map<String, String> params = new HashMap<>();
        params.put("id", kinderRecruitmentId);
        getinstance.post(Constant.RECRUITMENTSELECTRECRUITMENT, params, new BaseCallback<JsonResponse<KindergartenRecruitment>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }
            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonResponse<KindergartenRecruitment> result) {
                LogUtil.e(result);
                if (result.getRescode().equals("200")) {
                    KindergartenRecruitment resume = result.getData();
                    tv_kind_addnum.setText(resume.getkindStrNum());

                    String position=resume.getPosition();
                    String salary=resume.getSalary();
                    Integer peopleNum=resume.getPeopleNum();
                    String major=resume.getMajor();
                    String education=resume.getEducation();
                    String majorClaim=resume.getMajorClaim();
                    String experenceClaim=resume.getWorkYears();
                    String welfare=resume.getWelfare();
                    // Welfare is comma-separated. Each entry inflates a tag view whose background
                    // must be a GradientDrawable, because of the cast, and is tinted before being
                    // added to the flow layout.
                    if(!TextUtils.isEmpty(welfare)){
                        String[] split = welfare.split(",");
                        for (int i = 0; i < split.length; i++) {
                            TextView view= (TextView) View.inflate(KindjsRecruitNewActivity.this,R.layout.adapter_tagnew_item,null);
                            GradientDrawable myGrad =(GradientDrawable) view.getBackground();
                            myGrad.setColor(Color.parseColor("#C1E4FA"));
                            view.setText(split[i]);
                            flowLayouttag.addView(view);

                        }
                    }
                    // Only status 1 ("招聘中") and 2 ("关闭招聘") change the text. Any other value leaves
                    // the label as laid out.
                    Integer status = resume.getStatus();
                    if(status==1){
                        tvRecruitStatus.setText("招聘中");
                    }else if(status==2){
                        tvRecruitStatus.setText("关闭招聘");
                    }
                    // Builds two lines separated by a blank line, skipping empty parts. For
                    // example, peopleNum 3, major "M", no education, no majorClaim and workYears
                    // "1年" give "招3人 | M | " then a blank line, then "1年经验".
                    String recruitType="";
                       if (peopleNum != null) {
                        recruitType+="招"+peopleNum+"人"+" | ";
                    }
                    if (!TextUtils.isEmpty(major)) {
                        recruitType+=major+" | ";
                    }
                    if (!TextUtils.isEmpty(education)) {
                       recruitType+=education+" | ";
                    }
                    recruitType+="\n"+"\n";
                    if (!TextUtils.isEmpty(majorClaim)) {
                        recruitType+=majorClaim+" | ";
                    }
                    if (!TextUtils.isEmpty(experenceClaim)) {
                        recruitType+=experenceClaim+"经验";
                    }
                       tvRequstNum.setText(recruitType);


                    tvSalary.setText(salary);
                    tvPost.setText(position);
                    tvPostContent.setText(resume.getPositionDesc());
                    // These coordinates feed both the map page and the distance listener.
                    latitude=resume.getLatitude();
                    longitude=resume.getLongitude();
                    String location = resume.getLocation();
                    String workPlace = resume.getWorkPlace();
                    // loadUrl takes longitude first and latitude second.
                    loadUrl(longitude,latitude);
                    // Location updates start only after the posting's coordinates are set, so the
                    // listener at addlocationManger has a target to measure against.
                    LocationQuavovelManager.I().startLocation(true);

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * 显示分享弹窗
     * @param url
     */
    private void shareDialog(String url) {
        // Builds and shows the share dialog. The image bitmap is the app logo unless handle has
        // already delivered bmp. The image URL uses head at a 200×150 resize when head is set, and
        // a fixed fallback image otherwise. The share link is Constant.bjyijieUrlShare plus url,
        // for example "kinderDetail?kinderId=42" for kindId 42.
        Bitmap bitmap = ToolsUtils.getBitmap(mactivity, R.mipmap.ic_stud_logo);
        if(bmp!=null){
            bitmap= bmp;
        }
         String urlImg;
        if (!TextUtils.isEmpty(head)) {
            urlImg =Constant.imagesHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_200,h_150/quality,q_95";
        } else {
                 urlImg = "https://www.share.example/upload/H5Share/share_area.png";
        }
        // Overwrites the summary stored by the detail response, so every share carries this fixed
        // text.
        content = "还在为找不到工作而烦恼？更多优质企业，请登录学途优选！！";
        shareDialog = new AppShareDialog(mactivity, Constant.bjyijieUrlShare+url, strtitle, content, urlImg, bitmap,0);
        shareDialog.setOnListener(new AppShareDialog.OnListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {

            }
        });
        // Clearing the field on dismiss lets the next tap create a fresh dialog instead of holding
        // the old one.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shareDialog=null;
            }
        });
        shareDialog.show();
    }

    @OnClick({R.id.back, R.id.action_item, R.id.tv_confrim,R.id.iv_see,R.id.ll_road})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.action_item:
                shareDialog("kinderDetail?kinderId="+kindId);
                break;
            case R.id.tv_confrim:
                // A tap within 2000 ms of the last accepted one is rejected with a toast. A
                // rejected tap does not update firstTime. For example, accepted at 10000 ms, then
                // a tap at 11500 is rejected and a tap at 12500 is accepted.
                if (System.currentTimeMillis() - firstTime > 2000) {
                    firstTime = System.currentTimeMillis();
                } else {
                    ShowToastUtils.showToastMsg(this, "您点击的太快了！");
                    return;
                }
                final String userId = (String) SharedPreferencesUtils.getParam(KindjsRecruitNewActivity.this, "id", "");
                    // Checks run in this order: full posting, then already submitted, then used-up
                    // submissions. Only when all three pass is the confirmation dialog shown.
                    if(isFilled){
                        ShowToastUtils.showToastMsg(this, "招聘已满");
                    }else {
                        if(hasPost){
                            ShowToastUtils.showToastMsg(this, "已投递的企业不能再投递");
                        }else {
                            // The limit of two submissions is fixed here. The remaining count
                            // shown in the dialog is 2 - resumeCount, so a resumeCount of 1 shows
                            // "您还剩1次".
                            if(resumeCount==2){
                                ShowToastUtils.showToastMsg(this, "您两次投递机会已经用完");
                            }else {
                                CommomDialog commomDialog = new CommomDialog(KindjsRecruitNewActivity.this, R.style.dialog, "您还剩" + (2 - resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm, String content) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            // Only the confirm button submits. It uses the userId
                                            // read from preferences at tap time and the current
                                            // kindId.
                                            postSample(userId, "" + kindId);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onContentClick() {

                                    }
                                });
                                commomDialog.setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("继续投递").setTitle("提示").show();
                            }
                        }
                    }


                break;
            case R.id.iv_see:
                // Sends the action encoded in isCollectStatus: 1 bookmarks and 0 removes the
                // bookmark. The icon and status flip only after a "200" response.
                if(isCollectStatus==1){
                    collectKender(""+kindId,kinderNeedId,"1");
                }else {
                    collectKender(""+kindId,kinderNeedId,"0");
                }


                break;
            case R.id.ll_road:

                // Same two-app navigation as btn_road, but aimed at kindLatitude/kindLongitude
                // from the detail response instead of the posting coordinates.
                MyBottomWindow myBottomWindow1=new MyBottomWindow(KindjsRecruitNewActivity.this);
                myBottomWindow1.setOnClick(new MyBottomWindow.onConfirm() {
                    @Override
                    public void onGaoClick() {
                        if (AppInstallUtils.isAvilible(KindjsRecruitNewActivity.this, "com.autonavi.minimap")){
                            Intent intent2 = new Intent();
                            intent2.addCategory(Intent.CATEGORY_DEFAULT);
                            //根据经纬度设置终点位置：
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置"+"&dlat="+kindLatitude+"&dlon="+kindLongitude+"&dname=目的地&dev=0&t=2"));
                            startActivity(intent); // 启动调用
                        }else {
                            ShowToastUtils.showToastMsg(KindjsRecruitNewActivity.this, "请先安装高德地图");
                        }
                    }

                    @Override
                    public void onBaiClick() {
                        if (AppInstallUtils.isAvilible(KindjsRecruitNewActivity.this, "com.baidu.BaiduMap")){
                            try {
                                Intent intent = Intent.getIntent("intent://map/direction?" +
                                        "destination=latlng:"+kindLatitude+","+kindLongitude+"|name:"+"我的目的地"+     //终点
                                        "&mode=driving" +          //导航路线方式
                                        "&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                startActivity(intent); //启动调用
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }else {
                            ShowToastUtils.showToastMsg(KindjsRecruitNewActivity.this, "请先安装百度地图");
                        }
                    }
                });
                myBottomWindow1.show();
                break;
        }
    }
    public void collectKender(String kinderId,String kinderNeedId,String isCollect) {
        // Bookmarks or un-bookmarks the posting. isCollect is "1" to add and "0" to remove; it
        // sets the loading dialog title and decides the icon and isCollectStatus after a "200"
        // reply. The server message is shown as a toast whatever the rescode.
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        // kinderRecruitmentId is taken from the field, not a parameter, and is stringified with
        // ""+.
        params.put("recruitmentId", "" +kinderRecruitmentId);
        params.put("kinderNeedId", kinderNeedId);
        params.put("kinderId", kinderId);
        params.put("isCollect", isCollect);//1收藏,0取消收藏
        getinstance.postTag(KndergardLoadingAcitivity.class.toString(), Constant.STUDENTCOLLECTIONPOST, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                if(isCollect.equals("1")){
                    commonDialog.setTitle("收藏中");
                }else {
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
                    ShowToastUtils.showToastMsg(KindjsRecruitNewActivity.this,resMessage);
                    // On success the status flips to the opposite action. For example, after a
                    // successful "1" the icon is the selected one and isCollectStatus becomes 0,
                    // so the next tap sends "0".
                    if(rescode.equals("200")){
                        if(isCollect.equals("1")){
                            ivSee.setImageResource(R.mipmap.ic_collect_select);
                            isCollectStatus=0;

                        }else {
                            ivSee.setImageResource(R.mipmap.ic_collect_normal);
                            isCollectStatus=1;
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
    /**
     * Number of submissions the student has already used. It is first set from the Intent extra,
     * updated by getResumnDetail, and compared against 2 in the submit flow.
     */
    private int resumeCount;
    /**
     * @param userId 用户id
     * @param kinderId 幼儿园id
     */
    public void postSample(String userId, String kinderId) {
        // Submits the student's resume to this posting, with the recruitment id taken from
        // kinderRecruitmentId. The server message is always toasted. A "200" reply normally posts
        // a Contact event through EventBusUtils and closes the screen.
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);
        params.put("kinderId", kinderId);
        params.put("recruitmentId", "" +kinderRecruitmentId);
        getinstance.postTag(KindjsRecruitNewActivity.class.toString(), Constant.RECRUITMENTDELIVERYRESUME, params, new BaseCallback<String>() {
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
                    ShowToastUtils.showToastMsg(KindjsRecruitNewActivity.this, resMessage);
                    if (jsonObject.getString("rescode").equals("200")) {

                        // These three messages arrive with rescode "200" but mean the submission
                        // was refused. The method returns without posting the event, so the screen
                        // stays open.
                        if(resMessage.equals("您和同伴被企业接收,不能投递企业!")||resMessage.equals("您已被企业接收,不能投递企业!")||resMessage.equals("投递已满,如需投递,请关注企业最新招聘信息!")){
                            commonDialog.dismiss();
                            return;
                        }
                        // The event carries id 11 and the text "投递成功!", which EventBus subscribers
                        // can use to tell this result apart from other Contact events.
                        Contact contact = new Contact();
                        contact.setId(11);

                        contact.setName("投递成功!");
                        EventBusUtils.post(contact);
                        finish();
                    }
                    commonDialog.dismiss();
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
     * Passed to LocationQuavovelManager.initEnv when the listener is registered.
     */
    private Handler timehandler = new Handler();

    /**
     * Registers the location listener right away when coarse location is already granted.
     * Otherwise it first shows an explanation dialog. If fine location is also missing, confirming
     * requests both permissions; if only coarse is missing, confirming requests fine location.
     * Cancelling does nothing, so no listener is registered.
     */
    private void setUpMap() {
        if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                PublicDialog dialog = new PublicDialog(mactivity, "定位权限使用说明","系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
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
                PublicDialog dialog = new PublicDialog(mactivity, "定位权限使用说明","系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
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
            // Reached only when coarse location is already granted.
            addlocationManger();
        }

    }

    /**
     * Despite its name, this request code is only used for the location permission request and the
     * two annotated callbacks below, which must share the same value.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10 ;
    private void addlocationManger() {
        // initEnv must run before I() is used to set the listener. It receives the application
        // context and timehandler.
        LocationQuavovelManager.initEnv(mactivity.getApplication(),timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {
            @Override
            public void onisLocation(boolean isLocation) {
            }

            @Override
            public void onEffective(AMapLocation mapLocation) {
                // Computes a distance only when the fix's error code is 0 or 1 and both target
                // strings are non-empty. Otherwise the text stays as it was.
                if((mapLocation.getErrorCode() == 0||mapLocation.getErrorCode() ==1)&&!TextUtils.isEmpty(latitude)&&!TextUtils.isEmpty(longitude)){
                    // The fix is passed through wgs84ToBd09, and the result's element 0 (latitude)
                    // and element 1 (longitude) are compared with the parsed target coordinates.
                    double[] doubles = CoordinateUtil.wgs84ToBd09(mapLocation.getmLatitude(), mapLocation.getmLongitude());
                    double distance1 = CoordinateUtil.calculateDistance(doubles[0], doubles[1], Double.parseDouble(latitude), Double.parseDouble(longitude));
                    // The distance is appended without rounding, so the full double text, with all
                    // its decimals, is shown before "km".
                    tvRoad.setText("距您:"+distance1+"km");
                }

            }

            @Override
            public void onNetLocation() {

            }

            @Override
            public void locationReturn(AMapLocation aMapLocation) {
            }
        });
    }
    /**
     * Asks PermissionGen for the given permissions under EXTERNAL_STORAGE_REQ_CODE. The outcome
     * arrives through onRequestPermissionsResult and is routed to the annotated success or fail
     * method. Any exception while building the request is only printed.
     */
    private void requestPhotoPermiss(String... permissions) {
        try {
            PermissionGen.with(this)
                    .addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
                    .permissions(permissions)
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Grant path: registers the location listener.
     */
    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        addlocationManger();
    }

    /**
     * Denial path: tells the user, opens the app settings and still registers the listener, so it
     * is set up whether or not the permission was granted.
     */
    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        ShowToastUtils.showToastMsg(mactivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mactivity);
        addlocationManger();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void setWebView() {
        // The progress bar is hidden at 100% and updated for every other value. It is guarded by a
        // null check, with any exception caught so a progress update cannot interrupt loading.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    if(webview.progressView!=null) {
                        if (newProgress == 100) {
                            webview.progressView.setVisibility(View.GONE);
                        } else {
                            webview.progressView.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProgressChanged(view, newProgress);
            }

            // Returning true tells the WebView that the chooser request was handled, but no
            // chooser is opened here.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            }
        });

    }

    private void loadUrl( String longitude, String latitude) {

        Map<String, String> params = new HashMap<>();
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("mapType", "1");
        params.put("appType", "1");

        String totalUrl = LocationUtils.getUrlMap(Constant.bjyijieUrlShare+"companyMap", params);
        webview.loadUrl(totalUrl);
    }


}
