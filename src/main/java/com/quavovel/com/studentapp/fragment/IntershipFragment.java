/*
 * Shows the student's practice logs as a paged list, with tabs that filter by practice model for
 * the host activity's school and practice. On each resume while visible, initData wipes the rows,
 * the tabs and their listener. getModleList then posts for the models, and its success handler
 * builds one leading unfiltered tab plus one tab per model before starting selectLogList for page
 * 1. selectLogList posts one page of ten rows, appends each row to dataList with a matching
 * logBeans entry, and stores the server total that the scroll listener uses to decide whether to
 * ask for another page. A tab change bumps requestGeneration so that replies for the previous
 * filter are dropped.
 */
package com.quavovel.com.studentapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogActivity;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogDetailActivity;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.LogBean;
import com.quavovel.com.studentapp.bean.SchoolPracticeModel;
import com.quavovel.com.studentapp.bean.StudentPracticeLogExpansion;
import com.quavovel.com.studentapp.fragment.adapter.InshipLogListAdapter;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;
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

public class IntershipFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Rows shown by the adapter, which is built over this same list, so the list is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<StudentPracticeLogExpansion> dataList = new ArrayList<>();
    /**
     * Models behind the tabs, offset by one: tab i (i ≥ 1) maps to tabList.get(i - 1) because tab
     * 0 is the unfiltered tab.
     */
    private ArrayList<SchoolPracticeModel> tabList = new ArrayList<>();
    /**
     * The 1-based page sent as pageStart; it is reset to 1 on every reload or tab change and
     * incremented only by the scroll listener.
     */
    private int currentPage = 1;
    /**
     * Index of the selected tab; 0 means the log request is sent without a modelId.
     */
    private int position = 0;
    /**
     * Holds the server's data.total, an overall row count compared against dataList.size(); for
     * example, a total of 23 with 20 rows loaded still allows one more request.
     */
    private int totalPage;
    private String userId;
    private String schoolId;
    private String schoolPracticeId;
    /**
     * Kept index-aligned with dataList, one entry per row, and passed whole to the detail screen.
     */
    private ArrayList<LogBean> logBeans = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    /**
     * Bumped whenever the tab changes; log responses from an earlier value are ignored.
     */
    private int requestGeneration;

    @Override
    protected void initView() {
        // The empty and error retry buttons both run the same full reset as initData, so a retry
        // rebuilds the tabs and reloads page 1 of the unfiltered list.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        commonDialog.show();
                        currentPage = 1;
                        dataList.clear();
                        logBeans.clear();
                        tabList.clear();
                        tabLayout.removeAllTabs();
                        tabLayout.clearOnTabSelectedListeners();
                        getModleList(schoolId, schoolPracticeId);
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        commonDialog.show();
                        currentPage = 1;
                        dataList.clear();
                        logBeans.clear();
                        tabList.clear();
                        tabLayout.removeAllTabs();
                        tabLayout.clearOnTabSelectedListeners();
                        getModleList(schoolId, schoolPracticeId);
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // The host must be InternshipLogActivity; its ids are turned into strings here for use as
        // request parameters.
        InternshipLogActivity acivity = (InternshipLogActivity) getActivity();
        schoolId = acivity.schoolId + "";
        schoolPracticeId = acivity.schoolPracticeId + "";
        // The logged-in user's id from shared preferences, or the empty string if absent; it is
        // sent as userId on every log request.
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        dataList.clear();
        logBeans.clear();

        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));

        InshipLogListAdapter adapter = new InshipLogListAdapter(dataList);
        // The wrapper adds the footer whose state onLoadMore drives, so list refreshes go through
        // loadMoreWrapper rather than the inner adapter.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addItemDecoration(new SpacesItemDecoration(mActivity, mActivity.getResources().getDimensionPixelSize(R.dimen.base_dimen_10)));
        adapter.setOnItemClickListener(new InshipLogListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, InshipLogListAdapter.ViewName viewName, int position) {
                if (dataList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.putExtra("practiceLogInfoId", dataList.get(position).getPracticelogInfoId());
                    intent.putExtra("modleName", dataList.get(position).getSchoolPracticeModel() == null ? "" : dataList.get(position).getSchoolPracticeModel().getModelName());
                    intent.putExtra("studentName", dataList.get(position).getStudentUser().getStudentName());
                    // The whole logBeans list goes along with the row index, so the detail screen
                    // can reach the other loaded rows.
                    intent.putExtra("logBeans", logBeans);
                    intent.putExtra("modelId", dataList.get(position).getModelId());
                    intent.setClass(mActivity, InternshipLogDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Footer states as used here: 1 while loading, 2 once a request has gone out, and
                // 3 when every row counted by the total is already loaded.
                loadMoreWrapper.setLoadState(1);
                // Example: with a total of 23 and 20 loaded rows, page 3 is requested; with 23
                // loaded, the footer goes to 3 and no request is sent.
                if (dataList.size() < totalPage) {
                    commonDialog.show();
                    // Paging does not bump requestGeneration, so the new page's reply passes the
                    // staleness check and is appended to the current filter's rows.
                    currentPage += 1;
                    if (position == 0) {
                        selectLogList(userId, 0);

                    } else {
                        selectLogList(userId, tabList.get(position - 1).getId());

                    }
                    // The footer is reset after a fixed one-second delay, whenever the reply
                    // arrives. Timer tasks run on a background thread, hence runOnUiThread, and
                    // cancel ends the timer after its single run.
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


    }

    @Override
    public void onResume() {
        // Marks the view ready before initData, so every resume while visible reloads from
        // scratch.
        isPrepared = true;
        initData();
        super.onResume();
    }

    @Override
    protected void initData() {
        // The tabs and their listener are removed before the refetch; otherwise getModleList would
        // append a second set of tabs and register a duplicate listener.
        if (isPrepared && isVisible) {
            currentPage = 1;
            dataList.clear();
            logBeans.clear();
            tabList.clear();
            tabLayout.removeAllTabs();
            tabLayout.clearOnTabSelectedListeners();
            getModleList(schoolId, schoolPracticeId);

        }
    }

    private void getModleList(String schoolId, String practiceId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("practiceId", practiceId);
        // The reply is JSON holding the model array under data and a resMessage string used when
        // the array is empty.
        getinstance.postTag(IntershipFragment.class.toString(), Constant.SCHOOLPRACTICEMODELSELECTPRACTICEMODEL, map, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String jo) {

                LogUtil.e(jo);
                try {
                    JSONObject jsonObject = new JSONObject(jo);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    String resMessage = jsonObject.getString("resMessage");
                    // Models exist: the unfiltered tab is added first, then the models in the same
                    // order as tabList, which keeps tab i mapped to tabList.get(i - 1).
                    if (jsonArray.length() > 0) {
                        tabLayout.setVisibility(View.VISIBLE);
                        tabLayout.addTab(tabLayout.newTab().setText("全部"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            SchoolPracticeModel schoolPracticeModel = new SchoolPracticeModel();
                            schoolPracticeModel.setId(obj.getInt("id"));
                            schoolPracticeModel.setModelName(obj.getString("modelName"));
                            schoolPracticeModel.setIsPicrealTime(obj.getInt("isPicrealTime"));
                            schoolPracticeModel.setIsAddLocation(obj.getInt("isAddLocation"));
                            tabList.add(schoolPracticeModel);
                            tabLayout.addTab(tabLayout.newTab().setText(obj.getString("modelName")));
                        }
                        // The listener is registered only after all tabs exist, so building them
                        // starts no loads. Each selection resets to page 1 and bumps
                        // requestGeneration before clearing, so a late reply for the old tab is
                        // discarded.
                        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                position = tab.getPosition();
                                commonDialog.show();
                                currentPage = 1;
                                requestGeneration++;
                                dataList.clear();
                                logBeans.clear();
                                if (position == 0) {
                                    selectLogList(userId, 0);

                                } else {

                                    // The offset of one skips the unfiltered tab at index 0.
                                    SchoolPracticeModel tabModel = tabList.get(position - 1);
                                    selectLogList(userId, tabModel.getId());

                                }

                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                            }
                        });
                        // An explicit load is needed because adding the tabs triggered no
                        // selection callback. The rebuilt tabs select "全部", so the filter restarts
                        // there too.
                        position = 0;
                        if (position == 0) {
                            selectLogList(userId, 0);

                        } else {

                            selectLogList(userId, tabList.get(position - 1).getId());

                        }

                    } else {
                        // With no models, one specific resMessage shows the empty layout and hides
                        // the tabs; any other message still shows a lone unfiltered tab and loads
                        // all logs.
                        if (resMessage.equals("查询没有模板成功!")) {
                            statusLayoutManager.showEmptyLayout();
                            tabLayout.setVisibility(View.GONE);
                        } else {
                            tabLayout.setVisibility(View.VISIBLE);
                            tabLayout.addTab(tabLayout.newTab().setText("全部"));
                            selectLogList(userId, 0);
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });

    }

    /**
     * Posts one page of logs for the given model id, where 0 means all models. The generation is
     * captured at call time so that onSuccess can tell whether the tab changed while the request
     * was in flight.
     */
    private void selectLogList(String userId, int techiId) {
        HttpUtils instance = HttpUtils.getinstance(mActivity);
        final int generation = requestGeneration;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", "1");
        params.put("pageSize", "10");
        params.put("pageStart", currentPage + "");
        // Leaving modelId out, rather than sending 0, is what makes the request unfiltered.
        if (techiId != 0) {
            params.put("modelId", techiId + "");
        }

        instance.postTag(IntershipFragment.class.toString(), Constant.SCHOOLPRACTICELOGINFOSELECTSTUPRACTLOGLIST, params, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String jo) {
                LogUtil.e(jo);
                // A different tab was selected after this request was sent, and its rows must not
                // mix into the new list; the newer request handles the dialog and the status.
                if (generation != requestGeneration) {
                    return;
                }
                Gson gson = GsonUtils.getGson();

                try {
                    JSONObject jsonObject = new JSONObject(jo);
                    String rescode = jsonObject.getString("rescode");
                    // Rows are added only on rescode "200"; any other code still reaches setStatus
                    // below with the previously stored total.
                    if (rescode.equals("200")) {
                        // 成功
                        JSONObject obj = jsonObject.getJSONObject("data");
                        if (obj != null) {
                            // total is the server's overall row count across pages, not a page
                            // count.
                            totalPage = obj.getInt("total");
                            JSONArray jsonArray = obj.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                // Each row is mapped with Gson, and a LogBean holding the same
                                // model, name and ids is added alongside it, so both lists stay
                                // index-aligned.
                                StudentPracticeLogExpansion studentPracticeLogExpansion = gson.fromJson(o.toString(), StudentPracticeLogExpansion.class);
                                dataList.add(studentPracticeLogExpansion);

                                LogBean logBean = new LogBean();
                                logBean.setModleId(studentPracticeLogExpansion.getModelId());
                                logBean.setModleName(studentPracticeLogExpansion.getSchoolPracticeModel() == null ? "" : studentPracticeLogExpansion.getSchoolPracticeModel().getModelName());
                                logBean.setPracticelogInfoId(studentPracticeLogExpansion.getPracticelogInfoId());
                                logBean.setStuName(studentPracticeLogExpansion.getStudentUser().getStudentName());
                                logBeans.add(logBean);
                            }

                        } else {
                            totalPage = 0;
                        }

                        loadMoreWrapper.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded and hands the status manager, the footer
                // wrapper and the total to LoadStatusUtils to choose the layout.
                LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);

                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain recycler_view, ll_root and tabLayout for the bindings above.
        return R.layout.fragment_internshiplog;
    }
}
