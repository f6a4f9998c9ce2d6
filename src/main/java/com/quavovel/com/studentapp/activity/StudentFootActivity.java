/*
 * Shows one of two lists of posts chosen by the "type" extra, with a row-click handler, a
 * select-all box and deletion. getData fetches the whole list in one request and hands it to the
 * adapter. A row tap goes to openPost, which picks the target page from the bean's recruitment id.
 * delete joins the ids of the checked beans, posts them to the matching delete endpoint, and on
 * success clears 全选 and calls getData again. The type value picks both the list endpoint and the
 * delete endpoint.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.KindjsRecruitActivity;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.StudentFootBean;
import com.quavovel.com.studentapp.fragment.quavovel.LoadMoreSchoolNewAdapter;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "收藏职位" (extra type 1) and "浏览足迹" (type 2) of the "my" page: the student's collected or
 * browsed posts, newest first. A row opens its post; the checked rows (全选 checks or clears
 * them all) are removed with 删除.
 */
public class StudentFootActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;

    /**
     * 1 selects collections; any other value selects footprints. Without the extra it defaults to
     * 1.
     */
    private int type;
    /**
     * Replaced by the server's list on each load and passed to the adapter. delete scans it for
     * beans whose isType is true, and row taps index into it.
     */
    private List<StudentFootBean> dataList = new ArrayList<>();
    private LoadMoreSchoolNewAdapter adapter;
    private StatusLayoutManager statusLayoutManager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_studentfoot);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        type = getIntent().getIntExtra("type", 1);
        title.setText(type == 1 ? "收藏职位" : "浏览足迹");
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // The adapter starts with the empty list; getData later supplies the real one through
        // setDataList.
        adapter = new LoadMoreSchoolNewAdapter(dataList, R.layout.adapter_studentfoot_item, 0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LoadMoreSchoolNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // A tap on the row's check box only (un)checks it.
                if (view.getId() != R.id.cb_check) {
                    openPost(dataList.get(postion));
                }
            }
        });
        getData();
    }

    @OnCheckedChanged(R.id.cb_selectAll)
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // Checks or clears every row, then redraws the list. This also fires when delete unchecks
        // the box after a success, before the reload replaces the list.
        if (isChecked) {
            adapter.selectAll();
        } else {
            adapter.cancleAll();
        }
        adapter.notifyDataSetChanged();
    }

    /** The page the recruitment tab opens for the post: a recruitment's, else the need's. */
    private void openPost(StudentFootBean bean) {
        Intent intent = new Intent();
        // hasPost is put only when the bean has a kinderneed; otherwise the extra is absent.
        if (bean.getStudentuserKinderneed() != null) {
            intent.putExtra("hasPost", true);
        }
        // isFilled is false when the bean has no demand.
        intent.putExtra("isFilled", bean.getDemand() != null && bean.getDemand().isFilled());
        intent.putExtra("kinderNeedId", bean.getKinderNeedId() + "");
        // A recruitment id above 0 opens the recruitment page with int extras. A null or 0 id, for
        // example, opens the kindergarten page with the kinder id as a string and the stored
        // status, or -1 if none is stored.
        if (bean.getRecruitmentId() != null && bean.getRecruitmentId() > 0) {
            intent.putExtra("kindId", (int) bean.getKinderId());
            intent.putExtra("id", (int) bean.getRecruitmentId());
            intent.setClass(this, KindjsRecruitActivity.class);
        } else {
            intent.putExtra("kinderId", bean.getKinderId() + "");
            intent.putExtra("statusnew", (Integer) SharedPreferencesUtils.getParam(this, "status", -1));
            intent.setClass(this, KinderRecrNewAcitivity.class);
        }
        startActivity(intent);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // A single page of size Integer.MAX_VALUE fetches the whole list at once, so this screen
        // never pages.
        map.put("pageStart", "1");
        map.put("pageSize", Integer.MAX_VALUE + "");
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        // The endpoint follows type, and delete uses the matching pair.
        String url = type == 1 ? Constant.STUDENTCOLLECTIONSELECTCOLLECTIONPAGE : Constant.STUDENTBROWSESELECTFOOTMARKPAGE;
        getinstance.post(url, map, new BaseCallback<JsonPageListResponse<StudentFootBean>>() {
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
            public void onSuccess(Response response, JsonPageListResponse<StudentFootBean> jsonResponse) {
                LogUtil.e(jsonResponse);
                commonDialog.dismiss();
                // On a non-"200" reply only the server message is shown; the current rows and
                // their check states stay as they are.
                if (!"200".equals(jsonResponse.getRescode())) {
                    ShowToastUtils.showToastMsg(StudentFootActivity.this, jsonResponse.getResMessage());
                    return;
                }
                // The new beans become both the tapped list and the list that delete scans.
                dataList = jsonResponse.getData().getList();
                adapter.setDataList(dataList);
                if (dataList.isEmpty()) {
                    statusLayoutManager.showEmptyLayout();
                } else {
                    statusLayoutManager.showSuccessLayout();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /** Removes the checked rows, then reads the list again. */
    private void delete() {
        // The ids of checked beans are joined with commas; for example, checked ids 4 and 9 give
        // "4,9".
        StringBuilder ids = new StringBuilder();
        for (StudentFootBean bean : dataList) {
            if (bean.isType) {
                ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        map.put("ids", ids.toString());
        String url = type == 1 ? Constant.STUDENTCOLLECTIONDELETECOLLECTION : Constant.STUDENTBROWSEDELETEFOOTMARK;
        getinstance.post(url, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure only the dialog is closed; the rows stay checked.
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e(result);
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server's message is shown whether or not the delete succeeded.
                    ShowToastUtils.showToastMsg(StudentFootActivity.this, jsonObject.getString("resMessage"));
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        // On success 全选 is cleared and the list is read again.
                        cbSelectAll.setChecked(false);
                        getData();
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

    @OnClick({R.id.back, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Any click other than back comes from tv_delete and starts the delete.
        if (view.getId() == R.id.back) {
            finish();
        } else {
            delete();
        }
    }
}
