/*
 * Connects DiscoverySearchActivity's view fields and click handlers to its layout. The constructor
 * looks up each view id under a root view, casts it to the field's type and assigns it. The back,
 * action and clear views also get debouncing click listeners that forward to the activity's
 * onViewClicked methods. unbind undoes this once: it nulls the fields, detaches the listeners and
 * throws if called again.
 */
package com.quavovel.com.studentapp.activity.discover;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class DiscoverySearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; that null is how a repeated unbind is detected.
     */
    private DiscoverySearchActivity target;

    /**
     * These view references are kept only so unbind can detach their listeners.
     */
    private View backView;
    private View actionItemView;
    private View ivDelectView;

    public DiscoverySearchActivity_ViewBinding(DiscoverySearchActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after the layout is set,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DiscoverySearchActivity_ViewBinding(final DiscoverySearchActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout. The description string only feeds the error
        // message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onViewClicked', and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        // DebouncingOnClickListener keeps a fast double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both overloads run for back: the first finishes the activity, then the View
                // overload, which has no back case, does nothing.
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        // Views without handlers are found and cast in one call and get no listener.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.clearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'clearEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delect, "field 'ivDelect' and method 'onViewClicked'");
        target.ivDelect = Utils.castView(view, R.id.iv_delect, "field 'ivDelect'", ImageView.class);
        ivDelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.action_item, "field 'actionItem' and method 'onViewClicked'");
        target.actionItem = Utils.castView(view, R.id.action_item, "field 'actionItem'", TextView.class);
        actionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
        target.llVisiable = Utils.findRequiredViewAsType(source, R.id.ll_visiable, "field 'llVisiable'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DiscoverySearchActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.iv = null;
        target.clearEditText = null;
        target.ivDelect = null;
        target.rlCenter = null;
        target.actionItem = null;
        target.appTitle = null;
        target.recyclerView = null;
        target.cbAll = null;
        target.btnConfirm = null;
        target.btnFinish = null;
        target.llVisiable = null;

        // The anonymous listeners capture the target activity, so detaching them stops the views
        // from keeping the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        ivDelectView.setOnClickListener(null);
        ivDelectView = null;
        actionItemView.setOnClickListener(null);
        actionItemView = null;
    }
}
