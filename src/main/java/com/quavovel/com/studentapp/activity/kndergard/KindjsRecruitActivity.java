/*
 * Shows one kindergarten job posting and the kindergarten behind it, and lets a student share it,
 * navigate to it, collect it or send a resume. init reads ids and flags from the launching Intent,
 * paints the resume button, then starts several server calls. selectKenderRecruit fills the
 * posting and loads the map page. getHavePost refreshes the filled and delivered flags and then
 * chains getMorePost and getKenderDeail, while addFootBrow records the visit. The callbacks share
 * the fields kindId, latitude, longitude, isFilled and hasPost and the one commonDialog, and the
 * distance label is only filled once setUpMap's permission flow has registered a location
 * listener.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.quavovel.com.studentapp.activity.ReportActivity;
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
import com.quavovel.com.studentapp.utils.HttpUtils;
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

/**
 * 幼儿园招聘详情
 */
public class KindjsRecruitActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.btn_road)
    Button btn_road;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recruitStatus)
    TextView tvRecruitStatus;
    @BindView(R.id.tv_requstNum)
    TextView tvRequstNum;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_postContent)
    TextView tvPostContent;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.tv_addAdress)
    TextView tvAddAdress;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.expand_collapse)
    TextView expandCollapse;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.tv_area)
    TypefaceTextView tvArea;
    @BindView(R.id.tv_checkmoney)
    TypefaceTextView tvCheckmoney;
    @BindView(R.id.tv_phonenum)
    TypefaceTextView tvPhonenum;
    @BindView(R.id.tv_classnum)
    TypefaceTextView tvClassnum;
    @BindView(R.id.tv_classConfig)
    TypefaceTextView tvClassConfig;
    @BindView(R.id.tv_SpecCourses)
    TypefaceTextView tvSpecCourses;
    @BindView(R.id.tv_meals)
    TypefaceTextView tvMeals;
    @BindView(R.id.tv_category)
    TypefaceTextView tvCategory;
    @BindView(R.id.tv_stay)
    TypefaceTextView tvStay;
    @BindView(R.id.tv_uniform)
    TypefaceTextView tvUniform;
    @BindView(R.id.tv_level)
    TypefaceTextView tvLevel;
    @BindView(R.id.tv_protection)
    TypefaceTextView tvProtection;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_post)
    RecyclerView recyclerViewPost;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;//环境图片
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.tv_morePost)
    TextView tvMorePost;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recyclerViewCertificate;
    @BindView(R.id.recycler_view_pictrue)
    RecyclerView recyclerViewPictrue;
    @BindView(R.id.recycler_view_license)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView recyclerViewAttachment;
    @BindView(R.id.tv_kindCreateTime)
    TypefaceTextView tvKindCreateTime;
    @BindView(R.id.et_kinderNum)
    TypefaceTextView etKinderNum;
    @BindView(R.id.et_month)
    TypefaceTextView et_month;
    @BindView(R.id.et_payKind)
    TypefaceTextView etPayKind;
    @BindView(R.id.et_paymoney)
    TypefaceTextView etPaymoney;
    @BindView(R.id.flowLayouttag)
    FlowLayout flowLayouttag;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.ll_road)
    LinearLayout llRoad;
    @BindView(R.id.myReLayout)
    MyNewRelLayout myReLayout;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 招聘列表
     */
    private ArrayList<KindergartenNeed> recruitList = new ArrayList<>();
    /**
     * 幼儿园id
     */
    private int kindId;
    /**
     * 幼儿园招聘需求id
     */
    private String kinderNeedId;
    /**
     * 幼儿园招聘信息id
     */
    private int recruitmentId;
    /**
     * Holds whichever coordinates were written last. selectKenderRecruit stores the posting's and
     * getKenderDeail stores the kindergarten's, so the value depends on which response arrives
     * second; btn_road navigation and the distance label read these fields.
     */
    private String latitude;//当前招聘纬度
    private String longitude;//当前招聘经度
    /**
     * Set only from the kindergarten detail response. The ll_road navigation reads these instead
     * of latitude and longitude, so they stay null until getKenderDeail succeeds.
     */
    private String kindLatitude;//当前幼儿园纬度
    private String kindLongitude;//当前幼儿园经度
    private String address;
    private String cellphone;
    /**
     * Deliveries the student has already used, taken from the Intent with 0 when absent. The
     * tv_confrim handler blocks at 2 and otherwise shows 2 minus this value as the remaining
     * chances; it is passed on unchanged when another posting is opened from the list.
     */
    private int resumeCount;
    /**
     * Seeded from the Intent and re-derived by getHavePost, which only ever sets it to true and
     * never back to false.
     */
    private boolean hasPost;
    /**
     * Seeded from the Intent, then replaced by the server's filled value in getHavePost. It takes
     * precedence over hasPost both in the button label and in the tv_confrim tap handler.
     */
    private boolean isFilled;
    /**
     * Sent with the kindergarten detail request only when non-zero; 0 is also the default when the
     * Intent lacks it.
     */
    private int selfDisRegInfoId;

    @BindView(R.id.tv_postline)
    TextView tv_postline;
    @BindView(R.id.tv_kind_addnum)
    TextView tv_kind_addnum;
    private Integer kindergartenRecruiId;

    private LoadMorePostAdapter loadMorePostAdapter;
    /**
     * -1 means the Intent did not carry the flag, which leaves the bottom bar visible; 0 hides the
     * bar and any other value shows it.
     */
    private Integer isOpenStudent = -1;
    /**
     * Time of the last accepted tap on tv_confrim in milliseconds; because it starts at 0, the
     * first tap passes the 2000 ms guard.
     */
    private long firstTime;// 记录上一次点击的时间

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_kindrecruitjs);
    }

    /**
     * Sets up the screen in a fixed order: read the Intent extras, paint the button from the
     * Intent flags as a first guess, wire the post list and the route button, then fire the
     * network requests and the permission flow. The post adapter is created before any request is
     * sent, so getMorePost's response can append to recruitList and notify it.
     */
    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // Stored user id with an empty-string default; a missing value goes to the server as an
        // empty studentUserId rather than being left out.
        userId = (String)SharedPreferencesUtils.getParam(this, "id", "");
        // Missing extras fall back to 0, null, -1 or false. kindId here is only a first value,
        // because getHavePost replaces it with the server's kinderId when the response code is
        // 200.
        kindId = getIntent().getIntExtra("kindId", 0);
        recruitmentId = getIntent().getIntExtra("id", 0);
        kinderNeedId = getIntent().getStringExtra("kinderNeedId");
        resumeCount = getIntent().getIntExtra("resumeCount", 0);
        selfDisRegInfoId = getIntent().getIntExtra("selfDisRegInfoId", 0);
        isOpenStudent = getIntent().getIntExtra("isOpenStudent", -1);
        hasPost = getIntent().getBooleanExtra("hasPost", false);
        isFilled = getIntent().getBooleanExtra("isFilled", false);

        // First paint of the resume button from the Intent flags, with the same precedence
        // getHavePost uses later: filled beats delivered. For example isFilled true with hasPost
        // true shows the recruitment-full label with btn_radius_shap_h, and only both false give
        // the send-resume label with btn_radius_shap_r.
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
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(KindjsRecruitActivity.this);
        recyclerViewPost.setLayoutManager(layoutManager1);
        // The adapter holds recruitList itself, so getMorePost only appends to that same list and
        // calls notifyDataSetChanged; assigning a new list to the field would leave the adapter on
        // the old one.
        loadMorePostAdapter = new LoadMorePostAdapter(KindjsRecruitActivity.this, recruitList);
        recyclerViewPost.setAdapter(loadMorePostAdapter);
        // Lets the post list scroll as part of the surrounding NestedScrollView instead of on its
        // own.
        recyclerViewPost.setNestedScrollingEnabled(false);
        loadMorePostAdapter.setOnItemClickListener(new LoadMorePostAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening another posting from the same kindergarten starts a fresh instance of
                // this activity with that item's kindergarten id, need id and recruitment id, and
                // finishes this one so the back stack does not grow with each hop. hasPost,
                // isFilled, isOpenStudent and selfDisRegInfoId are not passed, so the new screen
                // starts from their defaults until getHavePost answers.
                Intent intent = new Intent();
                intent.putExtra("kindId", recruitList.get(position).getKindergartenDetail().getId());
                intent.putExtra("resumeCount", resumeCount);
                // The need id is sent as a String to match getStringExtra in init; the other two
                // ids go as ints.
                intent.putExtra("kinderNeedId", recruitList.get(position).getId() + "");
                intent.putExtra("id", recruitList.get(position).getRecruitment().getId());
                intent.setClass(KindjsRecruitActivity.this, KindjsRecruitActivity.class);
                startActivity(intent);
                finish();
            }
        });
        title.setText("详情");
        // The value passed in is recruitmentId from the Intent; the method sends it as the id
        // parameter.
        selectKenderRecruit(recruitmentId + "");

        btn_road.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This route button reads latitude and longitude at tap time, so it targets
                // whichever of the posting or kindergarten coordinates was stored last; the
                // ll_road handler uses the kindergarten's own coordinates instead.
                MyBottomWindow myBottomWindow = new MyBottomWindow(KindjsRecruitActivity.this);
                myBottomWindow.setOnClick(new MyBottomWindow.onConfirm() {
                    @Override
                    public void onGaoClick() {
                        //高德地图
                        if (AppInstallUtils.isAvilible(KindjsRecruitActivity.this, "com.autonavi.minimap")) {
                            // Launched only when the navigation app's package is installed,
                            // otherwise a toast asks the user to install it. The start coordinates
                            // are left empty and the destination is built by string concatenation,
                            // so a field still null at tap time becomes the text null in the URI.
                            Intent intent = new Intent();
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            Uri uri = Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon="
                                    + "&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=目的地&dev=0&t=2");
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, "请先安装高德地图");
                        }

                    }

                    @Override
                    public void onBaiClick() {
                        //百度地图
                        if (AppInstallUtils.isAvilible(KindjsRecruitActivity.this, "com.baidu.BaiduMap")) {
                            try {
                                // Intent.getIntent parses an intent: URI string into an Intent
                                // aimed at the named package. A malformed string raises
                                // URISyntaxException, which is only printed, and the tap then does
                                // nothing.
                                Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                                        + latitude + "," + longitude + "|name:我的目的地&mode=driving&" + "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                startActivity(intent); //启动调用
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, "请先安装百度地图");
                        }

                    }
                });
                myBottomWindow.show();
            }
        });
        // Refreshes the delivery state; its success path then loads the sibling posts and the
        // kindergarten details.
        getHavePost();
        // Uses the Intent's kindId, which may still be 0 or may differ from the kinderId that
        // getHavePost later receives.
        addFootBrow(kindId + "");
        // The bar shows by default and is hidden only when the Intent passed isOpenStudent as 0.
        llBottom.setVisibility(View.VISIBLE);
        if (isOpenStudent != -1) {
            if (isOpenStudent == 0) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        }
        // The toolbar action item becomes the share button handled in onViewClicked.
        actionItem.setVisibility(View.VISIBLE);
        actionItem.setImageResource(R.mipmap.ic_share);
        // Both run after the requests are queued; setUpMap may show a permission explanation
        // dialog before any location work starts.
        setUpMap();
        setWebView();
    }

    /**
     * Records the view of this posting. It uses its own HttpUtils instance, shows no progress
     * dialog and ignores failures; a success is only logged.
     */
    public void addFootBrow(String kindId) {
        HttpUtils instance = HttpUtils.getinstance(KindjsRecruitActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", (String)SharedPreferencesUtils.getParam(KindjsRecruitActivity.this, "id", ""));
        params.put("kinderNeedId", kinderNeedId);
        params.put("recruitmentId", recruitmentId + "");
        // The kindId parameter shadows the field, so the value sent is whatever the caller passed
        // in, here the Intent value from init.
        params.put("kinderId", kindId);

        instance.post(Constant.STUDENTBROWSEFOOTMARK, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String string) {
                LogUtil.e(string);
            }

            @Override
            public void onError(Response response, int i, Exception e) {

            }
        });
    }

    /**
     * 获取该企业是否已被投递
     */
    private void getHavePost() {

        // A GET with the ids in the query string rather than a form body. On success it refreshes
        // isFilled, kindId and hasPost, repaints the resume button, and then chains the two
        // dependent requests.
        getinstance.get(Constant.RECRUITMENTSELECTDETAILADDITIONALDATA + "?studentUserId=" + userId + "&recruitmentId=" + recruitmentId, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // commonDialog is shared by every request on this screen. Several are in flight at
                // once after init, so the first response to finish hides it while others may still
                // be loading.
                commonDialog.show();

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();

            }

            @Override
            public void onSuccess(Response response, String string) {
                LogUtil.e(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String result = jsonObject.getString("rescode");
                    // rescode arrives as a string; any value other than 200 leaves the flags and
                    // the button untouched.
                    if (result.equals("200")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        isFilled = dataObject.getBoolean("filled");
                        // Replaces the Intent's kindId, so the chained requests and the later
                        // share, report, collect and delivery actions all use the server's
                        // kinderId.
                        kindId = dataObject.getInt("kinderId");
                        // org.json's getString turns a JSON null into the text null, so any other
                        // value means a delivery record exists. A missing key throws JSONException
                        // and skips the rest of this block.
                        if (!dataObject.getString("studentuserKinderneed").equals("null")) {
                            hasPost = true;
                        }
                        // Same precedence as the first paint in init: filled first, then
                        // delivered, otherwise the send-resume state.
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
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These two calls sit after the try block, so they are sent even when rescode is
                // not 200 or parsing failed; in that case they use the kindId from the Intent.
                getMorePost();
                getKenderDeail(kindId);
                commonDialog.dismiss();

            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the shared location manager that selectKenderRecruit started and
        // addlocationManger configured.
        LocationQuavovelManager.I().onDestroy();
    }

    /**
     * 幼儿园详情
     *
     * @param kindId
     */
    public void getKenderDeail(int kindId) {
        // Loads the kindergarten behind the posting and fills the profile section, the image
        // strips, and the share and collect state. It also overwrites latitude and longitude with
        // the kindergarten's coordinates and keeps its own copies in kindLatitude and
        // kindLongitude.
        Map<String, String> params = new HashMap<>();
        params.put("id", kindId + "");
        params.put("studentUserId", (String)SharedPreferencesUtils.getParam(KindjsRecruitActivity.this, "id", ""));
        params.put("kinderNeedId", kinderNeedId);
        if (selfDisRegInfoId != 0) {
            params.put("selfDisRegInfoId", selfDisRegInfoId + "");
        }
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
            public void onSuccess(Response response, String string) {
                LogUtil.e(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // The data object is serialised again and handed to Gson so the
                    // KindergartenDetail getters can be used. rescode is not checked here, so a
                    // response without data throws JSONException and only the dialog dismiss after
                    // the catch runs.
                    KindergartenDetail kindergartenDetail = GsonUtils.getGson().fromJson(dataObject.toString(), KindergartenDetail.class);
                    kindLatitude = kindergartenDetail.getLatitude();
                    kindLongitude = kindergartenDetail.getLongitude();
                    String addAdress = kindergartenDetail.getKindAddress();
                    // An address longer than six characters loses its first six, and the rest is
                    // shown in brackets before the kindergarten name. For example a 10-character
                    // address keeps characters 6 to 9 inside 【】 followed by the name, while an
                    // address of six or fewer characters is shown whole without the name.
                    if (addAdress.length() > 6) {
                        tvAddAdress.setText("【" + addAdress.substring(6, addAdress.length()) + "】" + kindergartenDetail.getKindName());
                    } else {
                        tvAddAdress.setText(addAdress);
                    }
                    // The full address line joins the unshortened address with the detail address,
                    // with no separator between them.
                    tvKinderName.setText(addAdress + kindergartenDetail.getKindDetailAddress());
                    expandTextView.setText(kindergartenDetail.getSummary());
                    // Concatenating with an empty string turns the fee values into text before
                    // setText.
                    tvUniform.setText("" + kindergartenDetail.getClothesDeposit());
                    tvCheckmoney.setText("" + kindergartenDetail.getFirstTestFee());
                    // Overwrites the coordinates stored by selectKenderRecruit. If this response
                    // arrives later, btn_road and the distance label use the kindergarten
                    // position.
                    latitude = kindergartenDetail.getLatitude();
                    longitude = kindergartenDetail.getLongitude();
                    tvPhonenum.setText(kindergartenDetail.getChildrenNum() + "人");
                    tvClassnum.setText(kindergartenDetail.getClassNum() + "个");
                    tvClassConfig.setText(kindergartenDetail.getClassSet());
                    tvSpecCourses.setText(kindergartenDetail.getFeatureCourse());
                    String businessType = kindergartenDetail.getBusinessType();//经营类型
                    tvCategory.setText(businessType);
                    String type = kindergartenDetail.getKindType();//幼儿园类型
                    // With no subsidy only the meal text is shown; otherwise the subsidy is
                    // appended with a per-person-per-month unit. For example meal text A and
                    // subsidy 200 give A 200/人/月.
                    if (TextUtils.isEmpty(kindergartenDetail.getSubsidy())) {
                        tvMeals.setText(kindergartenDetail.getEat());
                    } else {
                        tvMeals.setText(kindergartenDetail.getEat() + " " + kindergartenDetail.getSubsidy() + "/人/月");
                    }
                    String kindergardanConfig = kindergartenDetail.getWholeEvaluate();//整个评价
                    tvLevel.setText(kindergartenDetail.getKindLevel());
                    String personUrl = kindergartenDetail.getCertificate();//证件照
                    String kindLicense = kindergartenDetail.getBusinessLicence();//营业证照
                    String kindHead = kindergartenDetail.getEnvironment();//环境图片
                    String attachment = kindergartenDetail.getAttachment();//附件
                    tvKindCreateTime.setText(kindergartenDetail.getBuildGardenDate());
                    Integer teacherNum = kindergartenDetail.getTeacherNum();//教师人数
                    // teacherNum is boxed; null shows empty text instead of a head count.
                    if (teacherNum == null) {
                        etKinderNum.setText("");
                    } else {
                        etKinderNum.setText(teacherNum + "人");
                    }

                    et_month.setText(kindergartenDetail.getHolidayStr());
                    // The fee gets its yuan suffix only when present, so an empty value does not
                    // render as a lone unit.
                    if (!TextUtils.isEmpty(kindergartenDetail.getNuseryFee())) {
                        etPayKind.setText(kindergartenDetail.getNuseryFee() + "元");
                    } else {
                        etPayKind.setText("");
                    }
                    etPaymoney.setText(kindergartenDetail.getSalaryGrantDate());
                    tvProtection.setText(kindergartenDetail.getFormalWelfare());
                    // The three horizontal layout managers are set even when the matching image
                    // string is empty, in which case that list keeps no adapter.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(KindjsRecruitActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(KindjsRecruitActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(KindjsRecruitActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewCertificate.setLayoutManager(layoutManager);
                    recyclerViewLicense.setLayoutManager(layoutManager1);
                    recyclerViewAttachment.setLayoutManager(layoutManager2);

                    //环境图片
                    if (!TextUtils.isEmpty(kindHead)) {
                        // Image fields hold semicolon-separated relative paths, one list item per
                        // path, and full URLs are made by prefixing Constant.ossHost. For example
                        // a.jpg;b.jpg gives two thumbnails and an imgUrls array of length 2.
                        String[] split = kindHead.split(";");
                        List<String> environmentList = Arrays.asList(split);

                        LinearLayoutManager layoutManager3 = new LinearLayoutManager(KindjsRecruitActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager3);
                        BigCardLogoAdapter bigCardLogoAdapter = new BigCardLogoAdapter(KindjsRecruitActivity.this, environmentList, 0);
                        recyclerView.setAdapter(bigCardLogoAdapter);
                        // Built once here and captured by the click listener, so the viewer
                        // receives every image even when only some are on screen.
                        String[] imgUrls = new String[environmentList.size()];
                        for (int i = 0; i < environmentList.size(); i++) {
                            imgUrls[i] = Constant.ossHost + environmentList.get(i);
                        }

                        bigCardLogoAdapter.setOnItemClickListener(new BigCardLogoAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KindjsRecruitActivity.this, PhotoActivity.class);
                                // 提供当前的index，及全部的url数组
                                int childCount = recyclerView.getChildCount();
                                // Collects the on-screen rectangle of each child that is a
                                // RatioImageView, in child order, and sends it to PhotoActivity
                                // along with the URL array and the tapped position.
                                ArrayList<Rect> bounds = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();
                                    View child = recyclerView.getChildAt(i);
                                    if (child instanceof RatioImageView) {
                                        child.getGlobalVisibleRect(bound);
                                        bounds.add(bound);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", bounds);
                                startActivity(intent);
                            }
                        });
                        // The first environment image also becomes the round header picture.
                        ImageLoaderUtil.displayImage(KindjsRecruitActivity.this, ivHead, Constant.ossHost + split[0], ImageLoaderUtil.getPhotoImageOption());
                    }
                    //证件照

                    if (!TextUtils.isEmpty(personUrl)) {
                        String[] split = personUrl.split(";");
                        List<String> newss = Arrays.asList(split);
                        // KindCardAdapter receives the kindergarten id, the category string
                        // certificate and the owner string kinder. The attachment and license
                        // strips below repeat this pattern with their own category strings.
                        KindCardAdapter kindCardAdapter = new KindCardAdapter(KindjsRecruitActivity.this, newss, kindergartenDetail.getId() + "", "certificate", "kinder");
                        recyclerViewCertificate.setAdapter(kindCardAdapter);
                        String[] imgUrls = new String[newss.size()];
                        for (int i = 0; i < newss.size(); i++) {
                            imgUrls[i] = Constant.ossHost + newss.get(i);
                        }

                        kindCardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Intent intent = new Intent(KindjsRecruitActivity.this, PhotoActivity.class);
                                // 提供当前的index，及全部的url数组
                                int childCount = recyclerViewCertificate.getChildCount();
                                ArrayList<Rect> bounds = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();
                                    View child = recyclerViewCertificate.getChildAt(i);
                                    if (child instanceof RatioImageView) {
                                        child.getGlobalVisibleRect(bound);
                                        bounds.add(bound);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", bounds);
                                startActivity(intent);

                            }
                        });
                    }
                    //附件
                    if (!TextUtils.isEmpty(attachment)) {
                        String[] split = attachment.split(";");
                        List<String> newss = Arrays.asList(split);
                        KindCardAdapter kindCardAdapter = new KindCardAdapter(KindjsRecruitActivity.this, newss, kindergartenDetail.getId() + "", "attachment", "kinder");
                        recyclerViewAttachment.setAdapter(kindCardAdapter);
                        String[] imgUrls = new String[newss.size()];
                        for (int i = 0; i < newss.size(); i++) {
                            imgUrls[i] = Constant.ossHost + newss.get(i);
                        }

                        kindCardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Intent intent = new Intent(KindjsRecruitActivity.this, PhotoActivity.class);
                                // 提供当前的index，及全部的url数组
                                int childCount = recyclerViewAttachment.getChildCount();
                                ArrayList<Rect> bounds = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();
                                    View child = recyclerViewAttachment.getChildAt(i);
                                    if (child instanceof RatioImageView) {
                                        child.getGlobalVisibleRect(bound);
                                        bounds.add(bound);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", bounds);
                                startActivity(intent);

                            }
                        });
                    }
                    //营业证照
                    if (!TextUtils.isEmpty(kindLicense)) {
                        String[] split = kindLicense.split(";");
                        List<String> newss = Arrays.asList(split);
                        KindCardAdapter kindCardAdapter = new KindCardAdapter(KindjsRecruitActivity.this, newss, kindergartenDetail.getId() + "", "license", "kinder");
                        recyclerViewLicense.setAdapter(kindCardAdapter);

                        String[] imgUrls = new String[newss.size()];
                        for (int i = 0; i < newss.size(); i++) {
                            imgUrls[i] = Constant.ossHost + newss.get(i);
                        }

                        kindCardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Intent intent = new Intent(KindjsRecruitActivity.this, PhotoActivity.class);
                                // 提供当前的index，及全部的url数组
                                int childCount = recyclerViewLicense.getChildCount();
                                ArrayList<Rect> bounds = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect bound = new Rect();
                                    View child = recyclerViewLicense.getChildAt(i);
                                    if (child instanceof RatioImageView) {
                                        child.getGlobalVisibleRect(bound);
                                        bounds.add(bound);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", bounds);
                                startActivity(intent);
                            }
                        });
                    }

                    //处理分享信息
                    if (!TextUtils.isEmpty(kindHead)) {
                        // head is derived from the environment string by StringUtils.getString,
                        // and a 100 by 100 resized copy is requested with handle as the receiver.
                        // bmp is only set once that message arrives, so an early share falls back
                        // to the logo.
                        head = StringUtils.getString(kindHead);
                        ToolsUtils.imgUrl(Constant.ossHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_100,h_100/quality,q_50", handle);
                    }
                    // Title and summary are kept for shareDialog, although shareDialog replaces
                    // content with its own fixed text.
                    content = kindergartenDetail.getSummary();
                    strtitle = kindergartenDetail.getKindName();
                    Integer isCollect = kindergartenDetail.getIsCollect();
                    // isCollectStatus stores the action the next star tap will send. A collected
                    // kindergarten (1) sets it to 0 so the tap uncollects; null or any other value
                    // sets it to 1.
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
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Loads the other postings for kindId and appends them to recruitList; the list is appended
     * to, not replaced. The section and its divider become visible once the list has at least one
     * entry, and nothing here hides them again.
     */
    private void getMorePost() {
        Map<String, String> params = new HashMap<>();
        params.put("kinderNeedId", kinderNeedId);
        params.put("studentUserId", userId);
        params.put("kinderId", kindId + "");

        getinstance.post(Constant.KINDERGARTENNEEDSELECTSAMEKINDERPOSTLIST, params, new BaseCallback<JsonListResponse<KindergartenNeed>>() {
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
                String rescode = kindergartenNeedJsonListResponse.getRescode();
                if (rescode.equals("200")) {
                    ArrayList<KindergartenNeed> data = kindergartenNeedJsonListResponse.getData();
                    recruitList.addAll(data);
                    loadMorePostAdapter.notifyDataSetChanged();
                    if (recruitList.size() > 0) {
                        llPost.setVisibility(View.VISIBLE);
                        tv_postline.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Codes other than 200 show the server's message as a toast and leave the list
                    // as it was.
                    ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, kindergartenNeedJsonListResponse.getResMessage());
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Loads the posting itself: the requirement summary, salary, position text, welfare tags,
     * status and the posting's coordinates. It then loads the map page and starts locating.
     */
    public void selectKenderRecruit(String kinderNeedId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", kinderNeedId);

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
            public void onSuccess(Response response, JsonResponse<KindergartenRecruitment> kindergartenRecruitmentJsonResponse) {
                LogUtil.e(kindergartenRecruitmentJsonResponse);
                String rescode = kindergartenRecruitmentJsonResponse.getRescode();
                if (rescode.equals("200")) {
                    KindergartenRecruitment data = kindergartenRecruitmentJsonResponse.getData();
                    tv_kind_addnum.setText(data.getkindStrNum());
                    kindergartenRecruiId = data.getId();
                    String position = data.getPosition();
                    String salary = data.getSalary();
                    Integer peopleNum = data.getPeopleNum();//招人数
                    String major = data.getMajor();
                    String education = data.getEducation();
                    String majorClaim = data.getMajorClaim();
                    String workYears = data.getWorkYears();
                    String welfare = data.getWelfare();
                    //福利标签
                    if (!TextUtils.isEmpty(welfare)) {
                        // Welfare is comma-separated. Each entry inflates one adapter_tagnew_item
                        // TextView that is added to the flow layout, and tags are only ever added,
                        // so any earlier children stay.
                        String[] split2 = welfare.split(",");
                        for (int i = 0; i < split2.length; i++) {
                            TextView view = (TextView)View.inflate(KindjsRecruitActivity.this, R.layout.adapter_tagnew_item, null);
                            // The inflated item's background is cast to GradientDrawable so its
                            // fill colour can be set in code. The item layout must keep a shape
                            // drawable as its background, or the cast throws.
                            GradientDrawable myGrad = (GradientDrawable)view.getBackground();
                            myGrad.setColor(Color.parseColor("#C1E4FA"));
                            view.setText(split2[i]);
                            flowLayouttag.addView(view);
                        }
                    }
                    Integer status = data.getStatus();
                    // Only statuses 1 (recruiting) and 2 (closed) change the label; any other
                    // value leaves the layout's default text.
                    if (status == 1) {
                        tvRecruitStatus.setText("招聘中");
                    } else if (status == 2) {
                        tvRecruitStatus.setText("关闭招聘");
                    }
                    // Builds the requirement summary from optional parts, each skipped when empty.
                    // Example: peopleNum 3, major M, education E, empty majorClaim and workYears
                    // 1年 give 招3人 | M | E | , then a blank line, then 1年经验. The separator after
                    // the last first-line part is kept, and the line break is added even when the
                    // whole first line is empty.
                    String v = "";
                    if (peopleNum != null) {
                        v = v + "招" + peopleNum + "人" + " | ";
                    }
                    if (!TextUtils.isEmpty(major)) {
                        v = v + major + " | ";
                    }
                    if (!TextUtils.isEmpty(education)) {
                        v = v + education + " | ";
                    }
                    v = v + "\n\n";
                    if (!TextUtils.isEmpty(majorClaim)) {
                        v = v + majorClaim + " | ";
                    }
                    if (!TextUtils.isEmpty(workYears)) {
                        v = v + workYears + "经验";
                    }
                    tvRequstNum.setText(v);
                    tvSalary.setText(salary);
                    tvPost.setText(position);
                    tvPostContent.setText(data.getPositionDesc());
                    // These coordinates feed loadUrl right away; getKenderDeail may overwrite the
                    // fields later.
                    latitude = data.getLatitude();
                    longitude = data.getLongitude();
                    String location = data.getLocation();
                    String workPlace = data.getWorkPlace();
                    // loadUrl takes longitude first, then latitude.
                    loadUrl(longitude, latitude);
                    // Starts the shared location manager; results reach this screen only if
                    // addlocationManger has registered a listener.
                    LocationQuavovelManager.I().startLocation(true);

                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Share state: filled by getKenderDeail and read by shareDialog, with bmp set from the handler
     * message.
     */
    private String strtitle = "";
    private String content = "";
    private String head = "";
    private Bitmap bmp = null;
    private AppShareDialog shareDialog = null;
    /**
     * 1 means the next star tap collects and 0 means it uncollects. It is set by getKenderDeail
     * and after each successful collect request.
     */
    private int isCollectStatus = 0;

    /**
     * Receives the downloaded share thumbnail. Only what 0 is handled, with the Bitmap carried in
     * obj.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bmp = (Bitmap)msg.obj;
                    break;
            }
        }
    };

    /***
     * 分享弹出框
     *
     * @param url
     */
    private void shareDialog(String url) {
        // Uses the downloaded thumbnail if it has arrived, otherwise the app logo resource.
        Bitmap bitmap = ToolsUtils.getBitmap(mactivity, R.mipmap.ic_stud_logo);
        bitmap = (bmp == null ? bitmap : bmp);
        String murl = "";
        // Without an environment image a fixed default share picture is used; otherwise a 200 by
        // 150 resized copy of the derived head image.
        if (TextUtils.isEmpty(head)) {
            murl = "https://share.example/upload/H5Share/share_area.png";
        } else {
            murl = Constant.ossHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_200,h_150/quality,q_95";
        }
        // Replaces the summary stored by getKenderDeail with fixed promotional text, so the dialog
        // receives this text rather than the summary.
        content = "还在为找不到工作而烦恼？更多优质企业，请登录示例应用！！";
        // The shared link is Constant.bjyijieUrlShare plus the relative path passed in. For
        // example kindId 42 gives kinderDetail?kinderId=42 appended to that base.
        shareDialog = new AppShareDialog(mactivity, Constant.bjyijieUrlShare + url, strtitle, content,
                murl, bitmap, 0);
        shareDialog.setOnListener(new AppShareDialog.OnListener() {

            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {

            }
        });
        // Clears the reference when the dialog closes, so a later tap builds a new dialog.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shareDialog = null;
            }
        });
        shareDialog.show();
    }

    /**
     * Handles the toolbar and bottom buttons bound through ButterKnife; the switch matches on the
     * clicked view's id.
     */
    @OnClick({R.id.back, R.id.tv_confrim, R.id.ll_road, 2131231188, R.id.action_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Report opens ReportActivity with the int kindId under the key kinderId.
            case R.id.iv_report:
                Intent i=new Intent();
                i.putExtra("kinderId",kindId);
                i.setClass(KindjsRecruitActivity.this, ReportActivity.class);
                startActivity(i);
                break;
            case R.id.action_item:
                shareDialog("kinderDetail?kinderId=" + kindId);
                break;
            case R.id.iv_see:
                // Sends the opposite of the current state: status 1 sends isCollect 1, and status
                // 0 sends 0.
                if (isCollectStatus == 1) {
                    collectKender(kindId + "", kinderNeedId, "1");
                } else {
                    collectKender(kindId + "", kinderNeedId, "0");
                }
                break;
            case R.id.ll_road:
                // Same map chooser as btn_road, but it targets kindLatitude and kindLongitude, the
                // kindergarten's own coordinates.
                MyBottomWindow myBottomWindow = new MyBottomWindow(KindjsRecruitActivity.this);
                myBottomWindow.setOnClick(new MyBottomWindow.onConfirm() {
                    @Override
                    public void onGaoClick() {
                        //高德地图
                        if (AppInstallUtils.isAvilible(KindjsRecruitActivity.this, "com.autonavi.minimap")) {
                            Intent intent = new Intent();
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            Uri uri = Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon="
                                    + "&sname=我的位置&dlat=" + kindLatitude + "&dlon=" + kindLongitude + "&dname=目的地&dev=0&t=2");
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, "请先安装高德地图");
                        }

                    }

                    @Override
                    public void onBaiClick() {
                        //百度地图
                        if (AppInstallUtils.isAvilible(KindjsRecruitActivity.this, "com.baidu.BaiduMap")) {
                            try {
                                Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                                        + kindLatitude + "," + kindLongitude + "|name:我的目的地&mode=driving&" + "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                startActivity(intent); //启动调用
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, "请先安装百度地图");
                        }
                    }
                });
                myBottomWindow.show();
                break;
            // Taps within 2000 ms of the last accepted one are rejected without moving the window.
            // Example: a tap accepted at t=0, a tap at 1500 ms is rejected, and a tap at 2100 ms
            // is accepted and becomes the new start.
            case R.id.tv_confrim:
                //解决快速点击
                if ((System.currentTimeMillis() - firstTime) > 2000) {
                    firstTime = System.currentTimeMillis();
                } else {
                    ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, "您点击的太快了！");
                    return ;
                }

                // Reads the stored id again into a local that shadows the field; the dialog
                // callback captures this local.
                String userId = (String)SharedPreferencesUtils.getParam(KindjsRecruitActivity.this, "id", "");
                // Checks run in the order filled, already delivered, then chances used up, and the
                // confirm dialog appears only when all three pass.
                if (isFilled) {
                    ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, "招聘已满");
                } else {
                    if (hasPost) {
                        ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, "已投递的企业不能再投递");
                    } else {
                        // Two deliveries is the cap; at resumeCount 2 only a toast is shown.
                        if (resumeCount == 2) {
                            ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, "您两次投递机会已经用完");
                        } else {
                            // The message counts the remaining chances as 2 minus resumeCount: 1
                            // used gives 1 left, and 0 used gives 2 left.
                            CommomDialog dialog = new CommomDialog(KindjsRecruitActivity.this, R.style.dialog, "您还剩" + (2 - resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, String content) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        // Only the confirm button sends the resume; cancel just
                                        // closes the dialog.
                                        postSample(userId, kindId + "");

                                    } else {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onContentClick() {

                                }
                            }).setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("继续投递").setTitle("提示");
                            dialog.show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 收藏企业
     *
     * @param kinderNeedId
     */
    public void collectKender(String kinderId, String kinderNeedId, final String isCollect) {
        HttpUtils.getinstance(KindjsRecruitActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", (String)SharedPreferencesUtils.getParam(KindjsRecruitActivity.this, "id", ""));
        // A missing need id, or the text null, is sent as 0. For example an Intent without
        // kinderNeedId leaves the field null, and TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(kinderNeedId) && !"null".equals(kinderNeedId)) {
            params.put("kinderNeedId", kinderNeedId);
        } else {
            params.put("kinderNeedId", "0");
        }
        params.put("recruitmentId", recruitmentId + "");
        params.put("kinderId", kinderId);
        params.put("isCollect", isCollect);
        getinstance.postTag(KndergardLoadingAcitivity.class.toString(), Constant.STUDENTCOLLECTIONPOST, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The progress dialog's title shows which direction is in progress, based on
                // isCollect.
                commonDialog.show();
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
            public void onSuccess(Response response, String string) {
                LogUtil.e(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String result = jsonObject.getString("rescode");
                    String message = jsonObject.getString("resMessage");
                    // The server message is shown for any parsed response. Only rescode 200
                    // changes the star icon and flips isCollectStatus to the opposite action.
                    ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, message);
                    if (result.equals("200")) {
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
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 投简历
     *
     * @param studentUserId
     * @param kinderId
     */
    public void postSample(String studentUserId, String kinderId) {
        // Sends the resume for the current recruitmentId. On a 200 result the server message is
        // shown first; three specific messages keep the student on this screen, and any other 200
        // result broadcasts success and closes the screen.
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", studentUserId);
        params.put("kinderId", kinderId);
        params.put("recruitmentId", recruitmentId + "");
        getinstance.postTag(KindjsRecruitActivity.class.toString(), Constant.RECRUITMENTDELIVERYRESUME, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String string) {
                LogUtil.e(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String resMessage = jsonObject.getString("resMessage");
                    ShowToastUtils.showToastMsg(KindjsRecruitActivity.this, resMessage);

                    String result = jsonObject.getString("rescode");
                    if (result.equals("200")) {
                        // These three texts are refusals that still come back with code 200: the
                        // student or their partner was already accepted, or deliveries are full.
                        // The comparison is exact, so the texts must match the server's wording
                        // character for character.
                        if (resMessage.equals("您和同伴被企业接收,不能投递企业!")
                                || resMessage.equals("您已被企业接收,不能投递企业!")
                                || resMessage.equals("投递已满,如需投递,请关注企业最新招聘信息!")) {
                            commonDialog.dismiss();
                            return;
                        } else {
                            // Success is broadcast through EventBusUtils as a Contact with id 11
                            // and a success name, for whatever subscribes to Contact events.
                            Contact contact = new Contact();
                            contact.setId(11);
                            contact.setName("投递成功!");
                            EventBusUtils.post(contact);
                            // finish comes before the dismiss below; the dismiss still runs
                            // because finish does not end this method.
                            finish();
                        }
                    }
                    commonDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 初始化地图
     */


    private void setUpMap() {
        // A result other than 0, PackageManager.PERMISSION_GRANTED, means not granted. If both
        // coarse and fine are missing, the explanation dialog asks for both; if coarse is missing
        // but fine is granted, it asks for fine only. When coarse is already granted, the listener
        // is registered at once without a dialog.
        if (ContextCompat.checkSelfPermission(mactivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            if (ContextCompat.checkSelfPermission(mactivity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                PublicDialog publicDialog = new PublicDialog(mactivity, "定位权限使用说明", "系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    // Cancelling leaves location off: no listener is registered, so the distance
                    // label stays unfilled.
                    @Override
                    public void doCancel() {

                    }
                });
                publicDialog.show();
            } else {
                PublicDialog publicDialog = new PublicDialog(mactivity, "定位权限使用说明", "系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                publicDialog.show();
            }
        } else {
            addlocationManger();
        }
    }

    /**
     * Handler passed to LocationQuavovelManager.initEnv together with the application context.
     */
    private Handler timehandler = new Handler();

    /**
     * Initialises the shared location manager and registers the listener that fills the distance
     * label; of its callbacks, only onEffective does any work.
     */
    private void addlocationManger() {
        LocationQuavovelManager.initEnv(mactivity.getApplication(), timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {

            @Override
            public void onEffective(AMapLocation aMapLocation) {
                // Error codes 0 and 1 are accepted. The stored coordinates must already be set,
                // which happens only after selectKenderRecruit or getKenderDeail has stored them.
                if ((aMapLocation.getErrorCode() == 0 || aMapLocation.getErrorCode() == 1)
                        && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {

                    // The device position is first converted with wgs84ToBd09, then measured
                    // against the stored latitude and longitude, with doubles[0] passed as
                    // latitude and doubles[1] as longitude.
                    double[] doubles = CoordinateUtil.wgs84ToBd09(aMapLocation.getmLatitude(), aMapLocation.getmLongitude());
                    double dis = CoordinateUtil.calculateDistance(doubles[0], doubles[1],
                            Double.parseDouble(latitude), Double.parseDouble(longitude));

                    // The distance is shown as the raw double with a km suffix, so it may carry
                    // many decimal places.
                    tvRoad.setText("距您:" + dis + "km");

                }
            }

            @Override
            public void onisLocation(boolean islocat) {
            }

            @Override
            public void locationReturn(AMapLocation aMapLocation) {

            }

            @Override
            public void onNetLocation() {
            }
        });
    }

    /**
     * 定位权限请求码
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;

    /**
     * Asks PermissionGen for the given permissions under request code 10. Exceptions are printed
     * and swallowed, which leaves location off.
     */
    private void requestPhotoPermiss(String... str) {
        try {
            PermissionGen.with(this).addRequestCode(EXTERNAL_STORAGE_REQ_CODE).permissions(str).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by PermissionGen when request code 10 is granted; it registers the location listener.
     */
    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        {
            addlocationManger();
        }
    }

    /**
     * On denial a toast is shown and the app settings screen is opened, and the location listener
     * is still registered.
     */
    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        ShowToastUtils.showToastMsg(mactivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mactivity);
        addlocationManger();
    }

    /**
     * Forwards the platform result to PermissionGen, which matches the request code to the
     * annotated success and failure methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Installs a chrome client that drives the X5WebView's progress view and answers file-chooser
     * requests.
     */
    private void setWebView() {
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {

                try {
                    // progressView may be null. At 100 it is hidden, and nothing here shows it
                    // again for later loads.
                    if (webview.progressView != null) {
                        if (progress == 100) {
                            webview.progressView.setVisibility(View.GONE);
                        } else {
                            webview.progressView.setProgress(progress);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProgressChanged(view, progress);
            }

            // Returning true tells the WebView the chooser is handled here; filePathCallback is
            // not called.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            }
        });

    }

    /**
     * Builds the map page URL from the share base address plus companyMap, with lng, lat and two
     * type flags fixed at 1, and loads it in the embedded web view.
     */
    private void loadUrl(String longitude, String latitude) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("lng", longitude);
        map.put("lat", latitude);
        map.put("mapType", "1");
        map.put("appType", "1");
        String mapUrl = LocationUtils.getUrlMap(Constant.bjyijieUrlShare + "companyMap", map);
        webview.loadUrl(mapUrl);
    }
}
