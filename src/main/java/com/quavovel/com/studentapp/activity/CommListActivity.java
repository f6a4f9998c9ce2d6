/*
 * Loads a knowledge-base article's comments from INFOCOMMENTLIST one page at a time. reload() goes
 * back to page 1, clears the rows and calls getDataList(). getDataList() posts infoId, pageStart,
 * pageSize 10 and userType 2. Its callback appends the parsed rows, records the server's total and
 * sets the footer's load state. The scroll listener compares the row count with that total to
 * decide whether to ask for the next page. dataList, currentPage and total are shared between the
 * scroll listener and the network callback.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.discover.WaterCommonListBean;
import com.quavovel.com.studentapp.adapter.WaterFallCommontAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All comments of a knowledge-base article (extra "id", the article id as a String), ten a page
 * (INFOCOMMENTLIST), loading the next page at the end of the list.
 */
public class CommListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter keeps this same list object, so it is only cleared and appended to, never
     * replaced.
     */
    private final ArrayList<WaterCommonListBean> dataList = new ArrayList<>();
    private WaterFallCommontAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private StatusLayoutManager statusLayoutManager;
    private String infoId;
    /**
     * A 1-based page number sent as pageStart; reload() sets it back to 1 and onLoadMore()
     * increments it before each fetch.
     */
    private int currentPage = 1;
    /**
     * Holds 0 until the first successful response, so a load-more before then goes to the else
     * branch and sets state 3.
     */
    private int total;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_comm_list);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("全部评论");
        infoId = getIntent().getStringExtra("id");
        adapter = new WaterFallCommontAdapter(this, dataList);
        // The RecyclerView is given the wrapper rather than the adapter, which is why change
        // notifications go through loadMoreWrapper.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        recyclerView.setAdapter(loadMoreWrapper);
        // Tapping the child view of either the empty layout or the error layout starts over from
        // the first page.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                reload();
            }

            @Override
            public void onErrorChildClick(View view) {
                reload();
            }

            @Override
            public void onCustomerChildClick(View view) {
            }
        }).build();
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with total 25, after two pages the list holds 20, and 20 < 25, so page
                // 3 is requested with state 1. Once it arrives the list holds 25, and later
                // scrolls set state 3.
                if (dataList.size() < total) {
                    loadMoreWrapper.setLoadState(1);
                    currentPage++;
                    getDataList();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        reload();
    }

    private void reload() {
        currentPage = 1;
        // Clearing before the fetch makes the first page replace the old rows instead of being
        // appended to them.
        dataList.clear();
        getDataList();
    }

    private void getDataList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("infoId", infoId);
        map.put("pageStart", currentPage + "");
        map.put("pageSize", "10");
        map.put("userType", "2");
        getinstance.post(Constant.INFOCOMMENTLIST, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The full-screen loading layout is shown only for page 1; later pages load behind
                // the list footer.
                if (currentPage == 1) {
                    statusLayoutManager.showLoadingLayout();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // rescode is compared as the string "200", and any other value shows the error
                    // layout.
                    if (!"200".equals(jsonObject.getString("rescode"))) {
                        statusLayoutManager.showErrorLayout();
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    // optInt yields 0 if the total field is missing.
                    total = data.optInt("total");
                    JSONArray list = data.getJSONArray("list");
                    Gson gson = GsonUtils.getGson();
                    for (int i = 0; i < list.length(); i++) {
                        // Each element is turned back into JSON text and parsed by Gson into a
                        // WaterCommonListBean, then appended after the rows already loaded.
                        dataList.add(gson.fromJson(list.getJSONObject(i).toString(), WaterCommonListBean.class));
                    }
                    adapter.setmList(dataList);
                    loadMoreWrapper.notifyDataSetChanged();
                    // The state is 2 while fewer rows than total are held, and 3 once the count
                    // reaches total.
                    loadMoreWrapper.setLoadState(dataList.size() < total ? 2 : 3);
                    LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
                } catch (JSONException e) {
                    statusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
