/*
 * Shows the evaluations kindergartens gave the logged-in student: a header with photo, name,
 * project and rounded average scores, followed by a list of individual evaluations. init reads the
 * stored user id, sets up the list and a status layout over the scroll view, then calls
 * getAcessAvg. The success callback of getAcessAvg starts getAcessDetail, which appends each
 * evaluation to mList and refreshes the adapter. The status layout's empty and error clicks clear
 * mList and repeat the same two-step load, and the back view closes the screen.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadMoreKend2MeAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.MyRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业对我的评价
 */
public class Kend2MeAccActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    private LoadMoreKend2MeAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * One inner list per evaluation, each holding a single KindergartenDetail; getAcessDetail only
     * ever appends to it.
     */
    private List<List<KindergartenDetail>> mList=new ArrayList<>();
    /**
     * Student id read in init from the SharedPreferences key "id", with "" as the default; it is
     * sent with both requests.
     */
    private String userId;
//实例化控件
    @BindView(R.id.nev)
    NestedScrollView nev;
    /**
     * Switches nev between content, empty and error layouts; only getAcessAvg's callbacks change
     * which layout is shown.
     */
    private StatusLayoutManager statusLayoutManager;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.rb_total)
    MyRatingBar rbTotal;
    @BindView(R.id.rb_crowdingDegree)
    MyRatingBar rbCrowdingDegree;
    @BindView(R.id.rb_hygieneStatus)
    MyRatingBar rbHygieneStatus;
    @BindView(R.id.rb_startEndWork)
    MyRatingBar rbStartEndWork;
    @BindView(R.id.rb_languageExpression)
    MyRatingBar rbLanguageExpression;
    @BindView(R.id.rb_interpersonalCommunication)
    MyRatingBar rbInterpersonalCommunication;
    @BindView(R.id.rb_jobResponsibility)
    MyRatingBar rbJobResponsibility;
    @BindView(R.id.rb_educationalLevel)
    MyRatingBar rbEducationalLevel;
    @BindView(R.id.rb_healthCareSkills)
    MyRatingBar rbHealthCareSkills;
    @BindView(R.id.tv_evaluateCount)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.back)
    TextView back;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_kend2me);
    }

    @Override
    public void init() {
        userId = (String) SharedPreferencesUtils.getParam(Kend2MeAccActivity.this,"id","");
        setColor(Kend2MeAccActivity.this,getResources().getColor(R.color.appBarColor));
        setTranslucent(Kend2MeAccActivity.this);
        title.setText("企业对我的评价");
        actionItem.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Turning off nested scrolling makes the list scroll together with the surrounding
        // NestedScrollView instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new LoadMoreKend2MeAdapter(mList, this,R.layout.adapter_kend2me_item1);
        mRecyclerView.setAdapter(mAdapter);
        //状态布局依附的view
        statusLayoutManager = new StatusLayoutManager.Builder(nev)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {

                    @Override
                    public void onEmptyChildClick(View view) {
                        // Clearing first matters because getAcessDetail only appends; a retry
                        // without it would list each evaluation twice.
                        mList.clear();
                        getAcessAvg();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        mList.clear();
                        getAcessAvg();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                })
                .build();
        //获取评价
        mList.clear();
        // Starts the chain: the averages request runs first, and the detail request is started
        // from inside its success callback.
        getAcessAvg();

    }
