/*
 * Shows the student's own resume deliveries as a paged list, filtered by a tab bar, and lets the
 * student open a delivery's kindergarten page or withdraw it. Each load posts the student id, the
 * tab's listType, a page number and a page size of 10, then parses data.total and data.list into
 * StudentNewDelivery rows. Tab changes, pull-to-refresh and the status-layout retry taps all
 * reload page one of the current tab, and scrolling to the end appends the next page. The fields
 * status, currentPage, totalPage and group_list are shared by these paths. Withdrawal takes one of
 * two request flows, chosen by the chargeProjectType extra.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.KindjsRecruitNewActivity;
import com.quavovel.com.studentapp.adapter.MySendNewAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.StudDeliRetuBean;
import com.quavovel.com.studentapp.bean.StudentNewDelivery;
import com.quavovel.com.studentapp.dialog.MySendDialog;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;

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
 * The activity is its own RadioGroup listener, so checking any tab button is what triggers a fresh
 * first-page request.
 */
public class MySendNewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.action_item)
    ImageView actionItem;

    @BindView(R.id.mainTabRadioGroup)
    RadioGroup mainTabRadioGroup;

    @BindView(R.id.radio_1)
    RadioButton radio1;

    @BindView(R.id.radio_2)
    RadioButton radio2;

    @BindView(R.id.radio_3)
    RadioButton radio3;

    @BindView(R.id.radio_4)
    RadioButton radio4;

    @BindView(R.id.radio_all)
    RadioButton radioAll;


    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    @BindView(R.id.recy_mysend)
    RecyclerView recy_mysend;

    /**
     * Built in init around group_list and wrapped by loadMoreWrapper, so redraws go through the
     * wrapper rather than this adapter.
     */
    private MySendNewAdapter mySendNewAdapter = null;

    /**
     * Values 0 to 4 map to radio_all and radio_1 to radio_4 in onCheckedChanged; refresh, retry
     * and load-more reuse it so they stay on the selected tab.
     */
    private int status = 0;//列表筛选类型

    /**
     * These three come from the launching Intent; chargeProjectType "2" routes withdrawals to the
     * audit request, and studname fills the audit bean's student name.
     */
    private int stuRusumnStatus;
    private String chargeProjectType;
    private String studname;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Wraps swipeRefreshLayout to swap between list, empty and error views; getData picks the view
     * after each response.
     */
    private StatusLayoutManager statusLayoutManager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mysendnew);
    }


    /**
     * Reasons offered in the bottom wheel; the picked entry is kept in cancleText, which
     * updateResumnStatus sends as the cancel reason.
     */
    private ArrayList<String> cancleList = new ArrayList<>();
    private String cancleText = "";

    /**
     * The change listener is registered before a tab is checked, because checking a button (when
     * it was not already checked) fires onCheckedChanged, which issues the first request.
     */
    @Override
    public void init() {

        cancleList.add("条件有些不符合");
        cancleList.add("选错了");
        cancleList.add("其他原因");
        mainTabRadioGroup.setOnCheckedChangeListener(this);
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("我的投递");
        stuRusumnStatus = getIntent().getIntExtra("stuRusumnStatus", 0);
        chargeProjectType = getIntent().getStringExtra("chargeProjectType");
        studname = getIntent().getStringExtra("studname");

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        // Tapping the empty or error view retries page one of the current tab.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                getData(status, true);
            }

            @Override
            public void onErrorChildClick(View view) {
                getData(status, true);
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();

        // A pull reloads page one, and the spinner is forced off after 1000 ms whether or not the
        // response has arrived.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(status, true);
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




        // status is still its initial 0 here, so only the first branch runs and radioAll is
        // checked.
        if (status == 0) {
            radioAll.setChecked(true);
        } else if (status == 1) {
            radio1.setChecked(true);
        } else if (status == 2) {
            radio2.setChecked(true);
        } else if (status == 3) {
            radio3.setChecked(true);
        } else if (status == 4) {
            radio4.setChecked(true);
        }

        // The adapter receives the same list instance that getData clears and appends to, so list
        // contents and adapter data stay in step.
        mySendNewAdapter = new MySendNewAdapter(group_list);
        recy_mysend.setLayoutManager(new LinearLayoutManager(this));
        loadMoreWrapper = new LoadMoreWrapper(mySendNewAdapter);

        recy_mysend.setAdapter(loadMoreWrapper);
        mySendNewAdapter.setChargeProjectType(chargeProjectType);
        mySendNewAdapter.setStuRusumnStatus(stuRusumnStatus);
        mySendNewAdapter.setLoadMoreWrapper(loadMoreWrapper);
        // Fires when the list is scrolled to its end and decides whether another page may exist.
        recy_mysend.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // 1 加载中, 2 加载完成, 3 没有更多
                loadMoreWrapper.setLoadState(1);
                // Only loads more while the loaded item count is below the server's "total".
                // With total 21 and 20 items loaded, 20 < 21 fetches the last page.
                if (group_list.size() < totalPage) {
                    // Passing false keeps currentPage and the loaded rows, so the response is
                    // appended rather than replacing the list.
                    commonDialog.show();
                    getData(status, false);
                    // The footer is set to finished after a fixed 1000 ms, not when the response
                    // arrives; the timer cancels itself inside run so its thread ends, and the
                    // state change is posted to the UI thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            MySendNewActivity.this.runOnUiThread(new Runnable() {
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
        mySendNewAdapter.setOnItemClickListener(new MySendNewAdapter.OnItemClickListener() {
            @Override
            public void onItemOneClick(StudentNewDelivery delivery) {
                if (delivery.getStudentDeliveryCooper() == null) {
                    if (delivery.getKinderRecruitmentId() != null && delivery.getKinderRecruitmentId() != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("kindId", delivery.getKindDetail() != null ? delivery.getKindDetail().getId() : null);
                        intent.putExtra("kinderRecruitmentId", "" + delivery.getKinderRecruitmentId());
                        intent.putExtra("newType", 0);
                        intent.setClass(MySendNewActivity.this, KindjsRecruitNewActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("newType", 0);
                        // String concatenation turns a missing kindDetail into the text "null"
                        // rather than a null extra; the same happens to kinderNeedId below.
                        intent.putExtra("kinderId", (delivery.getKindDetail() != null ? delivery.getKindDetail().getId() : null) + "");
                        intent.putExtra("isHideBottom", true);
                        intent.putExtra("statusnew", delivery.getStatus());
                        intent.putExtra("kinderNeedId", delivery.getKinderNeedId() + "");
                        intent.setClass(MySendNewActivity.this, KinderRecrNewAcitivity.class);
                        startActivity(intent);

                    }
                } else {


                    Intent intent = new Intent();
                    intent.putExtra("newType", 1);
                    intent.putExtra("kinderId", delivery.getStudentDeliveryCooper().getKinderId() + "");
                    intent.setClass(MySendNewActivity.this, KinderRecrNewAcitivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemItemClick(StudentNewDelivery studentNewDelivery) {
                Integer kinderId = 0;//幼儿园id
                Integer studentUserId = studentNewDelivery.getStudentUserId();
                Integer kinderNeedId = studentNewDelivery.getKinderNeedId();
                if (studentNewDelivery.getKindDetail() != null && studentNewDelivery.getKindDetail().getId() != null && studentNewDelivery.getKindDetail().getId() != 0) {
                    kinderId = studentNewDelivery.getKindDetail().getId();
                }
                Integer cooperId = 0;
                if (studentNewDelivery.getStudentDeliveryCooper() != null) {
                    kinderId = studentNewDelivery.getStudentDeliveryCooper().getKinderId();
                    studentUserId = studentNewDelivery.getStudentDeliveryCooper().getStudentUserId();
                    cooperId = studentNewDelivery.getStudentDeliveryCooper().getId();
                }
                if (("2").equals(chargeProjectType)) {
                    //调用接口 改变状态
                    if (1 == studentNewDelivery.getApplyStatus()) {
                        showToast("已申请，请您等待审核。");
                    } else {
                        final MySendDialog ddDialog = new MySendDialog(mactivity, "提示", "取消投递简历需要向学校负责老师发送申请，确认要取消吗？");
                        ddDialog.setClicklistener(new MySendDialog.OnListener() {
                            @Override
                            public void doConfirm() {
                                // Builds the withdrawal audit request with auditStatus 1, the
                                // major stored in preferences under "major" and the delivery's
                                // project and school ids.
                                StudDeliRetuBean bean = new StudDeliRetuBean();
                                //提交取消投递申请
                                bean.setApplyResons("");
                                bean.setAuditStatus(1);//审核状态
                                bean.setMajorName((String) SharedPreferencesUtils.getParam(mactivity, "major", ""));
                                bean.setProjectId(studentNewDelivery.getSchoolPracticeId());
                                bean.setSchoolId(studentNewDelivery.getSchoolId());
                                bean.setStudentName(studname);
                                bean.setStudentId(studentNewDelivery.getStudentUserId());
                                // A missing kindDetail or a non-numeric delivery id is only
                                // logged, leaving that field unset while the request is still
                                // sent.
                                try {
                                    bean.setKinderId(studentNewDelivery.getKindDetail().getId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    bean.setDeliveryId(Integer.parseInt(studentNewDelivery.getId()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sendResumeAudit(bean, studentNewDelivery);
                            }

                            @Override
                            public void doCancel() {
                            }
                        });
                        ddDialog.show();
                    }


                } else {
                    // Effectively final copies are needed because the originals are reassigned
                    // above and are captured by the anonymous listeners below.
                    Integer finalCooperId = cooperId;
                    Integer finalKinderId = kinderId;
                    Integer finalStudentUserId = studentUserId;
                    new CommomDialog(MySendNewActivity.this, R.style.dialog, "确定要取消投递简历么?", new CommomDialog.OnCloseListener() {

                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            if (confirm) {
                                dialog.dismiss();
                                // Withdrawal is a two-step confirmation. Once the dialog is
                                // confirmed, the chosen wheel entry is stored in cancleText before
                                // updateResumnStatus reads it.
                                ViewUtils.alertBottomWheelOption(MySendNewActivity.this, cancleList, new ViewUtils.OnWheelViewClick() {
                                    @Override
                                    public void onClick(View view, int postion) {
                                        cancleText = cancleList.get(postion);
                                        updateResumnStatus(
                                                finalCooperId,
                                                finalKinderId,
                                                finalStudentUserId,
                                                "",
                                                "1",
                                                kinderNeedId,
                                                8,
                                                8);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onContentClick() {

                        }
                    }).setTitle("提示").setNegativeButtonInV(true).setNegativeColor(getResources().getColor(R.color.colorTheme)).setPositionBgColor(getResources().getColor(R.color.colorTheme)).setPositionColor(getResources().getColor(R.color.white)).setNegativeButton("再考虑一下").setPositiveButton("继续放弃").show();
                }
            }

            @Override
            public void onItemClick(View v, int position) {

            }
        });

    }


    /**
     * Chooses the endpoint by the cooperation id: a nonzero id posts only that id and the cancel
     * reason to CANCELDELIVERYCOOPERENTERPRISE, and null or 0 posts the student, need and
     * kindergarten ids, state and compaStatus to RESUMESTATEUPDATE1.
     */
    private void updateResumnStatus(Integer studentDeliveryCooperId, Integer kinderId, Integer studentUserId, String resons, String status, Integer kinderNeedId, int compaStatus, int state) {

        Map map = new HashMap<>();
        String url = "";
        if (null != studentDeliveryCooperId && studentDeliveryCooperId != 0) {
            url = Constant.CANCELDELIVERYCOOPERENTERPRISE;//取消投递接口
            map.put("cancelReason", cancleText);
            map.put("id", "" + studentDeliveryCooperId);
        } else {
            url = Constant.RESUMESTATEUPDATE1;
            // The raw Integer is replaced by its string form when present; a null studentUserId
            // leaves the key mapped to null.
            map.put("studentUserId", studentUserId);
            if (studentUserId != null) {
                map.put("studentUserId", "" + studentUserId);
            }
            if (kinderNeedId != null) {
                map.put("kinderNeedId", kinderNeedId + "");
            }
            if (kinderId != null) {
                map.put("kinderId", "" + kinderId);
            }
            map.put("state", "" + state);
            map.put("compaStatus", compaStatus + "");
            // alias repeats kinderId as text, so a null kinderId is sent as "null" here while the
            // kinderId key is omitted.
            map.put("alias", "" + kinderId);
            map.put("cancelResons", cancleText);
        }
        getinstance.post(url, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("提交数据中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            // rescode 200, 300 or 400 counts as success. The one exact "delivery full" message
            // returns silently with no toast and the screen stays open. Otherwise it toasts, posts
            // a Contact with id 12 on the default EventBus and finishes the activity. Other codes
            // show the server message, and parse failures are only logged.
            @Override
            public void onSuccess(Response response, String responseStr) {
                LogUtil.e(responseStr);
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    if (rescode.equals("200") || rescode.equals("300") || rescode.equals("400")) {
                        if (resMessage.equals("投递已满,如需投递,请关注园所最新招聘信息!")) {
                            return;
                        }

                        ShowToastUtils.showToastMsg(MySendNewActivity.this, "修改成功");
                        Contact contact = new Contact();
                        contact.setId(12);
                        contact.setName("取消投递成功!");
                        EventBus.getDefault().post(contact);
                        finish();
                    } else {
                        showToast(resMessage);
                    }
                } catch (Exception e) {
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
     * The single backing list for the adapter; it is cleared on every first-page load and appended
     * to on later pages.
     */
    private List<StudentNewDelivery> group_list = new ArrayList<>();
    private ArrayList<ArrayList<StudentNewDelivery.StudentDeliveryNotices>> item_list = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * The next page number to request; it starts at 1 and rises by one after each successful
     * parse.
     */
    private int currentPage = 1;

    /**
     * Filled from the response's "total" and compared with the loaded row count by the load-more
     * check.
     */
    private int totalPage;

    /**
     * isType true resets to page one and empties the list before the request is sent. A first load
     * sends pageStart 1 and pageSize 10, and on success currentPage becomes 2, so the next
     * load-more asks for page 2.
     */
    private void getData(int listType, boolean isType) {

        if (isType) {
            currentPage = 1;
            group_list.clear();
        }

        HttpUtils utils = HttpUtils.getinstance(this);
        Map<String, String> map = new HashMap<>();

        // The student id comes from preferences under "id" and defaults to an empty string.
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(MySendNewActivity.this, "id", ""));
        map.put("listType", String.valueOf(listType));
        map.put("pageStart", "" + currentPage);
        map.put("pageSize", "10");
        utils.post(Constant.SELECTMYDELIVERYNEW, map, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String responseStr) {
                LogUtil.e(responseStr);
                Gson gson = GsonUtils.getGson();
                try {

                    JSONObject objectMain = new JSONObject(responseStr);
                    JSONObject object = objectMain.getJSONObject("data");
                    totalPage = object.getInt("total");
                    JSONArray array = object.getJSONArray("list");
                    // Clearing again on the response discards any rows appended since a first-page
                    // request went out, so a reload always starts from its own first page.
                    if (isType) {
                        currentPage = 1;
                        group_list.clear();
                    }
                    currentPage++;
                    for (int i = 0; i < array.length(); i++) {
                        String firstTitle = array.getJSONObject(i).toString();
                        StudentNewDelivery studentDelivery = gson.fromJson(firstTitle, StudentNewDelivery.class);
                        group_list.add(studentDelivery);

                    }
                    mySendNewAdapter.setDataList(group_list);
                    loadMoreWrapper.notifyDataSetChanged();
                    //刷新状态
                    if (group_list.size() == 0) {
                        statusLayoutManager.showEmptyLayout();
                    } else {
                        statusLayoutManager.showSuccessLayout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mySendNewAdapter.setDataList(group_list);
                    loadMoreWrapper.notifyDataSetChanged();
                    statusLayoutManager.showErrorLayout();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                statusLayoutManager.showErrorLayout();
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Stores the tab in status so refresh, retry and load-more repeat it, then reloads page one;
     * an unmatched id changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_1:
                status = 1;
                getData(1, true);
                LogUtil.e("未读============");
                break;
            case R.id.radio_2:
                status = 2;
                getData(2, true);
                LogUtil.e("已读============");
                break;
            case R.id.radio_3:
                status = 3;
                getData(3, true);
                LogUtil.e("已选============");
                break;
            case R.id.radio_4:
                status = 4;
                getData(4, true);
                LogUtil.e("放弃============");
                break;
            case R.id.radio_all:
                status = 0;
                getData(0, true);
                LogUtil.e("全部============");
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts the audit bean as JSON to CANCELDEIVMSG. On rescode 200 it toasts, broadcasts a
     * CommonBean through EventBusUtils and sets applyStatus 1 on the same row object held in
     * group_list, then redraws through the wrapper so the row reflects the pending request. Unlike
     * updateResumnStatus, the screen stays open; any other code toasts a failure.
     */
    private void sendResumeAudit(StudDeliRetuBean bean, StudentNewDelivery studentNewDelivery) {
        //发送取消投递申请
        getinstance.postJson(Constant.CANCELDEIVMSG, bean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e(result);
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        ShowToastUtils.showToastMsg(mactivity, "发送成功!");
                        CommonBean commonBean = new CommonBean();
                        commonBean.setCbString("申请取消投递成功了");
                        EventBusUtils.post(commonBean);
                        studentNewDelivery.setApplyStatus(1);
                        loadMoreWrapper.notifyDataSetChanged();
                    } else {
                        ShowToastUtils.showToastMsg(mactivity, "发送失败!");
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
}
