/*
 * Lists the practice models for the host activity's school and practice, and opens
 * WriteLogActivity for the model tapped. On each resume while visible, initData clears dataList
 * and getModleList refetches the models. The success handler appends them, refreshes the adapter
 * and picks the success, empty or error layout. The adapter holds the same dataList, so the list
 * is cleared and refilled in place, and the click extras carry the model id along with its
 * location and real-time-photo flags.
 */
package com.quavovel.com.studentapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogActivity;
import com.quavovel.com.studentapp.activity.internshiplog.WriteLogActivity;
import com.quavovel.com.studentapp.adapter.LogManagerAdapter;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.SchoolPracticeModel;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntershipaListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * A plain adapter over dataList; this list is not paged.
     */
    private LogManagerAdapter loadMoreWrapperAdapter;
    private ArrayList<SchoolPracticeModel> dataList = new ArrayList<>();
    Unbinder unbinder;
    private String schoolId;
    private String schoolPracticeId;
    private StatusLayoutManager statusLayoutManager;

    @Override
    protected void initView() {
        // The status layouts wrap llRoot. Both retry buttons clear the list before refetching,
        // because the success handler only appends.
        statusLayoutManager = new StatusLayoutManager.Builder(llRoot)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        dataList.clear();
                        getModleList(schoolId, schoolPracticeId);
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        dataList.clear();
                        getModleList(schoolId, schoolPracticeId);
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // The host must be InternshipLogActivity; its ids are kept as strings for the request and
        // for the click extras.
        InternshipLogActivity acivity = (InternshipLogActivity) getActivity();

        schoolId = acivity.schoolId + "";
        schoolPracticeId = acivity.schoolPracticeId + "";
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        loadMoreWrapperAdapter = new LogManagerAdapter(mActivity, dataList);

        recyclerView.setAdapter(loadMoreWrapperAdapter);

        loadMoreWrapperAdapter.setOnItemClickListener(new LogManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent();
                intent.putExtra("modleId", dataList.get(pos).getId());
                intent.putExtra("schoolId", schoolId);
                intent.putExtra("schoolPracticeId",schoolPracticeId);
                // The two flags arrive as read with optInt, so a missing field is passed on as 0.
                intent.putExtra("isAddLocation",dataList.get(pos).getIsAddLocation());
                intent.putExtra("isPicrealTime",dataList.get(pos).getIsPicrealTime());
                intent.setClass(mActivity, WriteLogActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        isPrepared = true;
        initData();
        super.onResume();
    }

    @Override
    protected void initData() {
        // isPrepared is set by onResume and isVisible by the base class. Clearing first keeps
        // repeated resumes from duplicating rows.
        if (isPrepared && isVisible) {
            dataList.clear();
            getModleList(schoolId, schoolPracticeId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views on the view the base class inflates and keeps the Unbinder so that
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getModleList(String schoolId, String practiceId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("practiceId", practiceId);
        getinstance.postTag(IntershipaListFragment.class.toString(), Constant.SCHOOLPRACTICEMODELSELECTPRACTICEMODEL, map, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String jo) {
                LogUtil.e(jo);
                GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(jo);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            SchoolPracticeModel schoolPracticeModel = new SchoolPracticeModel();
                            // Only id uses getInt, so a reply without it throws and lands in the
                            // error branch; the other fields fall back to an empty string or 0
                            // through the opt calls.
                            schoolPracticeModel.setId(obj.getInt("id"));
                            schoolPracticeModel.setModelName(obj.optString("modelName"));
                            schoolPracticeModel.setIsPicrealTime(obj.optInt("isPicrealTime"));
                            schoolPracticeModel.setIsAddLocation(obj.optInt("isAddLocation"));
                            schoolPracticeModel.setTemplateIcon(obj.optString("templateIcon"));
                            schoolPracticeModel.setSchoolId(obj.optInt("schoolId"));
                            dataList.add(schoolPracticeModel);
                        }

                        loadMoreWrapperAdapter.notifyDataSetChanged();
                        statusLayoutManager.showSuccessLayout();
                    } else {
                        statusLayoutManager.showEmptyLayout();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply shows the error layout; rows parsed before the exception
                    // stay in dataList, but the adapter is not notified of them.
                    statusLayoutManager.showErrorLayout();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain recycler_view and ll_root for the bindings above.
        return R.layout.fragment_shiplist;

    }
}
