/*
 * Shows the signed-in student's companion invitations on two tabs, received and sent, and lets the
 * student accept or refuse the rows checked in the list. init wires the tabs, pull-to-refresh and
 * the empty/error retry clicks. Each of them clears the adapter's rows and selection map, then
 * calls selectListData with the current list type, whose reply fills the list, the empty view and
 * the per-tab buttons. onViewClicked turns the selection into a comma-separated id list, asks for
 * confirmation and hands it to updateCompanVerifyStatus, which either opens the companion detail
 * screen or reloads the received list.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadingVeriftyListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.CommomDialog;

import java.util.ArrayList;
import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingVerifyActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_checkContent)
    EditText etCheckContent;
    @BindView(R.id.tv_yes)
    public TextView tvYes;
    @BindView(R.id.tv_noPass)
    TextView tvNoPass;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_companyRemark)
    TextView tvCompanyRemark;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_resetCompany)
    TextView tvResetCompany;

    private StatusLayoutManager statusLayoutManager;//替换View工具类
    /**
     * Logged-in student id read from shared preferences under "id", with an empty string when
     * unset; it is sent as-is in both requests.
     */
    private String userId;
    /**
     * Taken from the starting intent and only forwarded to CompanyActivity.
     */
    private String resumnCount;
    /**
     * List type sent to the server as listType: tab position plus one, so 1 for the first tab
     * (received) and 2 for the second (sent).
     */
    private int status = 1;
    /**
     * Incremented by every selectListData call; a reply whose captured number no longer matches is
     * dropped, so only the latest request updates the screen.
     */
    private int listRequestSeq;
    /**
     * Holds the rows (AllList) and the checked rows (map, keyed by row index into AllList); both
     * are cleared together before a reload so the indexes stay valid.
     */
    private LoadingVeriftyListAdapter loadMoreWrapperAdapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_loadingverifty);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses the bound views, so it must run after the layout is bound; it ends with the first load
     * of list type 1.
     */
    @Override
    public void init() {
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        // The empty and error layouts both retry the current list type after clearing the
        // adapter's rows and selection.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        loadMoreWrapperAdapter.AllList.clear();
                        loadMoreWrapperAdapter.map.clear();
                        selectListData(status);

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        loadMoreWrapperAdapter.AllList.clear();
                        loadMoreWrapperAdapter.map.clear();
                        selectListData(status);
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreWrapperAdapter = new LoadingVeriftyListAdapter(this);
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        resumnCount = getIntent().getStringExtra("resumnCount");
        title.setText("等待验证");
        tabLayout.addTab(tabLayout.newTab().setText("接收的邀请"));
        tabLayout.addTab(tabLayout.newTab().setText("发送的邀请"));
        // The listener is attached after both tabs exist, so the automatic selection of the first
        // tab on add doesn't reach it; the explicit load at the end of init covers that first tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives 1 and position 1 gives 2.
                status = tab.getPosition() + 1;
                loadMoreWrapperAdapter.AllList.clear();
                loadMoreWrapperAdapter.map.clear();
                selectListData(status);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreWrapperAdapter.AllList.clear();
                loadMoreWrapperAdapter.map.clear();
                selectListData(status);
                // The spinner is stopped after one second whether or not the reply has arrived;
                // the null check guards against the field having been cleared by unbind.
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
        loadMoreWrapperAdapter.AllList.clear();
        // Initial load for the first tab, since status starts at 1.
        selectListData(status);

    }

    /**
     * 同伴邀请发送记录列表查询
     */
    public void selectListData(final int status) {
        // The callback captures the parameter, not the field, so the widgets set below follow the
        // list type that was requested.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("studentUserId", userId);
        map.put("listType", status + "");
        // This request's number, compared with listRequestSeq in the reply handlers.
        final int seq = ++listRequestSeq;
        getinstance.post(Constant.COMPMUTUNOTICESELECTINVITECOMPANIONSTULIST, map, new BaseCallback<JsonListResponse<StudentUser>>() {
            @Override
            public void onRequestBefore() {
                // A rescode other than "200" replaces this loading layout with the error layout.
                statusLayoutManager.showLoadingLayout();

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A stale failure is ignored, so it can't replace the layout of a newer request.
                if (seq != listRequestSeq) return;
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (seq != listRequestSeq) return;
                statusLayoutManager.showErrorLayout();

            }

            @Override
            public void onSuccess(Response response, JsonListResponse<StudentUser> studentUserJsonListResponse) {
                // Logged before the staleness check, so even dropped replies reach the log.
                LogUtil.e(studentUserJsonListResponse);
                if (seq != listRequestSeq) return;
                if (studentUserJsonListResponse.getRescode().equals("200")) {
                    statusLayoutManager.showSuccessLayout();
                    ArrayList<StudentUser> listData = studentUserJsonListResponse.getData();

                    // Hands the rows and list type to the adapter; every caller clears AllList
                    // before requesting, so the rows come from this reply only.
                    loadMoreWrapperAdapter.addMoreList(listData, status);
                    // The invite button appears only on the sent tab.
                    if (status == 1) {
                        tvInvitation.setVisibility(View.GONE);
                    } else {
                        tvInvitation.setVisibility(View.VISIBLE);
                    }
                    // An empty reply shows llEmpty; for example listType 1 with zero rows shows
                    // the empty view and hides tvResetCompany.
                    if (listData.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        if (status == 1) {
                            tvResetCompany.setVisibility(View.GONE);
                        }

                    } else {
                        // On the second tab, tvResetCompany changes only when rows come back. An
                        // empty reply there keeps its previous visibility.
                        if (status == 1) {
                            tvResetCompany.setVisibility(View.GONE);
                        } else {
                            tvResetCompany.setVisibility(View.VISIBLE);
                        }
                        llEmpty.setVisibility(View.GONE);
                    }


                    // The received tab shows the accept/refuse bar and a note on how agreeing and
                    // multi-selection work; the sent tab hides the bar and notes that choosing
                    // companions again voids pending requests.
                    if (status == 1) {
                        llCommit.setVisibility(View.VISIBLE);
                        tvCompanyRemark.setText("注：以上是邀请你的同伴，如果你同意成为同伴，你发送的邀请状态默认变为已拒绝状态。选择多个同伴，只能操作不同意按钮；选择一个同伴，可操作同意或不同意按钮。");
                    } else {
                        llCommit.setVisibility(View.GONE);
                        tvCompanyRemark.setText("注：以上是你邀请的同伴，如果重新选择同伴，等待验证的同伴申请将变为无效申请。");

                    }
                } else {
                    statusLayoutManager.showErrorLayout();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_yes, R.id.tv_noPass, R.id.tv_invitation, R.id.tv_resetCompany})
    public void onViewClicked(View view) {
        // Used only by the two buttons that open CompanyActivity.
        Intent intent = new Intent();
        // The adapter's selection: row index mapped to its checked flag.
        final HashMap<Integer, Boolean> map = loadMoreWrapperAdapter.map;
        final StringBuilder tempSb = new StringBuilder();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_yes:
                // Joins the ids of checked rows with commas in the map's iteration order; for
                // example, rows 0 and 2 checked with ids 11 and 15 give "11,15" or "15,11", and an
                // unchecked entry adds nothing.
                for (Integer key : map.keySet()) {
                    if (map.get(key)) {
                        if (tempSb.length() > 0)
                            tempSb.append(",");
                        tempSb.append(loadMoreWrapperAdapter.AllList.get(key).getId().toString());
                    }
                }
                // With nothing checked, a toast is shown and no dialog opens.
                if (tempSb.length() == 0) {
                    ShowToastUtils.showToastMsg(LoadingVerifyActivity.this, "至少选择一个同伴!");
                    return;
                }
                // tempSb is final so the dialog listener can read it, and the note in
                // etCheckContent is read when the user confirms, not when the dialog opens.
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, "是否同意与所选好友成为同伴?", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        if (confirm) {
                            // Status 1 means agree.
                            updateCompanVerifyStatus(userId, tempSb.toString(), 1, etCheckContent.getText().toString().trim());
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onContentClick() {

                    }
                }).setNegativeButtonInV(false).setTitle("提示");
                dialog.show();
                break;
            case R.id.tv_noPass:
                // Same selection logic as the accept branch, but it sends status 2 (refuse).
                for (Integer key : map.keySet()) {
                    if (map.get(key)) {
                        if (tempSb.length() > 0)
                            tempSb.append(",");
                        tempSb.append(loadMoreWrapperAdapter.AllList.get(key).getId().toString());
                    }
                }
                if (tempSb.length() == 0) {
                    ShowToastUtils.showToastMsg(LoadingVerifyActivity.this, "至少选择一个同伴!");
                    return;
                }
                CommomDialog dialog1 = new CommomDialog(this, R.style.dialog, "是否拒绝与所选好友成为同伴?", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        if (confirm) {
                            updateCompanVerifyStatus(userId, tempSb.toString(), 2, etCheckContent.getText().toString().trim());
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onContentClick() {

                    }
                }).setNegativeButtonInV(false).setTitle("提示");
                dialog1.show();
                break;
            // Both buttons open CompanyActivity and forward resumnCount from the starting intent.
            case R.id.tv_invitation:
            case R.id.tv_resetCompany:
                intent.putExtra("resumnCount", resumnCount);
                intent.setClass(this, CompanyActivity.class);
                startActivity(intent);
                break;

        }

    }

    /**
     * 同伴验证状态修改
     */
    private void updateCompanVerifyStatus(final String studentId, final String companionId, final int status, String inviteReason) {
        // Sends the student id, the comma-joined companion ids, status 1 or 2, and the trimmed
        // note under the key "inviteResons".
        HashMap<String, String> map1 = new HashMap<String, String>();
        map1.put("studentId", studentId);
        map1.put("companionId", companionId);
        map1.put("status", status + "");
        map1.put("inviteResons", inviteReason);
        getinstance.post(Constant.COMPMUTUNOTICEUPDATECOMPANVERIFYSTATUS, map1, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ShowToastUtils.showToastMsg(LoadingVerifyActivity.this, "操作失败，请重试!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ShowToastUtils.showToastMsg(LoadingVerifyActivity.this, "操作失败，请重试!");
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                try {
                    // The reply arrives as a raw string, so rescode and resMessage are read from
                    // the JSON here.
                    JSONObject object = new JSONObject(s);
                    if (object.getString("rescode").equals("200")) {
                        if (status == 1) {
                            // finish only marks this screen to close, so the detail screen below
                            // is still started from it with the same comma-joined ids.
                            LoadingVerifyActivity.this.finish();
                            Intent i = new Intent();
                            i.putExtra("companionId", companionId);
                            i.putExtra("studentUserId", studentId);
                            i.setClass(LoadingVerifyActivity.this, CompionDetailActivity.class);
                            startActivity(i);
                        } else {
                            // Refusing clears the selection, the rows and the adapter's sum
                            // counter, then reloads list type 1 without changing the status field
                            // or the selected tab.
                            loadMoreWrapperAdapter.map.clear();
                            loadMoreWrapperAdapter.AllList.clear();
                            loadMoreWrapperAdapter.sum = 0;
                            selectListData(1);
                            ShowToastUtils.showToastMsg(LoadingVerifyActivity.this, "操作成功!");
                        }
                    } else {
                        ShowToastUtils.showToastMsg(LoadingVerifyActivity.this, object.getString("resMessage"));
                    }
                } catch (JSONException e) {
                    // A body that isn't valid JSON is only printed, and the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

}
