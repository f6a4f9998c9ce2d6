/*
 * Pages the student's patch-card requests from ATTENDANCEPATCHCARDSELECTSTUPATCHCARDLIST into the
 * adapter's AllList, ten at a time. getData(true) clears the list and starts at page 1; it runs on
 * open and from the empty or error layout. getData(false), called from the scroll listener,
 * appends the next page. currentPage is raised only after a page arrives, so a failed load-more
 * leaves it on the same page. A tapped row is turned into extras for RepairCardDetailActivity.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadMoreStuAttendCardDetailAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.bean.AttendancePatchCardDetail;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "补卡通知": the student's patch-card requests with their review state (home message group 11),
 * newest first, paged downwards. A row opens RepairCardDetailActivity as the request list does.
 */
public class StuAttendPatchCardListActivity extends BaseActivity {

    /** Next page to request (1-based). */
    private int currentPage = 1;
    /** The server's total item count. */
    private int totalPage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LoadMoreStuAttendCardDetailAdapter adapter;
    private StatusLayoutManager statusLayoutManager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leavenotice);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("补卡通知");
        // Wraps recyclerView. Both the empty and the error layout reload from scratch, and the
        // custom child gets no action.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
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
        }).build();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoadMoreStuAttendCardDetailAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LoadMoreStuAttendCardDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AttendancePatchCardDetail detail = adapter.AllList.get(position);
                Intent intent = new Intent();
                // startEndWorkType 1 or 2 becomes row position 0 or 1, the reverse of the +1 in
                // PhotoProcessActivity.
                intent.putExtra("position", detail.getStartEndWorkType() - 1);
                intent.putExtra("repairCardId", detail.getId());
                // Only the text before the first space of patchCardTime is passed as the date.
                intent.putExtra("repairCardDate", detail.getPatchCardTime().split(" ")[0]);
                // The whole row also goes along as the extra "leave".
                intent.putExtra("leave", detail);
                intent.setClass(StuAttendPatchCardListActivity.this, RepairCardDetailActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Compares the loaded rows with the total item count; once they match, scrolling
                // to the end sends nothing.
                if (adapter.AllList.size() < totalPage) {
                    getData(false);
                }
            }
        });
        getData(true);
    }

    private void getData(final boolean isType) {
        // A fresh load clears the shown rows at once, so the adapter never mixes an old first page
        // with a new one.
        if (isType) {
            adapter.AllList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageStart", "" + currentPage);
        params.put("pageSize", "10");
        params.put("stuId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        params.put("statuses", "0,1,2");
        getinstance.post(Constant.ATTENDANCEPATCHCARDSELECTSTUPATCHCARDLIST, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                // The error layout replaces the list even during a load-more, and its retry starts
                // again from page 1.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String t) throws JSONException {
                LogUtil.e(t);
                commonDialog.dismiss();
                JSONObject object = new JSONObject(t);
                if (!"200".equals(object.getString("rescode"))) {
                    ShowToastUtils.showToastMsg(StuAttendPatchCardListActivity.this, object.optString("resMessage"));
                    return;
                }
                JSONObject data = object.getJSONObject("data");
                totalPage = data.getInt("total");
                // A total of 0 shows the empty layout and leaves currentPage unchanged.
                if (totalPage == 0) {
                    statusLayoutManager.showEmptyLayout();
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                // Raised only here, after a page arrives; for example, the first load leaves it at
                // 2, so the next scroll asks for page 2.
                currentPage++;
                Gson gson = GsonUtils.getGson();
                JSONArray list = data.getJSONArray("list");
                ArrayList<AttendancePatchCardDetail> more = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    more.add(gson.fromJson(list.getJSONObject(i).toString(), AttendancePatchCardDetail.class));
                }
                // addMoreList adds to the rows already shown, which is why a fresh load clears
                // AllList first.
                adapter.addMoreList(more);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity's toString to cancleRequest as the screen is destroyed.
        cancleRequest(this.toString());
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
