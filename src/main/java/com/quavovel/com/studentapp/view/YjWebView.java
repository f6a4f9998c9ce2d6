package com.quavovel.com.studentapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The app's web view for its H5 pages (maps, details): JavaScript and DOM storage on, links open
 * inside it, and a thin progress bar along its top (progressView) that callers update from their
 * WebChromeClient. onXDestroy releases it when the page's screen goes.
 */
public class YjWebView extends WebView {

    public ProgressBar progressView;

    public YjWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public YjWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressView.setMax(100);
        addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
    }

    /** Stops loading and releases the page. */
    public void onXDestroy() {
        stopLoading();
        removeAllViews();
        progressView = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
