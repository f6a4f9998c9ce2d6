/*
 * Shows a server-backed, paged list of SelfDiscoveryRegInfo rows for the stored user and, when a
 * row is tapped, looks up that row's kindergarten openings and opens one of three screens
 * depending on how many come back and on the stored login status. init reads the user id and
 * status from shared preferences, starts the resume-count lookup, sets up the status layout and
 * adapter, then fires the first page request and the practice lookup. getData fills the adapter
 * page by page, with currentPage and totalPage shared between its callback and the scroll
 * listener. resumeCount and isOpenStudent are filled in by background callbacks and are read only
 * when a tapped row's openings are handed to the next screen.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.KinderListAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.KndergardLoadingAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.StuNoKinderRecrAcitivity;
import com.quavovel.com.studentapp.activity.salarymanage.SalarySendSearchActivity;
import com.quavovel.com.studentapp.adapter.LoadMoreKindSendNoticeListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerupOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadDownWrapper;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.bean.KinderNeedBean;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.bean.SelfDiscoveryRegInfo;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * commonDialog, getinstance and mactivity are not declared in this class and come from the
 * BaseActivity hierarchy.
 */
public class KindSendNoticeListActivity extends BaseActivity {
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

    private LoadMoreKindSendNoticeListAdapter loadMoreWrapperAdapter;
    private LoadDownWrapper loadMoreWrapper;
    /**
     * Set from the total in each page response; onLoadMore compares it with the number of rows
     * held, so it acts as a row count, and 0 makes getData show the empty layout.
     */
    private int totalPage;
    /**
     * Next page number to request; reset to 1 on refresh and incremented once per successful
     * response, so after the first page arrives it is 2.
     */
    private int currentPage = 1;
    private List<SelfDiscoveryRegInfo> dataList = new ArrayList<>();

    /**
     * True until the first scroll-triggered load; getData uses it to choose which row to scroll to
     * after adding a page.
     */
    private boolean isFirst = true;
    private StatusLayoutManager statusLayoutManager;

    private String userId;
    /**
     * Filled from the resume lookup started in init; stays 0 if that lookup fails or has not
     * returned when a row is tapped, and is passed on only to KinderRecrNewAcitivity.
     */
    private int resumeCount;
    /**
     * Login status from shared preferences, -1 when absent; getDataList compares it with 0, 1 and
     * 4 to pick the target screen.
     */
    private Integer status;

    //是否允许在校生投递，默认-1
    private Integer isOpenStudent = -1;
    private boolean isFilter;

