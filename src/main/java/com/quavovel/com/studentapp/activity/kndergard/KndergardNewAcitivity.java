/*
 * Shows a kindergarten and one of its job postings to a student, and lets the student submit a
 * resume, collect the posting, share it and see its distance. init reads ids and flags from the
 * Intent and shared preferences, then starts independent requests whose callbacks fill the bound
 * views and share one loading dialog. The detail response stores the coordinates and starts
 * location updates for the distance label. Submitting chains three requests: getCompionDetail sets
 * compionStatus, getSample reloads the resume and asks for confirmation, and postSample sends the
 * delivery. Requests sent with postTag use the class name as tag, which onDestroy cancels.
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
import com.google.gson.GsonBuilder;
import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.MapLocationActivity;
import com.quavovel.com.studentapp.activity.MyPersonalActivity;
import com.quavovel.com.studentapp.activity.Stu2KindAccessListActivity;
import com.quavovel.com.studentapp.activity.kndergard.kndergardadapter.KendergardAdapterRecyclerView;
import com.quavovel.com.studentapp.activity.kndergard.kndergardadapter.LoadMoreKndeNewAdapter;
import com.quavovel.com.studentapp.adapter.BigCardAdapter;
import com.quavovel.com.studentapp.adapter.KindCardAdapter;
import com.quavovel.com.studentapp.adapter.LoadMoreStu2KendAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.AvgOfKinderEvaluate;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.bean.StudentResume;
import com.quavovel.com.studentapp.bean.StudentResumeAlreadyDelivery;
import com.quavovel.com.studentapp.bean.StudentResumeDetail;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.StudentuserKinderneed;
import com.quavovel.com.studentapp.dialog.AppShareDialog;
import com.quavovel.com.studentapp.utils.AddressResolutionUtils;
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
 * Extends BaseActivity, which supplies the setContentView and init hooks and the members used here
 * without being declared: getinstance for HTTP calls, commonDialog as the shared loading dialog,
 * mactivity, setColor, setTranslucent and cancleRequest.
 */
public class KndergardNewAcitivity extends BaseActivity {

