/*
 * Searches information items by keyword and shows the results in a paged list that loads more on
 * scroll. The listType extra chooses between a two-column staggered grid and a single-column list.
 * A search starts from the keyboard's enter key or the action_item button. Both clear dataList,
 * reset currentPage to 1 and call getDataList, which posts the keyword and page and, on the first
 * page, installs the layout manager and a new loadMoreWrapper. Scrolling to the end requests the
 * next page with the stored searchKeyword. Both adapters are built over the one dataList, so
 * praise toggles made through makePraise and praise changes posted over EventBus edit the same
 * items and then refresh the wrapper.
 */
package com.quavovel.com.studentapp.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadDiscoverWaterfallAdapter;
import com.quavovel.com.studentapp.adapter.LoadDiscoverWaterfallAdapter2;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.Information;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.PageInfo;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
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
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryWaterFallSearchActivity extends BaseActivity {
    @BindView(R.id.action_item)
    TextView actionItem;
    @BindView(R.id.clearEditText)
    EditText clearEditText;
    @BindView(R.id.iv_delect)
    ImageView ivDelect;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Switches the recycler view between its content, empty and error layouts. Its empty and error
     * retry clicks restart the search from page one with the current box text.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Both adapters wrap the same dataList instance, so adding to or clearing that list changes
     * what either one shows.
     */
    private LoadDiscoverWaterfallAdapter loadMoreLoadAdapter;
    private LoadDiscoverWaterfallAdapter2 loadMoreLoadAdapter2;
    /**
     * Created in getDataList each time a first page arrives, wrapping the adapter that listType
     * selects. Later pages only notify it.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private String userRolePermit;
    private String userId;
    /**
     * Sent as pageStart and counted from 1. It is reset to 1 for each new search and raised by one
     * per load-more.
     */
    private int currentPage = 1;
    private List<Information> dataList = new ArrayList<>();
    /**
     * Set from the total of the last page response. onLoadMore compares it with the number of
     * items loaded so far.
     */
    private int totalPage;
    /**
     * Parsed from the intent's listType extra and sent with each search. Values 1 to 6 select the
     * staggered grid, 7 selects the single list with the first adapter, and any other value
     * selects the single list with the second adapter.
     */
    private int listType;
    private int loadingTotal;
    /**
     * The keyword of the latest request. Load-more reuses it, so later pages continue the same
     * search even after the text box has been edited.
     */
    private String searchKeyword = "";

    /**
     * eventbus 刷新页面
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean bean){
        // Runs on the main thread. Only events whose cbString equals the tag tested here are
        // handled. The first item whose id matches the event's infoId gets the event's praise
        // count and flag, and the list is redrawn. Ids are compared through intValue, so a null id
        // on either side throws. That and any other exception are caught and printed, so a bad
        // event never reaches the caller.
        try {
            if ("详情页点赞状态".equals(bean.getCbString())){

                if (dataList!=null){
                    for (int i = 0; i < dataList.size(); i++) {
                        Information information = dataList.get(i);
                        if (information!=null&&information.getId().intValue()==bean.getInfoId().intValue()){
                            information.setPraiseNum(bean.getPraiseNum());
                            information.setIsPraise(bean.getIsPraise());
                            loadMoreLoadAdapter.notifyDataSetChanged();
                            loadMoreLoadAdapter2.notifyDataSetChanged();
                            // The range notify from i to the list end repaints the changed row and
                            // the rows after it. The return stops the scan at the first match.
                            loadMoreWrapper.notifyItemChanged(i);
                            loadMoreWrapper.notifyItemRangeChanged(i,dataList.size());
                            return;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView() {
        // Registered before the layout is set, so events can arrive from the moment the content
        // view exists. onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_search);



    }

    @Override
    public void init() {
        // The adapters are built here and built again further down over the same dataList. The
        // later instances are the ones that get click listeners and are wrapped in getDataList.
        loadMoreLoadAdapter = new LoadDiscoverWaterfallAdapter(dataList);
        loadMoreLoadAdapter2 = new LoadDiscoverWaterfallAdapter2(dataList);
        //搜索框的键盘搜索键点击回调
        clearEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the enter key's release, so one press gives one search. A box that
                // is blank after trimming consumes the key without searching. Otherwise the
                // keyboard is hidden, the list is reset to page one and the keyword is loaded.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    final String string= clearEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(string)) {
                        return true;
                    }
                    ViewUtils.hideSoftInputMethod(DiscoveryWaterFallSearchActivity.this);
                    dataList.clear();
                    currentPage=1;
                    getDataList(string);
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // it as well.
                return false;

            }
        });
        userRolePermit = (String) SharedPreferencesUtils.getParam(this, "userRolePermit", "");
        userId = (String) SharedPreferencesUtils.getParam(this, "userId", "");
        // Integer.parseInt throws if the listType extra is missing or not a number, so the
        // launching screen must supply it as a numeric string.
        listType = Integer.parseInt(getIntent().getStringExtra("listType"));

        dataList.clear();

        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        //无数据点击事件
                        currentPage = 1;
                        dataList.clear();
                        getDataList(clearEditText.getText().toString().trim());
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        //无网络点击事件
                        currentPage = 1;
                        dataList.clear();
                        getDataList(clearEditText.getText().toString().trim());
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                        //自定义状态的点击事件
                    }
                })
                .build();

        // The status bar is tinted with the app bar color and then made translucent, in that
        // order.
        setColor(this,getResources().getColor(R.color.appBarColor));

        setTranslucent(this);
        loadMoreLoadAdapter = new LoadDiscoverWaterfallAdapter(dataList);
        loadMoreLoadAdapter2 = new LoadDiscoverWaterfallAdapter2(dataList);


        // With item animations off, the notifyItemChanged calls after praise updates redraw rows
        // in place without change animations.
        recyclerView.setItemAnimator(null);

        loadMoreLoadAdapter.setOnItemClickListener(new LoadDiscoverWaterfallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LoadDiscoverWaterfallAdapter.ViewName viewName, int position) {
                try {

                    // A tap on the iv_isLove icon sends a praise toggle for that row, and a tap
                    // anywhere else opens a detail screen. Type 1 opens WaterFallDetailActivity
                    // and any other type opens WaterFallDetail2Activity. The item travels as a
                    // Serializable under "detail" inside a Bundle stored as the "data" extra.
                    // Exceptions are caught and printed.
                    if (view.getId() != R.id.iv_isLove) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("detail", dataList.get(position));
                        Integer i = dataList.get(position).getType();
                        intent.putExtra("data", bundle);
                        if (i == 1) {
                            intent.setClass(DiscoveryWaterFallSearchActivity.this, WaterFallDetailActivity.class);
                        } else {
                            intent.setClass(DiscoveryWaterFallSearchActivity.this, WaterFallDetail2Activity.class);
                        }
                        startActivity(intent);
                    } else {
                        makePraise(dataList.get(position).getId()+"", position);//点赞
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Does the same routing as the first adapter's listener, for lists built on the second
        // adapter, here without a surrounding catch.
        loadMoreLoadAdapter2.setOnItemClickListener(new LoadDiscoverWaterfallAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LoadDiscoverWaterfallAdapter2.ViewName viewName, int position) {
                if (view.getId() != R.id.iv_isLove) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", dataList.get(position));
                    Integer i = dataList.get(position).getType();
                    intent.putExtra("data", bundle);
                    if (i == 1) {
                        intent.setClass(DiscoveryWaterFallSearchActivity.this, WaterFallDetailActivity.class);
                    } else {
                        intent.setClass(DiscoveryWaterFallSearchActivity.this, WaterFallDetail2Activity.class);
                    }
                    startActivity(intent);
                } else {
                    makePraise(dataList.get(position).getId()+"", position);//点赞
                }

            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            // Loading continues while fewer items are held than totalPage. For example, with
            // totalPage 25 and 20 items loaded, page 3 is requested. Once all 25 are held, state 3
            // is set. A result that stays under 10 items sets state 5 instead. LoadMoreWrapper
            // defines what states 1, 3 and 5 show.
            @Override
            public void onLoadMore() {

                //滑动底部自动加载
                if (dataList.size() < totalPage) {
                    loadMoreWrapper.setLoadState(1);
                    //显示加载框
                    commonDialog.show();
                    // Raised before the request, so getDataList sends the next page number.
                    currentPage++;
                    getDataList(searchKeyword);
                } else if (dataList.size() < 10) {
                    loadMoreWrapper.setLoadState(5);
                } else {
                    loadMoreWrapper.setLoadState(3);
                }

            }

        });

        //滑动时暂停图片加载，停止滑动后恢复
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading pauses for any scroll or fling and resumes only when the list
                // comes to rest.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    ImageLoaderUtil.getImageLoader(DiscoveryWaterFallSearchActivity.this).resume();
                }else {
                    ImageLoaderUtil.getImageLoader(DiscoveryWaterFallSearchActivity.this).pause();
                }
            }
        });

        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the box holds text.
                if (s.length() > 0) {
                    ivDelect.setVisibility(View.VISIBLE);
                } else {
                    ivDelect.setVisibility(View.GONE);
                }
                LogUtil.e("==============");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in setContentView. cancleRequest is given this class's toString
        // as its key.
        EventBus.getDefault().unregister(this);
        cancleRequest(DiscoveryWaterFallSearchActivity.class.toString());
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the closing transition.
        overridePendingTransition(0, 0);
    }


    @OnClick({R.id.back, R.id.action_item, R.id.iv_delect})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.action_item:


                //隐藏软键盘
                final String string = clearEditText.getText().toString().trim();
                // Unlike the enter key, which silently ignores a blank box, the button shows a
                // toast asking for input.
                if (TextUtils.isEmpty(string)) {
                    ShowToastUtils.showToastMsg(this, "请输入要搜索的内容");
                    return;
                }



                ViewUtils.hideSoftInputMethod(DiscoveryWaterFallSearchActivity.this);
                dataList.clear();
                currentPage=1;
                getDataList(string);

                break;
            case R.id.iv_delect:
                // Clearing the text fires onTextChanged, which hides this icon again.
                clearEditText.setText("");
                break;
        }
    }

    private void getDataList(final String string) {

        // Stored before the request, so load-more uses the keyword of the latest search.
        searchKeyword = string;
        HashMap<String, String> params = new HashMap<>();
        // pageStart counts from 1, and pageSize stays at 10, the same page size that onLoadMore's
        // under-10 check uses.
        params.put("pageStart", "" + currentPage);
        params.put("pageSize", "10");
        params.put("userId", userId);
        params.put("listType", "" + listType);
        params.put("userType", "4");
        params.put("searchKeyword", string);
        getinstance.post(Constant.INFORMATIONSELECTREPOSITORYPAGE, params, new BaseCallback<JsonPageListResponse<Information>>() {
            @Override
            public void onRequestBefore() {
                // The loading dialog is shown for every request, first pages and load-more alike.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                // Network failures and server errors both show the error layout. Its retry click
                // restarts from page one.
                statusLayoutManager.showErrorLayout();
            }


            @Override
            public void onSuccess(Response response, JsonPageListResponse<Information> pageResponse) {
                LogUtil.e(pageResponse);
                // Only rescode "200" counts as success. Its list is appended to dataList and its
                // total replaces totalPage. Any other code adds nothing, but the dialog is still
                // dismissed below.
                if (pageResponse.getRescode().equals("200")) {
                    PageInfo<Information> pageInfo = pageResponse.getData();
                    ArrayList<Information> list = pageInfo.getList();
                    totalPage = pageInfo.getTotal();
                    dataList.addAll(list);

                    // On page one a layout manager and a new wrapper are installed, replacing
                    // whatever the previous search showed. Later pages only notify the existing
                    // wrapper.
                    if (currentPage == 1) {
                        ///瀑布流列表
                        if(listType>=1&&listType<=6) {
                            StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(mLayoutManager);
                            loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter);
                            recyclerView.setAdapter(loadMoreWrapper);
                            // Gap strategy 0 is GAP_HANDLING_NONE, so the grid does not move items
                            // between columns to close gaps.
                            mLayoutManager.setGapStrategy(0);
                            ///单列列表
                        }else  if (listType==7){
                            recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(DiscoveryWaterFallSearchActivity.this, LinearLayoutManager.VERTICAL, false));
                            loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter);
                            recyclerView.setAdapter(loadMoreWrapper);
                        }else {
                            recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(DiscoveryWaterFallSearchActivity.this, LinearLayoutManager.VERTICAL, false));
                            loadMoreWrapper = new LoadMoreWrapper(loadMoreLoadAdapter2);
                            recyclerView.setAdapter(loadMoreWrapper);
                        }

                    } else {
                        loadMoreWrapper.notifyDataSetChanged();
                    }

                    // Hands the status manager, the wrapper and the response total to
                    // LoadStatusUtils, which chooses the layout state to show.
                    LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);

                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * 点赞
     * @param infomationId
     */
    private void makePraise(final String infomationId,  final  int position) {

        // Sends the item id as text, built in the click listener from getId plus an empty string.
        // userType here is 3, while searches send 4.
        HashMap<String, String> params = new HashMap<>();
        params.put("infoId", infomationId);
        params.put("userId", userId);
        params.put("userType", "3");


        getinstance.post(Constant.INFORMATIONMAKEPRAISE, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(DiscoveryWaterFallSearchActivity.this, "操作失败，请稍后重试");
            }


            @Override
            public void onSuccess(Response response, String res) {
                LogUtil.e(res);
                LogUtil.e(res);
                try {
                    // The reply must hold rescode and resMessage as strings, otherwise getString
                    // throws JSONException. That exception is caught, and the dialog is still
                    // dismissed after it. The server message is toasted whatever the code.
                    JSONObject jsonObject = new JSONObject(res);
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    ShowToastUtils.showToastMsg(DiscoveryWaterFallSearchActivity.this, resMessage);
                    if (rescode.equals("200")) {
                        // A success whose message equals the text tested here leaves the item
                        // unchanged. Any other success flips isPraise between 1 and 0 and moves
                        // praiseNum by one, so a praised item with 8 becomes unpraised with 7.
                        // position is the index captured at tap time, so it indexes dataList as it
                        // stood then.
                        if (!resMessage.equals("操作过于频繁")){
                            Information information= dataList.get(position);
                            if (information.getIsPraise()==1){
                                information.setIsPraise(0);
                                information.setPraiseNum(information.getPraiseNum()-1);
                            }else {
                                information.setIsPraise(1);
                                information.setPraiseNum(information.getPraiseNum()+1);
                            }
                            // The range notify from position to the list end repaints the toggled
                            // row and the rows after it, like the EventBus handler does.
                            loadMoreWrapper.notifyItemChanged(position);
                            loadMoreWrapper.notifyItemRangeChanged(position,dataList.size());
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                // Failures and server errors both leave the item as it was and show the same retry
                // toast.
                ShowToastUtils.showToastMsg(DiscoveryWaterFallSearchActivity.this, "操作失败，请稍后重试");
            }
        });

    }

}
