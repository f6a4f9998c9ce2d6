// Stand-in for com.ccr ARichEditor (not served): a WebView that shows the HTML given to it, with
// JavaScript on so the page can call the interfaces the screen adds. Only the WebView members the
// app calls are used; the editing toolbar of the library is not needed.
package com.ccr.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ARichEditor extends WebView {

    public ARichEditor(Context context) {
        this(context, null);
    }

    public ARichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient());
    }
}
