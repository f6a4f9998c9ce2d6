/*
 * Binds the views of a PushAccessActivity layout to the activity's fields and routes two views'
 * clicks to its onViewClicked, then undoes this on unbind. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. For the back and tv_recommend
 * views it also keeps the view in its own field and attaches a listener. unbind clears the stored
 * target first, so it is valid once per instance, then nulls every bound field and detaches both
 * listeners.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.MyRatingBar;
import com.quavovel.com.studentapp.view.RoundImageView;

public class PushAccessActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    private PushAccessActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back view; the next field does
     * the same for tv_recommend.
     */
    private View view7f080059;
    private View view7f080605;

    /**
     * Searches from the window's decor view, so ids anywhere in the activity's content are found;
     * the content view must already be set or the required lookups throw.
     */
    public PushAccessActivity_ViewBinding(PushAccessActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PushAccessActivity_ViewBinding(final PushAccessActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.rbScale = Utils.findRequiredViewAsType(source, R.id.rb_scale, "field 'rbScale'", MyRatingBar.class);
        target.rbPosition = Utils.findRequiredViewAsType(source, R.id.rb_position, "field 'rbPosition'", MyRatingBar.class);
        target.rbHardware = Utils.findRequiredViewAsType(source, R.id.rb_hardware, "field 'rbHardware'", MyRatingBar.class);
        target.rbTraffic = Utils.findRequiredViewAsType(source, R.id.rb_traffic, "field 'rbTraffic'", MyRatingBar.class);
        target.rbCrowdingDegree = Utils.findRequiredViewAsType(source, R.id.rb_crowdingDegree, "field 'rbCrowdingDegree'", MyRatingBar.class);
        target.rbHygieneStatus = Utils.findRequiredViewAsType(source, R.id.rb_hygieneStatus, "field 'rbHygieneStatus'", MyRatingBar.class);
        target.rbStartEndWork = Utils.findRequiredViewAsType(source, R.id.rb_startEndWork, "field 'rbStartEndWork'", MyRatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.cbIsName = Utils.findRequiredViewAsType(source, R.id.cb_isName, "field 'cbIsName'", CheckBox.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        // Found and cast in two steps because the raw view is also stored and given a listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view7f080059 = view;
        // The debouncing listener collapses rapid repeated taps into a single doClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
        target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        view7f080605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PushAccessActivity target = this.target;
        // Clearing target before anything else makes a second unbind fail here rather than touch
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbScale = null;
        target.rbPosition = null;
        target.rbHardware = null;
        target.rbTraffic = null;
        target.rbCrowdingDegree = null;
        target.rbHygieneStatus = null;
        target.rbStartEndWork = null;
        target.etContent = null;
        target.cbIsName = null;
        target.llRoot = null;
        target.tvKinderName = null;
        target.tvAdress = null;
        target.ivHead = null;
        target.back = null;
        target.title = null;
        target.actionItem = null;
        target.tvRecommend = null;
        target.recyclerView = null;

        // The anonymous listeners capture the activity, so removing them stops views that outlive
        // it from keeping it reachable.
        view7f080059.setOnClickListener(null);
        view7f080059 = null;
        view7f080605.setOnClickListener(null);
        view7f080605 = null;
    }
}
