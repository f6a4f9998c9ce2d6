/*
 * Connects VideoSeeActivity to its layout: tv_back, tv_ok and jz_video are looked up in the given
 * root (the decor view by default) and stored in the activity's fields. Only tv_back gets a
 * listener here, routed to Click; tv_ok's listener is set in the activity's init. unbind clears
 * the three fields and tv_back's listener, and throws if called twice.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.picture.CustomJzvd.MyJzvdStd;

public class VideoSeeActivity_ViewBinding implements Unbinder {
    private VideoSeeActivity target;

    private View view2131231938;

    public VideoSeeActivity_ViewBinding(VideoSeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoSeeActivity_ViewBinding(final VideoSeeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, so a mismatch shows up
        // at bind time.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'back' and method 'Click'");
        target.back = Utils.castView(view, R.id.tv_back, "field 'back'", TextView.class);
        view2131231938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
    }

    @Override
    public void unbind() {
        VideoSeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tv_ok = null;
        target.myJzvdStd = null;

        // The tv_back view is kept in its own field because the activity's back field has just
        // been cleared.
        view2131231938.setOnClickListener(null);
        view2131231938 = null;
    }
}
