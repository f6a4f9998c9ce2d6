/*
 * Lists the companion-selection notices that COMPMUTUNOTICESELECTNOTICELIST returns for the
 * current user, and reloads them whenever the screen comes back to the foreground. A tap is routed
 * by the notice's status and by whether the current user is the notice's companion. Every other
 * combination does nothing.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.CompionSelectAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CompMutuNotice;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * "同伴互选" (home message type 4): the student's companion-selection notices, sent and
 * received, with their state. A waiting invitation the student received opens
 * LoadingVerifyActivity to answer it; an agreed one opens the companion's page.
 */
public class CompionSelectActivity extends BaseActivity {

    /**
     * The adapter reads this same list, so loadData() refills it in place and then notifies.
     */
    private final List<CompMutuNotice> dataList = new ArrayList<>();
    private CompionSelectAdapter adapter;
    private TextView tvEmpty;
    /**
     * The user id from SharedPreferences, compared as a string with each notice's companionId.
     */
    private String userId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_compionselect);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        ((TextView) findViewById(R.id.title)).setText("同伴互选");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompionSelectAdapter(dataList, R.layout.adapter_compionselect_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CompionSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CompMutuNotice notice = dataList.get(position);
                Integer status = notice.getStatus();
                Intent intent = new Intent();
                // Example: the user id "15" and companionId 15 give "15".equals("15"), so status 0
                // opens LoadingVerifyActivity with no extras. A status-0 notice whose companion is
                // someone else, a null status, or any status besides 0 and 1 does nothing.
                if (status != null && status == 0 && userId.equals(notice.getCompanionId() + "")) {
                    intent.setClass(CompionSelectActivity.this, LoadingVerifyActivity.class);
                    startActivity(intent);
                } else if (status != null && status == 1) {
                    // Both ids are passed to CompionDetailActivity as strings.
                    intent.putExtra("companionId", notice.getCompanionId() + "");
                    intent.putExtra("studentUserId", notice.getStudentUserId() + "");
                    intent.setClass(CompionSelectActivity.this, CompionDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Loading in onResume rather than in init covers the first display and refreshes the list
     * after returning from the screens opened on tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.COMPMUTUNOTICESELECTNOTICELIST, map, new BaseCallback<JsonListResponse<CompMutuNotice>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonListResponse<CompMutuNotice> data) {
                commonDialog.dismiss();
                // When the rescode is not "200", the server message is shown and the rows already
                // on screen stay as they were.
                if (!"200".equals(data.getRescode())) {
                    ShowToastUtils.showToastMsg(CompionSelectActivity.this, data.getResMessage());
                    return;
                }
                // The list is replaced, not appended to; a null data field leaves it empty, which
                // shows tvEmpty.
                dataList.clear();
                if (data.getData() != null) {
                    dataList.addAll(data.getData());
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
