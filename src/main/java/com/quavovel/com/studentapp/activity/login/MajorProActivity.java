/*
 * Lets the user pick one major from a list loaded from the server, then posts the choice on the
 * EventBus and closes. When `schoolId` is empty or "0", `parserAll` fetches the full major
 * library. Otherwise `parser` fetches the categories for that school and flattens their nested
 * major lists. Both loaders rebuild `dataAll`, the full set, and `datas`, the shown set backing
 * the adapter. Both also mark the entry whose id was passed in as the "ids" extra. Typing only
 * toggles the clear icon, pressing search filters `datas` from `dataAll`, tapping a row moves the
 * single selection, and the side bar scrolls to a letter's first row.
 */
package com.quavovel.com.studentapp.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.MajorPorAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.MagorScreBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.slidecontact.HanziToPinyin;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;
import com.quavovel.com.studentapp.view.slidecontact.widget.SideBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @描述 专业选择
 */
public class MajorProActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener {
    @BindView(R.id.edit_majorpro)
    EditText edit_majorpro;
    @BindView(R.id.iv_majorpro_dele)
    ImageView iv_majorpro_dele;
    @BindView(R.id.school_friend_member)
    ListView schoolFriendMember;
    private MajorPorAdapter mAdapter;
    @BindView(R.id.school_friend_dialog)
    TextView schoolFriendDialog;
    @BindView(R.id.school_friend_sidrbar)
    SideBar schoolFriendSidrbar;
    /**
     * The list the adapter displays; it is cleared and refilled in place, so the adapter's
     * reference to it stays valid across searches.
     */
    private ArrayList<Contact> datas = new ArrayList<>();
    /**
     * Every entry from the last successful load, used as the source for search filtering and for
     * finding the selected entry on save. Both lists hold the same Contact objects, so a select
     * flag set through one is seen through the other.
     */
    private ArrayList<Contact> dataAll = new ArrayList<>();
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    private String schoolId;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Preselected major id from the intent; -1 means nothing is preselected and `tagIds` stays
     * empty.
     */
    private Integer ids = -1;
    private ArrayList<Integer> tagIds = new ArrayList<>();
    /**
     * The entry currently marked selected. Its flag is cleared before another row is marked, so at
     * most one entry is selected through taps.
     */
    private Contact contact1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_majorpro);
    }

    @Override
    public void init() {
        // The empty and error retry buttons rerun the same loader `init` chose from `schoolId`, so
        // a retry hits the same endpoint as the first load.
        statusLayoutManager = new StatusLayoutManager.Builder(rlRoot)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        if (TextUtils.isEmpty(schoolId) || "0".equals(schoolId)) {
                            parserAll();
                        } else {
                            parser();
                        }
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        if (TextUtils.isEmpty(schoolId) || "0".equals(schoolId)) {
                            parserAll();
                        } else {
                            parser();
                        }
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("专业选择");
        tvRecommend.setText("保存");
        schoolFriendSidrbar.setTextView(schoolFriendDialog);

        //设置右侧触摸监听
        schoolFriendSidrbar.setOnTouchingLetterChangedListener(this);
        // `getIntExtra` falls back to -1, so a missing extra means no entry starts selected.
        schoolId = getIntent().getStringExtra("schoolId");
        ids = getIntent().getIntExtra("ids",-1);
        if (ids != -1)
            tagIds.add(ids);
        if (TextUtils.isEmpty(schoolId) || "0".equals(schoolId)) {
            parserAll();
        } else {
            parser();
        }
        edit_majorpro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only an empty query does work here: it restores the full list. Non-empty text
                // just shows the clear icon, and filtering waits for the search key. Before a load
                // finishes `mAdapter` is null, and the try block absorbs that.
                try {
                    String keyword = s.toString();
                    if (TextUtils.isEmpty(keyword)) {
                        iv_majorpro_dele.setVisibility(View.GONE);
                        datas.clear();
                        datas.addAll(dataAll);
                        mAdapter.refresh(datas);
                    } else {
                        iv_majorpro_dele.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_majorpro.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    // Returning true consumes the search action; any other action returns false
                    // and keeps the editor's default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //搜索
                        String keyword = edit_majorpro.getText().toString().trim();
                        if (TextUtils.isEmpty(keyword)) {
                            ShowToastUtils.showToastMsg(mactivity, "请输入要搜索学校名称");
                            try {
                                datas.clear();
                                datas.addAll(dataAll);
                                mAdapter.refresh(datas);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            //隐藏键盘
                            ViewUtils.hideSoftInputMethod(mactivity);
                            try {
                                datas.clear();
                                for (Contact contact : dataAll) {
                                    // Case-insensitive substring match on the name. For example,
                                    // keyword "MATH" keeps "Applied Mathematics". The `contains`
                                    // check keeps an entry from being added twice.
                                    if (contact.getName().toLowerCase().contains(keyword.toLowerCase()) && !datas.contains(contact)) {
                                        datas.add(contact);
                                    }
                                }
                                mAdapter.refresh(datas);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
        schoolFriendMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position guard skips taps beyond the shown rows. Because `datas` shares
                    // objects with `dataAll`, flipping flags here is what the save button later
                    // finds.
                    if (position < datas.size()) {
                        if (contact1 != null)
                            contact1.setSelect(false);
                        contact1 = datas.get(position);
                        contact1.setSelect(true);
                        mAdapter.refresh(datas);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析数据
     */
    private void parser() {
        // POSTs the stored user id, `findType` "1" and the school id. A missing user id is sent as
        // an empty string.
        String userId = (String) SharedPreferencesUtils.getParam(MajorProActivity.this, "userId", "");
        final HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userId", userId);
        paramsMap.put("findType", "1");
        paramsMap.put("schoolId", schoolId);
        getinstance.post(Constant.CATEGORYFINDSCHOOLLIST, paramsMap, new BaseCallback<JsonListResponse<MagorScreBean>>() {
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
            public void onSuccess(Response response, JsonListResponse<MagorScreBean> magorScreBeanJsonListResponse) {
                commonDialog.dismiss();
                try {
                    if (magorScreBeanJsonListResponse.getRescode().equals("200")) {
                        datas.clear();
                        dataAll.clear();
                        // A placeholder entry with id 0 and pinyin "#" always goes first. It
                        // starts selected when the "ids" extra is 0, and the side bar's "#" maps
                        // to it at the top.
                        Contact contact = new Contact();
                        contact.setName("暂无");
                        contact.setPinyin("#");
                        contact.setSchoolId(0);
                        contact.setId(0);
                        if (tagIds.contains(contact.getId())){
                            contact.setSelect(true);
                            contact1 = contact;
                        }else {
                            contact.setSelect(false);
                        }
                        dataAll.add(contact);
                        List<MagorScreBean> data = magorScreBeanJsonListResponse.getData();
                        if (data != null && data.size() > 0) {
                            for (MagorScreBean magorScreBean : data) {
                                // Each category's `majorList` children become rows, with
                                // `parentId` stored as the school id. Categories with a null list
                                // add nothing.
                                List<MagorScreBean> majorList = magorScreBean.getMajorList();
                                if (majorList != null) {
                                    for (MagorScreBean magorScreBean1 : majorList) {
                                        Contact contact1 = new Contact();
                                        contact1.setId(magorScreBean1.getId());
                                        contact1.setSchoolId(magorScreBean1.getParentId());
                                        contact1.setName(magorScreBean1.getCateName());
                                        contact1.setPinyin(HanziToPinyin.getPinYin(contact1.getName()));
                                        if (tagIds.contains(magorScreBean1.getId())){
                                            contact1.setSelect(true);
                                            // The local `contact1` shadows the field, so the
                                            // qualified name is needed to record the preselected
                                            // entry on the activity.
                                            MajorProActivity.this.contact1 = contact1;
                                        }else {
                                            contact1.setSelect(false);
                                        }
                                        dataAll.add(contact1);
                                    }
                                }
                            }
                        }
                        datas.addAll(dataAll);
                        //更新
                        mAdapter = new MajorPorAdapter(schoolFriendMember, datas);
                        schoolFriendMember.setAdapter(mAdapter);
                        //展示获取成功的页面
                        if (datas.size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        } else {
                            statusLayoutManager.showSuccessLayout();
                        }
                    } else {
                        // On a non-200 code the server message is toasted, and the status layout
                        // is left as it was.
                        ShowToastUtils.showToastMsg(MajorProActivity.this, magorScreBeanJsonListResponse.getResMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    private void parserAll() {
        final HashMap<String, String> paramsMap = new HashMap<String, String>();
        // Fetches the whole library with no parameters. Each top-level item becomes a row with
        // school id 0, and no placeholder row is added.
        getinstance.getMap(Constant.CATEGORYFINDMAJORLIBRARY, paramsMap, new BaseCallback<JsonListResponse<MagorScreBean>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, JsonListResponse<MagorScreBean> magorScreBeanJsonListResponse) {
                commonDialog.dismiss();
                LogUtil.e(magorScreBeanJsonListResponse);
                // Both lists are emptied as soon as any response arrives, before the result code
                // is checked.
                datas.clear();
                dataAll.clear();
                try {
                    if (magorScreBeanJsonListResponse.getRescode().equals("200")) {
                        datas.clear();
                        dataAll.clear();
                        List<MagorScreBean> data = magorScreBeanJsonListResponse.getData();

                        if (data != null && data.size() > 0) {
                            for (MagorScreBean magorScreBean : data) {
                                Contact contact = new Contact();
                                contact.setId(magorScreBean.getId());
                                contact.setSchoolId(0);
                                contact.setName(magorScreBean.getName());
                                contact.setPinyin(HanziToPinyin.getPinYin(contact.getName()));
                                if (tagIds.contains(magorScreBean.getId())){
                                    contact.setSelect(true);
                                    contact1 = contact;
                                }else {
                                    contact.setSelect(false);
                                }
                                dataAll.add(contact);
                            }
                        }
                        datas.addAll(dataAll);
                        //更新
                        mAdapter = new MajorPorAdapter(schoolFriendMember, datas);
                        schoolFriendMember.setAdapter(mAdapter);
                        //展示获取成功的页面
                        if (datas.size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        } else {
                            statusLayoutManager.showSuccessLayout();
                        }
                    } else {
                        ShowToastUtils.showToastMsg(mactivity, magorScreBeanJsonListResponse.getResMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_majorpro_dele, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clearing the text also fires `onTextChanged`, which restores the list once; the
            // explicit restore below repeats that.
            case R.id.iv_majorpro_dele:
                try {
                    edit_majorpro.setText("");
                    datas.clear();
                    datas.addAll(dataAll);
                    mAdapter.refresh(datas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_recommend:
                // Copies the selected entry's id, name and school id into a new Contact, with "专业"
                // in its url field. If several entries are flagged, the last one in `dataAll`
                // wins. If none is flagged, a Contact with default fields is still posted.
                Contact contact = new Contact();
                for (Contact contact11 : dataAll){
                    if (contact11.select){
                        contact.setId(contact11.getId());
                        contact.setName(contact11.getName());
                        contact.setSchoolId(contact11.getSchoolId());
                        contact.setUrl("专业");
                    }
                }
                EventBus.getDefault().post(contact);
                finish();
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = 0;
        if (mAdapter != null) {
            // Looks up the first row whose section matches the touched letter's first character;
            // -1 means no row starts with it.
            position = mAdapter.getPositionForSection(s.charAt(0));
        }

        if (position != -1) {
            schoolFriendMember.setSelection(position);
        } else {
            // For "#", which has no matching row, the list jumps to the top, where the placeholder
            // row sits in the school list.
            if (s.contains("#")) {
                schoolFriendMember.setSelection(0);
            }
        }
    }
}
