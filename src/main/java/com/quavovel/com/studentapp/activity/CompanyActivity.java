/*
 * Lists the student's school friends from SELECTSCHOOLFRIENDLIST, filtered by a name. search()
 * first drops the current rows and the selection, then rebuilds the adapter from the response. A
 * row click toggles a single selection, held as both an index (currentNum) and a Contact
 * (isClicContact). The invite button requires a selection and a confirmation dialog, and then
 * invite() posts SENDMESCOMPONION. The side bar moves the list to the first row of the touched
 * letter, using section positions from the current adapter.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.SchoolNameAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.slidecontact.HanziToPinyin;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;
import com.quavovel.com.studentapp.view.slidecontact.widget.CustomEditText;
import com.quavovel.com.studentapp.view.slidecontact.widget.SideBar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "选择同伴": the student's school friends as a letter-indexed list with a search box. One
 * friend is picked and, after a confirmation, invited as companion (SENDMESCOMPONION status 0);
 * the invitation then waits in LoadingVerifyActivity. Extra "resumnCount" is passed on.
 */
public class CompanyActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.school_friend_member_search_input)
    CustomEditText schoolFriendMemberSearchInput;
    @BindView(R.id.school_friend_member)
    ListView schoolFriendMember;
    @BindView(R.id.school_friend_dialog)
    TextView schoolFriendDialog;
    @BindView(R.id.school_friend_sidrbar)
    SideBar schoolFriendSidrbar;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * The row positions in this list are the ones stored in currentNum; search() refills it in
     * place.
     */
    private final ArrayList<Contact> datas = new ArrayList<>();
    private SchoolNameAdapter mAdapter;
    /**
     * The selected friend, or null when none is selected; the invite button checks it before
     * anything is sent.
     */
    private Contact isClicContact;
    /** -1 means no row is selected. */
    private int currentNum = -1;
    private String userId;
    private String resumnCount;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_company);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("选择同伴");
        tvRecommend.setText("邀请");
        schoolFriendMemberSearchInput.setHint("请输入同学姓名");
        // The user id stored in SharedPreferences under "id", or "" if it is absent. It is sent as
        // studentUserId in both requests.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        resumnCount = getIntent().getStringExtra("resumnCount");
        schoolFriendSidrbar.setTextView(schoolFriendDialog);
        schoolFriendSidrbar.setOnTouchingLetterChangedListener(this);
        // The edit text's own listener callback reruns the search with the trimmed input.
        schoolFriendMemberSearchInput.setListener(new CustomEditText.onListener() {
            @Override
            public void OnListener() {
                search(schoolFriendMemberSearchInput.getText().toString().trim());
            }
        });
        schoolFriendMemberSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed. Other actions return
                // false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtils.hideSoftInputMethod(CompanyActivity.this);
                    search(schoolFriendMemberSearchInput.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        schoolFriendMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks at positions past the end of datas are ignored.
                if (position > datas.size() - 1) {
                    return;
                }
                // Clearing every flag first keeps at most one row selected. Example: tap row 2, so
                // currentNum becomes 2 and row 2 is marked; tap row 2 again, so currentNum goes
                // back to -1 and isClicContact to null, leaving no row marked.
                for (Contact contact : datas) {
                    contact.setSelect(false);
                }
                if (currentNum == position) {
                    currentNum = -1;
                    isClicContact = null;
                } else {
                    datas.get(position).setSelect(true);
                    currentNum = position;
                    isClicContact = datas.get(position);
                }
                mAdapter.refresh(datas);
            }
        });
        // An empty name is the first search, run when the screen opens.
        search("");
    }

    private void search(String name) {
        // The rows and the selection are dropped before the request is sent, because a new result
        // changes the positions that currentNum refers to.
        datas.clear();
        if (mAdapter != null) {
            mAdapter.refresh(datas);
        }
        currentNum = -1;
        isClicContact = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        map.put("name", name);
        // The progress dialog is shown before the request and dismissed in the failure, success
        // and error callbacks alike.
        getinstance.post(Constant.SELECTSCHOOLFRIENDLIST, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e(result);
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!"200".equals(jsonObject.getString("rescode"))) {
                        ShowToastUtils.showToastMsg(CompanyActivity.this, jsonObject.getString("resMessage"));
                        return;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Contact contact = new Contact();
                        // optInt and optString give 0 and "" for missing fields. The pinyin of the
                        // name is stored on each contact as it is built.
                        contact.setId(object.optInt("id"));
                        contact.setName(object.optString("studentName"));
                        contact.setPinyin(HanziToPinyin.getPinYin(contact.getName()));
                        contact.setSelect(false);
                        datas.add(contact);
                    }
                    // A new adapter is created for every successful search and set on the
                    // ListView, replacing the one onTouchingLetterChanged looks sections up in.
                    mAdapter = new SchoolNameAdapter(schoolFriendMember, datas);
                    schoolFriendMember.setAdapter(mAdapter);
                    // An empty result leaves the list blank and tells the user that no classmate
                    // was found.
                    if (datas.isEmpty()) {
                        ShowToastUtils.showToastMsg(CompanyActivity.this, "没有找到同学");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Sends the picked friend's id as componionId with status "0". The server's resMessage is
     * toasted whatever the rescode, but the screen closes only on "200" and otherwise stays open
     * for another try.
     */
    private void invite(final Contact contact) {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        map.put("componionId", contact.getId() + "");
        map.put("status", "0");
        getinstance.post(Constant.SENDMESCOMPONION, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String data) {
                commonDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(data);
                    ShowToastUtils.showToastMsg(CompanyActivity.this, jo.getString("resMessage"));
                    if ("200".equals(jo.getString("rescode"))) {
                        finish();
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

    @Override
    public void onTouchingLetterChanged(String s) {
        // mAdapter is null until the first successful search, which gives -1. Only the first
        // character of the letter is looked up, and "#" with no matching section jumps to the top.
        int position = mAdapter == null ? -1 : mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            schoolFriendMember.setSelection(position);
        } else if (s.contains("#")) {
            schoolFriendMember.setSelection(0);
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                if (isClicContact == null) {
                    ShowToastUtils.showToastMsg(this, "请选择同伴");
                    return;
                }
                // The selection is copied into a final local, so the dialog callback invites the
                // contact picked when the dialog opened, even if a later search clears
                // isClicContact.
                final Contact contact = isClicContact;
                new CommomDialog(this, R.style.dialog, "是否邀请" + contact.getName() + "成为同伴?", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        // The invitation is sent, and the dialog dismissed here, only when the
                        // callback reports a confirm.
                        if (confirm) {
                            invite(contact);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onContentClick() {
                    }
                }).setNegativeButtonInV(false).setTitle("提示").show();
                break;
            case R.id.tv_search:
                // The keyboard is hidden before the search, as with the keyboard's search action.
                ViewUtils.hideSoftInputMethod(this);
                search(schoolFriendMemberSearchInput.getText().toString().trim());
                break;
        }
    }
}
