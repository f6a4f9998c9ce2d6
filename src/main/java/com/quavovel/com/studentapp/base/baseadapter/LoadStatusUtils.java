/*
 * Chooses a list screen's status layout and footer load state from the number of items a load
 * returned.
 */
package com.quavovel.com.studentapp.base.baseadapter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Title:功能拓展类
 */
public class LoadStatusUtils {
    /**
     * 根据数据条数设置加载状态和展示的布局
     *
     * @param manager
     * @param loadMoreWrapper
     * @param size
     */
    public static void setStatus(StatusLayoutManager manager, LoadMoreWrapper loadMoreWrapper, int size) {
        // 数据不足10条时，设置底部加载状态为5
        if (size < 10) {
            loadMoreWrapper.setLoadState(5);
        }
        // This test is separate from the one above, so a size of zero both sets load state 5 and
        // shows the empty layout.
        if (size == 0)
            manager.showEmptyLayout();
        else
            manager.showSuccessLayout();
    }
}
