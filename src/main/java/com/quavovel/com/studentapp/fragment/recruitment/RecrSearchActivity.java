/*
 * Searches recruitment listings by keyword, shows them in a two-column grid with pull-to-refresh
 * and paged loading, and opens a detail screen chosen from the user's status and the tapped item.
 * init reads the user id from shared preferences and several intent extras, then wires the
 * adapter, the refresh, scroll, status-layout and input listeners. Every reload and page fetch
 * goes through getDataList, which with isType true restarts from page 1. Item clicks record
 * currentClick and isCompany, which the EventBus handler bean later reads to mark that item as
 * delivered without reloading. EventBus registration in setContentView is paired with
 * unregistration in onDestroy.
 */
package com.quavovel.com.studentapp.fragment.recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.KindjsRecruitActivity;
import com.quavovel.com.studentapp.activity.kndergard.KndergardLoadingAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.StuNoKinderRecrAcitivity;
import com.quavovel.com.studentapp.adapter.RecruitAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.bean.StudentDeliveryCooper;
import com.quavovel.com.studentapp.bean.StudentuserKinderneed;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.DefaultItemAnimator;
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

public class RecrSearchActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.clearEditText)
    EditText clearEditText;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_delect)
    ImageView ivDelect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Intent extra "status", default 0; when it is 0, 1 or 4, every item click goes to
     * StuNoKinderRecrAcitivity with isHidden set.
     */
    private int status;
    /**
     * Rewritten on each click that passes the status check: true when the item's own id is null.
     * bean reads it to choose which delivery marker to attach.
     */
    private boolean isCompany = false;
    /**
     * The same list instance is handed to RecruitAdapter, so clearing or appending here and then
     * notifying loadMoreWrapper is how the grid updates; reassigning the field would detach it
     * from the adapter.
     */
    private List<KindergartenNeed> dataList = new ArrayList<>();
    /**
     * Page number for the next request. It is reset to 1 on reloads and incremented after each
     * successful response, so after the first search succeeds it is 2 and the next scroll fetch
     * asks for page 2.
     */
    private int currentPage = 1;
    private LoadMoreWrapper loadMoreWrapper;
    private RecruitAdapter loadMoreLoadAdapter;
    /**
     * Total item count from the latest successful response; onLoadMore compares the loaded size
     * against it.
     */
    private Integer total;
    private String userId;
    private Integer resumeCount;
    /**
     * listType and filter come from the intent and are sent only with the POST request used when
     * statusnew is not 7.
     */
    private String listType="";
    private String filter ="";
    /**
     * Intent extra "statusnew": the value 7 switches getDataList to the alternate endpoint and a
     * GET request, and the value is forwarded to the detail screens.
     */
    private Integer statusnew;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Holds the one pending one-second footer update scheduled by onLoadMore; a new scroll cancels
     * the previous one and onDestroy cancels the last.
     */
    private Timer timer;

    @Override
    public void setContentView() {
        // Registered here and unregistered in onDestroy, so bean receives events for the whole
        // life of the activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_recrsear);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        // Stored under the key "id", empty when absent; an empty id sends every click to the
        // restricted screen and is sent as an empty studentUserId.
        userId = (String) SharedPreferencesUtils.getParam(mactivity, "id", "");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // Integer extras default to 0 when missing; the two string extras read just after are null
        // when missing.
        status = getIntent().getIntExtra("status", 0);
        resumeCount = getIntent().getIntExtra("resumeCount", 0);
        statusnew = getIntent().getIntExtra("statusnew", 0);
        filter = getIntent().getStringExtra("filter");
        listType = getIntent().getStringExtra("listType");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorTheme));
        // The adapter is wrapped so the grid gets a load-more footer; change notifications and
        // load states go to the wrapper, not to the adapter.
        loadMoreLoadAdapter = new RecruitAdapter(mactivity, dataList);
        loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mactivity, 2));
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The position arrives as type and a variant flag as type1. With type1 equal to 1, the
        // item's id and project type choose among three screens; any other flag always opens
        // KinderRecrNewAcitivity once the status check passes.
        loadMoreLoadAdapter.setOnItemClickListener(new RecruitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, KindergartenNeed listbeen, int type, int type1) {
                if(type1 == 1) {
                    try {
                        Intent intent = new Intent();
                        // Saved so that a later delivery event in bean knows which row to update.
                        currentClick = type;
                        Integer kindId = dataList.get(type).getId();
                        if (kindId != null && kindId != 0) {
                        } else {
                            kindId = dataList.get(type).getKindergartenDetail().getId();
                        }
                        if (kindId != null && kindId != 0) {
                        } else {
                            kindId = 0;
                        }
                        //判断是否身份已选择的没填简历的和未参与招聘的不能点击
                        if (TextUtils.isEmpty(userId) || status == 0 || status == 1 || status==4) {
                            intent.putExtra("isHidden",true);
                            intent.putExtra("kinderId", dataList.get(type).getKindergartenDetail().getId() + "");
                            intent.putExtra("status",statusnew);
                            intent.setClass(mactivity, StuNoKinderRecrAcitivity.class);
                            startActivity(intent);
                            return;
                        }
                        // A null item id leads to the company branch: hasPost reflects the
                        // detail's StudentDeliveryCooper, and kinderNeedId comes from
                        // getKindNeedId instead of getId.
                        if (dataList.get(type).getId() == null) {
                            isCompany = true;
                            if (dataList.get(type).getKindergartenDetail().getStudentDeliveryCooper() != null) {
                                intent.putExtra("hasPost", true);
                            }
                            intent.putExtra("kindId", dataList.get(type).getKindergartenDetail().getId() + "");
                            intent.putExtra("statusnew",statusnew);
                            intent.putExtra("resumeCount",resumeCount);
                            intent.putExtra("kinderNeedId", dataList.get(type).getKindNeedId() + "");
                            intent.setClass(mactivity, KinderRecrNewAcitivity.class);
                            startActivity(intent);
                        } else {
                            isCompany = false;
                            // Project type 3 opens KindjsRecruitActivity; here kindId is put as a
                            // raw number, not as a string, and the recruitment id is added.
                            if (dataList.get(type).getProjectType() == 3){
                                if (dataList.get(type).getStudentuserKinderneed() != null) {
                                    intent.putExtra("hasPost", true);
                                }
                                intent.putExtra("isFilled", dataList.get(type).isFilled());
                                intent.putExtra("resumeCount",resumeCount);
                                intent.putExtra("kindId", dataList.get(type).getKindergartenDetail().getId());
                                intent.putExtra("id", dataList.get(type).getRecruitment().getId());
                                intent.putExtra("kinderNeedId", dataList.get(type).getId() + "");
                                intent.setClass(mactivity, KindjsRecruitActivity.class);
                                startActivity(intent);
                            } else {
                                intent.putExtra("kinderId", dataList.get(type).getKindergartenDetail().getId() + "");
                                intent.putExtra("resumeCount",resumeCount);
                                if (dataList.get(type).getStudentuserKinderneed() != null) {
                                    intent.putExtra("hasPost", true);
                                }
                                intent.putExtra("isFilled", dataList.get(type).isFilled());
                                intent.putExtra("kinderNeedId", dataList.get(type).getId() + "");
                                intent.putExtra("statusnew", statusnew);
                                intent.setClass(mactivity, KndergardLoadingAcitivity.class);
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent intent = new Intent();
                        currentClick = type;
                        Integer kindId = dataList.get(type).getId();
                        if (kindId != null && kindId != 0) {
                        } else {
                            kindId = dataList.get(type).getKindergartenDetail().getId();
                        }
                        if (kindId != null && kindId != 0) {
                        } else {
                            kindId = 0;
                        }
                        //判断是否身份已选择的没填简历的和未参与招聘的不能点击
                        if (TextUtils.isEmpty(userId) || status == 0 || status == 1 || status==4) {
                            intent.putExtra("isHidden",true);
                            intent.putExtra("kinderId", dataList.get(type).getKindergartenDetail().getId() + "");
                            intent.putExtra("status",statusnew);
                            intent.setClass(mactivity, StuNoKinderRecrAcitivity.class);
                            startActivity(intent);
                            return;
                        }
                        // This branch never treats the item as a company, so a later delivery
                        // event marks it with a StudentuserKinderneed.
                        isCompany = false;
                        intent.putExtra("kinderId", dataList.get(type).getKindergartenDetail().getId() + "");
                        intent.putExtra("resumeCount",resumeCount);
                        if (dataList.get(type).getStudentuserKinderneed() != null) {
                            intent.putExtra("hasPost", true);
                        }
                        intent.putExtra("isFilled", dataList.get(type).isFilled());
                        intent.putExtra("kinderNeedId", dataList.get(type).getId() + "");
                        intent.putExtra("statusnew",statusnew);
                        intent.setClass(mactivity, KinderRecrNewAcitivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Pull-to-refresh shows the dialog and reloads from page 1. The spinner is stopped after
        // one second whatever the request's outcome, and the null check covers the view field
        // being null when the delayed task runs.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                commonDialog.show();
                loadMoreWrapper.setLoadState(5);
                getDataList(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }
                }, 1000);
            }
        });

        // Load state 1 is set first. If fewer items are loaded than total, the next page is
        // requested; otherwise state 3 is set. For example, with total 23, 20 loaded items trigger
        // a request for page 3 and 23 loaded items set state 3.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(1);
                if (dataList.size() < total) {
                    getDataList(false);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // After one second the footer is set to state 2 on the UI thread, whether or
                    // not the request has finished; runOnUiThread is needed because TimerTask runs
                    // on the timer's own thread.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mactivity.runOnUiThread(new Runnable() {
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

        // The status layout wraps the refresh view; both the empty view and the error view retry
        // by reloading from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getDataList(true);

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getDataList(true);

                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();

        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The delete icon is shown only while the field holds text; tapping it clears the
                // field through onViewClicked.
                if (s.length() > 0) {
                    ivDelect.setVisibility(View.VISIBLE);
                } else {
                    ivDelect.setVisibility(View.GONE);
                }
                LogUtil.e("==============");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed without searching whenever ToolsUtils.isFastClick()
                // returns false.
                if (!ToolsUtils.isFastClick()) {
                    return true;
                }
                // Only the search action is handled: blank or whitespace-only text shows a toast,
                // anything else reloads page 1. Other actions return false so the system handles
                // them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(clearEditText.getText().toString().trim())) {
                        ShowToastUtils.showToastMsg(mactivity, "请输入要搜索的内容");
                        return true;
                    }
                    getDataList(true);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending task keeps it from updating the footer after the activity has
        // been destroyed.
        if (timer != null) {
            timer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Index into dataList of the last clicked item, set in both click branches and used by bean.
     */
    private int currentClick;

    /**
     * Delivered on the main thread. A delivery success with id 11 attaches an empty marker object
     * to the clicked item so it shows as posted: on the kindergarten detail when isCompany is
     * true, on the item itself otherwise. A cancel with id 12 and both refresh names reload from
     * page 1. An index that is no longer valid after a reload throws, and the exception is caught
     * and printed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(Contact contact) {
        try {
            if (contact.getName().equals("投递成功!") && contact.getId() == 11) {
                if (isCompany) {
                    StudentDeliveryCooper studentDeliveryCooper = new StudentDeliveryCooper();
                    dataList.get(currentClick).getKindergartenDetail().setStudentDeliveryCooper(studentDeliveryCooper);
                } else {
                    StudentuserKinderneed studentuserKinderneed = new StudentuserKinderneed();
                    dataList.get(currentClick).setStudentuserKinderneed(studentuserKinderneed);
                }
                loadMoreWrapper.notifyItemChanged(currentClick);
                // The second call passes the list size as the payload object for the same
                // position.
                loadMoreWrapper.notifyItemChanged(currentClick, dataList.size());
            } else if (contact.getName().equals("取消投递成功!") && contact.getId() == 12) {
                loadMoreWrapper.setLoadState(5);
                getDataList(true);
            } else if ("刷新页面".equals(contact.getName())) {
                if (dataList != null && dataList.size() >= 0) {
                    getDataList(true);
                }
            }else if ("刷新调园分配企业页面".equals(contact.getName())) {
                if (dataList != null && dataList.size() >= 0) {
                    getDataList(true);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.iv_delect, R.id.action_item})
    public void onViewClicked(View view) {
        Intent in = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delect:
                clearEditText.setText("");
                break;
            case R.id.action_item:

                // A blank query stops here with a toast, before the keyboard is hidden.
                if (TextUtils.isEmpty(clearEditText.getText().toString().trim())) {
                    ShowToastUtils.showToastMsg(this, "请输入要搜索的内容");
                    return;
                }
                // The keyboard is hidden first, and then the results are reloaded from page 1 with
                // the current text.
                ViewUtils.hideSoftInputMethod(this);
                getDataList(true);
                break;

        }

    }


    /**
     * isType true restarts paging: the page is set to 1 and the list is cleared and redrawn at
     * once, so the grid empties while the request is in flight. isType false appends the next
     * page.
     */
    private void getDataList(final boolean isType) {

        if (isType) {
            currentPage = 1;
            dataList.clear();
            loadMoreWrapper.notifyDataSetChanged();
        }
        Map<String, String> params = new HashMap<String, String>();
        // pageStart carries the page number, not an offset: the first request sends 1 and each
        // success advances it by one. Each page holds 10 items.
        params.put("pageStart", currentPage + "");
        params.put("pageSize", "10");
        if (!TextUtils.isEmpty(userId)) {
            params.put("studentUserId", userId);
        } else {
            params.put("studentUserId", "");
        }
        String url = Constant.KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGE;
        // statusnew 7 selects the alternate URL; the same test then chooses a GET that sends only
        // paging and studentUserId, without keyword, listType or filter.
        if (statusnew!=null && statusnew == 7 ){
            url = Constant.KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGENEW;
        }
        if (statusnew!=null && statusnew == 7){
            getinstance.getMap(url, params, new BaseCallback<JsonPageListResponse<KindergartenNeed>>() {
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
                public void onSuccess(Response response, JsonPageListResponse<KindergartenNeed> response2) {
                    commonDialog.dismiss();
                    LogUtil.e(response2);
                    // Only rescode "200" counts as success. On a reload the list is cleared again
                    // just before appending, so the new result replaces the list instead of adding
                    // to it.
                    if (response2.getRescode().equals("200")) {
                        if (isType) {
                            currentPage = 1;
                            dataList.clear();
                        }
                        // Moves the page forward after each success; a first search leaves it at
                        // 2.
                        currentPage++;
                        PageInfo<KindergartenNeed> data = response2.getData();
                        ArrayList<KindergartenNeed> list = data.getList();
                        total = data.getTotal();
                        dataList.addAll(list);
                        loadMoreWrapper.notifyDataSetChanged();
                        // The new total goes to LoadStatusUtils, which sets the status layout and
                        // the footer state.
                        LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
                    } else {
                        // Other codes show the server's message, except "401", for which nothing
                        // is shown here. The list and the page number stay unchanged.
                        if(!"401".equals(response2.getRescode())){
                            ShowToastUtils.showToastMsg(mactivity, response2.getResMessage());
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    commonDialog.dismiss();
                    statusLayoutManager.showErrorLayout();
                }
            });
        } else {
            // The POST branch adds the trimmed search text as keyword along with the listType and
            // filter taken from the intent.
            params.put("keyword",clearEditText.getText().toString().trim());
            params.put("listType",listType);
            params.put("filter",filter);
            getinstance.post(url, params, new BaseCallback<JsonPageListResponse<KindergartenNeed>>() {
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
                public void onSuccess(Response response, JsonPageListResponse<KindergartenNeed> response2) {
                    commonDialog.dismiss();
                    LogUtil.e(response2);
                    // Handles the response the same way as the GET branch: on a reload the list is
                    // cleared again, then the page is appended, the page number is advanced and
                    // the total is updated.
                    if (response2.getRescode().equals("200")) {
                        if (isType) {
                            currentPage = 1;
                            dataList.clear();
                        }
                        currentPage++;
                        PageInfo<KindergartenNeed> data = response2.getData();
                        ArrayList<KindergartenNeed> list = data.getList();
                        total = data.getTotal();
                        dataList.addAll(list);
                        loadMoreWrapper.notifyDataSetChanged();
                        LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
                    } else {
                        if(!"401".equals(response2.getRescode())){
                            ShowToastUtils.showToastMsg(mactivity, response2.getResMessage());
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    commonDialog.dismiss();
                    statusLayoutManager.showErrorLayout();
                }
            });
        }
    }

    /**
     * A callback type with a single no-argument onSuccess method.
     */
    public interface OnListener {
        void onSuccess();
    }
}
