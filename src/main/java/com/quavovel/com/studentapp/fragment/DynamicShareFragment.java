/*
 * Shows a paged, pull-to-refresh list of student shares for the user, school and kinder ids held
 * by the hosting StuShareActivity. initView connects the RecyclerView to a LoadMoreWrapper around
 * ShareListAdapter, installs refresh, load-more and retry handlers, and then loads page 1. Every
 * path ends in selectShareList, which posts the page request and, on a "200" rescode, appends the
 * parsed shares to dataList, the same list the adapter was built on. currentPage, totalPage and
 * dataList are the shared state: handlers reset or advance currentPage before calling
 * selectShareList, and the failure callbacks step it back.
 */
package com.quavovel.com.studentapp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.share.StuShareActivity;
import com.quavovel.com.studentapp.adapter.ShareListAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.StudentPraise;
import com.quavovel.com.studentapp.bean.StudentShare;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestModel;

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

public class DynamicShareFragment extends BaseFragment{
    /**
     * One-based page number sent as pageStart. Load-more advances it before the request, and
     * failures or non-200 rescodes step it back by one, never below 1.
     */
    private int currentPage = 1;
    /**
     * Holds data.total from the latest "200" response. Load-more compares it with dataList.size(),
     * so it works as an item count. It stays 0 until the first successful response.
     */
    private int totalPage;
    private LoadMoreWrapper loadMoreWrapper;
    private ShareListAdapter loadMoreWrapperAdapter;
    /**
     * The list ShareListAdapter renders. Handlers change it in place and then notify
     * loadMoreWrapper, so it must never be replaced by another instance.
     */
    private ArrayList<StudentShare> dataList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Supplies userId, schoolId and kinderId for every request.
     */
    private StuShareActivity stuShareActivity;

    @Override
    protected void initView() {
        // The cast requires the host to be a StuShareActivity. Any other activity makes it throw
        // ClassCastException.
        stuShareActivity = (StuShareActivity) getActivity();
        // The status layouts wrap the SwipeRefreshLayout. Tapping the empty or error layout
        // restarts from page 1 with a cleared list.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                currentPage = 1;
                dataList.clear();
                selectShareList();
            }

