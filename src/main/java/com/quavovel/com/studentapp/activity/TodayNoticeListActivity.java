/*
 * Loads the student's safety sign-in reminders ten at a time from SELECTDISCOVERYMESSAGEPAGE and
 * shows them in a list whose older pages are fetched as the user scrolls up. getData is the single
 * entry point. With true it empties the adapter and restarts at page 1; with false it asks for the
 * page in currentPage. Its callback advances currentPage, stores the total and switches the status
 * layout between empty, error and content. The scroll listener calls getData(false) only while
 * fewer rows are loaded than that total.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadMoreThreeDayNoticeListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerupOnScrollListener;
import com.quavovel.com.studentapp.bean.DiscoveryMessage;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;

import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * "安全签到提醒": the student's safety sign-in reminders (home message group 7), paged upwards:
 * the newest at the bottom, older pages added on top when the list is scrolled up.
 */
public class TodayNoticeListActivity extends BaseActivity {

    /** Next page to request (1-based); reset to 1 on a full reload. */
    private int currentPage = 1;
    /** The server's total item count. */
    private int totalPage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LoadMoreThreeDayNoticeListAdapter loadMoreWrapperAdapter;
    private StatusLayoutManager statusLayoutManager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leavenotice);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("安全签到提醒");
        // Both the empty view and the error view retry with a full reload from page 1, so a failed
        // later page is not retried on its own.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                getData(true);
            }

            @Override
            public void onErrorChildClick(View view) {
                getData(true);
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreWrapperAdapter = new LoadMoreThreeDayNoticeListAdapter();
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerupOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Stops paging once every item is loaded. With a total of 25, loads of 10, 20 and
                // 25 rows ask again after the first two only.
                if (loadMoreWrapperAdapter.AllList.size() < totalPage) {
                    getData(false);
                }
            }
        });
        // The first load goes through the same full-reload path as the retry buttons.
        getData(true);
    }

    private void getData(final boolean isType) {
        if (isType) {
            // Clearing before the request shows an empty list while it runs and keeps old rows
            // from mixing with page 1.
            loadMoreWrapperAdapter.AllList.clear();
            loadMoreWrapperAdapter.notifyDataSetChanged();
            currentPage = 1;
        }
        HashMap<String, String> jsondata = new HashMap<>();
        jsondata.put("pageStart", currentPage + "");
        jsondata.put("pageSize", "10");
        jsondata.put("discoveryType", "7");
        // The student id comes from the preferences key "id"; if it is missing, an empty string is
        // sent.
        jsondata.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        getinstance.post(Constant.SELECTDISCOVERYMESSAGEPAGE, jsondata, new BaseCallback<JsonPageListResponse<DiscoveryMessage>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, JsonPageListResponse<DiscoveryMessage> jsonPageResponse) {
                LogUtil.e(jsonPageResponse);
                commonDialog.dismiss();
                if ("200".equals(jsonPageResponse.getRescode())) {
                    PageInfo<DiscoveryMessage> dataBean = jsonPageResponse.getData();
                    // Advanced before the empty check, so even an empty answer moves the next
                    // request past page 1. A failed or non-200 reply leaves it unchanged.
                    currentPage++;
                    totalPage = dataBean.getTotal();
                    if (totalPage == 0) {
                        statusLayoutManager.showEmptyLayout();
                        return;
                    }
                    statusLayoutManager.showSuccessLayout();
                    // Row count before the new page goes in, used below to find the first row that
                    // was already shown. 10 rows plus a page of 10 gives 20, so the list goes to
                    // row 10.
                    int before = loadMoreWrapperAdapter.getItemCount();
                    loadMoreWrapperAdapter.addMoreList(dataBean.getList());
                    // The first page scrolls to the newest (last) row; an older page keeps the
                    // rows that were on screen where they were.
                    recyclerView.scrollToPosition(isType ? loadMoreWrapperAdapter.getItemCount() - 1 : loadMoreWrapperAdapter.getItemCount() - before);
                } else {
                    // A non-200 code only shows the server's message; the list, the page counter
                    // and the status layout stay as they were.
                    ShowToastUtils.showToastMsg(TodayNoticeListActivity.this, jsonPageResponse.getResMessage());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered under this activity's toString() as tag.
        cancleRequest(this.toString());
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
