/*
 * Shows a paged list of attendance-confirmation records for the student whose id is stored under
 * "id" in SharedPreferences, fetched ten at a time from the ATTENDANCECONFIRMSELECTATTCONFIRM
 * endpoint. init builds the status layout, adapter, click handler and scroll listener, then starts
 * the first load. getData(true) restarts from page 1, getData(false) appends the next page, and
 * currentPage and totalPage are updated only from a successful response. The activity registers
 * with EventBus in setContentView and unregisters in onDestroy, and a matching CommonBean triggers
 * a full reload. Tapping a row opens PunchCardActivity for that record's confirmation month.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.PunchComNoticeListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerupOnScrollListener;
import com.quavovel.com.studentapp.bean.AttendanceConfirm;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PunchComNoticeListActivity extends BaseActivity {

    /**
     * One-based page index sent as pageStart. It is reset to 1 on every reload and incremented
     * after each successful response, so it names the next page to request.
     */
    private int currentPage = 1;
    /**
     * Holds getTotal() from the last successful response. onLoadMore compares it with the number
     * of loaded rows, and a value of 0 selects the empty layout.
     */
    private int totalPage;
    /**
     * True until the first load-more. onSuccess uses it to choose which row to scroll to.
     */
    private boolean isFirst = true;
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
    /**
     * Its public AllList is the backing list: the reload paths clear it, and onItemClick indexes
     * it by position.
     */
    private PunchComNoticeListAdapter loadMoreWrapperAdapter;


    private String userId;
    private StatusLayoutManager statusLayoutManager;

    /**
     * Runs on the main thread for each posted CommonBean. After a 200 ms delay it reloads from
     * page 1, but only when the bean's string is "考勤确认成功" (attendance confirmation succeeded); any
     * other bean is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(final CommonBean commonBean) {
        title.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("考勤确认成功".equals(commonBean.getCbString())) {
                    loadMoreWrapperAdapter.AllList.clear();
                    currentPage = 1;
                    getData(true);
                }
            }
        }, 200);
    }


    @Override
    public void setContentView() {
        // Registering here pairs with the unregister in onDestroy; without it the bean subscriber
        // never receives events.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_leavenotice);
    }


    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // Defaults to an empty string when no "id" has been saved; getData reads it again before
        // each request.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");


        title.setText("考勤确认");


        // Tapping the empty view and tapping the error view both retry by clearing the rows and
        // reloading page 1. The custom-child click does nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                loadMoreWrapperAdapter.AllList.clear();
                currentPage = 1;
                getData(true);
            }

            @Override
            public void onErrorChildClick(View view) {
                loadMoreWrapperAdapter.AllList.clear();
                currentPage = 1;
                getData(true);
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreWrapperAdapter = new PunchComNoticeListAdapter();
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        loadMoreWrapperAdapter.setOnItemClickListener(new PunchComNoticeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {

                    // The click proceeds only when ToolsUtils.isFastClick() returns true;
                    // otherwise it is ignored.
                    if (!ToolsUtils.isFastClick()) {
                        return;
                    }
                    // position indexes AllList directly, so it must match the adapter's order. An
                    // out-of-range position or a null map throws, the catch below prints the
                    // trace, and nothing opens.
                    AttendanceConfirm mlist = loadMoreWrapperAdapter.AllList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("kinderId", mlist.getKinderId());
                    intent.putExtra("tongji", true);
                    intent.putExtra("punchComData", mlist.getMap().getConfirmMonth());
                    intent.setClass(mactivity, PunchCardActivity.class);

                    startActivity(intent);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Fetches the next page only while fewer rows are loaded than totalPage. For example, with
        // a total of 25 and 20 rows loaded, page 3 is requested; with 25 loaded, nothing happens.
        // Clearing isFirst makes onSuccess use the load-more scroll target.
        recyclerView.addOnScrollListener(new EndlessRecyclerupOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreWrapperAdapter.AllList.size() < totalPage) {
                    isFirst = false;
                    commonDialog.show();
                    getData(false);
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            PunchComNoticeListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                }
                            });
                        }
                    }, 1000);
                }

            }
        });
        // Initial load: page 1 with the list cleared.
        getData(true);
    }

    private void saveTime(JSONObject optString, String state) {
        String firstTime = optString.optString("firstTime");
        SharedPreferencesUtils.setParamATime(mactivity, state + "", firstTime);


    }


    /**
     * isType true means reload: the rows are cleared and currentPage is reset to 1 before the
     * request, so pageStart is 1. With false, the current currentPage is requested and the rows
     * are kept.
     */
    private void getData(boolean isType) {

        if (isType) {
            loadMoreWrapperAdapter.AllList.clear();
            loadMoreWrapperAdapter.notifyDataSetChanged();
            currentPage = 1;

        }

        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");


        HashMap<String, String> jsondata = new HashMap<>();
        jsondata.put("pageStart", currentPage + "");
        jsondata.put("pageSize", "10");
        jsondata.put("type", "1");
        jsondata.put("studentId", userId+"");
        // onRequestBefore shows the progress dialog. Every other callback path dismisses it, and
        // failure and error both switch to the error layout.
        getinstance.post(Constant.ATTENDANCECONFIRMSELECTATTCONFIRM, jsondata, new BaseCallback<JsonPageListResponse<AttendanceConfirm>>() {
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
            public void onSuccess(Response response, JsonPageListResponse<AttendanceConfirm> jsonPageResponse) {
                LogUtil.e(jsonPageResponse);


                // Only rescode "200" changes the list. Any other code shows resMessage as a toast
                // and leaves the rows and page counters untouched.
                if (jsonPageResponse.getRescode().equals("200")) {


                    PageInfo<AttendanceConfirm> dataBean = jsonPageResponse.getData();
                    ArrayList<AttendanceConfirm> listBeans = dataBean.getList();


                    // A reload clears the list again when the response arrives, so the fresh page
                    // replaces whatever the adapter holds at that moment.
                    if (isType) {
                        loadMoreWrapperAdapter.AllList.clear();
                        loadMoreWrapperAdapter.notifyDataSetChanged();
                        currentPage = 1;

                    }
                    // After a reload response this leaves currentPage at 2, ready for the first
                    // load-more.
                    currentPage++;


                    totalPage = dataBean.getTotal();
                    loadMoreWrapperAdapter.addMoreList(listBeans);


                    if (isFirst) {
                        // The first load scrolls to the last loaded item. addMoreList puts a later
                        // page on top, so listBeans.size() - 1 is that page's last row, just above
                        // the rows shown before.
                        recyclerView.scrollToPosition(loadMoreWrapperAdapter.getItemCount() - 1);
                    } else {
                        recyclerView.scrollToPosition(listBeans.size() - 1);
                    }


                    // A total of 0 shows the empty layout; any other total shows the list.
                    if (totalPage == 0) {
                        statusLayoutManager.showEmptyLayout();

                    } else {
                        statusLayoutManager.showSuccessLayout();
                    }

                    loadMoreWrapperAdapter.notifyDataSetChanged();


                } else {
                    ShowToastUtils.showToastMsg(PunchComNoticeListActivity.this, jsonPageResponse.getResMessage());

                }

                // Reached on both the success and the non-200 branch, so the dialog never stays
                // open after a response.
                commonDialog.dismiss();


            }


            @Override
            public void onError(Response response, int errorCode, Exception e) {
                statusLayoutManager.showErrorLayout();
                commonDialog.dismiss();

            }

        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests through cancleRequest with this activity's string form, and
        // releases the EventBus registration so a destroyed activity gets no more CommonBean
        // events.
        cancleRequest(this.toString());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound to the back view; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
