/*
 * Shows a user's certificate-application notices as a paged list, split across five status tabs
 * whose labels carry per-status counts. init builds the empty/error status layout, the list
 * adapter, an endless-scroll listener and the tabs, then loads page 1. getData is the single
 * loader: it sends the page number and the selected tab's listType, appends the parsed beans to
 * the adapter, and on a fresh load also calls selectTotal to refresh the tab counts. An EventBus
 * event can switch tabs, and selecting a tab resets the list and reloads it.
 */
package com.quavovel.com.studentapp.activity.cert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.cert.adapter.CertNoticeListAdapter;
import com.quavovel.com.studentapp.activity.cert.bean.CertListMsgBean;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerupOnScrollListener;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证书申请通知
 */
public class CertNoticeListActivity extends BaseActivity {
    /**
     * Butter Knife binding; the back view also gets the click handler onViewClicked through the
     * generated binding.
     */
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tablayout;
    private StatusLayoutManager statusLayoutManager;
    private CertNoticeListAdapter loadMoreWrapperAdapter;
    /**
     * Next page number to request, sent as pageStart; it resets to 1 on a fresh load and advances
     * after each successful response.
     */
    private int currentPage = 1;
    /**
     * Controls the scroll after a load: true jumps to the adapter's last item, false to index
     * list.length() - 1 of the new page.
     */
    private boolean isFirst = true;
    /**
     * Holds the server's "total" field; onLoadMore compares it with the number of loaded items,
     * and 0 means the empty layout is shown.
     */
    private int totalPage;
    /**
     * Accumulates parsed beans between requests; it is cleared only on fresh loads and is what
     * gets passed to addMoreList.
     */
    private List<CertListMsgBean> dataList = new ArrayList<CertListMsgBean>();
    /**
     * Index of the selected tab; getData maps it to the listType request value.
     */
    private int mPosition = 0;
    private String userId;

