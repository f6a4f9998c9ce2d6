/*
 * Wires the row holder of the hint list to its child views and releases them again. The
 * constructor looks up each of the seven view fields by id in the row view, requiring a view of
 * the given type. unbind sets every one of those fields back to null, after which this binding no
 * longer refers to the holder.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class SampleHintListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private SampleHintListAdapter.RecyclerViewHolder target;

    /**
     * Runs when the holder is bound. Each lookup fails if the id is absent from the row or belongs
     * to a view of another type, and the quoted field name is used in that error.
     */
    public SampleHintListAdapter$RecyclerViewHolder_ViewBinding(SampleHintListAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
        target.tv_dealResult = Utils.findRequiredViewAsType(source, R.id.tv_dealResult,"field 'tv_dealResult'",TextView.class);
        target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark,"field 'll_remark'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        SampleHintListAdapter.RecyclerViewHolder target = this.target;
        // The target is cleared before the fields, so unbind works once per binding; a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvPhone = null;
        target.tvUpdateTime = null;
        target.tv_dealResult = null;
        target.ll_remark = null;
    }
}
