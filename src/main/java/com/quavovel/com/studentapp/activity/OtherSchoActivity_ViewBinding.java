/*
 * Connects OtherSchoActivity's annotated fields to the views in its layout and sends clicks on
 * five views to onViewClicked. unbind undoes all of it. The one-argument constructor binds against
 * the activity window's decor view. Each clickable view is kept in a field so that unbind can
 * remove its listener later.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.StepView;

public class OtherSchoActivity_ViewBinding implements Unbinder {
    private OtherSchoActivity target;

    /**
     * Held only so that unbind can clear the click listener set on each view.
     */
    private View view2131296324;
    private View view2131297275;
    private View view2131297274;
    private View view2131297276;
    private View view2131297258;

    public OtherSchoActivity_ViewBinding(OtherSchoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherSchoActivity_ViewBinding(final OtherSchoActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredView throws, using the given description, if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
        target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
        view2131297275 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
        // hands the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_major, "field 'tv_major' and method 'onViewClicked'");
        target.tv_major = Utils.castView(view, R.id.tv_major, "field 'tv_major'", TextView.class);
        view2131297274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school, "field 'etSchool' and method 'onViewClicked'");
        target.etSchool = Utils.castView(view, R.id.tv_school, "field 'etSchool'", TextView.class);
        view2131297276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
        // back and tv_bind get only a click listener and no field on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
        view2131297258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OtherSchoActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvProject = null;
        target.tv_major = null;
        target.etSchool = null;
        target.stepView = null;

        // Listeners are removed so that these views no longer reach the activity once unbound.
        view2131297275.setOnClickListener(null);
        view2131297275 = null;
        view2131297274.setOnClickListener(null);
        view2131297274 = null;
        view2131297276.setOnClickListener(null);
        view2131297276 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;
        view2131297258.setOnClickListener(null);
        view2131297258 = null;
    }
}