    /**
     * Main-thread EventBus handler; it only receives events because setContentView registers this
     * activity and onDestroy unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(final CommonBean commonBean) {
        // Selection is posted 200 ms later on the tab layout's queue rather than done at once;
        // selecting a tab fires onTabSelected, which clears the list and reloads it for that
        // status.
        tablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Matches the event text exactly; any other text leaves the current tab unchanged.
                if ("证书已取消".equals(commonBean.getCbString())) {//已取消
                    tablayout.getTabAt(3).select();
                } else if ("证书已付款".equals(commonBean.getCbString())) {//证书领取
                    tablayout.getTabAt(4).select();
                }
            }
        }, 200);

    }

    @Override
    public void setContentView() {
        // Registration happens before the layout is set and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_certnotice);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // userId is read once here and sent with every list and count request; the stored default
        // is used when none was saved.
        userId = (String) SharedPreferencesUtils.getParam(mactivity, "userId", "");
        title.setText("证书申请通知");
        // Tapping the empty or error view retries as a fresh first load: the list resets to page 1
        // and scrolls to the end.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                isFirst = true;
                getData(true);

            }

            @Override
            public void onErrorChildClick(View view) {
                isFirst = true;
                getData(true);

            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        loadMoreWrapperAdapter = new CertNoticeListAdapter();
        recyclerView.setAdapter(loadMoreWrapperAdapter);
        loadMoreWrapperAdapter.setOnItemClickListener(new CertNoticeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                try {
                    Intent intent = new Intent();
                    // The tapped bean is passed to the detail screen under the "QuitListMessage"
                    // extra; any exception, such as a stale index, is caught and printed, so no
                    // navigation happens.
                    intent.putExtra("QuitListMessage", loadMoreWrapperAdapter.AllList.get(i));
                    intent.setClass(CertNoticeListActivity.this, CretDetailActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerupOnScrollListener() {
            @Override
            public void onLoadMore() {
                // More is loaded only while fewer items are held than the server's total; for
                // example, with 10 loaded and a total of 23, a scroll to the end requests the next
                // page.
                if (loadMoreWrapperAdapter.AllList.size() < totalPage) {
                    isFirst = false;
                    // Shows the dialog before the request; onRequestBefore shows it again with
                    // cancel disabled, and every callback dismisses it.
                    commonDialog.show();
                    getData(false);
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            CertNoticeListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                        // 1000ms延迟
                    }, 1000);

                }
            }
        });
        // The first load runs before the tabs exist, so mPosition is still 0 and the
        // pending-review list (listType "0") is requested.
        getData(true);
        addTab();
    }

    /**
     * Adds five tabs in a fixed order; the indexes 0 to 4 are relied on by getData's switch, by
     * selectTotal's label updates and by the EventBus handler.
     */
    private void addTab() {
        tablayout.setVisibility(View.VISIBLE);
        tablayout.addTab(tablayout.newTab().setText("待审核"));
        tablayout.addTab(tablayout.newTab().setText("待支付"));
        tablayout.addTab(tablayout.newTab().setText("未通过"));
        tablayout.addTab(tablayout.newTab().setText("已取消"));
        tablayout.addTab(tablayout.newTab().setText("证书领取"));
// 添加选择监听
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the list and reloads from page 1 for the new status; onTabReselected does
                // nothing, so tapping the current tab does not reload.
                mPosition = tab.getPosition();
                loadMoreWrapperAdapter.AllList.clear();
                loadMoreWrapperAdapter.notifyDataSetChanged();
                isFirst = true;
                getData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * istype true means a fresh load: local and adapter lists are cleared and page 1 is requested;
     * false appends the next page.
     */
    private void getData(final boolean istype) {
        if (istype) {
            dataList.clear();
            currentPage = 1;
            loadMoreWrapperAdapter.AllList.clear();
            loadMoreWrapperAdapter.notifyDataSetChanged();

        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageStart", currentPage + "");
        // Page size is fixed at 10 items per request.
        hashMap.put("pageSize", "10");
        hashMap.put("appType", "2");
        String listType;
        // Tab index does not equal listType for the last two tabs: tab 3 (cancelled) sends "5" and
        // tab 4 (certificate collection) sends "4"; an unknown index falls back to "0".
        switch (mPosition) {
            case 0:
                listType = "0";//0代表待审核
                break;
            case 1:
                listType = "1";//1代表待支付
                break;
            case 2:
                listType = "2";//2代表未通过
                break;
            case 3:
                listType = "5";//5代表已取消
                break;
            case 4:
                listType = "4";//4代表证书领取
                break;
            default:
                listType = "0";//0代表待审核
                break;
        }

        hashMap.put("listType", listType);
        hashMap.put("userId", userId);
        getinstance.getMap(Constant.NURSEAPPFINDCERTMSGNOTICELIST, hashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setCancelable(false);
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String res) {
                try {
                    commonDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(res).getJSONObject("data");
                    // The total is parsed from a string field; a missing or non-numeric value
                    // throws, which the catch below turns into the error layout.
                    totalPage = Integer.parseInt(jsonObject.getString("total"));
                    JSONArray list = jsonObject.getJSONArray("list");
                    // A fresh load resets the page again and refreshes the tab counts through a
                    // separate request.
                    if (istype) {
                        dataList.clear();
                        CertNoticeListActivity.this.currentPage = 1;
                        selectTotal();
                    }

                    // After a fresh load currentPage goes from 1 to 2, so the next load-more sends
                    // pageStart=2.
                    CertNoticeListActivity.this.currentPage++;
                    Gson gson = GsonUtils.getGson();
                    for (int i = 0; i < list.length(); i++) {
                        CertListMsgBean certListMsgBean = gson.fromJson(list.getJSONObject(i).toString(), CertListMsgBean.class);
                        dataList.add(certListMsgBean);
                    }
                    // Each list element is converted back to a JSON string and parsed by Gson into
                    // a CertListMsgBean before being added to the adapter.
                    loadMoreWrapperAdapter.addMoreList(dataList);
                    loadMoreWrapperAdapter.notifyDataSetChanged();

                    if (isFirst) {
                        recyclerView.scrollToPosition(loadMoreWrapperAdapter.getItemCount() - 1);
                    } else {
                        recyclerView.scrollToPosition(list.length() - 1);
                    }
                    // The empty view depends only on the server total, not on how many items
                    // arrived in this page.
                    if (totalPage == 0) {
                        statusLayoutManager.showEmptyLayout();
                    } else {
                        statusLayoutManager.showSuccessLayout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    statusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                statusLayoutManager.showErrorLayout();
                commonDialog.dismiss();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Back closes the activity; the binding class wires this method to the back view.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches per-status counts and writes them into the tab labels as "label(count)"; it is
     * called only from a fresh-load success.
     */
    public void selectTotal() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appType", 2 + "");
        hashMap.put("userId", userId);
        getinstance.getMap(Constant.NURSEAPPCOUNTCERTMSGNOTICELIST, hashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String res) throws JSONException {
                LogUtil.e(res);
                JSONObject jsonObject = new JSONObject(res);
                // The labels are updated only when rescode is "200"; the failure and error
                // callbacks are empty, so the labels keep their previous text.
                if (jsonObject.getString("rescode").equals("200")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // optInt yields 0 for a missing key, so an absent count shows as "(0)".
                    int stayAuditNum = data.optInt("stayAuditNum");//待审核
                    int stayPayNum = data.optInt("stayPayNum");//待支付
                    int paidNum = data.optInt("paidNum");//已支付
                    int noPassNum = data.optInt("noPassNum");//未通过
                    int getCertNum = data.optInt("getCertNum");//证书领取
                    int cancelNum = data.optInt("cancelNum");//已取消
                    // Assumes the five tabs from addTab exist in order; each label is rebuilt from
                    // its fixed base text.
                    TabLayout.Tab tab1 = CertNoticeListActivity.this.tablayout.getTabAt(0);
                    TabLayout.Tab tab2 = CertNoticeListActivity.this.tablayout.getTabAt(1);
                    TabLayout.Tab tab3 = CertNoticeListActivity.this.tablayout.getTabAt(2);
                    TabLayout.Tab tab4 = CertNoticeListActivity.this.tablayout.getTabAt(3);
                    TabLayout.Tab tab5 = CertNoticeListActivity.this.tablayout.getTabAt(4);
                    tab1.setText("待审核" + "(" + stayAuditNum + ")");
                    tab2.setText("待支付" + "(" + stayPayNum + ")");
                    tab3.setText("未通过" + "(" + noPassNum + ")");
                    tab4.setText("已取消" + "(" + cancelNum + ")");
                    tab5.setText("证书领取" + "(" + getCertNum + ")");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }
}
