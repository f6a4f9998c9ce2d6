/*
 * Shows a searchable, letter-indexed list of schools and hands back the one the user picks. Each
 * search posts the typed name to the server, rebuilds datas with a placeholder first row, and
 * installs a new adapter. The side bar jumps within that list by section letter. Taps toggle a
 * single selection, held in currentNum and isClicContact. The save button posts the chosen contact
 * over EventBus, either at once when opened from registration or after a confirmation dialog, and
 * then closes the page.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.SchoolNameAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.slidecontact.HanziToPinyin;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;
import com.quavovel.com.studentapp.view.slidecontact.widget.CustomEditText;
import com.quavovel.com.studentapp.view.slidecontact.widget.SideBar;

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

/**
 * 获取学校列表页面
 */
public class MySchoolActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener {
    /**
     * Backing list for the adapter. After a successful load, index 0 is always the "暂无"
     * placeholder and the server rows follow in response order.
     */
    private ArrayList<Contact> datas = new ArrayList<>();
    private ArrayList<Contact> temp = new ArrayList<>();
    /**
     * The contact picked in the list, or null when nothing is selected. The save button refuses to
     * proceed while it is null.
     */
    private Contact isClicContact;
    private String resumnCount;
    private TextView mFooterView;
    /**
     * Null until the first successful response. Each later response replaces it with a new
     * instance rather than refreshing it.
     */
    private SchoolNameAdapter mAdapter;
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
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    /**
     * Switches rlRoot between the list and the empty or error views. Its retry clicks re-run the
     * current search text.
     */
    private StatusLayoutManager statusLayoutManager;
    private String data;
    /**
     * Chooses the save path: true posts at once, false asks for confirmation first. It defaults to
     * false when the extra is absent.
     */
    private boolean fromRegist;

    /**
     * Posts the search term with a fixed userType of "2" and rebuilds datas from the results; the
     * callers that start a new search also clear datas and reset currentNum first, so the list is
     * rebuilt rather than extended.
     */
    private void parser(String search) {
        // When the caller has just cleared datas, this empties the visible list while the request
        // runs, so stale rows and a stale selection are not shown.
        if (mAdapter != null) {
            mAdapter.refresh(datas);
        }
        HttpUtils httpUtils = HttpUtils.getinstance(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("name", search);
        map.put("userType", "2");
        httpUtils.post(Constant.SCHOOLMAINRAGELISTALL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The progress dialog shown here is dismissed on every outcome path below:
                // failure, error, success with any rescode, and a JSON parse error.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The result code is compared as a string. Any other value leaves the old list
                    // in place and shows the server's resMessage instead.
                    if (jsonObject.getString("rescode").equals("200")) {
                        // Clearing here, and not only in the callers, means the list is also
                        // rebuilt, not appended to, when the request comes from init or a retry
                        // click.
                        datas.clear();
                        currentNum = -1;
                        // The placeholder row gets pinyin "#", which places it in the "#" section
                        // that onTouchingLetterChanged maps to the top of the list.
                        Contact contact = new Contact();
                        contact.setName("暂无");
                        contact.setPinyin("#");
                        contact.setSelect(false);
                        datas.add(contact);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Contact contact2 = new Contact();
                            contact2.setId(object.optInt("id"));
                            contact2.setName(object.optString("name"));
                            // Pinyin is derived from the name so the adapter can group rows by
                            // letter for the side bar.
                            contact2.setPinyin(HanziToPinyin.getPinYin(contact2.getName()));
                            contact2.setSelect(false);
                            contact2.setAddress(object.optString("practiceAddress"));
                            datas.add(contact2);
                        }
                        // A new adapter is bound to the rebuilt list. Because currentNum was reset
                        // to -1 above, no row starts selected.
                        mAdapter = new SchoolNameAdapter(schoolFriendMember, datas);
                        schoolFriendMember.setAdapter(mAdapter);
                        if (datas.size()==0){
                            statusLayoutManager.showEmptyLayout();
                        }else{
                            statusLayoutManager.showSuccessLayout();
                        }
                    } else {
                        ShowToastUtils.showToastMsg(MySchoolActivity.this, jsonObject.getString("resMessage"));
                    }
                    commonDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    commonDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_company);
    }

