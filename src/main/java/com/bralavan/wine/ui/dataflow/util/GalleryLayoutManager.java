/*
 * Extends LinearLayoutManager so that after every layout pass and every scroll step, each attached
 * child is measured against the parent's centre and handed to the transformer. attach is the way
 * to install it, because it also adds snapping and sets the start position. With no transformer
 * set, it behaves as a plain linear manager that snaps.
 */
package com.bralavan.wine.ui.dataflow.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row gallery: the item nearest the centre snaps to it, and every laid-out item is handed to
 * the {@link ItemTransformer} with its distance from the centre in item widths (0 = centred).
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private ItemTransformer itemTransformer;

    public GalleryLayoutManager(int orientation) {
        // Layout is never reversed.
        super(null, orientation, false);
    }

    /** Takes over the RecyclerView and starts at position. */
    public void attach(RecyclerView recyclerView, int position) {
        recyclerView.setLayoutManager(this);
        // A second attach on the same RecyclerView makes this new snap helper throw, since one is
        // already attached.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        scrollToPosition(position);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Re-run after each layout so items keep their transform when the data or size changes,
        // not only while scrolling.
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Only the call matching the orientation is made by RecyclerView, so at most one of these
        // two hooks runs for a scroll.
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (itemTransformer == null) return;
        boolean horizontal = getOrientation() == HORIZONTAL;
        float parentCenter = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = horizontal ? child.getWidth() : child.getHeight();
            // A child of zero size would make the division below divide by zero, so it is left
            // untransformed.
            if (size == 0) continue;
            float center = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Example: with a parent 1000 wide, a child of width 400 spanning 700 to 1100 has
            // centre 900. Its fraction is (900-500)/400 = 1. Children left of centre give negative
            // values.
            itemTransformer.transformItem(this, child, (center - parentCenter) / size);
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
