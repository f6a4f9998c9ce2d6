/*
 * Wires the activity's views to its fields by id and sends clicks on the clear icon, back and save
 * views to `onViewClicked` through debouncing listeners. The three clickable views are kept so
 * `unbind` can detach their listeners. `unbind` clears every bound field and may run only once.
 */
package com.quavovel.com.studentapp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.slidecontact.widget.SideBar;

public class MajorProActivity_ViewBinding implements Unbinder {
    private MajorProActivity target;

    private View ivMajorproDeleView;
    private View backView;
    private View tvRecommendView;

    public MajorProActivity_ViewBinding(MajorProActivity target) {
        // Uses the window's decor view as the root to search, so every id must exist in the
        // activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MajorProActivity_ViewBinding(final MajorProActivity target, View source) {
        this.target = target;

        target.edit_majorpro = Utils.findRequiredViewAsType(source, R.id.edit_majorpro, "field 'edit_majorpro'", EditText.class);
        View view;
        // Throws when the id is absent; the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_majorpro_dele, "field 'iv_majorpro_dele' and method 'onViewClicked'");
        target.iv_majorpro_dele = Utils.castView(view, R.id.iv_majorpro_dele, "field 'iv_majorpro_dele'", ImageView.class);
        // Kept only so `unbind` can remove this listener later.
        ivMajorproDeleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.schoolFriendMember = Utils.findRequiredViewAsType(source, R.id.school_friend_member, "field 'schoolFriendMember'", ListView.class);
        target.schoolFriendDialog = Utils.findRequiredViewAsType(source, R.id.school_friend_dialog, "field 'schoolFriendDialog'", TextView.class);
        target.schoolFriendSidrbar = Utils.findRequiredViewAsType(source, R.id.school_friend_sidrbar, "field 'schoolFriendSidrbar'", SideBar.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
        target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        tvRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MajorProActivity target = this.target;
        // A second call finds `target` null and throws, so `unbind` must be called at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_majorpro = null;
        target.iv_majorpro_dele = null;
        target.schoolFriendMember = null;
        target.schoolFriendDialog = null;
        target.schoolFriendSidrbar = null;
        target.back = null;
        target.title = null;
        target.tvRecommend = null;
        target.rlRoot = null;

        // Detaching the listeners stops a late click from calling into the activity after its
        // fields were cleared.
        ivMajorproDeleView.setOnClickListener(null);
        ivMajorproDeleView = null;
        backView.setOnClickListener(null);
        backView = null;
        tvRecommendView.setOnClickListener(null);
        tvRecommendView = null;
    }
}