    /**
     * This is also where the activity starts receiving EventBus events; the matching unregister is
     * in onDestroy.
     */
    @Override
    public void setContentView() {
        EventBus.getDefault().register(this);//订阅事件
        setContentView(R.layout.activity_leavenotice);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no Contact event reaches the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /****
     * 投递成功后刷新列表
     */

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(Contact contact) {
        String name = contact.getName();
        // Any other Contact name is ignored; a match reloads from page 1 with the list cleared.
        if (name.equals("投递成功!")) {
            getData(true);
        }
    }

    @Override
    public void init() {
        setColor(this,getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // An empty id is the default when no user is stored, and it is still sent as-is in every
        // request below.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        status = (Integer) SharedPreferencesUtils.getParam(mactivity, "status", -1);
        // Runs in the background; resumeCount is only set when this returns with rescode 200.
        getResumnDetail(userId);

        title.setText("企业邀请通知");
        ivSee.setVisibility(View.GONE);

        // Built before the first request because getData's callbacks switch it between success,
        // empty and error layouts; tapping the retry child in the empty or error layout reloads
        // from page 1.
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
        loadMoreWrapperAdapter = new LoadMoreKindSendNoticeListAdapter();
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        loadMoreWrapperAdapter.setOnItemClickListener(new LoadMoreKindSendNoticeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                try {
                    // pos indexes the adapter's AllList; any exception, such as a position past
                    // the end, is caught and printed so the tap does nothing.
                    SelfDiscoveryRegInfo contactsBean = loadMoreWrapperAdapter.AllList.get(pos);
                    // Starts the openings lookup for the tapped row's kindergarten; navigation
                    // happens in that request's callback.
                    getDataList((contactsBean.getKinderId() + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerupOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Loads another page only while fewer rows are held than the server's total; e.g.
                // with a total of 25 and 20 rows held it requests page 3, and once 25 rows are
                // held it stops.
                if (loadMoreWrapperAdapter.AllList.size() < totalPage) {
                    // Cleared here and never set back, so every later page uses the other scroll
                    // target in getData.
                    isFirst = false;
                    commonDialog.show();
                    getData(false);
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }, 1000);
                }
            }
        });
        // The list request and the practice lookup are independent. isOpenStudent stays -1 until
        // both getStuInfo and getProjecDetil succeed.
        getData(true);
        getStuInfo();
    }

    private void getData(boolean isrefresh) {
        // A refresh resets paging before sending, so the request asks for page 1.
        if (isrefresh) {
            dataList.clear();
            loadMoreWrapperAdapter.AllList.clear();
            currentPage = 1;
        }

        Map<String, String> map = new HashMap<>();
        // currentPage goes out as pageStart and rises by one per successful page, while pageSize
        // stays 10.
        map.put("pageStart", currentPage + "");
        map.put("pageSize", "10");
        map.put("listType", "2");
        map.put("userId", userId);
        // The callbacks show the shared progress dialog before sending and dismiss it on failure,
        // error and success alike.
        getinstance.post(Constant.KINDERENJOYSELECTENJOYLIST, map, new BaseCallback<JsonPageListResponse<SelfDiscoveryRegInfo>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                // A network failure replaces the list with the error layout, whose retry reloads
                // from page 1.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, JsonPageListResponse<SelfDiscoveryRegInfo> jsonResponse) {
                LogUtil.e(jsonResponse);
                // Paging only advances on rescode 200; any other code shows the server message and
                // leaves currentPage and the rows unchanged, so the next scroll asks for the same
                // page again.
                if (jsonResponse.getRescode().equals("200")) {
                    // Clearing again here drops any rows another response added after this refresh
                    // was sent, so the refreshed list starts from this page alone.
                    if (isrefresh) {
                        dataList.clear();
                        loadMoreWrapperAdapter.AllList.clear();
                        currentPage = 1;
                    }
                    // Advanced as soon as the page arrives, e.g. a refresh that sent page 1 leaves
                    // currentPage at 2 for the next load.
                    currentPage++;
                    PageInfo<SelfDiscoveryRegInfo> data = jsonResponse.getData();
                    List<SelfDiscoveryRegInfo> list = data.getList();
                    // Overwritten on each page, so the latest response's total governs onLoadMore.
                    totalPage = data.getTotal();
                    loadMoreWrapperAdapter.addMoreList(list);
                    if (isFirst) {
                        // Before any scroll-triggered load, jumps to the adapter's last row.
                        recyclerView.scrollToPosition(loadMoreWrapperAdapter.getItemCount() - 1);
                    } else {
                        // addMoreList puts the new page in front, so list.size() - 1 is its last
                        // row, just above the rows that were shown before.
                        recyclerView.scrollToPosition(list.size() - 1);
                    }

                    // Empty is decided from the reported total, not from the size of the returned
                    // list.
                    if (totalPage == 0)
                        statusLayoutManager.showEmptyLayout();
                    else
                        statusLayoutManager.showSuccessLayout();
                    loadMoreWrapperAdapter.notifyDataSetChanged();
                } else {
                    ShowToastUtils.showToastMsg(KindSendNoticeListActivity.this, jsonResponse.getResMessage());
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Ends in the same state as onFailure: error layout shown and dialog dismissed.
                statusLayoutManager.showErrorLayout();
                commonDialog.dismiss();
            }
        });
    }

