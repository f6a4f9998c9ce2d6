/*
 * Connects LoadingVerifyActivity's bound fields to views under a root view and routes clicks on
 * back, tv_yes, tv_noPass, tv_invitation and tv_resetCompany to its onViewClicked. The constructor
 * looks up each id, casts it and stores it on the activity. It keeps the five clickable views in
 * its own fields so that unbind can detach their listeners. unbind then nulls every bound field
 * and can run only once.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;

public class LoadingVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value means the bindings have already been cleared.
     */
    private LoadingVerifyActivity target;

    /**
     * The five clickable views, kept only so unbind can remove their listeners; by assignment they
     * hold back, tv_yes, tv_noPass, tv_invitation and tv_resetCompany in that order.
     */
    private View view2131230809;
    private View view2131232426;
    private View view2131232186;
    private View view2131232100;
    private View view2131232287;

    public LoadingVerifyActivity_ViewBinding(LoadingVerifyActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoadingVerifyActivity_ViewBinding(final LoadingVerifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id isn't found under the root, and castView throws if the
        // view isn't a TextView; the message names the field and method.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view2131230809 = view;
        // Butterknife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are looked up and cast in one step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.etCheckContent = Utils.findRequiredViewAsType(source, R.id.et_checkContent, "field 'etCheckContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
        target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
        view2131232426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_noPass, "field 'tvNoPass' and method 'onViewClicked'");
        target.tvNoPass = Utils.castView(view, R.id.tv_noPass, "field 'tvNoPass'", TextView.class);
        view2131232186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
        target.tvCompanyRemark = Utils.findRequiredViewAsType(source, R.id.tv_companyRemark, "field 'tvCompanyRemark'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
        target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
        view2131232100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resetCompany, "field 'tvResetCompany' and method 'onViewClicked'");
        target.tvResetCompany = Utils.castView(view, R.id.tv_resetCompany, "field 'tvResetCompany'", TextView.class);
        view2131232287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and checked first, so a second unbind call throws instead of touching
        // fields that were already nulled.
        LoadingVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code that runs later, such as the
        // delayed refresh stop, has to check for null.
        target.back = null;
        target.title = null;
        target.actionItem = null;
        target.tvRecommend = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.llRoot = null;
        target.etCheckContent = null;
        target.tvYes = null;
        target.tvNoPass = null;
        target.llCommit = null;
        target.tvCompanyRemark = null;
        target.llEmpty = null;
        target.tvInvitation = null;
        target.tvResetCompany = null;

        // Removing the listeners drops the views' references to the activity through the click
        // handlers.
        view2131230809.setOnClickListener(null);
        view2131230809 = null;
        view2131232426.setOnClickListener(null);
        view2131232426 = null;
        view2131232186.setOnClickListener(null);
        view2131232186 = null;
        view2131232100.setOnClickListener(null);
        view2131232100 = null;
        view2131232287.setOnClickListener(null);
        view2131232287 = null;
    }
}
