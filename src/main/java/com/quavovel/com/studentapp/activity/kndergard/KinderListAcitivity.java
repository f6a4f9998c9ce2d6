/*
 * Lists the need posts passed in with the intent and opens a detail page for the tapped one. init
 * reads the extras and copies the bean's list into dataList before building the adapter. For a
 * logged-in student it then fetches resumeCount in the background. openNeed picks the target page
 * from userId and status and copies over the extras that page reads; resumeCount is whatever has
 * arrived by the time of the tap, 0 before the reply.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.KinderListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.KinderNeedBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The posts of one kindergarten that an invitation notice carries when it has several needs
 * (extras kinderId, isOpenStudent, statusnew and the Serializable "KinderNeedBean", from
 * KindSendNoticeListActivity). A tapped post opens the way the notice list opens a single need:
 * guests and résumés in status 0, 1 or 4 get the restricted page, others the recruitment page
 * with the student's remaining deliveries.
 */
public class KinderListAcitivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String userId;
    private String kinderId;
    /**
     * Both are -1 when their extra is missing.
     */
    private Integer isOpenStudent;
    private Integer status;
    private int resumeCount;
    /**
     * Filled once from the intent's bean in init and shared with the adapter.
     */
    private List<KinderNeedBean.KinderNeedListBean> dataList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_kinderlist);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("招聘岗位");
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        kinderId = getIntent().getStringExtra("kinderId");
        isOpenStudent = getIntent().getIntExtra("isOpenStudent", -1);
        status = getIntent().getIntExtra("statusnew", -1);
        KinderNeedBean kinderNeedBean = (KinderNeedBean) getIntent().getSerializableExtra("KinderNeedBean");
        // A missing bean or list leaves the page empty instead of failing.
        if (kinderNeedBean != null && kinderNeedBean.getKinderNeedListBeans() != null) {
            dataList.addAll(kinderNeedBean.getKinderNeedListBeans());
        }
        KinderListAdapter adapter = new KinderListAdapter(this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new KinderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, KinderNeedBean.KinderNeedListBean bean, int position, int type) {
                openNeed(bean);
            }
        });
        // Guests have no saved id, so no request is made; their taps go to the restricted page,
        // which does not get resumeCount.
        if (!TextUtils.isEmpty(userId)) {
            getResumnDetail();
        }
    }

    private void openNeed(KinderNeedBean.KinderNeedListBean bean) {
        Intent intent = new Intent();
        // status holds the "statusnew" extra. The missing value -1 is none of 0, 1 or 4, so a
        // logged-in student without a status goes to the recruitment page.
        if (TextUtils.isEmpty(userId) || status == 0 || status == 1 || status == 4) {
            intent.putExtra("isHidden", true);
            // The ids are passed as strings by appending "" to the number.
            intent.putExtra("kinderId", bean.getKinderId() + "");
            intent.putExtra("status", status);
            intent.putExtra("isOpenStudent", isOpenStudent);
            intent.setClass(this, StuNoKinderRecrAcitivity.class);
        } else {
            intent.putExtra("kinderId", bean.getKinderId() + "");
            intent.putExtra("resumeCount", resumeCount);
            intent.putExtra("isOpenStudent", isOpenStudent);
            Integer deliveryStatus = bean.getDeliveryStatus();
            // deliveryStatus null gives hasPost false, and 0 or 1 gives true. Any other value adds
            // no hasPost extra, so the target page falls back to its own default.
            if (deliveryStatus == null) {
                intent.putExtra("hasPost", false);
            } else if (deliveryStatus == 1 || deliveryStatus == 0) {
                intent.putExtra("hasPost", true);
            }
            // A post counts as filled only when filled equals 1; null counts as not filled.
            intent.putExtra("isFilled", bean.getFilled() != null && bean.getFilled() == 1);
            intent.putExtra("kinderNeedId", bean.getNeedId() + "");
            intent.putExtra("statusnew", status);
            intent.setClass(this, KinderRecrNewAcitivity.class);
        }
        startActivity(intent);
    }

    // 获取简历信息: the deliveries the student has used
    private void getResumnDetail() {
        Map<String, String> maps = new HashMap<>();
        maps.put("studentUserId", userId);
        getinstance.post(Constant.SELECTBYSTUDENTUSERID, maps, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String student) {
                try {
                    JSONObject jsonObject = new JSONObject(student);
                    // Only rescode "200" updates resumeCount. A reply that does not parse is
                    // logged, and the count keeps its last value.
                    if (jsonObject.getString("rescode").equals("200")) {
                        resumeCount = jsonObject.getJSONObject("data").getInt("resumeCount");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
