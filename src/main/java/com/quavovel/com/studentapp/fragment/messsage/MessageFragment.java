/*
 * Loads the logged-in student's discovery list from SELECTSTUDENTDISCOVERY. It shows the list in a
 * RecyclerView under pull-to-refresh, with a StatusLayoutManager switching between the list, empty
 * and error layouts. initData is the single loading path. It is called on every onResume, on a
 * pull to refresh and on taps on the empty or error layout, and it does nothing unless
 * BaseFragment's isPrepared and isVisible are both true. dataList is shared with the adapter and
 * refilled in place, and a tap on a row passes that row's discovery type to
 * QuavoVelFragment.openDiscovery.
 */
package com.quavovel.com.studentapp.fragment.messsage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.SelfDiscovery;
import com.quavovel.com.studentapp.fragment.quavovel.QuavoVelFragment;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The student's messages (MainActivity.setSelect, the home tab's 更多): one row per message type
 * with its newest message, from the home tab's message list; a row opens the screen the home tab
 * opens for that type.
 */
public class MessageFragment extends BaseFragment {
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same object is handed to the adapter in initView, so it is cleared and refilled, never
     * replaced. A new list here would leave the adapter showing the old one.
     */
    private List<SelfDiscovery> dataList = new ArrayList<>();
    private LoadMoreDiscoverAdapter adapter;
    private StatusLayoutManager statusLayoutManager;

    @Override
    public void onResume() {
        // Sets isPrepared before loading so that every resume reloads, provided isVisible is also
        // true.
        isPrepared = true;
        initData();
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout = getView().findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        // The status layouts wrap the refresh layout. Taps on the empty or error layout retry the
        // load, while taps on a custom layout do nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onCustomerChildClick(View view) {
            }

            @Override
            public void onEmptyChildClick(View view) {
                initData();
            }

            @Override
            public void onErrorChildClick(View view) {
                initData();
            }
        }).build();
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new LoadMoreDiscoverAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LoadMoreDiscoverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Indexes dataList with the adapter position given at tap time.
                QuavoVelFragment.openDiscovery(mActivity, dataList.get(position).getDiscoveryType());
            }
        });
        ((TextView) getView().findViewById(R.id.title)).setText("消息");
        getView().findViewById(R.id.back).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // While either BaseFragment flag is false, nothing is cleared or requested.
        if (!isPrepared || !isVisible) {
            return;
        }
        String userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
        // Logged out, no request is made. The rows are cleared so that a previous student's
        // messages do not stay on screen.
        if (TextUtils.isEmpty(userId)) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.SELECTSTUDENTDISCOVERY, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Failure and error both stop the refresh spinner and show the error layout,
                // leaving dataList as it was.
                swipeRefreshLayout.setRefreshing(false);
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                swipeRefreshLayout.setRefreshing(false);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject json = new JSONObject(s);
                    // A rescode other than "200" shows the error layout without touching dataList.
                    // A missing rescode throws and ends in the catch below, with the same result.
                    if (!"200".equals(json.getString("rescode"))) {
                        statusLayoutManager.showErrorLayout();
                        return;
                    }
                    JSONArray jsonArray = json.getJSONArray("data");
                    // Cleared only after the answer has parsed as a success, so a failed refresh
                    // keeps the previous rows.
                    dataList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a string and parsed into a
                        // SelfDiscovery by the shared Gson.
                        dataList.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), SelfDiscovery.class));
                    }
                    adapter.notifyDataSetChanged();
                    // An empty "data" array gives the empty layout, whose tap reloads.
                    if (dataList.isEmpty()) {
                        statusLayoutManager.showEmptyLayout();
                    } else {
                        statusLayoutManager.showSuccessLayout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    statusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                statusLayoutManager.showErrorLayout();
            }
        });
    }
}
