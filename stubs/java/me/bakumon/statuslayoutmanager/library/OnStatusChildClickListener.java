// Stand-in for me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener
// (StatusLayoutManager, not served): told when the retry view of the empty or error layout, or a
// view of a custom layout, is tapped.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {

    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
