/*
 * Displays a paged, pull-to-refresh list of shares for the hosting StuShareActivity's user,
 * requested with userType "5" and no school or kinder ids. initView builds the list from
 * ShareListAdapter inside a LoadMoreWrapper, registers refresh, load-more and retry handlers, and
 * fetches page 1. selectShareList is the single request path: a "200" response appends parsed
 * shares to dataList, and failures step currentPage back so the same page is asked for again.
 * currentPage, totalPage and dataList are shared by all handlers and the request callback.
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

public class MyShareFragment extends BaseFragment {
    /**
     * One-based page sent as pageStart. It is incremented before a load-more request and
     * decremented, never below 1, when that request fails or gets a non-200 rescode.
     */
    private int currentPage = 1;
    /**
     * data.total from the last "200" response, compared against dataList.size() as an item count.
     * It stays 0 before any success.
     */
    private int totalPage;
    private LoadMoreWrapper loadMoreWrapper;
    private ShareListAdapter loadMoreWrapperAdapter;
    /**
     * The adapter's backing list. It is cleared and appended in place, and then loadMoreWrapper is
     * notified.
     */
    private ArrayList<StudentShare> dataList = new ArrayList<>();
    private ArrayList<StudentShare> tempArrayList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private StatusLayoutManager statusLayoutManager;
    Unbinder unbinder;
    /**
     * Provides the userId sent with every request.
     */
    private StuShareActivity stuShareActivity;

    @Override
    protected void initView() {
        // Throws ClassCastException if the host is not a StuShareActivity.
        stuShareActivity = (StuShareActivity)getActivity();
        // Tapping the empty or error status layout clears the list and reloads from page 1.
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
        // The wrapper shares dataList through the inner adapter and adds the footer. Because the
        // RecyclerView is given the wrapper, it is the one to notify.
        loadMoreWrapperAdapter = new ShareListAdapter(dataList,mActivity);
        loadMoreWrapper = new LoadMoreWrapper(loadMoreWrapperAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        loadMoreWrapperAdapter.setHasStableIds(true);
        /*动画解决刷新闪烁问题*/
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        loadMoreWrapperAdapter.setOnItemClickListener(new ShareListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ShareListAdapter.ViewName viewName, int position) {
                view.getId();
            }

        });
        // Refresh clears the list and loads page 1. The spinner is stopped after 1000 ms
        // independently of the response, and commonDialog marks the request itself.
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
                        // After onDestroyView the unbinder has nulled this field, so the delayed
                        // runnable checks it first.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
        // Fetches another page only while loaded items are fewer than the total. Example: total 12
        // and page 1 loaded gives 10 < 12, so page 2 follows. After 12 items the footer is set to
        // state 3.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(1);
                if (dataList.size() < totalPage) {
                    commonDialog.show();
                    currentPage++;
                    selectShareList();
                    // Sets load state 2 on the UI thread one second later, whether or not the
                    // response has come. Cancelling inside run stops the timer thread after its
                    // single task.
                    Timer timer = new Timer();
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
        // Image loading is paused during scrolling and resumed when the list comes to rest.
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
        // First load starts at page 1 with an empty list.
        currentPage = 1;
        dataList.clear();
        selectShareList();
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests currentPage with a page size of 10 for the host's user. Callers set currentPage
     * before calling.
     */
    public void selectShareList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("pageStart", currentPage + "");
        param.put("pageSize", "10");
        param.put("userId",stuShareActivity.userId);
        param.put("userType","5");
        HttpUtils.getinstance(mActivity).post(Constant.STUDENTSHARESELECTSHARELIST, param, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Returns to the previous page so a later load-more retries the failed one; a
                // failed page 2 sets currentPage back to 1.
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
                    // Only a "200" rescode adds items. A different code adds nothing but still
                    // reaches the status update and the dialog dismissal. A JSON error shows the
                    // error layout.
                    if (rescode.equals("200")) {
                        // The data object and its total and list keys must exist. Otherwise a
                        // JSONException jumps to the catch.
                        JSONObject dataObj = obj.getJSONObject("data");
                        totalPage = dataObj.getInt("total");
                        JSONArray arr = dataObj.getJSONArray("list");
                        for (int i = 0; i < arr.length(); i++) {
                            StudentShare studentShare = gson.fromJson(arr.getJSONObject(i).toString(), StudentShare.class);
                            StudentPraise studentPraise = studentShare.getStudentPraise();
                            // liked is false with no praise record or a praise status of 0, and
                            // true for any other status.
                            if (studentPraise == null || studentPraise.getPraiseStatus() == 0) {
                                studentShare.setLike(false);
                            } else {
                                studentShare.setLike(true);
                            }
                            String sharePic = studentShare.getSharePic();
                            NineGridTestModel nineGridTestModel = new NineGridTestModel();

                            if (!TextUtils.isEmpty(sharePic)) {
                                // Picture names are ';'-separated and each is prefixed with
                                // Constant.shareFilesHost. "x.png;y.png" yields two URLs. Trailing
                                // empty pieces are dropped by String.split. A null or empty value
                                // keeps urlList empty.
                                String[] sharePicArr = sharePic.split(";");
                                for (int k = 0; k < sharePicArr.length; k++) {
                                    nineGridTestModel.urlList.add(Constant.shareFilesHost + sharePicArr[k]);
                                }
                                nineGridTestModel.isShowAll = false;
                            }
                            // Each share receives a grid model, even when it has no pictures.
                            studentShare.setNineGridTestModel(nineGridTestModel);
                            dataList.add(studentShare);
                        }
                        // Notifies through the wrapper the RecyclerView observes.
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
                // Reached for any parsed response, non-200 included, with the most recent total. A
                // JSON error returns earlier and leaves the error layout shown.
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
        // Binds the @BindView fields to the root view the base class created.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Delayed work that touches them must check for null.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide recycler_view and swipe_refresh_layout.
        return R.layout.fragment_dynamic;
    }
}
