/*
 * Shows a detail list for one record, whose id arrives as the int intent extra "id" (0 when
 * absent). init builds a status-layout manager around the swipe layout and sets up a RecyclerView
 * whose adapter over dataList is wrapped in a LoadMoreWrapper, then calls selectList. selectList
 * posts the id and shows the loading view. On success it appends the returned page to dataList and
 * refreshes the wrapper and the status view; failures show the error view. The empty and error
 * retries set the page back to 1, clear dataList and call selectList again.
 */
package com.quavovel.com.studentapp.activity.salarymanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.SalaryManDetailListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.SalaryMainDetail;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

public class SalaryManDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    private String userId;
    private StatusLayoutManager statusLayoutManager;
    private LoadMoreWrapper loadMoreWrapper;
    private ArrayList<SalaryMainDetail> dataList = new ArrayList<>();
    private int currentPage = 1;
    private Integer totalPage;
    private int id;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_salarymandetail);
    }

    @Override
    public void init() {

        // This manager must be built before selectList runs, because every callback of the request
        // uses it to switch between the loading, error and content views.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // The list is cleared before reloading because selectList appends to
                        // dataList; without clearing, a retry would show the earlier rows twice.
                        currentPage = 1;
                        dataList.clear();
                        selectList();

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        currentPage = 1;
                        dataList.clear();
                        selectList();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipeRefresh));
        // Pull-to-refresh is turned off, so the empty and error retry clicks are what reload the
        // list here.
        swipeRefreshLayout.setEnabled(false);

        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);

        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // selectList changes this same dataList and then notifies the wrapper rather than the
        // adapter.
        SalaryManDetailListAdapter adapter = new SalaryManDetailListAdapter(this, dataList);
        loadMoreWrapper = new LoadMoreWrapper(adapter);

        recyclerView.setAdapter(loadMoreWrapper);
        title.setText("详情");

        id = getIntent().getIntExtra("id", 0);

        selectList();

    }

    /**
     * Sends the record id as a string form field and tags the request with SalaryManListActivity's
     * class name. Results are appended and never assigned, so a caller starting over must clear
     * dataList first.
     */
    public void selectList() {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        getinstance.postTag(SalaryManListActivity.class.toString(), Constant.STUDENTSALARYGRANTSELECTURGEGRANTPAGE, map, new BaseCallback<JsonPageListResponse<SalaryMainDetail>>() {

            @Override
            public void onRequestBefore() {
                statusLayoutManager.showLoadingLayout();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, JsonPageListResponse<SalaryMainDetail> pageListResponse) {

                LogUtil.e(pageListResponse);
                // Only a rescode of "200" adds rows and updates totalPage. Any other code leaves
                // both unchanged, but the list and status view are still refreshed below.
                if (pageListResponse.getRescode().equals("200")) {
                    ArrayList<SalaryMainDetail> list = pageListResponse.getData().getList();
                    totalPage = pageListResponse.getData().getTotal();
                    dataList.addAll(list);

                }
                loadMoreWrapper.notifyDataSetChanged();
                LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                statusLayoutManager.showErrorLayout();
            }
        });
    }


    /**
     * Only the back view is bound to this handler, and clicking it closes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
