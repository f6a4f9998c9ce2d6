/*
 * Shows a paged, pull-to-refresh list of student evaluations for the kindergarten whose id comes
 * in the "kenderId" extra. selectStuToKindEvaluateList() posts kinderId, pageStart and a page size
 * of 10. Each returned item becomes its own one-element row in mList, and the list is then redrawn
 * through LoadMoreWrapper. Refresh and the empty/error retry buttons reload page 1. Scrolling to
 * the end requests the next page while the row count is below the server's "total". currentPage
 * and totalPage are shared state, updated only by successful responses.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadMoreStu2KendAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.view.SpacesItemDecoration;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stu2KindAccessListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView.LayoutManager mLayoutManager;
    private LoadMoreStu2KendAdapter mAdapter;
    /**
     * Each row holds one StudentUser, so mList.size() equals the number of records loaded.
     */
    private List<List<StudentUser>> mList = new ArrayList<>();
    private int currentPage = 1;
    private LoadMoreWrapper loadMoreWrapper;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Holds data.total from the last response and is compared with the row count, not with a page
     * count.
     */
    private int totalPage;

    private int kenderId;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pushaccessdetail);
    }

    @Override
    public void init() {
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        kenderId = getIntent().getIntExtra("kenderId",0);
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("评价详情");
        actionItem.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) mLayoutManager);
        mAdapter = new LoadMoreStu2KendAdapter(mList, this, R.layout.adapter_stu2kind_item);
        loadMoreWrapper = new LoadMoreWrapper(mAdapter);
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this));

        selectStuToKindEvaluateList(true,kenderId+"");

        //状态布局
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        selectStuToKindEvaluateList(true,kenderId+"");
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        selectStuToKindEvaluateList(true,kenderId+"");
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        //下拉刷新机制
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                commonDialog.show();
                // Sets the wrapper to load state 5 before reloading from page 1.
                loadMoreWrapper.setLoadState(5);
                selectStuToKindEvaluateList(true,kenderId+"");
                // Stops the spinner after 1000 ms whether or not the response has arrived. The
                // null check covers a view that is already gone.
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
        //添加加载更多监听
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(1);
                // Example: with total 23, after two pages there are 20 rows and 20 < 23, so page 3
                // is fetched. At 23 rows the else branch sets state 3, and a total of 7 gives
                // state 5 because 7 < 10.
                if (mList.size() < totalPage) {
                    commonDialog.show();
                    selectStuToKindEvaluateList(false,kenderId+"");
                    Timer timer = new Timer();
                    // The Timer runs on a background thread, so the state change is posted to the
                    // UI thread. Cancelling inside the task ends that timer thread after its one
                    // run.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreWrapper.setLoadState(2);
                                }
                            });
                        }
                    }, 1000);
                } else {
                    if (mList.size() < 10) {
                        loadMoreWrapper.setLoadState(5);
                    } else {
                        loadMoreWrapper.setLoadState(3);
                    }
                }
            }
        });
    }

    /*分页查询学生对园所的评价*/
    public void selectStuToKindEvaluateList(boolean isType,String kinderId) {
        // A true isType means reload from page 1. False appends the page held in currentPage.
        if (isType) {
            // 每次添加前清空List
            currentPage = 1;
            mList.clear();
        }

        Map map =new HashMap();
        map.put("kinderId",kinderId);
        map.put("pageStart",currentPage+"");
        map.put("pageSize","10");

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
            public void onSuccess(Response response, String result) {
                LogUtil.e("selectStuToKindEvaluateList:"+result);
                commonDialog.dismiss();
                try {
                    Gson gson = GsonUtils.getGson();
                    JSONObject object = new JSONObject(result);
                    JSONObject jsonObject = object.getJSONObject("data");
                    totalPage = jsonObject.getInt("total");
                    // Resetting again here means this response starts the list afresh, even if
                    // rows were appended after the request went out.
                    if (isType) {
                        currentPage = 1;
                        mList.clear();
                    }
                    // Moves currentPage to the next page only after a parsed response, so a failed
                    // request retries the same page.
                    currentPage++;
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    if (jsonArray.length()>0){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            StudentUser result1 = gson.fromJson(jsonArray.getJSONObject(i).toString(), StudentUser.class);
                            List<StudentUser> row = new ArrayList<>();
                            row.add(result1);
                            mList.add(row);
                        }
                    }
                    loadMoreWrapper.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);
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
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
