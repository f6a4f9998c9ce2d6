/*
 * Shows a paged list of information items for one of three radio-button categories, under a fixed
 * horizontal row of category shortcuts. Checking a radio button, pulling to refresh, or tapping
 * the empty or error layout resets to page 1, clears dataList and calls getDataList. Scrolling to
 * the end asks for the next page. getDataList sends the page query, tags each item with a view
 * type, appends to dataList and refreshes loadMoreWrapper, which wraps the list adapter.
 * listGeneration lets replies to a replaced first-page request be dropped.
 */
package com.quavovel.com.studentapp.fragment.discover;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.discover.DiscoveryWaterFallActivity;
import com.quavovel.com.studentapp.activity.discover.HtmlActivity;
import com.quavovel.com.studentapp.adapter.LoadMoreQuavovelHorAdapter1;
import com.quavovel.com.studentapp.adapter.RecomendListAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.Information;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.bean.SchoolAdress;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 推荐fragment
 */
public class RecommendFragment extends BaseFragment {
    /**
     * Switches the swipe layout between loading, empty, error and content views. It is built in
     * initView and used by getDataList, so no request may run before it exists.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Given to the adapter when it is created. It is then cleared and appended in place and never
     * replaced, and loadMoreWrapper is notified after each change.
     */
    private ArrayList<Information> dataList = new ArrayList<>();
    /**
     * Page number starting at 1, sent as pageStart. Every reload resets it to 1 and each load-more
     * raises it by one.
     */
    private int currentPage = 1;
    /**
     * Taken from PageInfo.getTotal() and 0 until the first success. onLoadMore compares it with
     * dataList.size(), so it is read as a count of items.
     */
    private int totalPage = 0;
    /**
     * Raised for each page-1 request. Every request captures the value, and its success handler
     * drops the reply if a newer page-1 request has started since.
     */
    private int listGeneration = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.radio_recommend)
    RadioButton radioRecommend;
    @BindView(R.id.radio_yjdonging)
    RadioButton radioYjdonging;
    @BindView(R.id.radio_education)
    RadioButton radioEducation;
    /**
     * Category index set by the radio buttons (0, 1 or 3). getDataList sends this value plus one
     * as listType.
     */
    private int position;
    /**
     * Read from the saved "id" with "" as default. It is read again on every resume, so requests
     * use the current user.
     */
    private String userId;
    private LoadMoreWrapper loadMoreWrapper;
    @BindView(R.id.horsrollRecycle)
    RecyclerView horsrollRecycle;
    private ArrayList<CommonBean> horList = new ArrayList<>();
    private List<SchoolAdress> images = new ArrayList<>();



    @BindView(R.id.mainTabRadioGroup)
    RadioGroup mainTabRadioGroup;

    @BindView(R.id.tv_gold_search_content)
    TextView tvGoldSearchContent;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.ll_gold_search_bg)
    LinearLayout llGoldSearchBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        title.setText("发现");
        back.setVisibility(View.GONE);
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipeRefresh));
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        RecomendListAdapter adapter = new RecomendListAdapter(false, dataList);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        recyclerView.setAdapter(loadMoreWrapper);
        //设置item点击事件
        adapter.setOnItemClickListener(new RecomendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecomendListAdapter.ViewName viewName, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The adapter position is used directly as an index into dataList.
                Information fisNews = dataList.get(position);
                bundle.putSerializable("detail",  fisNews);
                intent.putExtra("data",bundle);
                // Only items of type 1 open HtmlActivity. The item goes into a Bundle under
                // "detail", and that Bundle goes into the intent as "data". Items of any other
                // type do nothing when clicked.
                if (fisNews.getType()==1){
                    intent.setClass(mActivity, HtmlActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Clicking the empty or error view reloads page 1 with a cleared list, for whichever
        // category is current.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        currentPage = 1;
                        dataList.clear();
                        getDataList();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        currentPage = 1;
                        dataList.clear();
                        getDataList();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();
        /*下拉刷新的监听*/
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 of the current category. The spinner is stopped after one second
                // whether or not the reply has arrived. The null and isRefreshing checks make the
                // delayed task do nothing when the spinner has already stopped.
                dataList.clear();
                currentPage = 1;
                loadMoreWrapper.setLoadState(5);
                getDataList();
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Sets load state 1 first. If fewer items are held than the reported total, it
                // shows the dialog, requests the next page and sets state 2 one second later.
                // Otherwise it sets state 3. For example, with 20 items held and a total of 25,
                // page 3 is requested; with 25 of 25, nothing is requested.
                loadMoreWrapper.setLoadState(1);
                if (dataList.size() < totalPage) {
                    commonDialog.show();
                    currentPage++;
                    getDataList();
                    // The TimerTask runs on the timer's own thread, so the wrapper update is
                    // posted back to the UI thread. The task cancels its own timer, so it runs
                    // only once.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreWrapper.setLoadState(2);
                                }
                            });
                        }
                    };
                    timer.schedule(task, 1000);
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        radioEducation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the
                    // sizes stay 16 and 14 and are then applied as sp. The checked button gets
                    // 16sp and the other two get 14sp. The same pattern repeats in the two
                    // listeners below.
                    float bigSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                    float smallSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics());
                    radioEducation.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigSize);
                    radioRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
                    radioYjdonging.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
                    // Index 0, sent as listType 1.
                    position = 0;
                    currentPage = 1;
                    dataList.clear();
                    getDataList();
                }
            }
        });
        radioYjdonging.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    float bigSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                    float smallSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics());
                    radioYjdonging.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigSize);
                    radioRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
                    radioEducation.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
                    // Index 1, sent as listType 2.
                    position = 1;
                    currentPage = 1;
                    dataList.clear();
                    getDataList();
                }
            }
        });
        radioRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    float bigSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                    float smallSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics());
                    radioRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigSize);
                    radioEducation.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
                    radioYjdonging.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
                    // Index 3, sent as listType 4.
                    position = 3;
                    currentPage = 1;
                    dataList.clear();
                    getDataList();
                }
            }
        });
        // Checking this button fires its listener above, which sets position 0 and sends the first
        // request. This line must come after the listeners are attached and after
        // statusLayoutManager is built.
        radioEducation.setChecked(true);
        // Fixed shortcut entries, each an icon resource and a label, shown in a horizontal row.
        horList.clear();
        horList.add(new CommonBean(R.mipmap.icon_envirment,"环境创设"));
        horList.add(new CommonBean(R.mipmap.icon_headmeak,"手工制作"));
        horList.add(new CommonBean(R.mipmap.icon_move,"游戏运动"));
        horList.add(new CommonBean(R.mipmap.icon_cornor,"区角活动"));
        horList.add(new CommonBean(R.mipmap.icon_ergushi,"儿歌故事"));
        horList.add(new CommonBean(R.mipmap.icon_kexue,"科学实验"));
        horList.add(new CommonBean(R.mipmap.icon_biaoyan,"表演视频"));
        horList.add(new CommonBean(R.mipmap.icon_baoyujian,"保育保健"));
        horList.add(new CommonBean(R.mipmap.icon_zidu,"制度管理"));
        horList.add(new CommonBean(R.mipmap.icon_oneliuc,"一日流程"));
        horList.add(new CommonBean(R.mipmap.icon_jizongjie,"计划总结"));
        horList.add(new CommonBean(R.mipmap.icon_jiazhanggognzuo,"家长工作"));
        horList.add(new CommonBean(R.mipmap.icon_jiaoan,"教案大全"));
        LoadMoreQuavovelHorAdapter1 horAdapter1 = new LoadMoreQuavovelHorAdapter1(horList,R.layout.quavovel_horsrcoll_item1);
        horsrollRecycle.setAdapter(horAdapter1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false);
        horsrollRecycle.setHasFixedSize(false);
        horsrollRecycle.setLayoutManager(linearLayoutManager);
        horAdapter1.setOnItemClickListener(new LoadMoreQuavovelHorAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent();
                // The tapped index is passed counting from 1, so the first entry sends 1.
                intent.putExtra("position",pos+1);
                intent.setClass(mActivity,DiscoveryWaterFallActivity.class);
                startActivity(intent);
            }
        });
    }

    private void isType(){
        radioYjdonging.setChecked(true);
        radioEducation.setVisibility(View.GONE);
    }

    /*******
     * 返回时，需要重新刷新
     */
    @Override
    public void onResume() {
        // Set before initData. The user id is read again so later requests pick up a changed
        // login.
        isPrepared = true;
        // 初始化数据
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        initData();
        super.onResume();
    }

    @Override
    protected void initData() {
        if (isPrepared) {

            if (isVisible) {
            }
        }
    }

    //获取资讯列表数据
    private void getDataList() {
        // Builds one page request: ten items starting at currentPage, for the stored user, with
        // listType set to position + 1.
        Map<String, String> params = new HashMap<>();
        params.put("pageStart", currentPage + "");
        params.put("pageSize", "10");
        params.put("userId", userId);
        params.put("userType", "2");
        params.put("listType", (position + 1) + "");
        params.put("whetherDraft", "");
        // Only a first-page request starts a new generation. Load-more pages keep the generation
        // of the list they extend, and a reload makes every older pending reply stale.
        if (currentPage == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        getinstance.post(Constant.INFORMATIONSELECTINFORMATIONPAGE, params, new BaseCallback<JsonPageListResponse<Information>>() {
            @Override
            public void onRequestBefore() {
                // Reads currentPage when the callback runs, so the full loading layout appears
                // only for a first page.
                if (currentPage == 1) {
                    statusLayoutManager.showLoadingLayout();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both failure paths dismiss the dialog and show the error layout, whatever the
                // generation.
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, JsonPageListResponse<Information> shoppingCartResult) {
                // Drops a reply from an older page-1 cycle before it can append to a list that has
                // since been cleared. For example, category 0's page 1 is generation 4; switching
                // category starts generation 5, so the late reply (4 != 5) is ignored.
                if (generation != listGeneration) {
                    return;
                }
                if (shoppingCartResult.getRescode().equals("200")) {
                    PageInfo<Information> pageInfo = shoppingCartResult.getData();
                    ArrayList<Information> list = pageInfo.getList();
                    for (int i=0;i<list.size();i++){
                        Information information = list.get(i);
                        // Picks the view type from the item's type and its image field split on
                        // ';'. Type 1 with at most two parts gets 1 ("a.png;b.png" gives 2). Type
                        // 1 with more parts gets 2 ("a;b;c" gives 3). Any other type gets 3.
                        String[] images = information.getImage().split(";");
                        if (information.getType()==1){
                            if (images.length<=2){
                                information.setItemType(1);
                            }else {
                                information.setItemType(2);
                            }
                        }else {
                            information.setItemType(3);
                        }
                    }
                    // Only a rescode of "200" updates totalPage and appends items. For any other
                    // code the list is unchanged, but the wrapper is still refreshed and the
                    // status is set from the previous total.
                    totalPage = pageInfo.getTotal();
                    dataList.addAll(list);
                }
                loadMoreWrapper.notifyDataSetChanged();
                LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    private void initBanner(){
        images.clear();
        SchoolAdress schoolAdress = new SchoolAdress();
        schoolAdress.setName(Constant.baseUrl + "/quavovel/upload/app-apk/stu_enterprise_banner.png");
        images.add(schoolAdress);
    }
}
