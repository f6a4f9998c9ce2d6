/*
 * Lists the student's patch-card records in a paged RecyclerView under three tabs, each titled
 * with a count. Every reload path calls selectCount: resume, tab change, pull-to-refresh,
 * status-view retry, popup filter and load-more. Each path except load-more first resets
 * currentPage to 1 and clears dataList. selectCount posts stuId, writes the three counts into the
 * tab titles and, on success, calls selectLeaveList. selectLeaveList fetches one page of 10
 * records filtered by statuses and appends them to dataList. The two requests share currentPage,
 * statuses, current, totalPage and loadGeneration, so a reply from a superseded load is dropped.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.RepairCardListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.AttendancePatchCardDetail;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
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

public class RepairCardListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    /**
     * Created anew by showPopupWindow each time the first tab's menu opens and null until then, so
     * each dismiss call on it sits behind isPopWindowShowing.
     */
    private PopupWindow mPopupWindow;
    /**
     * Created anew by showHasPassPopupWindow each time the third tab's menu opens and null until
     * then, so each dismiss call on it sits behind isPopHasPassWindowShowing.
     */
    private PopupWindow mHasPassPopupWindow;
    /**
     * Set true after the menu is shown, and set false by the dismiss listener and by each option
     * click; the icon uses it to toggle open or closed.
     */
    private boolean isPopWindowShowing;//全部是否在显示
    private boolean isPopHasPassWindowShowing;//已审批是否在显示
    /**
     * Index of the selected tab, 0, 1 or 2; it decides which icon may open a menu and which tab
     * title selectLeaveList renames.
     */
    private int current = 0;//tab位置
    /**
     * Sent as pageStart with a fixed pageSize of 10; onLoadMore is the only place that raises it,
     * and the other reload paths set it back to 1.
     */
    private int currentPage = 1;//当前页码
    private String userId;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Accumulates pages in arrival order; it is cleared before every page-1 load and read by
     * position in the item click handler.
     */
    private ArrayList<AttendancePatchCardDetail> dataList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    /**
     * Sent as the statuses request parameter. The tabs set it to "0,1,2", "0" or "1,2", and each
     * popup option narrows it to a single value.
     */
    private String statuses = "0,1,2";//补卡状态
    /**
     * Holds the server's total record count, not a page count. For example, with a total of 23,
     * onLoadMore keeps fetching while the list size is 10 and then 20, and stops once it reaches
     * 23.
     */
    private int totalPage;
    private int fromYDelta;
    private String wornString = "";
    private int kinderId;
    /**
     * Advanced by every selectCount call. Responses that belong to an older load are ignored.
     */
    private int loadGeneration;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leaveapproval);
    }

    @Override
    public void init() {
        /**
         * 状态布局管理器
         */
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                    // Retrying from the empty or error view restarts at page 1 and keeps the
                    // current statuses filter.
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
                })
                .build();
        // Falls back to 0 when the launching intent carries no kinderId extra.
        kinderId=getIntent().getIntExtra("kinderId",0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RepairCardListAdapter adapter = new RepairCardListAdapter(this, dataList);
        // The RecyclerView gets the wrapper, not the inner adapter, so every refresh goes through
        // loadMoreWrapper.notifyDataSetChanged and its load states.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this));
        adapter.setOnItemClickListener(new RepairCardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Ignores clicks that arrive while dataList is empty, for example just after a
                // reload has cleared it.
                if (dataList.size() > 0) {
                    AttendancePatchCardDetail attendancePatchCardDetail = dataList.get(position);
                    // Passed zero-based: a startEndWorkType of 1 becomes position 0 and 2 becomes
                    // 1.
                    intent.putExtra("position", attendancePatchCardDetail.getStartEndWorkType() - 1);
                    intent.putExtra("repairCardId", attendancePatchCardDetail.getId());
                    // Keeps the text before the first space, so a patchCardTime of "D T" yields
                    // "D"; a value without a space passes through whole.
                    intent.putExtra("repairCardDate", attendancePatchCardDetail.getPatchCardTime().split(" ")[0]);
                    intent.putExtra("leave", dataList.get(position));
                    intent.setClass(RepairCardListActivity.this, RepairCardDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 and sets footer load state 5 before the request goes out.
                commonDialog.show();
                dataList.clear();
                currentPage = 1;
                loadMoreWrapper.setLoadState(5);
                selectCount();
                // Stops the spinner after one second whether or not the request has finished; the
                // checks cover a view that is already gone or already stopped.
                swipeRefreshLayout.postDelayed(new Runnable() {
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
                // Load state 1 is set on each scroll to the end. It is later replaced by 2 after
                // the timer, or at once by 3 when nothing is left.
                loadMoreWrapper.setLoadState(1);
                // More rows exist while fewer records are held than the total. With a total of 0,
                // or after a non-200 reply set the total to the list size, the else branch runs.
                if (dataList.size() < totalPage) {
                    commonDialog.show();
                    // The next page goes through selectCount, so the tab counts are fetched again
                    // before the page is appended.
                    currentPage++;
                    selectCount();
                    // A one-shot Timer switches the footer to state 2 after one second on the UI
                    // thread, independent of when the page arrives; the task cancels its own timer
                    // so its thread ends.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            RepairCardListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreWrapper.setLoadState(2);
                                }
                            });
                        }
                    }, 1000);
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        // Read from the shared preferences key "id" with "" as the default, and sent as stuId in
        // both requests.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        title.setText("补卡申请记录");
        // Titles start at zero until selectCount replaces them; the second tab passes resource 0,
        // so tab_icon hides its icon.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("全部(0)", R.drawable.selector_tab_icon)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("审核中(0)", 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("已审批(0)", R.drawable.selector_tab_icon)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case records the tab, closes whichever filter menu is open and restores
                // that tab's default filter; the shared tail then reloads page 1.
                switch (tab.getPosition()) {
                    case 0:
                        current = 0;
                        if (isPopHasPassWindowShowing) {
                            mHasPassPopupWindow.dismiss();
                        }
                        if (isPopWindowShowing) {
                            mPopupWindow.dismiss();
                        }
                        statuses = "0,1,2";
                        break;
                    case 1:
                        current = 1;
                        if (isPopHasPassWindowShowing) {
                            mHasPassPopupWindow.dismiss();
                        }
                        if (isPopWindowShowing) {
                            mPopupWindow.dismiss();
                        }
                        statuses = "0";
                        break;
                    case 2:
                        current = 2;
                        if (isPopHasPassWindowShowing) {
                            mHasPassPopupWindow.dismiss();
                        }
                        if (isPopWindowShowing) {
                            mPopupWindow.dismiss();
                        }
                        statuses = "1,2";
                        break;
                }
                currentPage = 1;
                dataList.clear();
                // Notifies before the request so the old rows vanish at once instead of when the
                // reply arrives.
                loadMoreWrapper.notifyDataSetChanged();
                selectCount();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab triggers no reload, so a filter chosen from a popup
            // stays in effect.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads from page 1 each time the activity resumes, including on return from the detail
        // screen started by a row click.
        currentPage = 1;
        dataList.clear();
        loadMoreWrapper.notifyDataSetChanged();
        selectCount();
        super.onResume();
    }

    /**
     * 创建带图标的tab视图，图标资源为0时隐藏图标
     */
    private View tab_icon(final String name, int drawableRes) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(name);
        ImageView icon = (ImageView) view.findViewById(R.id.tv_icon);
        if (drawableRes == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(drawableRes);
        }
        // name is the label given at creation, so the contains checks still match after the titles
        // are rewritten. The icon opens its menu only while its own tab is selected, and a second
        // tap closes it.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick handler; the views are reached through
        // those fields, which are only set from this call on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.action_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 已审批下拉
     */
    private void showHasPassPopupWindow() {
        // Builds a fresh menu on each call; its two options narrow the third tab to status "2" or
        // "1" and reload page 1.
        View contentView = LayoutInflater.from(this).inflate(R.layout.top_menu_haspass__layout, null);
        TextView tv_hasPass = (TextView) contentView.findViewById(R.id.tv_hasPass);
        TextView tv_NoPass = (TextView) contentView.findViewById(R.id.tv_noPass);
        tv_NoPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statuses = "2";
                currentPage = 1;
                dataList.clear();
                selectCount();
                mHasPassPopupWindow.dismiss();
                isPopHasPassWindowShowing = false;
            }
        });
        tv_hasPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statuses = "1";
                currentPage = 1;
                dataList.clear();
                selectCount();
                mHasPassPopupWindow.dismiss();
                isPopHasPassWindowShowing = false;
            }
        });
        // Full-screen, not focusable and not closed by outside touches; the code closes it through
        // an option, the icon toggle or a tab change.
        mHasPassPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mHasPassPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        mHasPassPopupWindow.setOutsideTouchable(false);
        mHasPassPopupWindow.setFocusable(false);
        int height = ViewUtils.getViewMeasuredHeight(contentView);
        fromYDelta = -height - 50;
        // Before API 24 showAsDropDown places it under the tabs. From API 24 on, its position and
        // height are computed by hand from the tab bar's location on screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mHasPassPopupWindow.showAsDropDown(tabLayout);
        } else {
            int[] location = new int[2];
            tabLayout.getLocationOnScreen(location);
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            int popHeight = mHasPassPopupWindow.getHeight();
            // The popup is built with MATCH_PARENT, which is -1, so this branch runs and trims the
            // height to the space below the tabs. For example, a screen of 1920, a tab top of 200
            // and a tab height of 100 give 1620, shown at y 300.
            if (popHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                mHasPassPopupWindow.setHeight(screenHeight - location[1] - tabLayout.getHeight());
            } else {
                if (screenHeight <= popHeight) {
                    mHasPassPopupWindow.setHeight(screenHeight - location[1] - tabLayout.getHeight());
                }
            }
            mHasPassPopupWindow.showAtLocation(tabLayout, Gravity.NO_GRAVITY, location[0], location[1] + tabLayout.getHeight());
        }
        // Attached after showing, it resets the flag on every dismiss, including the dismisses
        // done by tab changes.
        mHasPassPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopHasPassWindowShowing = false;
            }
        });
        isPopHasPassWindowShowing = true;
    }

    /**
     * 显示PopupWindow
     */
    private void showPopupWindow() {
        // Built the same way as the third tab's menu, but for the first tab, with options for
        // statuses "0", "1" and "2".
        View contentView = LayoutInflater.from(this).inflate(R.layout.top_menu_all__layout, null);
        TextView tv_checking = (TextView) contentView.findViewById(R.id.tv_checking);
        TextView tv_NoPass = (TextView) contentView.findViewById(R.id.tv_noPass);
        TextView tv_hasPass = (TextView) contentView.findViewById(R.id.tv_hasPass);
        TextView tv_revert = (TextView) contentView.findViewById(R.id.tv_revert);
        tv_checking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statuses = "0";
                currentPage = 1;
                dataList.clear();
                selectCount();
                mPopupWindow.dismiss();
                isPopWindowShowing = false;
            }
        });
        tv_hasPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statuses = "1";
                currentPage = 1;
                dataList.clear();
                selectCount();
                mPopupWindow.dismiss();
                isPopWindowShowing = false;
            }
        });
        tv_NoPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statuses = "2";
                currentPage = 1;
                dataList.clear();
                selectCount();
                mPopupWindow.dismiss();
                isPopWindowShowing = false;
            }
        });
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        int height = ViewUtils.getViewMeasuredHeight(contentView);
        fromYDelta = -height - 50;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindow.showAsDropDown(tabLayout);
        } else {
            int[] location = new int[2];
            tabLayout.getLocationOnScreen(location);
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            int popHeight = mPopupWindow.getHeight();
            if (popHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                mPopupWindow.setHeight(screenHeight - location[1] - tabLayout.getChildAt(0).getHeight());
            } else {
                if (screenHeight <= popHeight) {
                    mPopupWindow.setHeight(screenHeight - location[1] - tabLayout.getChildAt(0).getHeight());
                }
            }
            mPopupWindow.showAtLocation(tabLayout, Gravity.NO_GRAVITY, location[0], location[1] + tabLayout.getHeight());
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
     * 补卡列表
     */
    public void selectLeaveList(String status) {
        // Reuses the generation of the selectCount that triggered it without advancing it, so this
        // page reply is dropped once any newer selectCount has started.
        final int generation = loadGeneration;
        HashMap<String, String> variableParams = new HashMap<>();
        // Load-more must raise currentPage before calling, because the page number is read here
        // when the request is built.
        variableParams.put("pageStart", "" + currentPage);
        variableParams.put("pageSize", "10");
        variableParams.put("stuId", userId);
        variableParams.put("statuses", statuses);
        HttpUtils.getinstance(RepairCardListActivity.this).post(Constant.ATTENDANCEPATCHCARDSELECTSTUPATCHCARDLIST, variableParams, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String t) throws JSONException {
                LogUtil.e(t);
                // A stale reply is discarded before dataList is touched, so rows from an older
                // filter or page are never appended after a newer reload has cleared the list.
                if (generation != loadGeneration) {
                    return;
                }
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject object = new JSONObject(t);
                    String rescode = object.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        // Only a rescode of "200" appends records and updates the total. Any other
                        // code leaves dataList as it was and sets the total to its current size.
                        totalPage = jsonObject.getInt("total");

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // Records are appended, never replaced, so page 2 lands after page 1; a
                        // page-1 reload relies on its caller clearing dataList first.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AttendancePatchCardDetail attendancePatchCardDetail = gson.fromJson(jsonArray.getJSONObject(i).toString(), AttendancePatchCardDetail.class);
                            dataList.add(attendancePatchCardDetail);
                        }


                    } else {
                        totalPage = dataList.size();
                    }
                    loadMoreWrapper.notifyDataSetChanged();
                    // When a popup has narrowed the first or third tab to one status, that tab's
                    // title becomes the status label with totalPage as its count, overriding the
                    // count selectCount just set. With the default filters no branch matches, and
                    // the selectCount counts stay.
                    if (current == 0) {
                        if (statuses.equals("0")) {
                            ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setText("审核中(" + totalPage + ")");
                        } else if (statuses.equals("1")) {
                            ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setText("已通过(" + totalPage + ")");
                        } else if (statuses.equals("2")) {
                            ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setText("未通过(" + totalPage + ")");
                        }
                    } else if (current == 2) {
                        if (statuses.equals("1")) {
                            ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title)).setText("已通过(" + totalPage + ")");
                        } else if (statuses.equals("2")) {
                            ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title)).setText("未通过(" + totalPage + ")");
                        }
                    }
                } catch (JSONException e) {
                    // If the reply is malformed, totalPage keeps its last value, and any rows
                    // parsed before the exception stay in dataList.
                    e.printStackTrace();
                }
                // Runs for every current reply, including non-200 and unparsable ones, and hands
                // totalPage to LoadStatusUtils with the status layout and the footer wrapper.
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

    /**
     * 统计次数
     */
    public void selectCount() {
        // Advancing here marks every earlier request as stale; the selectLeaveList call below
        // copies this value, so both requests share one generation.
        final int generation = ++loadGeneration;
        HashMap<String, String> variableParams = new HashMap<>();
        variableParams.put("stuId", userId);
        // The counts depend only on stuId, not on statuses or the page number.
        HttpUtils.getinstance(RepairCardListActivity.this).post(Constant.ATTENDANCEPATCHCARDCOUNTSTUPATCHCARD, variableParams, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String t) throws JSONException {
                LogUtil.e(t);
                // Replies from a superseded load are ignored, so the tab titles and the follow-up
                // list request come only from the newest selectCount.
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(t);
                    String rescode = object.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        // All three keys must be present; a missing one throws JSONException and
                        // shows the error layout instead of requesting the list.
                        int patchCardAllNum = jsonObject.getInt("patchCardAllNum");
                        int inAuditPatchCardNum = jsonObject.getInt("inAuditPatchCardNum");
                        int alreadyAuditPatchCardNum = jsonObject.getInt("alreadyAuditPatchCardNum");
                        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setText("全部(" + patchCardAllNum + ")");
                        ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).setText("审批中(" + inAuditPatchCardNum + ")");
                        ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title)).setText("已审批(" + alreadyAuditPatchCardNum + ")");
                        // The list is requested only after the counts succeed. A non-200 count
                        // reply or a failure leaves dataList as it is and shows the error layout.
                        selectLeaveList(statuses);
                    } else {
                        statusLayoutManager.showErrorLayout();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    statusLayoutManager.showErrorLayout();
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
