/*
 * Loads the student's notices page by page from NOTICESELECTSTUDENTNOTICEPAGE into dataList, which
 * the adapter shows through LoadMoreWrapper. onResume and a successful delete restart at page 1,
 * and the page-1 reply clears dataList before adding its rows. Scrolling to the end asks for the
 * next page only while dataList holds fewer than total items. currentPage and total are shared by
 * the scroll listener, the request callbacks and the delete callback, so each request sends the
 * page number set just before it.
 */
package com.quavovel.com.studentapp.activity.noticedraft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadMoreNoticeListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.bean.Notice;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "通知": the notices sent to the student, newest first, 10 a page. A row opens NoticeDetailActivity
 * (listType 1: the student's own list, without read counts); sliding a row shows 删除, which drops
 * the notice from the student's list.
 */
public class NoticeListActivity extends BaseActivity implements LoadMoreNoticeListAdapter.IonSlidingViewClickListener {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Given to the adapter in init and changed in place; each change is followed by
     * notifyDataSetChanged on the wrapper, not on the inner adapter.
     */
    private ArrayList<Notice> dataList = new ArrayList<>();
    private LoadMoreNoticeListAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private String userId;
    /**
     * Page most recently requested (1-based); it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int currentPage = 1;
    /**
     * Item count the server reports for the whole list, not a page count; it is compared with
     * dataList.size() to decide whether more pages exist.
     */
    private int total;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myschoolpro);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("通知");
        // When no id is stored this is an empty string, and it is still sent as userId.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        adapter = new LoadMoreNoticeListAdapter(this, dataList);
        adapter.setStatus(1);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with total 23 and 20 rows loaded, this asks for page 3; once 23 rows
                // are loaded, the listener only sets load state 3.
                if (dataList.size() < total) {
                    loadMoreWrapper.setLoadState(1);
                    currentPage++;
                    getData();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a detail the notice is read: reload from the first page.
        currentPage = 1;
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("userType", "2");
        params.put("pageStart", currentPage + "");
        params.put("pageSize", "10");
        getinstance.post(Constant.NOTICESELECTSTUDENTNOTICEPAGE, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                // Only a failed load-more is undone. Lowering currentPage makes the next scroll
                // ask for the same page again; a failed first page leaves the list as it was.
                if (currentPage > 1) {
                    currentPage--;
                    loadMoreWrapper.setLoadState(2);
                }
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonObject = new JSONObject(s);
                if (!"200".equals(jsonObject.getString("rescode"))) {
                    ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                total = data.optInt("total");
                List<Notice> page = GsonUtils.getGson().fromJson(data.getJSONArray("list").toString(), new TypeToken<List<Notice>>() {
                }.getType());
                // A page-1 reply replaces the list, so reloading on resume or after a delete does
                // not duplicate rows.
                if (currentPage == 1) {
                    dataList.clear();
                }
                dataList.addAll(page);
                // State 2 is set while rows remain to fetch and 3 once dataList reaches total; for
                // example, total 10 with one full page gives 3 at once.
                loadMoreWrapper.setLoadState(dataList.size() < total ? 2 : 3);
                loadMoreWrapper.notifyDataSetChanged();
                if (dataList.isEmpty()) {
                    showToast("暂无通知");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions outside dataList are ignored, so get(position) cannot throw.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        Intent intent = new Intent(this, NoticeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("notice", dataList.get(position));
        intent.putExtras(bundle);
        intent.putExtra("listType", 1);
        startActivity(intent);
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The server identifies the receipt to remove by the notice id together with the student's
        // userId.
        params.put("id", dataList.get(position).getId() + "");
        params.put("userId", userId);
        getinstance.post(Constant.NOTICEDELETENOTICERECEIVER, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                adapter.closeMenu();
                ShowToastUtils.showToastMsg(mactivity, "删除失败");
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                JSONObject jsonObject = new JSONObject(s);
                ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                // A non-200 reply still shows the server message, but the row stays and the menu
                // is left open.
                if ("200".equals(jsonObject.getString("rescode"))) {
                    adapter.closeMenu();
                    // The row is removed and total lowered right away, so the list changes before
                    // the page-1 reload, which then replaces dataList with the server's current
                    // first page.
                    dataList.remove(position);
                    total--;
                    loadMoreWrapper.notifyDataSetChanged();
                    currentPage = 1;
                    getData();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onRevertBtnCilck(View view, int position) {
        // A student cannot revoke a notice sent to him.
        adapter.closeMenu();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
