/*
 * Shows the student a two-column, paged list of recruitment entries, filtered by keyword, company
 * type, related major and province, city and district, and opens a different detail screen
 * depending on the tapped row and the student's state. getDataList turns the filter views and
 * fields into request parameters. It picks the endpoint and HTTP verb from statusnew, then appends
 * to or replaces dataList, which the adapter inside loadMoreWrapper renders. Side requests fill
 * the state that filtering and taps read: audit status and resume count, the latest education
 * major, the company-type and major wheel options, and the nested region arrays for the city
 * picker. EventBus messages on the main thread either mark the tapped row as delivered in place or
 * reload from page one.
 */
package com.quavovel.com.studentapp.fragment.recruitment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bigkoo.pickerview.OptionsPickerView;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.KindBottomSheetActivity;
import com.quavovel.com.studentapp.activity.kndergard.KindjsRecruitActivity;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.KndergardLoadingAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.StuNoKinderRecrAcitivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.adapter.LoadMoreRecruitAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.BusinessTypeRecord;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.bean.ProvBean;
import com.quavovel.com.studentapp.bean.StudentDeliveryCooper;
import com.quavovel.com.studentapp.bean.StudentResumeDetail;
import com.quavovel.com.studentapp.bean.StudentuserKinderneed;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;
import com.quavovel.com.studentapp.view.slidecontact.widget.CustomEditText;

import butterknife.BindView;
import butterknife.OnClick;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘信息
 */

