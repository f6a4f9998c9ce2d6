/*
 * Lists the student's salary grants and lets the student urge one. init wires the list and its
 * click handling and then calls getData, which posts the student id and replaces the shared
 * dataList with the server's list. urge posts one grant's id and, on a 200 reply, calls getData
 * again so the urged flags are reloaded. A blocking dialog covers only the list request, while
 * urge runs without one and reports through toasts.
 */
package com.quavovel.com.studentapp.activity.salarymanage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.SalaryManListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentSalaryGrant;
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
 * "薪资管理": the student's monthly salary grants. 催一下 urges an unpaid one; a row opens
 * SalaryManDetailActivity with the times it was urged.
 */
public class SalaryManListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The same list object the adapter renders; getData refills it in place and then notifies, so
     * the reference must not be replaced.
     */
    private ArrayList<StudentSalaryGrant> dataList = new ArrayList<>();
    private SalaryManListAdapter adapter;
    private String userId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myschoolpro);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("薪资管理");
        // Read once here; an unset preference gives "" and the request then carries an empty
        // studentUserId.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        adapter = new SalaryManListAdapter(this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SalaryManListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SalaryManListAdapter.ViewName item, int position) {
                // One listener serves both the 催一下 button and the whole row, told apart by the
                // clicked view's id; the return stops a button tap from also opening the detail.
                if (view.getId() == R.id.tv_hurry) {
                    // 0 means not urged yet; any other value shows the toast and sends nothing.
                    if (dataList.get(position).getIsUrge() == 0) {
                        urge(dataList.get(position).getId());
                    } else {
                        showToast("已催过了,请耐心等待");
                    }
                    return;
                }
                Intent intent = new Intent(mactivity, SalaryManDetailActivity.class);
                // Passed as a plain int, so the detail screen reads it as an int extra.
                intent.putExtra("id", dataList.get(position).getId().intValue());
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);
        // A single page of up to 100 grants; grants past the hundredth are not fetched.
        params.put("pageStart", "1");
        params.put("pageSize", "100");
        getinstance.post(Constant.STUDENTSALARYGRANTSELECTSTUSALARYPAGE, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                JSONObject jsonObject = new JSONObject(s);
                // Any rescode other than the text "200" shows the server message and leaves the
                // current list untouched; a missing rescode or data key throws JSONException out
                // of onSuccess.
                if (!"200".equals(jsonObject.getString("rescode"))) {
                    ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                    return;
                }
                List<StudentSalaryGrant> list = GsonUtils.getGson().fromJson(jsonObject.getJSONObject("data").getJSONArray("list").toString(),
                        new TypeToken<List<StudentSalaryGrant>>() {
                        }.getType());
                // Cleared only after a successful parse, so a reply that fails to parse keeps the
                // old rows on screen.
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                if (dataList.isEmpty()) {
                    showToast("暂无薪资记录");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    private void urge(Integer id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id + "");
        getinstance.post(Constant.STUDENTSALARYGRANTURGEGRANT, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                showToast("催促失败,请检查网络后重试");
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                JSONObject jsonObject = new JSONObject(s);
                // The server message is shown whatever the outcome; only rescode "200" triggers
                // the reload.
                ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                if ("200".equals(jsonObject.getString("rescode"))) {
                    getData();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                showToast("催促失败,请稍后重试");
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
