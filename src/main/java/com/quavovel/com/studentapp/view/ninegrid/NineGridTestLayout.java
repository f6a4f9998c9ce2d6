/*
 * Keeps a cleaned list of picture URLs and, whenever the list or the show-all flag changes,
 * rebuilds one CENTER_CROP ImageView per shown URL and starts a Glide load into each. onMeasure
 * divides the offered width into three equal square cells with a 4 dp gap and sets the height from
 * the number of rows. onLayout then places each child by its index in row-major order.
 */
package com.quavovel.com.studentapp.view.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavovel.com.studentapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures in rows of three square cells (an evaluation's or a post's pictures): nine at most
 * unless setIsShowAll(true). Gone while the list is empty.
 */
public class NineGridTestLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX = 9;
    private final List<String> urls = new ArrayList<>();
    private boolean showAll;
    private final int gap;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
        // Rebuilds at once, so calling this before or after setUrlList ends in the same grid.
        refresh();
    }

    public void setUrlList(List<String> urlList) {
        urls.clear();
        if (urlList != null) {
            for (String u : urlList) {
                // Null, empty and blank entries are dropped, so they neither make an empty cell
                // nor count toward the nine.
                if (u != null && !u.trim().isEmpty()) {
                    urls.add(u);
                }
            }
        }
        refresh();
    }

    private void refresh() {
        removeAllViews();
        // For example, 12 URLs show 9 cells normally, or all 12 in four rows when showAll is set.
        int count = showAll ? urls.size() : Math.min(MAX, urls.size());
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.drawable.kind_photo_placeholder);
            addView(image);
            // The placeholder background shows until Glide's image fills the cell.
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        // Needed because the child count determines the measured height.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cell side, e.g. (1000 - 2 × 8) / 3 = 328 px for a 1000 px width and an 8 px gap; integer
        // division can leave a pixel or two unused at the right.
        int cell = Math.max(0, (width - gap * (COLUMNS - 1)) / COLUMNS);
        // Ceiling division: 7 children make 3 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // heightMeasureSpec is ignored, and there is no gap below the last row: 3 rows of 328 px
        // with 8 px gaps make 1000 px.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // Row-major placement relative to this view, ignoring padding: child 4 lands in column
            // 1, row 1, at left = top = cell + gap.
            int left = (i % COLUMNS) * (cell + gap);
            int top = (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
