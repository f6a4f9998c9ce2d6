/*
 * Fills a detail screen from a KindergartenDetail object, loads average rating scores and the
 * first page of student reviews from the server, and puts login and resume prompts in front of two
 * detail panels. The detail object comes in through upData, while the kindergarten id and the user
 * status are copied from the host activity in initView. Each text and image field is rendered by
 * upNewData, which runs both when upData is called and when init runs from onResume. The two
 * network calls share one progress dialog, which each callback shows before the request and
 * dismisses on every outcome.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.MyPersonalActivity;
import com.quavovel.com.studentapp.activity.Stu2KindAccessListActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.adapter.CardAdapter;
import com.quavovel.com.studentapp.adapter.CardImgAdapter;
import com.quavovel.com.studentapp.adapter.LoadMoreStu2KendAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.AvgOfKinderEvaluate;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.AddressResolutionUtils;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.ExpandableTextView;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.RatioImageView;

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

public class StuNoKindDetailFragment extends BaseFragment {
    /**
     * ButterKnife fills each bound field below from the layout id named in its annotation, so each
     * id must exist in frag_kenderdetailstuno.
     */
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_qiyetype)
    TextView tvQiyetype;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_stay)
    TextView tvStay;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_kindCreateTime)
    TextView tvKindCreateTime;
    @BindView(R.id.tv_holidy)
    TextView tvHolidy;
    @BindView(R.id.tv_meals)
    TextView tvMeals;
    @BindView(R.id.tv_classnum)
    TextView tvClassnum;
    @BindView(R.id.tv_SpecCourses)
    TextView tvSpecCourses;
    @BindView(R.id.tv_uniform)
    TextView tvUniform;
    @BindView(R.id.tv_classConfig)
    TextView tvClassConfig;
    @BindView(R.id.tv_checkmoney)
    TextView tvCheckmoney;
    @BindView(R.id.tv_accessTotal)
    TextView tvAccessTotal;
    @BindView(R.id.tv_moreAccess)
    TextView tvMoreAccess;
    @BindView(R.id.recycler_view_pictrue)
    RecyclerView recyclerViewPictrue;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recyclerViewCertificate;
    @BindView(R.id.recycler_view_license)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView recyclerViewAttachment;
    @BindView(R.id.recyclerView_stu2kind)
    RecyclerView recyclerViewStu2kind;
    @BindView(R.id.rb_crowdingDegree)
    MyRatingBar rbCrowdingDegree;
    @BindView(R.id.rb_hygieneStatus)
    MyRatingBar rbHygieneStatus;
    @BindView(R.id.rb_startEndWork)
    MyRatingBar rbStartEndWork;
    @BindView(R.id.rb_scale)
    MyRatingBar rbScale;
    @BindView(R.id.rb_traffic)
    MyRatingBar rbTraffic;
    @BindView(R.id.rb_hardware)
    MyRatingBar rbHardware;
    @BindView(R.id.rb_position)
    MyRatingBar rbPosition;
    @BindView(R.id.et_paymoney)
    TextView etPaymoney;
    @BindView(R.id.et_payKind)
    TextView etPayKind;
    @BindView(R.id.et_workTime)
    TextView etWorkTime;
    @BindView(R.id.et_kinderNum)
    TextView etKinderNum;

    @BindView(R.id.tv_protection)
    TextView tvProtection;
    @BindView(R.id.tv_workDetail)
    TextView tvWorkDetail;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.mrb_star)
    MyRatingBar mrbStar;
    @BindView(R.id.line_kinddata_one)
    LinearLayout line_kinddata_one;
    @BindView(R.id.line_kinddata_two)
    LinearLayout line_kinddata_two;
    @BindView(R.id.line_kind_deta)
    LinearLayout line_kind_deta;
    @BindView(R.id.line_kind_info_type)
    LinearLayout line_kind_info_type;
    /**
     * Kindergarten id copied from the host activity in initView and sent as the "kinderId"
     * parameter of both server requests.
     */
    private String kinderId;
    /**
     * User status copied from the host activity; onwClicked uses it to pick which prompt to show,
     * and 4 has its own branch.
     */
    private int status;

    /**
     * Holds the reviews for the adapter, one single-element list per review, because the adapter
     * takes a list of lists.
     */
    private List<List<StudentUser>> mList = new ArrayList<>();
    private LoadMoreStu2KendAdapter mAdapter;
    @BindView(R.id.expand_collapse)
    TextView expandCollapse;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.et_month)
    TextView et_month;

    /**
     * Becomes true on the first onResume and is never reset, so initData does nothing before the
     * fragment has resumed at least once.
     */
    protected boolean isPrepared;


    /**
     * Sets the flag before calling initData so the check there passes; loading then depends only
     * on the inherited isVisible flag.
     */
    @Override
    public void onResume() {
        isPrepared = true;
        initData();
        LogUtil.e("=======================可见=============================");
        super.onResume();

    }

    @Override
    protected void initView() {
        // Casting mActivity to StuNoKinderRecrAcitivity throws ClassCastException if the fragment
        // is attached to any other activity.
        kinderId = ((StuNoKinderRecrAcitivity) mActivity).kinderId;
        status = ((StuNoKinderRecrAcitivity) mActivity).statusnew;
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        // The snap helper makes the horizontal photo strip stop with one item aligned after a
        // fling; it is attached before the layout manager is set.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerViewPictrue);
        recyclerViewPictrue.setLayoutManager(linearLayoutManager2);
        // Certificate, license and attachment strips each need their own LinearLayoutManager,
        // because a RecyclerView cannot share one with another RecyclerView.
        final LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);

        recyclerViewCertificate.setLayoutManager(linearLayoutManager3);
        recyclerViewLicense.setLayoutManager(linearLayoutManager4);
        recyclerViewAttachment.setLayoutManager(linearLayoutManager5);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerViewStu2kind.setLayoutManager(linearLayoutManager);
        // The adapter keeps a reference to mList, so later clear and add calls on mList followed
        // by notifyDataSetChanged update the list without a new adapter.
        mAdapter = new LoadMoreStu2KendAdapter(mList, mActivity, R.layout.adapter_stu2kind_item);
        recyclerViewStu2kind.setAdapter(mAdapter);
        tvMoreAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kindergartenDetail is null until upData has been called, so the id lookup can
                // throw; the catch only prints the stack trace and no screen opens.
                try {
                    Intent intent = new Intent();
                    // The extra key is spelled "kenderId"; Stu2KindAccessListActivity must read
                    // that exact key.
                    intent.putExtra("kenderId", kindergartenDetail.getId());
                    intent.setClass(mActivity, Stu2KindAccessListActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Both detail panels show the same prompt through onwClicked instead of expanding.
        line_kinddata_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onwClicked();
            }
        });
        line_kinddata_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onwClicked();
            }
        });
    }

    /**
     * Set only through upData; upNewData and the "more reviews" click read it and fail inside
     * their try blocks while it is null.
     */
    KindergartenDetail kindergartenDetail;

    /**
     * Stores the detail and redraws at once, so it expects the views to be bound already; if they
     * are not, upNewData's catch swallows the error.
     */
    public void upData(KindergartenDetail kindergartenDetail) {
        this.kindergartenDetail = kindergartenDetail;
        upNewData();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        // Returns before the first onResume (isPrepared false) and whenever the inherited
        // isVisible flag is true; only when it is false does init run, so each qualifying onResume
        // repeats the redraw and both requests.
        if (!isPrepared || isVisible) {
            return;
        }
        init();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_kenderdetailstuno;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Redraws from the stored detail and then starts two independent requests; their callbacks can
     * finish in any order because each one updates different views.
     */
    private void init() {
        upNewData();
        selectStuToKindEvaluateAvg(kinderId);
        selectStuToKindEvaluateList(kinderId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取幼儿园评分
     *
     * @param kinderId
     */
    public void selectStuToKindEvaluateAvg(String kinderId) {
        Map<String, String> map = new HashMap<>();
        map.put("kinderId", kinderId);
        // Progress dialog: shown in onRequestBefore and dismissed in onFailure, onError and at the
        // end of onSuccess, so a JSONException still closes it after being printed.
        getinstance.post(Constant.STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LogUtil.e(data);
                try {
                    JSONObject jsonObject2 = new JSONObject(data);

                    JSONObject jsonObject = new JSONObject(data);
                    Gson gson = GsonUtils.getGson();

                    String rescode = jsonObject.getString("rescode");
                    String msg = jsonObject.getString("resMessage");
                    // The "data" object is mapped onto AvgOfKinderEvaluate by Gson; each average
                    // is a string that may be null or empty.
                    AvgOfKinderEvaluate avgOfKinderEvaluate = gson.fromJson(jsonObject.getJSONObject("data").toString(), AvgOfKinderEvaluate.class);
                    if (avgOfKinderEvaluate != null) {
                        // Each score is applied only when present and non-empty; for example an
                        // avgScale of "4.5" becomes rbScale.setStar(4.5f), while a null or ""
                        // value leaves that bar at its previous value.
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
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /***
     * 获取评论列表
     * @param kinderId
     */
    public void selectStuToKindEvaluateList(String kinderId) {
        Map<String, String> map = new HashMap<>();
        map.put("kinderId", kinderId);
        // pageStart "1" with pageSize "1" asks for just one review, so the screen shows at most
        // one entry and the rest are reached through tvMoreAccess.
        map.put("pageStart", "1");
        map.put("pageSize", "1");
        getinstance.post(Constant.STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LogUtil.e(data);
                try {

                    JSONObject jsonObject = new JSONObject(data);
                    Gson gson = GsonUtils.getGson();

                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // The total count of all reviews comes from the response and can be larger
                    // than the list returned.
                    int total = jsonObject1.getInt("total");
                    JSONArray jsonArray = jsonObject1.getJSONArray("list");
                    // The null check covers the case where the view fields are no longer bound
                    // when the response arrives.
                    if (tvAccessTotal != null) {
                        // For a total of 7 the header reads "评价(7)".
                        tvAccessTotal.setText("评价" + "(" + total + ")");
                    }
                    // mList is cleared only when the response has entries; an empty list hides the
                    // RecyclerView and leaves any earlier entries in mList.
                    if (jsonArray.length() > 0) {
                        mList.clear();
                        recyclerViewStu2kind.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each JSON item is mapped by Gson to a StudentUser and wrapped in its
                            // own one-element list to match the adapter's List<List<StudentUser>>
                            // data.
                            StudentUser studentUser = gson.fromJson(jsonArray.getJSONObject(i).toString(), StudentUser.class);
                            List<StudentUser> list = new ArrayList<>();
                            list.add(studentUser);
                            mList.add(list);
                        }

                        // A total above 1 means more reviews exist than the single one shown, so
                        // the "more" link appears; with a total of 0 or 1 its visibility is left
                        // unchanged.
                        if (total > 1) {
                            tvMoreAccess.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerViewStu2kind.setVisibility(View.GONE);
                    }

                    // Runs whether or not the list was refilled, so the adapter always redraws
                    // from mList's current contents.
                    mAdapter.notifyDataSetChanged();


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    private void upNewData() {
        // The outer catch turns any failure, including a null kindergartenDetail, into a printed
        // stack trace; fields set before the failing line keep their new text and the later ones
        // stay as they were.
        try {
            String address = "";
            if (!TextUtils.isEmpty(kindergartenDetail.getKindAddress())) {
                address = AddressResolutionUtils.addressResolution1(kindergartenDetail.getKindAddress());
            }
            tvStay.setText(kindergartenDetail.getStay());
            if (TextUtils.isEmpty(kindergartenDetail.getArea())) {
                tvArea.setText("");

            } else {
                // The square-metre sign is appended to the raw area text, for example "120"
                // becomes "120㎡".
                String area=((kindergartenDetail.getArea())+"㎡");
                tvArea.setText(area);
            }
            // With no subsidy only the meal text shows; otherwise it becomes meal, space, subsidy
            // and "/人/月", for example "午餐 300/人/月".
            if (TextUtils.isEmpty(kindergartenDetail.getSubsidy())) {
                tvMeals.setText(kindergartenDetail.getEat());
            } else {
                tvMeals.setText(kindergartenDetail.getEat() + " " + kindergartenDetail.getSubsidy() + "/人/月");
            }
            String serUser = kindergartenDetail.getRegion();

            if (!TextUtils.isEmpty(kindergartenDetail.getTradeName())) {
                kindergartenDetail.getTradeName();
            }
            if (!TextUtils.isEmpty(kindergartenDetail.getScaleTypeStr())) {
                kindergartenDetail.getScaleTypeStr();
            }
            // The two sections are shown only when the trade name equals "学前教育" exactly; any other
            // name, or null, hides them.
            if ("学前教育".equals(kindergartenDetail.getTradeName())) {
                line_kind_deta.setVisibility(View.VISIBLE);
                line_kind_info_type.setVisibility(View.VISIBLE);
            } else {
                line_kind_deta.setVisibility(View.GONE);
                line_kind_info_type.setVisibility(View.GONE);
            }
            expandTextView.setText(kindergartenDetail.getSummary());

            // Concatenating with "" turns any value, including null, into text, so a null deposit
            // displays as "null".
            tvUniform.setText(kindergartenDetail.getClothesDeposit() + "");
            tvCheckmoney.setText(kindergartenDetail.getFirstTestFee() + "");
            // The inner try keeps a null getFullType from stopping the rest of upNewData: the
            // unboxing NPE is caught here and the code goes on with the other fields.
            try {
                // fullType 0 shows "自然月"; any other value shows fullContent followed by "天", for
                // example 26 becomes "26天".
                if (kindergartenDetail.getFullType().intValue() == 0) {
                et_month.setText("自然月");

                } else {
                    et_month.setText(kindergartenDetail.getFullContent() + "天");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvPhonenum.setText("" + kindergartenDetail.getChildrenNum() + "人");
            // The class count is shown only when it is present and above zero; otherwise the view
            // keeps its current text.
            if (kindergartenDetail.getClassNum() != null && kindergartenDetail.getClassNum() > 0) {
                tvClassnum.setText(kindergartenDetail.getClassNum() + "个");

            }
            if (kindergartenDetail.getClassSet() != null) {
                tvClassConfig.setText(kindergartenDetail.getClassSet());
            }
            tvSpecCourses.setText(kindergartenDetail.getFeatureCourse());
            tvCategory.setText(kindergartenDetail.getKindType());
            tvQiyetype.setText(kindergartenDetail.getBusinessType());
            tvLevel.setText(kindergartenDetail.getKindLevelAduit());
            String cartificate = kindergartenDetail.getCertificate();
            String busLicense = kindergartenDetail.getBusinessLicence();
            String environment = kindergartenDetail.getEnvironment();
            String attachment = kindergartenDetail.getAttachment();

            tvKindCreateTime.setText(kindergartenDetail.getBuildGardenDate());

            // Holiday codes 2, 3 and 4 map to fixed labels; any other value shows the free-text
            // holidayOther, and null leaves the view unchanged.
            Integer holidy = kindergartenDetail.getHoliday();
            if (holidy != null) {

                if (holidy == 2) {
                    tvHolidy.setText("公休");
                } else if (holidy == 3) {
                    tvHolidy.setText("单休");

                } else if (holidy == 4) {
                    tvHolidy.setText("无");

                } else {
                    tvHolidy.setText(kindergartenDetail.getHolidayOther());

                }
            }
            tvWorkDetail.setText(kindergartenDetail.getWorkDesc());
            Integer teacherNum = kindergartenDetail.getTeacherNum();
            // A missing teacher count clears the field instead of showing "null人".
            if (teacherNum == null) {
                etKinderNum.setText("");
            } else {
                etKinderNum.setText(teacherNum + "人");
            }
            etWorkTime.setText(kindergartenDetail.getWorkTime());
            String kindfee = kindergartenDetail.getNuseryFee();
            // The fee is a string; null clears the field, otherwise "元" is appended, so "800"
            // shows as "800元".
            if (kindfee == null) {
                etPayKind.setText("");
            } else {
                etPayKind.setText(kindfee + "元");
            }
            etPaymoney.setText(kindergartenDetail.getSalaryGrantDate());
            tvProtection.setText(kindergartenDetail.getFormalWelfare());
            // Environment photos are stored as one string separated by semicolons; "a.jpg;b.jpg"
            // gives two entries, and an empty or null value leaves the photo strip without a new
            // adapter.
            if (!TextUtils.isEmpty(environment)) {
                final List<String> list = Arrays.asList(environment.split(";"));
                CardImgAdapter cardAdapter = new CardImgAdapter(mActivity, list);
                recyclerViewPictrue.setAdapter(cardAdapter);
                // The adapter gets the raw names, while the viewer gets full URLs built by putting
                // Constant.ossBucketHost before each name; both arrays keep the same order, so a
                // tapped position indexes the same photo in both.
                String[] images = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    images[i] = Constant.ossBucketHost + list.get(i);

                }

                cardAdapter.setOnItemClickListener(new CardImgAdapter.OnItemClickListener() {

                    @Override

                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(mActivity, PhotoActivity.class);
                        // getChildCount covers only the item views currently attached, so bounds
                        // holds the on-screen rectangles of visible items, not one per photo.
                        int childCount = recyclerViewPictrue.getChildCount();
                        ArrayList<Rect> bounds = new ArrayList<>();

                        for (int j = 0; j < childCount; j++) {

                            Rect bound = new Rect();

                            //获取当前Item的View

                            View itemView = recyclerViewPictrue.getChildAt(j);
                            // Only RatioImageView children give a rectangle; other child views are
                            // skipped, so bounds can be shorter than imgUrls.
                            if (itemView instanceof RatioImageView) {
                                itemView.getGlobalVisibleRect(bound); //查询View在屏幕的可见区域
                                bounds.add(bound);
                            }
                        }
                        // PhotoActivity receives the full URL array, the tapped position and the
                        // screen rectangles under the keys "imgUrls", "index" and "bounds".
                        intent.putExtra("imgUrls", images);
                        intent.putExtra("index", position);
                        intent.putExtra("bounds", bounds);
                        startActivity(intent);
                    }

                });
            }
            // Attachments follow the same semicolon format, but CardAdapter receives the prefixed
            // URL array instead of raw names.
            if (!TextUtils.isEmpty(attachment)) {
                final List<String> list = Arrays.asList(attachment.split(";"));
                String[] images = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    images[i] = Constant.ossBucketHost + list.get(i);

                }


                CardAdapter cardAdapter1 = new CardAdapter(mActivity, images, "", "attachment", "");
                recyclerViewAttachment.setAdapter(cardAdapter1);
                cardAdapter1.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                    @Override

                    public void onItemClick(View view, int position) {
                        // Same hand-off to PhotoActivity as the photo strip, with bounds measured
                        // from the attachment strip's attached children.
                        Intent intent = new Intent(mActivity, PhotoActivity.class);
                        int childCount = recyclerViewAttachment.getChildCount();
                        ArrayList<Rect> bounds = new ArrayList<>();

                        for (int j = 0; j < childCount; j++) {

                            Rect bound = new Rect();

                            //获取当前Item的View

                            View itemView = recyclerViewAttachment.getChildAt(j);
                            if (itemView instanceof RatioImageView) {
                                itemView.getGlobalVisibleRect(bound); //查询View在屏幕的可见区域
                                bounds.add(bound);
                            }
                        }
                        intent.putExtra("imgUrls", images);
                        intent.putExtra("index", position);
                        intent.putExtra("bounds", bounds);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows one of three prompts, and confirming opens the matching screen.
     */
    private void onwClicked() {
        // The stored "user" value is cast to String; an empty string stands for no logged-in user.
        String id = (String) SharedPreferencesUtils.getParam(mActivity, "user", "");
        // The status test reduces to status != 4, because 0 and -1 are already not 4; for example
        // id "u1" with status 0 reaches this branch, while any id with status 4 goes to the next
        // branch.
        if (!id.equals("") && (status != 4 || status == 0 || status == -1)) {

            // Logged in with status other than 4: asks the user to register and submit a resume,
            // and confirm opens MyPersonalActivity.
            new CommomDialog(mActivity, R.style.dialog, "注册并提交简历,审核通过后，才可以查看详情",
                    new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            if (confirm) {
                                Intent intent = new Intent();
                                intent.setClass(mActivity, MyPersonalActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onContentClick() {

                        }
                    }).setTitle("温馨提示").setNegativeButtonInV(true)
                    .setPositiveButton("填写简历").setNegativeButton("取消").show();
        } else if (status == 4) {
            // Status 4, whether or not a user id is stored: asks the user to complete the resume,
            // and confirm also opens MyPersonalActivity.
            new CommomDialog(mActivity, R.style.dialog, "简历未审核通过 请完善资料",
                    new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            if (confirm) {
                                Intent intent = new Intent();
                                intent.setClass(mActivity, MyPersonalActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onContentClick() {

                        }
                    }).setTitle("温馨提示").setNegativeButtonInV(true)
                    .setPositiveButton("完善简历").setNegativeButton("取消").show();
        } else {
            // No stored user id and status other than 4, for example id "" with status 0: asks for
            // login, and confirm opens LoginActivity.
            new CommomDialog(mActivity, R.style.dialog, "登录后可以使用更多完整功能",
                    new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            if (confirm) {
                                Intent intent = new Intent();
                                intent.setClass(mActivity, LoginActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onContentClick() {

                        }
                    }).setTitle("温馨提示").setNegativeButtonInV(true)
                    .setPositiveButton("去登录").setNegativeButton("取消").show();
        }
    }

}
