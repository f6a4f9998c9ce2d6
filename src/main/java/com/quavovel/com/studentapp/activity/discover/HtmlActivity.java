/*
 * Displays one article and lets the user like it. init reads the Information passed in, shows its
 * like state at once, then asks the server for the full detail. The detail's title, kindergarten,
 * time and content are built into one HTML string for the X5WebView. The like request toggles the
 * same information object only after a 200 reply, so the icon, the count and the posted event show
 * the toggled state together.
 */
package com.quavovel.com.studentapp.activity.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.Information;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.X5WebView;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An article of the discover tab: extra "data" is a Bundle with the Information under "detail".
 * The page (INFORMATIONSELECTINFORMATIONDETAIL) shows the title, the kindergarten and time, then
 * the HTML content. The like button praises the article (INFORMATIONMAKEPRAISE) and tells the
 * lists through the "详情页点赞状态" event.
 */
public class HtmlActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.web_view)
    X5WebView webView;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;

    /**
     * The article passed in. Its isPraise and praiseNum are changed in place by each like or
     * unlike, and its id keys both requests.
     */
    private Information information;
    /**
     * Read from the preferences key "userId"; an empty string is sent if it is missing.
     */
    private String userId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_html);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("详情");
        userId = (String) SharedPreferencesUtils.getParam(this, "userId", "");
        Bundle bundle = getIntent().getBundleExtra("data");
        information = bundle == null ? null : (Information) bundle.getSerializable("detail");
        // Without a Bundle or a detail the screen closes at once; the return keeps the code below
        // from using a null information.
        if (information == null) {
            finish();
            return;
        }
        // The like state from the list shows before the detail request returns.
        showPraise();
        selectDetail();
    }

    private void showPraise() {
        // isPraise 1 means liked; any other value shows the empty icon.
        ivLike.setImageResource(information.getIsPraise() == 1 ? R.mipmap.stu_like_select : R.mipmap.stu_like_normal);
        tvLikeNum.setText("" + information.getPraiseNum());
    }

    private void selectDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", information.getId() + "");
        getinstance.postTag(HtmlActivity.class.toString(), Constant.INFORMATIONSELECTINFORMATIONDETAIL, map, new BaseCallback<JsonResponse<Information>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                showToast("网络异常,请稍后重试");
            }

            @Override
            public void onSuccess(Response response, JsonResponse<Information> result) {
                commonDialog.dismiss();
                Information detail = result.getData();
                // A non-200 code or a missing data field shows the message and leaves the page
                // blank.
                if (!"200".equals(result.getRescode()) || detail == null) {
                    showToast(result.getResMessage());
                    return;
                }
                // The kindergarten name gets a trailing space to separate it from the time, or is
                // left out when absent: name Sunshine gives "Sunshine " followed by the update
                // time.
                String kind = detail.getKindergartenDetail() == null || detail.getKindergartenDetail().getKindName() == null
                        ? "" : detail.getKindergartenDetail().getKindName() + " ";
                // The title and the meta line are HTML-escaped so characters such as < show as
                // text, while the content goes in as HTML. Every <img in the content gets width
                // 100% so it fits the screen width.
                String html = "<div style='font-size:16px; color:#333333; font-weight:bold; margin:10px 0;'>" + TextUtils.htmlEncode(String.valueOf(detail.getTitle())) + "</div>"
                        + "<div style='font-size:12px; color:#999999; margin:10px 0 15px;'>" + TextUtils.htmlEncode(kind + detail.getUpdateTime()) + "</div>"
                        + String.valueOf(detail.getContent()).replace("<img", "<img  width=\"100%\"");
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                showToast("网络异常,请稍后重试");
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_like:
                makePraise();
                break;
        }
    }

    /** Likes the article, or withdraws the like. */
    private void makePraise() {
        HashMap<String, String> map = new HashMap<>();
        map.put("infoId", information.getId() + "");
        map.put("userId", userId);
        map.put("userType", "1");
        // The reply comes as raw text and is parsed by hand below.
        getinstance.post(Constant.INFORMATIONMAKEPRAISE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure only the dialog closes; the like state is left as it was.
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String resMessage = jsonObject.optString("resMessage");
                    ShowToastUtils.showToastMsg(HtmlActivity.this, resMessage);
                    // A 200 reply whose message is 操作过于频繁 counts as no change. A missing rescode
                    // throws and is caught, which also leaves the state unchanged, though the
                    // toast has already shown.
                    if ("200".equals(jsonObject.getString("rescode")) && !"操作过于频繁".equals(resMessage)) {
                        // Flips locally instead of reloading: liked with 5 likes becomes not liked
                        // with 4, and not liked with 5 becomes liked with 6.
                        boolean liked = information.getIsPraise() == 1;
                        information.setIsPraise(liked ? 0 : 1);
                        information.setPraiseNum(information.getPraiseNum() + (liked ? -1 : 1));
                        showPraise();
                        // Posted only after the local change, so receivers get the same isPraise
                        // and praiseNum as this screen.
                        CommonBean bean = new CommonBean();
                        bean.setIsPraise(information.getIsPraise());
                        bean.setPraiseNum(information.getPraiseNum());
                        bean.setInfoId(information.getId());
                        bean.setCbString("详情页点赞状态");
                        EventBusUtils.post(bean);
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

    @Override
    protected void onDestroy() {
        // webView is released through onXDestroy before super.onDestroy() runs.
        if (webView != null) {
            webView.onXDestroy();
        }
        super.onDestroy();
    }
}
