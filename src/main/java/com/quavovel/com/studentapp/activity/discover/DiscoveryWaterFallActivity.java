/*
 * Shows a list of 13 fixed category tabs above a paged content list that reloads whenever the
 * selected category changes. init builds the tabs, the two item adapters over the shared dataList,
 * and the refresh, load-more and status-screen hooks, then calls getDataList for page 1 of
 * listType. On a page-1 response getDataList picks the layout manager and adapter by listType and
 * wraps the adapter in a fresh LoadMoreWrapper; later pages append to dataList and refresh that
 * same wrapper. Praise taps go through makePraise, which flips the item in place, and the EventBus
 * subscriber bean applies praise changes posted from elsewhere to the matching item.
 */
package com.quavovel.com.studentapp.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadDiscoverWaterfallAdapter;
import com.quavovel.com.studentapp.adapter.LoadDiscoverWaterfallAdapter2;
import com.quavovel.com.studentapp.adapter.WaterFallTitleAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.Information;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.bean.User;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the category tabs, the paged item list and the praise toggling; all list
 * state lives in the fields below and is reset together whenever page 1 is reloaded.
 */
public class DiscoveryWaterFallActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recycler_view_title)
    RecyclerView recyclerViewTitle;
    @BindView(R.id.recycler_view_content)
    RecyclerView recyclerViewContent;
    /**
     * Read once in init from shared preferences, with "" when absent, and sent with every list and
     * praise request.
     */
    private String userId;
    /**
     * Backing list for the tab adapter; each entry is one category, with id equal to its index
     * plus one.
     */
    private ArrayList<User> userList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    /**
     * Index of the highlighted tab; init sets it from the listType the intent supplied.
     */
    private int current = 0; // 用于记录上一次点击的位置
    /**
     * Single list shared by both content adapters, so clearing or appending here changes what
     * either adapter shows.
     */
    private List<Information> dataList = new ArrayList<>();
    private LoadDiscoverWaterfallAdapter loadMoreLoadAdapter;
    private LoadDiscoverWaterfallAdapter2 loadMoreLoadAdapter2;
    /**
     * Null until the first successful page-1 response; it is rebuilt on every page-1 response, so
     * code that runs earlier must check for null.
     */
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Despite the name, holds data.getTotal() from the last response and is compared with
     * dataList.size(), i.e. item counts, in onLoadMore.
     */
    private Integer totalPage = 0;
    /**
     * One-based page sent as pageStart; every full reload sets it back to 1 before calling
     * getDataList.
     */
    private int currentPage = 1;
    /**
     * Category id sent to the server, which also selects the content layout; it is one more than
     * the selected tab index.
     */
    private int listType = 1;
    /**
     * Bumped on each page-1 request so that responses from superseded requests can be recognised
     * and dropped.
     */
    private int requestGeneration = 0;

    /**
     * Runs on the main thread for every posted CommonBean; only beans carrying the exact marker
     * string are handled, and any exception, including one from an adapter not yet built, is
     * caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean bean) {
        try {
            if ("详情页点赞状态".equals(bean.getCbString()) && dataList != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    Information information = dataList.get(i);
                    // intValue() on both sides compares the numbers; comparing two Integer objects
                    // with == would compare references and fail for larger ids.
                    if (information != null && information.getId().intValue() == bean.getInfoId().intValue()) {
                        information.setPraiseNum(bean.getPraiseNum());
                        information.setIsPraise(bean.getIsPraise());
                        // Both content adapters and the wrapper are notified because either
                        // adapter may be the one currently wrapped.
                        loadMoreLoadAdapter.notifyDataSetChanged();
                        loadMoreLoadAdapter2.notifyDataSetChanged();
                        loadMoreWrapper.notifyItemChanged(i);
                        loadMoreWrapper.notifyItemRangeChanged(i, dataList.size());
                        // Ids are assumed unique in the list, so only the first match is updated.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView() {
        // Registered here and unregistered in onDestroy; the pair keeps the subscriber from
        // receiving events after the activity is gone.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_discoverwaterfall);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; nothing that touches those views may run before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void init() {
        // Missing extra gives 0, so current becomes -1, no tab is highlighted by the loop below,
        // and the request uses listType 0, which falls into the linear adapter2 layout.
        listType = getIntent().getIntExtra("position", 0);
        current = listType - 1;
        // The cast holds only because the default passed in is a String.
        userId = (String) SharedPreferencesUtils.getParam(DiscoveryWaterFallActivity.this, "userId", "");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipeRefresh));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset sequence as every full reload: empty the shared list, go back to page
                // 1, then fetch; getDataList's generation bump makes any in-flight older response
                // be ignored.
                dataList.clear();
                currentPage = 1;
                if (loadMoreWrapper != null) loadMoreWrapper.setLoadState(5);
                getDataList();
                // 一秒后收起刷新图标
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        recyclerViewContent.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // Nothing to page before the first page has arrived.
                if (loadMoreWrapper == null) return;
                // The wrapper state is set before the check so the footer changes even when
                // nothing more is fetched.
                loadMoreWrapper.setLoadState(1);
                // Example: total 25 and 20 items loaded gives 20 < 25, so page 3 is requested;
                // with 25 loaded it goes to the else branch.
                if (dataList.size() < totalPage) {
                    commonDialog.show();
                    currentPage++;
                    getDataList();
                    // One-shot timer that moves the footer to state 2 after one second; the UI
                    // call is posted with runOnUiThread because TimerTask runs on the timer's own
                    // thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreWrapper.setLoadState(2);
                                }
                            });
                            // Cancelling from inside the task ends the timer thread once it has
                            // fired.
                            timer.cancel();
                        }
                    }, 1000);
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });

        // Wraps the refresh layout so empty and error screens can replace it; both of those
        // screens reload page 1 on a child click.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(new OnStatusChildClickListener() {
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

        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("知识专栏");
        ivSee.setVisibility(View.VISIBLE);
        ivSee.setImageResource(R.mipmap.search);

        recyclerViewTitle.setLayoutManager(new LinearLayoutManager(this));
        final WaterFallTitleAdapter teacherDropDownAdapter = new WaterFallTitleAdapter(this, userList);
        recyclerViewTitle.setAdapter(teacherDropDownAdapter);
        teacherDropDownAdapter.setOnItemClickListener(new WaterFallTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // 把历史的数据选中状态改为 看不见
                    teacherDropDownAdapter.peoMap.put(listType - 1, false);
                    // Ids are index plus one, so tapping tab 4 (position 3) sets listType to 4.
                    listType = userList.get(position).getId();

                    // Only a change of tab triggers a reload; tapping the selected tab just keeps
                    // it highlighted.
                    if (current != position) {
                        teacherDropDownAdapter.peoMap.put(current, false);
                        // The new tab was cleared above or is already false, so the toggle sets it
                        // to true; a missing map entry would unbox null and land in the catch.
                        teacherDropDownAdapter.peoMap.put(position, teacherDropDownAdapter.peoMap.get(position) ? false : true);
                        current = position;
                        dataList.clear();
                        currentPage = 1;
                        getDataList();
                    } else {
                        teacherDropDownAdapter.peoMap.put(current, true);
                    }
                    teacherDropDownAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /*      环境创设、手工制作、游戏活动、区角活动、
                儿歌故事、科学实验、表演视频、保育保健、
                制度管理、一日流程、 计划总结、家长工作、
                教案大全 */

        for (int i = 0; i < 13; i++) {
            // Builds the 13 fixed tabs; the if chain assigns the display name by index.
            User user = new User();
            user.setId(i + 1);
            if (i == 0) {
                user.setRealName("环境创设");
            }
            if (i == 1) {
                user.setRealName("手工制作");
            }
            if (i == 2) {
                user.setRealName("游戏活动");
            }
            if (i == 3) {
                user.setRealName("区角活动");
            }
            if (i == 4) {
                user.setRealName("儿歌故事");
            }
            if (i == 5) {
                user.setRealName("科学实验");
            }
            if (i == 6) {
                user.setRealName("表演视频");
            }
            if (i == 7) {
                user.setRealName("保育保健");
            }
            if (i == 8) {
                user.setRealName("制度管理");
            }
            if (i == 9) {
                user.setRealName("一日流程");
            }
            if (i == 10) {
                user.setRealName("计划总结");
            }
            if (i == 11) {
                user.setRealName("家长工作");
            }
            if (i == 12) {
                user.setRealName("教案大全");
            }
            // Highlights the tab whose index is listType - 1, the same mapping the click handler
            // uses.
            if (i == listType - 1) {
                teacherDropDownAdapter.peoMap.put(i, true);
            } else {
                teacherDropDownAdapter.peoMap.put(i, false);
            }
            userList.add(user);
        }
        teacherDropDownAdapter.notifyDataSetChanged();

        // Both adapters are created over the same dataList; getDataList later decides which one is
        // wrapped and shown.
        loadMoreLoadAdapter = new LoadDiscoverWaterfallAdapter(dataList);
        loadMoreLoadAdapter2 = new LoadDiscoverWaterfallAdapter2(dataList);

        // With no item animator, the notifyItemChanged calls used for praise updates redraw rows
        // without the default change animation.
        recyclerViewContent.setItemAnimator(null);
        loadMoreLoadAdapter.setOnItemClickListener(new LoadDiscoverWaterfallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LoadDiscoverWaterfallAdapter.ViewName viewName, int position) {
                try {
                    int id = view.getId();
                    if (id == R.id.iv_isLove) {
                        // Tapping the praise icon toggles praise for this item instead of opening
                        // it; the position is passed so the row can be updated after the response.
                        makePraise(dataList.get(position).getId() + "", position);
                    } else {
                        Intent intent = new Intent();
                        Bundle data = new Bundle();
                        data.putSerializable("detail", dataList.get(position));
                        // Type 1 opens WaterFallDetailActivity and every other value opens
                        // WaterFallDetail2Activity; the whole item travels as a Serializable
                        // inside the "data" bundle.
                        Integer type = dataList.get(position).getType();
                        intent.putExtra("data", data);
                        if (type == 1) {
                            intent.setClass(DiscoveryWaterFallActivity.this, WaterFallDetailActivity.class);
                        } else {
                            intent.setClass(DiscoveryWaterFallActivity.this, WaterFallDetail2Activity.class);
                        }
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same click handling as the first adapter, for the layout used when listType is outside 1
        // to 7.
        loadMoreLoadAdapter2.setOnItemClickListener(new LoadDiscoverWaterfallAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LoadDiscoverWaterfallAdapter2.ViewName viewName, int position) {

                try {
                    int id = view.getId();
                    if (id == R.id.iv_isLove) {
                        makePraise(dataList.get(position).getId() + "", position);
                    } else {
                        Intent intent = new Intent();
                        Bundle data = new Bundle();
                        data.putSerializable("detail", dataList.get(position));
                        Integer type = dataList.get(position).getType();
                        intent.putExtra("data", data);
                        if (type == 1) {
                            intent.setClass(DiscoveryWaterFallActivity.this, WaterFallDetailActivity.class);
                        } else {
                            intent.setClass(DiscoveryWaterFallActivity.this, WaterFallDetail2Activity.class);
                        }
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Initial load of page 1 for the category from the intent.
        currentPage = 1;
        dataList.clear();
        getDataList();
    }

    @OnClick({R.id.back, R.id.iv_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_see:
                Intent intent = new Intent();
                // listType is passed as a string extra, so the search screen receives it as text.
                intent.putExtra("listType",listType+"");
                intent.setClass(DiscoveryWaterFallActivity.this, DiscoveryWaterFallSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void getDataList() {
        // Only page-1 requests start a new generation; load-more pages keep the current one and
        // are therefore discarded if a reload begins before they return.
        if (currentPage == 1) requestGeneration++;
        // Captured per request so the callback can compare it with the field when the response
        // arrives.
        final int generation = requestGeneration;
        HashMap<String, String> map = new HashMap<>();
        // Page size is fixed at 10; pageStart is the one-based page number.
        map.put("pageStart", currentPage + "");
        map.put("pageSize", "10");
        map.put("userId", userId);
        map.put("listType", listType + "");
        map.put("userType", "2");
        map.put("searchKeyword", "");
        getinstance.post(Constant.INFORMATIONSELECTREPOSITORYPAGE, map, new BaseCallback<JsonPageListResponse<Information>>() {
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
            public void onSuccess(Response response, JsonPageListResponse<Information> regSuccessBeanResponse) {
                LogUtil.e(regSuccessBeanResponse);
                // Example: tab 2 sends page 1 as generation 5, the user switches to tab 3 which
                // sends generation 6; the late generation-5 reply fails this check and its items
                // are not appended.
                if (generation == requestGeneration && regSuccessBeanResponse.getRescode().equals("200")) {
                    PageInfo<Information> data = regSuccessBeanResponse.getData();
                    ArrayList<Information> list = data.getList();
                    // Overwritten on every accepted response, so the load-more check always uses
                    // the latest total.
                    totalPage = data.getTotal();
                    dataList.addAll(list);
                    // Reads the field at response time rather than a captured value, so page 1
                    // always gets a newly built layout manager and wrapper.
                    if (currentPage == 1) {
                        // Categories 1 to 6 use a two-column staggered grid with the first
                        // adapter, 7 uses a vertical list with the first adapter, and any other
                        // value uses a vertical list with the second adapter.
                        if (listType >= 1 && listType <= 6) {
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            recyclerViewContent.setLayoutManager(staggeredGridLayoutManager);
                            loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter);
                            recyclerViewContent.setAdapter(loadMoreWrapper);
                            // Disables the grid's gap handling, so items are not moved between
                            // columns to fill gaps.
                            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        } else if (listType == 7) {
                            recyclerViewContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(DiscoveryWaterFallActivity.this, RecyclerView.VERTICAL, false));
                            loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter);
                            recyclerViewContent.setAdapter(loadMoreWrapper);
                        } else {
                            recyclerViewContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(DiscoveryWaterFallActivity.this, RecyclerView.VERTICAL, false));
                            loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter2);
                            recyclerViewContent.setAdapter(loadMoreWrapper);
                        }
                    } else {
                        // Later pages were appended to the shared list above, so refreshing the
                        // existing wrapper shows them.
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                    LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);
                }
                // The dialog is dismissed even when the response was dropped or its rescode was
                // not "200".
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /*知识仓库点赞*/
    private void makePraise(String infoId, final int position) {
        // The item id arrives as a string built from the Information id at click time.
        HashMap<String, String> map = new HashMap<>();
        map.put("infoId", infoId);
        map.put("userId", userId);
        map.put("userType", "2");
        getinstance.post(Constant.INFORMATIONMAKEPRAISE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(DiscoveryWaterFallActivity.this, "操作失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                LogUtil.e(s);
                try {
                    // A missing rescode or resMessage key makes getString throw JSONException,
                    // which skips the toggle and the toast but still reaches the dismiss below.
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    ShowToastUtils.showToastMsg(DiscoveryWaterFallActivity.this, resMessage);
                    // The server message is always shown; the local flip happens only for rescode
                    // "200" and when the message is not the specific string compared here.
                    if (rescode.equals("200") && !resMessage.equals("操作过于频繁")) {
                        // position is the one captured at click time and indexes the shared
                        // dataList.
                        Information information = dataList.get(position); // 知识仓库对象
                        // Flips the flag and moves the count by one: isPraise 1 with 8 praises
                        // becomes 0 with 7, and isPraise 0 with 7 becomes 1 with 8.
                        if (information.getIsPraise() == 1) {
                            // 变为未点赞
                            information.setIsPraise(0);
                            information.setPraiseNum(information.getPraiseNum() - 1);
                        } else {
                            // 变为点赞
                            information.setIsPraise(1);
                            information.setPraiseNum(information.getPraiseNum() + 1);
                        }
                        // Notifies the wrapper rather than the inner adapter because the wrapper
                        // is what the RecyclerView holds.
                        loadMoreWrapper.notifyItemChanged(position);
                        loadMoreWrapper.notifyItemRangeChanged(position, dataList.size());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the catch so the dialog closes whether parsing succeeded or not.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(DiscoveryWaterFallActivity.this, "操作失败，请稍后重试");
            }
        });
    }
}
