/*
 * Connects VideoActivity to its layout: tv_back and jz_video are looked up in the given root (the
 * decor view by default) and stored in the activity's fields, and tv_back clicks go to Click.
 * unbind undoes this once, using the stored tv_back view to detach its listener.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.picture.CustomJzvd.MyJzvdStd;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    private View view2131231938;

    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, so a renamed view fails at bind
        // time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'back' and method 'Click'");
        target.back = Utils.castView(view, R.id.tv_back, "field 'back'", TextView.class);
        view2131231938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.myJzvdStd = null;

        view2131231938.setOnClickListener(null);
        view2131231938 = null;
    }
}
