/*
 * Gathers its BottomBarItem children after inflation, numbering them in child order and skipping
 * any other views. Each item's click is wired to setCurrentItem. currentItem indexes that list,
 * and so do the positions taken by getBottomItem and setUnread, so these are not raw child
 * indexes. setCurrentItem updates the old and new items' status and then notifies the listener
 * with both positions.
 */
package com.bralavan.wine.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: 子 View 中的 BottomBarItem 按顺序成为各个 tab, 点击时切换选中并回调。
 */
public class BottomBarLayout extends LinearLayout {

    private final List<BottomBarItem> items = new ArrayList<>();
    private int currentItem = 0;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Clearing first keeps a repeated pass from adding each item twice.
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) {
                continue;
            }
            BottomBarItem item = (BottomBarItem) child;
            // The position counts only BottomBarItems. Example: children [item, divider, item]
            // give positions 0 and 1.
            final int position = items.size();
            items.add(item);
            item.setOnClickListener(v -> setCurrentItem(position));
        }
        // Checks item currentItem (0 unless changed) and unchecks all the others, so exactly one
        // tab starts selected.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == currentItem);
        }
    }

    public void setCurrentItem(int position) {
        // Tapping the current tab or giving an out-of-range index does nothing, so the listener
        // never fires for a repeat tap.
        if (position == currentItem || position < 0 || position >= items.size()) {
            return;
        }
        int previous = currentItem;
        currentItem = position;
        // Both statuses are updated before the callback, so the listener already sees the new
        // selection applied.
        items.get(previous).setStatus(false);
        items.get(position).setStatus(true);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    public BottomBarItem getBottomItem(int position) {
        // Unlike setCurrentItem, this and setUnread do no range check, so a bad position throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }

    public void setUnread(int position, int unreadNum) {
        items.get(position).setUnreadNum(unreadNum);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