    //获取简历信息
    private void getResumnDetail(String userId) {
        // Asks for the student's resume data by user id; only data.resumeCount is kept.
        Map<String, String> maps = new HashMap<>();
        maps.put("studentUserId", userId);
        getinstance.postTag(KndergardLoadingAcitivity.class.toString(), Constant.SELECTBYSTUDENTUSERID, maps, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String student) {
                LogUtil.e("sample====" + student);
                try {
                    // Parsing failures, such as a missing data object or resumeCount, are caught
                    // and printed, leaving resumeCount at its last value.
                    JSONObject jsonObject = new JSONObject(student);
                    commonDialog.dismiss();
                    // getString throws if rescode is absent, which also lands in the catch.
                    if (jsonObject.getString("rescode").equals("200")) {
                        JSONObject userObject = jsonObject.getJSONObject("data");
                        resumeCount = userObject.getInt("resumeCount");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_see})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // iv_see is set to GONE in init, so this branch runs only if that view is made visible
            // again.
            case R.id.iv_see:
                intent.setClass(KindSendNoticeListActivity.this, SalarySendSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Navigates from the callback: one opening opens a detail screen, several open a list screen,
     * and none leaves the user here.
     */
    private void getDataList(final String keId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        map.put("kinderId", keId);
        String KINDERGARTENNEEDSELECTRECRUTMENTDATAPAGEFIND = Constant.KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGEFIND;
        getinstance.getMap(KINDERGARTENNEEDSELECTRECRUTMENTDATAPAGEFIND, map, new BaseCallback<JsonListResponse<KinderNeedBean.KinderNeedListBean>>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonListResponse<KinderNeedBean.KinderNeedListBean> jsonResponse) {
                commonDialog.dismiss();
                LogUtil.e(jsonResponse);
                try {
                    if (jsonResponse.getRescode().equals("200")) {
                        List<KinderNeedBean.KinderNeedListBean> data = jsonResponse.getData();
                        // A null or empty list leaves the user on this screen with no message.
                        if (data != null && data.size() > 0) {
                            if (data.size() == 1) {
                                KinderNeedBean.KinderNeedListBean bean = data.get(0);
                                Intent intent = new Intent();
                                // With no stored user id or a status of 0, 1 or 4, the screen
                                // opens with isHidden set; e.g. the default status -1 with a
                                // stored id falls through to KinderRecrNewAcitivity.
                                if (TextUtils.isEmpty(userId) || status == 0 || status == 1 || status == 4) {
                                    intent.putExtra("isHidden", true);
                                    intent.putExtra("kinderId", bean.getKinderId() + "");
                                    intent.putExtra("status", status);
                                    intent.putExtra("isOpenStudent", isOpenStudent);
                                    intent.setClass(mactivity, StuNoKinderRecrAcitivity.class);
                                    startActivity(intent);
                                } else {
                                    intent.putExtra("kinderId", bean.getKinderId() + "");
                                    // resumeCount and isOpenStudent carry whatever the background
                                    // lookups have set so far, 0 and -1 if they have not returned.
                                    intent.putExtra("resumeCount", resumeCount);
                                    intent.putExtra("isOpenStudent", isOpenStudent);
                                    // hasPost is false for no delivery status and true for 0 or 1;
                                    // any other value puts no hasPost extra at all.
                                    Integer deliveryStatus=bean.getDeliveryStatus();
                                    if (deliveryStatus==null){
                                        intent.putExtra("hasPost", false);
                                    }else if (deliveryStatus==1||deliveryStatus==0){
                                        intent.putExtra("hasPost", true);
                                    }
                                    // isFilled is true only when getFilled() is 1.
                                    intent.putExtra("isFilled", bean.getFilled() == 1);
                                    intent.putExtra("kinderNeedId", bean.getNeedId() + "");
                                    intent.putExtra("statusnew", status);
                                    intent.setClass(mactivity, KinderRecrNewAcitivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // Several openings are wrapped in a KinderNeedBean so the whole
                                // list travels as a single extra; the kinder id passed is the
                                // tapped row's, not one read from the openings.
                                KinderNeedBean kinderNeedBean = new KinderNeedBean();
                                kinderNeedBean.setKinderNeedListBeans(data);
                                Intent intent = new Intent();
                                intent.setClass(mactivity, KinderListAcitivity.class);
                                intent.putExtra("kinderId", keId);
                                intent.putExtra("isOpenStudent", isOpenStudent);
                                intent.putExtra("statusnew", status);
                                intent.putExtra("KinderNeedBean", kinderNeedBean);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // A 401 code shows no toast; every other non-200 code shows the server
                        // message.
                        if (!"401".equals(jsonResponse.getRescode()))
                            ShowToastUtils.showToastMsg(mactivity, jsonResponse.getResMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the student's practice id; every callback but success is empty, so failures leave
     * isOpenStudent unchanged without any message.
     */
    private void getStuInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.STUDENTUSERSELECTPRACTICEIDBYSTUID, map, new BaseCallback<JsonResponse<StudentUser>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, JsonResponse<StudentUser> jsonResponse) {
                if (jsonResponse.getRescode().equals("200")) {
                    StudentUser user = jsonResponse.getData();
                    Integer schoolPracticeId = user.getSchoolPracticeId();
                    // Only a positive practice id leads to the detail lookup; null or 0 ends the
                    // chain here.
                    if (schoolPracticeId != null && schoolPracticeId > 0) {
                        getProjecDetil(schoolPracticeId + "");
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Reads data from the raw response and maps it with Gson onto SchoolPractice only to take its
     * isOpenStudent value.
     */
    public void getProjecDetil(String schoolPracticeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolPracticeId", schoolPracticeId);
        getinstance.post(Constant.SCHOOLPROJECTDETAIL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String res) {
                LogUtil.e("getProjecDetil:", res);
                try {
                    JSONObject reObject = new JSONObject(res);
                    JSONObject jsonObject = reObject.getJSONObject("data");

                    SchoolPractice practice = GsonUtils.getGson().fromJson(jsonObject.toString(), SchoolPractice.class);
                    // Replaces the default -1; a missing data object throws before this line and
                    // keeps the old value.
                    isOpenStudent = practice.getIsOpenStudent();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
