/*
 * Shows one kindergarten's details, rating averages and newest review, drawing on a
 * KindergartenDetail object and two POST requests. The detail object arrives through upData, which
 * renders it at once, and upNewData copies its fields into the bound views. Each onResume passes
 * through initData's guard into init, which renders the same object again and then queries rating
 * averages and the first page of reviews by kinderId. initView must run before init, because
 * kinderId, the layout managers and mAdapter are set there. kindergartenDetail, mList, mAdapter
 * and kinderId are shared between the lifecycle methods, the network callbacks and the click
 * listeners.
 */
package com.quavovel.com.studentapp.activity.kndergard;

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
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.Stu2KindAccessListActivity;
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
import com.quavovel.com.studentapp.utils.ToolsUtils;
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

public class KindDetailFragment extends BaseFragment {

    @BindView(R.id.tv_stay)
    TextView tvStay;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_meals)
    TextView tvMeals;
    @BindView(R.id.tv_uniform)
    TextView tvUniform;
    @BindView(R.id.tv_checkmoney)
    TextView tvCheckmoney;
    @BindView(R.id.tv_protection)
    TextView tvProtection;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_classnum)
    TextView tvClassnum;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_moreAccess)
    TextView tvMoreAccess;
    @BindView(R.id.tv_classConfig)
    TextView tvClassConfig;
    @BindView(R.id.tv_SpecCourses)
    TextView tvSpecCourses;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_qiyetype)
    TextView tvQiyetype;
    @BindView(R.id.tv_kindCreateTime)
    TextView tvKindCreateTime;
    @BindView(R.id.line_kind_deta)
    LinearLayout line_kind_deta;
    @BindView(R.id.line_kind_info_type)
    LinearLayout line_kind_info_type;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recyclerViewCertificate;
    @BindView(R.id.recycler_view_license)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.recycler_view_pictrue)
    RecyclerView recyclerViewPictrue;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView recyclerViewAttachment;
    @BindView(R.id.recyclerView_stu2kind)
    RecyclerView recyclerViewStu2kind;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    TextView expandCollapse;
    @BindView(R.id.mrb_star)
    MyRatingBar mrbStar;
    @BindView(R.id.rb_scale)
    MyRatingBar rbScale;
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
    @BindView(R.id.tv_workDetail)//工作人员待遇
            TextView tvWorkDetail;

    @BindView(R.id.et_kinderNum)//工作人员人数
            TextView etKinderNum;

    @BindView(R.id.et_workTime)//工作时间
            TextView etWorkTime;
    @BindView(R.id.et_workTime1)//工作时间
            TextView etWorkTime1;
    @BindView(R.id.et_payKind)//园补
            TextView etPayKind;
    @BindView(R.id.et_paymoney)//发薪时间
            TextView etPaymoney;
    @BindView(R.id.tv_accessTotal)//评论总数
            TextView tvAccessTotal;
    @BindView(R.id.tv_holidy)//节假日
            TextView tvHolidy;
    @BindView(R.id.et_month)
            TextView et_month;

    /**
     * Set to true in onResume just before initData runs, so that initData's guard can pass. It is
     * never set back to false in this class.
     */
    protected boolean isPrepared;

    /**
     * Supplied through upData. It is read by upNewData and by the more-reviews click; while it is
     * null both throw NullPointerException inside their try blocks, so nothing is rendered and no
     * activity starts.
     */
    KindergartenDetail kindergartenDetail;

    /**
     * Backing list shared with mAdapter. Each inner list holds exactly one StudentUser, because
     * the adapter takes a list of lists. The review callback edits this instance in place and then
     * calls notifyDataSetChanged.
     */
    private List<List<StudentUser>> mList = new ArrayList<List<StudentUser>>();
    private LoadMoreStu2KendAdapter mAdapter;
    /**
     * Taken from the host activity in initView and sent as the kinderId parameter of both review
     * requests.
     */
    private String kinderId;

    @Override
    public void onResume() {
        // Must be set before initData, otherwise the guard returns early and no data is loaded.
        // Every resume therefore re-renders the details and sends both requests again.
        isPrepared = true;
        initData();
        LogUtil.e("=======================可见=============================");
        super.onResume();
    }

    @Override
    protected void initView() {
        // The cast needs the fragment to be hosted by KinderRecrNewAcitivity. Any other host
        // throws ClassCastException here.
        kinderId = ((KinderRecrNewAcitivity) mActivity).kinderId;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        // The snap helper makes a horizontal fling on the environment pictures settle with one
        // item aligned. The other horizontal lists scroll freely.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerViewPictrue);
        recyclerViewPictrue.setLayoutManager(linearLayoutManager);
        // Each RecyclerView gets its own LayoutManager instance, because a LayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCertificate.setLayoutManager(linearLayoutManager1);
        recyclerViewLicense.setLayoutManager(linearLayoutManager2);
        recyclerViewAttachment.setLayoutManager(linearLayoutManager3);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mActivity);
        recyclerViewStu2kind.setLayoutManager(linearLayoutManager4);
        // The adapter keeps a reference to mList, so later edits to that same list appear once
        // notifyDataSetChanged is called.
        mAdapter = new LoadMoreStu2KendAdapter(mList, mActivity, R.layout.adapter_stu2kind_item);
        recyclerViewStu2kind.setAdapter(mAdapter);
        //更多评论
        tvMoreAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If kindergartenDetail is still null, getId throws, the catch swallows the error,
                // and the tap does nothing.
                try {
                    Intent intent = new Intent();
                    // The full review list screen receives the id under the key "kenderId", not
                    // "kinderId".
                    intent.putExtra("kenderId", kindergartenDetail.getId());
                    intent.setClass(mActivity, Stu2KindAccessListActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void upData(KindergartenDetail kindergartenDetail) {
        // Renders immediately, so the views must already be bound. Calling this before initView
        // leaves the exception to upNewData's catch, and no field is shown.
        this.kindergartenDetail = kindergartenDetail;
        upNewData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        // Loads only after onResume has set isPrepared and while the base class's isVisible flag
        // is false. Otherwise the call is ignored.
        if (!isPrepared || isVisible) {
            return;
        }
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_kenderdetail;
    }

    private void init() {
        // Runs synchronously before the two requests are sent, so the static fields appear first
        // and the ratings and reviews fill in when their callbacks arrive.
        upNewData();
        selectStuToKindEvaluateAvg(kinderId);
        selectStuToKindEvaluateList(kinderId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fetches the kindergarten's average scores and shows each one on its own rating bar.
     * commonDialog is shown before the request and dismissed in the failure, error and success
     * paths.
     */
    public void selectStuToKindEvaluateAvg(String kinderId) {
        Map<String, String> params = new HashMap<>();
        params.put("kinderId", kinderId);
        getinstance.post(Constant.STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER, params, new BaseCallback<String>() {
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
                    // Reading a missing "rescode", "resMessage" or "data" key throws
                    // JSONException. That skips all the rating updates, but the dialog is still
                    // dismissed below the catch.
                    JSONObject jsonObj = new JSONObject(s);
                    JSONObject jsonObject = new JSONObject(s);
                    Gson gson = GsonUtils.getGson();
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    JSONObject jobj1 = jsonObject.getJSONObject("data");
                    AvgOfKinderEvaluate userInfo = gson.fromJson(jobj1.toString(), AvgOfKinderEvaluate.class);
                    // Each average arrives as a string. A bar is updated only when its string is
                    // non-null and non-empty; for example "4.5" becomes setStar(4.5f). A bar whose
                    // value is absent keeps what it showed before.
                    if (userInfo != null) {
                        if (userInfo.getAvgTotalEvaluate() != null) {
                            if (!"".equals(userInfo.getAvgTotalEvaluate())) {
                                mrbStar.setStar(Float.parseFloat(userInfo.getAvgTotalEvaluate()));
                            }
                        }
                        if (userInfo.getAvgScale() != null) {
                            if (!"".equals(userInfo.getAvgScale())) {
                                rbScale.setStar(Float.parseFloat(userInfo.getAvgScale()));
                            }
                        }
                        if (userInfo.getAvgPosition() != null) {
                            if (!"".equals(userInfo.getAvgPosition())) {
                                rbPosition.setStar(Float.parseFloat(userInfo.getAvgPosition()));
                            }
                        }
                        if (userInfo.getAvgHardware() != null) {
                            if (!"".equals(userInfo.getAvgHardware())) {
                                rbHardware.setStar(Float.parseFloat(userInfo.getAvgHardware()));
                            }
                        }
                        if (userInfo.getAvgTraffic() != null) {
                            if (!"".equals(userInfo.getAvgTraffic())) {
                                rbTraffic.setStar(Float.parseFloat(userInfo.getAvgTraffic()));
                            }
                        }
                        if (userInfo.getAvgCrowdingDegree() != null) {
                            if (!"".equals(userInfo.getAvgCrowdingDegree())) {
                                rbCrowdingDegree.setStar(Float.parseFloat(userInfo.getAvgCrowdingDegree()));
                            }
                        }
                        if (userInfo.getAvgHygieneStatus() != null) {
                            if (!"".equals(userInfo.getAvgHygieneStatus())) {
                                rbHygieneStatus.setStar(Float.parseFloat(userInfo.getAvgHygieneStatus()));
                            }
                        }
                        if (userInfo.getAvgStartEndWork() != null) {
                            if (!"".equals(userInfo.getAvgStartEndWork())) {
                                rbStartEndWork.setStar(Float.parseFloat(userInfo.getAvgStartEndWork()));
                            }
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
     * 查询该幼儿园的评论
     *
     * @param kinderId
     */
    public void selectStuToKindEvaluateList(String kinderId) {
        // Asks for page 1 with a page size of 1, so this screen shows at most one review. The full
        // list is reached through tvMoreAccess.
        Map<String, String> params = new HashMap<>();
        params.put("kinderId", kinderId);
        params.put("pageStart", "1");
        params.put("pageSize", "1");
        getinstance.post(Constant.STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE, params, new BaseCallback<String>() {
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
                    JSONObject jobj1 = new JSONObject(s).getJSONObject("data");
                    // total is the server's count of all reviews, not the size of the returned
                    // list. For example, total 7 with one item in "list" shows "评价(7)" and the
                    // more link.
                    int total = jobj1.getInt("total");
                    JSONArray jsonarray = jobj1.getJSONArray("list");
                    // The view may already be unbound when the response arrives. This is the only
                    // bound view the callback checks before use.
                    if (tvAccessTotal != null) {
                        tvAccessTotal.setText("评价" + "(" + total + ")");
                    }
                    // With an empty list the recycler is hidden, but mList is not cleared. Old
                    // items stay in the adapter while the view is hidden.
                    if (jsonarray.length() <= 0) {
                        recyclerViewStu2kind.setVisibility(View.GONE);
                    } else {
                        // Cleared only when new items exist, so a repeated load on resume replaces
                        // the previous review instead of appending to it.
                        mList.clear();
                        recyclerViewStu2kind.setVisibility(View.VISIBLE);
                        // 遍历json数组
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject json = jsonarray.getJSONObject(i);
                            StudentUser userInfo = gson.fromJson(json.toString(), StudentUser.class);
                            // Each review is wrapped in its own one-element list to match the
                            // adapter's List<List<StudentUser>> data shape.
                            List<StudentUser> mList1 = new ArrayList<>();
                            mList1.add(userInfo);
                            mList.add(mList1);
                        }
                        // The more link is only ever made visible here, never hidden. It stays
                        // visible once any load reports more than one review.
                        if (total > 1) {
                            tvMoreAccess.setVisibility(View.VISIBLE);
                        }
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

    private void upNewData() {
        // Each view is filled in turn. The first exception thrown by a getter or a view call ends
        // the whole method, so every field after that point keeps its previous text.
        try {
            String workPost = "";
            String kindAddress = kindergartenDetail.getKindAddress();
            if (!TextUtils.isEmpty(kindAddress)) {
                workPost = AddressResolutionUtils.addressResolution1(kindAddress);//获取工作地址
            }
            String stay = kindergartenDetail.getStay();
            //住宿
            tvStay.setText(stay);
            String area = kindergartenDetail.getArea();
            // An empty area shows nothing; otherwise a unit is appended, so "120" becomes "120㎡".
            if (TextUtils.isEmpty(area)) {
                tvArea.setText("");
            } else {
                tvArea.setText(area + "㎡");
            }
            String eat = kindergartenDetail.getEat();
            String subsidy = kindergartenDetail.getSubsidy();
            // The meal text gets the subsidy appended only when one exists. For example, eat "包餐"
            // with subsidy "300" gives "包餐 300/人/月".
            if (TextUtils.isEmpty(subsidy)) {
                tvMeals.setText(eat);
            } else {
                tvMeals.setText(eat + " " + subsidy + "/人/月");
            }
            String region = kindergartenDetail.getRegion();
            String tradeName = kindergartenDetail.getTradeName();
            String scaleTypeStr = kindergartenDetail.getScaleTypeStr();
            // The two extra sections are shown only when the trade name equals this exact string.
            // Any other value, including null, hides them.
            if ("学前教育".equals(tradeName)) {
                line_kind_deta.setVisibility(View.VISIBLE);
                line_kind_info_type.setVisibility(View.VISIBLE);
            } else {
                line_kind_deta.setVisibility(View.GONE);
                line_kind_info_type.setVisibility(View.GONE);
            }
            String summary = kindergartenDetail.getSummary();
            expandTextView.setText(summary);
            // Concatenating with "" turns the value into text for setText.
            tvUniform.setText(kindergartenDetail.getClothesDeposit() + "");
            tvCheckmoney.setText(kindergartenDetail.getFirstTestFee() + "");
            // Has its own try block, so a failure while filling et_month does not stop the fields
            // that follow. Type 0 gets the two-part text from ToolsUtils; any other type shows the
            // content with "天" appended, for example 22 becomes "22天".
            try {
                if (kindergartenDetail.getFullType() == 0) {
                    ToolsUtils.setTextFullColor(et_month, mActivity, "自然月", "法定工作日");
                } else {
                    et_month.setText(kindergartenDetail.getFullContent() + "天");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String childrenNum = kindergartenDetail.getChildrenNum() + "";
            tvPhonenum.setText(childrenNum + "人");
            // The class count is written only when it is positive. A null or 0 count leaves
            // whatever the view already held.
            if (kindergartenDetail.getClassNum() != null && kindergartenDetail.getClassNum() > 0) {
                tvClassnum.setText(kindergartenDetail.getClassNum() + "个");
            }
            if (kindergartenDetail.getClassSet() != null) {
                tvClassConfig.setText(kindergartenDetail.getClassSet());
            }
            tvSpecCourses.setText(kindergartenDetail.getFeatureCourse());
            tvCategory.setText(kindergartenDetail.getKindType());
            tvQiyetype.setText(kindergartenDetail.getBusinessType());
            tvLevel.setText(kindergartenDetail.getKindLevel());
            String certificate = kindergartenDetail.getCertificate();
            String businessLicence = kindergartenDetail.getBusinessLicence();
            String environment = kindergartenDetail.getEnvironment();//环境图片
            String attachment = kindergartenDetail.getAttachment();//其他图片
            tvKindCreateTime.setText(kindergartenDetail.getBuildGardenDate());//建园时间
            //节假日
            Integer holiday1 = kindergartenDetail.getHoliday();
            // Codes 2, 3 and 4 map to fixed labels. Any other non-null code shows the free text
            // from getHolidayOther. A null code leaves the view unchanged.
            if (holiday1 != null) {
                if (holiday1 == 2) {
                    tvHolidy.setText("公休");
                } else if (holiday1 == 3) {
                    tvHolidy.setText("单休");
                } else if (holiday1 == 4) {
                    tvHolidy.setText("无");
                } else {
                    tvHolidy.setText(kindergartenDetail.getHolidayOther());
                }
            }
            tvWorkDetail.setText(kindergartenDetail.getWorkDesc());//工作人员待遇
            Integer teacherNum = kindergartenDetail.getTeacherNum();//工作人员人数
            // A missing count clears the view instead of showing "null人".
            if (teacherNum == null) {
                etKinderNum.setText("");
            } else {
                etKinderNum.setText(teacherNum + "人");
            }
            String workTime = kindergartenDetail.getWorkTime();//工作时间
            if (!TextUtils.isEmpty(workTime)) {
                try {
                    // Expects a start and an end joined by "-". For example, "08:00-17:30" fills
                    // the two views with "08:00" and "17:30". With no "-", split[1] throws
                    // ArrayIndexOutOfBoundsException, which the inner catch swallows after the
                    // start view has already been set.
                    String[] split = workTime.split("-");
                    etWorkTime.setText(split[0]);
                    etWorkTime1.setText(split[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            String nuseryFee = kindergartenDetail.getNuseryFee();//园补
            // An empty value clears the view; otherwise "元" is appended, so "500" becomes "500元".
            if (!TextUtils.isEmpty(nuseryFee)) {
                etPayKind.setText(nuseryFee + "元");
            } else {
                etPayKind.setText("");
            }

            String salaryGrantDate = kindergartenDetail.getSalaryGrantDate();//发薪时间
            etPaymoney.setText(salaryGrantDate);
            tvProtection.setText(kindergartenDetail.getFormalWelfareAduit());
            if (!TextUtils.isEmpty(environment)) {//环境图片
                // The picture string is a ";"-separated list of object names. For example,
                // "a.jpg;b.jpg" gives two entries. The adapter gets the raw names, while
                // imageArray holds the same names prefixed with Constant.ossBucketHost for the
                // viewer.
                List<String> pictruList = Arrays.asList(environment.split(";"));
                CardImgAdapter cardImgAdapter = new CardImgAdapter(mActivity, pictruList);
                recyclerViewPictrue.setAdapter(cardImgAdapter);
                // Declared final so the click listener below can capture it. Its order matches
                // pictruList, so an adapter position indexes the right URL.
                final String[] imageArray = new String[pictruList.size()];
                for (int i = 0; i < pictruList.size(); i++) {
                    imageArray[i] = Constant.ossBucketHost + pictruList.get(i);
                }
                cardImgAdapter.setOnItemClickListener(new CardImgAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(mActivity, PhotoActivity.class);
                        // Only the children currently attached to the RecyclerView are measured,
                        // and only RatioImageView children add a rect. bounds can therefore be
                        // shorter than imageArray, and its order follows the on-screen children,
                        // not the adapter positions.
                        int size = recyclerViewPictrue.getChildCount();
                        ArrayList<Rect> bounds = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            Rect bound = new Rect();
                            View itemView = recyclerViewPictrue.getChildAt(i);
                            if (itemView instanceof RatioImageView) {
                                itemView.getGlobalVisibleRect(bound);
                                bounds.add(bound);
                            }
                        }
                        // PhotoActivity receives every URL, the tapped position and the screen
                        // rects of the visible thumbnails. The rects are passed as an ArrayList of
                        // Parcelable Rect objects.
                        intent.putExtra("imgUrls", imageArray);
                        intent.putExtra("index", position);
                        intent.putExtra("bounds", bounds);
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(attachment)) {//其他图片
                // Attachments use the same ";" format, but here CardAdapter is given the
                // host-prefixed URLs directly, not the raw names.
                List<String> companyFormItems = Arrays.asList(attachment.split(";"));
                final String imageArray[] = new String[companyFormItems.size()];
                for (int i = 0; i < companyFormItems.size(); i++) {
                    imageArray[i] = Constant.ossBucketHost + companyFormItems.get(i);
                }
                CardAdapter cardAdapters = new CardAdapter(mActivity, imageArray, "", "attachment", "");
                recyclerViewAttachment.setAdapter(cardAdapters);
                cardAdapters.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(mActivity, PhotoActivity.class);
                        // Collects bounds in the same way as the environment pictures, but from
                        // recyclerViewAttachment's attached children.
                        int size = recyclerViewAttachment.getChildCount();
                        ArrayList<Rect> bounds = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            Rect bound = new Rect();
                            View itemView = recyclerViewAttachment.getChildAt(i);
                            if (itemView instanceof RatioImageView) {
                                itemView.getGlobalVisibleRect(bound);
                                bounds.add(bound);
                            }
                        }
                        intent.putExtra("imgUrls", imageArray);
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
}
