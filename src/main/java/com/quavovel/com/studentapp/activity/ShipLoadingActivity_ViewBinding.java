/*
 * Connects ShipLoadingActivity to seven views of its layout through ButterKnife and wires only
 * back for clicks, which calls target.onViewClicked() with no argument. unbind clears the fields
 * and that one listener, and throws if called twice.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class ShipLoadingActivity_ViewBinding implements Unbinder {
    private ShipLoadingActivity target;

    private View backClickView;

    /**
     * Uses the window's decor view, so the content view must already be set.
     */
    public ShipLoadingActivity_ViewBinding(ShipLoadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShipLoadingActivity_ViewBinding(final ShipLoadingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong class, makes this lookup throw with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on, since back is the only view wired to
                // onViewClicked in this binding.
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
        // tvRecommend is only a field here; no listener is attached to it.
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.tv_shipload_three = Utils.findRequiredViewAsType(source, R.id.tv_shipload_three, "field 'tv_shipload_three'", TextView.class);
        target.line_shiploading_one = Utils.findRequiredViewAsType(source, R.id.line_shiploading_one, "field 'line_shiploading_one'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShipLoadingActivity target = this.target;
        // A null target means unbind already ran. Clearing it before the fields makes a second
        // call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.actionItem = null;
        target.tvRecommend = null;
        target.tv_shipload_three = null;
        target.line_shiploading_one = null;
        target.rlTitle = null;

        // Detaching the listener releases the anonymous class that holds the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
