/*
 * Wires the fragment's annotated views and its tv_month click handler to views found in the
 * inflated layout. The constructor looks up each required view and casts it into the matching
 * field. The click listener forwards to onViewClicked. unbind clears every field and the listener,
 * and may run only once.
 */
package com.quavovel.com.studentapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.schoolcalender.CalendarView;

public class SafetyTotalFragment_ViewBinding implements Unbinder {
    private SafetyTotalFragment target;

    private View tvMonthView;

    public SafetyTotalFragment_ViewBinding(final SafetyTotalFragment target, View source) {
        this.target = target;

        View view;
        // A missing tv_month fails here, with the description used in the error.
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        // Kept so unbind can remove the click listener from this view later.
        tvMonthView = view;
        // The debouncing listener ignores clicks arriving in quick succession before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each remaining view is required and must match the declared class, or binding fails.
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
        target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
        target.tvSignTimes = Utils.findRequiredViewAsType(source, R.id.tv_signTimes, "field 'tvSignTimes'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        SafetyTotalFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonth = null;
        target.calendar = null;
        target.recyclerView = null;
        target.tvStuName = null;
        target.tvKindName = null;
        target.tvSignTimes = null;
        target.llRoot = null;
        target.ivHead = null;

        // Removes the listener so the view no longer refers to the fragment after unbinding.
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
    }
}
