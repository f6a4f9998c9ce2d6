/*
 * Connects ShipMoneyActivity to ten views of its layout through ButterKnife. The constructor
 * writes each view into the activity's fields, and only back gets a click listener, which calls
 * target.onViewClicked() without the view. unbind nulls those fields, detaches the back listener
 * and throws if it runs again.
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

public class ShipMoneyActivity_ViewBinding implements Unbinder {
    private ShipMoneyActivity target;

    private View backClickView;

    /**
     * Binds against the window's decor view, so it must run after the content view is set.
     */
    public ShipMoneyActivity_ViewBinding(ShipMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShipMoneyActivity_ViewBinding(final ShipMoneyActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws with the quoted description if the id is missing or the
        // view is another class, so the layout must contain all ten ids.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is not forwarded; back is the single view routed to onViewClicked here.
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvShipPub = Utils.findRequiredViewAsType(source, R.id.tv_shipPub, "field 'tvShipPub'", TextView.class);
        // The four LinearLayout fields, like the text views, get no listeners, so taps on them are
        // not routed through this binding.
        target.line_ship_one = Utils.findRequiredViewAsType(source, R.id.line_ship_one, "field 'line_ship_one'", LinearLayout.class);
        target.line_ship_two = Utils.findRequiredViewAsType(source, R.id.line_ship_two, "field 'line_ship_two'", LinearLayout.class);
        target.line_shipmoney_three = Utils.findRequiredViewAsType(source, R.id.line_shipmoney_three, "field 'line_shipmoney_three'", LinearLayout.class);
        target.line_shipmoney_four = Utils.findRequiredViewAsType(source, R.id.line_shipmoney_four, "field 'line_shipmoney_four'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShipMoneyActivity target = this.target;
        // A null target means bindings were already cleared. target is nulled before the fields so
        // a repeat call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.actionItem = null;
        target.tvRecommend = null;
        target.rlTitle = null;
        target.tvShipPub = null;
        target.line_ship_one = null;
        target.line_ship_two = null;
        target.line_shipmoney_three = null;
        target.line_shipmoney_four = null;

        // Removing the listener drops the captured activity reference from the back view.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
