/*
 * Loads the practice list for the school id from the intent, turns each entry into a Contact for
 * ProjectAdapter, and keeps one of them as the current choice. Item clicks move the select flag
 * between the Contacts in dataList. Saving posts a new Contact on the default EventBus and closes,
 * so the receiver gets the choice without a result intent. Leaving with back posts nothing.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.ProjectAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Venue (会场) picker of a school: lists the school's practices, one can be checked, 保存 hands it
 * back as a Contact with pinyin "project" (MyProjectActivity listens for it).
 */
public class MySchoolProActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "schoolId" extra, 0 when absent; it is sent with the request and stamped on
     * every Contact built here.
     */
    private int schoolId;
    private ArrayList<Contact> dataList = new ArrayList<>();
    private ProjectAdapter adapter;
    /**
     * The Contact whose select flag is on, or null until the first tap. Only one flag is on at a
     * time because the previous one is cleared before the new one is set.
     */
    private Contact selected;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myschoolpro);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("选择会场");
        tvRecommend.setText("保存");
        schoolId = getIntent().getIntExtra("schoolId", 0);
        adapter = new ProjectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Contact contact) {
                if (selected != null) {
                    selected.setSelect(false);
                }
                selected = contact;
                contact.setSelect(true);
                // Redraws the whole list so both the old and the new row show their new state.
                adapter.notifyDataSetChanged();
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId + "");
        // userType is always sent as "2" from this screen.
        params.put("userType", "2");
        getinstance.post(Constant.SELECTSCHOOLPRACTICELIST, params, new BaseCallback<String>() {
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
                // getString throws a JSONException when rescode is missing, which ends onSuccess
                // before the list is touched.
                if (!"200".equals(jsonObject.getString("rescode"))) {
                    ShowToastUtils.showToastMsg(mactivity, jsonObject.optString("resMessage"));
                    return;
                }
                JSONArray data = jsonObject.optJSONArray("data");
                dataList.clear();
                // A missing data array is treated as an empty one, so the toast below shows and
                // the adapter gets an empty list.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject pro = data.getJSONObject(i);
                    Contact contact = new Contact();
                    contact.setId(pro.optInt("id"));
                    contact.setName(pro.optString("projectName"));
                    contact.setSchoolId(schoolId);
                    String address = pro.optString("practiceAddress");
                    // Android's org.json optString returns the text "null" for a JSON null, so
                    // that case is shown as blank.
                    contact.setAddress("null".equals(address) ? "" : address);
                    dataList.add(contact);
                }
                if (dataList.isEmpty()) {
                    showToast("该学校暂无会场");
                }
                // Hands dataList to the adapter even when it is empty.
                adapter.setDataList(dataList);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                if (selected == null) {
                    showToast("请选择会场");
                    return;
                }
                // The fresh Contact carries only the id and name of the choice plus schoolId; the
                // address is not copied. Its pinyin field is set to "project" as a tag the
                // receiver can check.
                Contact contact = new Contact();
                contact.setId(selected.getId());
                contact.setName(selected.getName());
                contact.setSchoolId(schoolId);
                contact.setPinyin("project");
                EventBus.getDefault().post(contact);
                finish();
                break;
        }
    }
}