    /**
     * ButterKnife fills these fields from the layout by id; they hold views only after binding,
     * and init writes to them at once.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_speciality)
    TextView tvSpeciality;
    @BindView(R.id.tv_SpecCourses)
    TextView tvSpecCourses;
    @BindView(R.id.tv_kindCreateTime)
    TextView tvKindCreateTime;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_stay)
    TextView tvStay;
    @BindView(R.id.tv_eat)
    TextView tvEat;
    @BindView(R.id.tv_meals)
    TextView tvMeals;
    @BindView(R.id.tv_classConfig)
    TextView tvClassConfig;
    @BindView(R.id.tv_classnum)
    TextView tvClassnum;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_uniform)
    TextView tvUniform;
    @BindView(R.id.tv_checkmoney)
    TextView tvCheckmoney;
    @BindView(R.id.tv_protection)
    TextView tvProtection;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.rb_traffic)
    MyRatingBar rbTraffic;
    /**
     * expandableText receives the plain summary while expandTextView receives summaryAduit; the
     * detail callback writes both.
     */
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.ll_speciality)
    LinearLayout llSpeciality;
    @BindView(R.id.view_first)
    View viewFirst;
    @BindView(R.id.view_second)
    View viewSecond;
    @BindView(R.id.tv_accessTotal)
    TextView tvAccessTotal;
    /**
     * Shown or hidden by the evaluation list callback depending on whether any evaluation came
     * back.
     */
    @BindView(R.id.recyclerView_stu2kind)
    RecyclerView recyclerViewStu2kind;
    /**
     * Picture strips; their layout managers and adapters are set in the detail callback, not in
     * init, so they stay empty until that response arrives.
     */
    @BindView(R.id.recycler_view_pictrue)
    RecyclerView recyclerViewPictrue;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recyclerViewCertificate;
    @BindView(R.id.recycler_view_license)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView recyclerViewAttachment;
    @BindView(R.id.recycler_view_post)
    RecyclerView recyclerViewPost;
    /**
     * Collect icon; its image and isCollectStatus are kept in step by the detail callback and by
     * collectKender.
     */
    @BindView(R.id.iv_see)
    ImageView ivSee;
    /**
     * Submit button; init picks its label and background from the launch flags, and a successful
     * postSample switches it to the delivered look.
     */
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    /**
     * The rating bars here are set by selectStuToKindEvaluateAvg from the averaged scores;
     * rbTraffic above is set the same way.
     */
    @BindView(R.id.mrb_star)
    MyRatingBar mrbStar;
    @BindView(R.id.rb_scale)
    MyRatingBar rbScale;
    @BindView(R.id.rb_position)
    MyRatingBar rbPosition;
    @BindView(R.id.rb_hardware)
    MyRatingBar rbHardware;
    @BindView(R.id.rb_crowdingDegree)
    MyRatingBar rbCrowdingDegree;
    @BindView(R.id.rb_hygieneStatus)
    MyRatingBar rbHygieneStatus;
    @BindView(R.id.rb_startEndWork)
    MyRatingBar rbStartEndWork;
    /**
     * Made visible by the evaluation list callback when the total count is above one.
     */
    @BindView(R.id.tv_moreAccess)
    TextView tvMoreAccess;
    /**
     * Made visible only when the same-kindergarten posting list comes back with at least one item.
     */
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    /**
     * Its visibility is decided by whichever of the detail callback, getProjecDetil or getStuInfo
     * handles this posting; see getKenderDeail.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_morePost)
    TextView tvMorePost;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.expand_collapse)
    TextView expandCollapse;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    /**
     * Shows the teacher count with a 人 suffix, or nothing when the count is null.
     */
    @BindView(R.id.et_kinderNum)
    TextView etKinderNum;
    @BindView(R.id.et_payKind)
    TextView etPayKind;
    @BindView(R.id.et_month)
    TypefaceTextView et_month;
    @BindView(R.id.et_paymoney)
    TextView etPaymoney;
    @BindView(R.id.tv_kind_addnum)
    TextView tv_kind_addnum;

    /**
     * Filled by getSample from the resume detail response; getComapion reads its status, split
     * flag and user id without a null check, so getSample must have run first.
     */
    private StudentResume studentResume;

    /**
     * Delivery list taken from the same resume detail response that sets studentResume.
     */
    private List<StudentResumeAlreadyDelivery> studentResumeAlreadyDelivery; //已经投递简历

    /**
     * getCompionDetail overwrites this before calling getSample, so the initial 1 matters only
     * when that response carries a status none of its branches handle.
     */
    private int compionStatus = 1; //判断同伴状态：0-没有期望同伴 1-有期望的同伴
    /**
     * Lists recruitList, the other postings of the same kindergarten; getMorePost appends to that
     * list and notifies this adapter.
     */
    private LoadMoreKndeNewAdapter loadMorePostAdapter;
    private KendergardAdapterRecyclerView myAdapterRecyclerView;

    /**
     * Supplies the layout whose views the ButterKnife fields above bind to.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_kendergard_new_home);
    }

    /**
     * Reads the launch state, sets the submit button, wires the two list adapters and starts the
     * requests; it writes to tvConfrim straight away, so views must already be bound when
     * BaseActivity calls it.
     */
    @Override
    public void init() {


        // Both ids come from shared preferences with an empty-string default, so a missing login
        // sends empty ids to the server.
        schoolId = (String) SharedPreferencesUtils.getParam(this, "schoolId", "");
        // kinderId and kinderNeedId stay null if the Intent lacks them; getMorePost then sends the
        // text null for kinderId because of its string concatenation.
        kinderId = getIntent().getStringExtra("kinderId");
        kinderNeedId = getIntent().getStringExtra("kinderNeedId");
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        stuRusumnStatus = getIntent().getIntExtra("stuRusumnStatus", 0);
        // resumeCount is the number of deliveries already used out of two; a missing extra means
        // 0, which the confirm dialogs show as 2 remaining. getSample later replaces it with the
        // server's count.
        resumeCount = getIntent().getIntExtra("resumeCount", 0);
        // A missing extra gives 0 here, replacing the field's initial 1; only the value 2 makes
        // the detail callback call getStuInfo.
        projectType = getIntent().getIntExtra("projectType", 0);
        hasPost = getIntent().getBooleanExtra("hasPost", false);//是否对当前的幼儿园投递过简历
        isFilled = getIntent().getBooleanExtra("isFilled", false);
        // 0 means no self-registered practice, and getKenderDeail then leaves that parameter out
        // of its request.
        selfDisRegInfoId=getIntent().getIntExtra("selfDisRegInfoId",0);

        // The full state wins over the delivered state: with isFilled and hasPost both true the
        // button reads as full. Only the label and background change here; the click handler
        // itself checks hasPost and resumeCount.
        if (isFilled) {
            tvConfrim.setText("招聘已满");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
        } else if (hasPost) {
            tvConfrim.setText("已投递");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
        } else {
            tvConfrim.setText("投简历");
            tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_r);
        }

        // Evaluation list: mAdapter wraps mList, which selectStuToKindEvaluateList fills later
        // before notifying the adapter.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        recyclerViewStu2kind.setLayoutManager(linearLayoutManager1);
        mAdapter = new LoadMoreStu2KendAdapter(mList, this, R.layout.adapter_stu2kind_item);

        recyclerViewPost.setLayoutManager(new LinearLayoutManager(this));
        loadMorePostAdapter = new LoadMoreKndeNewAdapter(this, recruitList);
        recyclerViewPost.setAdapter(loadMorePostAdapter);
        // Opens the tapped posting's own detail screen and finishes this one, so back does not
        // return here. Each KindergartenNeed in recruitList must carry a kindergarten detail and a
        // recruitment, since their ids are read without null checks.
        loadMorePostAdapter.setOnItemClickListener(new LoadMoreKndeNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("kindId", recruitList.get(position).getKindergartenDetail().getId());
                intent.putExtra("resumeCount", resumeCount);
                // The posting id is sent as a string, matching how this screen itself receives
                // kinderNeedId.
                intent.putExtra("kinderNeedId", recruitList.get(position).getId() + "");
                intent.putExtra("id",recruitList.get(position).getRecruitment().getId());
                intent.setClass(KndergardNewAcitivity.this, KindjsRecruitActivity.class);
                startActivity(intent);
                finish();
            }
        });

        recyclerViewStu2kind.setAdapter(mAdapter);

        //初始化评价
        selectStuToKindEvaluateAvg(kinderId);
        // The evaluation, detail and posting requests started here do not wait for each other and
        // can finish in any order; each one shows commonDialog before sending and dismisses it in
        // its callbacks.
        selectStuToKindEvaluateList(kinderId);
        // 获取询情接口数据
        getKenderDeail(kinderId, kinderNeedId, userId);

        // Status bar tint and translucency come from BaseActivity helpers.
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);

        getMorePost();
        // The action icon becomes the share button that click handles.
        actionItem.setVisibility(View.VISIBLE);
        actionItem.setImageResource(R.mipmap.ic_share);
        // Checks location permission and registers the location listener; updates themselves start
        // only when the detail response calls startLocation.
        setUpMap();//地图定位
    }

    /**
     * Asks for the student user's type and shows or hides the bottom bar from it: 1 hides it, 2 or
     * 3 shows it, any other value leaves it as is. The detail callback calls it for professional
     * practice postings that carry no KindergartenNeed. It uses untagged post and shows no loading
     * dialog.
     */
    private void getStuInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);
        getinstance.post(Constant.STUDENTUSERSELECTPRACTICEIDBYSTUID, params, new BaseCallback<JsonResponse<StudentUser>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, JsonResponse<StudentUser> userResponse) {
                LogUtil.e("getStuInfo",userResponse.toString());
                // rescode is compared as the string 200, as in the other callbacks of this screen.
                if (userResponse.getRescode().equals("200")){
                    int studentType = userResponse.getData().getStudentType();
                    if (studentType==1){
                        llBottom.setVisibility(View.GONE);
                    }else if(studentType==2||studentType==3){
                        llBottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /*获取更多岗位*/
    private void getMorePost() {
        // Loads the other postings of this kindergarten for the same student and appends them to
        // recruitList. The section stays hidden unless at least one arrives, and a non-200 code is
        // shown as a toast with the server message.
        HashMap<String, String> params = new HashMap<>();
        params.put("kinderNeedId", kinderNeedId);
        params.put("studentUserId", userId);
        params.put("kinderId", kinderId + "");
        getinstance.post(Constant.KINDERGARTENNEEDSELECTSAMEKINDERPOSTLIST, params, new BaseCallback<JsonListResponse<KindergartenNeed>>() {
            @Override
            public void onRequestBefore() {
                // Shows the shared loading dialog; the three callbacks below dismiss it on every
                // outcome.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonListResponse<KindergartenNeed> listResponse) {
                LogUtil.e(listResponse);
                if (listResponse.getRescode().equals("200")) {
                    ArrayList<KindergartenNeed> list = listResponse.getData();
                    // addAll appends rather than replaces; init is the only caller, so the list
                    // holds one response's postings.
                    recruitList.addAll(list);
                    loadMorePostAdapter.notifyDataSetChanged();
                    if (recruitList.size() > 0) {
                        llPost.setVisibility(View.VISIBLE);
                    }
                } else {
                    ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, listResponse.getResMessage());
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
     * Null until the detail response parses; the more-evaluations click checks it before reading
     * the id.
     */
    private KindergartenDetail kindergartenDetail;

    /**
     * Loads the kindergarten and posting detail and fills nearly every section of the screen. The
     * request sends the kinderId field as id, the posting id, the stored user id and, when set,
     * selfDisRegInfoId. The callback also decides the bottom bar, builds the picture strips,
     * prepares share data, sets the collect icon and finally starts location updates.
     */
    public void getKenderDeail(String kindergaArtenId, String kinderneedId, String studentuserId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", kinderId);
        params.put("kinderNeedId", kinderneedId);
        if(selfDisRegInfoId!=0){
            params.put("selfDisRegInfoId",selfDisRegInfoId+"");
        }
        params.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        // Tagged with the class name so onDestroy can cancel it if the screen closes first.
        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.KINDERGARTENDETAILBYID, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e("getKenderDeail:", t);
                // A response without a data object throws JSONException here; the catch prints it,
                // so the views stay as laid out and the dialog is still dismissed at the end.
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    Gson gson = GsonUtils.getGson();
                    kindergartenDetail = gson.fromJson(jsonObject2.toString(), KindergartenDetail.class);
                    String kindName = kindergartenDetail.getKindName();

                    // tvEat and tvMeals are written more than once in this callback and the last
                    // write wins: the subsidy branch below decides tvEat, and the getEat line near
                    // the end decides tvMeals.
                    tvEat.setText(kindergartenDetail.getEat());
                    title.setText(kindName);
                    expandableText.setText(kindergartenDetail.getSummary());
                    // Concatenating with an empty string turns a null deposit or fee into the text
                    // null.
                    tvUniform.setText((kindergartenDetail.getClothesDeposit()) + "");
                    tvCheckmoney.setText((kindergartenDetail.getFirstTestFee()) + "");
                    String summaryAduit = kindergartenDetail.getSummaryAduit();
                    expandTextView.setText(summaryAduit);

                    // A present KindergartenNeed means the posting has its own requirements: the
                    // speciality section is shown and the bottom bar depends on whether a school
                    // practice is linked.
                    KindergartenNeed kindergartenNeed = kindergartenDetail.getKindergartenNeed();
                    if (kindergartenNeed != null) {

                        llSpeciality.setVisibility(View.VISIBLE);
                        // A practice id above 0 defers the bottom bar to getProjecDetil, which
                        // reads its isOpenStudent flag; otherwise the bar is shown at once.
                        if (kindergartenNeed.getSchoolPracticeId() != null && kindergartenNeed.getSchoolPracticeId() > 0) {
                            getProjecDetil(kindergartenNeed.getSchoolPracticeId() + "");
                        } else {
                            // No linked practice, so the bottom bar is shown directly.
                            llBottom.setVisibility(View.VISIBLE);
                        }

                        String dance = kindergartenNeed.getDance();
                        String arts = kindergartenNeed.getArts();
                        String english = kindergartenNeed.getEnglish();
                        String skidding = kindergartenNeed.getSkidding();
                        String piano = kindergartenNeed.getPiano();
                        String electronicOrgan = kindergartenNeed.getElectronicOrgan();
                        String nurse = kindergartenNeed.getNurse();
                        String teacherQualification = kindergartenNeed.getTeacherQualification();
                        String other = kindergartenNeed.getOther();

                        // The section is kept only when at least one of the nine requirement texts
                        // is non-empty; the eight skill fields are joined into tvSpeciality, and
                        // other goes to tvOther on its own.
                        if (!TextUtils.isEmpty(dance) || !TextUtils.isEmpty(arts) || !TextUtils.isEmpty(english) || !TextUtils.isEmpty(skidding)
                                || !TextUtils.isEmpty(piano) || !TextUtils.isEmpty(electronicOrgan) || !TextUtils.isEmpty(nurse) || !TextUtils.isEmpty(teacherQualification)
                                || !TextUtils.isEmpty(other)) {
                            // Skills are collected in a fixed order, so the joined text lists them
                            // in this order whatever order the server sends them in.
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

                            // Joins with commas and no spaces: dance D and piano P give D,P.
                            // nbList and stringBuilder are fields that this code only appends to;
                            // init requests the detail once per screen.
                            for (int i = 0; i < nbList.size(); i++) {
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(nbList.get(i));
                            }
                            if (!TextUtils.isEmpty(stringBuilder.toString()) || !TextUtils.isEmpty(other)) {
                                llSpeciality.setVisibility(View.VISIBLE);
                                // An empty skill list hides tvSpeciality and an empty other text
                                // hides tvOther, so only the parts that have text remain visible.
                                if (TextUtils.isEmpty(stringBuilder.toString())) {
                                    tvSpeciality.setVisibility(View.GONE);
                                } else {
                                    tvSpeciality.setText(stringBuilder.toString());
                                }
                                if (TextUtils.isEmpty(other)) {
                                    tvOther.setVisibility(View.GONE);
                                } else {
                                    // Turns each literal backslash-and-n pair sent by the server
                                    // into a real line break, so two words separated by those two
                                    // characters show on two lines.
                                    tvOther.setText(other.replace("\\n", "\n"));
                                }
                            }
                        } else {
                            // All nine requirement texts are empty, so the section made visible
                            // above is hidden again.
                            llSpeciality.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a KindergartenNeed, professional practice postings (projectType
                        // 2) ask getStuInfo for the student type; other types leave the bottom bar
                        // as laid out.
                        if (projectType == 2) {
                            //专业实习项目,获取学生类型
                            getStuInfo();
                        }
                    }


                    // Kept as strings for the map screen and the distance calculation; both must
                    // parse as doubles when onEffective uses them.
                    latitude = kindergartenDetail.getLatitude();
                    longitude = kindergartenDetail.getLongitude();
                    // A null count shows here as null人; the total below treats null as 0 instead.
                    tvPhonenum.setText(kindergartenDetail.getChildrenNum() + "人");
                    tvClassnum.setText(kindergartenDetail.getClassNum() + "个");
                    tvClassConfig.setText(kindergartenDetail.getClassSet());
                    tvSpecCourses.setText(kindergartenDetail.getFeatureCourse());
                    tvCategory.setText(kindergartenDetail.getBusinessType());
                    String kindType = kindergartenDetail.getKindType();
                    // An empty type hides both the divider and the label; the setText that follows
                    // still runs but is not seen.
                    if (TextUtils.isEmpty(kindType)) {
                        viewFirst.setVisibility(View.GONE);
                        tvType.setVisibility(View.GONE);
                    }
                    tvType.setText(kindType);
                    // Addresses longer than 6 characters go through AddressResolutionUtils: the
                    // full address uses addressResolution2 plus the detail address, the bracketed
                    // prefix uses addressResolution1. A 3-character address ABC is used as is,
                    // giving 【ABC】 plus the name. kindAddress must not be null, since length() is
                    // called on it.
                    String kindAddress = kindergartenDetail.getKindAddress();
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
                    // Null counts become 0. The int sum happens before the string is appended, so
                    // 120 children and 15 teachers show as 135人, not 12015人.
                    int childrenNum = kindergartenDetail.getChildrenNum() == null ? 0 : kindergartenDetail.getChildrenNum();
                    int teacherNum = kindergartenDetail.getTeacherNum() == null ? 0 : kindergartenDetail.getTeacherNum();
                    tvNumber.setText(childrenNum + teacherNum + "人");
                    // Without a subsidy only the meal description is shown; with subsidy 300 and
                    // description A the text is A, four spaces, then 300/人/月.
                    if (TextUtils.isEmpty(kindergartenDetail.getSubsidy())) {
                        tvEat.setText(kindergartenDetail.getEatAduit());
                        tvMeals.setText(kindergartenDetail.getEatAduit());
                    } else {
                        tvEat.setText(kindergartenDetail.getEatAduit() + "    " + kindergartenDetail.getSubsidy() + "/人/月");
                        tvMeals.setText(kindergartenDetail.getEatAduit() + "    " + kindergartenDetail.getSubsidy() + "/人/月");
                    }

                    tv_kind_addnum.setText(kindergartenDetail.getkindMapStrNum());

                    kindergartenDetail.getWholeEvaluate();
                    tvLevel.setText(kindergartenDetail.getKindLevel());
                    String certificate = kindergartenDetail.getCertificate();
                    String businessLicence = kindergartenDetail.getBusinessLicence();
                    String environment = kindergartenDetail.getEnvironment();
                    String attachment = kindergartenDetail.getAttachment();
                    tvKindCreateTime.setText(kindergartenDetail.getBuildGardenDate());
                    // A missing teacher count leaves the field blank instead of showing null人.
                    Integer teacherNum1 = kindergartenDetail.getTeacherNum();
                    if (teacherNum1 == null) {
                        etKinderNum.setText("");
                    } else {
                        etKinderNum.setText(teacherNum1 + "人");
                    }
                    et_month.setText(kindergartenDetail.getHolidayStr());
                    // The 元 suffix is added only when a nursery fee is present; otherwise the
                    // field is cleared.
                    if (!TextUtils.isEmpty(kindergartenDetail.getNuseryFee())) {
                        etPayKind.setText(kindergartenDetail.getNuseryFee() + "元");
                    } else {
                        etPayKind.setText("");
                    }


                    // The head image path comes from StringUtils.getString applied to the
                    // semicolon-separated environment string, prefixed with Constant.filesHost.
                    ImageLoaderUtil.displayImage(KndergardNewAcitivity.this, ivHead,
                            Constant.filesHost + StringUtils.getString(environment), ImageLoaderUtil.getPhotoImageOption());
                    etPaymoney.setText(kindergartenDetail.getSalaryGrantDate());
                    // Salary grant date and formal welfare text go straight to their labels.
                    tvProtection.setText(kindergartenDetail.getFormalWelfare());


                    // LinearSnapHelper makes the main picture strip settle on the nearest picture
                    // after a scroll; the three document strips get plain horizontal layout
                    // managers.
                    LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
                    linearSnapHelper.attachToRecyclerView(recyclerView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KndergardNewAcitivity.this, RecyclerView.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(KndergardNewAcitivity.this, RecyclerView.HORIZONTAL, false);
                    LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(KndergardNewAcitivity.this, RecyclerView.HORIZONTAL, false);
                    LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(KndergardNewAcitivity.this, RecyclerView.HORIZONTAL, false);
                    recyclerViewCertificate.setLayoutManager(linearLayoutManager2);
                    recyclerViewLicense.setLayoutManager(linearLayoutManager3);
                    recyclerViewAttachment.setLayoutManager(linearLayoutManager4);

                    // environment is a semicolon-separated list of relative paths: a.jpg;b.jpg
                    // gives two adapter items, and imgUrls holds the two paths with
                    // Constant.filesHost in front for the full-screen viewer, while the adapter
                    // gets the raw relative list.
                    if (!TextUtils.isEmpty(environment)) {
                        List list = Arrays.asList(environment.split(";"));
                        String[] imgUrls = new String[list.size()];

                        for (int i = 0; i < imgUrls.length; i++) {
                            imgUrls[i] = Constant.filesHost + list.get(i);
                        }


                        // The adapter also receives the kindergarten id along with the relative
                        // paths.
                        final BigCardAdapter mAdapter = new BigCardAdapter(KndergardNewAcitivity.this, list, kindergartenDetail.getId());
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new BigCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KndergardNewAcitivity.this, PhotoActivity.class);

                                // Measures the screen rectangles of attached children that are
                                // RatioImageView so PhotoActivity gets their bounds; only attached
                                // children are measured, so bounds covers the on-screen items
                                // while index is the adapter position.
                                int childCount = recyclerView.getChildCount();
                                ArrayList<Rect> list = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect rect = new Rect();
                                    View childAt = recyclerView.getChildAt(i);
                                    if (childAt instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(rect);
                                        list.add(rect);
                                    }
                                }
                                intent.putExtra("imgUrls", imgUrls);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", list);
                                startActivity(intent);
                            }
                        });
                    }


                    // Certificates, licences and attachments follow the same pattern as the
                    // environment strip; the two string tags tell KindCardAdapter which kind of
                    // image list it is showing.
                    if (!TextUtils.isEmpty(certificate)) {
                        List list2 = Arrays.asList(certificate.split(";"));
                        final KindCardAdapter cardAdapter = new KindCardAdapter(KndergardNewAcitivity.this, list2, kindergartenDetail.getId() + "", "certificate", "kinder");
                        recyclerViewCertificate.setAdapter(cardAdapter);
                        String[] imgs2 = new String[list2.size()];
                        for (int i = 0; i < imgs2.length; i++) {
                            imgs2[i] = Constant.filesHost + list2.get(i);
                        }
                        cardAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KndergardNewAcitivity.this, PhotoActivity.class);

                                int childCount = recyclerViewCertificate.getChildCount();
                                ArrayList<Rect> list = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect rect = new Rect();
                                    View childAt = recyclerViewCertificate.getChildAt(i);
                                    if (childAt instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(rect);
                                        list.add(rect);
                                    }
                                }
                                intent.putExtra("imgUrls", imgs2);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", list);
                                startActivity(intent);
                            }
                        });
                    }
                    // Licence images, with the license tag and their own URL array for the viewer.
                    if (!TextUtils.isEmpty(businessLicence)) {
                        List list3 = Arrays.asList(businessLicence.split(";"));
                        final KindCardAdapter licenseAdapter = new KindCardAdapter(KndergardNewAcitivity.this, list3, kindergartenDetail.getId() + "", "license", "kinder");
                        recyclerViewLicense.setAdapter(licenseAdapter);
                        String[] imgs3 = new String[list3.size()];
                        for (int i = 0; i < imgs3.length; i++) {
                            imgs3[i] = Constant.filesHost + list3.get(i);
                        }
                        licenseAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KndergardNewAcitivity.this, PhotoActivity.class);
                                int childCount = recyclerViewLicense.getChildCount();
                                ArrayList<Rect> list = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect rect = new Rect();
                                    View childAt = recyclerViewLicense.getChildAt(i);
                                    if (childAt instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(rect);
                                        list.add(rect);
                                    }
                                }
                                intent.putExtra("imgUrls", imgs3);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", list);
                                startActivity(intent);
                            }
                        });
                    }
                    // Attachment images, with the attachment tag and their own URL array for the
                    // viewer.
                    if (!TextUtils.isEmpty(attachment)) {
                        List list4 = Arrays.asList(attachment.split(";"));
                        final KindCardAdapter accessAdapter = new KindCardAdapter(KndergardNewAcitivity.this, list4, kindergartenDetail.getId() + "", "attachment", "kinder");
                        recyclerViewAttachment.setAdapter(accessAdapter);
                        String[] imgs4 = new String[list4.size()];
                        for (int i = 0; i < imgs4.length; i++) {
                            imgs4[i] = Constant.filesHost + list4.get(i);
                        }
                        accessAdapter.setOnItemClickListener(new KindCardAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(KndergardNewAcitivity.this, PhotoActivity.class);
                                int childCount = recyclerViewAttachment.getChildCount();
                                ArrayList<Rect> list = new ArrayList<Rect>();
                                for (int i = 0; i < childCount; i++) {
                                    Rect rect = new Rect();
                                    View childAt = recyclerViewAttachment.getChildAt(i);
                                    if (childAt instanceof RatioImageView) {
                                        childAt.getGlobalVisibleRect(rect);
                                        list.add(rect);
                                    }
                                }
                                intent.putExtra("imgUrls", imgs4);
                                intent.putExtra("index", position);
                                intent.putExtra("bounds", list);
                                startActivity(intent);
                            }
                        });
                    }

                    tvStay.setText(kindergartenDetail.getStay());

                    tvArea.setText(kindergartenDetail.getArea());
                    // Replaces the meal text set earlier, subsidy included, with the plain eat
                    // value; see the note on tvEat above.
                    tvMeals.setText(kindergartenDetail.getEat());
                    // Requests a small resized thumbnail of the head image through
                    // ToolsUtils.imgUrl with handle; the handler keeps a message whose what is 0
                    // as bmp, which shareDialog then uses as its icon.
                    if (!TextUtils.isEmpty(environment)) {
                        head = StringUtils.getString(environment);
                        ToolsUtils.imgUrl(Constant.filesHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_100,h_100/quality,q_50", handle);
                    }
                    // Title and summary prepared for sharing; shareDialog replaces content with a
                    // fixed promotional text before use.
                    content = kindergartenDetail.getSummary();
                    strtitle = kindergartenDetail.getKindName();


                    // isCollectStatus holds the value the next tap sends, not the current state:
                    // collected (1) sets it to 0 so a tap uncollects; any other value, null
                    // included, sets 1 so a tap collects.
                    Integer isCollect = kindergartenDetail.getIsCollect();
                    if (isCollect != null && isCollect == 1) {
                        ivSee.setImageResource(R.mipmap.ic_collect_select);
                        isCollectStatus = 0;
                    } else {
                        ivSee.setImageResource(R.mipmap.ic_collect_normal);
                        isCollectStatus = 1;
                    }


                    // Location starts only after the coordinates above are stored, which lets
                    // onEffective compute a distance instead of returning early.
                    LocationQuavovelManager.I().startLocation(true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after both success and a caught parse error, so the dialog closes in
                // either case.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    //获取投递的幼儿园同伴关系数据   半拆分，全拆分
    private void getComapion(String stuid) {
        // Loads the companion's resume data and, together with studentResume, decides whether a
        // companion delivery may go ahead. Half split (isSplit 2) checks both members' used counts
        // and review states; full split (isSplit 1) checks only the student's own; any other value
        // ends without a dialog.
        Map<String, String> params = new HashMap<String, String>();
        params.put("studentUserId", stuid);
        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.SELECTBYSTUDENTUSERID, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e("sample====" + t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // The loading dialog closes as soon as the body parses, before the checks
                    // below show their toasts or the confirm dialog.
                    commonDialog.dismiss();
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // compionid, status and resumeCount here describe the companion; the local
                        // resumeCount hides the field, so the student's own count is read as
                        // KndergardNewAcitivity.this.resumeCount.
                        int compionid = data.getInt("studentUserId");
                        int status = data.getInt("status");
                        Integer resumeCount = data.getInt("resumeCount");
                        studentResume.getResumeCount();
                        final Integer stustatus = studentResume.getStatus(); //自己的简历状态
                        final Integer isSplit = studentResume.getIsSplit();
                        final Integer stuid = studentResume.getStudentUserId();

                        // Status codes follow the toasts: 0 means not yet sent for review, 1 under
                        // review, 4 rejected; any other value lets delivery continue.
                        if (isSplit == 2) {//拆分
                            //半拆分的情况
                            if (KndergardNewAcitivity.this.resumeCount == 2) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您两次投递机会已经用完");
                                return;
                            }

                            if (resumeCount == 2) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您同伴两次投递机会已经用完");
                                return;
                            }
                            if (stustatus == 0) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "请先发送简历审核!");

                                return;
                            } else if (stustatus == 1) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您的简历正在审核!");
                                return;
                            } else if (stustatus == 4) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您的简历未通过,不能投递简历!");
                                return;
                            }
                            if (status == 1) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您同伴的简历正在审核!");
                                return;
                            } else if (status == 4) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您同伴简历未通过,不能投递简历!");
                                return;
                            }

                            // Remaining chances are 2 minus the used count: with one delivery used
                            // the text says 1 is left. Confirming sends the companion id and split
                            // flag to postSample with state 0.
                            CommomDialog dialog = new CommomDialog(KndergardNewAcitivity.this, R.style.dialog, "您还剩" + (2 - KndergardNewAcitivity.this.resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, String content) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        commonDialog.show();
                                        postSample(stuid + "", compionid + "", isSplit + "", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onContentClick() {

                                }

                            }).setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("继续投递").setTitle("提示");
                            dialog.show();
                        } else if (isSplit == 1) { //表示全拆分
                            if (KndergardNewAcitivity.this.resumeCount == 2) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您两次投递机会已经用完");
                                return;
                            }

                            if (stustatus == 0) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "请先发送简历审核!");

                                return;
                            } else if (stustatus == 1) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您的简历正在审核!");
                                return;
                            } else if (stustatus == 4) {
                                ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您的简历未通过,不能投递简历!");
                                return;
                            }

                            CommomDialog dialog = new CommomDialog(KndergardNewAcitivity.this, R.style.dialog, "您还剩" + (2 - KndergardNewAcitivity.this.resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, String content) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        commonDialog.show();
                                        postSample(stuid + "", compionid + "", isSplit + "", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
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

    //获取投简历信息
    private void getSample(String stuid, final int compionStatus) {
        // Reloads the student's resume detail, refreshes resumeCount from the server and shows one
        // of three dialogs: a prompt to complete the resume when its status is 0, 1 or 4; a
        // warning that a pending companion request will lapse when compionStatus is 1; or the
        // remaining-chance notice when it is 0. Confirming the last two calls postSample as a
        // single delivery.
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", stuid);
        params.put("flag", "false");
        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.STUDENTRESUMEDETAIL, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e(t);
                commonDialog.dismiss();
                // Dates in the resume JSON are parsed with the pattern yyyy-MM-dd HH:mm.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm");
                Gson gson = gsonBuilder.create();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    StudentResumeDetail studentResumeDetail = gson.fromJson(jsonObject2.toString(), StudentResumeDetail.class);
                    studentResumeAlreadyDelivery = studentResumeDetail.getStudentResumeAlreadyDelivery();
                    studentResume = studentResumeDetail.getStudentResume();
                    int compionId = studentResume.getCompanionId();
                    final int stuid = studentResume.getStudentUserId();
                    // The server count replaces the one from the Intent, so later checks in the
                    // click handler and the dialogs use it.
                    resumeCount = KndergardNewAcitivity.this.studentResume.getResumeCount();
                    final int status = studentResume.getStatus();
                    // Two is the delivery limit used throughout this screen; reaching it stops
                    // before any dialog.
                    if (resumeCount == 2) {
                        //次数已经用完
                        ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您的投递机会已用完!");
                        return;
                    }

                    // Unreviewed, in-review or rejected resumes cannot be delivered; confirming
                    // opens MyPersonalActivity to finish the resume.
                    if (status == 0 || status == 1 || status == 4) {


                        CommomDialog dialog = new CommomDialog(KndergardNewAcitivity.this, R.style.dialog, "请到我的-我的简历中,完善简历信息,审核通过后，可投递简历", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setClass(KndergardNewAcitivity.this, MyPersonalActivity.class);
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
                    } else if (compionStatus == 1) {
                        //有同伴的情况
                        CommomDialog dialog = new CommomDialog(KndergardNewAcitivity.this, R.style.dialog, "您还有未处理的期望同伴消息，如果单独投递，期望同伴请求会失效，是否继续投递？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    dialog.dismiss();
                                    commonDialog.show();
                                    // Integer.MAX_VALUE marks a delivery with no companion, and
                                    // companionStatus 1 makes postSample send isInvalid 1,
                                    // matching the dialog's warning that the pending request
                                    // lapses.
                                    postSample(stuid + "", Integer.MAX_VALUE + "", "0", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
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
                        //没有同伴的情况
                        CommomDialog dialog = new CommomDialog(KndergardNewAcitivity.this, R.style.dialog, "您还剩" + (2 - KndergardNewAcitivity.this.resumeCount) + "次投递企业的机会，请谨慎投递。", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    dialog.dismiss();
                                    // commonDialog is not shown here before the call, but
                                    // postSample's onRequestBefore shows it.
                                    postSample(stuid + "", Integer.MAX_VALUE + "", "0", kinderNeedId, kinderId, schoolId, "0", "0", kinderId, compionStatus);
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


    //获取最新的同伴期望
    private void getComDevcoryDetail() {
        // Loads the student's latest companion deliveries and adds each item's kinderNeedId to
        // kendNeedIdList as a string; a null id becomes the text null. This method only appends to
        // the list.
        String stuid = (String) SharedPreferencesUtils.getParam(this, "id", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", stuid);
        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.SELECTCOMPAINDELIVERY, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e(t);
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm");
                Gson gson = gsonBuilder.create();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        StudentuserKinderneed studentuserKinderneed = gson.fromJson(jsonObject2.toString(), StudentuserKinderneed.class);
                        // The local kinderNeedId hides the field of the same name.
                        Integer kinderNeedId = studentuserKinderneed.getKinderNeedId();
                        kendNeedIdList.add(kinderNeedId + "");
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


    //获取评价平均值
    public void selectStuToKindEvaluateAvg(String kindid) {
        // Loads average evaluation scores for the kindergarten and sets eight rating bars. Each
        // average arrives as a string; null or empty leaves that bar untouched, otherwise it is
        // parsed as a float, so 4.5 is passed to setStar as 4.5.
        Map<String, String> pram = new HashMap<>();
        pram.put("kinderId", kindid);
        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER, pram, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e(t);

                try {
                    new JSONObject(t);
                    JSONObject jsonObject = new JSONObject(t);
                    Gson gson = GsonUtils.getGson();
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    // A response with no data object jumps to the catch, leaving every bar as laid
                    // out.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    AvgOfKinderEvaluate avgOfKinderEvaluate = gson.fromJson(jsonObject1.toString(), AvgOfKinderEvaluate.class);
                    if (avgOfKinderEvaluate != null) {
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
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }

        });
    }


    //通过幼儿园ID获取评价列表
    public void selectStuToKindEvaluateList(String kindid) {
        // Asks for page 1 of the evaluations with page size 1; the header shows the server's total
        // while the list shows the items returned.
        Map<String, String> params = new HashMap<>();
        params.put("kinderId", kindid);
        params.put("pageStart", "1");
        params.put("pageSize", "1");

        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e(t);
                try {
                    Gson gson = GsonUtils.getGson();
                    JSONObject jsonObject = new JSONObject(t);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    int total = jsonObject2.getInt("total"); //总数
                    JSONArray jsonArray = jsonObject2.getJSONArray("list");
                    if (tvAccessTotal != null) {
                        tvAccessTotal.setText("评价(" + total + ")");
                    }
                    if (jsonArray.length() > 0) {
                        recyclerViewStu2kind.setVisibility(View.VISIBLE);
                        // Each evaluation is wrapped in its own one-element list because mList,
                        // the adapter's data, is a list of lists.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            StudentUser studentUser = null;
                            studentUser = gson.fromJson(jsonObject1.toString(), StudentUser.class);
                            List<StudentUser> studentList = new ArrayList<>();
                            studentList.add(studentUser);
                            mList.add(studentList);
                        }
                        // With a total of 5 and one item listed, the more link becomes visible; a
                        // total of 1 leaves it as laid out.
                        if (total > 1) {
                            tvMoreAccess.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerViewStu2kind.setVisibility(View.GONE);
                    }

                    // Notifies after the loop so the adapter redraws once, including when nothing
                    // was added.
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
     * Share data: strtitle and content come from the detail response, head is the chosen image
     * path and bmp the downloaded thumbnail; shareDialog reads all four.
     */
    private String strtitle = "";
    private String content = "";
    private String head = "";
    private Bitmap bmp = null;
    /**
     * Set when a share dialog is built and reset to null when that dialog is dismissed.
     */
    private AppShareDialog shareDialog = null;

    /**
     * Created while the activity is constructed, which happens on the main thread, so its messages
     * run there and bmp is set there.
     */
    private Handler handle = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Only what 0 carries a bitmap; other messages are ignored.
            if (msg.what == 0) {
                bmp = (Bitmap) msg.obj;

            }
        }
    };

    //分享
    private void shareDialog(String url) {

        // Builds and shows the share dialog for a path appended to Constant.bjyijieUrlShare. The
        // icon starts as the app logo and is replaced by the downloaded thumbnail once it has
        // arrived; the thumbnail URL falls back to a fixed image until head is known.
        Bitmap icon = ToolsUtils.getBitmap(mactivity, R.mipmap.ic_stud_logo);
        if (bmp != null) {
            icon = bmp;
        }

        String thubmUrl = "https://share.example/upload/H5Share/share_area.png";
        if (!TextUtils.isEmpty(head)) {

            // A larger resized version of the same head image is used for the share card than the
            // one downloaded as the icon.
            thubmUrl = Constant.filesHost + head + "?x-oss-process=image/resize,limit_0,m_fill,w_200,h_150/quality,q_95";
        }

        // Overwrites the summary stored by the detail response, so every share uses this fixed
        // text.
        content = "还在为找不到工作而烦恼？更多优质企业，请登录示例应用！！";


        shareDialog = new AppShareDialog(mactivity, Constant.bjyijieUrlShare + url, strtitle, content, thubmUrl,icon,0);

        shareDialog.setOnListener(new AppShareDialog.OnListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {

            }
        });

        // Clearing the field on dismiss drops the reference to the closed dialog.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shareDialog = null;
            }
        });

        shareDialog.show();
    }

    /**
     * Handles the six clickable views bound by ButterKnife; one Intent is created up front and
     * filled only by the branches that start another screen.
     */
    @OnClick({R.id.back, R.id.tv_confrim, R.id.action_item, R.id.line_addres, R.id.tv_moreAccess, R.id.iv_see})
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.line_addres:
                // Coordinates are the strings from the detail response and are null if the user
                // taps before it arrives.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("title", "企业位置");
                intent.putExtra("address", tvAdress.getText().toString().trim());
                intent.setClass(KndergardNewAcitivity.this, MapLocationActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_see:

                // Sends whatever isCollectStatus holds: 1 collects, 0 uncollects; collectKender
                // flips it on success.
                if (isCollectStatus == 1) {
                    collectKender(kinderId, kinderNeedId, "1");
                } else {
                    collectKender(kinderId, kinderNeedId, "0");
                }

                break;

            case R.id.tv_confrim:

                // Debounce: a tap within 2000 ms of the last accepted tap is refused. With an
                // accepted tap at 10000 ms, a tap at 11500 ms is refused and firstTime stays
                // 10000, so a tap at 12100 ms passes.
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime <= 2000) {
                    ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您点击的太快了！");
                    return;
                }
                firstTime = System.currentTimeMillis();
                //投简历或者期望同伴
                String userId = (String) SharedPreferencesUtils.getParam(this, "id", "");

                // An already delivered posting or a used-up count of two stops here before any
                // request; otherwise the companion check starts the delivery chain.
                if (hasPost) {
                    ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "已投递的企业不能再投递");
                    return;
                }

                if (KndergardNewAcitivity.this.resumeCount == 2) {
                    ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, "您两次投递机会已经用完");
                    return;
                }

                getCompionDetail();
                break;

            case R.id.action_item:
                // The share path carries this kindergarten's id as a query parameter; for kinderId
                // 12 it is kinderDetail?kinderId=12.
                shareDialog("kinderDetail?kinderId=" + kinderId);
                break;

            case R.id.tv_moreAccess:
                // Before the detail response there is no id to pass, so the tap does nothing.
                if (kindergartenDetail == null) {
                    break;
                }
                // Passed under the key kenderId to the full evaluation list screen.
                intent.putExtra("kenderId", kindergartenDetail.getId());
                intent.setClass(KndergardNewAcitivity.this, Stu2KindAccessListActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * 投递函数
     */
    public void postSample(String stuid, String compid, String isSplit, String kindarNeedId, String kindId, String schoid, String status, String inviteStudent, String kendid, int companionStatus) {

        // status fills both state and compaStatus, kendid goes out as alias, and the kinderId
        // field is used for the kindergarten.
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", stuid);
        params.put("kinderNeedId", kindarNeedId);
        params.put("kinderId", kinderId);
        params.put("schoolId", schoid);
        params.put("state", status);
        params.put("compaStatus", status);
        params.put("alias", kendid);
        // A companion delivery names the companion and the split flag; the single delivery passes
        // Integer.MAX_VALUE as its companion and sends neither, as MySendActivity does.
        if (!compid.endsWith("" + Integer.MAX_VALUE)) {
            params.put("companionId", compid);
            params.put("isSplit", isSplit);
        }
        // isInvalid is sent only as 1; with companionStatus 0 the key is absent.
        if (companionStatus == 1) {
            params.put("isInvalid", companionStatus + "");
        }

        // Tagged so onDestroy cancels it if the screen closes first.
        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.RESUMESTATEUPDATE1, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    String resMessage = jsonObject.getString("resMessage");
                    // The server message is toasted first, whatever the code.
                    ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, resMessage);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        commonDialog.dismiss();
                        String msg = jsonObject.getString("resMessage");
                        // These messages arrive with code 200 yet mean the delivery was refused,
                        // so the screen stays open and the button keeps its label.
                        if (msg.equals("您和同伴被企业接收,不能投递企业!")
                                || msg.equals("您已被企业接收,不能投递企业!")
                                || msg.equals("投递已满,如需投递,请关注企业最新招聘信息!")
                                || msg.equals("投递已满,如需投递,请关注园所最新招聘信息!")) {
                            return;
                        }
                        // On acceptance a Contact with id 11 and a success name is posted through
                        // EventBusUtils, then the button switches to the delivered look.
                        Contact contact = new Contact();
                        contact.setId(11);
                        contact.setName("投递成功!");
                        EventBusUtils.post(contact);

                        tvConfrim.setText("已投递");
                        tvConfrim.setBackgroundResource(R.drawable.btn_radius_shap_h);
                        // The screen closes after a successful delivery.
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
     * kinderId 幼儿园id
     * kinderNedId  岗位id
     *
     * @param isCollect 1:收藏
     */
    public void collectKender(String kinderId, String kindernedId, String isCollect) {
        // Collects or uncollects the posting for the stored user; isCollect is 1 to collect and 0
        // to uncollect, and it also picks the loading dialog's title. On code 200 the icon and
        // isCollectStatus flip so the next tap sends the opposite value; other codes only show the
        // server message.
        Map<String, String> params = new HashMap<>();
        String stuid = (String) SharedPreferencesUtils.getParam(this, "id", "");
        params.put("studentUserId", stuid);
        params.put("kinderId", kinderId);
        params.put("kinderNeedId", kindernedId);
        params.put("isCollect", isCollect);
        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.STUDENTCOLLECTIONPOST, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                // isCollect is a parameter captured by the anonymous callback, so it cannot be
                // reassigned inside this method.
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
            public void onSuccess(Response response, String t) {
                LogUtil.e(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    ShowToastUtils.showToastMsg(KndergardNewAcitivity.this, resMessage);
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
     * The posting id from the Intent; sent with the detail, posting list, collect and delivery
     * requests.
     */
    private String kinderNeedId;
    private String userId;
    /**
     * kinderNeedId strings collected by getComDevcoryDetail.
     */
    private List<String> kendNeedIdList = new ArrayList<>();
    /**
     * Evaluation rows for mAdapter; each row is a one-element list of StudentUser.
     */
    private List<List<StudentUser>> mList = new ArrayList<>();
    private LoadMoreStu2KendAdapter mAdapter;
    /**
     * Working buffers for the speciality text built in the detail callback; that callback does not
     * reset them.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    private ArrayList<String> nbList = new ArrayList<>();
    /**
     * Same-kindergarten postings shown by loadMorePostAdapter.
     */
    private ArrayList<KindergartenNeed> recruitList = new ArrayList<>();

    private int stuRusumnStatus = 0;
    private String kinderId;
    /**
     * Deliveries already used, out of two; set from the Intent, then refreshed by getSample.
     */
    private int resumeCount;
    /**
     * hasPost blocks the submit tap; isFilled is read only for the initial button label.
     */
    private boolean hasPost;
    private boolean isFilled;
    private int projectType = 1;//1表示独立实习 2表示专业实习
    /**
     * Holds the isCollect value the next tap on the collect icon sends: 1 when the posting is not
     * collected, 0 when it is.
     */
    private int isCollectStatus; //1-收藏
    private String schoolId;
    /**
     * Kindergarten coordinates as strings; null until the detail response arrives.
     */
    private String longitude;
    private String latitude;
    private int selfDisRegInfoId;//自主备案的自助实习id

    /**
     * 获取同伴信息
     */
    private void getCompionDetail() {
        // Reads the latest companion invitation into compionStatus, then calls getSample. Empty or
        // null data means no companion (0). Otherwise isInvalid 1 gives 0; status 1 gives 0 with
        // flagAgree 0 and 1 with flagAgree 1; status 2 gives 0; status 0 gives 1; any other status
        // keeps the previous value. For example status 1, isInvalid 0, flagAgree 1 yields 1. A
        // non-200 code ends the chain silently; no loading dialog is shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);
        getinstance.postTag(KndergardNewAcitivity.class.toString(), Constant.GETINVITECOMPANIONLATEST, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e("KndergardNewAcitivity+getCompionDetail" + t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // optString returns an empty string for a missing key and the text null for a
                    // JSON null, which is why both are checked below.
                    String data = jsonObject.optString("data");
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        if (TextUtils.isEmpty(data) || "null".equals(data)) {
                            //没有申请过同伴
                            compionStatus = 0;
                        } else {
                            // data holds the invitation object as JSON text, so it is parsed a
                            // second time here.
                            JSONObject jsonObject1 = new JSONObject(data);
                            Integer status = jsonObject1.getInt("status");
                            // getInt throws if any of these keys is missing, which ends in the
                            // catch without calling getSample.
                            int isInvalid = jsonObject1.getInt("isInvalid"); //是否失效
                            Integer flagAgree = jsonObject1.getInt("flagAgree");
                            Integer isAgree = jsonObject1.getInt("isAgree");
                            if (isInvalid == 1) {
                                compionStatus = 0;//没有期望同伴
                            } else if (status == 1 && flagAgree == 0) {
                                compionStatus = 0;//没有期望同伴
                            } else if (status == 1 && flagAgree == 1) {
                                compionStatus = 1;//有期望同伴
                            } else if (status == 2) {
                                compionStatus = 0;//没有期望同伴
                            } else if (status == 0) {
                                compionStatus = 1;//有期望同伴
                            }
                        }

                        // getSample receives the freshly set compionStatus, which picks between
                        // the companion warning and the plain confirmation.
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

    /**
     * Time of the last accepted submit tap; the initial 0 lets the first tap through.
     */
    private long firstTime = 0;


    /**
     * Cancels the requests tagged with the class name and shuts down the location manager;
     * getStuInfo, getMorePost and getProjecDetil use untagged post, so the tag does not cover
     * them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleRequest(KndergardNewAcitivity.class.toString());
        LocationQuavovelManager.I().onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passed to the location manager when the listener is set up.
     */
    private Handler timehandler = new Handler();

    /**
     * Reads the school practice linked to the posting and shows the bottom bar unless
     * isOpenStudent is 0. Untagged and without a loading dialog; a failed request leaves the bar
     * as it was.
     */
    public void getProjecDetil(String schoolPracticeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolPracticeId", schoolPracticeId);
        getinstance.post(Constant.SCHOOLPROJECTDETAIL, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String t) {
                LogUtil.e("getProjecDetil:", t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    Gson gson = GsonUtils.getGson();
                    SchoolPractice schoolPractice = gson.fromJson(jsonObject2.toString(), SchoolPractice.class);
                    Integer isOpenStudent = schoolPractice.getIsOpenStudent();
                    // isOpenStudent must be present, since the Integer is unboxed for this
                    // comparison.
                    if (isOpenStudent == 0) {
                        llBottom.setVisibility(View.GONE);
                    } else {
                        llBottom.setVisibility(View.VISIBLE);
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
     * Request code shared by the location permission request and the PermissionSuccess and
     * PermissionFail handlers, whose annotations reference this constant.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;

    /**
     * If coarse location is already granted the listener is registered at once. Otherwise an
     * explanation dialog comes first: with fine location also missing, confirming requests both;
     * with fine location granted, confirming requests fine location alone. Cancelling registers
     * nothing, so no distance is shown.
     */
    private void setUpMap() {

        if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                final PublicDialog publicDialog2 = new PublicDialog(mactivity, "定位权限使用说明", "系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
                publicDialog2.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                publicDialog2.show();

            } else {

                final PublicDialog publicDialog1 = new PublicDialog(mactivity, "定位权限使用说明", "系统需要获取用户的位置信息，帮助用户计算和企业当前距离。");
                publicDialog1.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                publicDialog1.show();
            }

        } else {

            addlocationManger();
        }
    }

    /*开启监听设定当前位置与幼儿园距离*/
    private void addlocationManger() {

        // Initialises the location manager with the application context and timehandler, then
        // registers the listener; updates begin when the detail callback calls startLocation.
        LocationQuavovelManager.initEnv(mactivity.getApplication(), timehandler);

        // Only onEffective acts; the other callbacks are empty.
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {

            @Override
            public void onisLocation(boolean isLoc) {

            }

            @Override
            public void locationReturn(AMapLocation location) {

            }

            @Override
            public void onEffective(AMapLocation location) {
                // Error codes 0 and 1 are accepted and other fixes are ignored; without
                // kindergarten coordinates nothing is computed.
                if (location.getErrorCode() == 1 || location.getErrorCode() == 0) {
                    if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                        return;
                    }

                    // The device fix goes through wgs84ToBd09 before calculateDistance compares it
                    // with the kindergarten coordinates; the raw double is printed with a km
                    // suffix and no rounding, so 3.25 shows as 距您:3.25km.
                    double[] wgs84 = CoordinateUtil.wgs84ToBd09(location.getmLatitude(), location.getmLongitude());
                    double distance = CoordinateUtil.calculateDistance(wgs84[0], wgs84[1], Double.parseDouble(latitude), Double.parseDouble(longitude));
                    tvRoad.setText("距您:" + distance + "km");
                }

            }

            @Override
            public void onNetLocation() {

            }
        });
    }

    //检查动态地图定位权限
    private void requestPhotoPermiss(String... permission) {
        // Asks for the given permissions through PermissionGen under request code 10; any
        // exception from the request is printed and swallowed.
        try {
            PermissionGen.with(this)
                    .addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
                    .permissions(permission)
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Permission granted: start listening for location.
     */
    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        addlocationManger();
    }

    /**
     * Permission denied: a toast explains, the app's system settings open, and the listener is
     * still registered.
     */
    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        ShowToastUtils.showToastMsg(mactivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mactivity);
        addlocationManger();
    }

    /**
     * Forwards the result to PermissionGen, which calls the annotated success or fail method for
     * the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


}
