package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The app's WebView for its H5 pages: JavaScript and DOM storage on, links open in the view
 * itself, and a thin progress bar along the top (callers drive progressView from their
 * WebChromeClient). onXDestroy releases it when the screen closes.
 */
public class X5WebView extends WebView {

    public ProgressBar progressView;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        setWebViewClient(new WebViewClient());
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressView.setMax(100);
        addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density)));
    }

    public void onXDestroy() {
        stopLoading();
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
