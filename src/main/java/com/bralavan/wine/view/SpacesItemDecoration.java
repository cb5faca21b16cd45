/*
 * Sets RecyclerView item offsets in pixels. With one column and no edge, only a bottom gap is
 * added. Otherwise each position is treated as a grid cell, column = position % spanCount. The
 * horizontal gap is split so that every column gets the same total inset.
 */
package com.bralavan.wine.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距 (像素): 单参数时每项下方留 space; 带列数时按网格均分列间距, includeEdge 时四周也留白。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space) {
        this(space, 1, false);
    }

    public SpacesItemDecoration(int space, int spanCount, boolean includeEdge) {
        this.space = space;
        // Clamped to at least 1, so the modulo and the divisions below never divide by zero.
        this.spanCount = Math.max(1, spanCount);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position reports a negative index and gets no offsets.
        if (position < 0) {
            return;
        }
        if (spanCount == 1 && !includeEdge) {
            outRect.bottom = space;
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example: space 12, 3 columns. Columns 0/1/2 get left 12/8/4 and right 4/8/12. Each
            // column totals 16 and every inner gap is 4+8=12.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets top space; later rows sit under the previous row's bottom
            // gap.
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Example: space 12, 3 columns. Columns 0/1/2 get left 0/4/8 and right 8/4/0, so each
            // column totals 8 and the outer edges stay flush.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // The first row gets no top gap; every later row is pushed down by space.
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
