/*
 * Places children in rows. onMeasure fills each row greedily, keeps the rows and their heights in
 * lines and lineHeights, and sizes the view from the rows that may show. onLayout then positions
 * children from those lists, so it depends on the measure pass before it. Rows past maxLines count
 * toward neither the height nor the layout, and their children get zero-size bounds.
 */
package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局 for tags: children are placed left to right and wrap onto new lines, with the spacing
 * set by setSpace() and at most setMaxLines() lines (children past that are not shown).
 * clearAll() forgets the lines of the last layout pass; callers then removeAllViews() and add
 * new tags.
 */
public class FlowLayout extends ViewGroup {
    private int horizontalSpace;
    private int verticalSpace;
    private int maxLines = Integer.MAX_VALUE;
    /** The children of each line, from the last measure. */
    private final List<List<View>> lines = new ArrayList<List<View>>();
    /**
     * Height of each row in lines, at the same index: the height of its tallest child.
     */
    private final List<Integer> lineHeights = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default gap is 6dp, truncated to whole pixels; at density 2.75 that is 16 px.
        int space = (int) (6 * context.getResources().getDisplayMetrics().density);
        horizontalSpace = space;
        verticalSpace = space;
    }

    /** Gaps in pixels between tags on a line and between lines. */
    public void setSpace(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        // Zero or a negative value removes the limit.
        this.maxLines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        requestLayout();
    }

    public void clearAll() {
        lines.clear();
        lineHeights.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width bound, all children fit in one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        // Each measure rebuilds the rows from scratch.
        clearAll();
        List<View> line = new ArrayList<View>();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured against this view's own specs through measureChild, so their
            // margins count neither here nor in onLayout.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // With 300 px available and a 12 px gap, three children of 100 px give row widths of
            // 100, then 212, then 324, so the third starts a new row. A child wider than the whole
            // row still goes on a row of its own, since a row is never left empty.
            int needed = line.isEmpty() ? cw : lineWidth + horizontalSpace + cw;
            if (!line.isEmpty() && needed > available) {
                lines.add(line);
                lineHeights.add(lineHeight);
                maxWidth = Math.max(maxWidth, lineWidth);
                line = new ArrayList<View>();
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
            line.add(child);
        }
        if (!line.isEmpty()) {
            lines.add(line);
            lineHeights.add(lineHeight);
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        int shown = Math.min(lines.size(), maxLines);
        int height = 0;
        for (int i = 0; i < shown; i++) {
            height += lineHeights.get(i);
        }
        // Gaps are counted only between shown rows: three rows of 40 px with a 12 px gap and
        // maxLines 2 give 40 + 40 + 12 = 92, plus padding.
        if (shown > 1) {
            height += verticalSpace * (shown - 1);
        }
        // EXACTLY keeps the given width; AT_MOST takes the widest row plus padding, capped at the
        // given size; UNSPECIFIED takes the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            List<View> line = lines.get(i);
            // Rows are top-aligned, and coordinates are relative to this view, so l and t are not
            // needed.
            boolean shown = i < maxLines;
            int left = getPaddingLeft();
            for (View child : line) {
                if (!shown) {
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                int cw = child.getMeasuredWidth();
                child.layout(left, top, left + cw, top + child.getMeasuredHeight());
                left += cw + horizontalSpace;
            }
            if (shown) {
                top += lineHeights.get(i) + verticalSpace;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Children added with other params are converted through
        // generateLayoutParams(LayoutParams), so every child holds MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
