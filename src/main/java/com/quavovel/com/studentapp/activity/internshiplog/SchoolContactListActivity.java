/*
 * Lets the user choose default recipients from the contacts of the stored school. It posts the
 * schoolId saved in SharedPreferences to the server, turns each returned record into a Contact,
 * and lists the contacts in a RecyclerView through a checkable adapter. A select-all checkbox
 * marks or clears every row, and the save action posts the checked contacts as a ContactList of
 * type 2 on the default EventBus and closes the screen. A StatusLayoutManager around the root
 * shows the empty or error state, and tapping either state re-runs the request. init and the
 * callbacks read fields that ButterKnife fills in onCreate, so they must run after binding.
 */
package com.quavovel.com.studentapp.activity.internshiplog;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadSelectedContactAdapter;
import com.quavovel.com.studentapp.adapter.SchoolNameAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.ContactList;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolContactListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Contacts in adapter order; the positions in the adapter's check map index into this list.
     */
    private ArrayList<Contact> datas = new ArrayList<>();
    private LoadSelectedContactAdapter loadStuListAdapter;
    private StatusLayoutManager statusLayoutManager;
    private String schoolId;
    /**
     * Comma-joined ids of the checked contacts, rebuilt on each save and used only to tell whether
     * anything was checked.
     */
    private StringBuilder allId = new StringBuilder();
    /**
     * Contacts handed to the EventBus message on save.
     */
    private ArrayList<Contact> removeData = new ArrayList<>();

    private SchoolNameAdapter mAdapter;
    private String resumnCount;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_schprolist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click and check handlers to this activity.
        ButterKnife.bind(this);
    }


    /**
     * Fires on every toggle of the select-all box; before the list has loaded there is no adapter,
     * so the toggle leaves the rows alone. notifyDataSetChanged redraws all rows so their
     * checkboxes follow the adapter's new state.
     */
    @OnCheckedChanged(R.id.cb_selectAll)
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        if (loadStuListAdapter == null) {
            return;
        }
        if (isChecked == true) {
            loadStuListAdapter.selectAll();
            loadStuListAdapter.notifyDataSetChanged();
        } else {
            loadStuListAdapter.cancleAll();
            loadStuListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        // The manager swaps llRoot's content for a status view; both the empty view and the error
        // view retry with the schoolId read further down in init.
        statusLayoutManager = new StatusLayoutManager.Builder(llRoot)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                        selectContactList(schoolId);

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        selectContactList(schoolId);
                    }
                })
                .build();

        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("默认发给谁");
        tvRecommend.setText("保存");
        // Falls back to an empty string when no schoolId is stored, and that value is still sent
        // to the server.
        schoolId = (String) SharedPreferencesUtils.getParam(this, "schoolId", "");

        selectContactList(schoolId);


    }


    @OnClick({R.id.back, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                // Save is ignored until the list has loaded and an adapter exists.
                if (loadStuListAdapter == null) {
                    break;
                }
                HashMap<Integer, Boolean> stateChecked = loadStuListAdapter.schooolMap;
                // Cleared first so that ids from an earlier save don't count toward this one.
                allId.delete(0, allId.length());

                // Keys are adapter positions mapped to their checked flag; iteration follows
                // HashMap order, so removeData need not be in list order. For example, if rows 0
                // and 2 are checked and hold ids 3 and 7, allId ends as "3,7," and removeData
                // gains those two contacts.
                for (Integer position : stateChecked.keySet()) {
                    if (stateChecked.get(position)) {
                        Contact contact = datas.get(position);
                        Integer id = contact.getId();
                        allId.append(id + ",");
                        removeData.add(contact);
                    }
                }
                // With nothing checked, the screen stays open and a toast asks the user to tick a
                // default recipient.
                if (allId.length() > 0) {
                    ContactList contactList = new ContactList();
                    contactList.setContacts(removeData);
                    // The list reaches EventBus subscribers with type set to 2; the screen
                    // finishes right after posting, so a receiver must already be registered to
                    // get it.
                    contactList.setType(2);
                    EventBus.getDefault().post(contactList);
                    finish();

                } else {
                    ShowToastUtils.showToastMsg(this, "请勾选默认接收人");
                }
                break;
        }
    }

    /**
     * Posts schoolId to the contact endpoint; the callback shows the shared progress dialog before
     * the request and dismisses it on every outcome.
     */
    private void selectContactList(String schoolId) {
        HttpUtils httpUtils = HttpUtils.getinstance(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        httpUtils.post(Constant.SCHOOLTEMPLATESELECTSCHOOLUSER, map, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only rescode "200" counts as success; any other code shows the server's
                    // resMessage as a toast and leaves the status layout as it was.
                    String string = jsonObject.getString("rescode");
                    if (string.equals("200")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Each record must have id, nickName, department and post, or getInt or
                        // getString throws JSONException and the whole response goes to the catch
                        // branch.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject1 = data.getJSONObject(i);
                            Contact contact = new Contact();
                            contact.setId(jsonObject1.getInt("id"));
                            String department = jsonObject1.getString("department");
                            // The display name joins three fields with single spaces; for example,
                            // nickName "A", department "B" and post "C" give "A B C".
                            contact.setName(jsonObject1.getString("nickName") + " " + jsonObject1.getString("department") + " " + jsonObject1.getString("post"));
                            datas.add(contact);
                        }
                        // An empty data array shows the empty layout, whose click retries the
                        // request.
                        if (datas.size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        } else {
                            statusLayoutManager.showSuccessLayout();
                        }
                        // A new adapter is built on each successful load, so check state held by
                        // an earlier adapter is not carried over.
                        recyclerView.setLayoutManager(new LinearLayoutManager(SchoolContactListActivity.this));
                        loadStuListAdapter = new LoadSelectedContactAdapter(datas, true);
                        recyclerView.setAdapter(loadStuListAdapter);
                    } else {
                        ShowToastUtils.showToastMsg(SchoolContactListActivity.this, jsonObject.getString("resMessage"));
                    }
                    commonDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    datas.clear();
                    commonDialog.dismiss();
                    statusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
    }
});
    }
    }
