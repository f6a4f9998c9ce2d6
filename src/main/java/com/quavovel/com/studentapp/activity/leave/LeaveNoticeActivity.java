/*
 * Shows the leave-request notices of the logged-in student, 10 per page, in a list that loads more
 * as the user scrolls up. The student id comes from the "id" preference that LoginActivity stores.
 * getData is the only loader. A refresh (from init or a tap on the empty or error view) starts
 * again at page 1. Scroll paging asks for the next page while fewer notices are shown than the
 * server's total. A successful answer clears the list on refresh, advances currentPage, stores the
 * total and adds the page. Any failure shows the error view.
 */
package com.quavovel.com.studentapp.activity.leave;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadMoreLeaveNoticeListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerupOnScrollListener;
import com.quavovel.com.studentapp.bean.DiscoveryLeaveMessage;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * "请假通知" (home message type 6): the notices of the student's leave requests, newest at the
 * bottom, paging upwards. A notice opens its leave's detail.
 */
public class LeaveNoticeActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_see)
    ImageView ivSee;

    private LoadMoreLeaveNoticeListAdapter adapter;
    /** The server's total number of notices, compared with the number shown. */
    private int totalPage;
    /** The next page to ask for; advanced only by a successful answer. */
    private int currentPage = 1;
    /**
     * True until the first scroll-triggered page; never set back, so later refreshes also use the
     * later-page scroll rule.
     */
    private boolean isFirst = true;
    /**
     * Empty string if no user has logged in; it is still sent as studentUserId.
     */
    private String userId;
    private StatusLayoutManager statusLayoutManager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leavenotice);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("请假通知");
        ivSee.setVisibility(View.GONE);
        actionItem.setVisibility(View.GONE);
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        // Both the empty view and the error view retry with a full refresh from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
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
                })
                .build();
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        adapter = new LoadMoreLeaveNoticeListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LoadMoreLeaveNoticeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position indexes AllList directly, so the click must come from the same list the
                // adapter draws.
                DiscoveryLeaveMessage message = adapter.AllList.get(position);
                // Notices without a leave record do nothing when tapped.
                if (message.getLeave() == null) {
                    return;
                }
                Intent intent = new Intent(LeaveNoticeActivity.this, LeaveApprovalDetailActivity.class);
                intent.putExtra("leave", message.getLeave());
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerupOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: a total of 23 with pages of 10. After pages 1 and 2, 20 < 23 loads page
                // 3. After that, 23 is not < 23, so scrolling stops asking.
                if (adapter.AllList.size() < totalPage) {
                    isFirst = false;
                    getData(false);
                }
            }
        });
        getData(true);
    }

    /** With isrefresh the list starts again from page 1; otherwise the next page goes on top. */
    private void getData(final boolean isrefresh) {
        // currentPage is reset before the request, but the old rows are cleared only when the
        // answer succeeds. A failed refresh leaves the previous list visible.
        if (isrefresh) {
            currentPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", currentPage + "");
        map.put("pageSize", "10");
        map.put("studentUserId", userId);
        getinstance.post(Constant.DISCOVERYLEAVEMESSAGELIST, map, new BaseCallback<JsonPageListResponse<DiscoveryLeaveMessage>>() {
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
            public void onSuccess(Response response, JsonPageListResponse<DiscoveryLeaveMessage> jsonResponse) {
                LogUtil.e(jsonResponse);
                commonDialog.dismiss();
                // On a non-200 code the page number is not advanced, so the same page is asked for
                // again next time.
                if (!"200".equals(jsonResponse.getRescode())) {
                    ShowToastUtils.showToastMsg(LeaveNoticeActivity.this, jsonResponse.getResMessage());
                    return;
                }
                if (isrefresh) {
                    adapter.AllList.clear();
                }
                // Advanced before the empty check, so an empty answer still moves to page 2.
                currentPage++;
                PageInfo<DiscoveryLeaveMessage> data = jsonResponse.getData();
                List<DiscoveryLeaveMessage> list = data.getList();
                totalPage = data.getTotal();
                // A total of 0 shows the empty view. The list is already cleared on refresh, and
                // nothing is added.
                if (totalPage == 0) {
                    statusLayoutManager.showEmptyLayout();
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                adapter.addMoreList(list);
                // The first load jumps to the last row. Later loads scroll to list.size() - 1: a
                // 10-row page goes to position 9, and a 3-row last page goes to position 2.
                recyclerView.scrollToPosition(isFirst ? adapter.getItemCount() - 1 : list.size() - 1);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
