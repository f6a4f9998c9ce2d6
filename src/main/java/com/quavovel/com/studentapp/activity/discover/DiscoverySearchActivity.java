/*
 * Search screen that posts a keyword query and shows the matching Information items in a
 * RecyclerView. A query starts from the keyboard Enter key, the action button, a tap on the status
 * layout's empty or error view, or a fixed initial keyword on startup. Each request clears
 * dataList. The response appends to dataList, which the adapter shares, so the list always shows
 * the latest accepted result. A sequence number makes late replies to earlier searches be ignored.
 * The screen registers with EventBus on creation and unregisters in onDestroy, and in between
 * receives praise-state updates from the detail page.
 */
package com.quavovel.com.studentapp.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.RecomendListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.Information;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

public class DiscoverySearchActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.clearEditText)
    EditText clearEditText;
    @BindView(R.id.iv_delect)
    ImageView ivDelect;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.action_item)
    TextView actionItem;
    @BindView(R.id.app_title)
    LinearLayout appTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_visiable)
    LinearLayout llVisiable;
    /**
     * Built in init around the RecyclerView. It switches between the loading, error, empty and
     * content views.
     */
    private StatusLayoutManager statusLayoutManager;
    private String userId;
    /**
     * The same list instance is handed to RecomendListAdapter. Any change here must be followed by
     * a notify call on loadMoreWrapper, or the view shows stale rows.
     */
    private ArrayList<Information> dataList = new ArrayList<>();
    /**
     * Reset to 1 before each new search. onRequestBefore shows the full-screen loading layout only
     * while it is 1.
     */
    private int currentPage = 1;
    private LoadMoreWrapper loadMoreWrapper;
    private Information information;
    /**
     * 同步详情页的点赞状态
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean bean) {
        // Finds the first item whose id equals the event's infoId, copies the praise count and
        // flag onto it, and refreshes from that row onward. A null id throws NullPointerException
        // during unboxing; the catch below swallows it, so the update is skipped.
        try {
            if ("详情页点赞状态".equals(bean.getCbString())) {
                if(dataList!=null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        Information information = dataList.get(i);
                        if (information != null && information.getId().intValue() == bean.getInfoId().intValue()) {
                            information.setPraiseNum(bean.getPraiseNum());
                            information.setIsPraise(bean.getIsPraise());
                            // Positions are passed to the wrapper, which wraps the adapter that
                            // holds dataList. The second call passes dataList.size() as the item
                            // count, so rows from i onward are rebound.
                            loadMoreWrapper.notifyItemChanged(i);
                            loadMoreWrapper.notifyItemRangeChanged(i, dataList.size());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setContentView() {
        // Registering here pairs with the unregister in onDestroy. Without that pair, EventBus
        // would keep posting to, and holding, a finished activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void init() {
        // Falls back to an empty string when no userId is stored; getDataList then sends that
        // empty value as the userId parameter.
        userId = (String) SharedPreferencesUtils.getParam(this, "userId", "");
        clearEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // One Enter key press delivers both ACTION_DOWN and ACTION_UP, so only UP is
                // handled and the search runs once per press. Blank input consumes the key
                // (returns true) without searching.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String trim = clearEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        return true;
                    }
                    //隐藏键盘
                    ViewUtils.hideSoftInputMethod(DiscoverySearchActivity.this);
                    // The list is cleared before the request because onSuccess appends with addAll
                    // instead of replacing.
                    dataList.clear();
                    currentPage = 1;
                    getDataList(trim);
                }

                return false;
            }
        });
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        RecomendListAdapter recomendListAdapter = new RecomendListAdapter(true, dataList);
        loadMoreWrapper = new LoadMoreWrapper(recomendListAdapter);
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.setHasFixedSize(true);

        recomendListAdapter.setOnItemClickListener(new RecomendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecomendListAdapter.ViewName viewName, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The position indexes dataList directly. Only type 1 items open HtmlActivity;
                // taps on other types do nothing. The item travels as a Serializable under
                // "detail" inside the "data" bundle extra.
                Information detail = dataList.get(position);
                bundle.putSerializable("detail", detail);
                intent.putExtra("data", bundle);
                if(detail.getType() == 1) {
                    intent.setClass(DiscoverySearchActivity.this, HtmlActivity.class);
                    startActivity(intent);
                }
            }
        });

        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                // Retry from the empty or error view reruns the current text. Unlike the other
                // search paths it does not reset currentPage.
                dataList.clear();
                getDataList(clearEditText.getText().toString().trim());
            }

            @Override
            public void onErrorChildClick(View view) {
                dataList.clear();
                getDataList(clearEditText.getText().toString().trim());
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();

        // Runs a first query with a fixed keyword as soon as the screen is set up, before the user
        // types anything.
        getDataList("****");
    }

    /**
     * Bound to the back view only. The binding calls this and the View overload on each back
     * click; the switch below has no back case, so back just finishes.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.back, R.id.action_item, R.id.iv_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text leaves the current results in place.
            case R.id.iv_delect:
                clearEditText.setText("");
                break;
            case R.id.action_item:
                String trim = clearEditText.getText().toString().trim();
                if(TextUtils.isEmpty(trim)){
                    ShowToastUtils.showToastMsg(this,"请输入要搜索关键字");
                    return;
                }
                //隐藏键盘
                ViewUtils.hideSoftInputMethod(DiscoverySearchActivity.this);
                dataList.clear();
                currentPage = 1;
                getDataList(trim);
                break;
        }
    }

    /**
     * Stays 0 until a 200 response arrives. Each accepted response passes it to
     * LoadStatusUtils.setStatus.
     */
    private Integer totalPage = 0;
    private int requestSeq = 0;

    private void getDataList(String keyword) {
        // Each call takes the next number and remembers it. Only a reply whose number is still the
        // latest is applied.
        final int seq = ++requestSeq;
        Map<String, String> params = new HashMap();
        // The page start is sent as "1" with a page size of 10, whatever currentPage holds.
        params.put("pageStart", "1");
        params.put("pageSize", "10");
        params.put("userId", "" + userId);
        params.put("userType", "2");
        params.put("listType", "4");
        params.put("searchKeyword", keyword);
        getinstance.post(Constant.INFORMATIONSELECTINFORMATIONPAGE, params, new BaseCallback<JsonPageListResponse<Information>>() {
            @Override
            public void onRequestBefore() {
                if (currentPage == 1) {
                    statusLayoutManager.showLoadingLayout();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, JsonPageListResponse<Information> pageResponse) {
                LogUtil.e(pageResponse);
                // Example: searching "a" takes seq 1 and searching "b" takes seq 2. If the reply
                // for "a" arrives last, 1 != 2 and it is dropped, so results from two searches
                // never mix. A dropped reply also skips the dialog dismiss below.
                if (seq != requestSeq) {
                    return;
                }
                // On any other rescode the list is left unchanged, but the adapter is still
                // refreshed and the status is set from the previous totalPage (0 before any
                // result).
                if (pageResponse.getRescode().equals("200")) {
                    PageInfo<Information> pageInfo = pageResponse.getData();
                    ArrayList<Information> listInfo = pageInfo.getList();
                    for (int i = 0; i < listInfo.size(); i++) {
                        Information information = listInfo.get(i);
                        String image = information.getImage();
                        // Counts the ';'-separated image entries; String.split drops trailing
                        // empty parts. Type 1 items with at most two entries get item type 1,
                        // those with more get 2, and all other types get 3. Example:
                        // "a.jpg;b.jpg;c.jpg" gives 3 parts, so item type 2; "a.jpg;" gives 1
                        // part, so item type 1.
                        String[] split = image.split(";");
                        if (information.getType() == 1) {
                            if (split.length <= 2) {
                                information.setItemType(1);

                            } else {
                                information.setItemType(2);
                            }
                        } else {
                            information.setItemType(3);
                        }

                    }

                    totalPage = pageInfo.getTotal();
                    dataList.addAll(listInfo);
                }
                // Runs on every accepted reply, including non-200 ones, so the adapter and status
                // view always refresh.
                loadMoreWrapper.notifyDataSetChanged();
                LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorNum, Exception e) {
                statusLayoutManager.showErrorLayout();
            }

        });
    }

}
