/*
 * Adds a gap below every list row by setting only each item's bottom offset; the one-argument
 * constructor sizes it from screen density.
 */
package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A gap below each row of a list (1 dp unless given in pixels). */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(Context context) {
        // Density 2.75 truncates to 2 px; density 0.75 truncates to 0 and is raised to 1.
        this(context, Math.max(1, (int) context.getResources().getDisplayMetrics().density));
    }

    public SpacesItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row gets the gap too.
        outRect.bottom = space;
    }
}