public class RecruitFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_mao)
    LinearLayout llMao;
    /**
     * Pressing Enter reloads the list, and on the non-7 paths its trimmed text is sent as the
     * "keyword" parameter.
     */
    @BindView(R.id.schoolFriendMemberSearchInput)
    CustomEditText schoolFriendMemberSearchInput;
    @BindView(R.id.actionItem)
    ImageView actionItem;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.ll_companyType)
    LinearLayout llCompanyType;
    /**
     * The text of this view is itself the company-type filter: empty text or the placeholder
     * "企业类型" means no trade name is sent, and any other text is sent as it stands.
     */
    @BindView(R.id.tv_companyType)
    TextView tvCompanyType;
    /**
     * Shows only the chosen major; the filter value is read from posiBean, not from this text.
     */
    @BindView(R.id.tv_companyposi)
    TextView tv_companyposi;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Rows shown by the grid, shared by reference with LoadMoreRecruitAdapter through its
     * constructor, so getDataList mutates it and then notifies loadMoreWrapper. Click positions
     * and currentClick index into this list.
     */
    private List<KindergartenNeed> dataList = new ArrayList<>();
    /**
     * Province level of the picker; replaced wholesale by initJsonData.
     */
    private ArrayList<ProvBean> options1Items = new ArrayList<>();
    /**
     * City names per province: options2Items.get(p) lists the cities of options1Items.get(p),
     * including the blank entry parseData puts at index 0.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city: options3Items.get(p).get(c) lists the areas of city c in province p, so
     * all three levels must keep matching lengths for the picker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private LoadMoreRecruitAdapter loadMoreLoadAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Next page to request; reset to 1 on a full reload and incremented after each successful
     * page, so after two pages it is 3.
     */
    private int currentPage = 1;
    /**
     * Total row count reported by the server on the last successful page; onLoadMore compares it
     * with dataList.size().
     */
    private Integer total;
    /**
     * Resume count from getResumnDetail, forwarded as the "resumeCount" extra to the detail
     * screens.
     */
    private Integer resumeCount;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Audit status from getResumnDetail. It stays 0 until that response arrives, so until then
     * every tap takes the StuNoKinderRecrAcitivity path.
     */
    private int status;
    /**
     * Student id from SharedPreferences key "id", empty when absent; re-read in onResume so a
     * login made elsewhere is picked up.
     */
    private String userId;
    /**
     * The three region fields use "不限" as the no-selection value, and it becomes an empty string
     * in every request.
     */
    private String selectCity = "不限";
    private String selectDistrict = "不限";
    private String selectProvince = "不限";
    /**
     * Indices of the last confirmed picker choice, used to reopen the picker on the same entries.
     */
    private int areaIndex;
    private int cityIndex;
    private int proIndex;
    private OptionsPickerView pvOptions;
    /**
     * Set on each tap in the first click branch: true for rows with a null id. It tells the
     * "投递成功!" handler which object to attach.
     */
    private boolean isCompany = false;
    private List<BusinessTypeRecord> qiyeType = new ArrayList<>();
    private ArrayList<String> typeString = new ArrayList<>();
    /**
     * Position of the last tapped row, read by the EventBus handler when a delivery result comes
     * back.
     */
    private int currentClick;
    /**
     * Selected entry from posiList; null until the major wheel is used. A record named "不限" also
     * means no major filter.
     */
    private BusinessTypeRecord posiBean;
    /**
     * posiList and posiStrs are filled in step and share indices, so a wheel position in posiStrs
     * selects the matching record here.
     */
    private List<BusinessTypeRecord> posiList = new ArrayList<>();
    private String posiStr = "";
    private ArrayList<String> posiStrs = new ArrayList<>();
    /**
     * Major of the student's last education entry, filled by updateStud and sent when the "与我相关"
     * option is chosen.
     */
    private String major = "";
    /**
     * Copy of MainActivity.status taken in initView and on the "刷新调园分配企业页面" event. The value 7
     * switches getDataList to the new endpoint, and tv_map forwards it.
     */
    private Integer statusnew;


    /**
     * Runs on the main thread for each Contact posted on the bus. A delivery success with id 11
     * updates the tapped row in place; a cancellation with id 12 and the two refresh names reload
     * from page one.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(Contact contact) {
        // Attaching an empty object is enough, because the click handler only checks these objects
        // against null to set "hasPost". The next tap on this row is therefore treated as already
        // delivered, without a reload.
        if (contact.getName().equals("投递成功!") && contact.getId() == 11) {
            if (isCompany) {
                StudentDeliveryCooper cooper = new StudentDeliveryCooper();
                dataList.get(currentClick).getKindergartenDetail().setStudentDeliveryCooper(cooper);
            } else {
                StudentuserKinderneed kinderneed = new StudentuserKinderneed();
                dataList.get(currentClick).setStudentuserKinderneed(kinderneed);
            }
            // The second call passes the list size as the change payload for the same position.
            loadMoreWrapper.notifyItemChanged(currentClick);
            loadMoreWrapper.notifyItemChanged(currentClick, dataList.size());
        } else if (contact.getName().equals("取消投递成功!") && contact.getId() == 12) {
            // After a cancellation the whole list is fetched again, so the delivered marker on the
            // row comes from the server rather than being removed here.
            loadMoreWrapper.setLoadState(5);
            getDataList(true);
        } else if ("刷新页面".equals(contact.getName())) {
            if (null == dataList || dataList.size() < 0) return;
            getDataList(true);
        } else if ("刷新调园分配企业页面".equals(contact.getName())) {
            //存储status
            statusnew = ((MainActivity) mActivity).status;
            if (null == dataList || dataList.size() < 0) return;
            getDataList(true);
        }
    }

    /**
     * Registers for EventBus (undone in onDestroyView), reads userId and starts the region
     * download. It then builds the adapter chain and the click, refresh, scroll, retry and
     * Enter-key listeners before requesting page one. getDataList relies on loadMoreWrapper and
     * statusLayoutManager, which are created here.
     */
    @Override
    protected void initView() {
        EventBusUtils.fragmntRegistEventBus(this);
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        // Asynchronous; until its response arrives the region arrays are empty and the city picker
        // has nothing to show.
        provCityArea();
        back.setVisibility(View.GONE);
        title.setText("应聘");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorTheme));
        loadMoreLoadAdapter = new LoadMoreRecruitAdapter(mActivity, dataList);
        // The wrapper is what the RecyclerView gets and what all notify calls go through; the
        // inner adapter only reads dataList.
        loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(loadMoreWrapper);
        loadMoreLoadAdapter.setOnItemClickListener(new LoadMoreRecruitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, KindergartenNeed data, int position, int type) {
                // The adapter's type argument picks the route. Type 1 sends logged-out students,
                // or audit status 0, 1 or 4, to StuNoKinderRecrAcitivity with "isHidden".
                // Otherwise, a null row id opens KinderRecrNewAcitivity, projectType 3 opens
                // KindjsRecruitActivity, and any other row opens KndergardLoadingAcitivity.
                if (type == 1) {
                    try {
                        Intent i = new Intent();
                        // Stored before the screen starts so a later "投递成功!" event updates this
                        // row.
                        currentClick = position;
                        Integer id = dataList.get(position).getId();
                        if (null == id || id == 0) {
                            id = dataList.get(position).getKindergartenDetail().getId();
                        }
                        if (null == id || id == 0) {
                            id = 0;
                        }
                        if (TextUtils.isEmpty(userId) || status == 0 || status == 1 || status == 4) {
                            i.putExtra("isHidden", true);
                            i.putExtra("kinderId", "" + dataList.get(position).getKindergartenDetail().getId());
                            i.putExtra("status", ((MainActivity) mActivity).status);
                            i.setClass(mActivity, StuNoKinderRecrAcitivity.class);
                            startActivity(i);
                        } else {
                            // A null row id marks an entry carried only by its kindergarten
                            // detail; here the delivery marker lives on the detail's
                            // StudentDeliveryCooper, and the need id comes from getKindNeedId.
                            if (null == dataList.get(position).getId()) {
                                isCompany = true;
                                if (dataList.get(position).getKindergartenDetail().getStudentDeliveryCooper() != null) {
                                    //已投递
                                    i.putExtra("hasPost", true);
                                }
                                // Ids are sent as strings by prefixing "", so a null id arrives as
                                // the text "null" rather than failing.
                                i.putExtra("kindId", "" + dataList.get(position).getKindergartenDetail().getId());
                                i.putExtra("statusnew", ((MainActivity) mActivity).status);
                                i.putExtra("resumeCount", resumeCount);
                                i.putExtra("kinderNeedId", "" + dataList.get(position).getKindNeedId());
                                i.setClass(mActivity, KinderRecrNewAcitivity.class);
                                startActivity(i);
                            } else {
                                isCompany = false;
                                //新招聘信息
                                if (dataList.get(position).getProjectType() == 3) {
                                    if (dataList.get(position).getStudentuserKinderneed() != null) {
                                        //已投递
                                        i.putExtra("hasPost", true);
                                    }
                                    i.putExtra("isFilled", dataList.get(position).isFilled());
                                    i.putExtra("resumeCount", resumeCount);
                                    i.putExtra("kindId", dataList.get(position).getKindergartenDetail().getId());
                                    i.putExtra("id", dataList.get(position).getRecruitment().getId());
                                    i.putExtra("kinderNeedId", "" + dataList.get(position).getId());
                                    i.setClass(mActivity, KindjsRecruitActivity.class);
                                    startActivity(i);
                                } else {
                                    // Other entries pass the kindergarten id as "kinderId" and the
                                    // row id as "kinderNeedId", with the current MainActivity
                                    // status as "statusnew".
                                    i.putExtra("kinderId", "" + dataList.get(position).getKindergartenDetail().getId());
                                    i.putExtra("resumeCount", resumeCount);
                                    if (dataList.get(position).getStudentuserKinderneed() != null) {
                                        //已投递
                                        i.putExtra("hasPost", true);
                                    }
                                    i.putExtra("isFilled", dataList.get(position).isFilled());
                                    i.putExtra("kinderNeedId", "" + dataList.get(position).getId());
                                    i.putExtra("statusnew", ((MainActivity) mActivity).status);
                                    i.setClass(mActivity, KndergardLoadingAcitivity.class);
                                    startActivity(i);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent i = new Intent();
                        currentClick = position;
                        Integer id = dataList.get(position).getId();
                        if (null == id || id == 0) {
                            id = dataList.get(position).getKindergartenDetail().getId();
                        }
                        if (null == id || id == 0) {
                            id = 0;
                        }
                        if (TextUtils.isEmpty(userId) || status == 0 || status == 1 || status == 4) {
                            i.putExtra("isHidden", true);
                            i.putExtra("kinderId", "" + dataList.get(position).getKindergartenDetail().getId());
                            i.putExtra("status", ((MainActivity) mActivity).status);
                            i.setClass(mActivity, StuNoKinderRecrAcitivity.class);
                            startActivity(i);
                        } else {
                            isCompany = false;
                            i.putExtra("kinderId", "" + dataList.get(position).getKindergartenDetail().getId());
                            i.putExtra("resumeCount", resumeCount);
                            if (dataList.get(position).getStudentuserKinderneed() != null) {
                                //已投递
                                i.putExtra("hasPost", true);
                            }
                            i.putExtra("isFilled", dataList.get(position).isFilled());
                            i.putExtra("kinderNeedId", "" + dataList.get(position).getId());
                            i.putExtra("statusnew", ((MainActivity) mActivity).status);
                            i.setClass(mActivity, KinderRecrNewAcitivity.class);
                            startActivity(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A pull reloads page one and the resume details together. The spinner is turned off after
        // 1000 ms whatever the responses do, while commonDialog tracks the requests.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                commonDialog.show();
                loadMoreWrapper.setLoadState(5);
                getDataList(true);
                getResumnDetail(userId);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked because the delayed task can run after the view field is gone or
                        // the spinner has already stopped.
                        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
        // Sets load state 1, then fetches the next page while fewer rows are held than the server
        // total. Example: 20 rows against a total of 25 requests page 3; 25 against 25 sets state
        // 3 instead.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(1);
                if (dataList.size() < total) {
                    commonDialog.show();
                    getDataList(false);
                    // The Timer runs its task on its own thread, hence runOnUiThread for the
                    // wrapper update. Cancelling inside the task ends that thread after the single
                    // run, and state 2 is set after 1000 ms regardless of the response.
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

        // The status layout wraps the refresh layout; tapping the empty or error view retries from
        // page one.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(new OnStatusChildClickListener() {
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


        schoolFriendMemberSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release of Enter acts. Blank input consumes Enter and does nothing;
                // otherwise the keyboard is hidden and the list reloads. Returning false lets all
                // other keys reach the edit text.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //修改回车键功能
                    if (TextUtils.isEmpty(schoolFriendMemberSearchInput.getText().toString().trim())) {
                        return true;
                    }
                    ViewUtils.hideSoftInputMethod(mActivity);
                    getDataList(true);
                }
                return false;
            }
        });
        //存储status
        statusnew = ((MainActivity) mActivity).status;

        getDataList(true);
    }

    /**
     * Public hook for other code to reload the list from page one.
     */
    public void upDataList() {
        getDataList(true);
    }

    /**
     * Posts the student id. On rescode "200", stores "statusAduit" into status and "resumeCount"
     * into resumeCount, which later taps read. Any other code, a parse error or a failure leaves
     * the previous values.
     */
    private void getResumnDetail(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);

        getinstance.postTag(KndergardLoadingAcitivity.class.toString(), Constant.SELECTBYSTUDENTUSERID, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String sample) {
                LogUtil.e("sample====" + sample);
                try {
                    JSONObject jsonObject = new JSONObject(sample);
                    commonDialog.dismiss();
                    // getInt throws if either key is missing or not numeric, so both fields keep
                    // their old values in that case.
                    if (jsonObject.getString("rescode").equals("200")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        status = object.getInt("statusAduit");
                        resumeCount = object.getInt("resumeCount");
                    }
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

    /**
     * isType true means a full reload: page one, with the list emptied immediately so the grid
     * clears while the request is pending. False asks for currentPage and appends. statusnew 7
     * uses a GET to the new endpoint with only paging and student id. Any other value, including
     * null, posts the keyword and a JSON filter to the default endpoint.
     */
    private void getDataList(final boolean isType) {
        if (isType) {
            currentPage = 1;
            dataList.clear();
            loadMoreWrapper.notifyDataSetChanged();
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageStart", "" + currentPage);
        // The page size is fixed at 10; together with total it decides when load-more stops.
        params.put("pageSize", "10");
        if (!TextUtils.isEmpty(userId)) {
            params.put("studentUserId", userId);
        } else {
            params.put("studentUserId", "");
        }
        // Default endpoint; replaced below only when statusnew is exactly 7.
        String url = Constant.KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGE;
        if (statusnew != null) {
            if (statusnew == 7) {
                //新接口
                url = Constant.KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGENEW;
            }
        }
        if (statusnew != null) {
            if (statusnew == 7) {
                //新接口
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
                    public void onSuccess(Response response, JsonPageListResponse<KindergartenNeed> pageResponse) {
                        commonDialog.dismiss();
                        LogUtil.e(pageResponse);
                        if (pageResponse.getRescode().equals("200")) {
                            // Clearing again on success drops any rows another response appended
                            // after the up-front clear, so a reload shows exactly this page.
                            if (isType) {
                                currentPage = 1;
                                dataList.clear();
                            }
                            // Advanced only on success, so a failed page is requested again by the
                            // next load-more.
                            currentPage++;
                            PageInfo<KindergartenNeed> pageInfo = pageResponse.getData();
                            ArrayList<KindergartenNeed> temList = pageInfo.getList();
                            total = pageInfo.getTotal();
                            dataList.addAll(temList);
                            loadMoreWrapper.notifyDataSetChanged();
                            // Hands the new total to LoadStatusUtils, which updates the status
                            // layout and the footer state.
                            LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
                        } else {
                            // A 401 shows no toast; any other non-200 code toasts the server
                            // message, and the list keeps what it had.
                            if (!"401".equals(pageResponse.getRescode())) {
                                ShowToastUtils.showToastMsg(mActivity, pageResponse.getResMessage());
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
                // The keyword and the filter below are added only on this path; the GET above
                // sends neither.
                params.put("keyword", schoolFriendMemberSearchInput.getText().toString().trim());
                // Snapshot of the current filter state. Example: no company type, the "与我相关"
                // major, and a picker choice of a province with city "不限". This gives tradeName
                // "", post "", major set to the student's own major, province set to that name,
                // and city and district "".
                RecrBean bean = new RecrBean();
                if (!TextUtils.isEmpty(tvCompanyType.getText().toString()) && !tvCompanyType.getText().toString().equals("企业类型")) {
                    bean.setTradeName("" + tvCompanyType.getText().toString());
                } else {
                    bean.setTradeName("");
                }
                // "与我相关" sends the student's own major from updateStud; any other name except "不限"
                // is sent as the major itself; post is always empty.
                if (posiBean != null && !posiBean.getBusinessTypeName().equals("不限")) {
                    if ("与我相关".equals(posiBean.getBusinessTypeName())) {
                        bean.setPost("");
                        bean.setMajor(major);
                    } else {
                        bean.setMajor("" + posiBean.getBusinessTypeName());
                        bean.setPost("");
                    }

                } else {
                    bean.setPost("");
                }
                if (selectCity.equals("不限")) {
                    bean.setCity("");
                } else {
                    bean.setCity(selectCity);
                }
                if (selectDistrict.equals("不限")) {
                    bean.setDistrict("");
                } else {
                    bean.setDistrict(selectDistrict);
                }
                if (selectProvince.equals("不限")) {
                    bean.setProvince("");
                } else {
                    bean.setProvince(selectProvince);
                }
                // The whole filter goes as one JSON string under the "filter" parameter of the
                // POST.
                params.put("filter", GsonUtils.getGson().toJson(bean));
                getinstance.postTag(RecruitFragment.class.toString(), url, params, new BaseCallback<JsonPageListResponse<KindergartenNeed>>() {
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
                    public void onSuccess(Response response, JsonPageListResponse<KindergartenNeed> pageResponse) {
                        commonDialog.dismiss();
                        LogUtil.e(pageResponse);
                        if (pageResponse.getRescode().equals("200")) {
                            if (isType) {
                                currentPage = 1;
                                dataList.clear();
                            }
                            currentPage++;
                            PageInfo<KindergartenNeed> pageInfo = pageResponse.getData();
                            ArrayList<KindergartenNeed> temList = pageInfo.getList();
                            total = pageInfo.getTotal();
                            dataList.addAll(temList);
                            loadMoreWrapper.notifyDataSetChanged();
                            LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
                        } else {
                            if (!"401".equals(pageResponse.getRescode())) {
                                ShowToastUtils.showToastMsg(mActivity, pageResponse.getResMessage());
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
        } else {
            // statusnew is still null here, which happens only if MainActivity's status field was
            // null when captured. The same filtered POST as the non-7 branch is sent to the
            // default endpoint.
            params.put("keyword", schoolFriendMemberSearchInput.getText().toString().trim());
            RecrBean bean = new RecrBean();
            if (!TextUtils.isEmpty(tvCompanyType.getText().toString()) && !tvCompanyType.getText().toString().equals("企业类型")) {
                bean.setTradeName("" + tvCompanyType.getText().toString());
            } else {
                bean.setTradeName("");
            }
            if (posiBean != null && !posiBean.getBusinessTypeName().equals("不限")) {
                if ("与我相关".equals(posiBean.getBusinessTypeName())) {
                    bean.setPost("");
                    bean.setMajor(major);
                } else {
                    bean.setMajor("" + posiBean.getBusinessTypeName());
                    bean.setPost("");
                }

            } else {
                bean.setPost("");
            }
            if (selectCity.equals("不限")) {
                bean.setCity("");
            } else {
                bean.setCity(selectCity);
            }
            if (selectDistrict.equals("不限")) {
                bean.setDistrict("");
            } else {
                bean.setDistrict(selectDistrict);
            }
            if (selectProvince.equals("不限")) {
                bean.setProvince("");
            } else {
                bean.setProvince(selectProvince);
            }

            params.put("filter", GsonUtils.getGson().toJson(bean));

            getinstance.postTag(RecruitFragment.class.toString(), url, params, new BaseCallback<JsonPageListResponse<KindergartenNeed>>() {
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
                public void onSuccess(Response response, JsonPageListResponse<KindergartenNeed> pageResponse) {
                    commonDialog.dismiss();
                    LogUtil.e(pageResponse);
                    if (pageResponse.getRescode().equals("200")) {
                        if (isType) {
                            currentPage = 1;
                            dataList.clear();
                        }
                        currentPage++;
                        PageInfo<KindergartenNeed> pageInfo = pageResponse.getData();
                        ArrayList<KindergartenNeed> temList = pageInfo.getList();
                        total = pageInfo.getTotal();
                        dataList.addAll(temList);
                        loadMoreWrapper.notifyDataSetChanged();
                        LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, total);
                    } else {
                        if (!"401".equals(pageResponse.getRescode())) {
                            ShowToastUtils.showToastMsg(mActivity, pageResponse.getResMessage());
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
     * Marks the fragment prepared and re-reads userId before initData, so a student who logged in
     * while away is used for the side requests.
     */
    @Override
    public void onResume() {
        isPrepared = true;
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        initData();
        super.onResume();
    }

    @Override
    protected void initData() {
        // Runs only when prepared and visible. It refreshes the major, audit status, major options
        // and company types, but not the list itself.
        if (isPrepared && isVisible) {
            updateStud();
            getResumnDetail(userId);
            posiList();
            getTypeList();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds a new three-level picker on each open from the nested region arrays, starting on the
     * last confirmed indices. Confirming stores the indices and names, updates the city label and
     * reloads from page one.
     */
    private void showOptions() {
        pvOptions = new OptionsPickerView(mActivity);
        // 三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        pvOptions.setTextSize(14);
        // 设置默认选中的三级项目
        pvOptions.setSelectOptions(proIndex, cityIndex, areaIndex);
        // 监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // 返回的分别是三个级别的选中位置
                try {
                    proIndex = options1;
                    cityIndex = option2;
                    areaIndex = options3;
                    String tx = options1Items.get(options1).getProvince(); // 省名
                    String cityName = options2Items.get(options1).get(option2); // 市名
                    String area = options3Items.get(options1).get(option2).get(options3);// 区名
                    selectProvince = options1Items.get(options1).getProvince();
                    // A null city or area name maps back to "不限", so that level is sent as an
                    // empty filter.
                    selectCity = cityName == null ? "不限" : cityName;
                    selectDistrict = area == null ? "不限" : area.trim();
                } catch (Exception e) {
                    selectProvince = options1Items.get(options1).getProvince();
                    e.printStackTrace();
                }
                // The label shows the most specific level chosen. Example: province and city
                // chosen with the area left "不限" shows the city name; nothing chosen shows "不限".
                if (!selectDistrict.equals("不限")) {
                    tvCity.setText(selectDistrict);
                } else {
                    if (!selectCity.equals("不限")) {
                        tvCity.setText(selectCity);
                    } else {
                        if (!selectProvince.equals("不限")) {
                            tvCity.setText(selectProvince);
                        } else {
                            tvCity.setText("不限");
                        }
                    }
                }
                getDataList(true);
            }
        });
        pvOptions.show();
    }


    /**
     * 解析地理信息
     *
     * @param city
     */
    private void initJsonData(String city) {
        //解析json数据
        ArrayList<ProvBean> provBeen = parseData(city);
        for (int i = 0; i < provBeen.size(); i++) {// 遍历省份
            ArrayList<String> CityList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();// 该省的所有地区列表（第三极）
            for (int c = 0; c < provBeen.get(i).getCityList().size(); c++) {// 遍历该省份的所有城市
                String CityName = provBeen.get(i).getCityList().get(c).getCity();
                CityList.add(CityName);// 添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();// 该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (provBeen.get(i).getCityList().get(c).getAreaList() == null || provBeen.get(i).getCityList().get(c).getAreaList().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < provBeen.get(i).getCityList().get(c).getAreaList().size(); d++) {// 该城市对应地区所有数据
                        String AreaName = provBeen.get(i).getCityList().get(c).getAreaList().get(d).getArea();
                        City_AreaList.add(AreaName);// 添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);// 添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Assigned only after the loops, so the province list and the appended city and area lists
        // describe the same provinces.
        this.options1Items = provBeen;
    }

    /**
     * Parses a JSON array of provinces with Gson. Each city gets a blank AreaBean inserted at
     * index 0, and each province gets a blank CityBean, holding one blank area, inserted at index
     * 0 of its cities. Provinces with an empty name are dropped. An exception stops parsing and
     * returns the provinces collected so far.
     */
    public ArrayList<ProvBean> parseData(String data) {
        ArrayList<ProvBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(data);
            Gson gson = GsonUtils.getGson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                ProvBean provBean = gson.fromJson(jsonObject.toString(), ProvBean.class);
                List<ProvBean.CityBean> cityList = provBean.getCityList();
                int cityListSize = cityList.size();
                for (int j = 0; j < cityListSize; j++) {
                    cityList.get(j).getAreaList().add(0, new ProvBean.AreaBean());
                }
                ProvBean.CityBean b = new ProvBean.CityBean();
                List<ProvBean.AreaBean> list1 = new ArrayList<>();
                list1.add(0, new ProvBean.AreaBean());
                b.setAreaList(list1);
                // Inserted after the loop above, so the blank city does not get a second blank
                // area.
                cityList.add(0, b);
                // 添加省份数据
                if (!TextUtils.isEmpty(provBean.getProvince())) {
                    list.add(provBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit;
    }


    /**
     * Payload serialised by Gson into the "filter" parameter; its field names become the JSON
     * keys, so renaming a field changes the request.
     */
    private class RecrBean {
        /**
         * 专业
         */
        private String major;
        /**
         * 企业类型
         */
        private String tradeName;
        private String province;
        private String district;
        private String city;
        private String post;

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView so no events reach a fragment whose views are
        // gone.
        EventBusUtils.unFragmntRegistEventBus(this);
    }

    /**
     * Handles taps on the city row, the company-type row, the major row and the map button.
     */
    @OnClick({R.id.tv_map, R.id.ll_city, R.id.ll_companyType, R.id.ll_companyposi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                try {
                    // Any exception from building or showing the picker is printed and the tap
                    // does nothing.
                    showOptions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_companyType:
                try {
                    // If the company types are not loaded yet, this tap only starts the request;
                    // the wheel appears on a later tap. Choosing "不限" resets the label to "企业类型",
                    // which getDataList treats as no filter.
                    if (typeString == null || typeString.size() == 0) {
                        getTypeList();
                    } else {
                        ViewUtils.alertBottomWheelOption(mActivity, typeString, new ViewUtils.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                if ("不限".equals(typeString.get(postion))) {
                                    tvCompanyType.setText("企业类型");
                                } else {
                                    tvCompanyType.setText(typeString.get(postion));
                                }
                                getDataList(true);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_companyposi:
                try {
                    // Same pattern for majors: an empty list only triggers posiList. Otherwise the
                    // chosen position picks the record with the same index, and the list reloads.
                    if (posiStrs.size() == 0) {
                        posiList();
                    } else {
                        ViewUtils.alertBottomWheelOption(mActivity, posiStrs, new ViewUtils.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                if ("不限".equals(posiStrs.get(postion))) {
                                    tv_companyposi.setText("相关专业");
                                } else {
                                    tv_companyposi.setText(posiStrs.get(postion));
                                }
                                posiBean = posiList.get(postion);
                                getDataList(true);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Logged-out students are sent to login. Otherwise a flat map is built from the same
            // filter state and handed to KindBottomSheetActivity as JSON in "filter", with
            // statusnew forwarded only when it is 7. The keyword is not included.
            case R.id.tv_map:
                if (TextUtils.isEmpty(userId)) {
                    Intent it = new Intent();
                    it.setClass(mActivity, LoginActivity.class);
                    startActivity(it);
                } else {
                    Map<String, String> params = new HashMap<>();
                    try {
                        if (!TextUtils.isEmpty(tvCompanyType.getText().toString()) && !tvCompanyType.getText().toString().equals("企业类型")) {
                            params.put("tradeName", "" + tvCompanyType.getText().toString());
                        } else {
                            params.put("tradeName", "");
                        }

                        // Here "major" is put only when a major filter is chosen, and "post" only
                        // when none is.
                        if (posiBean != null && !posiBean.getBusinessTypeName().equals("不限")) {
                            if ("与我相关".equals(posiBean.getBusinessTypeName())) {
                                params.put("major", major);
                            } else {
                                params.put("major", "" + posiBean.getBusinessTypeName());
                            }
                        } else {
                            params.put("post", "");
                        }
                        if (selectCity.equals("不限")) {
                            params.put("city", "");
                        } else {
                            params.put("city", selectCity);
                        }
                        if (selectDistrict.equals("不限")) {
                            params.put("district", "");
                        } else {
                            params.put("district", selectDistrict);
                        }
                        if (selectProvince.equals("不限")) {
                            params.put("province", "");
                        } else {
                            params.put("province", selectProvince);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent i = new Intent();
                    i.setClass(mActivity, KindBottomSheetActivity.class);
                    i.putExtra("filter", GsonUtils.getGson().toJson(params));
                    if (statusnew != null) {
                        if (statusnew == 7) {
                            i.putExtra("statusnew", 7);
                        }
                    }
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * 企业类型
     */
    private void getTypeList() {
        Map<String, String> params = new HashMap<>();
        String params1 = (String) SharedPreferencesUtils.getParam(mActivity, "schoolPracticeId", "0");
        params.put("projectId", "" + params1);
        params.put("queryType", "2");
        if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
            params.put("studentId", userId);
            getinstance.getMap(Constant.CATEGORYFINDTRADEORMAJOR, params, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    commonDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    commonDialog.dismiss();
                }

                @Override
                public void onSuccess(Response response, String sample) {
                    commonDialog.dismiss();
                    try {
                        JSONObject object = new JSONObject(sample);
                        JSONArray jsonArray = object.getJSONArray("data");
                        // The lists are rebuilt with "不限" first, then every non-empty name other
                        // than "不限". Each record's id is its index in the server array, so skipped
                        // names leave gaps. No rescode is checked here.
                        typeString.clear();
                        qiyeType.clear();
                        typeString.add("不限");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String obj = jsonArray.getString(i);
                            if (!TextUtils.isEmpty(obj) && !"不限".equals(obj)) {
                                BusinessTypeRecord data = new BusinessTypeRecord();
                                data.setBusinessTypeName(obj);
                                data.setId(i);
                                qiyeType.add(data);
                                typeString.add(obj);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    commonDialog.dismiss();
                }
            });
        } else {
            typeString.clear();
            qiyeType.clear();
        }
    }


    /**
     * 省市区数据获取
     */
    private void provCityArea() {
        HashMap<String, String> params = new HashMap<>();
        getinstance.getMap(Constant.COMPOSEPROVINCECITYAREA, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String sample) {
                LogUtil.e("provCityArea", sample);
                try {
                    JSONObject object = new JSONObject(sample);
                    if (object.getString("rescode").equals("200")) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        initJsonData(jsonArray.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 相关专业
     */
    private void posiList() {
        String params1 = (String) SharedPreferencesUtils.getParam(mActivity, "schoolPracticeId", "0");
        Map<String, String> params = new HashMap<>();
        params.put("projectId", "" + params1);
        params.put("queryType", "1");
        if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
            params.put("studentId", userId);
            getinstance.getMap(Constant.CATEGORYFINDTRADEORMAJOR, params, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onSuccess(Response response, String sample) {
                    LogUtil.e("posiList", sample);
                    try {
                        // Both lists are emptied before the response is checked, so a non-200
                        // reply leaves the major wheel empty until the next call.
                        posiList.clear();
                        posiStrs.clear();
                        JSONObject object = new JSONObject(sample);
                        if (object.getString("rescode").equals("200")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            // The "不限" record with id 0 is always first, which makes wheel
                            // position 0 mean no major filter.
                            BusinessTypeRecord bRecord = new BusinessTypeRecord();
                            bRecord.setBusinessTypeName("不限");
                            bRecord.setId(0);
                            posiList.add(bRecord);
                            posiStrs.add("不限");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String str = jsonArray.getString(i);
                                if (!TextUtils.isEmpty(str) && !"不限".equals(str)) {
                                    BusinessTypeRecord data = new BusinessTypeRecord();
                                    data.setBusinessTypeName(str);
                                    data.setId(i);
                                    posiList.add(data);
                                    posiStrs.add(str);
                                    posiStr += str + ",";
                                }
                            }
                            if (!TextUtils.isEmpty(posiStr)) {
                                posiStr = posiStr.substring(0, posiStr.length() - 1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        } else {
            posiList.clear();
            posiStrs.clear();
        }
    }

    /**
     * Posts the student id with flag "false" to the resume-detail endpoint and parses "data" into
     * StudentResumeDetail. major becomes the major of the last education entry; with no entries,
     * or on any parse error, major keeps its previous value.
     */
    private void updateStud() {
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);
        params.put("flag", "false");
        getinstance.post(Constant.STUDENTRESUMEDETAIL, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String sample) {
                LogUtil.e(sample);
                StudentResumeDetail studentResumeDetail;
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject object = new JSONObject(sample);
                    JSONObject object1 = object.getJSONObject("data");
                    studentResumeDetail = gson.fromJson(object1.toString(), StudentResumeDetail.class);
                    if (null != studentResumeDetail && null != studentResumeDetail.getStudentEducation() && studentResumeDetail.getStudentEducation().size() > 0)
                        major = studentResumeDetail.getStudentEducation().get(studentResumeDetail.getStudentEducation().size() - 1).getMajor();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }
}
