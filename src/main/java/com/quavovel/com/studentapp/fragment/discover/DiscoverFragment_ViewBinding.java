/*
 * Binds the four views DiscoverFragment declares with @BindView to their layout ids, and clears
 * them again on unbind.
 */
package com.quavovel.com.studentapp.fragment.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;

public class DiscoverFragment_ViewBinding implements Unbinder {

    private DiscoverFragment target;

    /**
     * findRequiredViewAsType looks up each id in source and casts the view. The quoted field name
     * goes into the error it raises when the view is missing or of another type.
     */
    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.mainFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_frame_layout, "field 'mainFrameLayout'", FrameLayout.class);
        target.tvGoldSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_gold_search_content, "field 'tvGoldSearchContent'", EditText.class);
        target.llGoldSearchBg = Utils.findRequiredViewAsType(source, R.id.ll_gold_search_bg, "field 'llGoldSearchBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // A second unbind fails here because the first one nulled target. After unbinding, the
        // fragment's view fields are null, so code that runs later must check them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mainFrameLayout = null;
        target.tvGoldSearchContent = null;
        target.llGoldSearchBg = null;
    }
}