            @Override
            public void onErrorChildClick(View view) {
                currentPage = 1;
                dataList.clear();
                selectShareList();
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        })
                .build();
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        // The adapter keeps the same dataList instance, and the wrapper adds the load-more footer.
        // The RecyclerView is given the wrapper, so change notifications must go through
        // loadMoreWrapper.
        loadMoreWrapperAdapter = new ShareListAdapter(dataList,mActivity);
        loadMoreWrapper = new LoadMoreWrapper(loadMoreWrapperAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        loadMoreWrapperAdapter.setHasStableIds(true);
        recyclerView.setHasFixedSize(true);
        /*动画解决刷新闪烁问题*/
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(manager);
        loadMoreWrapperAdapter.setOnItemClickListener(new ShareListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ShareListAdapter.ViewName viewName, int position) {
                view.getId();
            }

        });
        // Pull-to-refresh clears the list and requests page 1. The spinner is stopped by the
        // runnable posted for 1000 ms, whenever the response arrives, while commonDialog follows
        // the request itself.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                commonDialog.show();
                dataList.clear();
                currentPage = 1;
                loadMoreWrapper.setLoadState(5);
                selectShareList();
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ButterKnife's unbind in onDestroyView nulls the bound field, so the
                        // delayed runnable checks it before use.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });

        // Fetches the next page only while fewer items are loaded than the server total. Example:
        // with total 25, pages 1 and 2 give 20 items, so page 3 is fetched. After that, 25 < 25 is
        // false and state 3 is set instead.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(1);
                if (dataList.size() < totalPage) {
                    commonDialog.show();
                    currentPage++;
                    selectShareList();
                    // A one-shot timer sets load state 2 on the UI thread after 1000 ms, whatever
                    // the request's outcome. The cancel() inside run ends the timer's background
                    // thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            mActivity.runOnUiThread(new Runnable() {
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
        // Pauses image loading while the list scrolls or flings, and resumes it once scrolling
        // stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoaderUtil.getImageLoader(mActivity).resume();
                } else {
                    ImageLoaderUtil.getImageLoader(mActivity).pause();
                }
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        // Initial load: page 1 into an empty list.
        currentPage = 1;
        dataList.clear();
        selectShareList();
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts a request for currentPage with a fixed page size of 10 and the host's ids. It reads
     * currentPage when called, so callers must set it first.
     */
    public void selectShareList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("pageStart", currentPage + "");
        param.put("pageSize", "10");
        param.put("userId",stuShareActivity.userId);
        param.put("userType","1");
        param.put("schoolId",stuShareActivity.schoolId + "");
        param.put("kinderId",stuShareActivity.kinderId + "");
        HttpUtils.getinstance(mActivity).post(Constant.STUDENTSHARESELECTSHARELIST, param, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the next attempt asks for the same page. A
                // failed page 3 leaves currentPage at 2, and the next load-more retries page 3.
                if (currentPage > 1) currentPage--;
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String bean) throws JSONException {
                LogUtil.e(bean);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject obj = new JSONObject(bean);
                    String rescode = obj.getString("rescode");
                    // Only a "200" rescode adds items. Any other code leaves dataList unchanged,
                    // but execution still reaches the status update and the dialog dismissal
                    // below. A JSON error shows the error layout.
                    if (rescode.equals("200")) {
                        // data, total and list are required. A missing key throws JSONException,
                        // which lands in the catch below.
                        JSONObject dataObj = obj.getJSONObject("data");
                        totalPage = dataObj.getInt("total");
                        JSONArray arr = dataObj.getJSONArray("list");
                        for (int i = 0; i < arr.length(); i++) {
                            StudentShare studentShare = gson.fromJson(arr.getJSONObject(i).toString(), StudentShare.class);
                            StudentPraise studentPraise = studentShare.getStudentPraise();
                            // A share counts as liked only when it has a praise record with a
                            // non-zero status.
                            if (studentPraise == null || studentPraise.getPraiseStatus() == 0) {
                                studentShare.setLike(false);
                            } else {
                                studentShare.setLike(true);
                            }
                            String sharePic = studentShare.getSharePic();
                            NineGridTestModel nineGridTestModel = new NineGridTestModel();

                            if (!TextUtils.isEmpty(sharePic)) {
                                // Each ';'-separated name becomes a URL prefixed with
                                // Constant.shareFilesHost. "a.jpg;b.jpg" gives two URLs.
                                // String.split drops trailing empty strings, so "a.jpg;" gives
                                // one. A null or empty sharePic leaves urlList empty.
                                String[] sharePicArr = sharePic.split(";");
                                for (int k = 0; k < sharePicArr.length; k++) {
                                    nineGridTestModel.urlList.add(Constant.shareFilesHost + sharePicArr[k]);
                                }
                                nineGridTestModel.isShowAll = false;
                            }
                            // Every share gets a grid model, even one without pictures.
                            studentShare.setNineGridTestModel(nineGridTestModel);
                            dataList.add(studentShare);
                        }
                        // The wrapper is notified rather than the inner adapter, because the
                        // RecyclerView observes the wrapper.
                        loadMoreWrapper.notifyDataSetChanged();
                    } else if (currentPage > 1) {
                        currentPage--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    commonDialog.dismiss();
                    statusLayoutManager.showErrorLayout();
                    return;
                }
                // Runs for every parsed response, including non-200 ones, using the last known
                // total. The catch returns before this line, so the error layout stays visible.
                LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (currentPage > 1) currentPage--;
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        // The views are bound to the root returned by the base class's onCreateView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. After this, the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain recycler_view and swipe_refresh_layout for the @BindView fields.
        return R.layout.fragment_dynamic;
    }
}
