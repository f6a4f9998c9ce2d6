/*
 * Shows the signed-in student's leave requests in a paged list with three tabs that carry counts
 * and two drop-down filter menus, and opens the add or detail screen. Each refresh path (resume,
 * pull-to-refresh, tab change, menu choice, retry, load-more) sets currentPage and status, then
 * calls selectCount. When selectCount succeeds it rewrites the three tab labels and only then
 * calls selectLeaveList, which appends one page of rows to the shared dataList and may relabel the
 * active tab for the chosen filter. getSignRule runs on each resume and leaves a message in
 * wornString whenever adding a request must be refused.
 */
package com.quavovel.com.studentapp.activity.leave;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LeaveListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.leave.LeaveExpansion;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveApprovalActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Index of the selected tab (0, 1 or 2). The popup toggles and the label updates in
     * selectLeaveList check it, separately from status.
     */
    private int current = 0;
    private PopupWindow mPopupWindow;
    private int fromYDelta;
    private boolean isPopWindowShowing;
    /**
     * Holds data.total from the last list response. onLoadMore compares it with dataList.size(),
     * so it works as an item count rather than a page count.
     */
    private int totalPage;

    /**
     * 1-based page sent as pageStart. Every reset sets it back to 1 and onLoadMore increments it.
     */
    private int currentPage = 1;
    /**
     * Backs the adapter, and the shown code never reassigns it. selectLeaveList appends to it and
     * the reset paths clear it.
     */
    private ArrayList<LeaveExpansion> dataList = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    private String userId;
    private int kinderId;
    /**
     * Filter code for the list request. The default 100 means the status parameter is left out.
     * Tab 1 sets 0, tab 2 sets 4, and the menu items set 0 to 3.
     */
    private int status = 100;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private boolean isPopHasPassWindowShowing;
    private PopupWindow mHasPassPopupWindow;
    /**
     * Empty means a new request may be opened. Otherwise it holds the toast text shown instead, as
     * set by getSignRule.
     */
    private String wornString = "";

    private StatusLayoutManager statusLayoutManager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leaveapproval);
    }

    @Override
    public void init() {
        // Both the empty and the error placeholder retry from page 1 with the current status.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                currentPage = 1;
                dataList.clear();
                selectCount();
            }

            @Override
            public void onErrorChildClick(View view) {
                currentPage = 1;
                dataList.clear();
                selectCount();
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();
        // Defaults to 0 when the starting intent has none. It is only forwarded to the add screen.
        kinderId = getIntent().getIntExtra("kinderId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LeaveListAdapter adapter = new LeaveListAdapter(this, dataList);
        // The wrapper, not the bare adapter, is attached, so every later notification and load
        // state goes through loadMoreWrapper.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this));
        adapter.setOnItemClickListener(new LeaveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent();
                // Skips the click when a reset has emptied dataList before new rows arrive.
                if (dataList.size() > 0) {
                    intent.putExtra("leave", dataList.get(pos));
                    intent.setClass(LeaveApprovalActivity.this,LeaveApprovalDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    commonDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dataList.clear();
                currentPage = 1;
                loadMoreWrapper.setLoadState(5);
                selectCount();
                // The spinner is stopped after 1000 ms whether or not the count and list requests
                // have finished.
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
                loadMoreWrapper.setLoadState(1);
                // Example: with a total of 23 and pages of 10, sizes 10 and 20 trigger pages 2 and
                // 3. At size 23 the check fails and load state 3 is set instead.
                if (dataList.size() < totalPage) {
                    try {
                        commonDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentPage++;
                    // The next page is fetched through selectCount, so the tab counts refresh on
                    // every extra page and the list call runs only after they succeed.
                    selectCount();
                    // One-shot timer: it cancels itself on its first run and switches the load
                    // state to 2 on the UI thread after 1000 ms, independent of the response.
                    final Timer timer = new Timer();
                    final TimerTask timerTask = new TimerTask() {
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
                    };
                    timer.schedule(timerTask, 1000);
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        // Read from the shared preferences key "id" with an empty default, and sent as
        // studentUserId by both list requests.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        tvRecommend.setVisibility(View.VISIBLE);
        tvRecommend.setText("请假申请");
        title.setText("请假");
        // Tabs start with zero counts until selectCount replaces the numbers. Only tabs 0 and 2
        // get the drop-down icon, because a 0 resource hides it.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("全部(0)", R.drawable.selector_tab_icon)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("待审批(0)", 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("已审批(0)", R.drawable.selector_tab_icon)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any open popup is dismissed first, and its dismiss listener also clears the
                // matching showing flag.
                int position = tab.getPosition();
                if (position == 0) {
                    current = 0;
                    if (isPopHasPassWindowShowing) {
                        mHasPassPopupWindow.dismiss();
                    }
                    if (isPopWindowShowing) {
                        mPopupWindow.dismiss();
                    }
                    status = 100;
                } else if (position == 1) {
                    current = 1;
                    if (isPopHasPassWindowShowing) {
                        mHasPassPopupWindow.dismiss();
                    }
                    if (isPopWindowShowing) {
                        mPopupWindow.dismiss();
                    }
                    status = 0;

                } else if (position == 2) {
                    if (isPopHasPassWindowShowing) {
                        mHasPassPopupWindow.dismiss();
                    }
                    if (isPopWindowShowing) {
                        mPopupWindow.dismiss();
                    }
                    current = 2;
                    status = 4;
                }
                // Clearing and notifying here removes the previous tab's rows at once, before the
                // new page arrives.
                currentPage = 1;
                dataList.clear();
                loadMoreWrapper.notifyDataSetChanged();
                selectCount();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    protected void onResume() {
        // Reloads from page 1 with the current status every time the activity resumes, including
        // on return from the add or detail screen, and re-checks whether adding is allowed.
        currentPage = 1;
        dataList.clear();
        loadMoreWrapper.notifyDataSetChanged();
        selectCount();
        getSignRule();
        super.onResume();
    }

    /**
     * Asks whether the student has an attendance group and stores the outcome in wornString, which
     * onViewClicked reads.
     */
    public void getSignRule() {
        HashMap<String, String> map = new HashMap<>();
        map.put("stuId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        getinstance.post(Constant.ATTENDANCEGROUPSELECTATTENDANCEGROUPOFSTU, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // Set before the request, so the add button refuses while waiting. It stays
                // refused if onFailure or onError runs, since neither clears it.
                wornString = "考勤查询异常,请稍后再试!";
                try {
                    commonDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String body) throws JSONException {
                LogUtil.e(body);
                GsonUtils.getGson();
                JSONObject jsonObject = new JSONObject(body);
                String rescode = jsonObject.getString("rescode");
                jsonObject.getString("resMessage");
                // Cleared only on a parsed response. A 200 whose data reads as the text null, or
                // any other rescode, puts a message back.
                wornString = "";
                if (rescode.equals("200")) {
                    if (jsonObject.getString("data").equals("null")) {
                        wornString = "暂无考勤,不能提交请假申请";
                    }
                } else {
                    wornString = "考勤查询异常,请稍后再试!";
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * iconRes is a drawable resource, or 0 for no icon. The icon toggles the sub-filter popup only
     * when its own tab is already selected.
     */
    private View tab_icon(final String name, final int iconRes) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(name);
        ImageView tv_icon = view.findViewById(R.id.tv_icon);
        if (iconRes == 0) {
            tv_icon.setVisibility(View.GONE);
        } else {
            tv_icon.setImageResource(iconRes);
        }
        // name is captured when the tab is built, so the label match still works after selectCount
        // and selectLeaveList rewrite the visible text.
        tv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (name.contains("全部") && current == 0) {
                    if (isPopWindowShowing) {
                        mPopupWindow.dismiss();
                    } else {
                        showPopupWindow();
                    }
                } else if (name.contains("已审批") && current == 2) {
                    if (isPopHasPassWindowShowing) {
                        mHasPassPopupWindow.dismiss();
                    } else {
                        showHasPassPopupWindow();
                    }
                }
            }
        });
        return view;
    }


    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                // Only an empty wornString opens the add screen, and kinderId is passed on to it.
                if (wornString.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("kinderId", kinderId);
                    intent.setClass(this, LeaveApprovalAddActivity.class);
                    startActivity(intent);
                }else {
                    ShowToastUtils.showToastMsg(LeaveApprovalActivity.this,wornString);
                }
                break;
        }
    }

    /**
     * Builds a fresh two-item menu on each call. Its items set status 1 or 2 and refetch from page
     * 1 while current stays 2.
     */
    private void showHasPassPopupWindow() {
        View contentViewn = LayoutInflater.from(this).inflate(R.layout.top_menu_haspass__layout, null);
        final TextView tvChecking = contentViewn.findViewById(R.id.tv_hasPass);
        TextView tvNoPass = contentViewn.findViewById(R.id.tv_noPass);
        tvNoPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1;
                currentPage = 1;
                dataList.clear();
                selectCount();
                mHasPassPopupWindow.dismiss();
                isPopHasPassWindowShowing = false;
            }
        });
        tvChecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 2;
                currentPage = 1;
                dataList.clear();
                selectCount();
                mHasPassPopupWindow.dismiss();
                isPopHasPassWindowShowing = false;
            }
        });
        // -1 is MATCH_PARENT for both width and height.
        mHasPassPopupWindow = new PopupWindow(contentViewn, -1, -1);
        mHasPassPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mHasPassPopupWindow.setOutsideTouchable(false);
        // With outside touch and focus off, the popup closes only through one of its items, the
        // tab icon or a tab change.
        mHasPassPopupWindow.setFocusable(false);
        fromYDelta = -ViewUtils.getViewMeasuredHeight(contentViewn) - 50;
        // Before API 24 the tab strip is used as a drop-down anchor. From API 24 the popup is
        // placed by hand just under the strip's screen position.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mHasPassPopupWindow.showAsDropDown(tabLayout);
        } else {
            int[] loc = new int[2];
            tabLayout.getLocationOnScreen(loc);
            WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int screenHeight = outMetrics.heightPixels;

            int height = mHasPassPopupWindow.getHeight();
            // Limit the popup to the area below the tabs
            if (height == ViewGroup.LayoutParams.MATCH_PARENT || screenHeight <= height) {
                // Example: a screen height of 1920, a tab top at 200 and a tab height of 100 give
                // a 1620-pixel popup drawn at y 300.
                mHasPassPopupWindow.setHeight(screenHeight - loc[1] - tabLayout.getHeight());
            }
            mHasPassPopupWindow.showAtLocation(tabLayout, Gravity.NO_GRAVITY, loc[0], loc[1] + tabLayout.getHeight());
        }
        mHasPassPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {

                isPopHasPassWindowShowing = false;


            }

        });
        // Set after showing. The dismiss listener resets it however the popup closes.
        isPopHasPassWindowShowing = true;
    }

    /**
     * Same construction as the two-item menu, but with four items that set status 0 to 3 while tab
     * 0 stays selected.
     */
    private void showPopupWindow() {
        View contentViewn = LayoutInflater.from(this).inflate(R.layout.top_menu_all__layout, null);
        final TextView tvChecking = contentViewn.findViewById(R.id.tv_checking);
        TextView tvNoPass = contentViewn.findViewById(R.id.tv_noPass);
        TextView tvHasPass = contentViewn.findViewById(R.id.tv_hasPass);
        TextView tvRevert = contentViewn.findViewById(R.id.tv_revert);
        tvChecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 0;
                currentPage = 1;
                dataList.clear();
                selectCount();
                mPopupWindow.dismiss();
                isPopWindowShowing = false;
            }
        });
        tvNoPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1;
                currentPage = 1;
                dataList.clear();
                selectCount();
                mPopupWindow.dismiss();
                isPopWindowShowing = false;
            }
        });
        tvHasPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 2;
                currentPage = 1;
                dataList.clear();
                selectCount();
                mPopupWindow.dismiss();
                isPopWindowShowing = false;
            }
        });
        tvRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 3;
                currentPage = 1;
                dataList.clear();
                selectCount();
                mPopupWindow.dismiss();
                isPopWindowShowing = false;
            }
        });
        mPopupWindow = new PopupWindow(contentViewn, -1, -1);
        //背景为透明
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //不能取消
        mPopupWindow.setOutsideTouchable(false);
        //不能获取焦点
        mPopupWindow.setFocusable(false);
        fromYDelta = -ViewUtils.getViewMeasuredHeight(contentViewn) - 50;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindow.showAsDropDown(tabLayout);
        } else {
            int[] loc = new int[2];
            tabLayout.getLocationOnScreen(loc);
            WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int screenHeight = outMetrics.heightPixels;

            int height = mPopupWindow.getHeight();
            // Limit the popup to the area below the tabs
            if (height == ViewGroup.LayoutParams.MATCH_PARENT || screenHeight <= height) {
                mPopupWindow.setHeight(screenHeight - loc[1] - tabLayout.getChildAt(0).getHeight());
            }
            mPopupWindow.showAtLocation(tabLayout, Gravity.NO_GRAVITY, loc[0], loc[1] + tabLayout.getHeight());
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
            }
        });
        isPopWindowShowing = true;

    }

    /**
     * The parameter shadows the field, and callers pass the field's value. It requests ten rows
     * for currentPage and adds a status filter unless the value is 100.
     */
    public void selectLeaveList(final int status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageStart", currentPage + "");
        map.put("pageSize", "10");
        map.put("studentUserId", userId);
        if (status != 100) {
            map.put("status", status + "");
        }
        getinstance.post(Constant.LEAVESELECTLEAVEPAGE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                try {
                    commonDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String body) throws JSONException {
                LogUtil.e(body);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String rescode = jsonObject.getString("rescode");
                    // Rows are appended, not replaced, so callers clear dataList before asking for
                    // page 1.
                    if (rescode.equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        totalPage = data.getInt("total");
                        JSONArray list = data.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object = list.getJSONObject(i);
                            LeaveExpansion leave = gson.fromJson(object.toString(), LeaveExpansion.class);
                            dataList.add(leave);
                        }
                    }
                    // Runs even when rescode is not 200, so a cleared list is redrawn empty.
                    loadMoreWrapper.notifyDataSetChanged();
                    // Relabels tab 0 for statuses 0 to 3 and tab 2 for statuses 1 or 2. Statuses
                    // 100 and 4 keep the labels from selectCount, and tab 1 is never relabelled
                    // here.
                    if (LeaveApprovalActivity.this.current == 0) {//全部
                        if (status == 0) {//待审批
                            TextView tv_title = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
                            tv_title.setText("待审批(" + totalPage + ")");
                        } else if (status == 1) {//未通过
                            TextView tv_title = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
                            tv_title.setText("未通过(" + totalPage + ")");
                        } else if (status == 2) {//已通过
                            TextView tv_title = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
                            tv_title.setText("已通过(" + totalPage + ")");
                        } else if (status == 3) {//已撤销
                            TextView tv_title = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
                            tv_title.setText("已撤销(" + totalPage + ")");
                        }
                    } else if (LeaveApprovalActivity.this.current == 2) {
                        if (status == 1) {//未通过
                            TextView tv_title = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
                            tv_title.setText("未通过(" + totalPage + ")");
                        } else if (status == 2) {//已通过
                            TextView tv_title = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
                            tv_title.setText("已通过(" + totalPage + ")");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs after a JSON error, and then receives the totalPage of the last good
                // response.
                LoadStatusUtils.setStatus(
                        statusLayoutManager,
                        loadMoreWrapper,
                        totalPage);
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * First step of every load: puts total into tab 0, pending into tab 1 and approved into tab 2.
     * It chains to selectLeaveList only on rescode 200, so no rows load when the count call is
     * rejected.
     */
    public void selectCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.LEAVECOUNTLEAVE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                try {
                    commonDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                // Shows the error layout, whose retry click calls selectCount again from page 1.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String body) throws JSONException {
                LogUtil.e(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int total = data.getInt("total");
                        int approved = data.getInt("approved");
                        int pending = data.getInt("pending");
                        TextView title1 = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
                        title1.setText("全部(" + total + ")");
                        TextView title2 = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
                        title2.setText("待审批(" + pending + ")");
                        TextView title3 = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
                        title3.setText("已审批(" + approved + ")");
                        selectLeaveList(status);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }
}
