/*
 * Shows the detail page for one kindergarten, picked by the "kinderId" intent extra. init sends
 * three separate POST requests: the full detail record, the average evaluation scores and the
 * first page of student evaluations. Each callback fills its own group of bound views and shows or
 * dismisses the shared commonDialog. The detail callback also stores latitude and longitude, which
 * the map click and the distance listener read later. It then starts location updates. In
 * parallel, setUpMap runs a location-permission flow, and each of its paths that registers the
 * listener ends in addlocationManger. The listener writes the distance once both the device
 * position and the stored coordinates are known.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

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
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.RatioImageView;
import com.quavovel.com.studentapp.view.TypefaceTextView;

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

public class KndergardAcitivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    android.widget.ImageView actionItem;
    @BindView(R.id.tv_info_one)
    TypefaceTextView tv_info_one;
    @BindView(R.id.tv_eat)
    TextView tvEat;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.view_first)
    View viewFirst;
    @BindView(R.id.view_second)
    View viewSecond;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.line_addres)
    android.widget.LinearLayout line_addres;
    @BindView(R.id.tv_uniform)
    TextView tvUniform;
    @BindView(R.id.tv_stay)
    TextView tvStay;
    @BindView(R.id.tv_meals)
    TextView tvMeals;
    @BindView(R.id.tv_protection)
    TextView tvProtection;
    @BindView(R.id.mrb_star)
    MyRatingBar mrbStar;
    @BindView(R.id.tv_checkmoney)
    TextView tvCheckmoney;
    @BindView(R.id.tv_classnum)
    TextView tvClassnum;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.et_kinderNum)
    TextView etKinderNum;
    @BindView(R.id.tv_kind_addnum)
    TextView tv_kind_addnum;
    @BindView(R.id.et_payKind)
    TextView etPayKind;

    @BindView(R.id.rb_scale)
    MyRatingBar rbScale;

    @BindView(R.id.tv_kindCreateTime)
    TextView tvKindCreateTime;
    @BindView(R.id.et_month)
    TypefaceTextView et_month;

    @BindView(R.id.et_paymoney)
    TextView etPaymoney;

    @BindView(R.id.rb_position)
    MyRatingBar rbPosition;
    @BindView(R.id.rb_hardware)
    MyRatingBar rbHardware;
    @BindView(R.id.rb_traffic)
    MyRatingBar rbTraffic;
    @BindView(R.id.rb_crowdingDegree)
    MyRatingBar rbCrowdingDegree;
    @BindView(R.id.rb_hygieneStatus)
    MyRatingBar rbHygieneStatus;
    @BindView(R.id.rb_startEndWork)
    MyRatingBar rbStartEndWork;
    @BindView(R.id.tv_classConfig)
    TextView tvClassConfig;
    @BindView(R.id.tv_SpecCourses)
    TextView tvSpecCourses;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    TextView expandCollapse;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recyclerViewCertificate;
    @BindView(R.id.recycler_view_license)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView recyclerViewAttachment;
    @BindView(R.id.recycler_view_pictrue)
    RecyclerView recyclerViewPictrue;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.line_knde_needlist)
    LinearLayout line_knde_needlist;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.line_share_home_bottom)
    LinearLayout line_share_home_bottom;
    /**
     * Stays null until the detail request succeeds and Gson fills it from the response's "data"
     * object. The "more evaluations" click checks it for null before reading the id, so a tap
     * before loading finishes does nothing.
     */
    private KindergartenDetail kindergartenDetail;
    @BindView(R.id.tv_accessTotal)
    TextView tvAccessTotal;
    @BindView(R.id.tv_moreAccess)
    TextView tvMoreAccess;
    @BindView(R.id.recyclerView_stu2kind)
    RecyclerView recyclerViewStu2kind;

    /**
     * Both coordinates come from the detail response as strings and are null before then. The map
     * intent passes them through as they are, and the distance listener parses them with
     * Double.parseDouble only after checking they are non-empty.
     */
    private String latitude;
    private String longitude;
    /**
     * Read from the "newType" intent extra in init; 0 is both the field's starting value and the
     * extra's default.
     */
    private Integer newType = 0;
    /**
     * Each element is a one-item list holding one StudentUser, which matches the element type
     * LoadMoreStu2KendAdapter is built with. The adapter holds this same list, so appending to it
     * and calling notifyDataSetChanged refreshes the evaluation preview.
     */
    private List<List<StudentUser>> mList = new ArrayList<>();
    private LoadMoreStu2KendAdapter mAdapter;
    /**
     * Created during construction, which happens on the main thread, so it is bound to the main
     * looper; it is handed to LocationQuavovelManager.initEnv.
     */
    private Handler timehandler = new Handler();
    private KendergardAdapterRecyclerView myAdapterRecyclerView;
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;

    @Override
    public void setContentView() {
        setContentView(R.layout.kendergard_share_home);
    }

    @Override
    public void init() {
        // Asks for coarse location at once, with its own request code 222, before any explanation
        // dialog. The dialog-driven requests in setUpMap use code 10 instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 222);
        }
        Intent intent = getIntent();
        // A missing "kinderId" extra yields 0, so all three requests still go out with id "0". The
        // int becomes a String by concatenation, e.g. 15 becomes "15".
        if (intent != null) {
            newType = intent.getIntExtra("newType", 0);
            Integer intExtra = intent.getIntExtra("kinderId", 0);
            // All three requests are sent back to back and can complete in any order. Each shows
            // commonDialog before sending and dismisses it in its own success, failure and error
            // callbacks.
            getKenderDeail(intExtra + "");
            selectStuToKindEvaluateAvg(intExtra + "");
            selectStuToKindEvaluateList(intExtra + "");
        }
        setColor(this,getResources().getColor(R.color.appBarColor));
        setTranslucent(this);

        // The license list gets a horizontal manager here so it can lay out before data arrives;
        // the detail callback replaces it with a new horizontal manager.
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewLicense.setLayoutManager(manager1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // LinearSnapHelper makes the horizontal environment gallery settle with one card centered
        // after a fling. The helper stays attached when the detail callback swaps in a new layout
        // manager.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        recyclerViewStu2kind.setLayoutManager(manager3);
        // The adapter is created over the still-empty mList. Evaluations are appended later by
        // selectStuToKindEvaluateList, which then notifies the adapter.
        mAdapter = new LoadMoreStu2KendAdapter(mList, this, R.layout.adapter_stu2kind_item);
        recyclerViewStu2kind.setAdapter(mAdapter);
        // The permission and location flow starts after the three requests are already in flight,
        // so its outcome does not block loading.
        setUpMap();
    }

    /**
     * Posts the id and parses the response's "data" object into a KindergartenDetail with the
     * app's shared Gson. It then writes text into the info views and builds the four image
     * galleries. At the end it starts location updates. Views set before any JSONException stay
     * set, because only the remaining steps are skipped.
     */
    public void getKenderDeail(String kindId) {
        HttpUtils.getinstance(this).post(Constant.KINDERGARTENDETAILBYID, new HashMap<String, String>() {
                    {
                        put("id", kindId);
                    }
                }, new BaseCallback<String>() {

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
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getJSONObject throws JSONException when "data" is missing or is not
                            // an object. Only JSONException is caught here, and the dismiss after
                            // the try runs after a full pass or after that exception.
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            Gson gson = GsonUtils.getGson();

                            kindergartenDetail = gson.fromJson(jsonData.toString(), KindergartenDetail.class);

                            String kindName = kindergartenDetail.getKindName();
                            title.setText(kindName);

                            tvEat.setText(kindergartenDetail.getEat());
                            expandTextView.setText(kindergartenDetail.getSummary());

                            tvUniform.setText(kindergartenDetail.getClothesDeposit() + "");
                            tvCheckmoney.setText(kindergartenDetail.getFirstTestFee() + "");
                            latitude = kindergartenDetail.getLatitude();
                            longitude = kindergartenDetail.getLongitude();
                            // tvPhonenum receives the children count followed by a unit suffix,
                            // and tvClassnum receives the class count with its own suffix.
                            tvPhonenum.setText(kindergartenDetail.getChildrenNum() + "人");
                            tvClassnum.setText(kindergartenDetail.getClassNum() + "个");
                            tvClassConfig.setText(kindergartenDetail.getClassSet());
                            tvSpecCourses.setText(kindergartenDetail.getFeatureCourse());
                            String kindAddress = kindergartenDetail.getKindAddress() == null ? "" : kindergartenDetail.getKindAddress();
                            // Addresses longer than 6 characters lose their first 6 characters.
                            // For example, a 10-character address shows only characters 6 to 9,
                            // followed by the detail address. An address of 6 characters or fewer
                            // is shown whole. A null address counts as empty.
                            if (kindAddress.length() > 6) {
                                tvAdress.setText(kindAddress.substring(6, kindAddress.length()) + kindergartenDetail.getKindDetailAddress());
                            } else {
                                tvAdress.setText(kindAddress + kindergartenDetail.getKindDetailAddress());
                            }

                            // The kindergarten-name line reuses the 6-character trim from the
                            // address above and wraps the result in brackets before the name. For
                            // example, a 9-character address "ABCDEFGHI" and the name "N" give
                            // "【GHI】N".
                            if (kindAddress.length() > 6) {
                                tvKindName.setText("【" + kindAddress.substring(6, kindAddress.length()) + "】" + kindergartenDetail.getKindName());
                            } else {
                                tvKindName.setText("【" + kindAddress + "】" + kindergartenDetail.getKindName());

                            }
                            tvCategory.setText(kindergartenDetail.getBusinessType());

                            String kindType = kindergartenDetail.getKindType();
                            // An empty or null type hides both the divider and the type label.
                            // setText still runs afterwards, but on a hidden view.
                            if (TextUtils.isEmpty(kindType)) {
                                viewFirst.setVisibility(View.GONE);
                                tvType.setVisibility(View.GONE);

                            }
                            tvType.setText(kindType);

                            // Null counts are treated as 0 before adding, so 30 children and a
                            // null teacher count show "30人", while 30 and 5 show "35人".
                            Integer childrenNum = kindergartenDetail.getChildrenNum() == null ? 0 : kindergartenDetail.getChildrenNum();
                            Integer teacherNum = kindergartenDetail.getTeacherNum() == null ? 0 : kindergartenDetail.getTeacherNum();
                            tvNumber.setText((childrenNum + teacherNum) + "人");

                            // With a subsidy, three spaces, the subsidy and a per-person-per-month
                            // suffix follow the meal text, e.g. eat "X" and subsidy "200" give "X
                            // 200/人/月". tvMeals is set again to the plain eat value near the end
                            // of this callback, so only tvEat keeps the subsidy suffix.
                            if (TextUtils.isEmpty(kindergartenDetail.getSubsidy())) {
                                tvEat.setText(kindergartenDetail.getEat());
                                tvMeals.setText(kindergartenDetail.getEat());
                            } else {
                                tvEat.setText(kindergartenDetail.getEat() + "   " + kindergartenDetail.getSubsidy() + "/人/月");
                                tvMeals.setText(kindergartenDetail.getEat() + "   " + kindergartenDetail.getSubsidy() + "/人/月");

                            }
                            // The map-number text comes straight from the detail record, with no
                            // null handling.
                            tv_kind_addnum.setText(kindergartenDetail.getkindMapStrNum());

                            KindergartenNeed kindergartenNeed = kindergartenDetail.getKindergartenNeed();
                            // A null need object hides the whole need section. With a non-null
                            // object, the text is built only when at least one of the nine fields
                            // is non-empty.
                            if (kindergartenNeed != null) {
                                String dance = kindergartenNeed.getDance();
                                String arts = kindergartenNeed.getArts();
                                String english = kindergartenNeed.getEnglish();
                                String skidding = kindergartenNeed.getSkidding();
                                String piano = kindergartenNeed.getPiano();
                                String electronicOrgan = kindergartenNeed.getElectronicOrgan();
                                String nurse = kindergartenNeed.getNurse();
                                String teacherQualification = kindergartenNeed.getTeacherQualification();
                                String other = kindergartenNeed.getOther();
                                if (!TextUtils.isEmpty(dance) || !TextUtils.isEmpty(arts) || !TextUtils.isEmpty(english) || !TextUtils.isEmpty(skidding) || !TextUtils.isEmpty(piano)
                                        || !TextUtils.isEmpty(electronicOrgan) || !TextUtils.isEmpty(nurse) || !TextUtils.isEmpty(teacherQualification) || !TextUtils.isEmpty(other)) {
                                    // Only the eight skill fields go into this list, in a fixed
                                    // order; "other" is kept apart and added after a line break
                                    // below.
                                    List<String> strings = new ArrayList<String>();

                                    StringBuilder sb = new StringBuilder();
                                    if (!TextUtils.isEmpty(dance)) {
                                        strings.add(dance);
                                    }
                                    if (!TextUtils.isEmpty(arts)) {
                                        strings.add(arts);
                                    }
                                    if (!TextUtils.isEmpty(english)) {
                                        strings.add(english);
                                    }
                                    if (!TextUtils.isEmpty(skidding)) {
                                        strings.add(skidding);
                                    }
                                    if (!TextUtils.isEmpty(piano)) {
                                        strings.add(piano);
                                    }
                                    if (!TextUtils.isEmpty(electronicOrgan)) {
                                        strings.add(electronicOrgan);
                                    }
                                    if (!TextUtils.isEmpty(nurse)) {
                                        strings.add(nurse);
                                    }
                                    if (!TextUtils.isEmpty(teacherQualification)) {
                                        strings.add(teacherQualification);
                                    }
                                    // A comma goes before every item except the first, so dance
                                    // "A" and english "B" give "A,B", and a single item gets no
                                    // comma.
                                    for (int i = 0; i < strings.size(); i++) {
                                        if (sb.length() > 0) {
                                            sb.append(",");

                                        }
                                        sb.append(strings.get(i));
                                    }

                                    // "other" may carry literal backslash-n pairs, which are
                                    // turned into real line breaks. For example, skills "A,B" with
                                    // other "x\ny" written as text give "A,B", a newline, "x", a
                                    // newline, "y". With no skills, only the converted "other" is
                                    // shown.
                                    if (!TextUtils.isEmpty(sb.toString()) || !TextUtils.isEmpty(other)) {
                                        String info = sb.toString();
                                        if (!TextUtils.isEmpty(sb.toString()) && !TextUtils.isEmpty(other)) {
                                            info = info + "\n" + other.replace("\\n", "\n");
                                        } else if (TextUtils.isEmpty(sb.toString()) && !TextUtils.isEmpty(other)) {
                                            info = other.replace("\\n", "\n");
                                        } else if (!TextUtils.isEmpty(sb.toString()) && TextUtils.isEmpty(other)) {
                                            info = sb.toString();
                                        } else {
                                            line_knde_needlist.setVisibility(View.GONE);
                                        }
                                        tv_info_one.setText(info);
                                    }
                                }
                            } else {
                                line_knde_needlist.setVisibility(View.GONE);
                            }

                            kindergartenDetail.getWholeEvaluate();
                            tvLevel.setText(kindergartenDetail.getKindLevel());
                            // Each of these four strings holds image paths separated by ';'. Every
                            // gallery below splits its string and prefixes Constant.imagesHost to
                            // each path to build full URLs.
                            String certificate = kindergartenDetail.getCertificate();
                            String businessLicence = kindergartenDetail.getBusinessLicence();
                            String environment = kindergartenDetail.getEnvironment();
                            String attachment = kindergartenDetail.getAttachment();
                            tvKindCreateTime.setText(kindergartenDetail.getBuildGardenDate());
                            Integer teacherNum2 = kindergartenDetail.getTeacherNum();
                            // A missing teacher count clears the field rather than showing a unit
                            // with no number.
                            if (teacherNum2 == null) {
                                etKinderNum.setText("");
                            } else {
                                etKinderNum.setText(teacherNum2 + "人");
                            }
                            et_month.setText(kindergartenDetail.getHolidayStr());
                            // The nursery fee gets a currency suffix only when non-empty;
                            // otherwise the field is cleared, so an earlier value never lingers.
                            if (!TextUtils.isEmpty(kindergartenDetail.getNuseryFee())) {
                                etPayKind.setText(kindergartenDetail.getNuseryFee() + "元");
                            } else {
                                etPayKind.setText("");
                            }


                            etPaymoney.setText(kindergartenDetail.getSalaryGrantDate());
                            tvProtection.setText(kindergartenDetail.getFormalWelfare());
                            // The header image URL is the base address plus the first path in the
                            // environment string. The gallery below splits the same string on ';'.
                            ImageLoaderUtil.displayImage(KndergardAcitivity.this, ivHead, Constant.imagesHost + (environment == null ? null : environment.split(";")[0]), ImageLoaderUtil.getPhotoImageOption());

                            // Each detail load creates new horizontal managers for all four
                            // galleries. This replaces the managers init set on recyclerView and
                            // recyclerViewLicense, while the snap helper stays attached.
                            LinearLayoutManager manager1 = new LinearLayoutManager(KndergardAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                            recyclerView.setLayoutManager(manager1);

                            LinearLayoutManager manager2 = new LinearLayoutManager(KndergardAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                            LinearLayoutManager manager4 = new LinearLayoutManager(KndergardAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                            LinearLayoutManager manager5 = new LinearLayoutManager(KndergardAcitivity.this, LinearLayoutManager.HORIZONTAL, false);

                            recyclerViewCertificate.setLayoutManager(manager2);
                            recyclerViewLicense.setLayoutManager(manager4);
                            recyclerViewAttachment.setLayoutManager(manager5);

                            if (!TextUtils.isEmpty(environment)) {
                                // String.split drops trailing empty pieces, so "a.jpg;b.jpg;"
                                // yields two paths and two URLs. The adapter gets the raw paths,
                                // and the click handler gets the prefixed URLs.
                                List<String> strings = Arrays.asList(environment.split(";"));
                                String[] imgUrls = new String[strings.size()];
                                for (int i = 0; i < imgUrls.length; i++) {
                                    imgUrls[i] = Constant.imagesHost + strings.get(i);
                                }

                                BigCardAdapter cardAdapter = new BigCardAdapter(KndergardAcitivity.this, strings, kindergartenDetail.getId());
                                recyclerView.setAdapter(cardAdapter);
                                cardAdapter.setOnItemClickListener(new BigCardAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {//传当前点击的position
                                        Intent intent = new Intent(KndergardAcitivity.this, PhotoActivity.class);
                                        int count = recyclerView.getChildCount();
                                        ArrayList<Rect> bounds = new ArrayList<>();
                                        for (int i = 0; i < count; i++) {
                                            Rect bound = new Rect();
                                            View itemView = recyclerView.getChildAt(i);
                                            if (itemView instanceof RatioImageView) {
                                                // getGlobalVisibleRect fills bound with the part of
                                                // the item visible on screen in window coordinates;
                                                // a child of any other type adds no entry.
                                                itemView.getGlobalVisibleRect(bound);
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

                            if (!TextUtils.isEmpty(certificate)) {
                                List<String> strings = Arrays.asList(certificate.split(";"));
                                // The certificate strip uses KindCardAdapter with the kindergarten
                                // id as a string and two tag strings. The URL array is built after
                                // the adapter is set and is captured by the click listener.
                                KindCardAdapter cardAdapter = new KindCardAdapter(KndergardAcitivity.this, strings, kindergartenDetail.getId() + "", "certificate", "kinder");
                                recyclerViewCertificate.setAdapter(cardAdapter);
                                String[] imgUrls = new String[strings.size()];
                                for (int i = 0; i < imgUrls.length; i++) {
                                    imgUrls[i] = Constant.imagesHost + strings.get(i);
                                }
                                cardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {//传当前点击的position
                                        Intent intent = new Intent(KndergardAcitivity.this, PhotoActivity.class);
                                        // Same bounds collection as the environment gallery, but
                                        // measured over the certificate list's attached children.
                                        int count = recyclerViewCertificate.getChildCount();
                                        ArrayList<Rect> bounds = new ArrayList<>();
                                        for (int i = 0; i < count; i++) {
                                            Rect bound = new Rect();
                                            View itemView = recyclerViewCertificate.getChildAt(i);

                                            if (itemView instanceof RatioImageView) {
                                                itemView.getGlobalVisibleRect(bound);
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
                            if (!TextUtils.isEmpty(businessLicence)) {

                                // The business-licence paths get the same split, adapter and
                                // viewer wiring as the certificates, with a different tag string
                                // and recyclerViewLicense.
                                List<String> strings = Arrays.asList(businessLicence.split(";"));
                                KindCardAdapter cardAdapter = new KindCardAdapter(KndergardAcitivity.this, strings,
                                        kindergartenDetail.getId() + "", "license", "kinder");
                                recyclerViewLicense.setAdapter(cardAdapter);
                                String[] imgUrls = new String[strings.size()];
                                for (int i = 0; i < imgUrls.length; i++) {
                                    imgUrls[i] = Constant.imagesHost + strings.get(i);
                                }
                                cardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(View view, int position) {//传当前点击的position
                                        Intent intent = new Intent(KndergardAcitivity.this, PhotoActivity.class);
                                        // Bounds are measured on the license list itself, so a tap
                                        // in this strip opens the viewer with the license URLs and
                                        // rectangles only.
                                        int count = recyclerViewLicense.getChildCount();
                                        ArrayList<Rect> bounds = new ArrayList<>();
                                        for (int i = 0; i < count; i++) {
                                            Rect bound = new Rect();
                                            View itemView = recyclerViewLicense.getChildAt(i);

                                            if (itemView instanceof RatioImageView) {
                                                itemView.getGlobalVisibleRect(bound);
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

                            if (!TextUtils.isEmpty(attachment)) {
                                // The attachment strip follows the same pattern with its own tag
                                // string; an empty or null attachment string leaves this list
                                // without an adapter.
                                List<String> strings = Arrays.asList(attachment.split(";"));
                                KindCardAdapter cardAdapter = new KindCardAdapter(KndergardAcitivity.this, strings,
                                        kindergartenDetail.getId() + "", "attachment", "kinder");
                                recyclerViewAttachment.setAdapter(cardAdapter);
                                String[] imgUrls = new String[strings.size()];
                                for (int i = 0; i < imgUrls.length; i++) {
                                    imgUrls[i] = Constant.imagesHost + strings.get(i);
                                }
                                cardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {//传当前点击的position
                                        Intent intent = new Intent(KndergardAcitivity.this, PhotoActivity.class);
                                        // Rectangles come from the attachment list's attached
                                        // children, matching this strip's own URL array.
                                        int count = recyclerViewAttachment.getChildCount();
                                        ArrayList<Rect> bounds = new ArrayList<>();
                                        for (int i = 0; i < count; i++) {
                                            Rect bound = new Rect();
                                            View itemView = recyclerViewAttachment.getChildAt(i);
                                            if (itemView instanceof RatioImageView) {
                                                itemView.getGlobalVisibleRect(bound);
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

                            tvStay.setText(kindergartenDetail.getStay());

                            tvArea.setText(kindergartenDetail.getArea());
                            tvMeals.setText(kindergartenDetail.getEat());
                            // Location updates start only after latitude and longitude have been
                            // stored above. This lets onEffective in the location listener compute
                            // a distance, provided the listener was registered through setUpMap.
                            LocationQuavovelManager.I().startLocation(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after a full pass or a caught JSONException; it is the success
                        // path's only dismiss of the loading dialog.
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        commonDialog.dismiss();

                    }
                }

        );
    }

    /**
     * Posts the kindergarten id and parses "data" into an AvgOfKinderEvaluate. It sets the eight
     * rating bars only when the overall average is present.
     */
    public void selectStuToKindEvaluateAvg(String kindId) {//平均分
        HttpUtils.getinstance(this).post(Constant.STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER, new HashMap<String, String>() {
                    {
                        put("kinderId", kindId);
                    }
                }, new BaseCallback<String>() {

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
                        try {
                            JSONObject obj = new JSONObject(s);
                            JSONObject object = new JSONObject(s);
                            Gson gson = GsonUtils.getGson();
                            // getString throws JSONException when "rescode" or "resMessage" is
                            // absent. Such a response skips the parsing that follows and sets no
                            // stars, even if "data" is present.
                            String rescode = object.getString("rescode");
                            String resMessage = object.getString("resMessage");
                            JSONObject jsobj = object.getJSONObject("data");
                            AvgOfKinderEvaluate avgOfKinderEvaluate = gson.fromJson(jsobj.toString(), AvgOfKinderEvaluate.class);
                            // The overall average gates all eight bars. Each sub-score then goes
                            // through setStarIfNumber on its own, so an empty or non-numeric
                            // sub-score leaves only that bar unchanged.
                            if (avgOfKinderEvaluate.getAvgTotalEvaluate() != null) {
                                setStarIfNumber(mrbStar, avgOfKinderEvaluate.getAvgTotalEvaluate());
                                setStarIfNumber(rbScale, avgOfKinderEvaluate.getAvgScale());
                                setStarIfNumber(rbPosition, avgOfKinderEvaluate.getAvgPosition());
                                setStarIfNumber(rbHardware, avgOfKinderEvaluate.getAvgHardware());
                                setStarIfNumber(rbTraffic, avgOfKinderEvaluate.getAvgTraffic());
                                setStarIfNumber(rbCrowdingDegree, avgOfKinderEvaluate.getAvgCrowdingDegree());
                                setStarIfNumber(rbHygieneStatus, avgOfKinderEvaluate.getAvgHygieneStatus());
                                setStarIfNumber(rbStartEndWork, avgOfKinderEvaluate.getAvgStartEndWork());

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
                }

        );
    }

    /**
     * Asks for page 1 with a page size of 1, so at most one evaluation appears here as a preview.
     * "total" decides whether the link to the full list is shown.
     */
    public void selectStuToKindEvaluateList(String kindId) {//评论集合
        HttpUtils.getinstance(this).post(Constant.STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE, new HashMap<String, String>() {
                    {
                        put("kinderId", kindId);
                        put("pageStart", "1");
                        put("pageSize", "1");
                    }
                }, new BaseCallback<String>() {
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
                        try {
                            Gson gson = GsonUtils.getGson();
                            JSONObject object = new JSONObject(s);
                            JSONObject jsonObject = object.getJSONObject("data");
                            int total = jsonObject.getInt("total");
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            // The header shows the server's total count, e.g. total 3 gives
                            // "评价(3)", whatever the size of the returned list.
                            tvAccessTotal.setText("评价(" + total + ")");
                            if (jsonArray.length() > 0) {
                                recyclerViewStu2kind.setVisibility(View.VISIBLE);
                                // Every returned StudentUser is wrapped in its own one-item list
                                // before being appended to mList, the shape the adapter expects.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    StudentUser studentUser = gson.fromJson(jsonArray.getJSONObject(i).toString(), StudentUser.class);
                                    List<StudentUser> studentUsers = new ArrayList<>();
                                    studentUsers.add(studentUser);
                                    mList.add(studentUsers);
                                }
                                // The "more" link appears only when more evaluations exist than
                                // the one previewed. For example, total 5 shows it, while total 1
                                // leaves its visibility as the layout set it.
                                if (total > 1) {
                                    tvMoreAccess.setVisibility(View.VISIBLE);
                                }
                            } else {
                                recyclerViewStu2kind.setVisibility(View.GONE);
                            }
                            // Runs on both branches, so the adapter is refreshed even when the
                            // list came back empty.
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
     * Skips null or empty input and otherwise parses the text as a float. For example, "4.5" sets
     * 4.5 stars, while "abc" throws NumberFormatException, which is caught and leaves the bar as
     * it was.
     */
    private static void setStarIfNumber(MyRatingBar bar, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            bar.setStar(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife routes taps on the back arrow, the address row and the "more evaluations" link
     * here; each case builds its own explicit intent.
     */
    @OnClick({R.id.back, R.id.line_addres, R.id.tv_moreAccess})
    public void click(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.tv_moreAccess:
                if (kindergartenDetail == null) {
                    break;
                }
                // The id goes under the key "kenderId", so Stu2KindAccessListActivity must read
                // that exact key.
                intent.putExtra("kenderId", kindergartenDetail.getId());
                intent.setClass(this, Stu2KindAccessListActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();

                break;
            case R.id.line_addres:
                // The coordinates are passed as stored, null if the detail has not loaded yet. The
                // address is whatever tvAdress currently shows, trimmed, and the title is a fixed
                // string.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("title", "企业位置");
                intent.putExtra("address", tvAdress.getText().toString().trim());
                intent.setClass(this, MapLocationActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Tears down the LocationQuavovelManager singleton together with the page that started it,
        // after the base class has run its own teardown.
        super.onDestroy();
        LocationQuavovelManager.I().onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * There are three outcomes. If coarse location is granted, the listener is registered at once.
     * If coarse is denied and fine is denied too, an explanation dialog asks for both. If coarse
     * is denied but fine is granted, the dialog asks for fine only. Cancelling either dialog does
     * nothing, so the listener is not registered on that path.
     */
    private void setUpMap() {
        if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                PublicDialog ddhelper = new PublicDialog(mactivity, "定位权限使用说明", "系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
                ddhelper.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        // Confirming sends both permissions in one request under code 10; the
                        // outcome arrives at requestPhotoSuccess or requestPhotoFail.
                        requestPhotoPermiss(
                                Manifest.permission.ACCESS_COARSE_LOCATION
                                , Manifest.permission.ACCESS_FINE_LOCATION
                        );
                    }

                    @Override
                    public void doCancel() {
                    }
                });
                ddhelper.show();

            } else {
                PublicDialog ddhelper = new PublicDialog(mactivity, "定位权限使用说明", "系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
                ddhelper.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {

                        // In this branch fine location is already granted, so only that permission
                        // is requested again under code 10.
                        requestPhotoPermiss(
                                Manifest.permission.ACCESS_FINE_LOCATION
                        );
                    }

                    @Override
                    public void doCancel() {
                    }
                });
                ddhelper.show();
            }
        } else {

            addlocationManger();
        }
    }


    private void addlocationManger() {
        // initEnv receives the application context, not the activity, together with the
        // main-thread handler, and must run before I() is used for the listener. Only onEffective
        // does anything; the other three callbacks are empty.
        LocationQuavovelManager.initEnv(mactivity.getApplication(), timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {
            @Override
            public void locationReturn(AMapLocation amaplocation) {

            }

            @Override
            public void onNetLocation() {

            }

            @Override
            public void onEffective(AMapLocation amaplocation) {
                // Accepts error codes 0 and 1 and needs both stored coordinates to be non-empty.
                // The device position goes through CoordinateUtil.wgs84ToBd09 and is then measured
                // against the kindergarten coordinates, which must parse as decimal numbers
                // because Double.parseDouble throws otherwise.
                if ((amaplocation.getErrorCode() == 0 || amaplocation.getErrorCode() == 1)
                        && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {


                    double[] doubles = CoordinateUtil.wgs84ToBd09(amaplocation.getmLatitude(), amaplocation.getmLongitude());
                    double v = CoordinateUtil.calculateDistance(doubles[0], doubles[1], Double.parseDouble(latitude), Double.parseDouble(longitude));
                    // The distance is appended as a raw double followed by "km", so any number of
                    // decimal places can appear.
                    tvRoad.setText("距您:" + v + "km");

                }

            }

            @Override
            public void onisLocation(boolean isLocation) {

            }
        });
    }

    /********************************************************
     * 权限申请的请求
     *****************************************************************/

    private void requestPhotoPermiss(String... permission) {
        try {
            // Every request from the dialogs uses EXTERNAL_STORAGE_REQ_CODE (10), which ties the
            // result to the two annotated methods below. Any exception from building or sending
            // the request is caught and printed.
            PermissionGen.with(this).addRequestCode(EXTERNAL_STORAGE_REQ_CODE).permissions(permission).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a grant under code 10, the location listener is registered, the same step setUpMap takes
     * when permission already exists.
     */
    @PermissionSuccess(requestCode = 10)
    public void requestPhotoSuccess() {
        addlocationManger();
    }

    @PermissionFail(requestCode = 10)
    public void requestPhotoFail() {
        // On a denial, the user sees a toast and is taken to the app settings. The listener is
        // still registered afterwards, just as it is on success.
        ShowToastUtils.showToastMsg(mactivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mactivity);
        addlocationManger();

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // PermissionGen.onRequestPermissionsResult receives every result, including the one for
        // code 222 from init, so it can reach the @PermissionSuccess or @PermissionFail method for
        // code 10.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
