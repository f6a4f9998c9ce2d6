/*
 * Connects WebViewActivity to its layout: back, title and news_detail_wv are found in the source
 * view (the decor view when only the activity is given) and stored in the activity's fields, and
 * back clicks call onViewClicked with no argument. unbind clears those fields and the back
 * listener, and a second call throws because target is already null.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View view2131230809;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout has no view with this id, so a missing view
        // fails here and not later.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view2131230809 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.newsDetailWv = Utils.findRequiredViewAsType(source, R.id.news_detail_wv, "field 'newsDetailWv'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.newsDetailWv = null;

        view2131230809.setOnClickListener(null);
        view2131230809 = null;
    }
}