    @Override
    public void init() {
        // Both retry actions reuse whatever is currently in the search box. An empty box reloads
        // the full list.
        statusLayoutManager = new StatusLayoutManager.Builder(rlRoot)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {

                    @Override
                    public void onEmptyChildClick(View view) {
                        parser(schoolFriendMemberSearchInput.getText().toString().trim());
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        parser(schoolFriendMemberSearchInput.getText().toString().trim());
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
        setColor(this,getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("学校");
        tvRecommend.setText("保存");
        schoolFriendSidrbar.setTextView(schoolFriendDialog);
        schoolFriendSidrbar.setOnTouchingLetterChangedListener(this);
        // data is read from the intent here but is not used anywhere else in this class.
        data= getIntent().getStringExtra("data");
        fromRegist = getIntent().getBooleanExtra("fromRegist", false);
        // The initial load sends an empty name, unlike the IME and button searches, which refuse
        // empty input.
        parser("");
        // Unlike the IME and button searches, this listener searches even when the trimmed text is
        // empty. It also keeps the keyboard open.
        schoolFriendMemberSearchInput.setListener(new CustomEditText.onListener() {
            @Override
            public void OnListener() {
                String search = schoolFriendMemberSearchInput.getText().toString().trim();
                datas.clear();
                currentNum = -1;
                parser(search);
            }
        });
        schoolFriendMemberSearchInput.setOnEditorActionListener(new
                TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the search action is consumed (returns true). Other editor actions
                        // return false so the default handling still runs.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            String search = schoolFriendMemberSearchInput.getText().toString().trim();
                            if (TextUtils.isEmpty(search)) {
                                ShowToastUtils.showToastMsg(mactivity, "请输入要搜索学校名称");
                            } else {
                                datas.clear();
                                currentNum = -1;
                                ViewUtils.hideSoftInputMethod(mactivity);
                                parser(search);
                            }
                            return true;
                        }
                        return false;
                    }
                });
        schoolFriendMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check guards against taps on rows beyond the list, such as a footer.
                // Those taps change nothing.
                if (position <= datas.size()-1) {
                    for (Contact contact : datas) {
                        contact.setSelect(false);
                    }
                    // Single-select toggle. From none, tapping row 3 selects it and sets
                    // currentNum 3. Tapping row 3 again clears it back to -1. Tapping row 5
                    // instead moves the selection to row 5.
                    if (currentNum == -1) {
                        datas.get(position).setSelect(true);
                        currentNum = position;
                    } else if (currentNum == position) {
                        for (Contact contact : datas) {
                            contact.setSelect(false);
                        }
                        currentNum = -1;
                    } else if (currentNum != position) {
                        for (Contact contact : datas) {
                            contact.setSelect(false);
                        }
                        datas.get(position).setSelect(true);
                        currentNum = position;
                    }
                    mAdapter.refresh(datas);
                    // This mirrors currentNum, so isClicContact stays null exactly when no row is
                    // selected.
                    isClicContact = currentNum == -1 ? null : datas.get(position);
                }
            }
        });
    }

    /**
     * Index of the selected row in datas, with -1 for none. Every new search resets it.
     */
    int currentNum = -1;

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = 0;
        if (mAdapter != null) {
            // Only the first character of the side-bar label is looked up. Before any adapter
            // exists, position stays 0 and the list scrolls to the top.
            position = mAdapter.getPositionForSection(s.charAt(0));
        }
        // -1 means no row starts with that letter. The "#" label then still jumps to row 0, where
        // the placeholder sits.
        if (position != -1) {
            schoolFriendMember.setSelection(position);
        } else {
            if (s.contains("#")) {
                schoolFriendMember.setSelection(0);
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                if (isClicContact == null) {
                    ShowToastUtils.showToastMsg(this, "请选择学校");
                } else {
                    // The pinyin field is overwritten with a tag that travels with the posted
                    // contact: "fromRegist" on this path and "school" on the other.
                    if (fromRegist) {
                        isClicContact.setPinyin("fromRegist");
                        EventBus.getDefault().post(isClicContact);
                        finish();
                    } else {
                        isClicContact.setPinyin("school");
                        // The contact is posted and the page closed only when the user confirms.
                        // The negative button does nothing in this listener.
                        new CommomDialog(this, R.style.dialog, "1、更换学校，会场也将更换，需要星桥进行人工审核；\n 2、已选同伴、已投递的简历将视为自愿放弃。", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    EventBus.getDefault().post(isClicContact);
                                    finish();
                                    dialog.dismiss();
                                }
                            }
                            @Override
                            public void onContentClick() {
                            }
                        }).setTitle("更换学校可能会对您造成如下影响:").setTitleColor(getResources().getColor(R.color.app_textColor_33)).setNegativeButtonInV(true).setNegativeButton("放弃更改").setNegativeBgColor(0).setPositionBgColor(0).setNegativeColor(getResources().getColor(R.color.colorTheme)).setPositiveButton("继续更改").show();

                    }
                }
                break;
            // Same checks as the IME search action: empty input shows a toast, otherwise the list
            // and selection are reset, the keyboard is hidden, and the search runs.
            case R.id.tv_search:
                String s = schoolFriendMemberSearchInput.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ShowToastUtils.showToastMsg(this, "请输入要搜索学校名称");
                } else {
                    datas.clear();
                    currentNum = -1;
                    ViewUtils.hideSoftInputMethod(this);
                    parser(s);
                }
                break;
        }
    }
}
