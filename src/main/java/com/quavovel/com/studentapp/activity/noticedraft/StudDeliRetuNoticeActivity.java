/*
 * Shows a paged list of the student's cancel-delivery requests, split over three tabs whose index
 * picks the listType sent to the server. init builds the tabs, status layout, adapter and
 * endless-scroll listener, then getData loads page one. Each tab switch, retry click or matching
 * EventBus event reloads from page one, while scrolling appends further pages of ten. When page
 * one returns, getCountTotal fetches the per-tab counts and rewrites the tab labels, and in that
 * case it, not getData, closes the loading dialog. currentPage, position, isFirst and totalPage
 * are shared across these paths.
 */
package com.quavovel.com.studentapp.activity.noticedraft;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.StudDeliRetuNotiAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerupOnScrollListener;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.bean.StudDeliRetuBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StudDeliRetuNoticeActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.title)
    TextView title;
    /**
     * Chooses the scroll target after a load: true for reloads from page one, false for load-more
     * pages.
     */
    private boolean isFirst = true;
    /**
     * Next page number to request. It is reset to 1 on a reload and incremented after every
     * response with rescode 200, so it holds 2 once page 1 has arrived.
     */
    private int currentPage = 1;
    private StudDeliRetuNotiAdapter sampleHintListAdapter;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Total reported by the server in data.getTotal(). onLoadMore compares it with the number of
     * loaded rows, so it acts as an item count, and it stays null until the first successful
     * response.
     */
    private Integer totalPage;
    /**
     * Selected tab index, 0 to 2; getData sends position + 1 as listType.
     */
    private int position = 0;

    @Override
    public void setContentView() {
        // Registration here is paired with the unregister in onDestroy; without it EventBus would
        // keep delivering events to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_studdeliretunoti);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final CommonBean event) {
        // Defers the tab switch by 200 ms on the main thread. Selecting tab 1 or 2 fires
        // onTabSelected, which reloads that tab from page one. Any exception, such as one from a
        // null cbString, is printed and ignored.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String cbString = event.getCbString();
                    // Only these two exact strings react; any other event leaves the selected tab
                    // unchanged.
                    if (cbString.equals("简历投递审核成功了a")) {
                        tabLayout.getTabAt(1).select();
                    } else if (cbString.equals("简历投递审核成功了b")) {
                        tabLayout.getTabAt(2).select();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);

    }


    @Override
    public void init() {
        tabLayout.setVisibility(View.VISIBLE);
        // Labels start at zero and are replaced by getCountTotal whenever page one of a tab loads.
        tabLayout.addTab(tabLayout.newTab().setText("待审核(0)"));
        tabLayout.addTab(tabLayout.newTab().setText("已通过(0)"));
        tabLayout.addTab(tabLayout.newTab().setText("未通过(0)"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the tab before reloading so that listType follows it. For example,
                // selecting the third tab (index 2) requests listType 3.
                position = tab.getPosition();
                isFirst = true;
                getData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tapping the empty or error view retries by reloading the current tab from page one.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                isFirst = true;
                getData(true);
            }

            @Override
            public void onErrorChildClick(View view) {
                isFirst = true;
                getData(true);
            }

            @Override
            public void onCustomerChildClick(View view) {
            }
        }).build();
        // Pull-to-refresh is disabled, so reloads come only from tab changes, retry clicks and
        // events; the layout still hosts the status views.
        swipeRefreshLayout.setEnabled(false);
        title.setText("学生取消投递申请");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        sampleHintListAdapter = new StudDeliRetuNotiAdapter();
        recyclerView.setAdapter(sampleHintListAdapter);
        sampleHintListAdapter.setOnItemClickListener(new StudDeliRetuNotiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StudDeliRetuBean StudDeliRetuBean) {

            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerupOnScrollListener() {
            @Override
            public void onLoadMore() {
                try {
                    // Asks for another page only when the list holds at least one full page of ten
                    // and fewer rows than the server total. For example, with a total of 25,
                    // reaching 10 and then 20 rows fetches pages 2 and 3, and at 25 nothing more
                    // is requested. Exceptions are printed and swallowed.
                    if (sampleHintListAdapter.AllList.size() >= 10) {
                        if (sampleHintListAdapter.AllList.size() < totalPage) {
                            isFirst = false;
                            getData(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getData(true);
    }

    /**
     * true means reload: it resets to page one and empties the list before the request, so the old
     * rows disappear at once. false appends the next page.
     */
    private void getData(final boolean type) {
        if (type) {
            currentPage = 1;
            sampleHintListAdapter.AllList.clear();
            sampleHintListAdapter.notifyDataSetChanged();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pageStart", currentPage + "");
        map.put("pageSize", "10");
        map.put("listType", (position + 1) + "");
        getinstance.getMap(Constant.CANCELDEIVERYMSGFINDCANCEL, map, new BaseCallback<JsonPageListResponse<StudDeliRetuBean>>() {

            @Override
            public void onRequestBefore() {
                // The dialog cannot be dismissed by the user while the request runs; each callback
                // path below closes it.
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                statusLayoutManager.showErrorLayout();
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonPageListResponse<StudDeliRetuBean> listResponse) {
                LogUtil.e(listResponse);
                if (listResponse.getRescode().equals("200")) {
                    // For page one the dialog stays open until getCountTotal's reply closes it;
                    // other pages close it here.
                    if (currentPage == 1) {
                        getCountTotal();
                    } else {
                        commonDialog.dismiss();
                    }
                    // The reset is repeated on arrival, so a reload response replaces the list
                    // rather than appending to it.
                    if (type) {
                        currentPage = 1;
                        sampleHintListAdapter.AllList.clear();
                    }
                    currentPage++;
                    PageInfo<StudDeliRetuBean> data = listResponse.getData();
                    totalPage = data.getTotal();
                    ArrayList<StudDeliRetuBean> list = data.getList();
                    sampleHintListAdapter.addMoreList(list);
                    // Reloads scroll to the last row of the whole list. Load-more scrolls to the
                    // new page's size minus one, so a page of 10 scrolls to position 9.
                    if (isFirst) {
                        recyclerView.scrollToPosition(sampleHintListAdapter.getItemCount() - 1);
                    } else {
                        recyclerView.scrollToPosition(list.size() - 1);
                    }
                    // An empty result shows the empty layout, and clicking it triggers a retry.
                    if (sampleHintListAdapter.AllList.size() == 0) {
                        statusLayoutManager.showEmptyLayout();
                    } else {
                        statusLayoutManager.showSuccessLayout();
                    }
                    sampleHintListAdapter.notifyDataSetChanged();
                } else {
                    // A non-200 rescode only closes the dialog; the list and status layout keep
                    // their current state.
                    commonDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                statusLayoutManager.showErrorLayout();
                commonDialog.dismiss();
            }

        });
    }


    /**
     * Fetches the three per-status counts with no parameters and writes them into the tab labels:
     * stayAuditNum goes to tab 0, passNum to tab 1 and noPassNum to tab 2.
     */
    private void getCountTotal() {
        HashMap<String, String> map = new HashMap<>();
        getinstance.getMap(Constant.CANCELDEIVERYMSGFINDCANCELCOUNT, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LogUtil.e(data);
                try {
                    // Dismisses first so the dialog closes even if parsing fails. A missing data
                    // object or count key raises JSONException, which is printed and leaves the
                    // labels unchanged.
                    commonDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject dataTotal = jsonObject.getJSONObject("data");
                    int stayAuditNum = dataTotal.getInt("stayAuditNum");
                    int noPassNum = dataTotal.getInt("noPassNum");
                    int passNum = dataTotal.getInt("passNum");
                    // The tabLayout field is set to null when the view bindings are cleared, so a
                    // reply arriving after that returns without touching the views.
                    if (tabLayout == null) {
                        return;
                    }
                    tabLayout.getTabAt(0).setText("待审核(" + stayAuditNum + ")");
                    tabLayout.getTabAt(1).setText("已通过(" + passNum + ")");
                    tabLayout.getTabAt(2).setText("未通过(" + noPassNum + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Only the back view is bound to this handler, and it closes the activity.
            case R.id.back:
                finish();
                break;
        }
    }
}
