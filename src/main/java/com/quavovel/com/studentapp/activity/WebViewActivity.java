package com.quavovel.com.studentapp.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

import butterknife.BindView;

/**
 * Shows one of the agreements: extra "user" is 用户服务协议 (the user agreement) or 隐私条款 (the
 * privacy terms); their pages ship in the assets.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.news_detail_wv)
    WebView newsDetailWv;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        String user = getIntent().getStringExtra("user");
        title.setText(user);
        String page = "隐私条款".equals(user) ? "privacy.html" : "agreement.html";
        newsDetailWv.loadUrl("file:///android_asset/" + page);
    }

    public void onViewClicked() {
        finish();
    }
}