//    评价平均分
    public void getAcessAvg(){
        HashMap<String,String>  map=new HashMap<>();
        map.put("studentUserId",userId);
        HttpUtils.getinstance(Kend2MeAccActivity.this).post(Constant.KINDERGARTENEVALUATESELECTAVGOFEVALUATE, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                // Both requests call show and dismiss on the same commonDialog, and each of their
                // callback paths dismisses it.
                commonDialog.show();
            }
            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                // A failed averages request shows the error layout, whose click retries the whole
                // load; failures of the detail request only dismiss the dialog.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                // The success layout appears before parsing, so it stays visible even if the body
                // cannot be parsed.
                statusLayoutManager.showSuccessLayout();
                try {
                    // The detail request starts before any parsing, so it is sent even when the
                    // code below throws JSONException.
                    getAcessDetail();
                    JSONObject jsonObject=new JSONObject(s);
                    Gson gson = GsonUtils.getGson();
                    // getString throws JSONException when rescode or resMessage is absent, which
                    // skips every header update and goes straight to the catch.
                    jsonObject.getString("rescode");
                    jsonObject.getString("resMessage");
//                    设置头像
                    StudentUser user=gson.fromJson(jsonObject.getJSONObject("data").toString(),StudentUser.class);
                    String headPic=user.getHeadPic();
                    // Photo fallback order: headPic, then studentInfo.picAduit, then the
                    // load_small placeholder; paths are appended to Constant.ossHost.
                    if(TextUtils.isEmpty(headPic)){
                        if(user.getStudentInfo() == null){
                            ivHead.setImageResource(R.mipmap.load_small);
                        }else{
                            String picAduit=user.getStudentInfo().getPicAduit();
                            if(picAduit != null){
                                ImageLoaderUtil.displayImage(Kend2MeAccActivity.this, ivHead,
                                        Constant.ossHost+picAduit,
                                        ImageLoaderUtil.getPhotoImageOption());
                            }else{
                                ivHead.setImageResource(R.mipmap.load_small);
                            }
                        }
                    }else{
                        ImageLoaderUtil.displayImage(Kend2MeAccActivity.this, ivHead,
                                Constant.ossHost+headPic,
                                ImageLoaderUtil.getPhotoImageOption());
                    }
                    tvStuName.setText(user.getStudentName());
                    tvProjectName.setText(user.getProjectName());

                    // Each average arrives as text and is parsed, then rounded to a whole star
                    // count, e.g. "3.6" gives 4 and "3.4" gives 3; an empty total shows 0 stars.
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgTotalEvaluate())){
                        rbTotal.setStar(0.0f);
                    }else{
                        rbTotal.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgTotalEvaluate())));
                    }
                    // For the remaining scores an empty value leaves that bar's current stars as
                    // they were.
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgPersonalHygiene())){
                    }else{
                        rbCrowdingDegree.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgPersonalHygiene())));
                    }
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgAbilityToWork())){
                    }else{
                        rbHygieneStatus.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgAbilityToWork())));
                    }
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgLearningAttitude())){
                    }else{
                        rbStartEndWork.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgLearningAttitude())));
                    }
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgLanguageExpression())){
                    }else{
                        rbLanguageExpression.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgLanguageExpression())));
                    }
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgInterpersonalCommunication())){
                    }else{
                        rbInterpersonalCommunication.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgInterpersonalCommunication())));
                    }
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgJobResponsibility())){
                    }else{
                        rbJobResponsibility.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgJobResponsibility())));
                    }
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgEducationalLevel())){
                    }else{
                        rbEducationalLevel.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgEducationalLevel())));
                    }
                    if(TextUtils.isEmpty(user.getAvgOfStuEvaluate().getAvgHealthCareSkills())){
                    }else{
                        rbHealthCareSkills.setStar(Math.round(Float.parseFloat(user.getAvgOfStuEvaluate().getAvgHealthCareSkills())));
                    }
                    // A count of 0 leaves the label's text unchanged, while 5 gives "评价(5)".
                    if(user.getAvgOfStuEvaluate().getEvaluateCount() != 0){
                        tvEvaluateCount.setText("评价("+user.getAvgOfStuEvaluate().getEvaluateCount()+")");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try, so the dialog closes whether or not parsing threw.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

//    评价详情
public void getAcessDetail(){
    HashMap<String,String>  map=new HashMap<>();
    map.put("studentUserId",userId);
    // Integer.MAX_VALUE (2147483647) as the page size asks for every evaluation in one response,
    // so the list does no paging.
    map.put("pageSize",String.valueOf(Integer.MAX_VALUE));
    HttpUtils.getinstance(Kend2MeAccActivity.this).post(Constant.KINDERGARTENEVALUATESELECTEVALUATELIST, map, new BaseCallback<String>() {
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
                    JSONObject jsonObject=new JSONObject(s);
                    Gson gson = GsonUtils.getGson();
                    jsonObject.getString("rescode");
                    jsonObject.getString("resMessage");
                JSONArray jsonArray=jsonObject.getJSONArray("data");
                if(jsonArray.length() > 0){
                    for(int i=0;i<jsonArray.length();i++){
                        KindergartenDetail detail = gson.fromJson(jsonArray.getJSONObject(i).toString(), KindergartenDetail.class);
                        // Stamps each evaluation with the current student's id parsed as an int,
                        // so userId must hold only digits here.
                        detail.setStudentUserId(Integer.parseInt(userId));
                        List<KindergartenDetail> list=new ArrayList<>();
                        list.add(detail);
                        mList.add(list);
                    }
                }
              // Runs even when data is empty, so after a retry has cleared mList the list is
              // redrawn empty.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout and hooks the @OnClick handler to
        // the back view.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Only back is handled, and it closes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
