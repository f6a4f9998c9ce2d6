/*
 * Shows one kindergarten and its job post to a student, and lets the student favourite the
 * kindergarten or deliver a resume to it. init reads ids and flags from the launching intent and
 * shared preferences, then starts requests for the average ratings, the first evaluation, the
 * kindergarten detail and the kindergarten's other posts; each callback fills its own bound views.
 * The deliver button runs a chain of requests: getCompionDetail sets compionStatus, getSample
 * loads the student's resume and checks the delivery count and review status, and then either
 * getComapion checks the companion or a confirmation dialog opens, whose confirm calls postSample.
 * The favourite button calls collectKender with the isCollectStatus value that the detail load or
 * the last favourite call left. Most callbacks show and dismiss the one shared commonDialog, and
 * most requests carry the class name as a tag so that onDestroy can cancel them.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.KindjsRecruitActivity;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.activity.kndergard.kndergardadapter.KendergardAdapterRecyclerView;
import com.quavovel.com.studentapp.adapter.BigCardAdapter;
import com.quavovel.com.studentapp.adapter.KindCardAdapter;
import com.quavovel.com.studentapp.adapter.LoadMorePostAdapter;
import com.quavovel.com.studentapp.adapter.LoadMoreStu2KendAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.AvgOfKinderEvaluate;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.StudentResume;
import com.quavovel.com.studentapp.bean.StudentResumeAlreadyDelivery;
import com.quavovel.com.studentapp.bean.StudentResumeDetail;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.StudentuserKinderneed;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.RatioImageView;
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

public class StuNoKndergardNewAcitivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.mrb_star)
    MyRatingBar mrbStar;
    @BindView(R.id.tv_accessTotal)
    TextView tvAccessTotal;
    @BindView(R.id.tv_moreAccess)
    TextView tvMoreAccess;
    @BindView(R.id.recyclerView_stu2kind)
    RecyclerView recyclerViewStu2kind;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    /**
     * Shows the children count plus the teacher count, summed in getKenderDeail.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_meals)
    TextView tvMeals;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_protection)
    TextView tvProtection;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recyclerViewCertificate;
    @BindView(R.id.recycler_view_license)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView recyclerViewAttachment;
    /**
     * Despite its name, this view shows the salary grant date (getSalaryGrantDate).
     */
    @BindView(R.id.et_paymoney)
    TextView etPaymoney;
    /**
     * Shows the nursery fee with a yuan suffix, or nothing when that fee is empty.
     */
    @BindView(R.id.et_payKind)
    TextView etPayKind;
    /**
     * Shows the teacher count with a person suffix, or nothing when the count is null.
     */
    @BindView(R.id.et_kinderNum)
    TextView etKinderNum;
    @BindView(R.id.tv_kindCreateTime)
    TextView tvKindCreateTime;
    @BindView(R.id.tv_eat)
    TextView tvEat;
    @BindView(R.id.rb_scale)//占地面积，
            MyRatingBar rbScale;
    @BindView(R.id.rb_position)//位置方便
            MyRatingBar rbPosition;
    @BindView(R.id.rb_hardware)//硬件设施，
            MyRatingBar rbHardware;
    @BindView(R.id.rb_traffic)//交通环保
            MyRatingBar rbTraffic;
    @BindView(R.id.rb_crowdingDegree)//拥挤程度，
            MyRatingBar rbCrowdingDegree;
    @BindView(R.id.rb_hygieneStatus)//卫生状态
            MyRatingBar rbHygieneStatus;
    @BindView(R.id.rb_startEndWork)//开始及收工
            MyRatingBar rbStartEndWork;
    @BindView(R.id.tv_classnum)
    TextView tvClassnum;//班级个数
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;//儿童人数
    @BindView(R.id.tv_classConfig)
    TextView tvClassConfig;//班级配置
    /**
     * The favourite toggle; its top compound drawable and text colour change between the selected
     * and normal looks.
     */
    @BindView(R.id.cb_collect)
    TextView cbCollect;
    @BindView(R.id.tv_SpecCourses)
    TextView tvSpecCourses;//特色课程
    @BindView(R.id.recycler_view_pictrue)//特色专长照片
            RecyclerView recyclerViewPictrue;
    @BindView(R.id.ll_speciality)
    LinearLayout llSpeciality;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.expand_collapse)
    TextView expandCollapse;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_morePost)
    TextView tvMorePost;
    /**
     * The deliver button; init sets its label and background from the isFilled and hasPost intent
     * extras.
     */
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_uniform)
    TextView tvUniform;
    @BindView(R.id.tv_checkmoney)
    TextView tvCheckmoney;
    /**
     * The logged-in student's id from the "id" shared preference; getCompionDetail and getMorePost
     * send it.
     */
    private String userId;
    /**
     * The isCollect value the next favourite tap sends: 1 while the kindergarten is not a
     * favourite, 0 once it is. The detail load sets it, and every successful collectKender call
     * flips it.
     */
    private int isCollectStatus;
    /**
     * Stays null until the detail request succeeds; the "more evaluations" click checks for that
     * before reading the id.
     */
    private KindergartenDetail kindergartenDetail;
    /**
     * Kindergarten id from the "kinderId" intent extra; it is used as the key for the detail,
     * rating, evaluation, favourite and delivery requests.
     */
    private String kinderId;

    /**
     * Loads the kindergarten detail and fills most of the page from it, and also sets the
     * coordinates, the image lists and the favourite state. The id sent is read from the kinderId
     * field rather than from the first parameter, and uid is not sent.
     */
    public void getKenderDeail(String kinderId, String kinderNeedId, String uid) {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("id", StuNoKndergardNewAcitivity.this.kinderId);
        parms.put("kinderNeedId", kinderNeedId);
        // The default intent value 0 means no dynamic id was passed, so the key is left out
        // instead of being sent as "0".
        if (selfDisRegInfoId != 0) {
            parms.put("selfDisRegInfoId", selfDisRegInfoId + "");
        }

        // The class-name tag groups this request with the others so that the cancel in onDestroy
        // can find them.
        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.KINDERGARTENDETAILBYID, parms, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // Each callback path ends by dismissing this dialog: failure, error, and success
                // after its try block.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String datas) {
                LogUtil.e(datas);
                try {
                    JSONObject json = new JSONObject(datas);
                    // The payload sits under "data"; if that key is missing, getJSONObject throws
                    // JSONException and the catch below skips the rest of the filling, although
                    // the dialog is still dismissed.
                    JSONObject dataObject = json.getJSONObject("data");
                    Gson gson = GsonUtils.getGson();

                    kindergartenDetail = gson.fromJson(dataObject.toString(), KindergartenDetail.class);

                    String kindName = kindergartenDetail.getKindName();
                    tvEat.setText(kindergartenDetail.getEat());
                    title.setText(kindName);
                    expandableText.setText(kindergartenDetail.getSummary());//简介
                    tvUniform.setText(kindergartenDetail.getClothesDeposit() + "");//校服押金
                    tvCheckmoney.setText(kindergartenDetail.getFirstTestFee() + "");//初检费用
                    // The speciality section and the bottom bar are only made visible when the
                    // detail carries a KindergartenNeed.
                    KindergartenNeed kindergartenNeed = kindergartenDetail.getKindergartenNeed();
                    if (kindergartenNeed != null) {
                        llSpeciality.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        String dance = kindergartenNeed.getDance();//舞蹈
                        String arts = kindergartenNeed.getArts();//美术
                        String english = kindergartenNeed.getEnglish();
                        String skidding = kindergartenNeed.getSkidding();//滑冰
                        String piano = kindergartenNeed.getPiano();
                        String electronicOrgan = kindergartenNeed.getElectronicOrgan();
                        String nurse = kindergartenNeed.getNurse();
                        String teacherQualification = kindergartenNeed.getTeacherQualification();
                        String other = kindergartenNeed.getOther();
                        // Hides the speciality section only when all nine strings, "other"
                        // included, are null or empty.
                        if (TextUtils.isEmpty(dance)
                                && TextUtils.isEmpty(arts)
                                && TextUtils.isEmpty(english)
                                && TextUtils.isEmpty(skidding)
                                && TextUtils.isEmpty(piano)
                                && TextUtils.isEmpty(electronicOrgan)
                                && TextUtils.isEmpty(nurse)
                                && TextUtils.isEmpty(teacherQualification)
                                && TextUtils.isEmpty(other)

                                ) {
                            llSpeciality.setVisibility(View.GONE);
                        } else {
                            // Eight fields feed the comma list in a fixed order (dance, arts,
                            // English, skating, piano, electronic organ, nurse, teacher
                            // qualification). "other" is kept out of the list and gets its own
                            // view.
                            if (!TextUtils.isEmpty(dance)) {
                                nbList.add(dance);
                            }
                            if (!TextUtils.isEmpty(arts)) {
                                nbList.add(arts);
                            }
                            if (!TextUtils.isEmpty(english)) {
                                nbList.add(english);
                            }
                            if (!TextUtils.isEmpty(skidding)) {
                                nbList.add(skidding);
                            }
                            if (!TextUtils.isEmpty(piano)) {
                                nbList.add(piano);
                            }
                            if (!TextUtils.isEmpty(electronicOrgan)) {
                                nbList.add(electronicOrgan);
                            }
                            if (!TextUtils.isEmpty(nurse)) {
                                nbList.add(nurse);
                            }
                            if (!TextUtils.isEmpty(teacherQualification)) {
                                nbList.add(teacherQualification);
                            }
                            // Joins the collected entries with commas and no spaces. For example,
                            // dance "A" and piano "B" give "A,B", and a single entry has no comma.
                            for (int i = 0; i < nbList.size(); i++) {
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(nbList.get(i));
                            }
                            // When this branch is reached at least one field is non-empty, so
                            // either the joined text or "other" is present. A section with only
                            // "other" hides the speciality line, and one without "other" hides
                            // tvOther.
                            if (!TextUtils.isEmpty(stringBuilder.toString()) || !TextUtils.isEmpty(other)) {
                                llSpeciality.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(stringBuilder.toString())) {
                                    tvSpeciality.setVisibility(View.GONE);
                                } else {
                                    tvSpeciality.setText("特长要求:" + stringBuilder.toString());
                                }
                                if (TextUtils.isEmpty(other)) {
                                    tvOther.setVisibility(View.GONE);
                                } else {
                                    // Turns each two-character backslash-n sequence in the server
                                    // text into a real line break before showing it.
                                    tvOther.setText(other.replace("\\n","\n"));
                                }
                            }
                        }
                    }
                    // Kept as strings for the address click, which passes them on to the map
                    // screen.
                    latitude = kindergartenDetail.getLatitude();
                    longitude = kindergartenDetail.getLongitude();
                    tvPhonenum.setText(kindergartenDetail.getChildrenNum() + "人");
                    tvClassnum.setText(kindergartenDetail.getClassNum() + "个");
                    tvClassConfig.setText(kindergartenDetail.getClassSet());
                    tvSpecCourses.setText(kindergartenDetail.getFeatureCourse());
                    tvCategory.setText(kindergartenDetail.getBusinessType());
                    String kindType = kindergartenDetail.getKindType();
                    // An empty type hides both the type view and its divider; setText below still
                    // runs, which is harmless because the view is gone.
                    if (TextUtils.isEmpty(kindType)) {
                        viewFirst.setVisibility(View.GONE);
                        tvType.setVisibility(View.GONE);
                    }
                    tvType.setText(kindType);
                    String kindAddress = kindergartenDetail.getKindAddress();
                    // Addresses longer than six characters lose their first six characters before
                    // the detail address is appended. For example, an eight-character address
                    // keeps only its last two characters, while an address of exactly six keeps
                    // all of them.
                    if (kindAddress.length() > 6) {
                        tvAdress.setText(kindAddress.substring(6, kindAddress.length()) + kindergartenDetail.getKindDetailAddress());
                    } else {
                        tvAdress.setText(kindAddress + kindergartenDetail.getKindDetailAddress());
                    }
                    // The same six-character cut is applied to the bracketed prefix of the name
                    // line, giving "【rest】" followed by the kindergarten name.
                    if (kindAddress.length() > 6) {
                        tvKindName.setText("【" + kindAddress.substring(6, kindAddress.length()) + "】" + kindergartenDetail.getKindName());
                    } else {
                        tvKindName.setText("【" + kindAddress + "】" + kindergartenDetail.getKindName());
                    }
                    // Null counts count as 0. For example, 120 children and 15 teachers show
                    // "135人", and a null teacher count with 120 children shows "120人".
                    int num1 = 0;
                    if (null != kindergartenDetail.getChildrenNum()) {
                        num1 = Integer.parseInt(kindergartenDetail.getChildrenNum() + "");
                    }

                    int num2 = 0;
                    if (null != kindergartenDetail.getTeacherNum()) {
                        num2 = Integer.parseInt(kindergartenDetail.getTeacherNum() + "");
                    }
                    tvNumber.setText((num1 + num2) + "人");
                    // Without a subsidy only the meal text is shown; with one, the text becomes
                    // "<meal> <subsidy>/人/月".
                    if (TextUtils.isEmpty(kindergartenDetail.getSubsidy())) {
                        tvMeals.setText(kindergartenDetail.getEatAduit());
                    } else {
                        tvMeals.setText(kindergartenDetail.getEatAduit() + " " + kindergartenDetail.getSubsidy() + "/人/月");
                    }
                    kindergartenDetail.getWholeEvaluate();
                    tvLevel.setText(kindergartenDetail.getKindLevel());

                    // Each of these four strings is a semicolon-separated list of image paths, or
                    // empty when there are no images of that kind.
                    String certificate = kindergartenDetail.getCertificate();
                    String businessLicence = kindergartenDetail.getBusinessLicence();
                    String environment = kindergartenDetail.getEnvironment();
                    String attachment = kindergartenDetail.getAttachment();

                    tvKindCreateTime.setText(kindergartenDetail.getBuildGardenDate());
                    Integer teacherNum = kindergartenDetail.getTeacherNum();
                    if (teacherNum == null) {
                        etKinderNum.setText("");
                    } else {
                        etKinderNum.setText(teacherNum + "人");
                    }
                    if (!TextUtils.isEmpty(kindergartenDetail.getNuseryFee())) {
                        etPayKind.setText(kindergartenDetail.getNuseryFee() + "元");
                    } else {
                        etPayKind.setText("");
                    }
                    etPaymoney.setText(kindergartenDetail.getSalaryGrantDate());
                    tvProtection.setText(kindergartenDetail.getFormalWelfare());
                    //水平滑动
                    LinearSnapHelper snapHelper = new LinearSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                    LinearLayoutManager manager = new LinearLayoutManager(StuNoKndergardNewAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(manager);

                    // Each RecyclerView needs its own LinearLayoutManager, because one manager can
                    // be attached to only one RecyclerView at a time.
                    LinearLayoutManager manager1 = new LinearLayoutManager(StuNoKndergardNewAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager manager2 = new LinearLayoutManager(StuNoKndergardNewAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager manager3 = new LinearLayoutManager(StuNoKndergardNewAcitivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewCertificate.setLayoutManager(manager1);
                    recyclerViewLicense.setLayoutManager(manager2);
                    recyclerViewAttachment.setLayoutManager(manager3);
                    //environment环境
                    if (!TextUtils.isEmpty(environment)) {
                        // "a.jpg;b.jpg" becomes two raw paths for the adapter and two full URLs,
                        // each Constant.imagesHost plus the path, for the photo viewer.
                        List<String> environmentList = Arrays.asList(environment.split(";"));
                        int size = environmentList.size();
                        String urls[] = new String[size];
                        for (int i = 0; i < size; i++) {
                            urls[i] = Constant.imagesHost + environmentList.get(i);
                        }
                        // The environment adapter receives the kindergarten id as its share id,
                        // while the three KindCardAdapters below receive it as a string.
                        int shareId = kindergartenDetail.getId();
                        BigCardAdapter adapter = new BigCardAdapter(StuNoKndergardNewAcitivity.this, environmentList, shareId);
                        recyclerView.setAdapter(adapter);

                        adapter.setOnItemClickListener(new BigCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                Intent intent = new Intent(StuNoKndergardNewAcitivity.this, PhotoActivity.class);
                                //将ImageView的bounds传递了过去
                                int count = recyclerView.getChildCount();
                                ArrayList<Rect> rects = new ArrayList<>();
                                for (int i = 0; i < count; i++) {
                                    Rect mRect = new Rect();
                                    View mView = recyclerView.getChildAt(i);
                                    if (mView instanceof RatioImageView) {
                                        mView.getGlobalVisibleRect(mRect);
                                        rects.add(mRect);
                                    }
                                }
                                intent.putExtra("imgUrls", urls);
                                intent.putExtra("index", postion);
                                intent.putExtra("bounds", rects);
                                startActivity(intent);
                            }
                        });
                    }
                    //certificate证书
                    if (!TextUtils.isEmpty(certificate)) {
                        // The certificate gallery follows the environment pattern, but without a
                        // snap helper, and tags its adapter with "certificate" and "kinder".
                        String[] split = certificate.split(";");
                        List<String> certificateList = Arrays.asList(split);
                        KindCardAdapter adapter = new KindCardAdapter(StuNoKndergardNewAcitivity.this, certificateList, kindergartenDetail.getId() + "", "certificate", "kinder");
                        recyclerViewCertificate.setAdapter(adapter);
                        // The array is final so the click listener can capture it. It is filled
                        // after setAdapter, which is fine because it is only read when a tap
                        // happens.
                        final String[] urls = new String[certificateList.size()];
                        for (int i = 0; i < certificateList.size(); i++) {
                            urls[i] = Constant.imagesHost + certificateList.get(i);
                        }
                        adapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                Intent intent = new Intent(StuNoKndergardNewAcitivity.this, PhotoActivity.class);
                                int count = recyclerViewCertificate.getChildCount();
                                ArrayList<Rect> rects = new ArrayList<>();
                                for (int i = 0; i < count; i++) {
                                    Rect mRect = new Rect();
                                    View mView = recyclerViewCertificate.getChildAt(i);
                                    if (mView instanceof RatioImageView) {
                                        mView.getGlobalVisibleRect(mRect);
                                        rects.add(mRect);
                                    }
                                }
                                intent.putExtra("imgUrls", urls);
                                intent.putExtra("index", postion);
                                intent.putExtra("bounds", rects);
                                startActivity(intent);
                            }
                        });
                    }
                    //营业执照
                    if (!TextUtils.isEmpty(businessLicence)) {
                        // The licence gallery works the same way and tags its adapter with
                        // "license".
                        List<String> licenseList = Arrays.asList(businessLicence.split(";"));
                        KindCardAdapter adapter = new KindCardAdapter(StuNoKndergardNewAcitivity.this, licenseList, kindergartenDetail.getId() + "", "license", "kinder");
                        recyclerViewLicense.setAdapter(adapter);
                        String[] urls = new String[licenseList.size()];
                        for (int i = 0; i < licenseList.size(); i++) {
                            urls[i] = Constant.imagesHost + licenseList.get(i);
                        }
                        adapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                Intent intent = new Intent(StuNoKndergardNewAcitivity.this, PhotoActivity.class);
                                int count = recyclerViewLicense.getChildCount();
                                ArrayList<Rect> rects = new ArrayList<>();
                                for (int i = 0; i < count; i++) {
                                    Rect mRect = new Rect();
                                    View mView = recyclerViewLicense.getChildAt(i);
                                    if (mView instanceof RatioImageView) {
                                        mView.getGlobalVisibleRect(mRect);
                                        rects.add(mRect);
                                    }
                                }
                                intent.putExtra("imgUrls", urls);
                                intent.putExtra("index", postion);
                                intent.putExtra("bounds", rects);
                                startActivity(intent);
                            }
                        });
                    }
                    //附件
                    if (!TextUtils.isEmpty(attachment)) {
                        // The attachment gallery works the same way and tags its adapter with
                        // "attachment".
                        List<String> attachmentList = Arrays.asList(attachment.split(";"));
                        KindCardAdapter adapter = new KindCardAdapter(StuNoKndergardNewAcitivity.this, attachmentList, kindergartenDetail.getId() + "", "attachment", "kinder");
                        recyclerViewAttachment.setAdapter(adapter);
                        String[] urls = new String[attachmentList.size()];
                        for (int i = 0; i < attachmentList.size(); i++) {
                            urls[i] = Constant.imagesHost + attachmentList.get(i);
                        }
                        adapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                Intent intent = new Intent(StuNoKndergardNewAcitivity.this, PhotoActivity.class);
                                int count = recyclerViewAttachment.getChildCount();
                                ArrayList<Rect> rects = new ArrayList<>();
                                for (int i = 0; i < count; i++) {
                                    Rect mRect = new Rect();
                                    View mView = recyclerViewAttachment.getChildAt(i);
                                    if (mView instanceof RatioImageView) {
                                        mView.getGlobalVisibleRect(mRect);
                                        rects.add(mRect);
                                    }
                                }
                                intent.putExtra("imgUrls", urls);
                                intent.putExtra("index", postion);
                                intent.putExtra("bounds", rects);
                                startActivity(intent);
                            }
                        });
                    }

                    // Stay and area are filled here; tvEat receives the same value that was set at
                    // the top of the callback.
                    tvStay.setText(kindergartenDetail.getStay());
                    tvArea.setText(kindergartenDetail.getArea());
                    tvEat.setText(kindergartenDetail.getEat());
                    // A server isCollect of 1 shows the selected look and stores 0, so the next
                    // tap sends "0" to remove the favourite. Any other value shows the normal look
                    // and stores 1.
                    if (kindergartenDetail.getIsCollect() == 1) {
                        cbCollect.setTextColor(getResources().getColor(R.color.colorTheme));
                        Drawable drawable = getResources().getDrawable(R.mipmap.stu_collect_select);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        cbCollect.setCompoundDrawables(null, drawable, null, null);
                        isCollectStatus = 0;
                    } else {
                        cbCollect.setTextColor(getResources().getColor(R.color.item_content));
                        Drawable drawable = getResources().getDrawable(R.mipmap.stu_collect_normal);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        cbCollect.setCompoundDrawables(null, drawable, null, null);
                        isCollectStatus = 1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a JSONException too, so the dialog closes even when the filling
                // stopped partway.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Resume review status from the intent extra; it defaults to 0.
     */
    private int stuRusumnStatus;//简历审核状态
    /**
     * Set by getSample. getComapion reads its status, split flag and user id, so getComapion must
     * only run after getSample has succeeded.
     */
    private StudentResume studentResume;
    /**
     * The list of deliveries already made, taken from the resume detail in getSample.
     */
    private List<StudentResumeAlreadyDelivery> studentResumeAlreadyDelivery;

    /**
     * 同伴
     */
    private void getComapion(String userId) {
        // Looks up the companion named by the resume: the id passed in is the companion's id, sent
        // here as studentUserId. If the checks pass, the method opens the final confirmation
        // before postSample.
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("studentUserId", userId);
        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.SELECTBYSTUDENTUSERID, parms, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String datas) {
                LogUtil.e("sample====" + datas);

                try {
                    JSONObject json = new JSONObject(datas);
                    // The dialog is dismissed before rescode is checked, so a non-200 response
                    // ends the flow with no message shown.
                    commonDialog.dismiss();
                    if (json.getString("rescode").equals("200")) {
                        JSONObject dataobject = json.getJSONObject("data");
                        // id is the companion's user id as returned by the server; status and
                        // resumeCountJson are the companion's review status and delivery count.
                        int id = dataobject.getInt("studentUserId");
                        int status = dataobject.getInt("status");
                        int resumeCountJson = dataobject.getInt("resumeCount");


                        // The student's own values come from the studentResume cached by
                        // getSample. isSplit 2 means a delivery with a companion and 1 means a
                        // personal one, as the comment below states.
                        studentResume.getResumeCount();
                        Integer status1 = studentResume.getStatus();
                        //isSplit (2:同伴,1:个人)
                        Integer isSplit = studentResume.getIsSplit();
                        Integer studentUserId = studentResume.getStudentUserId();
                        // In companion mode the checks run in this order: the student's own count
                        // of 2, the companion's count of 2, the student's status 0, 1 or 4, and
                        // the companion's status 1 or 4. The first check that fails shows its
                        // toast and stops.
                        if (isSplit == 2) {

                            //如果投递两次,已经满了,就不能投了

                            if (resumeCount == 2) {
                                ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您两次投递机会已经用完");
                                return;
                            } else {
                                //判断同伴已经投了几次
                                if (resumeCountJson == 2) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您同伴两次投递机会已经用完");
                                    return;
                                }
                                if (status1 == 0) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "请先发送简历审核!");
                                    return;
                                } else if (status1 == 1) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您的简历正在审核!");
                                    return;
                                } else if (status1 == 4) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您的简历未通过,不能投递简历!");
                                    return;
                                }
                                //同伴
                                if (status == 1) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您同伴的简历正在审核!");
                                    return;
                                } else if (status == 4) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您同伴简历未通过,不能投递简历!");
                                    return;
                                }


                                // The remaining chances are 2 minus resumeCount, so a count of 1
                                // shows "1" and a count of 0 shows "2".
                                CommomDialog dialog = new CommomDialog(StuNoKndergardNewAcitivity.this, R.style.dialog, "您还剩" + (2 - resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm, String content) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            commonDialog.show();

                                            // Sends the student's id, the companion's id and the
                                            // split flag, status "0" and dynamic id "0". kinderId
                                            // fills both the kinder id and the alias slots, and
                                            // compionStatus goes in as isInvalid.
                                            postSample(studentUserId + "", id + "", isSplit + "", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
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

                        } else if (isSplit == 1) {
                            if (resumeCount == 2) {
                                ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您两次投递机会已经用完");
                                return;
                            } else {
                                if (status1 == 0) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "请先发送简历审核!");
                                    return;
                                } else if (status1 == 1) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您的简历正在审核!");
                                    return;
                                } else if (status1 == 4) {
                                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您的简历未通过,不能投递简历!");
                                    return;
                                }
                                CommomDialog dialog = new CommomDialog(StuNoKndergardNewAcitivity.this, R.style.dialog, "您还剩" + (2 - resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm, String content) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            commonDialog.show();
                                            postSample(studentUserId + "", id + "", isSplit + "", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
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
     * 投简历
     */
    private void getSample(String userId, int compionStatus) {
        // flag "false" is sent as a literal string. The response holds the resume and the list of
        // deliveries already made.
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("studentUserId", userId);
        stringHashMap.put("flag", "false");
        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.STUDENTRESUMEDETAIL, stringHashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String datas) {
                LogUtil.e(datas);
                // The dialog closes as soon as the response arrives, before the checks, because
                // each later branch either shows its own dialog or starts another request.
                commonDialog.dismiss();
                // Dates in the resume beans are parsed with the pattern "yyyy-MM-dd HH:mm".
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm");
                Gson gson = gsonBuilder.create();
                try {
                    JSONObject object = new JSONObject(datas);
                    JSONObject data = object.getJSONObject("data");
                    StudentResumeDetail studentResumeDetail = gson.fromJson(data.toString(), StudentResumeDetail.class);
                    studentResumeAlreadyDelivery = studentResumeDetail.getStudentResumeAlreadyDelivery();//已投递
                    studentResume = studentResumeDetail.getStudentResume();

                    // Integer.MAX_VALUE as the companion id means "no companion", and that is the
                    // value the branch below tests.
                    int companionId = studentResume.getCompanionId();
                    int studentUserId = studentResume.getStudentUserId();

                    // Replaces the count taken from the intent, so the later click check against 2
                    // uses the server's value.
                    resumeCount = studentResume.getResumeCount();
                    int status1 = studentResume.getStatus();
                    if (resumeCount == 2) {
                        ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您的投递机会已用完!");
                        return;
                    }
                    // Statuses 0, 1 and 4 all block delivery; the dialog offers to open
                    // MyPersonalActivity so the resume can be completed.
                    if (status1 == 0 || status1 == 1 || status1 == 4) {
                        //简历未审核通过,请去简历中,完善简历信息
                        CommomDialog dialog = new CommomDialog(StuNoKndergardNewAcitivity.this, R.style.dialog, "请到我的-我的简历中,完善简历信息,审核通过后，可投递简历", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    dialog.dismiss();
                                    //到我的-我的简历中,完善简历信息
                                    Intent intent = new Intent();
                                    intent.setClass(StuNoKndergardNewAcitivity.this, MyPersonalActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onContentClick() {

                            }
                        }).setNegativeButtonInV(true).setNegativeButton("我知道了").setPositiveButton("完善简历").setTitle("提示");
                        dialog.show();
                    } else {
                        // With a companion, the flow continues in getComapion using the
                        // companion's id. Without one, compionStatus chooses between two
                        // confirmation dialogs.
                        if (companionId != Integer.MAX_VALUE) {
                            //非单独投递
                            getComapion(companionId + "");
                        } else {
                            //单独投递
                            //判断我是不是有期望同伴未处理,
                            //有的话,以期望同伴为准
                            if (compionStatus == 1) {
                                //有期望同伴未处理
                                CommomDialog dialog = new CommomDialog(StuNoKndergardNewAcitivity.this, R.style.dialog, "您还有未处理的期望同伴消息，如果单独投递，期望同伴请求会失效，是否继续投递？", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm, String content) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            commonDialog.show();
                                            // "2147483647" is Integer.MAX_VALUE as text, so
                                            // postSample leaves out companionId and isSplit and
                                            // sends a single delivery.
                                            postSample(studentUserId + "", "2147483647", "0", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onContentClick() {
                                    }
                                }).setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("确认投递").setTitle("提示");
                                dialog.show();
                            } else if (compionStatus == 0) {
                                CommomDialog dialog = new CommomDialog(StuNoKndergardNewAcitivity.this, R.style.dialog, "您还剩" + (2 - resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm, String content) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            postSample(studentUserId + "", "2147483647", "0", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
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
     * Post id from the "kinderNeedId" intent extra; the detail, delivery, favourite and
     * other-posts requests all send it.
     */
    private String kinderNeedId;
    private String longitude;
    private String latitude;
    /**
     * Accumulates the comma-joined speciality text in getKenderDeail; nbList holds the entries
     * before they are joined.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    private ArrayList<String> nbList = new ArrayList<>();
    /**
     * School id from the "schoolId" shared preference, sent with each delivery.
     */
    private String schoolId;

    /**
     * ButterKnife routes taps on these five views here. A single Intent is built up front and used
     * only by the branches that start another screen.
     */
    @OnClick({R.id.back, R.id.cb_collect, R.id.tv_confrim, R.id.tv_moreAccess, R.id.tv_adress})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the map with the stored coordinates and the visible address text. Until the
            // detail request succeeds, latitude and longitude are still null.
            case R.id.tv_adress://地址
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("title", "企业位置");
                intent.putExtra("address", tvAdress.getText().toString().trim());
                intent.setClass(StuNoKndergardNewAcitivity.this, MapLocationActivity.class);
                startActivity(intent);
                break;
            // Sends the stored isCollectStatus as the flag: "1" adds the favourite and "0" removes
            // it.
            case R.id.cb_collect://收藏
                if (isCollectStatus == 1) {
                    collectKender(kinderId, kinderNeedId, "1");
                } else {
                    collectKender(kinderId, kinderNeedId, "0");

                }
                break;
            case R.id.tv_confrim://投简历
                // Taps within 2000 ms of the last accepted tap are rejected. firstTime is updated
                // only after a tap passes, so rejected taps do not extend the window. For example,
                // taps at t=0 and t=1500 ms give one request and one toast, while t=2500 ms is
                // accepted.
                long time = System.currentTimeMillis();
                if ((time - firstTime) <= 2000) {
                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您点击的太快了！");
                    return;
                }
                firstTime = System.currentTimeMillis();
                String userId = (String) SharedPreferencesUtils.getParam(StuNoKndergardNewAcitivity.this, "id", "");

                // hasPost comes from the intent, and a successful delivery finishes the activity,
                // so this guard only covers posts delivered before the page opened.
                if (hasPost) {
                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "已投递的企业不能再投递");
                    return;
                }
                if (resumeCount == 2) {
                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, "您两次投递机会已经用完");
                    return;
                }
                // Starts the delivery chain: getCompionDetail, then getSample, then optionally
                // getComapion, then postSample.
                getCompionDetail();
                break;
            case R.id.tv_moreAccess:
                // Before the detail has loaded there is no id to pass, so the tap does nothing.
                if (kindergartenDetail == null) {
                    break;
                }
                intent.putExtra("kenderId", kindergartenDetail.getId());
                intent.setClass(StuNoKndergardNewAcitivity.this, Stu2KindAccessListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the delivery. The status argument fills both "state" and "compaStatus", the userId
     * argument becomes "alias", and isInvalid is added only when it equals 1. A 200 response is
     * treated as success unless its message is one of four known refusals; success shows "已投递",
     * posts an event on the event bus and closes the screen.
     */
    public void postSample(String sdId,
                           String cpId,
                           String isSplit,
                           String kinderNeedId,
                           String kinderId,
                           String schoolId,
                           String status,
                           String selfDisRegInfoId,
                           String userId,
                           int isInvalid
    ) {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("studentUserId", sdId);
        parms.put("kinderNeedId", kinderNeedId);
        parms.put("kinderId", kinderId);
        parms.put("schoolId", schoolId);
        parms.put("state", status);
        parms.put("compaStatus", status);
        parms.put("alias", userId);
        // A companion delivery names the companion and the split flag; the single delivery passes
        // Integer.MAX_VALUE as its companion and sends neither, as MySendActivity does.
        if (!cpId.endsWith("" + Integer.MAX_VALUE)) {
            parms.put("companionId", cpId);
            parms.put("isSplit", isSplit);
        }
        if (isInvalid == 1) {
            parms.put("isInvalid", isInvalid + "");
        }

        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.RESUMESTATEUPDATE1, parms, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String datas) {
                LogUtil.e(datas);
                try {
                    JSONObject object = new JSONObject(datas);
                    // The server's message is shown for every response that parses, whether or not
                    // it succeeded.
                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, object.getString("resMessage"));
                    if (object.getString("rescode").equals("200")) {
                        commonDialog.dismiss();
                        String resMessage = object.getString("resMessage");
                        //已被接收或投递已满时不算投递成功
                        if (resMessage.equals("您和同伴被企业接收,不能投递企业!")
                                || resMessage.equals("您已被企业接收,不能投递企业!")
                                || resMessage.equals("投递已满,如需投递,请关注企业最新招聘信息!")
                                || resMessage.equals("投递已满,如需投递,请关注园所最新招聘信息!")
                                ) {
                            return;
                        }


                        // A Contact with id 11 and a success name is the event this screen posts
                        // on the event bus after a delivery.
                        Contact contact = new Contact();
                        contact.setId(11);
                        contact.setName("投递成功!");
                        EventBusUtils.post(contact);
                        // The button is relabelled and greyed just before finish closes the
                        // screen.
                        tvConfrim.setText("已投递");

                        tvConfrim.setBackgroundColor(getResources().getColor(R.color.color_btnhui));
                        finish();
                    } else {

                        // The message has already been shown above, so a non-200 response only
                        // needs the dialog closed.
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

    private void getComDevcoryDetail() {

        // Reads the student id from preferences again rather than using the userId field; both
        // come from the same "id" key.
        String userId = (String) SharedPreferencesUtils.getParam(StuNoKndergardNewAcitivity.this, "id", "");
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("studentUserId", userId);
        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.SELECTCOMPAINDELIVERY, stringHashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String datas) {
                LogUtil.e(datas);
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm");
                Gson gson = gsonBuilder.create();
                try {
                    JSONObject object = new JSONObject(datas);
                    // Each element's kinderNeedId is appended as a string to kendNeedIdList; the
                    // list is not cleared first, so repeated calls add to it.
                    JSONArray data = object.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        StudentuserKinderneed studentuserKinderneed = gson.fromJson(o.toString(), StudentuserKinderneed.class);
                        kendNeedIdList.add(studentuserKinderneed.getKinderNeedId() + "");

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
     * Set by getCompionDetail before getSample runs. 1 makes single delivery show the
     * pending-companion warning and send isInvalid 1; 0 shows the plain dialog.
     */
    private int compionStatus = 1;//有未处理的期望同伴消息1,反之0

    /**
     * Asks for the student's latest companion invitation and sets compionStatus from it. No dialog
     * is shown, and failure or error ends the chain silently.
     */
    private void getCompionDetail() {
        //查询我是否有最新的期望同伴消息
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("studentUserId", userId);
        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.GETINVITECOMPANIONLATEST, stringStringHashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String datas) {
                LogUtil.e("StuNoKndergardNewAcitivity+getCompionDetail" + datas);

                try {
                    JSONObject object = new JSONObject(datas);
                    // optString gives an empty string for a missing key and the text "null" for a
                    // JSON null, so both cases count as "no companion message".
                    String data = object.optString("data");
                    if (object.getString("rescode").equals("200")) {
                        if (TextUtils.isEmpty(data) || "null".equals(data)) {
                            //我没有期望同伴消息
                            compionStatus = 0;
                        } else {
                            JSONObject dataJson = new JSONObject(data);
                            // getInt throws JSONException if any of these keys is missing, and the
                            // catch then stops the chain before getSample runs.
                            Integer status = dataJson.getInt("status");
                            int isInvalid = dataJson.getInt("isInvalid");
                            Integer flagAgree = dataJson.getInt("flagAgree");
                            dataJson.getInt("isAgree");


                            // An invalid request gives 0. Status 1 with flagAgree 0 gives 0,
                            // status 1 with flagAgree 1 gives 1, status 2 gives 0 and status 0
                            // gives 1. Any other status keeps the field's previous value, which
                            // starts at 1. For example, isInvalid 0 with status 0 gives 1, so the
                            // pending warning appears.
                            if (isInvalid == 1) {
                                compionStatus = 0;
                            } else {
                                if (status == 1 && flagAgree == 0) {
                                    compionStatus = 0;
                                } else {
                                    if (status == 1 && flagAgree == 1) {
                                        compionStatus = 1;
                                    } else if (status == 2) {
                                        compionStatus = 0;
                                    } else if (status == 0) {
                                        compionStatus = 1;
                                    }
                                }
                            }
                        }

                        // getSample runs only for rescode 200; any other code ends the delivery
                        // flow with no message.
                        getSample(userId, compionStatus);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
            }


        });
    }

    private void getMorePost() {
        // Asks for other posts of the same kindergarten for this student; the kinder id is sent as
        // a string.
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("kinderNeedId", kinderNeedId);
        parms.put("studentUserId", userId);
        parms.put("kinderId", kinderId + "");
        // The callback is typed, so the response arrives already parsed into a JsonListResponse of
        // KindergartenNeed.
        getinstance.post(Constant.KINDERGARTENNEEDSELECTSAMEKINDERPOSTLIST, parms, new BaseCallback<JsonListResponse<KindergartenNeed>>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonListResponse<KindergartenNeed> resultJsonList) {
                LogUtil.e(resultJsonList);
                if (resultJsonList.getRescode().equals("200")) {
                    ArrayList<KindergartenNeed> data = resultJsonList.getData();
                    // Results are appended to the list the adapter already holds, and the post
                    // section is revealed only once the list has at least one item.
                    recruitList.addAll(data);
                    loadMorePostAdapter.notifyDataSetChanged();
                    if (recruitList.size() > 0) {
                        llPost.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For a non-200 code the server's message is shown and the list is left as it
                    // is.
                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, resultJsonList.getResMessage());
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }

        });
    }

    private KendergardAdapterRecyclerView myAdapterRecyclerView;

    /**
     * 收藏
     */
    public void collectKender(String kinderId, String eId, String flag) {
        HttpUtils.getinstance(StuNoKndergardNewAcitivity.this);
        // The second argument is sent as studentEvalId; the click handler passes kinderNeedId
        // there. The existing comment notes that the favourite is tied to the kindergarten id.
        final Map<String, String> parms = new HashMap<String, String>();
        parms.put("studentUserId", (String) SharedPreferencesUtils.getParam(StuNoKndergardNewAcitivity.this, "id", ""));
        parms.put("kinderId", kinderId);//收藏的是园所,而不是期望
        parms.put("studentEvalId", eId);
        parms.put("isCollect", flag);
        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.STUDENTCOLLECTIONPOST, parms, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
                // The dialog title reflects the direction of the request: flag "1" adds the
                // favourite and anything else removes it.
                if (flag.equals("1")) {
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
            public void onSuccess(Response response, String datas) {
                LogUtil.e(datas);
                try {
                    JSONObject object = new JSONObject(datas);
                    String rescode = object.getString("rescode");
                    String resMessage = object.getString("resMessage");
                    // The message is shown for every response that parses; only a 200 code changes
                    // the button.
                    ShowToastUtils.showToastMsg(StuNoKndergardNewAcitivity.this, resMessage);
                    // On success the look and isCollectStatus are flipped in the same way the
                    // detail load sets them, so the next tap sends the opposite flag.
                    if (rescode.equals("200")) {
                        if (flag.equals("1")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.stu_collect_select);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            cbCollect.setCompoundDrawables(null, drawable, null, null);
                            cbCollect.setTextColor(getResources().getColor(R.color.colorTheme));
                            isCollectStatus = 0;
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.stu_collect_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            cbCollect.setCompoundDrawables(null, drawable, null, null);
                            cbCollect.setTextColor(getResources().getColor(R.color.item_content));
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

    /**
     * From the "hasPost" intent extra; when true, a deliver tap is refused.
     */
    private boolean hasPost;
    /**
     * Starts from the intent extra and is then overwritten by getSample. A value of 2 blocks
     * delivery both in the click handler and in getSample.
     */
    private int resumeCount;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.recycler_view_post)
    RecyclerView recyclerViewPost;
    private LoadMorePostAdapter loadMorePostAdapter;
    /**
     * The backing list for loadMorePostAdapter, which getMorePost appends to.
     */
    private ArrayList<KindergartenNeed> recruitList = new ArrayList<>();
    @BindView(R.id.tv_category)
    TextView tvCategory;//幼儿园类别
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view_first)
    View viewFirst;
    @BindView(R.id.view_second)
    View viewSecond;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.tv_stay)
    TextView tvStay;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private int countReceive = 0;
    private int selfDisRegInfoId;//动态id
    @BindView(R.id.tv_other)
    TextView tvOther;//其他
    @BindView(R.id.tv_speciality)
    TextView tvSpeciality;

    @Override
    public void setContentView() {
        // Inflates the layout whose ids the @BindView fields refer to.
        setContentView(R.layout.kendergard_share_homenew);

    }

    /**
     * Time in milliseconds of the last accepted deliver tap. Its starting value of 0 lets the
     * first tap through.
     */
    private long firstTime = 0;

    @Override
    public void init() {
        // All ids are kept as strings from preferences or the intent; a missing intent extra
        // leaves kinderId or kinderNeedId null.
        schoolId = (String) SharedPreferencesUtils.getParam(StuNoKndergardNewAcitivity.this, "schoolId", "");
        kinderId = getIntent().getStringExtra("kinderId");
        kinderNeedId = getIntent().getStringExtra("kinderNeedId");
        userId = (String) SharedPreferencesUtils.getParam(StuNoKndergardNewAcitivity.this, "id", "");
        resumeCount = getIntent().getIntExtra("resumeCount", 0);
        hasPost = getIntent().getBooleanExtra("hasPost", false);
        isFilled = getIntent().getBooleanExtra("isFilled", false);

        stuRusumnStatus = getIntent().getIntExtra("stuRusumnStatus", 0);
        selfDisRegInfoId = getIntent().getIntExtra("selfDisRegInfoId", 0);//动态id
        // isFilled takes precedence over hasPost when the button label is chosen; the theme colour
        // is used only when neither is set.
        if (isFilled) {
            tvConfrim.setText("招聘已满");
            tvConfrim.setBackgroundColor(getResources().getColor(R.color.color_btnhui));
        } else if (hasPost) {
            tvConfrim.setText("已投递");
            tvConfrim.setBackgroundColor(getResources().getColor(R.color.color_btnhui));
        } else {
            tvConfrim.setText("投简历");
            tvConfrim.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(StuNoKndergardNewAcitivity.this);
        recyclerViewStu2kind.setLayoutManager(layoutManager);
        // mList holds one single-element list per evaluation; the adapter is attached further
        // down, after the post list is set up.
        mAdapter = new LoadMoreStu2KendAdapter(mList, StuNoKndergardNewAcitivity.this, R.layout.adapter_stu2kind_item);

        //招聘信息
        recyclerViewPost.setLayoutManager(new LinearLayoutManager(StuNoKndergardNewAcitivity.this));
        loadMorePostAdapter = new LoadMorePostAdapter(StuNoKndergardNewAcitivity.this, recruitList);
        recyclerViewPost.setAdapter(loadMorePostAdapter);
        // Tapping another post opens its recruit screen with that post's kindergarten id, post id,
        // recruitment id and the current resumeCount, and then closes this screen.
        loadMorePostAdapter.setOnItemClickListener(new LoadMorePostAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                Intent intent = new Intent();
                intent.putExtra("kindId", recruitList.get(position).getKindergartenDetail().getId());
                intent.putExtra("resumeCount", resumeCount);
                intent.putExtra("kinderNeedId", recruitList.get(position).getId() + "");
                //招聘信息id
                intent.putExtra("id", recruitList.get(position).getRecruitment().getId());
                intent.setClass(StuNoKndergardNewAcitivity.this, KindjsRecruitActivity.class);
                startActivity(intent);
                finish();
            }
        });
        recyclerViewStu2kind.setAdapter(mAdapter);
        //获取某幼儿园的评价
        selectStuToKindEvaluateAvg(kinderId);
        //获取某幼儿园的评价列表
        selectStuToKindEvaluateList(kinderId);
        getKenderDeail(kinderId, kinderNeedId, userId);
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        getMorePost();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests posted with this class's tag when the screen is destroyed.
        cancleRequest(StuNoKndergardNewAcitivity.class.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity once super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    /**
     * Filled by getComDevcoryDetail with kinderNeedId values as strings.
     */
    private List<String> kendNeedIdList = new ArrayList<>();


    private LoadMoreStu2KendAdapter mAdapter;
    /**
     * Each evaluation is wrapped in its own one-item list because the adapter works on a list of
     * lists.
     */
    private List<List<StudentUser>> mList = new ArrayList<>();
    /**
     * From the "isFilled" intent extra; when true, init shows the full-recruitment label on the
     * button.
     */
    private boolean isFilled;

    /**
     * 某幼儿园的评价(平均)
     */
    public void selectStuToKindEvaluateAvg(String kinderId) {
        Map<String, String> parms = new HashMap<>();
        // Loads the average scores and sets the overall bar and the seven category bars from them.
        parms.put("kinderId", kinderId);
        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER, parms, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String datas) {
                LogUtil.e(datas);
                try {
                    JSONObject jsonObject = new JSONObject(datas);
                    JSONObject json = new JSONObject(datas);
                    Gson gson = GsonUtils.getGson();
                    String code = json.getString("rescode");
                    String resMessage = json.getString("resMessage");
                    JSONObject dataobject = json.getJSONObject("data");
                    AvgOfKinderEvaluate avgOfKinderEvaluate = gson.fromJson(dataobject.toString(), AvgOfKinderEvaluate.class);
                    if (avgOfKinderEvaluate != null) {
                        // Each average is a string. A null or empty value leaves its bar
                        // unchanged, and any other value is parsed as a float, so "4.5" sets 4.5
                        // stars.
                        if (avgOfKinderEvaluate.getAvgTotalEvaluate() != null && !"".equals(avgOfKinderEvaluate.getAvgTotalEvaluate())) {
                            mrbStar.setStar(Float.parseFloat(avgOfKinderEvaluate.getAvgTotalEvaluate()));
                        }

                        if (avgOfKinderEvaluate.getAvgScale() != null && !"".equals(avgOfKinderEvaluate.getAvgScale())) {
                            rbScale.setStar(Float.parseFloat(avgOfKinderEvaluate.getAvgScale()));
                        }
                        if (avgOfKinderEvaluate.getAvgPosition() != null && !"".equals(avgOfKinderEvaluate.getAvgPosition())) {
                            rbPosition.setStar(Float.parseFloat(avgOfKinderEvaluate.getAvgPosition()));
                        }
                        if (avgOfKinderEvaluate.getAvgHardware() != null && !"".equals(avgOfKinderEvaluate.getAvgHardware())) {
                            rbHardware.setStar(Float.parseFloat(avgOfKinderEvaluate.getAvgHardware()));
                        }
                        if (avgOfKinderEvaluate.getAvgTraffic() != null && !"".equals(avgOfKinderEvaluate.getAvgTraffic())) {
                            rbTraffic.setStar(Float.parseFloat(avgOfKinderEvaluate.getAvgTraffic()));
                        }
                        if (avgOfKinderEvaluate.getAvgCrowdingDegree() != null && !"".equals(avgOfKinderEvaluate.getAvgCrowdingDegree())) {
                            rbCrowdingDegree.setStar(Float.parseFloat(avgOfKinderEvaluate.getAvgCrowdingDegree()));
                        }
                        if (avgOfKinderEvaluate.getAvgHygieneStatus() != null && !"".equals(avgOfKinderEvaluate.getAvgHygieneStatus())) {
                            rbHygieneStatus.setStar(Float.parseFloat(avgOfKinderEvaluate.getAvgHygieneStatus()));
                        }
                        if (avgOfKinderEvaluate.getAvgStartEndWork() != null && !"".equals(avgOfKinderEvaluate.getAvgStartEndWork())) {
                            rbStartEndWork.setStar(Float.parseFloat(avgOfKinderEvaluate.getAvgStartEndWork()));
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
     * 某幼儿园的评价
     */
    public void selectStuToKindEvaluateList(String kinderId) {
        Map<String, String> parms = new HashMap<>();
        parms.put("kinderId", kinderId);
        // With page 1 and a page size of 1, only the newest single evaluation is fetched. "total"
        // still gives the full count for the header and for the "more" link.
        parms.put("pageStart", "1");
        parms.put("pageSize", "1");
        getinstance.postTag(StuNoKndergardNewAcitivity.class.toString(), Constant.STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE, parms, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String datas) {
                LogUtil.e(datas);
                try {
                    Gson gson = GsonUtils.getGson();
                    JSONObject json = new JSONObject(datas);
                    JSONObject jsonObject = json.getJSONObject("data");
                    int total = jsonObject.getInt("total");
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // The null check keeps a response that arrives without the view bound from
                    // breaking the header update.
                    if (tvAccessTotal != null) {
                        tvAccessTotal.setText("评价(" + total + ")");
                    }
                    // An empty list hides the evaluation list; otherwise each item is parsed as a
                    // StudentUser and appended to mList.
                    if (jsonArray.length() > 0) {
                        recyclerViewStu2kind.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject o = jsonArray.getJSONObject(i);
                            StudentUser studentUser = gson.fromJson(o.toString(), StudentUser.class);
                            List<StudentUser> list = new ArrayList<>();
                            list.add(studentUser);
                            mList.add(list);
                        }
                        // The "more" link appears only when there are more evaluations than the
                        // one shown. Its click opens Stu2KindAccessListActivity with the
                        // kindergarten id.
                        if (total > 1) {
                            tvMoreAccess.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerViewStu2kind.setVisibility(View.GONE);
                    }
                    // The adapter is told to redraw whether or not items were added.
                    mAdapter.notifyDataSetChanged();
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
}
