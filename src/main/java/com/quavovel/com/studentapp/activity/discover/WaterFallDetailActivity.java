/*
 * Shows one information article in a rich-editor web view, together with its like state, a short
 * comment preview and actions to like, comment, share and open more comments. init reads an
 * Information object from the launching intent. updataList then fetches the first comment page
 * and, whatever its outcome, calls selectDetail to fetch the article and render it as HTML.
 * selectDetail also fills strtitle, sharecontent and head, and through the handler bmp, which the
 * share dialog reads when it is built. Liking, posting a comment and refreshing comments all
 * update the shared information, dataList and totalPage fields, with a progress dialog shown
 * before each like or comment post and dismissed when that request ends.
 */
package com.quavovel.com.studentapp.activity.discover;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccr.library.view.ARichEditor;
import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.CommListActivity;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.adapter.WaterFallCommontAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.Information;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.dialog.AppShareDialog;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;
import com.quavovel.com.studentapp.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterFallDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.mARichEditor)
    ARichEditor mARichEditor;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.et_checkContent)
    EditText etCheckContent;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_weter_commnum)
    TextView tv_weter_commnum;
    @BindView(R.id.tv_addMore)
    TextView tvAddMore;
    @BindView(R.id.recycler_view_commont)
    RecyclerView recyclerViewCommont;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    /**
     * Adapter previews at most the first four entries of dataList; the rest are reached through
     * CommListActivity.
     */
    private WaterFallCommontAdapter loadMoreWrapperAdapter;
    /**
     * Holds every comment parsed from the latest list response, up to pageSize 10, and is cleared
     * before each refill.
     */
    private ArrayList<WaterCommonListBean> dataList = new ArrayList<>();
    /**
     * Article passed in through the intent bundle; its id keys every request here, and its praise
     * fields are changed locally after a like is accepted.
     */
    private Information information;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Non-null only while a share dialog is showing; the dismiss listener resets it, so each tap
     * opens a fresh dialog.
     */
    private AppShareDialog appShareDialog = null;
    private int status;

    /**
     * Created with no looper argument, so it runs on the thread that built the activity; message 0
     * carries the share thumbnail, stored in bmp, and until it arrives bmp stays null.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bmp = (Bitmap) msg.obj;
                    break;
            }

        }
    };

    /**
     * strtitle, sharecontent and head are filled by selectDetail and stay empty if sharing is
     * tapped before the detail response arrives.
     */
    private String strtitle = "";
    private String sharecontent = "";
    private String head = "";
    private Bitmap bmp = null;

    private String userId;
    /**
     * Total comment count from the server's total field, shown in the comment label; raised by one
     * right after a comment is saved, then replaced by the refreshed total.
     */
    private Integer totalPage = 0;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_waterfalldetail);


    }

    @Override
    public void init() {

        // Wraps llRoot with loading, error and success layouts; retry taps on the empty or error
        // layout rerun updataList, which chains into selectDetail again.
        statusLayoutManager = new StatusLayoutManager.Builder(llRoot)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        updataList();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        updataList();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // Runtime permission requests exist only from API 23; request code 123 identifies this
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
        }
        title.setText("详情");
        setColor(this, getResources().getColor(R.color.appBarColor));
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("data");
        // When isEdit is true the right-hand label reads edit, otherwise the share icon is shown.
        boolean isEdit = intent.getBooleanExtra("isEdit", false);
        status = intent.getIntExtra("status", 0);
        if (isEdit) {
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText("编辑");
        } else {
            actionItem.setVisibility(View.VISIBLE);
            actionItem.setImageResource(R.mipmap.ic_share);
        }
        // The article must be present under bundle key detail, since its fields are read straight
        // away below.
        information = (Information) bundle.getSerializable("detail");
        // isPraise 0 means not liked; any other value shows the selected icon.
        if (information.getIsPraise() == 0) {
            ivLike.setImageResource(R.mipmap.stu_like_normal);
        } else {
            ivLike.setImageResource(R.mipmap.stu_like_select);
        }

        tvLikeNum.setText("" + information.getPraiseNum());

        // Loads comments first; the article itself is fetched from updataList's callbacks.
        if (information != null) {
            updataList();
        }


        // Exposed to page script under the name jsCallJavaObj; on API 17 and up only methods
        // marked JavascriptInterface are callable from the page.
        mARichEditor.addJavascriptInterface(new JsCallJavaObj() {
            @Override
            @JavascriptInterface
            public void openImage(String url, String[] imgUrls) {
                // Position of the tapped image among all page images, e.g. url b in [a, b, c]
                // gives 1; indexOf returns -1 when url is not in the array.
                int imgPosition = Arrays.asList(imgUrls).indexOf(url);
                Intent intent = new Intent(WaterFallDetailActivity.this, PhotoActivity.class);
                // Passed empty, so PhotoActivity receives no view bounds for the images.
                ArrayList<Rect> bounds = new ArrayList<>();
                intent.putExtra("imgUrls", imgUrls);
                intent.putExtra("index", imgPosition);
                intent.putExtra("bounds", bounds);
                startActivity(intent);
            }

            @Override
            @JavascriptInterface
            public void getImageUrl(String url) {

            }
        }, "jsCallJavaObj");


        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        recyclerViewCommont.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        recyclerViewCommont.setNestedScrollingEnabled(false);
        loadMoreWrapperAdapter = new WaterFallCommontAdapter(this, dataList);
        // The first user id comes from preference key id; it is read again from key userId once
        // the page finishes loading.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        recyclerViewCommont.addItemDecoration(new SpacesItemDecoration(mactivity));
        recyclerViewCommont.setAdapter(loadMoreWrapperAdapter);
        mARichEditor.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the page has loaded: userId is reloaded from key userId and the
                // bottom bar llBottom is hidden.
                if (newProgress == 100) {
                    try {
                        userId = (String) SharedPreferencesUtils.getParam(WaterFallDetailActivity.this, "userId", "");
                        llBottom.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Bridge called from the page's JavaScript.
     */
    private interface JsCallJavaObj {
        /**
         * Receives the tapped image url and every image url on the page, and opens PhotoActivity
         * at that image.
         */
        void openImage(String url, String[] imgUrls);

        /**
         * Left empty in the implementation registered in init.
         */
        void getImageUrl(String msg);
    }

    /**
     * Fetches the full article by id and renders it. The header is two styled divs, title and
     * update line, whose values pass through htmlEncode so any markup in them shows as text; the
     * body HTML is appended as the server sent it.
     */
    public void selectDetail(String id) {


        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        getinstance.postTag(HtmlActivity.class.toString(), Constant.INFORMATIONSELECTINFORMATIONDETAIL, map, new BaseCallback<JsonResponse<Information>>() {
            @Override
            public void onRequestBefore() {
                statusLayoutManager.showLoadingLayout();
            }

            @Override
            public void onFailure(Request request, Exception e) {

                statusLayoutManager.showErrorLayout();

            }

            @Override
            public void onSuccess(Response response, JsonResponse<Information> informationJsonResponse) throws JSONException {
                LogUtil.e(informationJsonResponse);
                if (informationJsonResponse.getRescode().equals("200")) {
                    Information mInformation = informationJsonResponse.getData();
                    String update;
                    // With kindergarten details the line shows the kindergarten name and the
                    // fetched update time; otherwise it uses the update time of the intent's
                    // Information.
                    if (mInformation.getKindergartenDetail() != null) {
                        update = "<div style='font-size:12px; color:#999999; margin:10px 0 15px;display: -webkit-box;-webkit-line-clamp:2;overflow: hidden;text-overflow: ellipsis;-webkit-box-orient: vertical;'>" + TextUtils.htmlEncode(String.valueOf(mInformation.getKindergartenDetail().getKindName()))
                                + " " + TextUtils.htmlEncode(String.valueOf(mInformation.getUpdateTime())) + "</div>";
                    } else {
                        update = "<div style='font-size:12px; color:#999999; margin:10px 0 15px;display: -webkit-box;-webkit-line-clamp:2;overflow: hidden;text-overflow: ellipsis;-webkit-box-orient: vertical;'>" + TextUtils.htmlEncode(String.valueOf(information.getUpdateTime())) + "</div>";
                    }
                    String title = "<div style='font-size:16px; color:#333333; font-weight:bold; margin:10px 0;display: -webkit-box;-webkit-line-clamp:2;overflow: hidden;text-overflow: ellipsis;-webkit-box-orient: vertical;'>" + TextUtils.htmlEncode(String.valueOf(mInformation.getTitle())) + "</div>";

                    strtitle = mInformation.getTitle();
                    try {
                        // The share summary is the text before the first tag, e.g. Hello<p>x</p>
                        // gives Hello. With no tag, indexOf returns -1, substring throws, and the
                        // catch uses the whole content.
                        sharecontent = mInformation.getContent().substring(0, mInformation.getContent().indexOf("<"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        sharecontent = mInformation.getContent();
                    }


                    // The thumbnail comes from the intent's Information, not the fetched one.
                    // image holds paths separated by semicolons, e.g. a.jpg;b.jpg makes head
                    // a.jpg, and a 100 by 100 quality-50 resize URL of it goes to
                    // ToolsUtils.imgUrl with handle, whose case 0 stores the bitmap.
                    String img = information.getImage();
                    if (img != null && img.length() > 0) {
                        String[] arr = img.split(";");
                        if (arr != null && arr.length > 0) {
                            head = arr[0];
                            ToolsUtils.imgUrl(Constant.ossBucketHost + arr[0] + "?x-oss-process=image/resize,limit_0,m_fill,w_100,h_100/quality,q_50",
                                    handle);
                        }
                    }


                    // Adds a width of 100% to every img tag so images fit the view width.
                    String content = title + update + mInformation.getContent().replace("<img", "<img  width=\"100%\"");
                    mARichEditor.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);


                } else {
                    ShowToastUtils.showToastMsg(WaterFallDetailActivity.this, informationJsonResponse.getResMessage());
                }
                // The success layout is shown and the dialog dismissed whatever rescode was.
                statusLayoutManager.showSuccessLayout();
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                statusLayoutManager.showErrorLayout();
            }
        });

    }

    /**
     * 点赞
     */
    private void makePraise(String id) {

        // The request carries no like direction; the client flips its own state only when the
        // server accepts it.
        HashMap<String, String> map = new HashMap<>();


        map.put("infoId", id);
        map.put("userId", "" + userId);
        map.put("userType", "1");

        getinstance.post(Constant.INFORMATIONMAKEPRAISE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(WaterFallDetailActivity.this, "操作失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response response, String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    String resMessage = jsonObject.getString("resMessage");
                    // The server message is toasted on every parsed reply, success or not.
                    ShowToastUtils.showToastMsg(WaterFallDetailActivity.this, resMessage);
                    // Local state changes only on 200 and when the message is not the rate-limit
                    // text. Example: isPraise 0 with praiseNum 5 becomes isPraise 1 and praiseNum
                    // 6, and tapping again returns it to 0 and 5.
                    if (rescode.equals("200") && !resMessage.equals("操作过于频繁")) {
                        if (information.getIsPraise() == 1) {
                            information.setIsPraise(0);
                            information.setPraiseNum(information.getPraiseNum() - 1);
                        } else {
                            information.setIsPraise(1);
                            information.setPraiseNum(information.getPraiseNum() + 1);
                        }
                        if (information.getIsPraise() == 0) {
                            ivLike.setImageResource(R.mipmap.stu_like_normal);
                        } else {
                            ivLike.setImageResource(R.mipmap.stu_like_select);
                        }

                        // Posts the new like state, count and infoId through EventBusUtils with a
                        // fixed cbString tag.
                        CommonBean Information = new CommonBean();

                        Information.setIsPraise(information.getIsPraise());
                        Information.setPraiseNum(information.getPraiseNum());
                        Information.setInfoId(information.getId());
                        Information.setCbString("详情页点赞状态");
                        EventBusUtils.post(Information);

                        tvLikeNum.setText("" + information.getPraiseNum());


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Dismissed after parsing, also when the JSON fails to parse.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                ShowToastUtils.showToastMsg(WaterFallDetailActivity.this, "操作失败，请稍后重试");
            }
        });
    }

    @OnClick({R.id.back, R.id.action_item, R.id.iv_like, R.id.tv_addMore, R.id.tv_public})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.tv_public:
                // Whitespace-only input trims to empty and is rejected with a toast before any
                // request is sent.
                String contentstr = etCheckContent.getText().toString().trim();
                if (TextUtils.isEmpty(contentstr)) {
                    showToast("请添加评论内容");
                    return;
                }
                upCommContent(contentstr);
                break;
            case R.id.tv_addMore:
                // Opens the full comment list for this article, with the id sent as a String
                // extra.
                if (information == null) return;
                Intent intent = new Intent();
                intent.setClass(this, CommListActivity.class);
                intent.putExtra("id", String.valueOf(information.getId()));
                startActivity(intent);

                break;
            case R.id.back:
                finish();
                break;
            case R.id.action_item:
                // Tapping while a dialog is open does nothing. The dialog takes the share fields
                // as they are now, so a bmp that has not arrived yet is passed as null.
                if (appShareDialog == null) {

                    // The share link is Constant.newsUrl followed by the article id.
                    appShareDialog = new AppShareDialog(this, Constant.newsUrl + information.getId(), strtitle, head, sharecontent, bmp, "");

                    appShareDialog.setOnListener(new AppShareDialog.OnListener() {
                        @Override
                        public void onComplete() {
                            showToast("分享成功");
                        }

                        @Override
                        public void onError() {
                            showToast("分享失败");
                        }
                    });
                    appShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the field lets the next tap build a new dialog with current
                            // values.
                            appShareDialog = null;
                        }
                    });
                    appShareDialog.show();
                }
                break;
            case R.id.iv_like:
                // The id is turned into a String by concatenation for the request map.
                makePraise(information.getId() + "");
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the editor view after the base teardown.
        if (mARichEditor != null) {
            mARichEditor = null;
        }

    }

    /**
     * Loads the first 10 comments (pageStart 1, pageSize 10, userType 2). On failure, error and
     * success alike it then calls selectDetail, so the article loads only after this request ends.
     */
    private void updataList() {
        if (information == null) return;
        Integer id = information.getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("infoId", String.valueOf(id));
        map.put("pageStart", "1");
        map.put("pageSize", "10");
        map.put("userType", "2");
        getinstance.post(Constant.INFOCOMMENTLIST, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                selectDetail("" + information.getId());

            }

            @Override
            public void onSuccess(Response response, String s) {

                // selectDetail is called before parsing, so the article request goes out even when
                // this reply is malformed.
                selectDetail("" + information.getId());

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        dataList.clear();
                        // total is the full comment count, not a page count; optInt gives 0 when
                        // it is missing.
                        totalPage = data.optInt("total");
                        JSONArray list = data.getJSONArray("list");
                        Gson gson = GsonUtils.getGson();
                        for (int i = 0; i < list.length(); i++) {
                            WaterCommonListBean bean = gson.fromJson(list.getJSONObject(i).toString(), WaterCommonListBean.class);
                            dataList.add(bean);

                        }
                        // Only four comments are previewed: 7 parsed entries show the first 4 and
                        // reveal tvAddMore, while 3 entries show all 3. subList is a view over
                        // dataList, not a copy.
                        if (dataList.size() > 4) {
                            loadMoreWrapperAdapter.setmList(dataList.subList(0, 4));
                            tvAddMore.setVisibility(View.VISIBLE);
                        } else {
                            loadMoreWrapperAdapter.setmList(dataList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even when rescode is not 200 or parsing failed, and then shows the previous
                // total.
                tv_weter_commnum.setText("评论(" + totalPage + ")");


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                selectDetail("" + information.getId());
            }
        });
    }

    /**
     * Saves a comment as JSON with userType 2 and the current userId. On success the progress
     * dialog opened here stays up and is closed by updataListPage; every other path closes it
     * here.
     */
    private void upCommContent(String content) {
        if (information == null) return;
        Integer id = information.getId();
        CommPostBean commPostBean = new CommPostBean();
        commPostBean.setContent(content);
        commPostBean.setInfoId(String.valueOf(id));
        commPostBean.setUserId(userId);
        commPostBean.setUserType("2");
        getinstance.postJson(Constant.INFOCOMMENTSAVE, commPostBean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {

                        // The count is raised at once, e.g. 7 becomes 8 in the label, before the
                        // refresh replaces it with the server total.
                        totalPage = totalPage + 1;
                        tv_weter_commnum.setText("评论(" + totalPage + ")");
                        updataListPage();
                        etCheckContent.setText("");
                        // Clears the input and hides the keyboard after a successful post.
                        hideSoftInput(mactivity, etCheckContent);

                    } else {
                        commonDialog.dismiss();
                        String resMessage = jsonObject.getString("resMessage");
                        showToast(resMessage);
                    }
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

    /**
     * Same request and parsing as updataList, but it closes the progress dialog and does not
     * reload the article, so posting a comment refreshes only the comment preview.
     */
    private void updataListPage() {
        if (information == null) return;
        Integer id = information.getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("infoId", String.valueOf(id));
        map.put("pageStart", "1");
        map.put("pageSize", "10");
        map.put("userType", "2");
        getinstance.post(Constant.INFOCOMMENTLIST, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        dataList.clear();
                        totalPage = data.optInt("total");
                        JSONArray list = data.getJSONArray("list");
                        Gson gson = GsonUtils.getGson();
                        for (int i = 0; i < list.length(); i++) {
                            WaterCommonListBean bean = gson.fromJson(list.getJSONObject(i).toString(), WaterCommonListBean.class);
                            dataList.add(bean);

                        }
                        if (dataList.size() > 4) {
                            loadMoreWrapperAdapter.setmList(dataList.subList(0, 4));
                            tvAddMore.setVisibility(View.VISIBLE);
                        } else {
                            loadMoreWrapperAdapter.setmList(dataList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Set even when the reply was not 200, which keeps the count raised by
                // upCommContent.
                tv_weter_commnum.setText("评论(" + totalPage + ")");


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
}
